/*
 * Asks for trust with another user. execute stores the RequestTrustUserCallback and hands the
 * authorization model, user id and position to DataCall.requestTrustUser, with this object as the
 * reply handler. success maps each known response code to its own callback method, falling back to
 * onError, while transport failures from error go straight to onError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RequestTrustUserCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class RequestTrustUserInteractor extends BaseInteractor<RequestTrustUserInteractor.Params> implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {

    public RequestTrustUserCallback callback;
    public DataCall dataCall;

    @Inject
    public RequestTrustUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(RequestTrustUserInteractor.Params params) {
        callback = params.callback;
        dataCall.requestTrustUser(params.authorizationRequestModel, params.userId, params.position, this);
    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        // Codes are checked in the order 200, 403, 490; each of these three branches reads the
        // position from the response data, so the caller learns which position the outcome applies
        // to.
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData().getPosition());
        } else if (response.getCode() == 403) {
            callback.canceled(response.getData().getPosition());
        } else if (response.getCode() == 490) {
            callback.alreadyRequested(response.getData().getPosition());
        } else if (response.getErrors() != null && response.getErrors().length > 0) {
            callback.onError(new Throwable(response.getErrors()[0]));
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
        public RequestTrustUserCallback callback;

        /**
         * getParams is a static shorthand for this constructor with identical argument order.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, int position, RequestTrustUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, int position, RequestTrustUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }
}
