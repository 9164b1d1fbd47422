/*
 * Serves as the abstract base for the app's fragments. It forwards each lifecycle step, activity
 * result and permission result to the presenter that a subclass returns from getPresenter(), and
 * skips the forward when that is null. It also turns pushed notifications into in-app dialogs:
 * manageNotification maps a type string to a presenter request or a local handler, and the view,
 * show and handle methods build most dialogs in the shared notificationDialog field, then pass it
 * to a helper together with the shared callback objects. The savedInstance flag is set in
 * onSaveInstanceState and cleared on resume; while it is set, most dialog methods skip showing and
 * add one to the notification_counter preference instead. The notificationClicked counter decides
 * whether the notification sound plays.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.googleAnalytics.TrackerControl;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.services.MyFirebaseMessagingService;
import com.torrotix.ditto.presentation.ui.activities.ChatConversationActivity;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.activities.ProgressDialogNew;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.JoinRequestsFragmentCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IBaseFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.helpers.AcceptedRequestNotificationHelper;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.TripSuspendedCallback;
import com.torrotix.ditto.presentation.utils.helpers.DriverCancelledTripNotificationHelper;
import com.torrotix.ditto.presentation.utils.helpers.DropOffRiderHelper;
import com.torrotix.ditto.presentation.utils.helpers.JoinRequestsHelper;
import com.torrotix.ditto.presentation.utils.helpers.ManyJoinRequestsHelper;
import com.torrotix.ditto.presentation.utils.helpers.OfferedRideNotificationHelper;
import com.torrotix.ditto.presentation.utils.helpers.RequestConfirmTripHelper;
import com.torrotix.ditto.presentation.utils.helpers.RiderTripEndedHelper;
import com.torrotix.ditto.presentation.utils.helpers.StartedTripNotificationHelper;
import com.torrotix.ditto.presentation.utils.helpers.TimeToStartTripHelper;
import com.torrotix.ditto.presentation.utils.helpers.TripSuspendedHelper;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Subclasses supply getPresenter() and may store an Unbinder. Most fields are public and are
 * overwritten each time a notification arrives, so a subclass that reads them should expect them
 * to change between calls.
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    /**
     * onDestroy unbinds whatever a subclass stores here; while it is left null, nothing is
     * unbound.
     */
    public Unbinder unbinder;
    /**
     * Loaded in onCreate from the host activity's default preferences. The notification code reads
     * the language, the counters and the stored notification payload from it, so it is only usable
     * after onCreate.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Holds the last toast shown by showMessage. On Android P and later, a new message waits for
     * this one to be cancelled rather than replacing it at once.
     */
    public Toast toast = null;
    public ProgressDialog progressDialog;
    /**
     * Captured once in onCreate and null before then. The finish helpers and showMessage do
     * nothing while it is null; other methods call getActivity() directly, which returns null
     * after detach even though this field keeps its value.
     */
    public Activity activity;

    public int notificationClicked = 0; // I use this to check if user clicked on notification or just opened app
    /**
     * The shared in-app notification dialog. Most handlers dismiss it first if it is showing and
     * then replace it, so a new notification takes the place of the previous dialog.
     */
    public Dialog notificationDialog;

    /**
     * The chat-message dialog, kept apart from notificationDialog; viewMessageDelivered closes the
     * previous one before it shows the next.
     */
    public ConfirmationDialog messageDialog;
    /**
     * Each helper field keeps the most recent helper built around notificationDialog.
     * viewTripStarted() without arguments relies on timeToStartTripHelper, which
     * viewTimeToStartTrip sets when the rider list is not empty.
     */
    public TimeToStartTripHelper timeToStartTripHelper;
    public RequestConfirmTripHelper requestConfirmTripHelper;
    public StartedTripNotificationHelper startedTripNotificationHelper;
    public DriverCancelledTripNotificationHelper driverCancelledTripNotificationHelper;
    public AcceptedRequestNotificationHelper acceptedRequestNotificationHelper;
    /**
     * showJoinRequest sets this one for five or fewer requests and manyJoinRequestsHelper for six
     * or more; neither field is cleared when its dialog closes.
     */
    public JoinRequestsHelper joinRequestsHelper;
    public ManyJoinRequestsHelper manyJoinRequestsHelper;
    public RiderTripEndedHelper riderTripEndedHelper;
    public DropOffRiderHelper dropOffRiderHelper;
    /**
     * True from onSaveInstanceState until the next onResume or doaction. While it is true, the
     * dialog methods build their dialog but return before showing it.
     */
    public boolean savedInstance = false;

    /**
     * Created lazily by showProgress or showProgressDialog and reused afterwards. Its text is
     * fixed when it is first created, so later calls cannot change what it says.
     */
    public ProgressDialogNew progressDialogNew;

    /**
     * Created on the first cancelTrip callback. Each ride id passed to cancelTrip is appended,
     * duplicates included.
     */
    public ArrayList<Integer> ridesToCancel;

    /**
     * Empty public constructor; the framework recreates fragments through a no-argument
     * constructor.
     */
    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Overwrites any value saved under this key in the incoming bundle with null.
        // super.onCreate has already run with the bundle as it was given.
        if(savedInstance!=null) savedInstance.putParcelable("android:support:fragments", null);
        activity = getActivity();
        // Must come after the activity is captured; every notification handler below reads from
        // these preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String className = this.getClass().getSimpleName();
        // The screen is tracked under the concrete subclass's simple name, so each fragment type
        // is reported on its own.
        TrackerControl.trackOpenScreen(getActivity(), className);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter receives the same bundle, so it can save its own state alongside the
        // fragment's.
        if(getPresenter() != null) {
            getPresenter().onSaveInstanceState(outState);
        }

        // Showing a DialogFragment after state is saved throws IllegalStateException. The dialog
        // methods check this flag and count the notification instead of showing it.
        savedInstance = true;
    }

    /**
     * Each lifecycle override runs the framework's super call first and then the matching
     * presenter step, and only when getPresenter() is not null.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Check if presenter not null then run start method
        if(getPresenter() != null) {
            getPresenter().start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if presenter not null then run resume method
        if(getPresenter() != null) {
            getPresenter().resume();
        }
        // Cleared after the presenter has resumed, so dialogs may show again. Notifications that
        // were counted while the flag was set are not replayed here.
        savedInstance = false;
    }


    /**
     * Repeats the onResume work on demand: it calls Fragment.onResume directly, runs the
     * presenter's resume step and clears savedInstance. Several handlers below call it to refresh
     * the screen after a dialog action or result.
     */
    @Override
    public void doaction() {
        super.onResume();

        // Check if presenter not null then run resume method
        if(getPresenter() != null) {
            getPresenter().resume();
        }
        savedInstance = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        if(getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(getPresenter() != null) {
            getPresenter().stop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if(getPresenter() != null) {
            getPresenter().destroy();
        }

        // The bindings are released after the presenter is destroyed. This is skipped when no
        // subclass set unbinder.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of activities started with startActivityForResult(Class, int) arrive here and
        // reach the presenter after the framework has handled them.
        super.onActivityResult(requestCode, resultCode, data);

        if (getPresenter() != null) {
            getPresenter().activityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Answers to requestPermission come back here, and the presenter receives the same request
        // code so it can match them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(getPresenter() != null) {
            getPresenter().requestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void requestPermission(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void startActivity(@NonNull Class<?> cls) {
        // Goes through getIntent, so the target is started with the activity captured in onCreate
        // as its context.
        startActivity(getIntent(cls));
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        // Returns the field as it is, which is null until onCreate has run;
        // doViewTripEndedForRider and doShowEndingReceipt check for that case.
        if (sharedPreferences != null) {
            return sharedPreferences;
        } else {
            return null;
        }
    }

    @Override
    public Intent getIntent(@NonNull Class<?> d) {
        // Builds an explicit intent for class d, using the activity captured in onCreate as the
        // context.
        return new Intent(activity, d);
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(getIntent(cls), requestCode);
    }

    @Override
    public void finishActivity() {
        // Does nothing when no activity was captured.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void finishActivity(int resultCode) {
        if (activity == null){
            return;
        }

        // An activity embedded in a parent activity has its result delivered through the parent,
        // so the result is set there instead of on the child.
        if(activity.getParent() == null) {
            activity.setResult(resultCode);
        } else {
            activity.getParent().setResult(resultCode);
        }

        activity.finish();
    }

    @Override
    public void finishActivity(int resultCode, @NonNull Intent data) {
        if (activity == null){
            return;
        }
        if(activity.getParent() == null) {
            activity.setResult(resultCode, data);
        } else {
            activity.getParent().setResult(resultCode, data);
        }

        activity.finish();
    }

    @Override
    public void showMessage(final int messageResourceId) {
        if (activity != null) {
            try {
                // Toast
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && toast != null && toast.getView().isShown()) {
                    // The timer posts to the looper of the thread that created it. Each message
                    // that arrives in the 3 s window starts its own timer, and each timer shows
                    // its own message when it ends.
                    new CountDownTimer(3000, 1000)
                    {
                        public void onTick(long millisUntilFinished) {}
                        public void onFinish() {
                            toast.cancel();
                            toast = Toast.makeText(activity.getApplicationContext(), activity.getString(messageResourceId), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }.start();
                } else {
                    toast = Toast.makeText(activity.getApplicationContext(), activity.getString(messageResourceId), Toast.LENGTH_LONG);
                    toast.show();
                }

            } catch (Exception e) {
                // Any exception while the toast is built or shown is printed, and the message is
                // dropped without reaching the caller.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showMessage(String messageString) {
        // Connection failures are recognised by their text. A message that contains "no internet
        // connection" in any letter case, or that exactly equals one of the two fixed phrases
        // (matches() must match the whole string), becomes the localised check-internet message.
        // For example, "No Internet Connection!" is replaced, but "Connection weak, try again
        // later." with a trailing dot is shown as it is.
        if (messageString != null && (
                messageString.toLowerCase().contains("no internet connection") ||
                        messageString.matches("Error in connection, try again later") ||
                        messageString.matches("Connection weak, try again later")
        )) {
            showMessage(R.string.check_internet_Connection);
            return;
        }

        // From here on the toast is handled as in showMessage(int), using the text as given.
        if (activity != null) {
            try{
                // Toast
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && toast != null && toast.getView().isShown()) {
                    new CountDownTimer(3000, 1000)
                    {
                        public void onTick(long millisUntilFinished) {}
                        public void onFinish() {
                            toast.cancel();
                            toast = Toast.makeText(activity.getApplicationContext(), messageString, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }.start();
                } else {
                    toast = Toast.makeText(activity.getApplicationContext(), messageString, Toast.LENGTH_LONG);
                    toast.show();
                }

            }
            catch (Exception e){

                e.printStackTrace();
            }
        }


    }

    @Override
    public BaseFragmentCallback getBaseFragmentCallback() {
        // Helpers receive the shared callback object defined near the end of this class, so their
        // button actions reach this fragment's presenter.
        return baseFragmentCallback;
    }

    /**
     * Each subclass returns its presenter. The lifecycle forwarding above checks for null, but the
     * notification handlers and both callback objects call it directly and expect a presenter.
     */
    public abstract IPresenter getPresenter();

    /**
     * An empty hook for subclasses to override; Fragment has no such callback of its own.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    }


    @Override
    public void dismissDialog() {
        // Closes only the compact join-requests dialog. The many-requests dialog and the other
        // notification dialogs stay open.
        if (joinRequestsHelper != null) joinRequestsHelper.dismissDialog();
    }

    @Override
    public void handleError(int messageId) {
        // Shows the message and then finishes the whole host activity. Nothing happens when no
        // activity was captured.
        if (activity == null) {
            return;
        }

        showMessage(messageId);
        finishActivity();
    }

    //region Profile presenter callbacks
    @Override
    public void handleTrustRequest(final UserResponseModel userModel) {

        // The sound plays before the activity check below, and getActivity() is passed to it as it
        // is.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if (getActivity() == null) {
            return;
        }
        // This dialog is a local variable, not notificationDialog, so other notification dialogs
        // neither dismiss it nor get dismissed by it.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_trust_requested);


        // The stored language sets the layout direction: "ar" gives right to left, "en" left to
        // right, and any other value, including none, keeps the theme's default. The same rule is
        // used by every dialog in this class.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            setDialogDirection(dialog,View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE,"").matches("en")) {
            setDialogDirection(dialog,View.LAYOUT_DIRECTION_LTR);
        }

        TextView trustMsg = (TextView) dialog.findViewById(R.id.dialog_trust_msg);
        ImageView avatar = (ImageView) dialog.findViewById(R.id.dialogTrustRequested_avatarIm);

        Glide.with(this).load(userModel.fb_image).into(avatar);

        // Only a gender of exactly "1" selects the masculine body text; every other value selects
        // the feminine one.
        if (userModel.gender.matches("1")) {
            trustMsg.setText(userModel.fullname + " " + getActivity().getString(R.string.trust_request_body));
        } else {
            trustMsg.setText(userModel.fullname + " " + getActivity().getString(R.string.trust_request_body_female));
        }

        dialog.findViewById(R.id.dialog_trust_no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Declining asks the presenter to cancel the notification whose id was stored
                // under NOTIFICATION_CLICKED. A stored 0 means there is none and skips the call.
                int notification_id=Paper.book().read("NOTIFICATION_CLICKED",0);
                if (notification_id!=0){
                    getPresenter().CancelNotiofication(notification_id);
                }
            }
        });

        dialog.findViewById(R.id.dialog_trust_yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int notification_id=Paper.book().read("NOTIFICATION_CLICKED",0);
                // Accepting sends the user's id to the presenter's trustUser request.
                getPresenter().trustUser(userModel.id);
            }
        });

        // Once state is saved the dialog is never shown; the missed notification is added to
        // notification_counter instead. For example, a counter of 2 becomes 3. The other dialog
        // methods follow the same pattern.
        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }
        // Wraps the dialog in a DialogFragment on the activity's framework fragment manager, with
        // an empty tag.
        SampleDialogFragment.newInstance(dialog).show(getActivity().getFragmentManager(), "");
    }

    @Override
    public void trustSuccess() {
        // After a successful trust, re-runs the presenter's resume step and clears savedInstance
        // through doaction.
        doaction();
    }

    /**
     * The rider's confirmation that the trip started was taken. The rider's trip screen goes on
     * from here; other screens have nothing to update.
     */
    @Override
    public void confirmedSuccess() {
    }

    @Override
    public void joinSuccess() {
        showMessage(R.string.join_request_sent);
    }

    //endregion

    @Override
    public void manageNotification(int id, String str) {
        if (id == -1) {
            return;
        }

        // Read before the branch so the ignored branch can write the same value back.
        int notification_counter = sharedPreferences.getInt("notification_counter", 0);

        // Notifications are ignored on the splash screen, and a friend_registered one while a dialog is showing
        if (!((this instanceof SplashFragment) || (str.matches("friend_registered") && (notificationDialog != null && notificationDialog.isShowing())))) {

            // Clears the pending join-request id and notification type before the dispatch. An
            // empty type then returns at once with nothing else done.
            sharedPreferences.edit()
                    .putInt("JOIN_REQUEST_ID", -1)
                    .putString("notification_type", null)
                    .apply();

            if (str.matches("")) {
                return;
            }

            //dismiss notification dialog if there is one
            if ((notificationDialog != null) && notificationDialog.isShowing()) {
                notificationDialog.dismiss();
            }

            // check if user open dialog or open app
            boolean isClicked = sharedPreferences.getBoolean(Constants.NOTIFICATION_MSG_CLICKED, false);

            // notificationClicked gates the sound in most handlers, which play it only when the
            // counter is exactly 0. A tapped notification sets it to 1 and the handlers stay
            // silent. An untapped one takes one off a positive count and never goes below 0, so
            // the sound plays again; a tap in the notifications centre adds 2 before this, which
            // leaves 1 for the row callback to take.
            if (isClicked) {
                notificationClicked = 1;
            } else if (notificationClicked > 0) {
                notificationClicked--;
            }
            // The clicked flag is reset right away, so it applies to this one notification only.
            sharedPreferences.edit().putBoolean(Constants.NOTIFICATION_MSG_CLICKED, false).apply();
            // j stays -1 for any type that is not listed below, and the second switch then does
            // nothing.
            int j = -1;

            // Maps each type string to a case number. For example, "trip_started" gives 4, which
            // passes the id to the presenter's trip-started request.
            switch (str) {
                case "join_request":
                    j = 0;
                    break;
                case "request_accepted":
                    j = 1;
                    break;
                case "request_rejected":
                    j = 2;
                    break;
                case "time_to_start":
                    j = 3;
                    break;
                case "trip_started":
                    j = 4;
                    break;
                case "user_trip_started":
                    j = 5;
                    break;
                case "user_trip_confirmed":
                    j = 6;
                    break;
                case "user_trip_ready":
                    j = 7;
                    break;
                case "driver_end_rider":
                    j = 8;
                    break;
                case "rider_end_driver":
                    j = 9;
                    break;
                case "request_trust":
                    j = 10;
                    break;
                case "driver_cancel_rider":
                    j = 11;
                    break;
                case "rider_cancel_driver":
                    j = 12;
                    break;
                case "ride_found":
                    j = 13;
                    break;
                case "chat_delivered":
                    j = 14;
                    break;
                case "friend_registered":
                    j = 15;
                    break;
                case "trip_suspended":
                    j = 16;
                    break;

            }

            // Most cases only pass the id to a presenter request. Cases 6, 7, 11, 12 and 14 also
            // play the sound here when the notification was not tapped.
            switch (j) {
                case 0:
                    getPresenter().getJoinRequest(id);
                    break;
                case 1:
                    // Accepted and rejected requests use the same lookup, told apart by the
                    // boolean.
                    getPresenter().getRideByJoinRequest(id, true);
                    break;
                case 2:
                    getPresenter().getRideByJoinRequest(id, false);
                    break;
                case 3:
                    getPresenter().timeToStartTrip(id);
                    break;
                case 4:
                    getPresenter().getTripStartedNotification(id);
                    break;
                case 5:
                    getPresenter().getConfirmTripStartNotification(id);
                    break;
                case 6:

                    if (notificationClicked == 0) {
                        MyFirebaseMessagingService.playNotificationSound(getActivity());
                    }
                    // checkRiderAsStarted is an empty hook in this class, so unless a subclass
                    // overrides it, this case only plays the sound.
                    checkRiderAsStarted(id);
                    break;

                case 7:
                    // The rider name comes from preferences, not from the id. Without a stored
                    // name, only the sound plays.
                    String name = sharedPreferences.getString("rider_name", null);

                    if (notificationClicked == 0) {
                        MyFirebaseMessagingService.playNotificationSound(getActivity());
                    }

                    if (name != null) {
                        showMessage(name + " " + getString(R.string.rider_is_ready));
                        handleRiderIsReady(name);
                    }
                    break;

                case 8:
                    getPresenter().getEndedRide(id);
                    break;
                case 9:
                    // A stored rider id of 0 counts as missing, and the case then does nothing.
                    int rider_id = sharedPreferences.getInt("rider_id", 0);
                    if (rider_id != 0) {
                        getPresenter().getEndedRiderForDriver(id, rider_id);
                    }
                    break;
                case 10:
                    // Trust requests here and friend registrations in case 15 both fetch the user
                    // and pass the type string along with the id; the two calls differ only in
                    // that string.
                    getPresenter().getUserById(id, str);
                    break;
                case 11:
                    if (notificationClicked == 0) {
                        MyFirebaseMessagingService.playNotificationSound(getActivity());
                    }

                    // Asks the presenter for the cancelled trip, then clears the stored rider_trip
                    // right away through handleRiderCanceledTrip.
                    getPresenter().showDriverCancelledTrip(id);
                    handleRiderCanceledTrip();
                    break;

                case 12:
                    if (notificationClicked == 0) {
                        MyFirebaseMessagingService.playNotificationSound(getActivity());
                    }

                    String riderName = sharedPreferences.getString("rider_name", null);
                    if (riderName != null) {
                        showMessage(riderName + " " + getString(R.string.canceled_trip_notification));
                        handleRiderCanceledHisTrip(riderName);
                    }
                    break;
                case 13:
                    getPresenter().getRideForOfferedNotification(id); //id = rideId
                    break;
                case 14:
                    // bring the stored data of the message; if chat page is opened then don't open dialog
                    boolean isBackRequested = Paper.book().read("IS_IN_CHAT_PAGE", false);

                    if (!isBackRequested) {
                        int friend_id = sharedPreferences.getInt("friend_id", 0);
                        String friend_name = sharedPreferences.getString("friend_name", null);
                        String friend_image = sharedPreferences.getString("friend_image", null);
                        String message = sharedPreferences.getString("message", null);
                        String friend_tokens = sharedPreferences.getString("friend_tokens", null);

                        // This case decides the sound from isClicked directly, not from
                        // notificationClicked.
                        if (!isClicked) {
                            MyFirebaseMessagingService.playNotificationSound(getActivity());
                        }
                        viewMessageDelivered(friend_id, friend_name, friend_image, message, friend_tokens, isClicked);
                    }
                    break;
                case 15:
                    getPresenter().getUserById(id, str);
                    break;
                case 16:
                    // A suspended trip plays no sound on this path.
                    handleTripSuspended(id);
                    break;
            }
        }
        else {
            // Ignored notifications also clear the pending id and type. notification_counter is
            // written back with the value read at the start.
            sharedPreferences.edit()
                    .putInt("notification_counter", notification_counter)
                    .putInt("JOIN_REQUEST_ID", -1)
                    .putString("notification_type", null)
                    .apply();
        }
    }

//region GetInvitedToRide
    @Override
    public void handleFriendRegistered(final UserResponseModel userModel) {

        // Same sound rule as the other handlers, checked before the open dialog is dismissed.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        //dismiss dialog if it's on UI
        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }
        // The stored notification id is read once, when the dialog is built, whereas the trust
        // dialog's buttons read it at click time.
        final int notificationId = Paper.book().read("NOTIFICATION_CLICKED",0);
        if (getActivity() == null) {
            return;
        }
        // Reuses the trust-request layout: the title shows the friend's name and opens their
        // profile when tapped, and the body gets the gendered registered message.
        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        notificationDialog.setContentView(R.layout.dialog_trust_requested);

        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE,"").matches("en")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_LTR);
        }

        TextView title = (TextView) notificationDialog.findViewById(R.id.dialog_trust_title);
        TextView friendRequestedMsg = (TextView) notificationDialog.findViewById(R.id.dialog_trust_msg);
        ImageView avatar = (ImageView) notificationDialog.findViewById(R.id.dialogTrustRequested_avatarIm);

        Glide.with(getActivity()).load(userModel.fb_image).into(avatar);

        // As in handleTrustRequest, only a gender of exactly "1" picks the masculine text.
        if (userModel.gender.matches("1")) {
            friendRequestedMsg.setText(getText(R.string.your_friend) + " " + userModel.fullname + " " + getString(R.string.friend_registered_msg));
        } else {
            friendRequestedMsg.setText(getText(R.string.your_friend) + " " + userModel.fullname + " " + getString(R.string.friend_registered_msg_female));
        }
        title.setText(userModel.fullname);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("userId", userModel.id);
                getActivity().startActivity(intent);
            }
        });
        notificationDialog.findViewById(R.id.dialog_trust_no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationDialog.dismiss();
                if (notificationId != 0){
                    getPresenter().CancelNotiofication(notificationId);
                }
            }

        });

        notificationDialog.findViewById(R.id.dialog_trust_yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationDialog.dismiss();
                // Yes sends the new friend's id to trustUser, the same request the trust dialog
                // uses.
                getPresenter().trustUser(userModel.id);
            }
        });

        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }
        // Shown directly, not through SampleDialogFragment as in handleTrustRequest.
        notificationDialog.show();
    }

    @Override
    public void showAcceptedRequest(GetRideData data) {

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if (getActivity() == null) {
            return;
        }
        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        // Must follow the assignment above, because changeNotificationDirection reads
        // notificationDialog.
        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.notification_accepted_request);
        // Here the saved-state check comes after the layout is set, so the dialog is fully built
        // before the method returns.
        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }

        // Building the helper is the last step, and nothing in this method calls show() on the
        // dialog. The helper also receives the presenter, which most other helpers do not.
        acceptedRequestNotificationHelper = new AcceptedRequestNotificationHelper(notificationDialog, getActivity(),
                data, getBaseFragmentCallback(), getPresenter());
    }

    @Override
    public void errorGettingRequests() {
        // Failing to load the requests only shows the no-notifications message; no dialog is
        // built.
        showMessage(R.string.no_notifications);
    }

