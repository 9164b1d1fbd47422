/*
 * Base contract that each other presenter interface here extends, so every implementer must
 * provide all of its members. It mixes hooks with the same parameter lists as Android lifecycle
 * callbacks with ride, rating, trust, blocking and join-request actions. Hosts forward their
 * callbacks to the matching method, and screen-specific interfaces add their own members on top.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Base Interface of Presenter
 * defines the most common functionality amongst all Activities
 */

public interface IPresenter {

    /**
     * It takes the same Bundle as Activity.onSaveInstanceState, so a host can pass its state
     * straight through.
     */
    void onSaveInstanceState(Bundle outState);

    void dismissDialog();

    void callUser(String phone);

    void showProgressDialog(String title, String message);

    void hideProgressDialog();

    void destroy();

    void pause();

    void resume();

    /**
     * Its parameter list matches Activity.onActivityResult, so the request code, result code and
     * data Intent can be forwarded unchanged.
     */
    void activityResult(int requestCode, int resultCode, Intent intent);

    /**
     * It takes the same boolean as Fragment.setUserVisibleHint.
     */
    void userVisibleHint(boolean isVisibleToUser);

    void requestPermissionsResult(int requestCode,
                                  @NonNull String permissions[], @NonNull int[] grantResults);


    void sharedPreferencesPutString(String key, String value);

    void stop();

    void start();
    void confirmRiderStarted(int rideId);

    void showDriverCancelledTrip(int rideId);


    void getConfirmTripStartNotification(int rideId);

    void getDriverCancelledTripNotification(int rideId);

    void getTripStartedNotification(int rideId);

    void getEndedRide(int rideId);

    void getEndedRiderForDriver(int rideId, int riderId);

    void trustUser(int userId);

    /**
     * IHomePresenter and IMyOfferedRidesPresenter redeclare this with identical types, which adds
     * no new method.
     */
    void cancelTrip(int rideId, String gender, String comment);

    void getJoinRequest(int joinRequestId);

    void getRideByJoinRequest(int rideId, boolean isFromListView);

    void getRideForOfferedNotification(int rideId);

    /**
     * Here and in reportSuspendedTrip the rideId is a String, whereas every other ride id in this
     * interface is an int, so callers must convert.
     */
    void riderCancelTrip(int reason, String rideId);

    void blockRider(int blockingUserId, int rideId);

    void getUserById(int userId, String from);

    void reportRider(int riderId, int blockingUserId);

    void reportSuspendedTrip(int reason, String rideId);

    void rateCar(int carId, int _1or2or3, int ratingId, String comment);

    void rateUser(int rideId, int ratingId, String comment);

    void startTrip(int rideId);

    void blockUser(int blockingUserId, int blockedUserId);

    void timeToStartTrip(int rideId);

    void setRiderReady(int actualRiderId);

    void keepSearch(int rideId);

    void joinUsingBeforeSearch(int rideId);

    void reportUser(int reason, int rideId);

    void acceptJoinRequest(int actualRiderId, int carId);

    void rejectJoinRequest(int actualRiderId, int carId);

    void CancelNotiofication(int notificationId);

    void doReferral(String code);
}
