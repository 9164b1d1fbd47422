/*
 * Ends a ride on the rider side. execute keeps the RiderEndRideCallback and sends the
 * authorization model, ride id, distance and wait to DataCall.riderEndRide, with this object
 * taking the reply. A 200 reply hands the whole TripEndedForRiderModel data to onSuccess; other
 * codes become onError with the server message, and transport failures pass through unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RiderEndRideCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;

import javax.inject.Inject;

public class RiderEndRideInteractor extends BaseInteractor<RiderEndRideInteractor.Params> implements InteractorCallback<BaseResponse<TripEndedForRiderModel>> {

    public RiderEndRideCallback callback;
    public DataCall dataCall;

    @Inject
    public RiderEndRideInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(RiderEndRideInteractor.Params params) {
        callback = params.callback;
        // DataCall takes distance before wait, matching the order of the Params constructor and
        // getParams; both are doubles, so swapping them would still compile but would send each
        // value in the other's place.
        dataCall.riderEndRide(params.authorizationRequestModel, params.rideId, params.distance, params.wait, this);
    }

    @Override
    public void success(BaseResponse<TripEndedForRiderModel> response) {
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData());
        } else {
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
        /**
         * The fields are declared wait then distance, but every argument list puts distance first;
         * callers must follow the argument order, not the field order.
         */
        public double wait;
        public double distance;
        public RiderEndRideCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, double distance, double wait, RiderEndRideCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.wait = wait;
            this.distance = distance;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, double distance, double wait, RiderEndRideCallback callback) {
            return new Params(authorizationRequestModel, rideId, distance, wait, callback);
        }
    }
}
