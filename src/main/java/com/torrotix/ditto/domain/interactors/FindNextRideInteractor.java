/*
 * Runs one next-ride lookup. execute stores the caller's callback from Params, then passes the
 * authorization model and this object to DataCall.FindNextRide, which reports back through success
 * or error. Both of those forward the result unchanged to the stored FindNextRideCallback, so
 * execute must run before either reply arrives.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.FindNextRideCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideResponseModel;

import javax.inject.Inject;

public class FindNextRideInteractor extends BaseInteractor<FindNextRideInteractor.Params> implements InteractorCallback<FindNextRideResponseModel>{
    public DataCall dataCall;
    /**
     * Set only by execute and replaced on every call, so a second execute made before the first
     * reply arrives sends both replies to the newer callback.
     */
    public FindNextRideCallback findNextRideCallback;

    @Inject
    public FindNextRideInteractor(DataCall dataCall){
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable onError) {
        findNextRideCallback.findeNextRideError(onError);
    }

    @Override
    public void execute(Params params) {
        this.findNextRideCallback = params.findNextRideCallback;
        dataCall.FindNextRide(params.authourizationRequestModel, this);
    }

    @Override
    public void success(FindNextRideResponseModel onSuccess) {
        findNextRideCallback.findNexteRideSucess(onSuccess);
    }

    /**
     * Bundles the request model and the callback so that execute receives a single argument.
     */
    public static final class Params {
        public AuthorizationRequestModel authourizationRequestModel;
        public FindNextRideCallback findNextRideCallback;

        public Params(AuthorizationRequestModel authourizationRequestModel, FindNextRideCallback findNextRideCallback) {
            this.findNextRideCallback = findNextRideCallback;
            this.authourizationRequestModel = authourizationRequestModel;
        }

        public static FindNextRideInteractor.Params getParams(AuthorizationRequestModel authourizationRequestModel, FindNextRideCallback findNextRideCallback) {
            return new FindNextRideInteractor.Params(authourizationRequestModel, findNextRideCallback);
        }
    }
}
