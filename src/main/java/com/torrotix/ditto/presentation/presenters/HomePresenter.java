/*
 * Drives the home screen. On construction it re-sends the stored push registration token if the
 * server has not yet accepted it, and it loads the notification count. On each resume it refreshes
 * the cached count, the next ride and the signed-in user. Each request goes through an injected
 * interactor paired with a callback field, which writes results to shared preferences or hands
 * them to the IHomeFragment view. Preferences are the shared store: "TOKEN" authorizes calls,
 * "USER_MODEL" holds the user JSON read by offerRide and openCurrentTrip, and
 * "notification_counter" links the count callback to resume.
 */
package com.torrotix.ditto.presentation.presenters;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.DeviceIdCallBack;
import com.torrotix.ditto.domain.callbacks.DriverCancelTripCallback;
import com.torrotix.ditto.domain.callbacks.FindNextRideCallback;
import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.callbacks.GetNotificationCountCallBack;
import com.torrotix.ditto.domain.callbacks.GetRideCallback;
import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.FindNextRideInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationCountInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByIdInteractor;
import com.torrotix.ditto.domain.interactors.SendDeviceIdInteractor;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.reguests.DeviceIdModel;
import com.torrotix.ditto.domain.models.responses.DeviceIdResponseModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;
import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IHomePresenter;
import com.torrotix.ditto.presentation.services.ContactsObserverService;
import com.torrotix.ditto.presentation.ui.activities.AddCarActivty;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.OfferRideActivity;
import com.torrotix.ditto.presentation.ui.activities.RiderTripStartedActivity;
import com.torrotix.ditto.presentation.ui.activities.TripStartedActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IHomeFragment;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.ModelParser;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<IHomeFragment> implements IHomePresenter {
    @Inject
    public GetNotificationCountInteractor getNotificationCountInteractor;
    @Inject
    public GetCurrentUserInteractor getCurrentUserInteractor;
    @Inject
    public FindNextRideInteractor findNextRideInteractor;
    @Inject
    public SendDeviceIdInteractor sendDeviceIdInteractor;
    @Inject
    public DriverCancelTripInteractor driverCancelTripInteractor;
    @Inject
    public GetRideByIdInteractor getRideByIdInteractor;

    public final String TAG = HomePresenter.class.getSimpleName();
    public int newCount;
    /**
     * Id of the cancel request being reported. It stays 0 until cancelTrip runs, and
     * driverCancelTripCallback is the only reader.
     */
    public int ride_id_in_cancel = 0;
    /**
     * Shared parser for the stored user and ride JSON in offerRide and openCurrentTrip.
     */
    public Gson gson;

    public HomePresenter(IHomeFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        // The injected interactors must be assigned before init() runs, because init() calls
        // sendDeviceIdInteractor and getNotificationCountInteractor straight away.
        getApplicationComponent().inject(this);
        gson = new Gson();
        init();
    }

    private void init() {
        // Only deviceIdCallBack sets this flag to true, and only when the server reports no error.
        // A failed or unanswered registration is therefore retried each time a presenter is built.
        if (!getSharedPreferences().getBoolean("IS_SENT_FIREBASE_ID", false)) {
            sendRegistrationToServer(getSharedPreferences().getString("FIREBASE_ID", ""));
        }

        AuthorizationRequestModel authModel = getAuthModel();

        // The result lands in getNotificationCountCallBack, which caches the total that resume()
        // reads later.
        getNotificationCountInteractor.execute(new GetNotificationCountInteractor.Params(authModel,
                getNotificationCountCallBack));
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        super.resume();
        // Shows the count cached by the last successful notification request, or 0 if none is
        // stored, before any fresh data arrives. The cast that follows requires the fragment to be
        // hosted by HomeActivity.
        int notificationCount = getSharedPreferences().getInt("notification_counter", 0);
        ((HomeActivity) getView().getActivity()).setNotificationCount(notificationCount);
        // Each resume fetches the next ride and the current user again, so changes made on other
        // screens appear when the user returns here.
        find_next_ride();
        getView().displaySkippedRates();
        getCurrentUser();
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
    }

    /**
     * Result handler for init(). It stores the server's total under "notification_counter" and
     * passes the full response to the application-wide observer. Both steps are skipped when the
     * view, its activity or the response is null.
     */
    public GetNotificationCountCallBack getNotificationCountCallBack = new GetNotificationCountCallBack() {
        @Override
        public void getNotiCountSuccess(GetCountResponse getCountResponse) {
            if (getView() != null) {
                if (getView().getActivity() != null) {
                    AppClass app = (AppClass) getView().getActivity().getApplication();
                    if (getCountResponse != null) {
                        getSharedPreferences().edit().putInt("notification_counter", getCountResponse.all).apply();
                        app.getObserver().setNotificationCount(getCountResponse);
                    }
                }
            }
        }

        @Override
        public void getNotiCountError(Throwable error) {
            Log.i(TAG, "getNotiCountError: " + error.toString());
        }
    };

    /**
     * Result handler for getNetificationCount(). Unlike the first handler it does not write the
     * count to preferences. It closes the progress dialog on either outcome and opens the
     * notification list on success.
     */
    public GetNotificationCountCallBack getNotificationCountCallBack2 = new GetNotificationCountCallBack() {
        @Override
        public void getNotiCountSuccess(GetCountResponse getCountResponse) {
            hideProgressDialog();
            if (getView() == null || getView().getActivity() == null) return;
            ((AppClass) getView().getActivity().getApplication()).getObserver().setNotificationCount(getCountResponse);
            getView().showAllNotifications();
        }

        @Override
        public void getNotiCountError(Throwable error) {
            Log.i(TAG, "getNotiCountError: " + error.toString());
            hideProgressDialog();
            if (getView() != null) showMessage(R.string.check_internet_Connection);
        }
    };

    //********************** For Find Next Ride ***********************************
    @Override
    public void find_next_ride() {
        // The request is authorized with the stored "TOKEN". editTrip, cancelTrip and
        // getCurrentUser build their models the same way.
        AuthorizationRequestModel authModel = new AuthorizationRequestModel();
        authModel.setXApiKey("YOUR_X_API_KEY");
        authModel.setToken(getSharedPreferences().getString("TOKEN", ""));

        findNextRideInteractor.execute(FindNextRideInteractor.Params.getParams(
                authModel, findNextRideCallback));
    }

    public FindNextRideCallback findNextRideCallback = new FindNextRideCallback() {
        @Override
        public void findNexteRideSucess(FindNextRideResponseModel body) {
            // The response or failure is passed to the view unchanged and nothing is cached here.
            if (getView() != null) getView().findNextRideResponcesSuccess(body);
        }

        @Override
        public void findeNextRideError(Throwable e) {
            if (getView() != null) getView().findNextRideResponcesError();
        }
    };

    private void sendRegistrationToServer(String refreshedToken) {
        // Registers the given push token with device type "android". The stored "TOKEN" is sent
        // separately from the model to authorize the call.
        DeviceIdModel deviceIdModel = new DeviceIdModel();
        deviceIdModel.token = refreshedToken;
        deviceIdModel.device = "android";
        String token = getSharedPreferences().getString("TOKEN", "");
        sendDeviceIdInteractor.execute(SendDeviceIdInteractor.Params.getParams(
                token, deviceIdModel, deviceIdCallBack));
    }

    public DeviceIdCallBack deviceIdCallBack = new DeviceIdCallBack() {
        @Override
        public void sendDeviceIdSuccess(DeviceIdResponseModel deviceIdResponseModel) {
            Log.i(TAG, "sendRegistrationToServer: " + deviceIdResponseModel.error);
            // A response with error set to true leaves the flag unset, so init() tries again on
            // the next presenter.
            if (!deviceIdResponseModel.error) {
                getSharedPreferences().edit().putBoolean("IS_SENT_FIREBASE_ID", true).apply();
            }
        }

        @Override
        public void sendDeviceIdError(Throwable e) {
            Log.i(TAG, "sendRegistrationToServer: " + e.toString());
            // Clearing the flag after a network failure keeps the retry in init() active.
            getSharedPreferences().edit().putBoolean("IS_SENT_FIREBASE_ID", false).apply();
        }
    };

    public ArrayList<String> contacts = null, names = null;

    @Override
    public void getFriends() {
        // The stored value is a flat comma-separated list of name and phone pairs. For example,
        // "Ann,111,Bob,222" splits into four items and produces two dialogs, one for each pair.
        final String unknown_friends = getSharedPreferences().getString(Constants.UNKNOWN_FRIEND, null);

        if (unknown_friends != null) {
            final String[] data = unknown_friends.split(",");
            // With fewer than two items there is no complete pair, and the stored value is left in
            // place.
            if (data.length < 2) return;
            // The value is removed before the dialogs are built, so the same prompts do not return
            // on the next call whatever the user answers.
            getSharedPreferences().edit().remove(Constants.UNKNOWN_FRIEND).apply();
            for (int i = 0; i < data.length; i += 2) {
                final String name = data[i];
                final String phone = data[i + 1];

                // Each pair gets its own dialog, so several dialogs can be open at once.
                final ConfirmationDialog dialog = new ConfirmationDialog(getView().getActivity());
                dialog.setTitle(R.string.add_to_contacts)
                        .setMessage(String.format(getString(R.string.add_new_contact_text), name))
                        .setOnNoClicked(v -> dialog.dismiss())
                        .setOnYesClicked(v -> {
                            try {
                                AppUtils.addToContacts(getView().getActivity(), name, phone);
                                showMessage(R.string.added_contact);
                            } catch (RemoteException | OperationApplicationException e) {
                                e.printStackTrace();
                                showMessage(R.string.error_add_contact);
                            }
                            dialog.dismiss();
                        })
                        .show();
            }

        }
    }

    @Override
    public void AdjustContacts() {
        // When permission is missing, this call also requests it. requestPermissionsResult calls
        // AdjustContacts again once both permissions are granted.
        if (!checkIfContactHavePermission()) return;

        if (getView() == null || getView().getActivity() == null) return;

        Log.e("ContactsService", "AdjustContacts");

        Intent contactsServices = new Intent(getView().getActivity().getApplicationContext(), ContactsObserverService.class);
        // On API 26 and above the service is started with startForegroundService, and older
        // versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getView().getActivity().startForegroundService(contactsServices);
        } else {
            getView().getActivity().startService(contactsServices);
        }
    }

    private boolean checkIfContactHavePermission() {
        int granted;
        if (getView() != null && getView().getActivity() != null) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // are granted. One denial gives 0 + -1 = -1, which falls to the request branch.
            granted = ContextCompat.checkSelfPermission(getView().getActivity(), Manifest.permission.READ_CONTACTS) + ContextCompat.checkSelfPermission(getView().getActivity(), Manifest.permission.WRITE_CONTACTS);
            if (granted == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(getView().getActivity(), Manifest.permission.READ_CONTACTS);
                String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
                // Request code 102 is the code requestPermissionsResult checks. The method returns
                // false after requesting, and also when the view or activity is missing.
                getView().requestPermission(permissions, 102);
            }
        }
        return false;
    }

    @Override
    public void getCurrentUser() {
        String user_token = getView().getSharedPreferences().getString("TOKEN", "");
        // Nothing is requested when no token is stored.
        if (!user_token.matches("")) {
            AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
            authorizationRequestModel.setToken(user_token);
            authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
            getCurrentUserInteractor
                    .execute(GetCurrentUserInteractor.Params.getParams(authorizationRequestModel,
                            getCurrentUserCallback));
        }
    }


    public GetCurrentUserCallback getCurrentUserCallback = new GetCurrentUserCallback() {
        @Override
        public void GetCurrentUserSuccess(UserModel user) {
            // All the writes below go through one editor and are applied together at the end.
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            String json = new Gson().toJson(user);
            editor.putString("USER_MODEL", json);

            // Each saved account slot is overwritten with the fresh JSON only if it holds a user
            // with the same id. A slot with nothing stored parses to null and is left alone.
            UserModel user2 = new Gson().fromJson(getSharedPreferences().getString("app_first_account", ""), UserModel.class);

            if (user2 != null && user2.id == user.id) editor.putString("app_first_account", json);

            user2 = new Gson().fromJson(getSharedPreferences().getString("app_second_account", ""), UserModel.class);

            if (user2 != null && user2.id == user.id) editor.putString("app_second_account", json);

            editor.apply();


        }

        @Override
        public void GetCurrentUserError(Throwable e) {
            // Only a message is shown, and the previously stored "USER_MODEL" stays as it was.
            showMessage(R.string.check_internet_Connection);
        }
    };

    @Override
    public void offerRide() {
        try {
            // Relies on the "USER_MODEL" JSON written by getCurrentUserCallback. A missing user,
            // or one with no cars, gets the add-car prompt instead of the offer screen.
            UserModel user = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
            if (user == null || user.cars == null || user.cars.size() <= 0) {
                showAddCarDialog();
                return;
            }

            if (getView().getActivity() != null) {
                Intent intent = new Intent(getView().getActivity(), OfferRideActivity.class);
                startActivity(intent);
            }
        } catch (Exception ex) {
            // Any exception here, including a failure to parse the stored JSON, is only printed,
            // and no screen opens.
            ex.printStackTrace();
        }
    }

    @Override
    public void editTrip(int ride_id_in_edit) {
        AuthorizationRequestModel authModel = new AuthorizationRequestModel();
        authModel.setXApiKey("YOUR_X_API_KEY");
        authModel.setToken(getSharedPreferences().getString("TOKEN", ""));

        // The result goes to getRideForEditTripCallback, which decides whether editing is allowed.
        getRideByIdInteractor.execute(GetRideByIdInteractor.Params.getParams(
                authModel, ride_id_in_edit, 1, getRideForEditTripCallback));
    }

    @Override
    public void cancelTrip(int ride_id_in_cancel, String reason, String otherReason) {
        AuthorizationRequestModel authModel = new AuthorizationRequestModel();
        authModel.setXApiKey("YOUR_X_API_KEY");
        authModel.setToken(getSharedPreferences().getString("TOKEN", ""));

        // The id is kept in a field because driverCancelTripCallback reports it on success. Each
        // request's callback stores its own id there again before reporting.
        this.ride_id_in_cancel = ride_id_in_cancel;

        if (getView() != null) {
            // driverCancelTripCallback hides this progress indicator on both success and error.
            getView().showProgress();
        }
        // The interactor keeps only the latest callback, so each request gets its own interactor.
        new DriverCancelTripInteractor(driverCancelTripInteractor.dataCall).execute(DriverCancelTripInteractor.Params.getParams(
                authModel, ride_id_in_cancel, reason, otherReason, cancelCallbackFor(ride_id_in_cancel)));
    }

    @Override
    public void openCurrentTrip(CurrentRideModel currentRideModel) {
        // A null ride and a missing activity both lead to the "not started" message.
        if (currentRideModel != null && getView().getActivity() != null) {

            UserModel user = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);

            Intent intent;

            // The signed-in user is the driver when their id matches the ride's driver id. The
            // driver screen receives a converted model as an extra, while the rider screen reads
            // the ride from the "rider_trip" preference.
            if (user != null && user.id == currentRideModel.getDriver().getId()) {
                intent = new Intent(getView().getActivity(), TripStartedActivity.class);
                intent.putExtra("model", ModelParser.parseCurrentRideModelToTimeToStart(currentRideModel));
            } else {
                intent = new Intent(getView().getActivity(), RiderTripStartedActivity.class);
                getSharedPreferences().edit().putString("rider_trip",
                        gson.toJson(currentRideModel)).apply();
            }

            startActivity(intent);

        } else {
            showMessage("This trip is not started yet!");
        }
    }

    // ************************* Getting Ride for Editing Trip *************************///

    public GetRideCallback getRideForEditTripCallback = new GetRideCallback() {
        @Override
        public void onSuccess(GetRideData data) {
            if (getView() == null) return;

            // A ride that already has riders cannot be edited. A ride with no riders is passed as
            // JSON under "edit_trip" to OfferRideActivity.
            if (data.getRiders().size() > 0) {
                showMessage(getString(R.string.edit_not_allowed));
            } else {
                Intent intent = new Intent(getView().getActivity(), OfferRideActivity.class);
                intent.putExtra("edit_trip", new Gson().toJson(data,
                        GetRideData.class));
                getView().startActivity(intent);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors without a message show nothing.
            if (e.getMessage() != null) {
                showMessage(e.getMessage());
            }
        }
    };

    //*************** Driver Cancel Trip ***************//

    private DriverCancelTripCallback cancelCallbackFor(final int rideId) {
        // Each cancel request gets its own wrapper bound to its ride id. For example, if ride 5
        // and then ride 9 are cancelled, the field holds 9, but when ride 5 completes its wrapper
        // writes 5 back before driverCancelTripCallback reads the field.
        return new DriverCancelTripCallback() {
            @Override
            public void onSuccess() {
                ride_id_in_cancel = rideId;
                driverCancelTripCallback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed on without touching the stored id.
                driverCancelTripCallback.onError(e);
            }
        };
    }

    public DriverCancelTripCallback driverCancelTripCallback = new DriverCancelTripCallback() {
        @Override
        public void onSuccess() {
            if (getView() == null) return;
            getView().hideProgress();
            // This uses the id stored for the cancel request that completed.
            getView().handleDriverCanceledRider(ride_id_in_cancel);
        }

        @Override
        public void onError(Throwable e) {
            if (getView() == null) return;
            // On failure the view removes the ride from its canceled list before the error message
            // is shown.
            getView().removeFromCanceledList();
            showMessage(e.getMessage());
            getView().hideProgress();
        }
    };

    @Override
    public void getNetificationCount() {
        // The dialog is closed in getNotificationCountCallBack2 on success or error.
        showProgressDialog("", "");
        // Uses the same auth model as init() but sends the result to
        // getNotificationCountCallBack2.
        AuthorizationRequestModel authModel = getAuthModel();
        getNotificationCountInteractor.execute(new GetNotificationCountInteractor.Params(authModel,
                getNotificationCountCallBack2));
    }

    @Override
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 102 is the request code sent by checkIfContactHavePermission.
        if (requestCode == 102) {
            // Both results, READ_CONTACTS and WRITE_CONTACTS, must be granted. AdjustContacts() checks both
            // permissions again before it starts the service.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                //Here on permission allowed.
                 AdjustContacts();
            }
        }
    }

    //Add car Dialog

    private void showAddCarDialog() {
        final Dialog dialog = new Dialog(getView().getActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.add_car_popup);

        // Layout direction is forced only for "ar" (right-to-left) and "en" (left-to-right). Any
        // other stored language keeps the window's default.
        if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        TextView add_car_msg = (TextView) dialog.findViewById(R.id.dialog_add_car_msg);
        TextView add_car_title = (TextView) dialog.findViewById(R.id.dialog_add_Car_title);
        add_car_title.setText(R.string.add_car_popup_title);
        add_car_msg.setText(getView().getActivity().getString(R.string.add_car_popup_body));

        dialog.findViewById(R.id.add_car_popup_no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.add_car_popup_yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the add-car screen opens.
                dialog.dismiss();
                Intent intent = new Intent(getView().getActivity(), AddCarActivty.class);
                intent.putExtra("CALLER", "HOME");
                startActivity(intent);
            }
        });

        // The dialog is wrapped in SampleDialogFragment and shown through the activity's fragment
        // manager instead of being shown directly.
        SampleDialogFragment.newInstance(dialog).show(getView().getActivity().getFragmentManager(), "");

    }
}
