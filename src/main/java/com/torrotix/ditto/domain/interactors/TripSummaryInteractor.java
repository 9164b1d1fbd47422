/*
 * Ends a ride by sending its id, distance, time and total trip time through DataCall.endAllRides
 * and returns the TripSummaryModel carried by the reply. execute stores the callback and passes
 * this object as the listener. success forwards the payload when the reply code is 200 and
 * otherwise reports an error built from the reply's message. error relays transport failures
 * unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.TripSummaryCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class TripSummaryInteractor extends BaseInteractor<TripSummaryInteractor.Params> implements InteractorCallback<BaseResponse<TripSummaryModel>> {

    public DataCall dataCall;

    public TripSummaryCallback callback;

    @Inject
    public TripSummaryInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        this.callback = params.callback;
        dataCall.endAllRides(params.authorizationRequestModel, params.rideId, params.distance,
                params.time, params.totalTripTime, this);

    }

    @Override
    public void success(BaseResponse<TripSummaryModel> response) {
        if (response.getCode() == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(response.getData());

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

        public TripSummaryCallback callback;

        public int rideId;

        public double distance;

        /**
         * Sent as the numeric value after distance; it is separate from totalTripTime, and both
         * are passed on as given.
         */
        public double time;

        public double totalTripTime;



        /**
         * The constructor takes the callback second, right after the authorization model, while
         * execute passes the numbers on in the order rideId, distance, time, totalTripTime.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel,
                       TripSummaryCallback callback, int rideId, double distance,
                       double time, double totalTripTime) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.distance = distance;
            this.time = time;
            this.totalTripTime = totalTripTime;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       TripSummaryCallback callback, int rideId,
                                       double distance, double time, double totalTripTime) {
            return new Params(authorizationRequestModel, callback, rideId, distance, time, totalTripTime);
        }
    }
}
