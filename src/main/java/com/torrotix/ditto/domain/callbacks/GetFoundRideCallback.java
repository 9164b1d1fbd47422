/*
 * Reports loading a found ride: the ride response on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;

public interface GetFoundRideCallback {
    void onSuccess(GetRideResponse response);

    void onError(Throwable t);
}
