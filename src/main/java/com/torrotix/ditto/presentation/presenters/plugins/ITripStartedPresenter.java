/*
 * Presenter contract for a driver's trip in progress that handles per-rider start and end, ending
 * all rides, pause and resume, and map setup. It shares the map method signatures with
 * IMapPresenter, and putDistanceAndTime with IRiderTripStartedPresenter.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.google.android.gms.maps.GoogleMap;

public interface ITripStartedPresenter extends IPresenter {

    void ShowMessage(String title);

    /**
     * It takes both the ride id and a rider id, so a single rider within a ride can be addressed.
     */
    void startRiderTrip(int rideId, int riderId);

    void endRiderTrip(int rideId, int riderId);
    void riderStarted(int riderLid);
    void resetDistanceWait();
    void putData(TimeToStartNotificationModel model);
    void putDistanceAndTime();
    void endAllRides(int rideId);
    void pauseOrResume();
    void onMapReady(GoogleMap googleMap);
    void setMyLocation();
    void googleEarth();
    void onStart();
    /**
     * It has the same signature as IAllFriendsPresenter.onEnd, so one method fits both interfaces.
     */
    void onEnd();
    void getAddress(GoogleMap map);

}
