/*
 * Requests a user's trust list and reports the resulting list of UserModel to a
 * GetTrustListCallback. execute stores the callback, then calls DataCall.getTrustList with the
 * authorization model, this object as reply handler and the user id. success and error both read
 * the stored callback, so execute has to run before either. Only code 200 delivers data.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetTrustListCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetTrustListInteractor extends BaseInteractor<GetTrustListInteractor.Params> implements InteractorCallback<BaseResponse<ArrayList<UserModel>>> {
    public DataCall dataCall;
    public GetTrustListCallback callback;


    @Inject
    public GetTrustListInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<ArrayList<UserModel>> model) {

        if (model.getCode() == 200) {
            callback.onSuccess(model.getData());
        } else {
            // Any non-200 code becomes an error whose Throwable has no message, so the server's
            // text is not passed on.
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
        // The argument order differs from the Params constructor: here the reply handler comes
        // before the user id.
        dataCall.getTrustList(params.authorizationRequestModel, this, params.userId);
    }

    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public GetTrustListCallback callback;
        public int userId;

        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, GetTrustListCallback callback) {
            this.userId = userId;
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, GetTrustListCallback callback) {
            return new Params(authorizationRequestModel, userId, callback);
        }
    }
}
