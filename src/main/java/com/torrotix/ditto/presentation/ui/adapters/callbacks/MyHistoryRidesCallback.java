package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Row actions of HistoryRidesAdapter; handled by MyHistoryFragment.
 */
public interface MyHistoryRidesCallback {
    void callUser(String phone);

    void focusOnPosition(int position);

    void removeRide(int rideId, int position);
}
