/*
 * Presenter contract for offered rides that covers loading them, opening a current trip and
 * cancelling a rider.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IMyOfferedRidesPresenter extends IPresenter {

    void getOfferedRides();

    void openTripIfCurrent(int rideId);

    void driverCancelRider(int requestId, int rideIndex);

    /**
     * It has the same signature as IPresenter.cancelTrip, so this redeclaration adds no new
     * method.
     */
    @Override
    void cancelTrip(int rideId, String gender, String comment);

}
