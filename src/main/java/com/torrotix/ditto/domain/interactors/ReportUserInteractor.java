/*
 * Reports a user. execute records the ReportUserCallback and calls DataCall.reportUser with the
 * authorization model, user id and position, naming this object as the reply handler. success
 * sorts the reply by code into three outcomes, and error forwards transport failures unchanged;
 * both depend on execute having set the callback first.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.ReportUserCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class ReportUserInteractor extends BaseInteractor<ReportUserInteractor.Params> implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {

    public ReportUserCallback callback;
    public DataCall dataCall;

    @Inject
    public ReportUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(ReportUserInteractor.Params params) {
        callback = params.callback;
        dataCall.reportUser(params.authorizationRequestModel, params.userId, params.position, this);
    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        // Code 200 passes on the position read from the response data, not the position that was
        // sent in Params.
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData().getPosition());
        } else if (response.getCode() == 403) {
            callback.onError(new Throwable(response.getMessage()));
        } else {
            callback.onError(new Throwable());
        }
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId;
        public int position;
        public ReportUserCallback callback;

        /**
         * getParams passes its arguments straight to this constructor in the same order.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, int position, ReportUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, int position, ReportUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }
}
