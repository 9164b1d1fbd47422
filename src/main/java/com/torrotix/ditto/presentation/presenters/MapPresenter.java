/*
 * Runs a map screen where the user picks a place by panning the camera: each time the camera
 * stops, its target is turned into address, area and city text for the view, and the pick button
 * is enabled only once a usable address is shown. Locating starts at onMapReady and runs through
 * AdjustLocation, setMyLocation and checkGPS. The first checkGPS call builds and connects a
 * GoogleApiClient, and onConnected calls checkGPS again to check location settings and center the
 * camera. Reverse lookup tries a REST geocoder first and falls back to the platform Geocoder.
 * Shared flags decide when permission is asked, when a lookup is skipped and when the camera
 * re-centers, and favourites are added or updated through two injected interactors.
 */
package com.torrotix.ditto.presentation.presenters;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.FavouriteAddCallBack;
import com.torrotix.ditto.domain.callbacks.UpdateFavouriteCallback;
import com.torrotix.ditto.domain.interactors.FavouriteAddInteractor;
import com.torrotix.ditto.domain.interactors.UpdateFavouriteInteractor;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.domain.models.responses.FavouriteAddResponseModel;
import com.torrotix.ditto.domain.models.responses.Geocoder.GeocoderResponse;
import com.torrotix.ditto.domain.models.responses.Geocoder.GeocoderResult;
import com.torrotix.ditto.domain.models.responses.UpdateFavouriteResponseModel;
import com.torrotix.ditto.presentation.dagger.modules.MapRestClient;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMapPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMapFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

import e.a.a.a.AuthorizationRequestFactory;

