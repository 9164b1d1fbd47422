/*
 * Sets out the base that every screen interface in this package extends, so any implementer must
 * supply all of these methods. About half are host operations: activity access, shared
 * preferences, permissions, navigation, string lookup, messages, and progress and dialog control.
 * The rest are callbacks for ride, join-request, trust, notification and trip-end events. Many
 * signatures match android Fragment methods such as getActivity, getString, startActivity(Intent)
 * and onRequestPermissionsResult. A Fragment subclass can therefore satisfy those through
 * inherited members.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;

import java.util.ArrayList;

/**
 * IBaseFragment
 */

public interface IBaseFragment {
    Activity getActivity();

    SharedPreferences getSharedPreferences();

    void setUserVisibleHint(boolean isVisibleToUser);

    void startActivity(Class<?> screen);

    void startActivity(Intent intent);

    void requestPermission(String[] permissions, int requestCode);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void finishActivity();

    BaseFragmentCallback getBaseFragmentCallback();

    void confirmedSuccess();

    void handleError(int errorCode);

    void showProgress();

    void startActivityForResult(Intent intent, int requestCode);

    void startActivityForResult(Class<?> screen, int requestCode);

    /**
     * formatArgs are substituted into the resource string's format placeholders, as with the
     * Android getString(int, Object...) overload.
     */
    String getString(int resourceId, Object... formatArgs);

    String getString(int resourceId);

    void dismissDialog();

    Intent getIntent(Class<?> screen);

    void showMessage(String message);

    void showMessage(int message);

    /**
     * With the no-argument finishActivity, this gives three overloads that add a result code and
     * then a result Intent.
     */
    void finishActivity(int resultCode);

    void finishActivity(int resultCode, Intent intent);

    void hideProgress();

    /**
     * Takes subRideId as a String, while rejectedJoinRequest, handleTripSuspended,
     * acceptedJoinRequest and checkRiderAsStarted take it as an int. Callers must convert to
     * match.
     */
    void handleRiderIsReady(String subRideId);

    void handleRiderCanceledTrip();

    void handleRiderCanceledHisTrip(String driverFullName);

    void handleDriverCanceledRider(int rideId);

    void viewTripStarted(GetRideData ride);

    void handleFriendRegistered(UserResponseModel model);

    void showJoinRequest(ArrayList<ReceivedJoinRequestModel> boarding);

    void viewOfferedRideNotification(GetRideData get);

    void rejectedJoinRequest(int subRideId);

    void handleTrustRequest(UserResponseModel userResponse);

    void trustSuccess();

    /**
     * Overloads viewTripStarted(GetRideData) with a form that carries no ride data.
     */
    void viewTripStarted();

    void viewMessageDelivered(int notificationId, String title, String message, String strTime, String type, boolean viewed);

    void handleTripSuspended(int subRideId);

    void viewTripConfirmRequest(GetRideData get);

    void joinSuccess();

    void viewTripEndedForRider(TripEndedForRiderModel tripEndModel, @NonNull Activity activity);

    void viewTripEndedForRider(TripEndedForRiderModel model);

    void viewTimeToStartTrip(TimeToStartNotificationModel model);

    void doaction();

    void acceptedJoinRequest(int subRideId);

    /**
     * As with viewTripEndedForRider, a second overload omits the Activity argument.
     */
    void showEndingReceipt(DropOffSummaryModel model, Activity context);

    void showEndingReceipt(DropOffSummaryModel model);

    void checkRiderAsStarted(int subRideId);

    void errorGettingRequests();

    void manageNotification(int notificationId, String status);

    void showAcceptedRequest(GetRideData ride);

    void viewDriverCancelledTrip(GetRideData ride);
}
