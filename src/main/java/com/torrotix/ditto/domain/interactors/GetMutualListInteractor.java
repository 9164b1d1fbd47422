/*
 * Requests the list of users shared with a given user id and hands that list to the stored
 * callback. execute saves the callback from Params and then starts the request; DataCall answers
 * through success or error, and both use the saved callback. Code 200 delivers getData()
 * unchanged. Other codes yield onError with a Throwable that has no message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetMutualListCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetMutualListInteractor extends BaseInteractor<GetMutualListInteractor.Params>
    implements InteractorCallback<BaseResponse<ArrayList<UserModel>>>{
    public DataCall dataCall;
    public GetMutualListCallback callback;

    @Inject
    public GetMutualListInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void execute(GetMutualListInteractor.Params params) {
        this.callback = params.callback;
        // Unlike the other calls here, getMutualList takes the callback before the user id; the
        // order must match DataCall's signature.
        dataCall.getMutualList(params.authorizationRequestModel, this, params.userId);
    }

    @Override
    public void success(BaseResponse<ArrayList<UserModel>> mutualListResponseModel) {
        if(mutualListResponseModel.getCode() == 200) {
            callback.onSuccess(mutualListResponseModel.getData());
        } else {
            // No server message is attached, so callers cannot show why the request failed.
            callback.onError(new Throwable());
        }
    }

    /**
     * Holds the auth model, the target user id and the callback for execute.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId;

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, GetMutualListCallback callback) {
            return new Params(authorizationRequestModel, userId, callback);
        }

        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, GetMutualListCallback callback) {
            this.authorizationRequestModel = authorizationRequestModel;
            this.callback = callback;
            this.userId = userId;
        }

        public GetMutualListCallback callback;
    }
}
