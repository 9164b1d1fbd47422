package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Row actions of the rider's booked rides (BookedRidesAdapter and the home lists).
 */
public interface MyBookedRidesCallback {
    void cancelTrip(int rideId, String reason);

    void callUser(String phone);

    void openIfCurrentRide(int rideId);
}
