package com.torrotix.ditto.presentation.utils.helpers.Callbacks;

/**
 * Reason picked in TripSuspendedHelper; implemented by BaseFragment.handleTripSuspended.
 */
public interface TripSuspendedCallback {
    void reportSuspendedTrip(int tripId, String reason);
}
