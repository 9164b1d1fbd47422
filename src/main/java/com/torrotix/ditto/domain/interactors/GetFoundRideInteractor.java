/*
 * Fetches one ride by ride id and search id through DataCall, adjusts its data, and passes it to
 * the caller's callback. execute stores the callback from Params before it starts the request.
 * DataCall then reports back to this object through success or error, and both forward to that
 * stored callback. Because the callback lives in one field, a second execute replaces the callback
 * of any request still in flight. A response with code 200 has its ride data adjusted before
 * onSuccess; any other code becomes an error that carries the response message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.RideDataHelper;
import com.torrotix.ditto.domain.callbacks.GetFoundRideCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;

import javax.inject.Inject;

public class GetFoundRideInteractor extends BaseInteractor<GetFoundRideInteractor.Params>
        implements InteractorCallback<GetRideResponse> {
    public DataCall dataCall;
    public GetFoundRideCallback callback;

    @Inject
    public GetFoundRideInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void execute(Params params) {
        // Set before the request starts because success and error read this field, not the Params
        // object.
        this.callback = params.callback;
        dataCall.getFoundRide(params.authorizationRequestModel, params.rideId, params.searchId, this);
    }

    @Override
    public void success(GetRideResponse model) {
        // Only code 200 counts as success; for example, a 404 response reaches onError with
        // getMessage() as the throwable's message.
        if (model.getCode() == 200) {
            // The helper's return value is ignored, so its adjustments must land on the data
            // object itself before the callback sees the response.
            RideDataHelper.adjustRideData(model.getData());
            if (model.getCode() == 200) {
                callback.onSuccess(model);
            } else {
                callback.onError(new Throwable(model.getMessage()));
            }
        } else {
            callback.onError(new Throwable(model.getMessage()));
        }
    }

    /**
     * Bundles the request arguments with the callback that will receive the result; getParams is a
     * static shorthand for the constructor.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int rideId;
        public int searchId;

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int rideId, int searchId,
                                       GetFoundRideCallback callback) {
            return new Params(authorizationRequestModel, rideId, searchId, callback);
        }

        public Params(AuthorizationRequestModel authorizationRequestModel,
                      int rideId, int searchId,
                      GetFoundRideCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.searchId = searchId;
        }

        public GetFoundRideCallback callback;
    }

}
