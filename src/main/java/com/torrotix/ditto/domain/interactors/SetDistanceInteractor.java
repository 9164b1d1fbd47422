/*
 * Sends a ride's distance, wait and total trip time to the data layer and turns the reply into a
 * success or error signal on a caller-supplied callback. A caller builds Params with getParams and
 * then calls execute. execute stores the callback in a field and passes this object to
 * DataCall.setDistance as the response listener. DataCall later calls success or error, and both
 * read the stored callback, so execute must run before either one arrives.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.SetDistanceCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class SetDistanceInteractor extends BaseInteractor<SetDistanceInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public DataCall dataCall;

    /**
     * Holds the callback of the most recent execute call; each reply goes to whichever callback is
     * stored when that reply arrives.
     */
    public SetDistanceCallback callback;

    @Inject
    public SetDistanceInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        this.callback = params.callback;
        dataCall.setDistance(params.authorizationRequestModel, params.distance, params.wait,
                params.rideId , params.totalTripTime, this);

    }

    @Override
    public void success(EmptyBaseResponse response) {
        // A reply counts as success only when its code equals HTTP_OK (200); any other code, such
        // as 400, becomes a Throwable carrying the reply's message.
        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            callback.onSuccess();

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

        public SetDistanceCallback callback;

        public int rideId;

        public double distance;

        public double wait;

        public double totalTripTime;

        /**
         * The argument order here is distance, wait, rideId, while execute passes rideId after
         * distance and wait in its own order to setDistance.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel,
                       double distance, double wait, int rideId,
                       double totalTripTime, SetDistanceCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.distance = distance;
            this.wait = wait;
            this.rideId = rideId;
            this.totalTripTime = totalTripTime;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       double distance, double wait, int rideId,
                                       double totalTripTime, SetDistanceCallback callback) {
            return new Params(authorizationRequestModel, distance, wait, rideId, totalTripTime, callback);
        }
    }
}
