/*
 * Loads the user's friends list through DataCall and hands the list of UserModel to the stored
 * callback. execute must set the callback before the request, because DataCall answers through
 * success or error and both use it. Code 200 delivers getData() unchanged. Any other code produces
 * onError with a Throwable that has no message, so the server's text does not reach the caller.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetFriendsListCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetFriendsListInteractor extends BaseInteractor<GetFriendsListInteractor.Params>
        implements InteractorCallback<BaseResponse<ArrayList<UserModel>>> {
    public DataCall dataCall;

    @Inject
    public GetFriendsListInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public GetFriendsListCallback callback;

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, GetFriendsListCallback callback) {
            return new Params(authorizationRequestModel, callback);
        }

        public Params(AuthorizationRequestModel authorizationRequestModel,
                      GetFriendsListCallback getFriendsCallBack) {
            this.callback = getFriendsCallBack;
            this.authorizationRequestModel = authorizationRequestModel;
        }
    }

    @Override
    public void execute(Params params) {
        // Must be assigned before getFriendsList runs, since the response is routed back through
        // this object to this field.
        callback = params.callback;
        dataCall.getFriendsList(params.authorizationRequestModel, this);
    }

    public GetFriendsListCallback callback;

    @Override
    public void success(BaseResponse<ArrayList<UserModel>> model) {

        if (model.getCode() == 200) {
            // No sorting or adjustment here; the list arrives in the order DataCall supplies.
            callback.onSuccess(model.getData());
        } else {
            callback.onError(new Throwable());
        }
    }
}
