/*
 * Sends a suspended-trip report. execute stores the caller's ReportSuspendedTripCallback, then
 * passes the authorization model, user id and text to DataCall.reportSuspendedTrip with this
 * object as the reply handler. The response carries no data, so code 200 maps to a bare onSuccess,
 * while any other code and any transport error go to onError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.ReportSuspendedTripCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class ReportSuspendedTripInteractor extends BaseInteractor<ReportSuspendedTripInteractor.Params> implements InteractorCallback<EmptyBaseResponse> {

    public ReportSuspendedTripCallback callback;
    public DataCall dataCall;

    @Inject
    public ReportSuspendedTripInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(ReportSuspendedTripInteractor.Params params) {
        // Assigned before the call so that success and error can reach it; a second execute before
        // the reply would redirect that reply to the newer callback.
        callback = params.callback;
        dataCall.reportSuspendedTrip(params.authorizationRequestModel, params.userId, params.text, this);
    }

    @Override
    public void success(EmptyBaseResponse response) {
        // A non-200 code is reported with an empty Throwable, so the server's message text is not
        // passed on to the caller.
        if (response.getCode() == 200) {
            callback.onSuccess();
        } else {
            callback.onError(new Throwable());
        }
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId;
        public String text;
        public ReportSuspendedTripCallback callback;

        /**
         * getParams forwards its four arguments unchanged and in the same order to this
         * constructor.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, String text, ReportSuspendedTripCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.text = text;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, String text, ReportSuspendedTripCallback callback) {
            return new Params(authorizationRequestModel, userId, text, callback);
        }
    }
}
