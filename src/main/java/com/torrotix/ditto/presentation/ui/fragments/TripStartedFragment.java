/*
 * Runs the driver's screen for a trip that is under way. It shows a map, the current stop's name,
 * address, time and distance, and a collapsible list of riders whose start and end actions go to a
 * presenter. Trip data first comes from the model passed to newInstance. onCreate replaces it with
 * one rebuilt from JSON stored under "driver_trip", and that JSON (tempModel) is written again
 * each time a rider is started or removed. Location setup is a chain: the map callback checks
 * permissions, checkGPS builds and connects a GoogleApiClient, onConnected calls checkGPS again,
 * and a passed settings check hands the map to the presenter. The pause flag and the walkthrough
 * flags are kept in the Paper key-value store.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.Manifest;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.TripStartedPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ITripStartedPresenter;
import com.torrotix.ditto.presentation.ui.adapters.TripStartedAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.TripStartedRidersCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ITripStartedFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.ModelParser;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Implements the view contract the presenter calls back into (setAddress, setTime, setDistance,
 * removeRider, checkRiderAsStarted), plus the map-ready and Play services connection callbacks, so
 * this one object receives every step of the location chain.
 */
public class TripStartedFragment extends BaseFragment
        implements ITripStartedFragment,
        OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {
    /**
     * Built lazily in onCreateView and only when null, so a rebuilt view keeps the same presenter.
     */
    public ITripStartedPresenter presenter;
    @BindView(R.id.trip_started_location_name_large)
    public TextView largeName;
    @BindView(R.id.trip_started_location_address_large)
    public TextView largeAddress;

    @BindView(R.id.trip_started_recycler_view)
    public RecyclerView ridersRecyclerView;
    @BindView(R.id.trip_started_location_name_small)
    public TextView smallName;
    @BindView(R.id.trip_started_location_address_small)
    public TextView smallAddress;
    @BindView(R.id.trip_started_mapView)
    public MapView mapView;

    @BindView(R.id.trip_started_distance)
    public TextView distance;
    @BindView(R.id.trip_started_time)
    public TextView time;
    /**
     * Its rider list is changed in place by removeRider and checkRiderAsStarted, and the adapter
     * is given that same list, so notifyDataSetChanged is enough to show the changes.
     */
    public TimeToStartNotificationModel model;
    /**
     * Stored form of the trip, null when nothing is saved under "driver_trip". Indexes found in
     * model's rider list are used on this list as well, so both lists must keep the same order.
     */
    public GetRideData tempModel;
    public GoogleMap mobileMap;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the location permission
     * request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 102;
    @BindView(R.id.end_trip_btn)
    public Button end_trip_btn;
    @BindView(R.id.riders_view)
    public LinearLayout ridersView;
    @BindView(R.id.collapse_riders_btn)
    public RelativeLayout collapseRidersBtn;
    @BindView(R.id.expand_riders_btn)
    public RelativeLayout expandRidersBtn;

    @BindView(R.id.trip_started_empty_riders)
    public TextView emptyRiderstxt;

    /**
     * Passed to startResolutionForResult; the answer to the settings dialog is delivered to the
     * host activity, not to this fragment.
     */
    public static final int REQUEST_CHECK_SETTINGS = 105;
    public GoogleApiClient mGoogleApiClient;
    public LocationRequest mLocationRequest;
    /**
     * True while a permission request is pending, so checkIfLocationhavePermission does not ask a
     * second time.
     */
    public Boolean checking = false;
    /**
     * Holds "name, address" as combined in setAddress.
     */
    public String address;
    @BindView(R.id.paused_layout)
    public LinearLayout pausedLayout;

    @BindView(R.id.pause_trip_btn)
    public Button pause_trip_btn;

    public ShowcaseView showcaseView;

    public TripStartedAdapter ridersAdapter;
    /**
     * Receives the start and end actions from the riders list and forwards them to the presenter
     * together with this ride's id.
     */
    public TripStartedRidersCallback ridersCallback = new TripStartedRidersCallback() {
        @Override
        public void startRiderTrip(int riderID) {

            presenter.startRiderTrip(model.getId(), riderID);
        }

        @Override
        public void endRiderTrip(int riderId) {
            // Only ids present in the current list are forwarded, so an unknown id does nothing.
            // The loop has no break, so a repeated id would reach the presenter once per matching
            // entry.
            for (int i = 0; i < model.getRiders().size(); i++) {
                if (model.getRiders().get(i).getId() == riderId) {
                    presenter.endRiderTrip(model.getId(), riderId);
                }
            }
        }
    };

    /**
     * The model is kept in a field, not in the arguments bundle, so it lives only as long as this
     * instance; onCreate may replace it with the stored trip.
     */
    public static TripStartedFragment newInstance(final TimeToStartNotificationModel model) {
        TripStartedFragment tripStartedFragment = new TripStartedFragment();
        Bundle fragmentArguments = new Bundle();
        tripStartedFragment.setModel(model);
        return tripStartedFragment;
    }

    private void setModel(TimeToStartNotificationModel model) {
        this.model = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_trip_started, container, false);
        ButterKnife.bind(this, view);

        // A presenter that already exists is kept, so tracking state is not reset when the view is
        // inflated again.
        if (presenter == null) {
            presenter = new TripStartedPresenter(this, savedInstanceState, this.model);
        }
        // A freshly inflated view is not yet attached, so isShown is false here and the map is
        // created and requested each time the view is built. onMapReady is where the location
        // chain starts.
        if (!mapView.isShown()) {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
        }
        // A null rider list is replaced with an empty one so that the size checks, the adapter and
        // removeRider can work on it without null checks.
        if (model.getRiders() == null) {
            model.setRiders(new ArrayList<>());
        }

        if (model.getRiders().isEmpty()) {
            emptyRiderstxt.setVisibility(View.VISIBLE);
        }

        ridersRecyclerView.setNestedScrollingEnabled(true);
        if (ridersAdapter == null) {
            // Built once and handed the model's own list, so later in-place removals and started
            // flags reach the adapter without a new list being passed.
            ridersAdapter = new TripStartedAdapter(model.getRiders(), getActivity(), ridersCallback, this);
            ridersRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Gaining focus shows the riders again; losing focus does nothing.
                    if (b) {
                        ridersAdapter.show();

                    }
                }
            });
            // Show the riders once after the first layout pass
            ridersRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    ridersAdapter.show();
                    ridersRecyclerView.removeOnLayoutChangeListener(this);
                }
            });

        }
        ridersRecyclerView.setAdapter(ridersAdapter);
        // A layout manager is set only if none is present, so inflating the view again does not
        // replace it.
        if (ridersRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            ridersRecyclerView.setLayoutManager(linearLayoutManager);
        }


        // The button label follows the stored pause flag, which defaults to false, so a trip with
        // no saved flag shows "pause".
        if (!Paper.book().read("IS_PAUSED_TRACKING", false)) {
            pause_trip_btn.setText(R.string.pause_trip);
        } else {
            pause_trip_btn.setText(R.string.resume_trip);
        }
        if(model.getRiders().size()==0){
            expandRidersBtn.setVisibility(View.INVISIBLE);
            collapseRidersBtn.setVisibility(View.INVISIBLE);
            ridersView.setVisibility(View.INVISIBLE);
        }
        // Opens the panel in its expanded state, with the expand button gone and the riders view
        // visible.
        expandRiders();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) expandRiders();
    }

    /**
     * Builds the request only when the client is connected and both permissions are granted.
     * Otherwise it calls connect and leaves mLocationRequest as it was, null on the first pass,
     * which checkGPS uses to stop. Because of short-circuiting, the permission check and any
     * request it starts happen only once the client is connected.
     */
    private void createLocationRequest() {
        if (mGoogleApiClient.isConnected() && checkIfLocationhavePermission()) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(1000);
            mLocationRequest.setFastestInterval(2000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }    else {

            mGoogleApiClient.connect();
        }


    }

    /**
     * The first call only builds and connects the client; onConnected then calls this again and
     * takes the settings branch. There, SUCCESS leads to doStart, RESOLUTION_REQUIRED opens the
     * system settings dialog through the activity, and SETTINGS_CHANGE_UNAVAILABLE does nothing.
     */
    public void checkGPS() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        } else {
            createLocationRequest();
            // No request yet means the client is not connected or permission is still pending;
            // onConnected or onRequestPermissionsResult will call checkGPS again.
            if (mLocationRequest == null) return;

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);
            // Only location settings are checked; Bluetooth low energy is not required.
            builder.setNeedBle(false);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    result.getLocationSettingsStates();
                    switch (status.getStatusCode()) {

                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            doStart();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                status.startResolutionForResult(
                                        getActivity(),
                                        REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            break;
                    }
                }
            });
        }
    }

    /**
     * Hands the map to the presenter only once it has arrived. If the settings check finishes
     * first nothing happens here, but onMapReady runs checkGPS again and reaches this point with
     * the map set.
     */
    public void doStart() {
        if (mobileMap != null) {
            presenter.onMapReady(mobileMap);
        }

    }

    /**
     * Sets the END_ALL_RIDE flag, then ends only the first rider through the same path as the
     * list's end action. With no riders it finishes the host activity, provided the fragment is
     * still attached.
     */
    @Override
    public void endTrip() {
        Paper.book().write("END_ALL_RIDE", true);
        if (model.getRiders().size() > 0) {
            ridersCallback.endRiderTrip(model.getRiders().get(0).getId());


        } else if (model.getRiders().size() == 0 && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * One handler serves four buttons; ButterKnife binds them by id in onCreateView.
     */
    @OnClick({R.id.float_btn_1, R.id.float_btn_2, R.id.end_trip_btn, R.id.pause_trip_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.float_btn_1:
                presenter.googleEarth();
                break;
            case R.id.float_btn_2:
                presenter.setMyLocation();
                break;
            case R.id.end_trip_btn:
                // The trip ends only when Yes is chosen; both Yes and No close the dialog.
                ConfirmationDialog endTripDialog = new ConfirmationDialog(getActivity());
                endTripDialog.setTitle(R.string.confirmation)
                        .setMessage(R.string.end_all_trip_confirmation_popup)
                        .setOnYesClicked(v -> {
                            endTrip();
                            endTripDialog.dismiss();
                        })
                        .setOnNoClicked(v -> endTripDialog.dismiss())
                        .show();

                break;
            case R.id.pause_trip_btn:
                // The label and overlay follow the stored flag as read right after the presenter
                // call, not a local toggle. They therefore show whatever value the presenter left
                // in IS_PAUSED_TRACKING.
                presenter.pauseOrResume();
                if (Paper.book().read("IS_PAUSED_TRACKING", false)) {
                    pausedLayout.setVisibility(View.VISIBLE);
                    pause_trip_btn.setText(R.string.resume_trip);
                    presenter.onStart();
                } else {
                    pausedLayout.setVisibility(View.GONE);
                    pause_trip_btn.setText(R.string.pause_trip);
                }
                break;

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check so that doStart can use it once the
        // settings check succeeds.
        this.mobileMap = googleMap;
        // Without permission, the check itself starts a request, and onRequestPermissionsResult
        // resumes the chain through checkGPS.
        if (checkIfLocationhavePermission()) {
            checkGPS();
        }
        mapView.onResume();
    }

    @Override
    public IPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getRideId() {
        return model.getId();
    }

    @Override
    public boolean removeRider(DropOffSummaryModel lastRider, int riderId) {
        for (int i = 0; i < model.getRiders().size(); i++) {
            if (model.getRiders().get(i).getId() == riderId) {
                model.getRiders().remove(i);
                if (tempModel != null && tempModel.getRiders() != null) {
                    // Uses model's index i, which depends on both lists having the same order.
                    tempModel.getRiders().remove(i);
                    presenter.sharedPreferencesPutString("driver_trip",
                            new Gson().toJson(tempModel, GetRideData.class));
                }
                ridersAdapter.notifyDataSetChanged();
                // Stopping after the first match also avoids going on with indexes that shifted
                // when the entry was removed.
                break;
            }
        }
        if (model.getRiders().size() == 0) {
            expandRidersBtn.setVisibility(View.INVISIBLE);
            collapseRidersBtn.setVisibility(View.INVISIBLE);
            ridersView.setVisibility(View.INVISIBLE);
            // A null lastRider, as passed from manageNotification, skips saving "last_rider" and
            // the endAllRides and onEnd calls; the panel is still hidden and true is returned.
            if (lastRider != null) {
                SharedPreferences.Editor editor = getSharedPreferences().edit();
                Gson gson = new Gson();
                String json = gson.toJson(lastRider);
                editor.putString("last_rider", json);
                editor.apply();

                presenter.endAllRides(model.getId());
                presenter.onEnd();
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.collapse_riders_btn)
    public void collapseRiders() {
        ridersView.setVisibility(View.GONE);
        expandRidersBtn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.expand_riders_btn)
    public void expandRiders() {

        expandRidersBtn.setVisibility(View.GONE);
        ridersView.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkRiderAsStarted(int riderId) {
        presenter.riderStarted(riderId);
        if (model != null && model.getRiders() != null) {
            for (int i = 0; i < model.getRiders().size(); i++) {
                if (model.getRiders().get(i).getId() == riderId) {
                    if (tempModel == null) return;
                    model.getRiders().get(i).setStarted(true);
                    tempModel.getRiders().get(i).setStarted(true);

                    presenter.sharedPreferencesPutString("driver_trip",
                            new Gson().toJson(tempModel, GetRideData.class));
                    ridersAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Returns true only when both fine and coarse location are granted and no request is pending.
     * If either is not granted, it starts one request and sets checking; while checking stays set
     * it returns false without asking again.
     */
    public boolean checkIfLocationhavePermission() {
        if (!checking) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                checking = true;
                requestForLocationPermission();


            } else {
                // Permission has already been granted
                return true;
            }
        }

        return false;

    }

    /**
     * The answer arrives in onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_LOCATION,
     * where the order of this array decides which permission index 0 stands for.
     */
    public void requestForLocationPermission() {


        try {
            this.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Only the first result is examined, which is coarse location given the order of the request
     * array. A denial clears checking without asking again. An empty result from a cancelled request leaves checking
     * set, so later checks return false without asking.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checking = false;
                    // A grant restarts the location chain; checkGPS builds the client if it does
                    // not exist yet, or goes on to the settings check.
                    checkGPS();

                } else {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        checking = false;

                    }
                }
            }

        }
    }


    @Override
    public void setAddress(double lat1, double lon1, double lat2, double lon2, String name, String address) {
        // The combined "name, address" is kept in the field, while the two text views get name and
        // address separately.
        this.address = name + ", " + address;
        this.largeName.setText(name);
        this.largeAddress.setText(address);
        Location location1 = new Location("");
        location1.setLatitude(lat1);
        location1.setLongitude(lon1);
        Location location2 = new Location("");
        location2.setLatitude(lat2);
        location2.setLongitude(lon2);

    }

    @Override
    public void setTime(String time) {
        // matches needs the whole stored value to equal "ar", so a value such as "ar-EG", or the
        // default empty string, keeps the text unchanged.
        String localLanguage = getSharedPreferences().getString(Constants.LANGUAGE, "");
        if (localLanguage.matches("ar")) {
            // Only the first "mins" is replaced, for example "12 mins" keeps "12 " followed by the
            // fixed localized word.
            time = time.replaceFirst("mins", "دقائق");
        }
        this.time.setText(time);
    }

    @Override
    public void setDistance(String distance) {
        this.distance.setText(distance);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each fragment lifecycle call forwarded to it; onStart, onPause, onStop and
        // onDestroyView below do the same.
        mapView.onResume();
        Paper.book().read("WALKTHROUGH_TRIP_STRARTED_START_RIDER", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the bound view is still present.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if checkGPS ran, so it is disconnected only when not null.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * First step of a two-step walkthrough. If the pause step has not been shown, it spotlights
     * the pause button and disables it until the spotlight's own button is pressed, which
     * re-enables it and moves on to showcaseEndRide. If the step was already shown, it goes
     * straight to the end-ride step.
     */
    public void showcasePauseRide() {
        boolean pauseTrip;
        pauseTrip = Paper.book().read("WALKTHROUGH_TRIP_STRARTED_PAUSE_RIDE", false);
        if (!pauseTrip) {
            pause_trip_btn.setClickable(false);
            Button showcaseButton = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(pause_trip_btn))
                    .replaceEndButton(showcaseButton)
                    .setContentText(getString(R.string.walkthrough_tripstarted_pause_trip))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            if (getActivity() != null) {
                                Window window = getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                // Sets a fixed status bar color while the spotlight is shown.
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }
                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                            pause_trip_btn.setClickable(true);
                            showcaseEndRide();
                        }

                    })
                    .build();
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The spotlight's button is centred in its parent.
            lps.addRule(RelativeLayout.CENTER_IN_PARENT);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            // Fade in and fade out each take 500 ms.
            showcaseView.setFadeDurations(500L, 500L);
            showcaseView.show();
            // The flag is written as soon as the spotlight is shown, not when it is closed, so the
            // step is offered only once.
            Paper.book().write("WALKTHROUGH_TRIP_STRARTED_PAUSE_RIDE", true);
        } else
            showcaseEndRide();
    }

    /**
     * Second and last step: it spotlights the end-trip button, disables it until the spotlight's
     * button is pressed, and, like the first step, writes its flag at show time.
     */
    public void showcaseEndRide() {
        boolean endRide;

        endRide = Paper.book().read("WALKTHROUGH_TRIP_STRARTED_END_RIDE", false);

        if (!endRide) {
            Button showcaseButton = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            end_trip_btn.setClickable(false);

            showcaseView = new ShowcaseView.Builder(getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(end_trip_btn))
                    .replaceEndButton(showcaseButton)
                    .setContentText(getString(R.string.walkthrough_tripstarted_end_trip))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            if (getActivity() != null) {
                                Window window = getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }
                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            if (getActivity() != null) {

                                Window window = getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                // When the spotlight closes, a second fixed status bar color is
                                // set, in place of the one applied on show.
                                window.setStatusBarColor(Color.parseColor("#EF6B00"));

                            }
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            end_trip_btn.setClickable(true);
                            showcaseView.hide();

                        }
                    })
                    .build();
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.CENTER_IN_PARENT);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500L, 500L);
            showcaseView.show();
            Paper.book().write("WALKTHROUGH_TRIP_STRARTED_END_RIDE", true);
        }
    }

    @Override
    public void manageNotification(int actualRideId, String action) {
        // matches needs the whole action to equal one of the two names. For a rider ending or
        // cancelling, the rider id is read from shared preferences (default 0) and removed without
        // a lastRider, so endAllRides is not called; the base class then handles the notification
        // in every case.
        if (action.matches("rider_end_driver") || action.matches("rider_cancel_driver")) {
            removeRider(null, getSharedPreferences().getInt("rider_id", 0));
        }
        super.manageNotification(actualRideId, action);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkGPS();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tripJson = getSharedPreferences().getString("driver_trip", null);
        if (tripJson != null) {

            Gson gson = new Gson();
            tempModel = gson.fromJson(tripJson, GetRideData.class);
            model = ModelParser.parseRideModelToTimeToStart(tempModel);
        }

    }

    private void setStartLocation() {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

}
