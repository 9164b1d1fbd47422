/*
 * Reports finding the next ride: the find-next-ride response on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideResponseModel;

public interface FindNextRideCallback {
    void findNexteRideSucess(FindNextRideResponseModel findRideModel);

    void findeNextRideError(Throwable t);
}
