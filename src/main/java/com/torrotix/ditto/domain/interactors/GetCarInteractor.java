/*
 * Fetches car information. execute stores the callback from Params and calls DataCall.getCarInfo
 * with only this object, which then replies through success or error. success never hands the
 * callback null, and error forwards failures as they are.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetCarsCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.responses.GetCarModel;

import javax.inject.Inject;

public class GetCarInteractor extends BaseInteractor<GetCarInteractor.Params> implements InteractorCallback<GetCarModel>{
    public DataCall dataCall;
    /**
     * Set by execute; success and error dereference it, so they rely on execute having run first.
     */
    public GetCarsCallBack getCarsCallBack;
    @Inject
    public GetCarInteractor(DataCall dataCall){
        this.dataCall = dataCall;
    }


    @Override
    public void error(Throwable onError) {
        getCarsCallBack.getCarError(onError);
    }

    @Override
    public void execute(GetCarInteractor.Params params) {
        this.getCarsCallBack = params.getCarsCallBack;
        dataCall.getCarInfo(this);
    }

    @Override
    public void success(GetCarModel onSuccess) {
        // A null reply is replaced by a freshly built GetCarModel. Callers can read the result
        // without a null check, but they cannot tell an empty reply from a real one.
        if (onSuccess == null){
            getCarsCallBack.getCarSuccess(new GetCarModel());
        }else {
            getCarsCallBack.getCarSuccess(onSuccess);
        }

    }

    public static final class Params{
        public String fmt;
        public String apiKey;
        public GetCarsCallBack getCarsCallBack;

        public Params(String fmt, String apiKey, GetCarsCallBack getCarsCallBack) {
            this.fmt = fmt;
            this.apiKey = apiKey;
            this.getCarsCallBack = getCarsCallBack;
        }

        public static GetCarInteractor.Params getParams(String fmt, String apiKey, GetCarsCallBack getCarsCallBack){
            return new GetCarInteractor.Params(fmt, apiKey, getCarsCallBack);
        }

    }
}
