/*
 * Registers a device id. execute keeps the DeviceIdCallBack and passes a token string plus a
 * DeviceIdModel to DataCall.sendDeviceId, with this object taking the reply. Unlike the other
 * interactors here, success checks no response code: any DeviceIdResponseModel that arrives goes
 * to sendDeviceIdSuccess, and errors go to sendDeviceIdError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.DeviceIdCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.DeviceIdModel;
import com.torrotix.ditto.domain.models.responses.DeviceIdResponseModel;

import javax.inject.Inject;

public class SendDeviceIdInteractor extends BaseInteractor<SendDeviceIdInteractor.Params> implements InteractorCallback<DeviceIdResponseModel> {

    public DeviceIdCallBack deviceIdCallBack;
    public DataCall dataCall;

    @Inject
    public SendDeviceIdInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.deviceIdCallBack = params.deviceIdCallBack;
        dataCall.sendDeviceId(params.token, params.deviceIdModel, this);
    }

    @Override
    public void success(DeviceIdResponseModel model) {
        // The whole response model is handed on, so any status it carries must be read by the
        // callback.
        this.deviceIdCallBack.sendDeviceIdSuccess(model);
    }

    @Override
    public void error(Throwable throwable) {
        this.deviceIdCallBack.sendDeviceIdError(throwable);
    }

    public static final class Params {
        public DeviceIdModel deviceIdModel;
        public DeviceIdCallBack deviceIdCallBack;
        /**
         * The token is sent as a bare string ahead of the model, not inside an
         * AuthorizationRequestModel as in the other requests.
         */
        public String token;

        public Params(String token, DeviceIdModel deviceIdModel, DeviceIdCallBack deviceIdCallBack) {
            this.deviceIdModel = deviceIdModel;
            this.deviceIdCallBack = deviceIdCallBack;
            this.token = token;
        }

        public static Params getParams(String token, DeviceIdModel deviceIdModel, DeviceIdCallBack deviceIdCallBack) {
            return new Params(token, deviceIdModel, deviceIdCallBack);
        }
    }
}
