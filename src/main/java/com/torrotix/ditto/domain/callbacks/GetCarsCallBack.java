/*
 * Reports loading cars: the car model response on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetCarModel;

public interface GetCarsCallBack {
    void getCarSuccess(GetCarModel getCarModel);

    void getCarError(Throwable t);
}
