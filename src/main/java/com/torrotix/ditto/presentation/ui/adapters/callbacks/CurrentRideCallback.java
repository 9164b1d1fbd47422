package com.torrotix.ditto.presentation.ui.adapters.callbacks;

import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;

/**
 * Opens the ride in progress shown by CurrentRideAdapter; handled by HomeFragment.
 */
public interface CurrentRideCallback {
    void openCurrentRide(CurrentRideModel currentRideModel);
}
