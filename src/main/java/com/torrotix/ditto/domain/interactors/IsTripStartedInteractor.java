/*
 * Asks the server about a ride's trip status and passes the returned GetRideData to an
 * IsTripStartedCallback. execute keeps the callback in a field and calls DataCall.isTripStarted
 * with the authorization model, the ride id and this object as reply handler, so success and error
 * must follow an execute. Code 200 forwards the data, and any other code becomes an error holding
 * the server message. A Throwable passed to error is forwarded to the callback unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.IsTripStartedCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import javax.inject.Inject;

public class IsTripStartedInteractor extends BaseInteractor<IsTripStartedInteractor.Params> implements InteractorCallback<BaseResponse<GetRideData>> {
    public DataCall dataCall;
    /**
     * Overwritten by each execute and read when the reply arrives.
     */
    public IsTripStartedCallback callback;


    @Inject
    public IsTripStartedInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<GetRideData> model) {

        // The data is forwarded as it came, with no reshaping of dates or ratings.
        if (model.getCode() == 200) {
            callback.onSuccess(model.getData());
        } else {
            callback.onError(new Throwable(model.getMessage()));

        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;

        int rideId = params.rideId;

        dataCall.isTripStarted(params.authorizationRequestModel, rideId, this);
    }

    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public IsTripStartedCallback callback;
        public int rideId;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, IsTripStartedCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, IsTripStartedCallback callback) {
            return new Params(authorizationRequestModel, rideId, callback);
        }
    }


}
