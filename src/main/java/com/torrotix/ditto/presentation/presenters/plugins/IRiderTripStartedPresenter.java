/*
 * Presenter contract for a rider's trip in progress, sharing the onMapReady, setMyLocation and
 * googleEarth signatures with IMapPresenter.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.google.android.gms.maps.GoogleMap;

public interface IRiderTripStartedPresenter extends IPresenter {
    void endTrip();

    void putDistanceAndTime();

    void onMapReady(GoogleMap googleMap);

    void setMyLocation();

    void googleEarth();
}
