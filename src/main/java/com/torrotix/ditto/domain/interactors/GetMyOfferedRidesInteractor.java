/*
 * Fetches one page of the rides the user offers and hands them to a caller-supplied callback.
 * execute stores the callback from Params and asks DataCall for that page, passing this object as
 * the reply handler. DataCall later answers through success or error, and both read the stored
 * callback, so execute must run before either. On a 200 reply the total page count is saved in the
 * default Paper book under TOTAL_PAGING_OFFERED, the ride list goes through
 * RideDataHelper.adjustRideData, and then it is delivered.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.RideDataHelper;
import com.torrotix.ditto.domain.callbacks.GetMyOfferedRidesCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.BookedRidesResponseData;

import io.paperdb.Paper;

import javax.inject.Inject;

public class GetMyOfferedRidesInteractor extends BaseInteractor<GetMyOfferedRidesInteractor.Params> implements InteractorCallback<BaseResponse<BookedRidesResponseData>> {
    public DataCall dataCall;
    /**
     * Replaced on every execute, so a second execute before the first reply arrives sends both
     * replies to the newer callback.
     */
    public GetMyOfferedRidesCallback callback;

    @Inject
    public GetMyOfferedRidesInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        dataCall.getOfferedRides(params.authorizationRequestModel, params.page, this);
    }

    @Override
    public void success(BaseResponse<BookedRidesResponseData> response) {

        // Any code other than 200 goes to onError with the server message, and nothing is stored
        // or adjusted.
        if (response.getCode() != 200) {
            callback.onError(new Throwable(response.getMessage()));
            return;
        }
        // Overwritten by every successful page, so the stored count always reflects the latest 200
        // reply.
        Paper.book().write("TOTAL_PAGING_OFFERED", response.getData().getPage_count());
        // Runs before onSuccess, which reads the results from the response again through
        // getResults.
        RideDataHelper.adjustRideData(response.getData().getResults());
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData().getResults());
        } else {
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        // Failures reported by DataCall reach the caller unchanged.
        callback.onError(error);
    }

    public final static class Params {
        public GetMyOfferedRidesCallback callback;
        public AuthorizationRequestModel authorizationRequestModel;
        /**
         * Passed straight to DataCall.getOfferedRides; no range check is done here.
         */
        public int page;

        public Params(AuthorizationRequestModel authorizationRequestModel, int page, GetMyOfferedRidesCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.page = page;
        }

        /**
         * Static shorthand for the constructor, with the same argument order.
         */
        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int page, GetMyOfferedRidesCallback callback) {
            return new Params(authorizationRequestModel, page, callback);
        }
    }
}
