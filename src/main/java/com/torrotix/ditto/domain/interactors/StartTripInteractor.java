/*
 * Starts a ride's trip through the data layer and returns the StartTripResponse payload. execute
 * stores the callback, then calls DataCall.startTrip with the authorization model, the ride id and
 * this object; DataCall answers through success or error. success forwards getData only when the
 * code equals HTTP_OK (200) and otherwise builds an error from the reply's message. error passes
 * the failure on unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.StartTripCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.StartTripResponse.StartTripResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class StartTripInteractor extends BaseInteractor<StartTripInteractor.Params> implements InteractorCallback<BaseResponse<StartTripResponse>> {

    public DataCall dataCall;

    /**
     * Assigned in execute and read by both reply paths, so a reply can be forwarded only after
     * execute has set it.
     */
    public StartTripCallback callback;

    @Inject
    public StartTripInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        this.callback = params.callback;
        dataCall.startTrip(params.authorizationRequestModel, params.rideId , this);

    }

    @Override
    public void success(BaseResponse<StartTripResponse> response) {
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

        public StartTripCallback callback;

        public int rideId;

        /**
         * Params holds plain public fields, and getParams is a static shortcut that calls this
         * constructor with the same arguments.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, StartTripCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, StartTripCallback callback) {
            return new Params(authorizationRequestModel, rideId, callback);
        }
    }
}
