/*
 * Fetches a DropOffSummaryModel for one rider on one ride. execute stores the callback and passes
 * the authorization model, rideId, riderId and this object to DataCall.getEndedRideDriver, which
 * replies through success or error. success unwraps the data on code 200 and otherwise turns the
 * response message into an error. error forwards failures unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetEndedRiderForDriverCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class GetEndedRiderForDriverInteractor extends BaseInteractor<GetEndedRiderForDriverInteractor.Params> implements InteractorCallback<BaseResponse<DropOffSummaryModel>> {
    public DataCall dataCall;
    /**
     * Replaced on every execute, so overlapping requests all report to the latest callback.
     */
    public GetEndedRiderForDriverCallback callback;

    @Inject
    public GetEndedRiderForDriverInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }


    @Override
    public void error(Throwable onError) {
        callback.onError(onError);
    }

    @Override
    public void execute(GetEndedRiderForDriverInteractor.Params params) {
        this.callback = params.callback;
        // Argument order matters here: rideId comes before riderId. Both are plain ints, so
        // swapping them would still compile.
        dataCall.getEndedRideDriver(params.authorizationRequestModel, params.rideId, params.riderId, this);
    }

    @Override
    public void success(BaseResponse<DropOffSummaryModel> onSuccess) {
        // Only code 200 counts as success. For example, code 401 with a message reaches onError as
        // a Throwable carrying that message.
        if (onSuccess.getCode() == 200){
            callback.onSuccess(onSuccess.getData());
        } else {
            callback.onError(new Throwable(onSuccess.getMessage()));
        }
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int rideId;
        public int riderId;
        public GetEndedRiderForDriverCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, int riderId, GetEndedRiderForDriverCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.riderId = riderId;
        }

        public static GetEndedRiderForDriverInteractor.Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, int riderId, GetEndedRiderForDriverCallback callback) {
            return new GetEndedRiderForDriverInteractor.Params(authorizationRequestModel, rideId, riderId, callback);
        }
    }
}
