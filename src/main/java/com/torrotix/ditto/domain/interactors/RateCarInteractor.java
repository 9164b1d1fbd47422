/*
 * Sends a car rating with feedback through DataCall and reports the outcome to a RateCarCallback
 * whose success takes no value. execute saves the callback from Params. It then calls
 * DataCall.rateCar with the authorization, user id, car id, rate and feedback, passing itself as
 * the InteractorCallback. success turns a code-200 response into onSuccess and any other code into
 * onError carrying the server message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RateCarCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class RateCarInteractor extends BaseInteractor<RateCarInteractor.Params>
        implements InteractorCallback<EmptyBaseResponse> {
    public DataCall dataCall;
    public RateCarCallback callback;

    @Inject
    public RateCarInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse data) {
        // A null response returns here without calling onSuccess or onError, so the callback never
        // hears about this request.
        if (data == null) return;
        // Example: code 200 calls onSuccess(). Code 400 with message m calls onError(new
        // Throwable(m)).
        if (data.getCode() == 200) {
            callback.onSuccess();
        } else {
            callback.onError(new Throwable(data.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        // Set before the request because success and error read this field, not Params.
        callback = params.callback;
        dataCall.rateCar(params.authorizationRequestModel, params.userId, params.carId, params.rate,
                params.feedback, this);
    }

    /**
     * Bundles one car rating's arguments with its callback. The values go to DataCall as given,
     * and rate is not range-checked here.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId;
        public int carId;
        public int rate;
        public String feedback;

        public RateCarCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, int carId,
                       int rate, String feedback, RateCarCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.carId = carId;
            this.rate = rate;
            this.feedback = feedback;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int userId, int carId, int rate, String feedback, RateCarCallback callback) {
            return new Params(authorizationRequestModel, userId, carId, rate, feedback, callback);
        }
    }
}
