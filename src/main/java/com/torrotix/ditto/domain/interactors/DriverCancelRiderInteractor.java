package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.DriverCancelRiderCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

/**
 * Lets a driver remove a rider from a ride. execute stores the DriverCancelRiderCallback and
 * passes the authorization model, ride id and rider id to DataCall, with this object as the
 * listener. DataCall answers later through success or error, and both forward to the stored
 * callback. A reply with code 200 calls onSuccess with no arguments; any other code turns the
 * reply's message into a Throwable for onError.
 */
public class DriverCancelRiderInteractor extends BaseInteractor<DriverCancelRiderInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public DataCall dataCall;

    public DriverCancelRiderCallback callback;

    @Inject
    public DriverCancelRiderInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse result) {
        // For example, code 400 with message "late" becomes onError(new Throwable("late")). result
        // is read with no null check, so it must be non-null.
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
        // Set first so the later reply reaches this caller. Another execute before the reply would
        // redirect it.
        callback = params.callback;

        // rideId goes before riderId. Both are ints, so swapping them still compiles but sends
        // each id in the other's place.
        dataCall.driverCancelRider(params.authorizationRequestModel, params.rideId, params.riderId, this);
    }

    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public int rideId;

        /**
         * The rider to remove, separate from rideId.
         */
        public int riderId;

        public DriverCancelRiderCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                       int rideId,
                       int riderId,
                       DriverCancelRiderCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.riderId = riderId;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int rideId,
                                       int riderId,
                                       DriverCancelRiderCallback callback) {
            return new Params(authorizationRequestModel, rideId, riderId, callback);
        }
    }
}
