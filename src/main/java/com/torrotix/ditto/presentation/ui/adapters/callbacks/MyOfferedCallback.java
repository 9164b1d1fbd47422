package com.torrotix.ditto.presentation.ui.adapters.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

/**
 * Row actions of the driver's offered rides and their riders.
 */
public interface MyOfferedCallback {
    /**
     * repeatGroup is null when only this ride is cancelled.
     */
    void cancelTrip(int rideId, String repeatGroup, String reason);

    void cancelRidersTrip(int rideId, int riderId);

    void editTrip(int rideId);

    void editTrip(GetRideData ride);

    void focusOnPosition(int position);

    void openIfCurrentRide(int rideId);
}
