/*
 * Submits changes to a trip and reports completion. execute stores the callback, then passes the
 * token and RiderInfoModel to DataCall.editTrip with this object as the reply handler. success and
 * error forward the outcome to the stored callback.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.EditTripCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditTripInteractor extends BaseInteractor<EditTripInteractor.Params> implements InteractorCallback<BaseResponse<ArrayList<OfferRideResponseModel>>> {
    public DataCall dataCall;
    /**
     * Holds the EditTripCallback taken from Params. Every execute replaces it, so the latest
     * caller receives the next reply.
     */
    public EditTripCallback offerRideCallBack;

    @Inject
    public EditTripInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(EditTripInteractor.Params params) {
        this.offerRideCallBack = params.offerRideCallBack;
        // The token is passed as a plain string here, not inside an authorization model.
        dataCall.editTrip(params.token, params.riderInfoModel, this);

    }

    @Override
    public void error(Throwable t) {
        offerRideCallBack.onError(t);
    }

    @Override
    public void success(BaseResponse<ArrayList<OfferRideResponseModel>> response) {
        int code = response.getCode();
        // The reply is typed as a list of OfferRideResponseModel, but a 200 code reports success
        // with null, so the callback gets no trip data. Other codes become an error holding the
        // server message.
        if (code == 200) {
            offerRideCallBack.onSuccess(null);
        } else {
            offerRideCallBack.onError(new Throwable(response.getMessage()));
        }
    }

    public static final class Params {
        public RiderInfoModel riderInfoModel;
        public EditTripCallback offerRideCallBack;
        public String token;

        public Params(String token, RiderInfoModel riderInfoModel, EditTripCallback offerRideCallBack) {
            this.riderInfoModel = riderInfoModel;
            this.token = token;
            this.offerRideCallBack = offerRideCallBack;
        }

        public static Params getParams(String token, RiderInfoModel riderInfoModel, EditTripCallback offerRideCallBack) {
            return new Params(token,riderInfoModel, offerRideCallBack);
        }
    }
}
