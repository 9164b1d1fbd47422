package com.torrotix.ditto.presentation.presenters.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.LayoutDirection;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.AcceptJoinRequestCallback;
import com.torrotix.ditto.domain.callbacks.BlockUserCallback;
import com.torrotix.ditto.domain.callbacks.ConfirmTripStartedCallback;
import com.torrotix.ditto.domain.callbacks.DriverCancelTripCallback;
import com.torrotix.ditto.domain.callbacks.EndTripCallBack;
import com.torrotix.ditto.domain.callbacks.GetEndedRideCallback;
import com.torrotix.ditto.domain.callbacks.GetEndedRiderForDriverCallback;
import com.torrotix.ditto.domain.callbacks.GetFoundRideCallback;
import com.torrotix.ditto.domain.callbacks.GetJoinRequestCallback;
import com.torrotix.ditto.domain.callbacks.GetRideCallback;
import com.torrotix.ditto.domain.callbacks.GetUserProfileCallback;
import com.torrotix.ditto.domain.callbacks.JoinUsingSearchCallback;
import com.torrotix.ditto.domain.callbacks.KeepSearchCallback;
import com.torrotix.ditto.domain.callbacks.RateCarCallback;
import com.torrotix.ditto.domain.callbacks.RateUserCallback;
import com.torrotix.ditto.domain.callbacks.ReferralCallback;
import com.torrotix.ditto.domain.callbacks.RejectJoinRequestCallback;
import com.torrotix.ditto.domain.callbacks.ReportSuspendedTripCallback;
import com.torrotix.ditto.domain.callbacks.ReportUserCallback;
import com.torrotix.ditto.domain.callbacks.RiderCancelTripCallback;
import com.torrotix.ditto.domain.callbacks.SetRiderReadyCallback;
import com.torrotix.ditto.domain.callbacks.StartRiderTripCallback;
import com.torrotix.ditto.domain.callbacks.StartTripCallback;
import com.torrotix.ditto.domain.callbacks.TrustUserCallback;
import com.torrotix.ditto.domain.interactors.AcceptJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.BlockUserInteractor;
import com.torrotix.ditto.domain.interactors.ConfirmTripStartedInteractor;
import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.GetEndedRideInteractor;
import com.torrotix.ditto.domain.interactors.GetEndedRiderForDriverInteractor;
import com.torrotix.ditto.domain.interactors.GetFoundRideInteractor;
import com.torrotix.ditto.domain.interactors.GetJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByIdInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;
import com.torrotix.ditto.domain.interactors.JoinUsingSearchInteractor;
import com.torrotix.ditto.domain.interactors.KeepSearchInteractor;
import com.torrotix.ditto.domain.interactors.RateCarInteractor;
import com.torrotix.ditto.domain.interactors.RateUserInteractor;
import com.torrotix.ditto.domain.interactors.ReferralInteractor;
import com.torrotix.ditto.domain.interactors.RejectJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.RemoveNotificationInteractor;
import com.torrotix.ditto.domain.interactors.ReportSuspendedTripInteractor;
import com.torrotix.ditto.domain.interactors.ReportUserInteractor;
import com.torrotix.ditto.domain.interactors.RiderCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.SetRiderReadyInteractor;
import com.torrotix.ditto.domain.interactors.StartTripInteractor;
import com.torrotix.ditto.domain.interactors.TrustUserInteractor;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.AcceptJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.GetJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;
import com.torrotix.ditto.domain.models.responses.RejectJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.StartTripResponse.StartTripResponse;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.presentation.dagger.components.ApplicationComponent;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.RiderTripStartedActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IBaseFragment;
import com.torrotix.ditto.presentation.utils.ModelParser;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.helpers.DropOffRiderHelper;
import com.google.gson.Gson;

import io.paperdb.Paper;

/**
 * Base of every presenter. It holds the view and the saved state, gives subclasses the shared
 * helpers (preferences, strings, messages, progress, navigation) and carries out the ride, trust,
 * rating and report actions of IPresenter through the interactors of BasePresenterInjector. The
 * answers go back to the view through IBaseFragment.
 */
public abstract class BasePresenter<V extends IBaseFragment> extends BasePresenterInjector implements IPresenter {

