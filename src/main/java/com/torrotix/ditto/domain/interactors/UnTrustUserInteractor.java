/*
 * Asks DataCall to remove trust from a user and reports the outcome to an UnTrustUserCallback. A
 * caller builds Params with getParams and passes them to execute. execute stores the callback and
 * hands the request to DataCall, naming this interactor as the reply target. DataCall answers
 * through success or error, and both read the stored callback, so execute must run first.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.UnTrustUserCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class UnTrustUserInteractor extends BaseInteractor<UnTrustUserInteractor.Params>
        implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {

    public DataCall dataCall;

    /**
     * Each execute overwrites this field, so a second execute replaces the callback an earlier
     * pending request would have answered.
     */
    public UnTrustUserCallback callback;

    @Inject
    public UnTrustUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;
        dataCall.unTrustUser(params.authorizationRequestModel, params.userId, params.position, this);
    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        // Only a code of 200 counts as success, and the callback then gets the position from the
        // response data; any other code is turned into a message-less Throwable for onError.
        if (response.getCode() == 200) callback.onSuccess(response.getData().getPosition());
        else callback.onError(new Throwable());
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public UnTrustUserCallback callback;
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId, position;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                      int userId, int position, UnTrustUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int userId, int position,
                                       UnTrustUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }
}
