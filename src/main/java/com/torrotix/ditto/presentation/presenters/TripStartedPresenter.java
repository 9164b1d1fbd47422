/*
 * Runs a driver's trip screen while the trip is underway: it draws the planned route and markers
 * on a Google Map, follows the driver's live position under the Firebase "rides" node, and closes
 * the whole trip or single riders through server interactors. The constructor fetches distance and
 * duration text, and onMapReady adds the markers, downloads the route through ReadTask then
 * ParserTask, starts LocationServiceNew, and attaches the driver listener. Ending depends on
 * isUpdated: with a stored location under 20 seconds old, the stored Paper location is sent at
 * once. Otherwise a flag is written, EventBus is registered and the service is started again, and
 * an EndTrackingEvent or EndRiderTrackingEvent later finishes the job. Most trip state passes
 * between these steps and the location service through Paper keys.
 */
package com.torrotix.ditto.presentation.presenters;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.Helpers.MapHttpConnection;
import com.torrotix.ditto.domain.callbacks.DropOffSummaryCallback;
import com.torrotix.ditto.domain.callbacks.EndTripCallBack;
import com.torrotix.ditto.domain.callbacks.SetDistanceCallback;
import com.torrotix.ditto.domain.callbacks.StartRiderTripCallback;
import com.torrotix.ditto.domain.callbacks.TripSummaryCallback;
import com.torrotix.ditto.domain.interactors.DropOffSummaryInteractor;
import com.torrotix.ditto.domain.interactors.SetDistanceInteractor;
import com.torrotix.ditto.domain.interactors.StartRiderTripInteractor;
import com.torrotix.ditto.domain.interactors.TripSummaryInteractor;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.LocalLocationModel;
import com.torrotix.ditto.domain.models.PathJSONParser;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ITripStartedPresenter;
import com.torrotix.ditto.presentation.services.LocationServiceNew;
import com.torrotix.ditto.presentation.ui.activities.TripSummaryActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ITripStartedFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.eventBus.EndRiderTrackingEvent;
import com.torrotix.ditto.presentation.utils.eventBus.EndTrackingEvent;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.torrotix.ditto.presentation.utils.models.TimeToStartRiderModel;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the map's camera-idle listener in onMapReady, so every time the camera settles the
 * current centre is stored in pickedLoc.
 */
public class TripStartedPresenter extends BasePresenter<ITripStartedFragment> implements ITripStartedPresenter, GoogleMap.OnCameraIdleListener {

    @Inject
    public StartRiderTripInteractor startRiderTripInteractor;
    @Inject
    public TripSummaryInteractor tripSummaryInteractor;
    public static int zoom_value = 17;
    public LatLng markerPoint;
    public GoogleMap mobileMap;
    /**
     * Request code sent with the location permission request and matched again in
     * requestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 102;
    /**
     * When an activity result comes back with this code, AdjustLocation is tried again.
     */
    public static final int GPSENABLE = 103;
    /**
     * A cancelled result for this code shows one of two messages, chosen by askForPermissionCount.
     */
    public static final int REQUEST_CHECK_SETTINGS = 105;
    /**
     * The distance, wait, time and last coordinate fields are overwritten from each Firebase
     * snapshot and from the final stored location, and those values go into the summary and
     * distance requests.
     */
    public double distance = 0;
    public double wait = 0;
    /**
     * Static, so the value is shared by every instance of this presenter.
     */
    public static double totalTripTime = 0;
    public double oldLong = 0;
    public double oldLat = 0;
    /**
     * Zero before the first cancelled settings dialog. The first cancel asks the user to turn
     * location on and raises it to 1, and later cancels say the trip cannot be completed.
     */
    public int askForPermissionCount = 0;
    /**
     * False until the first camera fit. That fit jumps straight to the bounds and later fits
     * animate.
     */
    public boolean isMapvisited = false;
    /**
     * tracker_marker stays null until the first driver location arrives. start_marker and
     * end_marker are each added at most once, in addMainMarkers.
     */
    public Marker tracker_marker, start_marker, end_marker;
    public FirebaseDatabase mDatabase;
    /**
     * Points at "rides". Each driver's live data is a child keyed by the driver id as text.
     */
    public DatabaseReference myRef;
    public TimeToStartNotificationModel model;
    public Location mLastLocation;
    /**
     * Replaced from the model in addMainMarkers and putData. ZoomCameraToFitMarkers parses these
     * strings when no marker exists yet.
     */
    public String fromLat = "27.180134111", fromLong = "31.189283111", toLat = "27.333311333311", toLong = "31.35433211111";
    public ArrayList<TimeToStartRiderModel> riders;
    public boolean bound = false;
    /**
     * Set on the background thread in onStart each time the location service is started.
     */
    public Intent locationIntent;
    /**
     * Kept so the same listener can be detached before a new one is added and when the screen
     * ends.
     */
    private ValueEventListener driverLocationListener;
    /**
     * Allows exactly one extra route download after a response with no routes. A drawn route
     * resets it.
     */
    private boolean routeRetried = false;

    public String addressTo, areaTo;

