/*
 * Marks a rider as ready for a ride through the data layer and returns the ride data from the
 * reply. execute copies the callback from Params into a field, then passes the authorization
 * model, the ride id and this object to DataCall.setRiderReady. DataCall then calls success or
 * error on this object, and each reports through the stored callback. The callback field is set
 * only by execute, so replies can be forwarded only after it has run.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.SetRiderReadyCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class SetRiderReadyInteractor extends BaseInteractor<SetRiderReadyInteractor.Params> implements InteractorCallback<BaseResponse<GetRideData>> {

    public DataCall dataCall;

    public SetRiderReadyCallback callback;

    @Inject
    public SetRiderReadyInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        this.callback = params.callback;
        dataCall.setRiderReady(params.authorizationRequestModel, params.rideId, this);

    }

    @Override
    public void success(BaseResponse<GetRideData> response) {
        // Only code 200 passes the payload from getData on; any other code is reported as an error
        // built from the reply's message.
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

        public SetRiderReadyCallback callback;

        public int rideId;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, SetRiderReadyCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, SetRiderReadyCallback callback) {
            return new Params(authorizationRequestModel, rideId, callback);
        }
    }
}
