/*
 * Sends an edited car record to the backend and reports the user it returns. execute stores the
 * caller's callback, then passes the AddCarModel to DataCall.editCar with this object as the reply
 * handler. success and error forward the outcome to that stored callback.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.EditCarCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AddCarModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class EditCarInteractor extends BaseInteractor<EditCarInteractor.Params> implements InteractorCallback<BaseResponse<UserModel>> {
    public DataCall dataCall;
    /**
     * Overwritten by every execute, so a reply to an earlier call goes to the latest callback.
     */
    public EditCarCallback editCarCallback;

    @Inject
    public EditCarInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.editCarCallback = params.editCarCallback;
        dataCall.editCar(params.addCarModel, this);
    }

    @Override
    public void error(Throwable t) {
        editCarCallback.addCarError(t);
    }

    @Override
    public void success(BaseResponse<UserModel> response) {
        int code = response.getCode();
        // Code 200 delivers the response data as the updated user. Any other code becomes a
        // Throwable carrying the server message and goes through the same addCarError path used
        // for transport failures.
        if (code == 200) {
            editCarCallback.addCarSuccess(response.getData());
        } else {
            editCarCallback.addCarError(new Throwable(response.getMessage()));
        }
    }

    public static final class Params {
        public AddCarModel addCarModel;
        public EditCarCallback editCarCallback;

        public Params(AddCarModel addCarModel, EditCarCallback addCarCallback) {
            this.addCarModel = addCarModel;
            this.editCarCallback = addCarCallback;

        }

        public static Params getParams(AddCarModel addCarModel, EditCarCallback addCarCallback) {
            return new Params(addCarModel, addCarCallback);
        }
    }

}
