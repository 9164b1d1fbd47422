/*
 * Logs the user out by sending a token along with the authorization model and reports the outcome
 * to a LogoutCallback. execute saves the callback and calls DataCall.logout with this object as
 * reply handler. success and error rely on that saved callback, so they assume execute has run. A
 * 200 code calls onSuccess, and any other code calls onError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.LogoutCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class LogoutInteractor extends BaseInteractor<LogoutInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {
    public DataCall dataCall;
    /**
     * Overwritten by every execute.
     */
    public LogoutCallback callback;


    @Inject
    public LogoutInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse model) {

        if (model.getCode() == 200) {
            callback.onSuccess();
        } else {
            // The error Throwable is built without a message, so the server's text does not reach
            // the caller.
            callback.onError(new Throwable());

        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;
        dataCall.logout(params.authorizationRequestModel,params.token , this);
    }

    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public LogoutCallback callback;
        public String token;

        public Params(AuthorizationRequestModel authorizationRequestModel, String token, LogoutCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.token = token;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, String token, LogoutCallback callback) {
            return new Params(authorizationRequestModel, token, callback);
        }
    }
}
