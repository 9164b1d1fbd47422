/*
 * Loads one user's profile by id and passes the UserResponseModel to a GetUserProfileCallback.
 * execute saves the callback to a field and asks DataCall.getProfileById for the profile, with
 * this object as handler. success and error read that field, so they depend on execute having run.
 * A 200 code yields the data; any other code yields an error with the server message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetUserProfileCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;

import javax.inject.Inject;

public class GetUserProfileInteractor extends BaseInteractor<GetUserProfileInteractor.Params> implements InteractorCallback<BaseResponse<UserResponseModel>> {
    public DataCall dataCall;
    /**
     * Replaced on every execute, so a late reply to an earlier call goes to the latest callback.
     */
    public GetUserProfileCallback callback;


    @Inject
    public GetUserProfileInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<UserResponseModel> model) {
        if (model.getCode() == 200) {
            callback.onSuccess(model.getData());
        } else {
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
        dataCall.getProfileById(params.authorizationRequestModel, this, params.userId);
    }

    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public GetUserProfileCallback callback;
        public int userId;

        /**
         * The constructor takes callback before userId, while getParams takes userId first and
         * swaps them when it calls the constructor.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, GetUserProfileCallback callback, int userId) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, GetUserProfileCallback callback) {
            return new Params(authorizationRequestModel, callback, userId);
        }
    }
}
