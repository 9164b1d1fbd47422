/*
 * Reports sending the device id: the response model on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.DeviceIdResponseModel;

public interface DeviceIdCallBack {
    void sendDeviceIdSuccess(DeviceIdResponseModel deviceIdResponseModel);

    void sendDeviceIdError(Throwable t);
}
