package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.ConfirmTripStartedCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

/**
 * Reports to DataCall that a rider's trip has started. execute stores the
 * ConfirmTripStartedCallback and sends the authorization model and ride id through
 * confirmRiderTripStarted, with this object as the listener. The reply comes back through success
 * or error and is passed to the stored callback. Code 200 calls onSuccess with no data; any other
 * code, or a failure, reaches onError.
 */
public class ConfirmTripStartedInteractor extends BaseInteractor<ConfirmTripStartedInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public DataCall dataCall;

    public ConfirmTripStartedCallback callback;

    @Inject
    public ConfirmTripStartedInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse result) {
        // Only the code decides the outcome. For example, code 403 with message "denied" calls
        // onError with a Throwable whose message is "denied". result must be non-null, since it is
        // read without a check.
        if (result.getCode() == 200) {
            callback.onSuccess();
        } else {
            callback.onError(new Throwable(result.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {

        // Has to be assigned before the request, because the reply is handled later by success or
        // error.
        callback = params.callback;

        dataCall.confirmRiderTripStarted(
                params.authorizationRequestModel,
                params.rideId,
                this);
    }

    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public int rideId;

        public ConfirmTripStartedCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, ConfirmTripStartedCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, ConfirmTripStartedCallback callback) {
            return new Params(authorizationRequestModel, rideId, callback);
        }
    }
}