//endregion

    //region JoinRequest

    @Override
    public void rejectedJoinRequest(int id) {

        // Both helpers are tried, since either may hold the list that was on screen; the fields
        // are not cleared when a dialog closes.
        if (joinRequestsHelper != null) {
            joinRequestsHelper.removeItem(id);
        }

        if (manyJoinRequestsHelper != null) {
            manyJoinRequestsHelper.removeItem(id);
        }
        // Refreshes the screen through doaction after the item is removed.
        doaction();
    }

    @Override
    public void acceptedJoinRequest(int id) {
        if (joinRequestsHelper != null) {
            joinRequestsHelper.removeItem(id);
        }

        if (manyJoinRequestsHelper != null) {
            manyJoinRequestsHelper.removeItem(id);
        }
        doaction();
    }

    @Override
    public void showJoinRequest(ArrayList<ReceivedJoinRequestModel> requests) {
        // requests must be non-null; its size picks the layout.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        // Up to five requests use the compact layout and six or more use the many-requests layout.
        // For example, 5 requests give JoinRequestsHelper and 6 give ManyJoinRequestsHelper.
        if (requests.size()<=5){
            if (getActivity() == null) {
                return;
            }
            notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

            changeNotificationDirection();

            notificationDialog.setContentView(R.layout.notification_join_requests);

            if (savedInstance) {
                getSharedPreferences().edit()
                        .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                        .apply();
                return;
            }
            joinRequestsHelper = new JoinRequestsHelper(notificationDialog, requests, joinRequestsFragmentCallback, getActivity());
            // Only the compact helper gets an explicit bind() call here.
            joinRequestsHelper.bind();
        }else{
            if (getActivity() == null) {
                return;
            }
            notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

            changeNotificationDirection();

            notificationDialog.setContentView(R.layout.notification_many_join_requests);

            if (savedInstance) {
                getSharedPreferences().edit()
                        .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                        .apply();
                return;
            }
            // Both helpers receive joinRequestsFragmentCallback, so accept and reject reach the
            // presenter the same way.
            manyJoinRequestsHelper = new ManyJoinRequestsHelper(notificationDialog, requests, joinRequestsFragmentCallback, getActivity());

        }
    }
