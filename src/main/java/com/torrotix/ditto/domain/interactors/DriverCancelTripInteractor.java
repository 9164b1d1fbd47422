/*
 * Lets a driver cancel a trip. execute stores the DriverCancelTripCallback and sends DataCall the
 * authorization model, ride id, repeated group id and cancellation reason, with this object as the
 * listener. The outcome returns through success or error and goes to the stored callback, so
 * execute must come first. Code 200 leads to a no-argument onSuccess. Any other code becomes
 * onError with a Throwable carrying the reply's message, and failures from DataCall are forwarded
 * unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.DriverCancelTripCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class DriverCancelTripInteractor extends BaseInteractor<DriverCancelTripInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public DataCall dataCall;

    public DriverCancelTripCallback callback;

    @Inject
    public DriverCancelTripInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse result) {

        // For example, code 409 with message "started" calls onError(new Throwable("started")).
        // result must be non-null because it is dereferenced directly.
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

        // Stored in a field because the callback is only used once DataCall replies; a later
        // execute replaces it.
        callback = params.callback;

        // The order is authorization, rideId, repeatedGroupId, cancellation_reason. The last two
        // are both Strings, so swapping them compiles but sends the reason as the group id.
        dataCall.driverCancelTrip(params.authorizationRequestModel,
                params.rideId,
                params.repeatedGroupId,
                params.cancellation_reason,
                this);
    }

    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public int rideId;

        /**
         * A String, unlike the int rideId; it is passed through to DataCall unchanged.
         */
        public String repeatedGroupId;

        /**
         * Free-text reason, passed on to DataCall as given.
         */
        public String cancellation_reason;

        public DriverCancelTripCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                       int rideId,
                       String repeatedGroupId,
                       String cancellation_reason,
                       DriverCancelTripCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.repeatedGroupId = repeatedGroupId;
            this.cancellation_reason = cancellation_reason;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int rideId,
                                       String repeatedGroupId,
                                       String cancellation_reason,
                                       DriverCancelTripCallback callback) {
            return new Params(authorizationRequestModel, rideId, repeatedGroupId, cancellation_reason, callback);
        }
    }
}
