/*
 * Submits a referral string through DataCall and reports the result to a ReferralCallback. execute
 * saves the callback from Params. It then calls DataCall.doReferral with the authorization, the
 * referral and this object as the InteractorCallback. success separates a response code of 200
 * from every other code. Network or call failures arrive through error and are forwarded
 * unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.ReferralCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class ReferralInteractor extends BaseInteractor<ReferralInteractor.Params>
        implements InteractorCallback<EmptyBaseResponse> {
    public DataCall dataCall;
    public ReferralCallback callback;

    @Inject
    public ReferralInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse data) {
        // Example: code 200 calls onSuccess(). Code 422 with message m calls onError(new
        // Throwable(m)), so the caller sees the server message.
        if (data.getCode() == 200) {
            callback.onSuccess();
        } else {
            callback.onError(new Throwable(data.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        // Assigned before the request because success and error read this field. A later execute
        // redirects any response still pending to the newer callback.
        callback = params.callback;
        dataCall.doReferral(params.authorizationRequestModel, params.referral, this);
    }

    /**
     * Pairs the referral string and authorization with the callback for one request.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public String referral;

        public ReferralCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, String referral,
                       ReferralCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.referral = referral;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       String referral, ReferralCallback callback) {
            return new Params(authorizationRequestModel, referral, callback);
        }
    }
}