    /**
     * Tracks which view googleEarth last applied: true for hybrid, false for the styled normal
     * map.
     */
    public boolean isEarth = false;

    @Inject
    public DropOffSummaryInteractor dropOffSummaryInteractor;

    /**
     * Handles the server's drop-off summary for one rider. If the view's removeRider returns true
     * nothing more is shown; otherwise the summary is shown with endRiderListiner as its end
     * handler.
     */
    public DropOffSummaryCallback dropOffSummaryCallback = new DropOffSummaryCallback() {
        @Override
        public void onSuccess(DropOffSummaryModel dropOffSummaryModel, int riderId) {
            if (getView().removeRider(dropOffSummaryModel, riderId))
                return;
            showDropOffSummary(dropOffSummaryModel, endRiderListiner);
        }

        @Override
        public void onError(Throwable error) {

            hideProgressDialog();
            // The progress dialog is hidden first, so it closes even when there is no view or no
            // message to show.
            if (getView() == null || error.getMessage() == null)
                return;
            showMessage(error.getMessage());
        }
    };

    /**
     * Handler for ending one rider from the drop-off summary. The whole trip ends only when Paper
     * holds true under END_ALL_RIDE, whose default is false.
     */
    public EndTripCallBack endRiderListiner = new EndTripCallBack() {
        @Override
        public void endSuccess(int rideId) {
            if (Paper.book().read("END_ALL_RIDE", false)){
                getView().endTrip();
            }
        }

        @Override
        public void endError(Throwable e) {
            hideProgressDialog();
        }
    };


