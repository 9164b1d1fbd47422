/*
 * Runs a paged ride search and filters the reply. execute stores the callback from Params and
 * calls one of two DataCall.FindRide overloads, chosen by whether an authorization model was
 * given; DataCall answers through success or error on this object. success turns a reply whose
 * code is "401" into an error carrying the reply's message and passes any other reply through,
 * while error forwards failures unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import androidx.annotation.NonNull;

import com.torrotix.ditto.domain.callbacks.FindRideCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponceModel;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FindRideInteractor extends BaseInteractor<FindRideInteractor.Params> implements InteractorCallback<FindRideResponceModel>{
    public DataCall dataCall;
    public FindRideCallback findRideCallback;

    @Inject
    public FindRideInteractor(DataCall dataCall){
        this.dataCall = dataCall;
    }

    @NonNull
    private RequestBody createPartFromString (String description){
        if (description == null)
            return null;
        return RequestBody.create(MultipartBody.FORM, description);
    }

    @Override
    public void error(Throwable onError) {
        findRideCallback.findeRideError(onError);
    }

    @Override
    public void execute(Params params) {
        this.findRideCallback = params.findRideCallback;
        // With no authorization model the search uses the FindRideRequestModel. When an
        // authorization model is present it wins and the request model is ignored: if both are
        // set, only the authorization model is sent along with the page.
        if (params.authorizationRequestModel == null) {
            dataCall.FindRide(params.findRideRequestModel, params.page, this);
        } else {
            dataCall.FindRide(params.authorizationRequestModel, params.page, this);
        }
    }

    @Override
    public void success(FindRideResponceModel onSuccess) {
       // A null reply reaches neither callback method, so the caller hears nothing.
       if (onSuccess != null) {
           // matches requires the whole code to equal 401, so a code such as "4010" or " 401" is
           // treated as success.
           if (onSuccess.getCode().matches("401")){
               findRideCallback.findeRideError(new Throwable(onSuccess.getMessage()));
           }
           else
               findRideCallback.findeRideSucess(onSuccess);
       }
    }

    public static final class Params {
        public FindRideRequestModel findRideRequestModel;
        public AuthorizationRequestModel authorizationRequestModel;

        /**
         * Forwarded to DataCall as given in both branches, with no range check here.
         */
        public int page;
        public FindRideCallback findRideCallback;

        public Params(AuthorizationRequestModel authorizationRequestModel, FindRideRequestModel findRideRequestModel, int page, FindRideCallback findRideCallback) {
            this.findRideCallback = findRideCallback;
            this.findRideRequestModel = findRideRequestModel;
            this.page = page;
            this.authorizationRequestModel = authorizationRequestModel;
        }

        public static FindRideInteractor.Params getParams(AuthorizationRequestModel authorizationRequestModel, FindRideRequestModel findRideRequestModel, int page, FindRideCallback findRideCallback) {
            return new FindRideInteractor.Params(authorizationRequestModel, findRideRequestModel, page, findRideCallback);
        }

    }
}
