/*
 * Loads user data for the given authorization and classifies the reply. execute stores the
 * callback and sends the authorization model to DataCall.getCurrentUserInfo, with this object as
 * the reply target. success maps the reply to one of four outcomes, and error forwards failures
 * unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetCurrentUserResponse;

import javax.inject.Inject;

public class GetCurrentUserInteractor extends BaseInteractor<GetCurrentUserInteractor.Params> implements InteractorCallback<GetCurrentUserResponse> {
    /**
     * Used as the error message when the reply itself is null. Callers can compare getMessage with
     * these constants to decide how to react.
     */
    public static final String SERVER_DOWN = "Getting_data_failed";
    public static final String AUTHENTICATION_FAILED = "authentication_failed";

    public DataCall dataCall;
    public GetCurrentUserCallback getCurrentUserCallback;

    @Inject
    public GetCurrentUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable onError) {
        getCurrentUserCallback.GetCurrentUserError(onError);
    }

    @Override
    public void execute(Params params) {
        this.getCurrentUserCallback = params.getCurrentUserCallback;
        dataCall.getCurrentUserInfo(params.authourizationRequestModel, this);
    }

    @Override
    public void success(GetCurrentUserResponse onSuccess) {
        // There are four outcomes. Code "200" passes getData to GetCurrentUserSuccess. "401"
        // produces an error with AUTHENTICATION_FAILED. Any other code produces an error with a
        // message-less Throwable, and a null reply produces an error with SERVER_DOWN. matches
        // requires the whole code string to equal the pattern.
        if (onSuccess != null) {
            if (onSuccess.getCode().matches("200")) {
                getCurrentUserCallback.GetCurrentUserSuccess(onSuccess.getData());
            } else if (onSuccess.getCode().matches("401")) {
                getCurrentUserCallback.GetCurrentUserError(new Throwable(AUTHENTICATION_FAILED));
            } else {
                getCurrentUserCallback.GetCurrentUserError(new Throwable());
            }
        } else {
            getCurrentUserCallback.GetCurrentUserError(new Throwable(SERVER_DOWN));
        }

    }

    public static final class Params {
        public AuthorizationRequestModel authourizationRequestModel;
        public GetCurrentUserCallback getCurrentUserCallback;

        public Params(AuthorizationRequestModel authorizationRequestModel, GetCurrentUserCallback getCurrentUserCallback) {
            this.getCurrentUserCallback = getCurrentUserCallback;
            this.authourizationRequestModel = authorizationRequestModel;
        }

        public static GetCurrentUserInteractor.Params getParams(AuthorizationRequestModel authorizationRequestModel, GetCurrentUserCallback getCurrentUserCallback) {
            return new GetCurrentUserInteractor.Params(authorizationRequestModel, getCurrentUserCallback);
        }
    }
}