    /**
     * Handles the final trip summary. It clears stored trip state, removes the driver's live node,
     * opens TripSummaryActivity with the model and closes this activity.
     */
    public TripSummaryCallback tripSummaryCallback = new TripSummaryCallback() {
        @Override
        public void onSuccess(TripSummaryModel tripSummaryModel) {
            sharedPreferencesPutString("driver_trip", null);
            Intent intent = new Intent(getView().getActivity(), TripSummaryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("model", tripSummaryModel);
            int driverId = Paper.book().read("DRIVER_ID", 0);

            try {
                // The node is keyed by the model's driver id. A DatabaseException is only logged,
                // so the Paper cleanup below still runs.
                myRef.child("" + model.getDriverId()).removeValue();
            } catch (DatabaseException e) {
                Log.i("Location service", e.getMessage());
            }
            // These writes reset the tracking flags and the last stored location, so the next trip
            // starts with no pending end, pause or resume. Deleting LAST_UPDATE_LOCATION_TIME
            // makes isUpdated return false until a new time is stored.
            Paper.book().write("DRIVER_ID", 0);
            Paper.book().write("IS_RESUMING_TRACKING", false);
            Paper.book().write("IS_PAUSED_TRACKING", false);
            Paper.book().write("IS_ENDING_TRACKING", false);
            Paper.book().write("Location_Service_Last_Local_Location", new LocalLocationModel());
            Paper.book().delete("LAST_UPDATE_LOCATION_TIME");
            hideProgressDialog();
            // The summary screen is started before this activity is finished. With NEW_TASK and
            // CLEAR_TOP it sits on top of the task.
            getView().getActivity().startActivity(intent);
            getView().getActivity().finish();
        }

        @Override
        public void onError(Throwable error) {
            // Nothing is hidden when the view is gone. Otherwise both progress indicators close,
            // and a message is shown only if the error has one.
            if (getView() == null)
                return;
            hideProgressDialog();
            getView().hideProgress();
            if (error.getMessage() == null)
                return;
            showMessage(error.getMessage());
        }
    };
    public LatLng pickedLoc;

    /**
     * Result of asking the server to start one rider. Success only shows a pending message and
     * leaves the map untouched.
     */
    public StartRiderTripCallback startRiderTripCallback = new StartRiderTripCallback() {

        @Override
        public void onSuccess(int id) {
            ShowMessage("Pending confirmation");
        }

        @Override
        public void onError(Throwable error) {
            if (getView() == null)
                return;
            getView().hideProgress();
            showMessage(error.getMessage());

        }
    };

    /**
     * Ends the whole trip. This handler is also called directly by endAllRides with the ride id.
     */
    public EndTripCallBack endTripCallBack = new EndTripCallBack() {
        @Override
        public void endSuccess(int rideId) {
            // With a stale location, the ride id and IS_ENDING_TRACKING are stored, EventBus is
            // registered at most once, and the location service is started again. The end
            // completes when an EndTrackingEvent reaches onMessageEvent.
            if (!isUpdated()) {
                Paper.book().write("ride_id", rideId);
                Paper.book().write("IS_ENDING_TRACKING", true);
                if (!EventBus.getDefault().isRegistered(TripStartedPresenter.this)) {
                    EventBus.getDefault().register(TripStartedPresenter.this);
                }
                onStart();
            } else {
                // With a location under 20 seconds old, the last stored location is passed
                // straight to endTracking and no event is awaited.
                Paper.book().write("ride_id", rideId);
                LocalLocationModel locationModel = Paper.book().read("Location_Service_Last_Local_Location", null);
                endTracking(locationModel);
            }
        }

        @Override
        public void endError(Throwable e) {
            hideProgressDialog();
        }
    };

    /**
     * Injection runs before any interactor field is used. The model must already be set when
     * putDistanceAndTime runs here, since that method reads the model's coordinates.
     */
    public TripStartedPresenter(ITripStartedFragment view, Bundle savedInstanceState, TimeToStartNotificationModel model) {
        super(view, savedInstanceState);
        // Fills the @Inject fields, including setDistanceInteractor, which is declared at the
        // bottom of the class.
        getApplicationComponent().inject(this);
        this.model = model;
        // Keeps the model's rider list. addRidersMarkers later draws one marker per entry.
        riders = model.getRiders();

        try {
            mDatabase = FirebaseDatabase.getInstance();
        } catch (java.lang.Exception e) {
            Log.d("Firebase", e.getMessage());
        }
        // Every Firebase read and write in this class goes through children of this reference.
        myRef = mDatabase.getReference("rides");


        putDistanceAndTime();
    }

    /**
     * Copies the trip endpoints from the model, starts the route download, adds the pickup and
     * drop-off pins once, and fits the camera. It needs mobileMap, so it runs only from
     * onMapReady.
     */
    private void addMainMarkers() {
        fromLat = model.getFromLat();
        fromLong = model.getFromLong();
        toLat = model.getToLat();
        toLong = model.getToLong();
        adjustRoute();
        if (start_marker == null)
            start_marker = mobileMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(fromLat), Double.valueOf(fromLong))).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location_icon_orange)));
        if (end_marker == null)
            end_marker = mobileMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(toLat), Double.valueOf(toLong))).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location_icon_blue)));

        // tracker_marker may still be null here. ZoomCameraToFitMarkers skips null entries.
        ArrayList<Marker> markers = new ArrayList<>();
        markers.add(tracker_marker);
        markers.add(start_marker);
        markers.add(end_marker);
        ZoomCameraToFitMarkers(markers);
    }


    public MarkerOptions markerOptions;

    /**
     * Moves the car marker to a new driver position. An existing marker slides there over 3
     * seconds; the first call creates it instead.
     */
    private void animateMarkerNew(Location location, final LocalLocationModel fireDriver) {
        if (tracker_marker != null) {
            // An unchanged position starts no animation, so repeated identical snapshots do not
            // restart the slide.
            if (!tracker_marker.getPosition().equals(new LatLng(location.getLatitude(), location.getLongitude()))) {
                final LatLng startPosition = tracker_marker.getPosition();
                final LatLng endPosition = new LatLng(location.getLatitude(), location.getLongitude());
                final float startRotation = tracker_marker.getRotation();
                final LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();
                // A one-element array, so the update and end listeners can share the last fraction
                // from inside anonymous classes.
                final float[] fraction = new float[1];
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(3000);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Any exception during one frame is dropped, so the remaining frames still
                        // run.
                        try {
                            // The linear interpolator makes the fraction follow time. For example,
                            // 1500 ms into the 3000 ms run it is 0.5, which puts the marker
                            // halfway.
                            fraction[0] = animation.getAnimatedFraction();
                            LatLng newPosition = latLngInterpolator.interpolate(fraction[0], startPosition, endPosition);
                            tracker_marker.setPosition(newPosition);
                            // rotateMarker ignores calls while a rotation is running, so most
                            // per-frame calls return at once.
                            rotateMarker(tracker_marker, fireDriver.rotation);
                        } catch (java.lang.Exception ex) {
                        }
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Sets the position from the last recorded fraction when the animator
                        // finishes, then turns toward the snapshot's rotation.
                        LatLng newPosition = latLngInterpolator.interpolate(fraction[0], startPosition, endPosition);
                        tracker_marker.setPosition(newPosition);
                        rotateMarker(tracker_marker, fireDriver.rotation);
                    }
                });

                valueAnimator.start();
            }
        } else {
            // Rider pickup markers are drawn only here, together with the first car marker, so
            // they appear once per tracker marker.
            addRidersMarkers();
            // Anchored at its centre and flat, so the car icon turns about its middle and lies on
            // the map surface.
            markerOptions = new MarkerOptions().position(new LatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_marker_blue)).anchor(0.5f, 0.5f)

                    .flat(true);
            tracker_marker = mobileMap.addMarker(markerOptions);
        }

    }

    /**
     * Returns true only when fine location is granted. Otherwise it asks for both location
     * permissions and returns false, and the answer comes back through requestPermissionsResult.
     */
    private boolean checkIfLocationhavePermission() {
        boolean returned = false;
        int permissionCheck = ContextCompat.checkSelfPermission(getView().getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            returned = true;
        } else {
            requestForLocationPermission();
        }
        return returned;
    }

    /**
     * Does nothing until fine location is granted. It then starts the location service, hides the
     * map's own location dot and downloads the route again.
     */
    public void AdjustLocation() {
        if (checkIfLocationhavePermission()) {
            onStart();

            if (mobileMap != null) {
                mobileMap.setMyLocationEnabled(false);
                adjustRoute();

            } else Log.i("TripStartedPresenter", "mobile map equal null");
        }

    }

    @Override
    public void ShowMessage(String message) {
        showMessage(message);
    }

    /**
     * Fits the camera around the non-null markers. When none exist, the bounds come from the four
     * endpoint strings.
     */
    public void ZoomCameraToFitMarkers(ArrayList<Marker> markers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int numberOfMarkers = 0;
        for (Marker marker : markers) {
            if (marker != null) {
                numberOfMarkers++;
                builder.include(marker.getPosition());
            }
        }
        if (numberOfMarkers == 0) {
            builder.include(new LatLng(Double.parseDouble(fromLat), Double.parseDouble(fromLong)));
            builder.include(new LatLng(Double.parseDouble(toLat), Double.parseDouble(toLong)));
        }

        // The bounds are fitted into 60% of the screen in each direction. For example, a 1080 by
        // 1920 screen gives a 648 by 1152 area with 25 pixels of padding.
        int width = (int) (getView().getActivity().getResources().getDisplayMetrics().widthPixels * 0.60);
        int height = (int) (getView().getActivity().getResources().getDisplayMetrics().heightPixels * 0.60);
        int padding = 25; // offset from edges of the map in pixels
        LatLngBounds bounds = builder.build();

        // Passing an explicit width and height lets this bounds update run before the map view has
        // been measured.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        // The first fit jumps straight to the bounds and turns off the zoom buttons. Every later
        // fit animates.
        if (!isMapvisited) {
            mobileMap.moveCamera(cu);
            mobileMap.getUiSettings().setZoomControlsEnabled(false);
            isMapvisited = true;
        } else {
            mobileMap.animateCamera(cu);
        }
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
        // A return from the GPS screen retries the permission check and setup whatever the result
        // code.
        if (requestCode == GPSENABLE) {
            AdjustLocation();
        }
        final LocationSettingsStates states = data != null ? LocationSettingsStates.fromIntent(data) : null;
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_CANCELED) {

                if (askForPermissionCount == 0) {
                    ShowMessage("please open location to continue ");
                    askForPermissionCount++;
                } else {
                    ShowMessage("you cannot complete the trip ");
                }
            }
        }
    }

    public void addFemaleMarker(LatLng lng) {
        mobileMap.addMarker(new MarkerOptions().position(lng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_female_marker_icon)));
    }

    public void addMaleMarker(LatLng lng) {
        mobileMap.addMarker(new MarkerOptions().position(lng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_male_marker_icon)));
    }

    /**
     * Draws one marker per rider at that rider's pickup point. Gender "male" or "1" gets the male
     * icon, and any other value gets the female icon.
     */
    public void addRidersMarkers() {
        for (TimeToStartRiderModel model : riders) {
            String long1 = model.getFromLong();
            String lat1 = model.getFromLat();

            if (model.getGender().equals("male") || model.getGender().equals("1"))
                addMaleMarker(new LatLng(Double.valueOf(lat1), Double.valueOf(long1)));
            else
                addFemaleMarker(new LatLng(Double.valueOf(lat1), Double.valueOf(long1)));
        }
    }

    /**
     * Downloads the route on a background task. ReadTask then passes the body to ParserTask, which
     * draws the line on the main thread.
     */
    public void adjustRoute() {

        // Getting URL to the Google Directions API
        String url = getMapsApiDirectionsUrl();
        ReadTask downloadTask = new ReadTask();

        // Start downloading json data from Google Directions API
        downloadTask.execute(url);
    }

    public void drawPath(String fromLat, String fromLong, String toLat, String toLong) {// builds a straight line between two points; the options are not added to the map
        PolylineOptions lineOptions = new PolylineOptions();

        ArrayList<LatLng> points = new ArrayList<>();
        LatLng src = new LatLng(Double.valueOf(fromLat), Double.valueOf(fromLong));
        LatLng dest = new LatLng(Double.valueOf(toLat), Double.valueOf(toLong));
        points.add(0, src);
        points.add(1, dest);
        lineOptions.addAll(points);
        lineOptions.width(12);
        lineOptions.color(Color.YELLOW);
        lineOptions.geodesic(true);
    }


    /**
     * Shows progress and runs the end-of-trip handler directly with the given ride id, with no
     * server call first.
     */
    @Override
    public void endAllRides(int rideId) {
        showProgressDialog("", "");
        endTripCallBack.endSuccess(rideId);

    }

    /**
     * Finishes one rider using a final location record. It clears the rider-ending flag, reads the
     * rider and ride ids back from Paper, copies the record's totals and asks the server for the
     * drop-off summary.
     */
    public void endRider(LocalLocationModel localLocationModel) {
        Paper.book().write("IS_RIDER_ENDING_TRACKING", false);
        // Both ids fall back to 0 when nothing was stored. They are written by endRiderTrip.
        int riderId = Paper.book().read("RIDER_ID_end", 0);
        int rideId = Paper.book().read("ride_id", 0);

        oldLat = localLocationModel.lattitude;
        oldLong = localLocationModel.longitude;
        distance = localLocationModel.total_diplacment;
        wait = localLocationModel.total_wait;
        totalTripTime = localLocationModel.total_trip_time;
        String token = getView().getSharedPreferences().getString("TOKEN", "");


        AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
        authorizationRequestModel.setToken(token);
        authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
        dropOffSummaryInteractor.execute(DropOffSummaryInteractor.Params.getParams(authorizationRequestModel, dropOffSummaryCallback, rideId, riderId, distance, wait, totalTripTime));

        // Unregisters only if registered, so a call from the fresh-location branch, which never
        // registered, causes no error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Ends one rider's part of the trip. The result arrives in dropOffSummaryCallback and may then
     * lead to endRiderListiner.
     */
    @Override
    public void endRiderTrip(int rideId, int riderId) {
        showProgressDialog("", "");
        // Same fresh-or-stale split as endTripCallBack. Both branches store ride_id and
        // RIDER_ID_end first, as endRider reads both back from Paper.
        Paper.book().write("ride_id", rideId);
        Paper.book().write("RIDER_ID_end", riderId);
        if (!isUpdated()) {
            Paper.book().write("IS_RIDER_ENDING_TRACKING", true);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            onStart();
        } else {
            LocalLocationModel locationModel = Paper.book().read("Location_Service_Last_Local_Location", null);
            endRider(locationModel);
        }
    }

    /**
     * Finishes the whole trip using a final location record. It clears the ending flag and the
     * stored driver id, copies the totals and asks the server for the trip summary, which
     * tripSummaryCallback handles.
     */
    public void endTracking(LocalLocationModel localLocationModel) {
        Paper.book().write("IS_ENDING_TRACKING", false);
        Paper.book().delete("DRIVER_ID");
        // Falls back to 0 when no ride id was stored. endTripCallBack writes it before this is
        // reached.
        int rideId = Paper.book().read("ride_id", 0);

        oldLat = localLocationModel.lattitude;
        oldLong = localLocationModel.longitude;
        distance = localLocationModel.total_diplacment;
        wait = localLocationModel.total_wait;
        totalTripTime = localLocationModel.total_trip_time;
        String token = getView().getSharedPreferences().getString("TOKEN", "");


        AuthorizationRequestModel requestModel = new AuthorizationRequestModel();
        requestModel.setToken(token);
        requestModel.setXApiKey("YOUR_X_API_KEY");
        tripSummaryInteractor.execute(TripSummaryInteractor.Params.getParams(requestModel, tripSummaryCallback, rideId, distance, wait, totalTripTime));
        // Either end path leaves EventBus unregistered, so later events no longer reach this
        // presenter.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getAddress(GoogleMap googleMap) {

        // Records the map centre where the camera settled. No address lookup is made from it here.
        pickedLoc = googleMap.getCameraPosition().target;
    }

    /**
     * Builds the directions request from the model's endpoints. For example, pickup 30.1,31.2 and
     * drop-off 30.3,31.4 give
     * "directions/json?origin=30.1,31.2&destination=30.3,31.4&sensor=false&key=" plus the map key
     * string resource.
     */
    public String getMapsApiDirectionsUrl() {

        // Origin of route
        String str_origin = "origin=" + model.getFromLat() + "," + model.getFromLong();

        // Destination of route
        String str_dest = "destination=" + model.getToLat() + "," + model.getToLong();


        // Sensor enabled
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Building the url to the web service

        OkHttpClient client = new OkHttpClient();

        // Values are joined as given. putDistanceAndTime instead uses HttpUrl, which encodes each
        // query value.
        String url = AppClass.MAPS_API_URL + "directions/json?" + parameters + "&key=" + getString(R.string.map_key);
        return url;
    }

    /**
     * Toggles between a hybrid map with buildings and no custom style, and a normal map with the
     * raw map style put back.
     */
    @Override
    public void googleEarth() {
        if (!isEarth) {
            mobileMap.setBuildingsEnabled(true);
            mobileMap.setMapStyle(null);
            mobileMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            isEarth = true;
        } else {
            mobileMap.setBuildingsEnabled(false);
            mobileMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            try {

                // A missing style resource is caught, and the normal map type stays in effect
                // without a style.
                mobileMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getView().getActivity(), R.raw.map));

            } catch (Resources.NotFoundException e) {
                // Oops, looks like the map style resource couldn't be found!
            }
            isEarth = false;
        }
    }

    /**
     * True when the last stored location time is under 20 seconds old. For example, a stored
     * 100000 and a current 115000 give 15000, which is true. A missing key reads as 0, which is
     * false for any current clock.
     */
    public boolean isUpdated() {
        long lastUpdateTime = Paper.book().read("LAST_UPDATE_LOCATION_TIME", Long.valueOf(0)).longValue();
        return (Calendar.getInstance().getTime().getTime() - lastUpdateTime) < 20000L;
    }




    @Override
    public void onCameraIdle() {
        getAddress(mobileMap);
    }


    /**
     * Fetches the directions body off the main thread. Any exception leaves the result as an empty
     * string.
     */
    public class ReadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... url) {
            String data = "";
            try {
                MapHttpConnection http = new MapHttpConnection();
                // MapHttpConnection reads the first URL passed to execute.
                data = http.readUr(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        /**
         * Always starts a ParserTask, even for an empty body. The empty body then fails JSON
         * parsing, so no route is drawn and no retry is made.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();

            parserTask.execute(result);
        }
    }

    /**
     * Turns the directions JSON into routes, each a list of points stored as "lat" and "lng"
     * strings, using PathJSONParser.
     */
    public class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        private ParserTask() {
        }

        @Override
        public List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            // Stays null when the body is not valid JSON or the parser throws. onPostExecute then
            // returns without drawing.
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                PathJSONParser parser = new PathJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        /**
         * Runs on the main thread. It builds polyline options for each route, but each pass
         * replaces the previous options, so only the last route's line is added to the map.
         */
        @Override
        public void onPostExecute(List<List<HashMap<String, String>>> result) {
            if (result == null)
                return;
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;

            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                List<HashMap<String, String>> path = result.get(i);

                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }

                lineOptions.addAll(points);
                lineOptions.width(4);

                // When the activity is gone, the method returns before any line is drawn or any
                // retry is made.
                if (getView().getActivity() == null)
                    return;
                lineOptions.color(getView().getActivity().getResources().getColor(R.color.orange_Dark));
            }

            // lineOptions is non-null only when the result held at least one route. An empty list
            // leads to the single retry below.
            if (lineOptions != null) {
                routeRetried = false;
                mobileMap.addPolyline(lineOptions);
            } else if (!routeRetried) {
                // An empty route list starts one more download. An empty response to that one
                // is left as is.
                routeRetried = true;
                adjustRoute();
            }
        }
    }

    /**
     * Gives a position between two points for an animation fraction from 0 to 1.
     */
    public interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Latitude is interpolated directly. For example, from 10 to 20 at fraction 0.25
                // gives 12.5.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                // fix for date line
                double lngDelta = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                // For example, from 179 to -179 the delta -358 becomes 2, so fraction 0.5 gives
                // 180 instead of 0. LatLng keeps longitude within -180 to 180.
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    private float getBearing(LatLng latLng1, LatLng latLng2) {
        double dx = Math.abs(latLng1.latitude - latLng2.latitude);
        double dy = Math.abs(latLng1.longitude - latLng2.longitude);
        if (latLng1.latitude < latLng2.latitude && latLng1.longitude < latLng2.longitude) {
            //0 - 90
            return (float) Math.toDegrees(Math.atan(dy / dx));
        } else if (latLng1.latitude >= latLng2.latitude && latLng1.longitude < latLng2.longitude) {
            //90 - 180
            return (float) (90 - Math.toDegrees(Math.atan(dy / dx)) + 90);
        } else if (latLng1.latitude >= latLng2.latitude && latLng1.longitude >= latLng2.longitude) {
            //180 -270
            return (float) (Math.toDegrees(Math.atan(dy / dx)) + 180);
        } else if (latLng1.latitude < latLng2.latitude && latLng1.longitude >= latLng2.longitude) {
            //270 - 360
            return (float) (90 - Math.toDegrees(Math.atan(dy / dx)) + 270);
        }
        return -1;
    }

    /**
     * Fine location is second in this array, and requestPermissionsResult relies on that position.
     */
    private void requestForLocationPermission() {
        getView().requestPermission(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);

    }

    /**
     * True while rotateMarker's handler loop is running. New rotation requests are ignored until
     * it ends.
     */
    public boolean isMarkerRotating = false;

    /**
     * Turns the marker toward a target rotation over 2 seconds in steps posted on a Handler of the
     * calling thread.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 2000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    // The linear interpolator returns its input, so t is elapsed time over 2000
                    // ms. For example, at 1000 ms t is 0.5.
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    // A straight blend from the starting rotation. For example, from 0 to 90 at t
                    // 0.5 gives 45.
                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Only values below -180 are changed, to half their size. For example, -270
                    // becomes -135, while 90 stays 90.
                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        // The last frame can have t slightly above 1, since frames are 16 ms
                        // apart. The flag is cleared there so the next rotation can start.
                        isMarkerRotating = false;
                    }
                }
            });
        }

    }

    /**
     * Records the driver id in Paper, then starts the location service from a background thread.
     * The service gets the driver id and the last stored local location as extras.
     */
    @Override
    public void onStart() {
        Paper.book().write("DRIVER_ID", model.getDriverId());
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Read on the new thread, so the Paper disk read runs off the main thread.
                LocalLocationModel local = Paper.book().read("Location_Service_Last_Local_Location");
                locationIntent = new Intent(getView().getActivity().getBaseContext(), LocationServiceNew.class);
                locationIntent.putExtra("DRIVER_ID", model.getDriverId());
                locationIntent.putExtra("Location_Service_Last_Local_Location", local);
                getView().getActivity().startService(locationIntent);
            }
        };
        thread.start();
    }


    /**
     * Attaches the listener for the driver's live record. Any earlier listener is removed first,
     * so only one is active at a time.
     */
    private void updateDriverLocation() {
        if (driverLocationListener != null)
            myRef.child(String.valueOf(model.getDriverId())).removeEventListener(driverLocationListener);
        driverLocationListener = myRef.child(String.valueOf(model.getDriverId())).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A node holding nothing gives null, and that snapshot is skipped.
                LocalLocationModel location = dataSnapshot.getValue(LocalLocationModel.class);
                if (location != null) {
                    Location location1 = new Location("");
                    location1.setLatitude(location.lattitude);
                    location1.setLongitude(location.longitude);
                    // Moves or creates the car marker first, then fits the camera around it and
                    // both trip pins while the activity exists.
                    animateMarkerNew(location1, location);
                    if (getView().getActivity() != null) {
                        ArrayList<Marker> markers = new ArrayList<>();
                        markers.add(tracker_marker);
                        markers.add(start_marker);
                        markers.add(end_marker);
                        ZoomCameraToFitMarkers(markers);
                    }
                    // Keeps the latest totals, so riderStarted and the end paths start from
                    // current values.
                    oldLat = location.lattitude;
                    oldLong = location.longitude;
                    distance = location.total_diplacment;
                    wait = location.total_wait;
                    totalTripTime = location.total_trip_time;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Runs once the map is ready. It applies the style and markers, checks permission and starts
     * tracking, then loads the trip details into the view.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mobileMap = googleMap;
        mobileMap.setOnCameraIdleListener(this);
        try {

            mobileMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getView().getActivity(), R.raw.map));
            // Inside the same try as the style, so a missing style resource also leaves out the
            // pins and the first route download.
            addMainMarkers();
        } catch (Resources.NotFoundException e) {
            // Oops, looks like the map style resource couldn't be found!
        }
        AdjustLocation();
        // putData attaches the Firebase driver listener.
        putData(model);
        getAddress(mobileMap);
    }


    /**
     * Toggles the paused state kept in Paper. IS_RESUMING_TRACKING is always written as the
     * opposite of the new IS_PAUSED_TRACKING value.
     */
    @Override
    public void pauseOrResume() {
        if (!Paper.book().read("IS_PAUSED_TRACKING", false)) {
            Paper.book().write("IS_RESUMING_TRACKING",false);
            Paper.book().write("IS_PAUSED_TRACKING", true);
        } else {
            Paper.book().write("IS_PAUSED_TRACKING", false);
            Paper.book().write("IS_RESUMING_TRACKING",true);
        }
    }

    /**
     * Each call replaces the Firebase listener through updateDriverLocation. The destination
     * is passed to setAddress before the origin.
     */
    @Override
    public void putData(TimeToStartNotificationModel model) {
        fromLat = model.getFromLat();
        fromLong = model.getFromLong();
        toLat = model.getToLat();
        toLong = model.getToLong();
        // Replaces the rider list. addRidersMarkers reads it only when the car marker is first
        // created.
        riders = model.getRiders();
        ArrayList<Marker> markersToFit = new ArrayList<>();
        markersToFit.add(tracker_marker);
        markersToFit.add(start_marker);
        markersToFit.add(end_marker);
        ZoomCameraToFitMarkers(markersToFit);
        // The listener is attached after the camera fit. A marker created later is fitted again
        // inside onDataChange.
        updateDriverLocation();
        areaTo = model.getAreaTo();
        addressTo = model.getAddressTo();
        getView().setAddress(Double.valueOf(toLat), Double.valueOf(toLong), Double.valueOf(fromLat), Double.valueOf(fromLong), areaTo, addressTo);
    }

    /**
     * Fetches the route's distance and duration text on an OkHttp background thread and hands both
     * strings to the view.
     */
    @Override
    public void putDistanceAndTime() {
        String origin = model.getFromLat() + "," + model.getFromLong();
        String destination = model.getToLat() + "," + model.getToLong();

        OkHttpClient client = new OkHttpClient();


        HttpUrl.Builder urlBuilder = HttpUrl.parse(AppClass.MAPS_API_URL + "directions/json").newBuilder();
        urlBuilder.addQueryParameter("origin", origin);
        urlBuilder.addQueryParameter("destination", destination);
        urlBuilder.addQueryParameter("sensor", "false");
        urlBuilder.addQueryParameter("units", "metric");
        urlBuilder.addQueryParameter("key", getString(R.string.map_key));
        String url = urlBuilder.build().toString();

        Request request = new Request.Builder()
                .url(url)
                .build();

        // OkHttp runs these callbacks off the main thread, which is why the view updates below are
        // posted to the main looper.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().hideProgress();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {

                        // Reads the first leg of the first route. A body with no routes makes
                        // getJSONObject throw, and the JSONException is caught and printed.
                        JSONObject json = new JSONObject(response.body().string());
                        JSONArray routeArray = json.getJSONArray("routes");
                        JSONObject routes = routeArray.getJSONObject(0);
                        JSONObject jsonObjectt = routes.getJSONArray("legs").getJSONObject(0);
                        JSONObject distance = jsonObjectt.getJSONObject("distance");
                        JSONObject duration = jsonObjectt.getJSONObject("duration");
                        final String distanceText = distance.getString("text");
                        final String durationText = duration.getString("text");
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                getView().setDistance(distanceText);
                                getView().setTime(durationText);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Progress is hidden after a successful response whether or not parsing
                    // worked.
                    getView().hideProgress();
                } else {
                    // The failed response is closed explicitly. On success, reading the body with
                    // string() closes it.
                    response.close();
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * Denial or an empty result does nothing, and other request codes are ignored.
     */
    @Override
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // Only the second result is checked. That is ACCESS_FINE_LOCATION, which comes
                // second in the array sent by requestForLocationPermission.
                if (grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    AdjustLocation();
                }

                break;
        }
    }

    /**
     * Zeroes the local totals and writes 0 to the "distance" and "wait" children of the driver's
     * node.
     */
    @Override
    public void resetDistanceWait() {
        distance = 0;
        wait = 0;
        myRef.child(String.valueOf(model.getDriverId())).child("distance").setValue(0);
        myRef.child(String.valueOf(model.getDriverId())).child("wait").setValue(0);
    }


    /**
     * Reads the driver's live record once, moves the marker and fits the camera, then sends the
     * current distance, wait and time for the model's id. The rideId argument is not used in the
     * body.
     */
    @Override
    public void riderStarted(int rideId) {
        String token = getView().getSharedPreferences().getString("TOKEN", "");
        AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
        authorizationRequestModel.setToken(token);
        authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
        // A single-value listener removes itself after one delivery, so nothing needs to be
        // released.
        myRef.child(String.valueOf(model.getDriverId())).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                LocalLocationModel location = dataSnapshot.getValue(LocalLocationModel.class);
                if (location != null) {
                    Location location1 = new Location("");
                    location1.setLatitude(location.lattitude);
                    location1.setLongitude(location.longitude);
                    animateMarkerNew(location1, location);
                    if (getView().getActivity() != null) {
                        ArrayList<Marker> markers = new ArrayList<>();
                        markers.add(tracker_marker);
                        markers.add(start_marker);
                        markers.add(end_marker);
                        ZoomCameraToFitMarkers(markers);
                    }
                    oldLat = location.lattitude;
                    oldLong = location.longitude;
                    distance = location.total_diplacment;
                    wait = location.total_wait;
                    totalTripTime = location.total_trip_time;
                    // Sent only when the record exists. Results go to setDistanceCallback.
                    setDistanceInteractor.execute(SetDistanceInteractor.Params.getParams(authorizationRequestModel, distance, wait, model.getId(), totalTripTime, setDistanceCallback));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Fits the camera around the car and both trip pins rather than centring on the device's own
     * location.
     */
    @Override
    public void setMyLocation() {
        ArrayList<Marker> markers = new ArrayList<>();
        markers.add(tracker_marker);
        markers.add(start_marker);
        markers.add(end_marker);
        ZoomCameraToFitMarkers(markers);
    }

    /**
     * Sends the rider-start request with the saved token. startRiderTripCallback then shows a
     * pending message or the error.
     */
    @Override
    public void startRiderTrip(int RideId, int RiderId) {

        String token = getView().getSharedPreferences().getString("TOKEN", "");

        AuthorizationRequestModel startRiderTripModel = new AuthorizationRequestModel();
        startRiderTripModel.setToken(token);
        startRiderTripModel.setXApiKey("YOUR_X_API_KEY");
        startRiderTripInteractor.execute(StartRiderTripInteractor.Params.getParams(startRiderTripModel, RideId, RiderId, startRiderTripCallback));
    }

    /**
     * Delivered on the main thread. It only arrives while registered, which happens in the
     * stale-location branch of endTripCallBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndTrackingEvent endTrackingEvent) {
        endTracking(endTrackingEvent.getEnded());
    }

    /**
     * Delivered on the main thread. It only arrives while registered, which happens in the
     * stale-location branch of endRiderTrip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndRiderTrackingEvent endRiderTracking) {
        endRider(endRiderTracking.getEnded());
    }

    /**
     * Detaches the driver listener and clears the field. A second call finds it null and does
     * nothing.
     */
    @Override
    public void onEnd() {
        if (driverLocationListener != null) {
            myRef.child(String.valueOf(model.getDriverId())).removeEventListener(driverLocationListener);
            driverLocationListener = null;
        }
    }

    /**
     * The driver's Firebase listener is released with the screen, so it no longer updates a view
     * that is gone.
     */
    @Override
    public void destroy() {
        onEnd();
        super.destroy();
    }

    /**
     * Result of the distance update sent by riderStarted. Success does nothing, and an error shows
     * a connection message while the view exists.
     */
    public SetDistanceCallback setDistanceCallback = new SetDistanceCallback() {
        @Override
        public void onSuccess() {
            if (getView() == null)
                return;
        }

        @Override
        public void onError(Throwable error) {
            if (getView() == null)
                return;
            ShowMessage("Internet connection problem");
        }
    };
    @Inject
    public SetDistanceInteractor setDistanceInteractor;

}
