/*
 * Asks DataCall to unblock a user and reports the outcome to an UnblockUserCallback. A caller
 * builds Params with getParams and passes them to execute. execute stores the callback and hands
 * the request to DataCall, naming this interactor as the reply target. DataCall answers through
 * success or error, and both read the stored callback, so execute must run first.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.UnblockUserCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class UnblockUserInteractor extends BaseInteractor<UnblockUserInteractor.Params>
        implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {

    public DataCall dataCall;

    /**
     * Each execute overwrites this field, so a second execute replaces the callback an earlier
     * pending request would have answered.
     */
    public UnblockUserCallback callback;

    @Inject
    public UnblockUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;
        dataCall.unblockUser(params.authorizationRequestModel, params.userId, params.position, this);
    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        // Only a code of 200 counts as success and passes the response position on. For any other
        // code, the response message becomes the Throwable's message, so onError can show what the
        // reply said.
        if (response.getCode() == 200) callback.onSuccess(response.getData().getPosition());
        else callback.onError(new Throwable(response.getMessage()));
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public UnblockUserCallback callback;
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId, position;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                      int userId, int position, UnblockUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int userId, int position,
                                       UnblockUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }
}
