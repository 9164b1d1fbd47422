/*
 * Presenter contract for the home screen, covering the current ride, friends, the notification
 * count and trip edits alongside IPresenter.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;

public interface IHomePresenter extends IPresenter {

    /**
     * This redeclares IPresenter.cancelTrip with the same types, and since Java ignores the
     * differing parameter names, it is still one method.
     */
    @Override
    void cancelTrip(int carId, String gender, String rideName);

    void getFriends();

    void editTrip(int rideId);

    void find_next_ride();

    void offerRide();

    void openCurrentTrip(CurrentRideModel currentRideModel);

    void getCurrentUser();

    void getNetificationCount();

    void AdjustContacts();
}
