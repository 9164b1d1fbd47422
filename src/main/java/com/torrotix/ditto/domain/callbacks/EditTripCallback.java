/*
 * Reports editing a trip: the ride data on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

public interface EditTripCallback {
    void onSuccess(GetRideData getRideData);

    void onError(Throwable t);
}
