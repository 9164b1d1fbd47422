/*
 * Fetches one page of the user's booked rides and delivers the results list. execute stores the
 * callback and passes the page number to DataCall, which answers through success or error. On code
 * 200, success first records the total page count in Paper's default book. It then adjusts the
 * rides through RideDataHelper and hands getResults() to onSuccess. Other codes go to onError with
 * the response message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.RideDataHelper;
import com.torrotix.ditto.domain.callbacks.GetMyBookedRidesCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.BookedRidesResponseData;

import io.paperdb.Paper;

import javax.inject.Inject;

public class GetMyBookedRidesInteractor extends BaseInteractor<GetMyBookedRidesInteractor.Params>
        implements InteractorCallback<BaseResponse<BookedRidesResponseData>> {

    public DataCall dataCall;

    @Inject
    public GetMyBookedRidesInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        // The page value is passed through unchanged; any numbering convention belongs to
        // DataCall.
        dataCall.getBookedRides(params.authorizationRequestModel, params.page, this);
    }

    public GetMyBookedRidesCallback callback;

    @Override
    public void success(BaseResponse<BookedRidesResponseData> model) {
        if (model.getCode() == 200) {
            // The key holds the page count from the latest successful response and is overwritten
            // on each page. It is written before onSuccess, so code running in the callback reads
            // this response's count.
            Paper.book().write("TOTAL_PAGING_BOOKED", model.getData().getPage_count());
            // The results list is adjusted in place and then passed to the callback.
            RideDataHelper.adjustRideData(model.getData().getResults());

            if (model.getCode() == 200) {
                callback.onSuccess(model.getData().getResults());
            } else {
                callback.onError(new Throwable(model.getMessage()));
            }
        } else {
            callback.onError(new Throwable(model.getMessage()));
        }
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int page;

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int page, GetMyBookedRidesCallback callback) {
            return new Params(authorizationRequestModel, page, callback);
        }

        public Params(AuthorizationRequestModel authorizationRequestModel, int page, GetMyBookedRidesCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.page = page;
        }

        public GetMyBookedRidesCallback callback;
    }
}
