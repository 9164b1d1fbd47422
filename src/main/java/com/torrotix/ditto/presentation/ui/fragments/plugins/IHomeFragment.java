/*
 * Adds home-screen callbacks to IBaseFragment. Find-next-ride ends in either the success call with
 * its response model or the argument-free error call. removeRide and removeFromCanceledList have
 * the same signatures as in IMyOfferedRidesFragment.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideResponseModel;

/**
 * IHomeFragment
 */

public interface IHomeFragment extends IBaseFragment {
    void showAllNotifications();

    void displaySkippedRates();

    void findNextRideResponcesSuccess(FindNextRideResponseModel findNextRideResponseModel);

    void findNextRideResponcesError();

    void removeRide();

    void removeFromCanceledList();
}
