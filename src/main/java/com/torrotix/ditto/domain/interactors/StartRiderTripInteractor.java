/*
 * Asks the data layer to start the trip for one rider within a ride and tells the caller which
 * rider it was. execute saves the callback and the rider id in fields, then calls
 * DataCall.startRiderTrip with this object as the listener. success hands the saved id back only
 * when the reply code is 200 and otherwise reports an error with the reply's message. error passes
 * transport failures straight through.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.StartRiderTripCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class StartRiderTripInteractor extends BaseInteractor<StartRiderTripInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public DataCall dataCall;

    public StartRiderTripCallback callback;

    /**
     * Remembers the rider id from execute so that success can return it, because the empty reply
     * carries no data; for example, execute with riderId 42 leads to onSuccess(42).
     */
    public int id;

    @Inject
    public StartRiderTripInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        this.callback = params.callback;
        this.id = params.riderId;
        dataCall.startRiderTrip(params.authorizationRequestModel, params.rideId , params.riderId, this);

    }

    @Override
    public void success(EmptyBaseResponse response) {
        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(id);

        } else {
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void error(Throwable e) {
        callback.onError(e);
    }


    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public StartRiderTripCallback callback;

        public int rideId;

        public int riderId;


        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, int riderId, StartRiderTripCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.riderId = riderId;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, int riderId, StartRiderTripCallback callback) {
            return new Params(authorizationRequestModel, rideId, riderId, callback);
        }
    }
}