    public static final String TAG = BasePresenter.class.getSimpleName();

    /**
     * Request code of the CALL_PHONE permission asked for by callUser.
     */
    public static final int CALL_PHONE_REQUEST_CODE = 555;

    /**
     * Null after destroy(), which is why the callbacks check getView() before using it.
     */
    private V view;
    public Bundle savedInstanceState;
    public SharedPreferences sharedPreferences;

    /**
     * Ride fetched by the last timeToStartTrip. startTrip saves it under "driver_trip" for the
     * trip screen when the start succeeds for the same ride.
     */
    public GetRideData timeToStartRide;

    /**
     * Number waiting for the CALL_PHONE permission.
     */
    public String tempPhone;

    /**
     * Fills the interactors of BasePresenterInjector. Subclasses inject their own members
     * afterwards with getApplicationComponent().inject(this).
     */
    public BasePresenter(V view, Bundle savedInstanceState) {
        this.view = view;
        this.savedInstanceState = savedInstanceState;
        getApplicationComponent().inject(this);
    }

    //region Helpers for subclasses

    public V getView() {
        return view;
    }

    public ApplicationComponent getApplicationComponent() {
        return AppClass.getApplicationComponent();
    }

    /**
     * The view's activity when there is one, otherwise the application context.
     */
    public Context getContext() {
        if (view != null && view.getActivity() != null) {
            return view.getActivity();
        }
        return getApplicationComponent().context();
    }

