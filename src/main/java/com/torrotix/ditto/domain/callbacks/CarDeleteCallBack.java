/*
 * Reports deleting a car: the delete response model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.CarDeleteResponseModel;

public interface CarDeleteCallBack {
    void carDeleteSuccess(CarDeleteResponseModel carDeleteResponse);

    void carDeleteError(Throwable t);
}
