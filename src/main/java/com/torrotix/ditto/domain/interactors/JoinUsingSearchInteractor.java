/*
 * Joins a ride through an earlier search and reports only success or failure to a
 * JoinUsingSearchCallback. execute stores the callback, then calls DataCall.joinByBeforeSearch
 * with the authorization model, ride id, search id and this object as reply handler. The reply
 * arrives through success or error; both use the stored callback, so execute has to come first. A
 * 200 code calls onSuccess with no data, and any other code passes the server message in a
 * Throwable.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.JoinUsingSearchCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class JoinUsingSearchInteractor extends BaseInteractor<JoinUsingSearchInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {
    public DataCall dataCall;
    /**
     * Set on each execute; a later execute sends any pending reply to its own callback.
     */
    public JoinUsingSearchCallback callback;


    @Inject
    public JoinUsingSearchInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse rideResponse) {

        if (rideResponse.getCode() == 200) {
            callback.onSuccess();
        } else {
            callback.onError(new Throwable(rideResponse.getMessage()));
        }

    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;

        int searchId = params.searchId;
        int rideId = params.rideId;


        // Ride id goes before search id here, the same order used by Params and getParams.
        dataCall.joinByBeforeSearch(params.authorizationRequestModel, rideId, searchId, this);
    }


    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public JoinUsingSearchCallback callback;
        public int rideId;
        public int searchId;

        public Params(AuthorizationRequestModel authorizationRequestModel, int rideId, int searchId, JoinUsingSearchCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.searchId = searchId;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int rideId, int searchId, JoinUsingSearchCallback callback) {
            return new Params(authorizationRequestModel, rideId, searchId, callback);
        }
    }


}
