/*
 * Submits a ride offer through DataCall and relays the result to an OfferRideCallBack. execute
 * stores the callback from Params in the offerRideCallBack field. It then calls DataCall.offerRide
 * with the token, the RiderInfoModel and this object as the InteractorCallback. success does not
 * check any status code: whatever OfferRideResponseModel arrives is forwarded to offerRideSuccess.
 * Only calls to error reach offerRideError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.OfferRideCallBack;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;

import javax.inject.Inject;

public class OfferRideInteractor extends BaseInteractor<OfferRideInteractor.Params>
        implements InteractorCallback<OfferRideResponseModel> {
    public DataCall dataCall;
    public OfferRideCallBack offerRideCallBack;

    @Inject
    public OfferRideInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(OfferRideResponseModel data) {
        offerRideCallBack.offerRideSuccess(data);
    }

    @Override
    public void error(Throwable error) {
        offerRideCallBack.offerRideError(error);
    }

    @Override
    public void execute(Params params) {
        // Must come before the request, since success and error read this field. A second execute
        // replaces it, including for any response that is still outstanding.
        offerRideCallBack = params.offerRideCallBack;
        dataCall.offerRide(params.token, params.riderInfoModel, this);
    }

    /**
     * Carries the auth token, the ride details and the callback for a single offer.
     */
    public static final class Params {
        public RiderInfoModel riderInfoModel;
        public String token;
        public OfferRideCallBack offerRideCallBack;

        public Params(String token, RiderInfoModel riderInfoModel, OfferRideCallBack offerRideCallBack) {
            this.riderInfoModel = riderInfoModel;
            this.token = token;
            this.offerRideCallBack = offerRideCallBack;
        }

        public static Params getParams(String token, RiderInfoModel riderInfoModel, OfferRideCallBack offerRideCallBack) {
            return new Params(token, riderInfoModel, offerRideCallBack);
        }
    }
}
