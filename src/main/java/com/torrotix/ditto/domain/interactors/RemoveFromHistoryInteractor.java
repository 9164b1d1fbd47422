/*
 * Removes a ride from history through DataCall and reports the result to a
 * RemoveFromHistoryCallback. execute stores the callback from Params. It then calls
 * DataCall.removeFromHistory with the authorization, ride id and position, passing itself as the
 * InteractorCallback. On a response code of 200, the callback receives the position read from the
 * response data. Other codes and call failures go to onError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RemoveFromHistoryCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class RemoveFromHistoryInteractor extends BaseInteractor<RemoveFromHistoryInteractor.Params>
        implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {
    public DataCall dataCall;
    public RemoveFromHistoryCallback callback;

    @Inject
    public RemoveFromHistoryInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> data) {
        // Example: code 200 calls onSuccess with data.getData().getPosition(). Any other code
        // calls onError with a no-argument Throwable, so the callback receives a null message
        // instead of the server text.
        if (data.getCode() == 200) {
            callback.onSuccess(data.getData().getPosition());
        } else {
            callback.onError(new Throwable());
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        // Set before the request because success and error read the field. A second execute
        // replaces it for any response still in flight.
        callback = params.callback;
        dataCall.removeFromHistory(params.authorizationRequestModel, params.rideId,
                params.position, this);
    }

    /**
     * Carries the ride id, the position and the callback for one removal. The position is sent
     * with the request.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int rideId;
        public int position;

        public RemoveFromHistoryCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                       int rideId, int position, RemoveFromHistoryCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel
                , int rideId, int position, RemoveFromHistoryCallback callback) {
            return new Params(authorizationRequestModel, rideId, position, callback);
        }
    }
}
