/*
 * Reports loading an ended ride for a rider: the trip-ended model, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;

public interface GetEndedRideCallback {
    void onSuccess(TripEndedForRiderModel tripEndedModel);

    void onError(Throwable t);
}