import io.paperdb.Paper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MapPresenter extends BasePresenter<IMapFragment> implements
        IMapPresenter,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, LocationListener {

    /**
     * Request code sent with the location permission request; requestPermissionsResult matches on
     * it to handle the user's answer.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 102;
    public static final int GPSENABLE = 103;
    /**
     * Request code passed to startResolutionForResult in checkGPS, so the activity can tell the
     * location-settings dialog result apart from other results.
     */
    public static final int REQUEST_CHECK_SETTINGS = 105;
    /**
     * Camera target read by getAddress at the last camera stop; it is the point that gets
     * reverse-geocoded.
     */
    public LatLng pickedLoc;
    public Retrofit retrofit;
    public GoogleApiClient mGoogleApiClient;
    public LocationRequest mLocationRequest;
    public Location mLastLocation;
    /**
     * Set by UpdateAddressFields when an address is supplied directly; onCameraIdle then skips one
     * reverse lookup and clears the flag, so the supplied address is not overwritten.
     */
    public boolean placeReturned = false;
    /**
     * True while a location permission request is pending; checkIfLocationhavePermission returns
     * false without asking again while it is set, and requestPermissionsResult clears it.
     */
    public Boolean checking = false;
    public GoogleMap mobileMap;
    /**
     * isMapvisited makes the first ZoomCameraToPoint jump and later ones animate; isNotFirstTime
     * starts true so the first resolved address triggers exactly one setMyLocation, after which it
     * stays false.
     */
    public Boolean isMapvisited = false, isNotFirstTime = true;
    /**
     * Tracks which map look googleEarth applied last, so each call switches to the other one.
     */
    public boolean isEarth = false;
    /**
     * Lets checkGPS center on the saved lastLat/lastLong only once; later calls wait for a fresh
     * fused location fix instead.
     */
    public boolean firstTime = true;

    /**
     * Saved coordinates given to the constructor; a value of -1 in either one means there is no
     * saved point, and both onConnected and checkGPS test for that.
     */
    public double lastLat, lastLong;


    @Inject
    public UpdateFavouriteInteractor updateFavouriteInteractor;
    @Inject
    public FavouriteAddInteractor favouriteAddInteractor;

    public double startLat = 30.0444, startLng = 31.2357;
    /**
     * Language sent to the REST geocoder; adjustLocationName switches it to "en" when the stored
     * language flag is 0, and nothing here sets it back.
     */
    public String language = "ar";


    /**
     * Keeps the pick button disabled until a lookup fills the address; the two injected
     * interactors are only usable after the inject call at the end.
     */
    public MapPresenter(IMapFragment view, Bundle savedInstanceState, double lastLat, double lastLong) {
        super(view, savedInstanceState);
        this.lastLat = lastLat;
        this.lastLong = lastLong;
        getView().disablePickButton();
        getApplicationComponent().inject(this);


    }

    /**
     * Removes any updates for this listener and then builds a high-accuracy request, but only when
     * the client is connected and permission is held. Otherwise it only calls connect and leaves
     * mLocationRequest unchanged, which is null on a first call, so checkGPS returns early and
     * onConnected later runs checkGPS again.
     */
    private void createLocationRequest() {
        if (mGoogleApiClient.isConnected() && checkIfLocationhavePermission()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(1000);
            mLocationRequest.setFastestInterval(2000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } else {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Turns off the map's own my-location layer and starts the presenter's locating flow. Without
     * permission it does nothing here, but the permission check asks for it, and
     * requestPermissionsResult calls back into this method once it is granted.
     */
    public void AdjustLocation() {
        if (checkIfLocationhavePermission()) {
            mobileMap.setMyLocationEnabled(false);
            setMyLocation();
        }


    }

    /**
     * Shows an address that is already known and sets placeReturned, so the camera stop that
     * follows does not replace it with a reverse-geocoded one.
     */
    public void UpdateAddressFields(LatLng latLng, String adr, String city) {
        placeReturned = true;
        getView().setAdreess(latLng, adr, city);
        getView().enablePickButton();
    }

    @Override
    public void UpdateFavourite(int id, String name, String description, String adr, String type, String phone, String email, String cover) {

        // Builds the auth model from the token stored under "TOKEN", or an empty string if none is
        // stored; the result goes to updateFavouriteCallback.
        AuthorizationRequestModel authorizationRequestModel = AuthorizationRequestFactory.create("YOUR_API_KEY");
        authorizationRequestModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        updateFavouriteInteractor.execute(UpdateFavouriteInteractor.Params.getParams(authorizationRequestModel, id, adr, type, name, description, phone, email, cover, updateFavouriteCallback));

    }

    /**
     * Fits a one-point bounds into a box 60% of the screen's width and height with 25 px padding;
     * on a 1080x1920 screen that box is 648x1152. The first call jumps there and hides the zoom
     * controls, and later calls animate.
     */
    public void ZoomCameraToPoint(LatLng point) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(point);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), (int) (getView().getActivity().getResources().getDisplayMetrics().widthPixels * 0.6), (int) (getView().getActivity().getResources().getDisplayMetrics().heightPixels * 0.6), 25);

        if (!isMapvisited) {
            mobileMap.moveCamera(cu);
            mobileMap.getUiSettings().setZoomControlsEnabled(false);
            isMapvisited = true;
        } else
            mobileMap.animateCamera(cu);
    }

    @Override
    public void addToFav(final FavouriteModel favouriteModel) {
        // The outcome is reported through favouriteAddCallBack, which shows messages or closes the
        // screen.
        favouriteAddInteractor.execute(FavouriteAddInteractor.Params.getParams(favouriteModel, favouriteAddCallBack));
    }


    /**
     * Reverse-geocodes through the REST client. A zero latitude or longitude is passed to the
     * device Geocoder instead. When offline, it shows a connection message and polls for
     * connectivity before locating again.
     */
    public void adjustLocationName(final Double lat, final Double lng) {

        if (lat != 0.0 && lng != 0.0) {
            if (UtiltiesMethods.isConnected(getView().getActivity())) {
                if (Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0)
                    language = "en";

                // The query is the coordinates joined by a comma, such as "12.5,45.25", sent with
                // the language and the map key resource; enqueue returns at once and the answer
                // arrives in the callbacks below.
                MapRestClient.getClient().getMapInfo(language, getString(R.string.map_key), lat + "," + lng).enqueue(new Callback<GeocoderResponse>() {
                    @Override
                    public void onResponse(Call<GeocoderResponse> call, Response<GeocoderResponse> response) {
                        // Only HTTP 200 is parsed; any other status falls back to the device
                        // Geocoder.
                        if (response.code() == 200) {
                            List<GeocoderResult> geocoderResults = response.body().getGeocoderResults();
                            String firstString;
                            String area = "";
                            if (geocoderResults != null && geocoderResults.size() > 0) {
                                // Area and city are read from the end of the result list, each as
                                // the first comma-separated token. With five results, index 2
                                // gives the area and index 3 the city; with exactly three results,
                                // only the city block runs.
                                if (geocoderResults.size() > 3) {
                                    firstString = geocoderResults.get(geocoderResults.size() - 3).getFormattedAddress();
                                    String[] areas = firstString.split(",");
                                    if (areas.length > 0) {
                                        area = areas[0];
                                        getView().setArea(area);
                                    }
                                }


                                if (geocoderResults.size() > 2) {
                                    firstString = geocoderResults.get(geocoderResults.size() - 2).getFormattedAddress();
                                    String[] areas = firstString.split(",");
                                    if (areas.length > 0) {
                                        firstString = areas[0];
                                        getView().setCity(firstString);
                                        // When no area was found, as with three or fewer results,
                                        // the city text is used as the area too.
                                        if (area.isEmpty()) {
                                            area = firstString;
                                            getView().setArea(firstString);
                                        }

                                    }
                                }
                                // The first result carries the most detailed address. It is split
                                // on the Arabic comma if one is present, otherwise on the ASCII
                                // comma: "Street 9, District, City" gives "Street 9" and "
                                // District", with the leading space kept.
                                firstString = geocoderResults.get(0).getFormattedAddress();
                                if (firstString != null) {
                                    String[] splitedAddress = null;
                                    if (firstString.contains("،"))
                                        splitedAddress = firstString.split("،");
                                    else
                                        splitedAddress = firstString.split(",");
                                    // An address with fewer than two parts is not usable here, so
                                    // the device Geocoder is tried instead.
                                    if (splitedAddress.length > 1) {
                                        String firstPart = splitedAddress[0];
                                        String secPart = splitedAddress[1];
                                        // A last fallback for the area: the first token of the
                                        // result at index 2, or the second address part if that
                                        // result has no text.
                                        if (area.isEmpty() && geocoderResults.size() > 2) {
                                            if (geocoderResults.get(2) != null) {
                                                firstString = geocoderResults.get(2).getFormattedAddress();
                                                if (firstString != null && !firstString.equals(""))
                                                    getView().setArea(firstString.split(",")[0]);
                                                else
                                                    getView().setArea(splitedAddress[1]);

                                            }
                                        }

                                        if (firstPart == null && secPart == null) {
                                            getView().setAdreess(lat, lng, getString(R.string.loading_error), "");
                                            getView().disablePickButton();
                                        } else {
                                            getView().setAdreess(lat, lng, firstPart, secPart);
                                            getView().enablePickButton();
                                        }
                                        // Only the first resolved address triggers a
                                        // setMyLocation, so the camera re-centers on the device
                                        // once.
                                        if (isNotFirstTime) {
                                            isNotFirstTime = false;
                                            setMyLocation();
                                        }
                                        // The progress dialog shown by setMyLocation is closed
                                        // only after an address has been shown.
                                        hideProgressDialog();

                                    } else {
                                        adjustgeocoderName(lat, lng);
                                    }


                                } else {
                                    adjustgeocoderName(lat, lng);
                                }

                            } else {
                                adjustgeocoderName(lat, lng);

                            }
                        } else {
                            adjustgeocoderName(lat, lng);
                            Log.i("Map presenter", "null exception lat = " + String.valueOf(lat) + " Lng = " + String.valueOf(lng));
                        }

                    }

                    @Override
                    public void onFailure(Call<GeocoderResponse> call, Throwable t) {
                        // A timeout or an unresolved host is reported as a slow connection. Other
                        // failures act only when the device is offline.
                        if ((t instanceof SocketTimeoutException) || (t instanceof UnknownHostException)) {
                            hideProgressDialog();
                            showMessage(getString(R.string.low_internet_Connection));
                        } else {
                            if (getView() != null && !UtiltiesMethods.isConnected(getView().getActivity())) {
                                showMessage(getString(R.string.check_internet_Connection));
                                // Checks connectivity once a second on a background thread, then
                                // runs setMyLocation through runOnUiThread because the map and
                                // view must be touched on the main thread.
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            while (!UtiltiesMethods.isConnected(getView().getActivity()))
                                                Thread.sleep(1000);

                                            if (UtiltiesMethods.isConnected(getView().getActivity())) {
                                                getView().getActivity().runOnUiThread(() -> setMyLocation());
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                thread.start();

                            }


                        }

                    }
                });


            } else {
                // Same offline handling as in onFailure: a message, then a poll every second
                // before locating again on the UI thread.
                showMessage(getString(R.string.check_internet_Connection));
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            while (!UtiltiesMethods.isConnected(getView().getActivity()))
                                Thread.sleep(1000);

                            if (UtiltiesMethods.isConnected(getView().getActivity())) {
                                getView().getActivity().runOnUiThread(() -> setMyLocation());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();

            }
        } else {
            adjustgeocoderName(lat, lng);
            Log.i("Map presenter", "null exception lat = " + lat + " Lng = " + lng);
        }


    }

    /**
     * Reverse-geocodes with the platform Geocoder, asking for one result; getFromLocation blocks
     * until the lookup returns. City comes from the admin area, else the sub-admin area, else the
     * feature name. Area comes from the locality, else the admin area, else the sub-admin area,
     * else the feature name.
     */
    public void adjustgeocoderName(Double lat, Double lng) {


        if (lat != 0.0 && lng != 0.0) {
            if (UtiltiesMethods.isConnected(getView().getActivity())) {
                String city, area;
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(getView().getActivity(), Locale.getDefault());

                try {
                    addresses = geocoder.getFromLocation(lat, lng, 1); // at most one result

                    if (addresses.size() > 0) {
                        String[] addressesArr;

                        // The address line is split on the ASCII comma when language is "en", and
                        // on the Arabic comma otherwise.
                        if (language == "en")
                            addressesArr = addresses.get(0).getAddressLine(0).split(",");
                        else
                            addressesArr = addresses.get(0).getAddressLine(0).split("،");
                        String knownName = addresses.get(0).getLocality();

                        String Administrative = addresses.get(0).getAdminArea();
                        String subAdministrative = addresses.get(0).getSubAdminArea();
                        String country = addresses.get(0).getCountryName();
                        String postalCode = addresses.get(0).getPostalCode();
                        String featuresName = addresses.get(0).getFeatureName();

                        if (Administrative != null) {
                            city = Administrative;
                            getView().setCity(city);
                        } else if (subAdministrative != null) {
                            city = subAdministrative;
                            getView().setCity(city);
                        } else if (featuresName != null) {
                            city = featuresName;
                            getView().setCity(city);
                        }


                        // For "12 Main St, Springfield, State" the first part "12 Main St" becomes
                        // the address line and the area fills the second field.
                        if (addressesArr.length > 1) {
                            String firstPart = addressesArr[0];
                            area = knownName;
                            if (area == null) {
                                if (Administrative != null)
                                    area = Administrative;
                                else
                                    area = null;
                            }
                            if (area == null)
                                area = subAdministrative;

                            if (area == null)
                                area = featuresName;

                            getView().setArea(area);
                            if (firstPart == null && area == null) {
                                getView().setAdreess(lat, lng, getString(R.string.loading_error), "");
                                getView().disablePickButton();
                            } else {
                                getView().setAdreess(lat, lng, firstPart, area);
                                getView().enablePickButton();
                                hideProgressDialog();
                            }


                            if (isNotFirstTime) {
                                isNotFirstTime = false;
                                setMyLocation();
                            }
                        } else {
                            // The web lookup is not tried again from here, so the two never call
                            // each other without end; the address shows as not found.
                            getView().setAdreess(lat, lng, getString(R.string.loading_error), "");
                            getView().disablePickButton();
                            hideProgressDialog();
                        }


                    } else {
                        // No result from the Geocoder: the view shows the loading-error text and
                        // picking stays disabled.
                        getView().setAdreess(lat, lng, getString(R.string.loading_error), "");
                        getView().disablePickButton();
                        hideProgressDialog();
                    }

                } catch (IOException e) {
                    // An I/O failure from the Geocoder is only printed; the view keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            } else {
                // When offline, control passes to adjustLocationName, which shows the connection
                // message and starts polling.
                adjustLocationName(lat, lng);
            }


        } else {
            adjustLocationName(lat, lng);
        }
    }

    /**
     * Works in two phases. With no client it builds one and connects, and onConnected comes back
     * here. With a client it rebuilds the location request, asks the Settings API whether the
     * device meets it, and handles each status asynchronously. All of this runs only while
     * permission is held.
     */
    public void checkGPS() {
        if (checkIfLocationhavePermission()) {
            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(getView().getActivity())
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API).build();
                mGoogleApiClient.connect();
            } else {

                mLastLocation = null;
                createLocationRequest();
                // Stops here when createLocationRequest could not build a request because the
                // client was not connected or permission was missing.
                if (mLocationRequest == null) return;

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
                builder.setNeedBle(false);
                // The settings check is asynchronous; its answer comes to onResult below.
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();
                        final LocationSettingsStates state = result.getLocationSettingsStates();
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                // All location settings are satisfied.
                                if (mGoogleApiClient.isConnected() && checkIfLocationhavePermission()) {


                                    mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                                    // On the first pass with saved coordinates, the camera moves
                                    // there at zoom 17 and the fused location is not used.
                                    if (firstTime && lastLat != -1 && lastLong != -1) {
                                        LatLng latLng = new LatLng(lastLat, lastLong);
                                        mobileMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                        mobileMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                                        firstTime = false;
                                        hideProgressDialog();
                                    } else {
                                        // The anonymous listener centers on the first non-null fix
                                        // at zoom 17 and then unregisters itself, so each call
                                        // re-centers once and does not follow the user.
                                        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, new LocationListener() {
                                            @Override
                                            public void onLocationChanged(Location location) {
                                                mLastLocation = location;
                                                if (mLastLocation != null) {

                                                    double latitude = mLastLocation.getLatitude();
                                                    double longitude = mLastLocation.getLongitude();
                                                    LatLng latLng = new LatLng(latitude, longitude);
                                                    mobileMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                                    mobileMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                                                    if (mGoogleApiClient.isConnected())
                                                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                                                    hideProgressDialog();
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    Log.i("Map Presesnter current", "permission not allowed");
                                    // Reconnecting lets onConnected run checkGPS again once
                                    // permission is available.
                                    mGoogleApiClient.connect();
                                    hideProgressDialog();
                                }
                                break;
                            // Shows the system dialog asking the user to turn location on, unless
                            // a permission request is still pending; in that case, or when the
                            // dialog cannot be sent, locating is started again.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                                // Location settings are not satisfied; show the dialog.
                                if (!checking) {
                                    // Show the dialog by calling startResolutionForResult().
                                    try {
                                        status.startResolutionForResult(getView().getActivity(), REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException e) {
                                        setMyLocation();
                                    }
                                } else
                                    setMyLocation();
                                break;
                            // Settings cannot be changed from the app, so locating is started
                            // again with the settings as they are.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                setMyLocation();
                                break;
                        }

                    }
                });

            }

        }
    }


    /**
     * Returns true only when both fine and coarse permission are granted, no request is pending,
     * and a view and activity exist. When a permission is missing, it sets checking and asks once;
     * later calls return false until requestPermissionsResult clears the flag. Calling it can
     * therefore open a permission dialog.
     */
    public boolean checkIfLocationhavePermission() {
        boolean permission;
        if (!checking && getView() != null && getView().getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getView().getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getView().getActivity(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                permission = true;

            } else {
                checking = true;
                permission = false;
                requestForLocationPermission();
            }

        } else
            permission = false;
        return permission;
    }

    @Override
    public void getAddress(GoogleMap mobileMap) {
        // A zero in either coordinate of the camera target is treated as having no real position,
        // so the device is located instead of looking up an address.
        pickedLoc = mobileMap.getCameraPosition().target;
        if (pickedLoc.latitude == 0.0 || pickedLoc.longitude == 0.0)
            AdjustLocation();
        else {
            adjustLocationName(pickedLoc.latitude, pickedLoc.longitude);
        }


    }

    @Override
    public void getAreaForLandmarks(Double lat, Double lng) {

        if (lat != 0.0 && lng != 0.0) {
            if (UtiltiesMethods.isConnected(getView().getActivity())) {
                String area;
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(getView().getActivity(), Locale.getDefault());

                try {
                    addresses = geocoder.getFromLocation(lat, lng, 1); // at most one result
                    if (addresses.size() > 0) {
                        // This always splits on the ASCII comma, whatever the language.
                        String[] addressesArr = addresses.get(0).getAddressLine(0).split(",");
                        String knownName = addresses.get(0).getLocality();
                        String Administrative = addresses.get(0).getAdminArea();
                        String subAdministrative = addresses.get(0).getSubAdminArea();
                        String country = addresses.get(0).getCountryName();
                        String postalCode = addresses.get(0).getPostalCode();
                        String featuresName = addresses.get(0).getFeatureName();

                        if (Administrative != null)
                            getView().setCity(Administrative);
                        else if (subAdministrative != null)
                            getView().setCity(subAdministrative);
                        else if (featuresName != null)
                            getView().setCity(featuresName);
                        // The area falls back from locality to admin area to sub-admin area, with
                        // no feature-name step. A single-part address uses the locality as is,
                        // which may be null.
                        if (addressesArr.length > 1) {
                            area = knownName;
                            if (area == null) {
                                if (Administrative != null)
                                    area = Administrative;
                                else
                                    area = null;
                            }
                            if (area == null)
                                area = subAdministrative;
                            getView().setArea(area);

                        } else getView().setArea(knownName);


                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void getHttpLocation(double lat, double lng) {


        // Goes straight to the platform Geocoder path, without trying the REST geocoder first.
        adjustgeocoderName(lat, lng);


    }

    /**
     * Change type of Map into google earth view or default view
     */

    @Override
    public void googleEarth() {
        // Hybrid mode clears the custom style and shows 3D buildings. Switching back restores
        // normal mode and reloads the raw style; if that resource is missing, the map keeps its
        // default look and the flag still flips.
        if (!isEarth) {
            mobileMap.setBuildingsEnabled(true);
            mobileMap.setMapStyle(null);
            mobileMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            isEarth = true;
        } else {
            mobileMap.setBuildingsEnabled(false);
            mobileMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            try {
                mobileMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getView().getActivity(), R.raw.map));
            } catch (Resources.NotFoundException e) {
            }
            isEarth = false;
        }
    }

    @Override
    public void onCameraIdle() {
        // Each camera stop starts a reverse lookup, except one stop right after
        // UpdateAddressFields; the flag is cleared either way.
        if (!placeReturned) {

            getAddress(mobileMap);
        }
        placeReturned = false;
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // While the camera moves, the address shows the loading text at 0,0 and picking is
        // disabled until the next lookup finishes.
        if (getView() != null) {
            getView().disablePickButton();
            getView().setAdreess(0, 0, getString(R.string.loading), "");
        }
    }

    /**
     * Coarse is listed before fine, and requestPermissionsResult depends on that order when it
     * reads grantResults.
     */
    private void requestForLocationPermission() {
        getView().requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
    }


    /**
     * A timeout shows the slow-connection message and closes the screen, while other errors show
     * the error's own text. On success, code 200 confirms the add, 403 shows each server error,
     * and other codes show nothing.
     */
    public FavouriteAddCallBack favouriteAddCallBack = new FavouriteAddCallBack() {
        @Override
        public void addFavError(Throwable error) {
            if ((error instanceof SocketTimeoutException)) {
                hideProgressDialog();
                showMessage(getString(R.string.low_internet_Connection));
                getView().finishActivity();
            } else {
                hideProgressDialog();
                showMessage(error.toString());
            }
        }

        @Override
        public void favAddSuccess(FavouriteAddResponseModel favouriteAddResponseModel) {
            int responseCode = favouriteAddResponseModel.code;
            if (responseCode == 200) {
                getView().showMessage(R.string.favourite_added);
            } else if (responseCode == 403 && favouriteAddResponseModel.errors != null) {
                for (int i = 0; i < favouriteAddResponseModel.errors.length; i++) {
                    getView().showMessage(favouriteAddResponseModel.errors[i]);
                }
            }

        }
    };
    /**
     * Only code 200 closes the screen; errors are ignored and the screen stays open.
     */
    public UpdateFavouriteCallback updateFavouriteCallback = new UpdateFavouriteCallback() {
        @Override
        public void onSuccess(UpdateFavouriteResponseModel updateFavouriteResponseModel) {
            if (updateFavouriteResponseModel.code == 200) {
                getView().finishActivity();
            }
        }

        @Override
        public void onError(Throwable error) {
        }
    };

    @Override
    public void onConnected(@Nullable Bundle bundle){
        // A saved point is zoomed to right away, before the settings check finishes.
        if (lastLat != -1 && lastLong != -1) {
            ZoomCameraToPoint(new LatLng(lastLat, lastLong));
        }
        // With the client now set, this call takes the settings-check branch of checkGPS.
        checkGPS();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }


    @Override
    public void onDestroy() {
        // The client is created lazily in checkGPS, so it may be null here.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Location myLocation = mLastLocation;

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first because the camera listeners and every later map call use this
        // field.
        mobileMap = googleMap;
        googleMap.setOnCameraIdleListener(this);
        mobileMap.setOnCameraMoveStartedListener(this);
        try {
            mobileMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getView().getActivity(), R.raw.map));
            AdjustLocation();

        } catch (Resources.NotFoundException e) {
        }


    }

    @Override
    public void requestPermissionsResult(int mRequestCode, String[] permissions, int[] grantResults) {

        /**
         * reach here after request permission App
         */
        switch (mRequestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // The request lists coarse before fine, so grantResults[1] is the fine-location
                // answer, the one checkIfLocationhavePermission needs.
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Clearing checking first matters, because AdjustLocation checks permission
                    // again and would get false while the flag is set.
                    checking = false;
                    AdjustLocation();
                } else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    checking = false;
                    // Denial closes the screen, since the map flow cannot go on without location.
                    getView().getActivity().finish();
                    checkIfLocationhavePermission();
                }
            }
        }
    }

    @Override
    public void setMyLocation() {
        // The progress dialog opens here and is closed by whichever path ends the flow: a shown
        // address, a centered camera, or a failure.
        showProgressDialog(getString(R.string.loading), "");
        if (checkIfLocationhavePermission()) {
            LocationManager service = (LocationManager) getView().getActivity().getApplicationContext().getSystemService(getView().getActivity().LOCATION_SERVICE);
            boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // With the GPS provider off, the user is told, and checkGPS's settings check can then
            // offer the system dialog to turn it on.
            if (!enabled) {
                Toast.makeText(getView().getActivity(), "GPS is disabled!", Toast.LENGTH_LONG).show();
                hideProgressDialog();
                checkGPS();

            } else {
                if (getView().getActivity() == null) {
                    hideProgressDialog();
                    return;
                }

                checkGPS();

            }
        } else {
            // Without permission the dialog closes at once; the permission check has already
            // asked, and its result restarts locating.
            hideProgressDialog();
            Log.i("Map Presesnter current", "permission not available");
        }
    }
}
