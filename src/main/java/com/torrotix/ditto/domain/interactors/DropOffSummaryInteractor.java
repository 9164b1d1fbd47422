/*
 * Ends a ride from the driver's side and reports the drop-off summary. execute stores the caller's
 * callback and rider id in fields. It then passes the ride id, rider id, distance, wait and total
 * trip time to DataCall.driverEndRide, with this object as the reply handler. DataCall later calls
 * success or error, and each routes the outcome to the stored callback. A 200 reply delivers the
 * data together with the rider id kept from execute. A second execute before the first reply
 * arrives replaces both fields for both requests.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.DropOffSummaryCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

/**
 * Acts as both the use case and its own network callback, so the fields below carry request state
 * over to the reply.
 */
public class DropOffSummaryInteractor extends BaseInteractor<DropOffSummaryInteractor.Params> implements InteractorCallback<BaseResponse<DropOffSummaryModel>> {
    public DataCall dataCall;
    public DropOffSummaryCallback callback;
    /**
     * Kept from execute so that success can return the rider id with the summary. The response is
     * never read for a rider id.
     */
    public int riderId;

    @Inject
    public DropOffSummaryInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        this.riderId = params.riderId;
        dataCall.driverEndRide(params.authorizationRequestModel, params.rideId, params.riderId, params.distance,params.wait,params.totalTripTime, this);
    }

    @Override
    public void error(Throwable t) {
        callback.onError(t);
    }

    @Override
    public void success(BaseResponse<DropOffSummaryModel> response) {
        // Only code 200 counts as success. Any other code, for example 500, becomes an error whose
        // text is that reply's server message.
        int code = response.getCode();
        if (code == 200) {
            callback.onSuccess(response.getData(),riderId);
        } else {
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public DropOffSummaryCallback callback;
        public int rideId;
        public int riderId;
        public double distance;
        public double wait;
        public double totalTripTime;

        public Params(AuthorizationRequestModel authorizationRequestModel, DropOffSummaryCallback callback,int rideId,int riderId,double distance,double wait,double totalTripTime) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId=rideId;
            this.riderId=riderId;
            this.distance=distance;
            this.wait=wait;
            this.totalTripTime=totalTripTime;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, DropOffSummaryCallback callback,int rideId,int riderId,double distance,double wait,double totalTripTime) {
            return new Params(authorizationRequestModel, callback,rideId,riderId,distance,wait,totalTripTime);
        }
    }
}
