/*
 * Loads one ride by its id and hands it to a GetRideCallback. execute keeps the callback and calls
 * DataCall.getRideById with the authorization model, ride id, getRiders value and this object as
 * the reply handler. success and error both use the kept callback, so execute must come first.
 * Here the reply type is GetRideResponse rather than a BaseResponse wrapper. The data from a 200
 * reply goes through RideDataHelper.adjustRideData before delivery, and any other code is reported
 * as an error with the server message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.RideDataHelper;
import com.torrotix.ditto.domain.callbacks.GetRideCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;

import javax.inject.Inject;

public class GetRideByIdInteractor extends BaseInteractor<GetRideByIdInteractor.Params> implements InteractorCallback<GetRideResponse> {
    public DataCall dataCall;
    /**
     * Overwritten on each execute, so overlapping requests on one instance answer the most recent
     * callback.
     */
    public GetRideCallback callback;

    @Inject
    public GetRideByIdInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        dataCall.getRideById(params.authorizationRequestModel, params.rideId, params.getRiders, this);
    }

    @Override
    public void success(GetRideResponse response) {
        // Non-200 replies stop here, so adjustRideData never sees their data.
        if (response.getCode() != 200) {
            callback.onError(new Throwable(response.getMessage()));
            return;
        }
        // Runs before onSuccess, which reads the data from the response again.
        RideDataHelper.adjustRideData(response.getData());
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData());
        } else {
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        // Failures from DataCall pass to the caller as they are.
        callback.onError(error);
    }

    public final static class Params {
        public GetRideCallback callback;
        public AuthorizationRequestModel authorizationRequestModel;
        /**
         * Both values go to DataCall unchanged; none is checked here.
         */
        public int rideId, getRiders;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, int getRiders, GetRideCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.getRiders = getRiders;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, int getRiders, GetRideCallback callback) {
            return new Params(authorizationRequestModel, rideId, getRiders, callback);
        }
    }
}
