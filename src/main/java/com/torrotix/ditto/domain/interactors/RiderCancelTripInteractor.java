/*
 * Cancels a trip on the rider side. execute saves the RiderCancelTripCallback and sends the
 * authorization model, ride id and cancellation reason through DataCall.riderCancelTrip, with this
 * object receiving the reply. Code 200 leads to a data-free onSuccess, any other code becomes
 * onError carrying the server message, and transport failures are passed on as they came.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RiderCancelTripCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class RiderCancelTripInteractor extends BaseInteractor<RiderCancelTripInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public RiderCancelTripCallback callback;
    public DataCall dataCall;

    @Inject
    public RiderCancelTripInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(RiderCancelTripInteractor.Params params) {
        // Set before the request so that success and error find the callback; a second execute
        // before the reply arrives would send that reply to the newer callback.
        callback = params.callback;
        dataCall.riderCancelTrip(params.authorizationRequestModel, params.rideId, params.cancellation_reason, this);
    }

    @Override
    public void success(EmptyBaseResponse response) {
        if (response.getCode() == 200) {
            callback.onSuccess();
        } else {
            // Unlike the report flows, every non-200 code keeps the server message, so the caller
            // can show the reason the cancellation was refused.
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int rideId;
        public String cancellation_reason;
        public RiderCancelTripCallback callback;

        /**
         * cancellation_reason is stored exactly as given, and getParams forwards its four
         * arguments to this constructor in the same order.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, String cancellation_reason, RiderCancelTripCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.cancellation_reason = cancellation_reason;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, String cancellation_reason, RiderCancelTripCallback callback) {
            return new Params(authorizationRequestModel, rideId, cancellation_reason, callback);
        }
    }
}
