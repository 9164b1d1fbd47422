/*
 * Reports loading a ride: its ride data on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

public interface GetRideCallback {
    void onSuccess(GetRideData getRideData);

    void onError(Throwable t);
}
