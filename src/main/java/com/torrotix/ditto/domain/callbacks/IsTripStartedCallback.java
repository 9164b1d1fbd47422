/*
 * Reports checking whether a trip started: ride data on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

public interface IsTripStartedCallback {
    void onSuccess(GetRideData getRideData);

    void onError(Throwable t);
}
