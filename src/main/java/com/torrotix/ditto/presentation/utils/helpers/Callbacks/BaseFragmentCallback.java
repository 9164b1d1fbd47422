package com.torrotix.ditto.presentation.utils.helpers.Callbacks;

/**
 * Actions of the notification and trip dialogs (the helpers in presentation.utils.helpers and
 * DropOffRidersPagerAdapter); implemented by BaseFragment, which forwards them to its presenter.
 */
public interface BaseFragmentCallback {
    void closeRiderTrip();

    void keepSearch();

    void joinRide(int rideId);

    void removeNotification(int notificationId);

    void startTrip(int rideId);

    void blockUser(int userId, int rideId);

    void reportUser(int userId, int rideId);

    /**
     * The trip-ended helper passes the driver id, the car id, the rating and the comment.
     */
    void rateCar(int userId, int carId, int rateValue, String comment);

    void rateUser(int userId, int rateValue, String comment);

    void doReferral(String code);

    void callUser(String phone);

    void riderConfirmStarted(int rideId);

    void setRiderReady(int rideId);

    void riderCancelTrip(int rideId);

    /**
     * repeatGroup is null when only this ride is cancelled.
     */
    void cancelTrip(int rideId, String repeatGroup, String reason);
}
