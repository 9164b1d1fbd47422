/*
 * Sends a trust action for a user at a given position through DataCall.trustUser and reports back
 * the position read from the reply. execute stores the callback, then passes the authorization
 * model, the user id, the position and this object to the data layer. The data layer then calls
 * success or error.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.TrustUserCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class TrustUserInteractor extends BaseInteractor<TrustUserInteractor.Params> implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {

    public DataCall dataCall;

    public TrustUserCallback callback;

    @Inject
    public TrustUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        this.callback = params.callback;
        dataCall.trustUser(params.authorizationRequestModel, params.userId , params.position, this);

    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        // On code 200 only the position taken from the PositionOperationsResponse is passed on.
        // Any other code yields a Throwable with no message, whereas the other interactors here
        // copy the reply's message into theirs.
        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(response.getData().getPosition());

        } else {
            callback.onError(new Throwable());
        }
    }

    @Override
    public void error(Throwable e) {
        callback.onError(e);
    }


    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public TrustUserCallback callback;

        public int userId;

        /**
         * Sent with the request; the value reported on success is read from the reply, not from
         * this field.
         */
        public int position;

        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, int position, TrustUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, int position, TrustUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }
}
