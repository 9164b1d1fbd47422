/*
 * Fetches one page of trust notifications of a given type and delivers the results to a
 * GetNotificationsCallback. execute saves the callback from Params, then calls
 * DataCall.getTrustNotifications with this object as the reply handler. success and error both
 * depend on the saved callback, so execute must be called first. A 200 reply writes the total page
 * count to the default Paper book under TOTAL_PAGING_TRUST and then hands over the results. Any
 * other code is reported as an error with the server message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetNotificationsCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.NotificationsResponseData;

import io.paperdb.Paper;

import javax.inject.Inject;

public class GetNotificationsTrustInteractor extends BaseInteractor<GetNotificationsTrustInteractor.Params> implements InteractorCallback<BaseResponse<NotificationsResponseData>> {
    public DataCall dataCall;
    /**
     * Replaced on each execute; replies to earlier requests go to the newest callback.
     */
    public GetNotificationsCallback callback;

    @Inject
    public GetNotificationsTrustInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        dataCall.getTrustNotifications(params.authorizationRequestModel, params.type, params.page, this);
    }

    @Override
    public void success(BaseResponse<NotificationsResponseData> response) {

        if (response.getCode() == 200) {
            // Only written for 200 replies, so a failed request keeps the last stored count.
            Paper.book().write("TOTAL_PAGING_TRUST", response.getData().getPage_count());
            callback.onSuccess(response.getData().getResults());
        } else {
            // Non-200 replies deliver no data; the Throwable carries the server message.
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        // Failures from DataCall reach the caller without change.
        callback.onError(error);
    }

    public final static class Params {
        public GetNotificationsCallback callback;
        public AuthorizationRequestModel authorizationRequestModel;
        /**
         * Handed to DataCall unchanged together with the page number.
         */
        public String type;
        public int page;

        public Params(AuthorizationRequestModel authorizationRequestModel, String type, int page, GetNotificationsCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.type = type;
            this.page = page;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, String type, int page, GetNotificationsCallback callback) {
            return new Params(authorizationRequestModel, type, page, callback);
        }
    }
}
