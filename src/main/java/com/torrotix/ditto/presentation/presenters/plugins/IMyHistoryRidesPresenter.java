/*
 * Presenter contract for ride history that removes an entry by both ride id and index.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IMyHistoryRidesPresenter extends IPresenter {

    void getHistoryRides();

    void removeFromHistory(int rideId, int rideIndex);

}
