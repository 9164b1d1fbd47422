/*
 * Drives the rider's map while a trip is under way: pickup and drop-off pins, a driven route line
 * from the directions service, and a car marker that follows the driver's position in the Firebase
 * "rides" node keyed by driver id. The constructor asks the directions service for distance and
 * duration text and fills the address views before any map exists. onMapReady then styles the map
 * and calls addMainMarkers, which requests the route and subscribes to driver updates; destroy
 * removes that subscription. endTrip reads the driver node once and sends the final distance and
 * wait to the end-ride interactor, whose callback stores the result and shows the trip-ended
 * dialog.
 */
package com.torrotix.ditto.presentation.presenters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.Helpers.MapHttpConnection;
import com.torrotix.ditto.domain.callbacks.RiderEndRideCallback;
import com.torrotix.ditto.domain.interactors.RiderEndRideInteractor;
import com.torrotix.ditto.domain.models.FirebaseRideModel;
import com.torrotix.ditto.domain.models.PathJSONParser;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IRiderTripStartedPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IRiderTripStartedFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.RiderTripEndedHelper;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RiderTripStartedPresenter extends BasePresenter<IRiderTripStartedFragment>
        implements IRiderTripStartedPresenter {

    /**
     * Options of the most recent car marker, set only when the car marker is first created.
     */
    public MarkerOptions markerOptions;
    /**
     * The car marker stays null until the first driver snapshot arrives, so every camera fit must
     * tolerate a null entry.
     */
    public Marker start_marker, end_marker, tracker_marker;

    public GoogleMap mobileMap;
    public ArrayList<RiderModel> riders;
    public double oldLong = 0;
    /**
     * False until the first camera fit; that first fit jumps instead of animating.
     */
    public boolean isMapvisited = false;
    /**
     * Coordinate strings copied from the ride model; they feed both the directions URL and the
     * fallback camera bounds, so they must be numeric before either runs.
     */
    public String fromLat = "", fromLong = "", toLat = "", toLong = "", areaTo, addressTo;
    /**
     * Tracks which of the two map looks googleEarth applied last.
     */
    public boolean isEarth = false;

    public Location mLastLocation;
    public double currentLat, currentLong;
    /**
     * The ride being followed; its driver id selects the Firebase child and its ride id is sent
     * when the trip ends.
     */
    public CurrentRideModel rideModel;
    @Inject
    public RiderEndRideInteractor riderEndRideInteractor;

    public FirebaseDatabase mDatabase;
    /**
     * Points at the "rides" node; each driver's live data sits under a child named by the driver
     * id.
     */
    public DatabaseReference myRef;
    /**
     * Kept so destroy can detach exactly the listener that updateDriverLocation attached.
     */
    private ValueEventListener driverLocationListener;
    /**
     * Limits ParserTask to one extra directions request after an empty route list.
     */
    private boolean routeRetried = false;

    /**
     * Running totals copied from each driver snapshot and sent to the server by endTrip.
     */
    public double distance, wait;

    /**
     * Both network-free view setup and the distance and time request start here, before the map is
     * ready; everything that needs mobileMap waits for onMapReady.
     */
    public RiderTripStartedPresenter(IRiderTripStartedFragment view, Bundle arguments, CurrentRideModel rideModel) {
        super(view, arguments);
        this.rideModel = rideModel;

        try {
            mDatabase = FirebaseDatabase.getInstance();
        } catch (Exception e) {
            Log.d("Firebase", e.getMessage());
        }
        myRef = mDatabase.getReference("rides");

        // Injection fills riderEndRideInteractor, which endTrip uses later.
        getApplicationComponent().inject(this);

        putDistanceAndTime();
        putData();
    }

//    --------------------------------------------------Start Code for Markers

    private void addMainMarkers() {

        // The coordinates are reloaded from the ride because adjustRoute builds its URL from these
        // fields.
        fromLat = rideModel.getRide().getFrom_lat();
        fromLong = rideModel.getRide().getFrom_long();
        toLat = rideModel.getRide().getTo_lat();
        toLong = rideModel.getRide().getTo_long();
        adjustRoute();
        start_marker = mobileMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(fromLat), Double.valueOf(fromLong)))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location_icon_orange)));

        end_marker = mobileMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(toLat), Double.valueOf(toLong)))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location_icon_blue)));


        // Subscribing here, after both pins exist, means every driver snapshot can fit all three
        // markers.
        updateDriverLocation();

        // The car marker may still be null at this point; ZoomCameraToFitMarkers skips it and fits
        // just the two pins.
        ArrayList<Marker> markersNew = new ArrayList<>();
        markersNew.add(tracker_marker);
        markersNew.add(start_marker);
        markersNew.add(end_marker);
        ZoomCameraToFitMarkers(markersNew);

    }


    /**
     * Moves the car marker to a new fix: the first fix creates the marker without animation, later
     * ones slide it over three seconds and turn it to face the direction of travel.
     */
    private void animateMarkerNew(final Location destination) {
        if (tracker_marker != null) {
            // An unchanged position starts no animation, which also keeps getBearing from
            // comparing a point with itself.
            if (!tracker_marker.getPosition().equals(new LatLng(destination.getLatitude(), destination.getLongitude()))) {
                final LatLng startPosition = tracker_marker.getPosition();
                final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());


                final float startRotation = tracker_marker.getRotation();
                final LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();

                // One-element array so the anonymous listeners can share the last animated
                // fraction.
                final float v[] = new float[1];

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                // 3000 ms per move; a new snapshot during a running animation starts a second
                // animator from wherever the marker is at that moment.
                valueAnimator.setDuration(3000);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        try {
                            v[0] = animation.getAnimatedFraction();
                            LatLng newPosition = latLngInterpolator.interpolate(v[0], startPosition, endPosition);
                            tracker_marker.setPosition(newPosition);

                            rotateMarker(tracker_marker, getBearing(startPosition, endPosition));
                        } catch (Exception ex) {
                            // ignored
                        }
                    }

                });

                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Applies the last fraction the update listener saw, normally 1, so the
                        // marker ends at the target fix.
                        LatLng newPosition = latLngInterpolator.interpolate(v[0], startPosition, endPosition);
                        tracker_marker.setPosition(newPosition);
                        rotateMarker(tracker_marker, getBearing(startPosition, endPosition));

                    }
                });
                valueAnimator.start();
            }
        } else {
            // Anchored at its centre and flat, so the car icon rotates about its middle and turns
            // with the map.
            markerOptions = new MarkerOptions().position(new LatLng(Double.valueOf(destination.getLatitude()), Double.valueOf(destination.getLongitude()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_marker_blue)).anchor(0.5f, 0.5f).flat(true);
            tracker_marker = mobileMap.addMarker(markerOptions);
        }
    }


    /**
     * Returns a compass heading in degrees, 0 to 360, chosen by quadrant from the arctangent of
     * the longitude gap over the latitude gap. Example: from (0,0) to (1,1) takes the first
     * branch, atan(1/1) gives 45. Moving due east at equal latitude, from (0,0) to (0,1), divides
     * by zero to infinity, atan gives 90, and the second branch yields 90 - 90 + 90 = 90.
     */
    private float getBearing(LatLng oldPosition, LatLng newPosition) {
        double deltaLongitude = Math.abs(oldPosition.latitude - newPosition.latitude);
        double deltaLatitude = Math.abs(oldPosition.longitude - newPosition.longitude);

        if (oldPosition.latitude < newPosition.latitude && oldPosition.longitude < newPosition.longitude) {
            return (float) (Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude)));
        } else if (oldPosition.latitude >= newPosition.latitude && oldPosition.longitude < newPosition.longitude) {
            // Heading south-east: from (1,0) to (0,1) gives 90 - 45 + 90 = 135.
            return (float) (90 - Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude)) + 90);
        } else if (oldPosition.latitude >= newPosition.latitude && oldPosition.longitude >= newPosition.longitude) {
            // Heading south-west, offset by 180.
            return (float) (Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude)) + 180);
        } else if (oldPosition.latitude < newPosition.latitude && oldPosition.longitude >= newPosition.longitude) {
            // Heading north-west, offset by 270.
            return (float) (90 - Math.toDegrees(Math.atan(deltaLatitude / deltaLongitude)) + 270);
        }
        return -1;
    }

    /**
     * Shared between rotation runs; while true, rotateMarker ignores new requests.
     */
    public boolean isMarkerRotating = false;

    /**
     * Turns the marker from its current rotation toward toRotation over two seconds in 16 ms
     * steps. Because the move animator calls this on every frame, only the first call starts a
     * turn and the rest are dropped until it finishes. Example: from 0 toward 90, after 1000 ms t
     * is 0.5 and the rotation is 45.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            // The Handler is bound to the calling thread's looper, which here is the animator's
            // thread, so every step runs there.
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
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    // Linear blend of start and target rotation by the elapsed fraction.
                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Only a blend below -180 degrees is halved; angles from getBearing are never
                    // negative, so it passes through unchanged.
                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    // The elapsed fraction can pass 1 on the last step, which ends the loop and
                    // clears the flag.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }


    /**
     * Subscribes to the driver's Firebase child; every change moves the car marker, refits the
     * camera and refreshes the distance and wait totals.
     */
    private void updateDriverLocation() {
        DatabaseReference userData = myRef.child(String.valueOf(rideModel.getDriver().getId()));
        driverLocationListener = userData.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing or unreadable driver child yields null and the update is ignored.
                FirebaseRideModel info = snapshot.getValue(FirebaseRideModel.class);
                if (info != null) {
                    Location destination = new Location("");
                    destination.setLatitude(info.lattitude);
                    destination.setLongitude(info.longitude);
                    animateMarkerNew(destination);
                    ArrayList<Marker> markersNew = new ArrayList<>();
                    markersNew.add(tracker_marker);
                    markersNew.add(start_marker);
                    markersNew.add(end_marker);
                    ZoomCameraToFitMarkers(markersNew);

                    // These are totals taken as reported, not added to earlier values.
                    distance = info.total_diplacment;
                    wait = info.total_wait;


                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * The driver's Firebase listener is released with the screen, so it no longer updates a view
     * that is gone.
     */
    @Override
    public void destroy() {
        // Null when the map never became ready, because the listener is attached only from
        // addMainMarkers.
        if (driverLocationListener != null) {
            myRef.child(String.valueOf(rideModel.getDriver().getId())).removeEventListener(driverLocationListener);
            driverLocationListener = null;
        }
        super.destroy();
    }


    /**
     * Fits the camera to every non-null marker in the list, falling back to the ride's origin and
     * destination when all are null.
     */
    public void ZoomCameraToFitMarkers(ArrayList<Marker> markers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int padding = 25; // offset from edges of the map in pixels
        int i = 0;
        for (Marker marker : markers) {
            if (marker == null) continue;
            i++;
            builder.include(marker.getPosition());
        }
        // With no markers the builder would hold no points, so the two ride coordinates stand in;
        // this needs numeric from and to strings.
        if (i == 0) {
            builder.include(new LatLng(Double.parseDouble(fromLat), Double.parseDouble(fromLong)));

            builder.include(new LatLng(Double.parseDouble(toLat), Double.parseDouble(toLong)));


        }

        LatLngBounds bounds = builder.build();

        // Once the fragment has no activity the screen size cannot be read, so no camera move is
        // made.
        if (getView().getActivity() == null)
            return;

        // The bounds are framed in a box 60 percent of the screen in each direction; on a 1080 by
        // 1920 display that is 648 by 1152 pixels, with 25 pixels of padding.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) (getView().getActivity().getResources().getDisplayMetrics().widthPixels * 0.6), (int) (getView().getActivity().getResources().getDisplayMetrics().heightPixels * 0.6), padding);

        // The first fit jumps straight to the bounds and turns off zoom buttons; later fits
        // animate so driver updates glide.
        if (!isMapvisited) {
            mobileMap.moveCamera(cu);
            mobileMap.getUiSettings().setZoomControlsEnabled(false);
            isMapvisited = true;
        } else
            mobileMap.animateCamera(cu);

    }

    /**
     * Downloads the directions response off the main thread and hands the text to ParserTask.
     */
    public class ReadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... url) {
            // Any download error leaves an empty string, which ParserTask fails to parse and so
            // turns into null routes.
            String data = "";
            try {
                MapHttpConnection http = new MapHttpConnection();
                data = http.readUr(url[0]);

            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread, so parsing goes to a second background task.
            new ParserTask().execute(result);
        }
    }

    /**
     * Parses the directions JSON into routes of lat and lng string maps and draws the result as a
     * polyline on the main thread.
     */
    public class ParserTask extends
            AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        private ParserTask() {
        }

        @Override
        public List<List<HashMap<String, String>>> doInBackground(
                String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                // An empty or malformed response throws here and returns null, which draws nothing
                // and does not retry.
                jObject = new JSONObject(jsonData[0]);
                PathJSONParser parser = new PathJSONParser();

                routes = parser.parse(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        public void onPostExecute(List<List<HashMap<String, String>>> routes) {
            ArrayList<LatLng> points;
            PolylineOptions polyLineOptions = null;

            if (routes != null) {

                // traversing through routes
                for (int i = 0; i < routes.size(); i++) {
                    points = new ArrayList<>();
                    // A fresh options object is made for each route, so only the last route in the
                    // list ends up drawn.
                    polyLineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = routes.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // Each point map is expected to carry numeric "lat" and "lng" strings; a
                        // missing key makes parseDouble throw.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    polyLineOptions.addAll(points);
                    // Four pixels wide in the orange dark colour from the app resources.
                    polyLineOptions.width(4);
                    polyLineOptions.color(AppClass.resources.getColor(R.color.orange_Dark));
                }


                // An empty route list leaves the options null and requests directions once more. An
                // empty response to that one, or null routes from a parse failure, do not retry.
                if (polyLineOptions != null) {
                    routeRetried = false;
                    mobileMap.addPolyline(polyLineOptions);
                } else if (!routeRetried) {
                    routeRetried = true;
                    adjustRoute();
                }
            }
        }
    }

    /**
     * Requests the route when online; when offline it shows a message and starts a thread that
     * checks connectivity every second and calls adjustRoute again once it returns.
     */
    public void adjustRoute() {
        if (UtiltiesMethods.isConnected(getView().getActivity())) {
            String url = getMapsApiDirectionsUrl();
            ReadTask downloadTask = new ReadTask();
            downloadTask.execute(url);

        } else if (!UtiltiesMethods.isConnected(getView().getActivity())) {
            showMessage("check your internet connection");
            new Thread() {
                public void run() {
                    try {

                        // The loop only exits by regaining connectivity or by an exception, which
                        // is printed and ends the thread.
                        while (!UtiltiesMethods.isConnected(getView().getActivity())) {
                            sleep(1000);
                        }
                        if (UtiltiesMethods.isConnected(getView().getActivity()))
                            adjustRoute();


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }.start();
        }
    }


    /**
     * Reads the driver's Firebase child once so the distance and wait sent to the server are the
     * latest values, then moves the marker and calls the end-ride interactor.
     */
    @Override
    public void endTrip() {
        DatabaseReference userData = myRef.child(String.valueOf(rideModel.getDriver().getId()));

        userData.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                FirebaseRideModel info = snapshot.getValue(FirebaseRideModel.class);
                // No request is sent when the driver child is missing.
                if (info != null) {
                    Location destination = new Location("");
                    destination.setLatitude(info.lattitude);
                    destination.setLongitude(info.longitude);
                    animateMarkerNew(destination);
                    ArrayList<Marker> markersNew = new ArrayList<>();
                    markersNew.add(tracker_marker);
                    markersNew.add(start_marker);
                    markersNew.add(end_marker);
                    ZoomCameraToFitMarkers(markersNew);

                    distance = info.total_diplacment;
                    wait = info.total_wait;
                    AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
                    authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
                    // The session token comes from shared preferences under "TOKEN"; a missing
                    // entry sends an empty string.
                    authorizationRequestModel.setToken(getSharedPreferences().getString("TOKEN", ""));
                    // The result comes back through riderEndRideCallback.
                    riderEndRideInteractor.execute(RiderEndRideInteractor.Params.getParams(authorizationRequestModel, rideModel.getRide().getId(),
                            distance, wait, riderEndRideCallback));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Computes a point a given fraction of the way between two positions.
     */
    public interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng from, LatLng to);

        /**
         * Linear in latitude, and in longitude along the shorter way round the globe.
         */
        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng from, LatLng to) {
                double lat = (to.latitude - from.latitude) * fraction + from.latitude;
                double lngDelta = to.longitude - from.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    // Example: from 170 to -170 the raw gap is -340; adding 360 makes it 20, so at
                    // fraction 0.5 the longitude is 180 rather than 0.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + from.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * Sends the ride's destination coordinates, then origin coordinates, then destination area and
     * address to the view, in the same order as putData.
     */
    public void getLocationName(double lat, double lng) {
        getView().setAddress(Double.valueOf(rideModel.getRide().getTo_lat()), Double.valueOf(rideModel.getRide().getTo_long()), Double.valueOf(rideModel.getRide().getFrom_lat()), Double.valueOf(rideModel.getRide().getFrom_long()), rideModel.getRide().getTo_area(), rideModel.getRide().getTo_address());
    }

    /**
     * Builds the directions URL from the coordinate fields, so it gives a usable address only
     * after putData or addMainMarkers has set them.
     */
    public String getMapsApiDirectionsUrl() {
        String str_origin = "origin=" + fromLat + "," + fromLong;
        String str_dest = "destination=" + toLat + "," + toLong;
        String sensor = "sensor=false";
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        OkHttpClient client = new OkHttpClient();

        // Example query: origin=30.1,31.2&destination=30.0,31.3&sensor=false followed by the map
        // key from string resources.
        String url = AppClass.MAPS_API_URL + "directions/json?" + parameters + "&key=" + getString(R.string.map_key);


        return url;
    }


    /**
     * Toggles between satellite hybrid with 3D buildings and the normal map with the custom style.
     */
    @Override
    public void googleEarth() {
        if (!isEarth) {

            mobileMap.setBuildingsEnabled(true);
            // Clearing the custom style lets the satellite imagery show unstyled.
            mobileMap.setMapStyle(null);

            mobileMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            isEarth = true;
        } else {
            mobileMap.setBuildingsEnabled(false);
            mobileMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // If the style resource is missing the map stays unstyled, but the flag still flips.
            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                mobileMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                getView().getActivity(), R.raw.map));

            } catch (Resources.NotFoundException e) {

            }
            isEarth = false;
        }

    }

    /**
     * Stores the map before anything draws on it; addMainMarkers and every later marker and camera
     * call depend on mobileMap.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mobileMap = googleMap;
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            mobileMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            getView().getActivity(), R.raw.map));
            // Markers, route request and driver subscription start here, after the style is
            // applied inside the same try.
            addMainMarkers();

        } catch (Resources.NotFoundException e) {

        }

    }


    /**
     * Copies the ride's coordinates, area and address into the fields and shows them;
     * Double.valueOf throws on a non-numeric coordinate string.
     */
    public void putData() {
        fromLat = rideModel.getRide().getFrom_lat();
        fromLong = rideModel.getRide().getFrom_long();
        toLat = rideModel.getRide().getTo_lat();
        toLong = rideModel.getRide().getTo_long();
        areaTo = rideModel.getRide().getTo_area();
        addressTo = rideModel.getRide().getTo_address();
        // Destination is passed before origin.
        getView().setAddress(Double.valueOf(toLat), Double.valueOf(toLong), Double.valueOf(fromLat), Double.valueOf(fromLong), areaTo, addressTo);

    }


    /**
     * Asks the directions service for the first route's first leg and shows its distance and
     * duration text, such as "12.3 km" and "25 mins".
     */
    @Override
    public void putDistanceAndTime() {
        // Without a ride there are no endpoints, so no request or progress indicator is shown.
        if (rideModel == null)
            return;

        String origin = String.valueOf(rideModel.getRide().getFrom_lat()) + "," + String.valueOf(rideModel.getRide().getFrom_long());
        String destination = String.valueOf(rideModel.getRide().getTo_lat()) + "," + String.valueOf(rideModel.getRide().getTo_long());

        OkHttpClient client = new OkHttpClient();

        // HttpUrl encodes each query value, so the comma inside origin and destination is sent
        // safely; units are metric.
        HttpUrl.Builder builder = HttpUrl.parse(AppClass.MAPS_API_URL + "directions/json").newBuilder();
        builder.addQueryParameter("origin", origin);
        builder.addQueryParameter("destination", destination);
        builder.addQueryParameter("sensor", "false");
        builder.addQueryParameter("units", "metric");
        builder.addQueryParameter("key", getString(R.string.map_key));
        String url = builder.build().toString();


        Request request = new Request.Builder()
                .url(url)
                .build();
        // Every path of the asynchronous call below hides this indicator again.
        getView().showProgress();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().hideProgress();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls back on its own worker thread, not the main thread.
                if (response.isSuccessful()) {
                    try {
                        JSONObject distance, time;
                        JSONObject jo = new JSONObject(response.body().string());

                        // A response with no routes or legs throws JSONException on index 0, which
                        // is printed and leaves the old text in place.
                        distance = jo.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("distance");
                        time = jo.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration");
                        final String dis = distance.getString("text");
                        final String tim = time.getString("text");

                        // View text is changed only on the main thread, so the values are posted
                        // to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                getView().setDistance(dis);
                                getView().setTime(tim);

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    getView().hideProgress();

                } else {
                    // Closing the body frees the connection when the response is not read.
                    response.close();
                    getView().hideProgress();
                }
            }
        });

    }

    /**
     * Refits the camera to the car and both pins; a car marker not yet created is skipped.
     */
    @Override
    public void setMyLocation() {
        ArrayList<Marker> markersNew = new ArrayList<>();
        markersNew.add(tracker_marker);
        markersNew.add(start_marker);
        markersNew.add(end_marker);
        ZoomCameraToFitMarkers(markersNew);
    }


    /**
     * Receives the end-ride result from the interactor.
     */
    public RiderEndRideCallback riderEndRideCallback = new RiderEndRideCallback() {
        @Override
        public void onError(Throwable throwable) {
            // The error is shown only while a view is attached.
            if (getView() != null)
                showMessage(throwable.getMessage());

        }

        @Override
        public void onSuccess(TripEndedForRiderModel tripEndedRiderModel) {

            // Clears the stored in-progress trip entry.
            sharedPreferencesPutString("rider_trip", null);
            final Dialog dialog = new Dialog(getView().getActivity(), R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.rider_side_trip_ended);
            // matches needs the whole stored value to be "ar" or "en"; any other language keeps
            // the dialog's default layout direction.
            if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar"))
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en"))
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

            // Saves the trip result as JSON and sets the rate-skip flag; apply writes
            // asynchronously.
            SharedPreferences.Editor ed = getSharedPreferences().edit();
            ed.putString("SKIP_RATE_MODEL_RIDER_SIDE", new Gson().toJson(tripEndedRiderModel));
            ed.putBoolean(Constants.RATE_SKIP_RIDER_SIDE, true);
            ed.apply();
            // The helper gets the dialog, activity, trip result and fragment callback; no
            // reference to it is kept here.
            RiderTripEndedHelper riderTripEndedHelper = new RiderTripEndedHelper(dialog, getView().getActivity(), tripEndedRiderModel, getView().getBaseFragmentCallback());
        }

    };


}
