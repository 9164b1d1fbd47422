/*
 * Reports marking a rider ready: failure, or the ride data as GetRideData.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

public interface SetRiderReadyCallback {
    void onError(Throwable err);

    void onSuccess(GetRideData getRideData);
}