    /**
     * The default preferences, the same file the fragments read (TOKEN, USER_MODEL, ...).
     */
    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationComponent().context());
        }
        return sharedPreferences;
    }

    /**
     * Token from the TOKEN preference (already "Bearer ..."), with the X-Api-Key placeholder.
     */
    public AuthorizationRequestModel getAuthModel() {
        AuthorizationRequestModel authModel = new AuthorizationRequestModel("YOUR_X_API_KEY");
        authModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        return authModel;
    }

    public String getString(int resourceId) {
        return getContext().getString(resourceId);
    }

    public String getString(int resourceId, Object... formatArgs) {
        return getContext().getString(resourceId, formatArgs);
    }

    public void showMessage(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    public void showMessage(int messageResourceId) {
        if (view != null) {
            view.showMessage(messageResourceId);
        }
    }

    public void startActivity(Intent intent) {
        if (view != null) {
            view.startActivity(intent);
        }
    }

    public void finishActivity(int resultCode, Intent intent) {
        if (view != null) {
            view.finishActivity(resultCode, intent);
        }
    }

    public void finish() {
        if (view != null) {
            view.finishActivity();
        }
    }

    /**
     * Hides the progress and shows the error's message; errors without a message show nothing.
     */
    public void showError(Throwable error) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        if (error != null && error.getMessage() != null) {
            view.showMessage(error.getMessage());
        }
    }

    /**
     * For a call's answer: false when the view is gone, otherwise hides its progress first.
     */
    private boolean answered() {
        if (view == null) {
            return false;
        }
        view.hideProgress();
        return true;
    }

    /**
     * Answer of the calls whose success carries no data: a live view hides its progress and gets
     * the action, when there is one; errors are shown.
     */
    private class Done implements RateCarCallback, RateUserCallback, KeepSearchCallback, ReferralCallback,
            ReportSuspendedTripCallback, ConfirmTripStartedCallback, DriverCancelTripCallback,
            RiderCancelTripCallback, JoinUsingSearchCallback {
        private final Runnable action;

        Done(Runnable action) {
            this.action = action;
        }

        @Override
        public void onSuccess() {
            if (action != null && answered()) action.run();
        }

        @Override
        public void onError(Throwable t) {
            showError(t);
        }
    }

    /**
     * Answer of a ride lookup: a live view hides its progress and is shown the ride; errors are
     * shown.
     */
    private abstract class RideAnswer implements GetRideCallback {
        abstract void show(GetRideData ride);

        @Override
        public void onSuccess(GetRideData ride) {
            if (answered()) show(ride);
        }

        @Override
        public void onError(Throwable t) {
            showError(t);
        }
    }

    //endregion

    //region IPresenter: lifecycle and view plumbing

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void dismissDialog() {
        if (view != null) {
            view.dismissDialog();
        }
    }

    /**
     * Places the call. Without the CALL_PHONE permission it asks for it first (request code
     * CALL_PHONE_REQUEST_CODE) and keeps the number in tempPhone; requestPermissionsResult calls
     * again once it is granted.
     */
    @Override
    public void callUser(String phone) {
        if (phone == null || phone.isEmpty() || view == null || view.getActivity() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            tempPhone = phone;
            view.requestPermission(new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return;
        }
        startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phone, null)));
    }

    /**
     * The view has one progress dialog; title and message are not shown.
     */
    @Override
    public void showProgressDialog(String title, String message) {
        if (view != null) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void userVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Subclasses that override this without calling super handle CALL_PHONE_REQUEST_CODE
     * themselves.
     */
    @Override
    public void requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CALL_PHONE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callUser(tempPhone);
        }
    }

    /**
     * A null value stores null, which reads back as the default, as "rider_trip" is cleared.
     */
    @Override
    public void sharedPreferencesPutString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    @Override
    public void stop() {
    }

    @Override
    public void start() {
    }

    //endregion

    //region IPresenter: join requests (driver)

    @Override
    public void getJoinRequest(int joinRequestId) {
        getJoinRequestInteractor.execute(GetJoinRequestInteractor.Params.getParams(getAuthModel(), joinRequestId,
                new GetJoinRequestCallback() {
                    @Override
                    public void onSuccess(GetJoinRequestResponse response) {
                        if (!answered()) return;
                        getView().showJoinRequest(response.getData().getRequests());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!answered()) return;
                        getView().errorGettingRequests();
                    }
                }));
    }

    /**
     * position is the request's place in the dialog; the answer hands it back so the dialog can
     * drop that item.
     */
    @Override
    public void acceptJoinRequest(int joinRequestId, int position) {
        showProgressDialog("", "");
        acceptJoinRequestInteractor.execute(AcceptJoinRequestInteractor.Params.getParams(getAuthModel(), joinRequestId,
                position, new AcceptJoinRequestCallback() {
                    @Override
                    public void onSuccess(BaseResponse<AcceptJoinRequestResponse> response) {
                        if (!answered()) return;
                        getView().acceptedJoinRequest(response.getData().getPosition());
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    @Override
    public void rejectJoinRequest(int joinRequestId, int position) {
        showProgressDialog("", "");
        rejectJoinRequestInteractor.execute(RejectJoinRequestInteractor.Params.getParams(getAuthModel(), joinRequestId,
                position, new RejectJoinRequestCallback() {
                    @Override
                    public void onSuccess(BaseResponse<RejectJoinRequestResponse> response) {
                        if (!answered()) return;
                        getView().rejectedJoinRequest(response.getData().getPosition());
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    //endregion

    //region IPresenter: ride lookups for notifications

    /**
     * accepted is true for request_accepted (the accepted-request dialog) and false for
     * request_rejected (a message naming the driver).
     */
    @Override
    public void getRideByJoinRequest(int joinRequestId, final boolean accepted) {
        getRideByJoinRequestInteractor.execute(GetRideByJoinRequestInteractor.Params.getParams(getAuthModel(),
                joinRequestId, new RideAnswer() {
                    @Override
                    void show(GetRideData ride) {
                        if (accepted) {
                            getView().showAcceptedRequest(ride);
                        } else {
                            // Any gender other than "1" takes the female text, as in the
                            // notification lists.
                            String gender = ride.getDriver().getGender();
                            int message = gender != null && gender.matches("1")
                                    ? R.string.rejected_request_msg : R.string.rejected_request_msg_female;
                            showMessage(getString(message, ride.getDriver().getFullname()));
                        }
                    }
                }));
    }

    /**
     * ride_found: the ride offered for the saved search stored under "search_id".
     */
    @Override
    public void getRideForOfferedNotification(int rideId) {
        int searchId = getSharedPreferences().getInt("search_id", 0);
        getFoundRideInteractor.execute(GetFoundRideInteractor.Params.getParams(getAuthModel(), rideId, searchId,
                new GetFoundRideCallback() {
                    @Override
                    public void onSuccess(GetRideResponse response) {
                        if (!answered()) return;
                        getView().viewOfferedRideNotification(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    /**
     * time_to_start (driver): the ride with its riders, for the start-trip dialog.
     */
    @Override
    public void timeToStartTrip(int rideId) {
        getRideByIdInteractor.execute(GetRideByIdInteractor.Params.getParams(getAuthModel(), rideId, 1,
                new GetRideCallback() {
                    @Override
                    public void onSuccess(GetRideData ride) {
                        timeToStartRide = ride;
                        if (!answered()) return;
                        getView().viewTimeToStartTrip(ModelParser.parseRideModelToTimeToStart(ride));
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    /**
     * trip_started (rider): the driver has started the ride.
     */
    @Override
    public void getTripStartedNotification(int rideId) {
        getRideById(rideId, new RideAnswer() {
            @Override
            void show(GetRideData ride) {
                getView().viewTripStarted(ride);
            }
        });
    }

    /**
     * user_trip_started (rider): the driver asks the rider to confirm the pick-up.
     */
    @Override
    public void getConfirmTripStartNotification(int rideId) {
        getRideById(rideId, new RideAnswer() {
            @Override
            void show(GetRideData ride) {
                getView().viewTripConfirmRequest(ride);
            }
        });
    }

    /**
     * driver_cancel_rider (rider): the driver cancelled the ride.
     */
    @Override
    public void showDriverCancelledTrip(int rideId) {
        getRideById(rideId, new RideAnswer() {
            @Override
            void show(GetRideData ride) {
                getView().viewDriverCancelledTrip(ride);
            }
        });
    }

    @Override
    public void getDriverCancelledTripNotification(int rideId) {
        showDriverCancelledTrip(rideId);
    }

    /**
     * The rider-side lookups need the ride, driver and car, not the riders.
     */
    private void getRideById(int rideId, GetRideCallback callback) {
        getRideByIdInteractor.execute(GetRideByIdInteractor.Params.getParams(getAuthModel(), rideId, 0, callback));
    }

    /**
     * driver_end_rider (rider): the receipt of the ended ride.
     */
    @Override
    public void getEndedRide(int rideId) {
        getEndedRideInteractor.execute(GetEndedRideInteractor.Params.getParams(getAuthModel(), rideId,
                new GetEndedRideCallback() {
                    @Override
                    public void onSuccess(TripEndedForRiderModel tripEndedModel) {
                        if (!answered()) return;
                        getView().viewTripEndedForRider(tripEndedModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    /**
     * rider_end_driver (driver): the receipt of one rider who left the ride.
     */
    @Override
    public void getEndedRiderForDriver(int rideId, int riderId) {
        getEndedRiderForDriverInteractor.execute(GetEndedRiderForDriverInteractor.Params.getParams(getAuthModel(),
                rideId, riderId, new GetEndedRiderForDriverCallback() {
                    @Override
                    public void onSuccess(DropOffSummaryModel dropOffSummaryModel) {
                        if (!answered()) return;
                        getView().showEndingReceipt(dropOffSummaryModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    /**
     * The driver's receipt and rating dialog for a dropped-off rider (driver_end_rider_trip), kept
     * under the skip keys until it is rated.
     */
    public void showDropOffSummary(DropOffSummaryModel dropOffSummaryModel, EndTripCallBack endRiderListiner) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        Gson gson = new Gson();
        String json = gson.toJson(dropOffSummaryModel);
        // The summary is kept as JSON with the skip flag set, so it stays available after this
        // screen is gone.
        editor.putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, json);
        editor.putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, true);
        editor.apply();
        Dialog dropOffRiderDialog = new Dialog(getView().getActivity(), R.style.CustomDialogTheme);
        dropOffRiderDialog.setContentView(R.layout.driver_end_rider_trip);
        // matches() compares the whole string, so only exactly "ar" or "en" changes the layout
        // direction. Any other value keeps the default.
        if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
            dropOffRiderDialog.getWindow().getDecorView().setLayoutDirection(LayoutDirection.RTL);
        } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
            dropOffRiderDialog.getWindow().getDecorView().setLayoutDirection(LayoutDirection.LTR);
        }
        new DropOffRiderHelper(dropOffSummaryModel, dropOffRiderDialog, getView().getActivity(), true, getView().getBaseFragmentCallback(),endRiderListiner);
        hideProgressDialog();
    }

    /**
     * request_trust and friend_registered: the user behind the notification; type is the
     * notification type and picks the dialog.
     */
    @Override
    public void getUserById(int userId, final String type) {
        getUserProfileInteractor.execute(GetUserProfileInteractor.Params.getParams(getAuthModel(), userId,
                new GetUserProfileCallback() {
                    @Override
                    public void onSuccess(UserResponseModel user) {
                        if (!answered()) return;
                        if ("friend_registered".equals(type)) {
                            getView().handleFriendRegistered(user);
                        } else {
                            getView().handleTrustRequest(user);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    //endregion

    //region IPresenter: trip actions

    /**
     * Driver starts the ride from the time-to-start dialog; on success the trip screen opens
     * through the view.
     */
    @Override
    public void startTrip(final int rideId) {
        showProgressDialog("", "");
        startTripInteractor.execute(StartTripInteractor.Params.getParams(getAuthModel(), rideId,
                new StartTripCallback() {
                    @Override
                    public void onSuccess(StartTripResponse startTripResponse) {
                        // The trip screen restores its ride from "driver_trip", so a ride left there
                        // by an earlier trip is replaced with this one.
                        if (timeToStartRide != null && timeToStartRide.getRide() != null
                                && timeToStartRide.getRide().getId() == rideId) {
                            sharedPreferencesPutString("driver_trip", new Gson().toJson(timeToStartRide, GetRideData.class));
                        }
                        if (!answered()) return;
                        getView().viewTripStarted();
                    }

                    @Override
                    public void onError(Throwable err) {
                        showError(err);
                    }
                }));
    }

    /**
     * Rider is ready for the started ride; on success the rider's trip screen opens with the ride
     * stored under "rider_trip".
     */
    @Override
    public void setRiderReady(int rideId) {
        showProgressDialog("", "");
        setRiderReadyInteractor.execute(SetRiderReadyInteractor.Params.getParams(getAuthModel(), rideId,
                new SetRiderReadyCallback() {
                    @Override
                    public void onSuccess(GetRideData ride) {
                        sharedPreferencesPutString("rider_trip", new Gson().toJson(ride));
                        if (!answered()) return;
                        if (getView().getActivity() != null) {
                            startActivity(new Intent(getView().getActivity(), RiderTripStartedActivity.class));
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        showError(err);
                    }
                }));
    }

    /**
     * Rider confirms the driver picked them up.
     */
    @Override
    public void confirmRiderStarted(int rideId) {
        showProgressDialog("", "");
        confirmTripStartedInteractor.execute(ConfirmTripStartedInteractor.Params.getParams(getAuthModel(), rideId,
                new Done(() -> getView().confirmedSuccess())));
    }

    /**
     * Driver cancels a ride. repeatGroup is null for a single ride.
     */
    @Override
    public void cancelTrip(final int rideId, String repeatGroup, String reason) {
        showProgressDialog("", "");
        driverCancelTripInteractor.execute(DriverCancelTripInteractor.Params.getParams(getAuthModel(), rideId,
                repeatGroup, reason, new Done(() -> getView().handleDriverCanceledRider(rideId))));
    }

    /**
     * Rider cancels a booked ride. Callers pass the ride id first and the reason second.
     */
    @Override
    public void riderCancelTrip(int rideId, String reason) {
        showProgressDialog("", "");
        riderCancelTripInteractor.execute(RiderCancelTripInteractor.Params.getParams(getAuthModel(), rideId, reason,
                new Done(() -> getView().handleRiderCanceledTrip())));
    }

    /**
     * trip_suspended: the reason picked for a suspended ride. Callers pass the ride id first.
     */
    @Override
    public void reportSuspendedTrip(int rideId, String reason) {
        reportSuspendedTripInteractor.execute(ReportSuspendedTripInteractor.Params.getParams(getAuthModel(), rideId,
                reason, new Done(null)));
    }

    /**
     * ride_found: keep the saved search going instead of joining.
     */
    @Override
    public void keepSearch(int searchId) {
        keepSearchInteractor.execute(KeepSearchInteractor.Params.getParams(getAuthModel(), searchId,
                new Done(null)));
    }

    /**
     * ride_found: join the offered ride with the saved search stored under "search_id".
     */
    @Override
    public void joinUsingBeforeSearch(int rideId) {
        int searchId = getSharedPreferences().getInt("search_id", 0);
        showProgressDialog("", "");
        joinUsingSearchInteractor.execute(JoinUsingSearchInteractor.Params.getParams(getAuthModel(), rideId, searchId,
                new Done(() -> getView().joinSuccess())));
    }

    //endregion

    //region IPresenter: ratings, trust, block, report

    /**
     * The trip-ended dialog passes the driver id, the car id, the rating and the comment.
     */
    @Override
    public void rateCar(int userId, int carId, int rate, String comment) {
        rateCarInteractor.execute(RateCarInteractor.Params.getParams(getAuthModel(), userId, carId, rate, comment,
                new Done(null)));
    }

    @Override
    public void rateUser(int userId, int rate, String comment) {
        rateUserInteractor.execute(RateUserInteractor.Params.getParams(getAuthModel(), userId, rate, comment,
                new Done(null)));
    }

    /**
     * Answer to a trust request or a friend_registered notification.
     */
    @Override
    public void trustUser(int userId) {
        showProgressDialog("", "");
        trustUserInteractor.execute(TrustUserInteractor.Params.getParams(getAuthModel(), userId, 0,
                new TrustUserCallback() {
                    @Override
                    public void onError(Throwable err) {
                        showError(err);
                    }

                    @Override
                    public void onSuccess(int echoedPosition) {
                        if (!answered()) return;
                        showMessage(R.string.user_trusted);
                        getView().trustSuccess();
                    }
                }));
    }

    /**
     * Callers pass the user id and the ride id (or list position); the second value is only
     * echoed back.
     */
    @Override
    public void blockUser(int userId, int position) {
        showProgressDialog("", "");
        blockUserInteractor.execute(BlockUserInteractor.Params.getParams(getAuthModel(), userId, position,
                new BlockUserCallback() {
                    @Override
                    public void onSuccess(int echoedPosition) {
                        if (!answered()) return;
                        showMessage(R.string.user_blocked);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }
                }));
    }

    @Override
    public void blockRider(int userId, int rideId) {
        blockUser(userId, rideId);
    }

    /**
     * Same arguments as blockUser.
     */
    @Override
    public void reportUser(int userId, int position) {
        showProgressDialog("", "");
        reportUserInteractor.execute(ReportUserInteractor.Params.getParams(getAuthModel(), userId, position,
                new ReportUserCallback() {
                    @Override
                    public void onError(Throwable err) {
                        showError(err);
                    }

                    @Override
                    public void onSuccess(int echoedPosition) {
                        if (!answered()) return;
                        showMessage(R.string.user_reported);
                    }
                }));
    }

    @Override
    public void reportRider(int riderId, int rideId) {
        reportUser(riderId, rideId);
    }

    //endregion

    //region IPresenter: notifications and referral

    /**
     * Removes a server notification. On success the clicked-notification mark is cleared and the
     * view refreshes, which drops the clicked row from the notification lists.
     */
    @Override
    public void CancelNotiofication(int notificationId) {
        removeNotificationInteractor.execute(RemoveNotificationInteractor.Params.getParams(getAuthModel(),
                notificationId, new StartRiderTripCallback() {
                    @Override
                    public void onError(Throwable err) {
                        Log.e(TAG, "CancelNotiofication: " + err);
                    }

                    @Override
                    public void onSuccess(int removedId) {
                        int clicked = Paper.book().read("NOTIFICATION_CLICKED", 0);
                        if (clicked == removedId) {
                            Paper.book().delete("NOTIFICATION_CLICKED");
                        }
                        if (getView() == null) return;
                        getView().doaction();
                    }
                }));
    }

    /**
     * Answer of the "how did you hear about us" dialog.
     */
    @Override
    public void doReferral(String code) {
        referralInteractor.execute(ReferralInteractor.Params.getParams(getAuthModel(), code,
                new Done(null)));
    }

    //endregion
}
