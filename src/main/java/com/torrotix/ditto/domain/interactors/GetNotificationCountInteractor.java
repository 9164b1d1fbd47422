/*
 * Fetches the user's notification count through DataCall and reports it to a
 * GetNotificationCountCallBack. execute stores the callback taken from Params, then calls
 * DataCall.getNotificationCount with this object as the reply handler. success and error both read
 * that stored callback, so execute must come first. Unlike the paged fetches, the reply code is
 * never checked here: any reply that arrives through success is reported as a success.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetNotificationCountCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class GetNotificationCountInteractor extends BaseInteractor<GetNotificationCountInteractor.Params> implements InteractorCallback<BaseResponse<GetCountResponse>> {
    public DataCall dataCall;
    /**
     * Replaced on every execute, so overlapping requests on one instance report to the latest
     * callback.
     */
    public GetNotificationCountCallBack getNotificationCountCallBack;

    @Inject
    public GetNotificationCountInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(GetNotificationCountInteractor.Params params) {
        this.getNotificationCountCallBack = params.getNotificationCountCallBack;
        dataCall.getNotificationCount(params.authourizationRequestModel, this);
    }

    @Override
    public void success(BaseResponse<GetCountResponse> response) {
        // A null reply is still treated as success, and the caller gets a new empty
        // GetCountResponse instead of null.
        if (response == null) {
            getNotificationCountCallBack.getNotiCountSuccess(new GetCountResponse());
        } else {
            // Passes the data on without looking at the reply code.
            getNotificationCountCallBack.getNotiCountSuccess(response.getData());
        }
    }

    @Override
    public void error(Throwable error) {
        // Failures from DataCall are forwarded as they are.
        getNotificationCountCallBack.getNotiCountError(error);
    }

    public static final class Params {

        public AuthorizationRequestModel authourizationRequestModel;
        public GetNotificationCountCallBack getNotificationCountCallBack;

        public Params(AuthorizationRequestModel authourizationRequestModel, GetNotificationCountCallBack getNotificationCountCallBack) {
            this.authourizationRequestModel = authourizationRequestModel;
            this.getNotificationCountCallBack = getNotificationCountCallBack;
        }

        /**
         * Static shorthand for the constructor, with the same argument order.
         */
        public static Params getParams(AuthorizationRequestModel authourizationRequestModel, GetNotificationCountCallBack getNotificationCountCallBack) {
            return new Params(authourizationRequestModel, getNotificationCountCallBack);
        }
    }
}
