/*
 * Fetches one page of the user's ride history and merges it into a single list for the callback.
 * execute stores the callback and starts the paged request; DataCall answers through success or
 * error. On code 200, driver rides are tagged "in" and rider rides "out". The page count is saved
 * to Paper under TOTAL_PAGING_HISTORY. Both groups are then joined with driver rides first,
 * adjusted by RideDataHelper, and delivered. Other codes go to onError with the response message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.RideDataHelper;
import com.torrotix.ditto.domain.callbacks.GetMyHistoryRidesCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.HistoryRidesResponseData;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetMyHistoryRidesInteractor extends BaseInteractor<GetMyHistoryRidesInteractor.Params>
    implements InteractorCallback<BaseResponse<HistoryRidesResponseData>> {
    public DataCall dataCall;

    @Inject
    public GetMyHistoryRidesInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        dataCall.getHistoryRides(params.authorizationRequestModel, params.page, this);
    }

    public GetMyHistoryRidesCallback callback;

    @Override
    public void success(BaseResponse<HistoryRidesResponseData> model) {
        if (model.getCode() == 200) {
            // Rides as driver are incoming cash, rides as rider are outgoing
            for (GetRideData e : model.getData().getDriver_rides()) {
                // Tagging happens before the merge because nothing in the combined list shows
                // which group a ride came from; both lists must be non-null or the loop throws
                // NullPointerException.
                e.setCash("in");
            }
            for (GetRideData e : model.getData().getRider_rides()) {
                e.setCash("out");
            }

            // Overwritten on every successful page and written before onSuccess, so the callback
            // sees this response's count.
            Paper.book().write("TOTAL_PAGING_HISTORY", model.getData().getPage_count());
            // A new list with driver rides first, then rider rides: for example, 3 driver and 2
            // rider rides give 5 entries, with indices 0-2 tagged "in" and 3-4 tagged "out". No
            // date ordering is applied across the two groups.
            ArrayList<GetRideData> complete = new ArrayList<>();
            complete.addAll(model.getData().getDriver_rides());
            complete.addAll(model.getData().getRider_rides());

            // Adjusting the merged list covers both groups in one call.
            RideDataHelper.adjustRideData(complete);

            if (model.getCode() == 200) {
                callback.onSuccess(complete);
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

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int page, GetMyHistoryRidesCallback callback) {
            return new Params(authorizationRequestModel, page, callback);
        }

        public Params(AuthorizationRequestModel authorizationRequestModel, int page, GetMyHistoryRidesCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.page = page;
        }

        public GetMyHistoryRidesCallback callback;
    }
}
