/*
 * Reports a rider ending a ride: failure, or the ended-trip model built for the rider.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;

public interface RiderEndRideCallback {
    void onError(Throwable err);

    void onSuccess(TripEndedForRiderModel tripEndedForRiderModel);
}
