package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Pick-up and drop-off of one rider in TripStartedAdapter; handled by TripStartedFragment.
 */
public interface TripStartedRidersCallback {
    void startRiderTrip(int riderId);

    void endRiderTrip(int riderId);
}
