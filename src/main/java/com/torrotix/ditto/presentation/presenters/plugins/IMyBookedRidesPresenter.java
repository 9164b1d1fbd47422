/*
 * Presenter contract for booked rides that adds a list fetch and a started-check by ride id.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IMyBookedRidesPresenter extends IPresenter {

    void getBookedRides();

    void isRideStarted(int rideId);

}
