/*
 * Deletes a car by id. execute stores the CarDeleteCallBack and asks DataCall to delete using the
 * token and the id, with this object as the listener. No response code is checked: every reply
 * through success counts as a success, and only error leads to carDeleteError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.CarDeleteCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.CarDeleteResponseModel;

import javax.inject.Inject;

public class CarDeleteInteractor extends BaseInteractor<CarDeleteInteractor.Params> implements InteractorCallback<CarDeleteResponseModel> {
    public DataCall dataCall;
    public CarDeleteCallBack carDeleteCallBack;

    @Inject
    public CarDeleteInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(CarDeleteResponseModel result) {
        // A null reply is replaced by a new CarDeleteResponseModel built with its no-argument
        // constructor, so carDeleteSuccess never receives null from this method.
        if (result == null) {
            carDeleteCallBack.carDeleteSuccess(new CarDeleteResponseModel());
        } else {
            carDeleteCallBack.carDeleteSuccess(result);
        }
    }

    @Override
    public void error(Throwable error) {
        carDeleteCallBack.carDeleteError(error);
    }

    @Override
    public void execute(Params params) {
        // Stored before the call so success and error can reach it when the reply arrives.
        this.carDeleteCallBack = params.carDeleteCallBack;
        // token goes before id, the reverse of the Params constructor order (id, token).
        dataCall.deleteCar(params.token, params.id, this);
    }

    public static final class Params {
        public int id;
        public String token;
        public CarDeleteCallBack carDeleteCallBack;

        public Params(int id, String token, CarDeleteCallBack carDeleteCallBack) {
            this.id = id;
            this.token = token;
            this.carDeleteCallBack = carDeleteCallBack;
        }

        public static Params getParams(int id, String token, CarDeleteCallBack carDeleteCallBack) {
            return new Params(id, token, carDeleteCallBack);
        }
    }
}
