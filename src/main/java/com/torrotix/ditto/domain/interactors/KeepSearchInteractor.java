/*
 * Asks the server to keep a search going and signals the outcome to a KeepSearchCallback. execute
 * saves the callback and calls DataCall.keepSearch with the authorization model, the search id and
 * this object. The success and error methods then read the saved callback, so neither may run
 * before execute. success reads only the code and, on failure, the message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.KeepSearchCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class KeepSearchInteractor extends BaseInteractor<KeepSearchInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {
    public DataCall dataCall;
    /**
     * Reassigned by every execute and used when the reply comes back.
     */
    public KeepSearchCallback callback;

    @Inject
    public KeepSearchInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse model) {

        if (model.getCode() == 200) {
            callback.onSuccess();
        } else {
            // Any non-200 code becomes an error whose Throwable message is the server's message.
            callback.onError(new Throwable(model.getMessage()));

        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;

        int searchId = params.searchId;

        dataCall.keepSearch(params.authorizationRequestModel, searchId, this);
    }

    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public KeepSearchCallback callback;
        public int searchId;

        public Params(AuthorizationRequestModel authorizationRequestModel, int searchId, KeepSearchCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.searchId = searchId;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int searchId, KeepSearchCallback callback) {
            return new Params(authorizationRequestModel, searchId, callback);
        }
    }
}
