/*
 * Fetches the TripEndedForRiderModel for one ride id. execute stores the callback and passes the
 * authorization model, the ride id and this object to DataCall.getEndedRide, which replies through
 * success or error. success unwraps the data on code 200 and otherwise reports an error carrying
 * the server's message. error forwards failures unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetEndedRideCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;

import javax.inject.Inject;

public class GetEndedRideInteractor extends BaseInteractor<GetEndedRideInteractor.Params> implements InteractorCallback<BaseResponse<TripEndedForRiderModel>> {
    public DataCall dataCall;
    /**
     * Replaced on every execute, so overlapping requests all report to the latest callback.
     */
    public GetEndedRideCallback callback;

    @Inject
    public GetEndedRideInteractor(DataCall dataCall){
        this.dataCall = dataCall;
    }


    @Override
    public void error(Throwable onError) {
        callback.onError(onError);
    }

    @Override
    public void execute(GetEndedRideInteractor.Params params) {
        this.callback = params.callback;
        dataCall.getEndedRide(params.authorizationRequestModel, params.rideId, this);
    }

    @Override
    public void success(BaseResponse<TripEndedForRiderModel> onSuccess) {
        // For example, a reply with code 404 and message M reaches onError as a Throwable whose
        // message is M. A reply with code 200 reaches onSuccess carrying only its data part.
        if (onSuccess.getCode() == 200){
            callback.onSuccess(onSuccess.getData());
        } else {
            callback.onError(new Throwable(onSuccess.getMessage()));
        }
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        /**
         * Passed to DataCall unchanged, with no check here for zero or negative ids.
         */
        public int rideId;
        public GetEndedRideCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, GetEndedRideCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
        }

        public static GetEndedRideInteractor.Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, GetEndedRideCallback callback) {
            return new GetEndedRideInteractor.Params(authorizationRequestModel, rideId, callback);
        }
    }
}
