/*
 * Requests the current rate from DataCall and reports it to a GetRateCallBack. execute keeps the
 * callback from Params and passes this object to DataCall.getRate, which takes no other input.
 * success and error then use the kept callback, so execute comes first. A 200 reply delivers its
 * data, and any other code becomes an Exception naming that code.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetRateCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.Rate;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class GetRateInteractor extends BaseInteractor<GetRateInteractor.Params> implements InteractorCallback<BaseResponse<Rate>> {
    public DataCall dataCall;
    /**
     * Replaced by each execute; overlapping requests report to the latest callback.
     */
    public GetRateCallBack getRateCallback;

    @Inject
    public GetRateInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(GetRateInteractor.Params params) {
        this.getRateCallback = params.getRateCallback;
        dataCall.getRate(this);
    }

    @Override
    public void success(BaseResponse<Rate> rate) {
        if (rate.getCode() == 200) {
            getRateCallback.getRateSuccess(rate.getData());
        } else {
            // Example: a reply with code 500 reaches getRateError as "Rate request failed with
            // code 500"; the server message is not used.
            getRateCallback.getRateError(new Exception("Rate request failed with code " + rate.getCode()));
        }
    }

    @Override
    public void error(Throwable error) {
        // DataCall failures are forwarded unchanged.
        getRateCallback.getRateError(error);
    }

    public static final class Params {
        public GetRateCallBack getRateCallback;

        public Params(GetRateCallBack getRateCallback) {
            this.getRateCallback = getRateCallback;
        }

        public static Params getParams(GetRateCallBack getRateCallback) {
            return new Params(getRateCallback);
        }
    }
}