//endregion

    @Override
    public void viewTripEndedForRider(final TripEndedForRiderModel tripEndedForRiderModel, @NonNull Activity context) {
        // Lets the caller supply the activity used for the sound, the preferences and the dialog,
        // instead of getActivity().
        doViewTripEndedForRider(tripEndedForRiderModel, context);
    }

    /**
     * The activity parameter hides the activity field inside this method. Sound, dialog and helper
     * use the parameter, while getActivity() only gates the sound.
     */
    public void doViewTripEndedForRider(final TripEndedForRiderModel tripEndedForRiderModel, Activity activity) {
        if (notificationClicked == 0 && getActivity() != null) {
            MyFirebaseMessagingService.playNotificationSound(activity);
        }

        // When the field is unset and an activity is given, that activity's default preferences
        // are used; this is the same store onCreate loads.
        SharedPreferences prefs = null;
        SharedPreferences.Editor editor = null;
        if (getSharedPreferences() == null && activity != null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            editor = prefs.edit();
        } else {
            prefs = getSharedPreferences();
            editor = getSharedPreferences().edit();
        }
        // The ended-trip model is stored as JSON along with the skip flag before any dialog work,
        // so it is kept even when state was saved and the dialog is not shown.
        String json = new Gson().toJson(tripEndedForRiderModel);
        editor.putString("SKIP_RATE_MODEL_RIDER_SIDE", json);
        editor.putBoolean(Constants.RATE_SKIP_RIDER_SIDE, true);
        editor.apply();

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        // The dialog is built on the activity parameter, so this path does not depend on
        // getActivity().
        notificationDialog = new Dialog(activity, R.style.CustomDialogTheme);
        if (prefs.getString(Constants.LANGUAGE, "").matches("ar")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_RTL);
        } else if (prefs.getString(Constants.LANGUAGE, "").matches("en")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_LTR);
        }
        notificationDialog.setContentView(R.layout.rider_side_trip_ended);

        // The earlier apply() has already updated the in-memory values, so prefs reads the current
        // counter here.
        if (savedInstance) {
            editor.putInt("notification_counter",
                    prefs.getInt("notification_counter", 0) + 1
            ).apply();

            return;
        }

        // As with the other helpers, nothing in this method shows the dialog.
        riderTripEndedHelper = new RiderTripEndedHelper(notificationDialog, activity, tripEndedForRiderModel, getBaseFragmentCallback());
    }


    @Override
    public void viewTripEndedForRider(final TripEndedForRiderModel tripEndedForRiderModel) {
        // Uses the fragment's current activity; this returns null once the fragment is detached.
        doViewTripEndedForRider(tripEndedForRiderModel, getActivity());
    }


    @Override
    public void showEndingReceipt(final DropOffSummaryModel model, @NonNull Activity context) {
        doShowEndingReceipt(model, context);
    }

    /**
     * The driver-side counterpart of doViewTripEndedForRider, with the same preference fallback,
     * the same order of steps and the same parameter hiding the activity field. It stores the
     * drop-off summary under the driver-side keys and uses the drop-off layout.
     */
    public void doShowEndingReceipt(final DropOffSummaryModel model, Activity activity) {

        if (notificationClicked == 0 && getActivity() != null) {
            MyFirebaseMessagingService.playNotificationSound(activity);
        }
        SharedPreferences prefs = null;
        SharedPreferences.Editor editor = null;
        if (getSharedPreferences() == null && activity != null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            editor = prefs.edit();
        } else {
            prefs = getSharedPreferences();
            editor = getSharedPreferences().edit();
        }
        // Saved before the dialog, so the summary and skip flag are stored even when state was
        // saved.
        String json = new Gson().toJson(model);
        editor.putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, json);
        editor.putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, true);
        editor.apply();

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        notificationDialog = new Dialog(activity, R.style.CustomDialogTheme);
        if (prefs.getString(Constants.LANGUAGE, "").matches("ar")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_RTL);
        } else if (prefs.getString(Constants.LANGUAGE, "").matches("en")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_LTR);
        }
        notificationDialog.setContentView(R.layout.driver_end_rider_trip);

        if (savedInstance) {
            editor.putInt("notification_counter",
                    prefs.getInt("notification_counter", 0) + 1
            ).apply();

            return;
        }

        // The helper is built with the activity parameter and the shared callback.
        dropOffRiderHelper = new DropOffRiderHelper(model, notificationDialog, activity, false, getBaseFragmentCallback(), null);
    }

    @Override
    public void showEndingReceipt(final DropOffSummaryModel model) {
        doShowEndingReceipt(model, getActivity());
    }

    @Override
    public void viewTripStarted(GetRideData data) {
        // The sound rule is checked before the activity check, as in the other handlers.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        if (getActivity() == null) {
            return;
        }

        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        // Must follow the assignment above, because the direction is applied to
        // notificationDialog.
        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.notification_trip_started);

        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }


        // Kept in startedTripNotificationHelper. Nothing in this method shows the dialog.
        startedTripNotificationHelper = new StartedTripNotificationHelper(notificationDialog, getActivity(),
                data, getBaseFragmentCallback());

    }

    @Override
    public void viewTripStarted() {
        // Calls gotoTripStarted on the helper from the last viewTimeToStartTrip call that had
        // riders, then refreshes through doaction. It relies on such a call having happened first.
        timeToStartTripHelper.gotoTripStarted();
        doaction();
    }

    @Override
    public void handleTripSuspended(int id) {
        // There is no sound and no saved-state check in this method: the dialog goes to
        // TripSuspendedHelper even after state was saved.
        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        if (getActivity() == null) {
            return;
        }

        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.report_confirmation);

        // The helper is not kept in a field. Its callback first cancels the notification stored
        // under NOTIFICATION_CLICKED, when the id is not 0, and then sends the report with the
        // trip id and reason.
        new TripSuspendedHelper(notificationDialog, getActivity(), id, new TripSuspendedCallback() {
            @Override
            public void reportSuspendedTrip(int tripId, String reason) {
                int notification_id=Paper.book().read("NOTIFICATION_CLICKED",0);
                if (notification_id!=0){
                    getPresenter().CancelNotiofication(notification_id);
                }
                getPresenter().reportSuspendedTrip(tripId, reason);
            }
        });
    }

    @Override
    public void viewDriverCancelledTrip(GetRideData data) {
        // Sound, dismiss, build and saved-state check follow the same order as viewTripStarted.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        if (getActivity() == null) {
            return;
        }

        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.notification_driver_cancelled_trip);

        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }

        // Kept in driverCancelledTripNotificationHelper; the dialog is left to the helper.
        driverCancelledTripNotificationHelper = new DriverCancelledTripNotificationHelper(notificationDialog,
                getActivity(), data, getBaseFragmentCallback());

    }

    @Override
    public void viewMessageDelivered(int friendId, String friendName, String friendImage, String message, String friendTokens, boolean isClicked) {

        if (getActivity() == null) {
            return;
        }

        // A tapped notification opens the conversation straight away, with no dialog.
        if (isClicked) {
            openConversation(friendId, friendName, friendImage, message, friendTokens);
        } else {

            // notificationDialog is set to a new dialog that is never shown, so the isShowing
            // check that follows is on that new dialog.
            notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
            if (notificationDialog.isShowing()) {
                notificationDialog.dismiss();
            }

            // After state is saved, the message is dropped without being counted, unlike the other
            // notifications.
            if (savedInstance) {
                return;
            }
            // Closes an older chat dialog that is still open, so only the newest message is on
            // screen.
            if (messageDialog != null && messageDialog.getDialog() != null && messageDialog.getDialog().isShowing())
                messageDialog.dismiss();

            messageDialog = new ConfirmationDialog(getActivity());
            // Yes cancels the stored notification, closes the dialog and opens the chat; No only
            // closes and cancels.
            messageDialog.setTitle(getString(R.string.new_message) + " " + friendName)
                    .setMessage(message)
                    .setYesButtonText(R.string.open)
                    .setNoButtonText(R.string.close)
                    .setOnNoClicked(view -> {
                        messageDialog.dismiss();

                        int notification_id=Paper.book().read("NOTIFICATION_CLICKED",0);
                        if (notification_id!=0){
                            getPresenter().CancelNotiofication(notification_id);
                        }
                    })
                    .setOnYesClicked(view -> {
                        int notification_id=Paper.book().read("NOTIFICATION_CLICKED",0);
                        if (notification_id!=0){
                            getPresenter().CancelNotiofication(notification_id);
                        }
                        messageDialog.dismiss();
                        openConversation(friendId, friendName, friendImage, message, friendTokens);
                    })
                    .show();
        }
    }

    private void openConversation(int friendId, String friendName, String friendImage, String message, String friendTokens) {
        // The message text is not passed to the chat screen; only the friend's id, name, image and
        // tokens go with the intent.
        Intent intent = new Intent(getActivity(), ChatConversationActivity.class);
        intent.putExtra("friend_id", friendId);
        intent.putExtra("friend_name", friendName);
        intent.putExtra("friend_image", friendImage);
        intent.putExtra("friend_tokens", friendTokens);
        getActivity().startActivity(intent);
    }

    @Override
    public void viewTimeToStartTrip(TimeToStartNotificationModel time) {

        // The sound plays for both branches below, before the rider list is checked.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        // An empty rider list takes a separate path: a plain info dialog is shown in place of the
        // start-time dialog, and no helper is built.
        if (time.getRiders().size() == 0) {

            if (getActivity() == null) {
                return;
            }
            final Dialog infoDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
            infoDialog.setContentView(R.layout.dialog_info_layout);
            if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
                setDialogDirection(infoDialog,View.LAYOUT_DIRECTION_RTL);
            } else if (sharedPreferences.getString(Constants.LANGUAGE,"").matches("en")) {
                setDialogDirection(infoDialog,View.LAYOUT_DIRECTION_LTR);
            }

            infoDialog.findViewById(R.id.dialog_info_done_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();

                    int notification_id=Paper.book().read("NOTIFICATION_CLICKED",0);
                    if (notification_id!=0){
                        getPresenter().CancelNotiofication(notification_id);
                    }
                }
            });
            // The info dialog is not kept in notificationDialog, so later notifications neither
            // dismiss nor replace it.
            notificationDialog = null;
            if (savedInstance) {
                getSharedPreferences().edit()
                        .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                        .apply();
                return;
            }
            // Shown as a DialogFragment, and then the screen refreshes through doaction.
            SampleDialogFragment.newInstance(infoDialog).show(getActivity().getFragmentManager(), "");
            doaction();

            return;
        }

        if ((notificationDialog != null) && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

        if (getActivity() == null) {
            return;
        }

        // With riders, the usual dismiss-and-replace pattern applies.
        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.notification_trip_start_time);

        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }
        // Kept in timeToStartTripHelper, which viewTripStarted() uses later.
        timeToStartTripHelper = new TimeToStartTripHelper(notificationDialog, getActivity(),
                time, getBaseFragmentCallback());

    }

    @Override
    public void handleDriverCanceledRider(int rideId) {
        // Plays the sound when notificationClicked is 0 and does nothing else in this class.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }
    }

    @Override
    public void handleRiderCanceledHisTrip(String riderName) {
        // Same as handleDriverCanceledRider: the sound when notificationClicked is 0, and nothing
        // else here.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }
    }

    @Override
    public void handleRiderIsReady(String riderName) {
        // Plays the sound when notificationClicked is 0; nothing else happens in this class.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }
    }

    @Override
    public void handleRiderCanceledTrip() {
        // Clears the rider's stored trip by asking the presenter to write null under rider_trip.
        getPresenter().sharedPreferencesPutString("rider_trip", null);
    }

    @Override
    public void checkRiderAsStarted(int rideId) {
    }

    private void changeNotificationDirection() {
        // Applies the language rule to notificationDialog, so it must run after that field holds
        // the new dialog.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            setDialogDirection(notificationDialog,View.LAYOUT_DIRECTION_LTR);
        }
    }

    // Sets the layout direction of the dialog's window
    private void setDialogDirection(Dialog dialog, int direction) {
        // View.setLayoutDirection exists from API 17, JELLY_BEAN_MR1; on older versions the dialog
        // keeps its default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dialog.getWindow().getDecorView().setLayoutDirection(direction);
        }
    }

    //region realTime dialog in App
    @Override
    public void viewTripConfirmRequest(GetRideData data) {
        // Same sound, dismiss, build and saved-state order as the other notification dialogs.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if ((notificationDialog != null) && notificationDialog.isShowing())
            notificationDialog.dismiss();

        if (getActivity() == null) {
            return;
        }

        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.notification_confirm_trip_request);

        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }
        // Kept in requestConfirmTripHelper; nothing in this method shows the dialog.
        requestConfirmTripHelper = new RequestConfirmTripHelper(notificationDialog, getActivity(),
                data, getBaseFragmentCallback());

    }

    @Override
    public void viewOfferedRideNotification(GetRideData data) {
        // Same sound, dismiss, build and saved-state order as the other notification dialogs.
        if (notificationClicked == 0) {
            MyFirebaseMessagingService.playNotificationSound(getActivity());
        }

        if ((notificationDialog != null) && notificationDialog.isShowing())
            notificationDialog.dismiss();

        if (getActivity() == null) {
            return;
        }

        notificationDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        changeNotificationDirection();

        notificationDialog.setContentView(R.layout.notification_offered_ride);

        if (savedInstance) {
            getSharedPreferences().edit()
                    .putInt("notification_counter", getSharedPreferences().getInt("notification_counter", 0) + 1)
                    .apply();
            return;
        }
        // This helper is not kept in a field, unlike most of the others.
        new OfferedRideNotificationHelper(notificationDialog, getActivity(),
                data, getBaseFragmentCallback());

    }

    /**
     * Shared by every helper through getBaseFragmentCallback. Each method forwards one dialog
     * action to the presenter, so each assumes getPresenter() returns a presenter when a button is
     * pressed.
     */
    public BaseFragmentCallback baseFragmentCallback = new BaseFragmentCallback() {
        @Override
        public void closeRiderTrip() {
            handleRiderCanceledTrip();
        }

        @Override
        public void keepSearch() {
            // Continues the search whose id is stored under search_id, or 0 when none is stored.
            getPresenter().keepSearch(getSharedPreferences().getInt("search_id", 0));
        }

        @Override
        public void joinRide(int rideId) {
            getPresenter().joinUsingBeforeSearch(rideId);
        }

        @Override
        public void removeNotification(int id) {
            // An id of 0 means there is no notification to cancel.
            if (id !=0 ) {
                getPresenter().CancelNotiofication(id);
            }
        }

        @Override
        public void startTrip(int rideId) {
            // IS_STARTING_RIDE is written to Paper storage before the presenter is asked to start
            // the trip.
            Paper.book().write("IS_STARTING_RIDE",true);
            getPresenter().startTrip(rideId);
        }

        @Override
        public void blockUser(int userId, int rideId) {
            getPresenter().blockUser(userId, rideId);
        }

        @Override
        public void reportUser(int userId, int rideId) {
            getPresenter().reportUser(userId, rideId);
        }

        @Override
        public void rateCar(int rideId, int tripId, int rateValue, String rateComment) {
            getPresenter().rateCar(rideId, tripId, rateValue, rateComment);
        }

        @Override
        public void rateUser(int rideId, int rateValue, String rateComment) {
            getPresenter().rateUser(rideId, rateValue, rateComment);

        }

        @Override
        public void doReferral(String code) {
            getPresenter().doReferral(code);
        }

        @Override
        public void callUser(String phone) {
            getPresenter().callUser(phone);
        }

        @Override
        public void riderConfirmStarted(int tripId) {
            getPresenter().confirmRiderStarted(tripId);
        }

        @Override
        public void setRiderReady(int tripId) {
            getPresenter().setRiderReady(tripId);
        }

        @Override
        public void riderCancelTrip(int tripId) {
            // The cancel reason from this path is always empty.
            getPresenter().riderCancelTrip(tripId, "");
        }

        @Override
        public void cancelTrip(int rideId, String reason, String passengerName) {
            if (ridesToCancel == null) {
                ridesToCancel = new ArrayList<>();
            }
            // The ride is recorded before the request is sent, so the list also holds rides whose
            // cancel request later fails.
            ridesToCancel.add(rideId);

            getPresenter().cancelTrip(rideId, reason, passengerName);
        }
    };


    /**
     * Handed to both join-request helpers. Accept and reject pass the item position along with the
     * request id, and the presenter's answers come back to acceptedJoinRequest and
     * rejectedJoinRequest, which remove the request by id.
     */
    public JoinRequestsFragmentCallback joinRequestsFragmentCallback = new JoinRequestsFragmentCallback() {
        @Override
        public void acceptJoinRequest(int joinRequestId, int itemPosition) {
            getPresenter().acceptJoinRequest(joinRequestId, itemPosition);
        }

        @Override
        public void rejectJoinRequest(int joinRequestId, int itemPosition) {
            getPresenter().rejectJoinRequest(joinRequestId, itemPosition);
        }

        @Override
        public void dismissDialog() {
            getPresenter().dismissDialog();
        }

        @Override
        public void callUser(String phoneNumber) {
            getPresenter().callUser(phoneNumber);
        }
    };



    //endregion

    @Override
    public void showProgress() {
        // Does nothing while the fragment is detached. Otherwise the dialog is created once with
        // empty text and reused, and is always made non-cancelable before it is shown.
        if(getActivity()!=null){
            if (progressDialogNew==null){
                progressDialogNew = new ProgressDialogNew(getActivity(), getActivity().getApplicationContext(), "", R.style.NewDialog);
                if (progressDialogNew != null) {
                    progressDialogNew.setCancelable(false);
                    progressDialogNew.show();
                }
            }else{
                progressDialogNew.setCancelable(false);
                progressDialogNew.show();
            }

        }
    }

    @Override
    public void hideProgress() {
        // Dismiss errors are logged, not thrown, and the dialog object is kept for reuse.
        if (progressDialogNew != null) {
            try {
                progressDialogNew.dismiss();
            } catch (Exception e) {
                Log.e("baseFragment", e.getMessage().toString());
            }
        }
    }

    public void showProgressDialog(String message, String hint) {
        // The text is chosen only when the dialog is first created. For example, if showProgress
        // already made it, its empty text stays and the message and hint are not used.
        if (progressDialogNew == null) {
            // Show the hint if there is one, otherwise the message
            if (!hint.isEmpty()) {
                progressDialogNew = new ProgressDialogNew(getActivity(), getActivity().getApplicationContext(), hint, R.style.NewDialog);
            } else {
                progressDialogNew = new ProgressDialogNew(getActivity(), getActivity().getApplicationContext(), message, R.style.NewDialog);
            }
            if (progressDialogNew != null) {
                progressDialogNew.setCancelable(false);
                progressDialogNew.show();
            }
        } else {
            progressDialogNew.setCancelable(false);
            progressDialogNew.show();
        }
    }


    public void hideProgressDialog() {
        // Unlike hideProgress, this skips the dismiss when the dialog is not showing, the fragment
        // is detached or the host activity is finishing.
        if (progressDialogNew != null && progressDialogNew.isShowing() && getActivity()!=null && !getActivity().isFinishing()) {
            progressDialogNew.dismiss();
        }
    }
}
