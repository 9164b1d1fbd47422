/*
 * Fetches the list of blocked users. execute stores the callback and hands the authorization model
 * and this object to DataCall.getBlockList, which replies through success or error. success passes
 * only the UserModel list out of the response when its code is 200 and reports any other code as
 * an error. error forwards failures unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetBlockListCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetBlockListInteractor extends BaseInteractor<GetBlockListInteractor.Params> implements InteractorCallback<BaseResponse<ArrayList<UserModel>>> {
    public DataCall dataCall;
    /**
     * Replaced on each execute, so replies always go to the most recent caller.
     */
    public GetBlockListCallback callback;

    @Inject
    public GetBlockListInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable onError) {
        callback.onError(onError);
    }

    @Override
    public void execute(GetBlockListInteractor.Params params) {
        this.callback = params.callback;
        dataCall.getBlockList(params.authorizationRequestModel, this);
    }

    @Override
    public void success(BaseResponse<ArrayList<UserModel>> onSuccess) {
        // Any code other than 200, for example 401 or 500, becomes a Throwable with no message, so
        // the callback cannot tell those cases apart.
        if (onSuccess.getCode() == 200) {
            callback.onSuccess(onSuccess.getData());
        } else {
            callback.onError(new Throwable());
        }
    }

    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;
        public GetBlockListCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, GetBlockListCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
        }

        public static GetBlockListInteractor.Params getParams(AuthorizationRequestModel authorizationRequestModel, GetBlockListCallback callback) {
            return new GetBlockListInteractor.Params(authorizationRequestModel, callback);
        }
    }
}
