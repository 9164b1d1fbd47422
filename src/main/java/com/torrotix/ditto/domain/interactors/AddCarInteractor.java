/*
 * Adds a car. execute records the AddCarCallBack from Params, then passes the AddCarModel to
 * DataCall with this object as the listener. The reply arrives through success or error. Code 200
 * hands the whole model to addCarSuccess; any other code goes to addCarError with a Throwable
 * built from the status field.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.AddCarCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AddCarModel;
import com.torrotix.ditto.domain.models.responses.AddCarResponseModel;

import javax.inject.Inject;

public class AddCarInteractor extends BaseInteractor<AddCarInteractor.Params> implements InteractorCallback<AddCarResponseModel> {
    public DataCall dataCall;
    public AddCarCallBack addCarCallBack;

    @Inject
    public AddCarInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(AddCarResponseModel result) {
        // result is read with no null check, so it must be non-null here. For example, code 500
        // with status "fail" becomes addCarError(new Throwable("fail")).
        if (result.code == 200) {
            addCarCallBack.addCarSuccess(result);
        } else {
            addCarCallBack.addCarError(new Throwable(result.status));
        }

    }

    @Override
    public void error(Throwable error) {
        addCarCallBack.addCarError(error);
    }

    @Override
    public void execute(Params params) {

        // Must be set before dataCall.addCar runs, because success and error read this field when
        // the reply comes back.
        this.addCarCallBack = params.addCarCallBack;

        dataCall.addCar(params.addCarModel, this);
    }

    public static final class Params {
        public AddCarModel addCarModel;
        public AddCarCallBack addCarCallBack;

        public Params(AddCarModel addCarModel, AddCarCallBack addCarCallBack) {
            this.addCarModel = addCarModel;
            this.addCarCallBack = addCarCallBack;
        }

        public static Params getParams(AddCarModel addCarModel, AddCarCallBack addCarCallBack) {
            return new Params(addCarModel, addCarCallBack);
        }
    }

}
