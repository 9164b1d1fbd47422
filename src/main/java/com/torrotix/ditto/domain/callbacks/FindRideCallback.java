/*
 * Reports a ride search: the find-ride response model on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.FindRideResponceModel;

public interface FindRideCallback {

    void findeRideSucess(FindRideResponceModel findRideModel);

    void findeRideError(Throwable t);
}
