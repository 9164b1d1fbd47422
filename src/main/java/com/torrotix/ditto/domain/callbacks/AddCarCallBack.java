/*
 * Reports adding a car: the response model on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.AddCarResponseModel;

public interface AddCarCallBack {
    void addCarSuccess(AddCarResponseModel addCarResponse);

    void addCarError(Throwable t);
}
