/*
 * Runs as a started service that gets one accurate enough location fix per start, turns it into a
 * running trip record for the driver id stored with Paper, writes it to the Firebase "rides" node
 * and then stops itself. onStartCommand restores the previous record and flags from Paper and
 * registers the GPS and network listeners. If no fix is accepted within ten seconds, a delayed
 * runnable switches to the fused provider through GoogleApiClient. Fixes from either source pass
 * through TakeActionOnLocation, mainProcess, doAction and addToFirebase in that order. State is
 * shared through static fields and Paper keys, and onDestroy saves the last record and passes it
 * to the alarm before clearing the totals.
 */
package com.torrotix.ditto.presentation.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torrotix.ditto.domain.models.LocalLocationModel;
import com.torrotix.ditto.presentation.utils.eventBus.EndRiderTrackingEvent;
import com.torrotix.ditto.presentation.utils.eventBus.EndTrackingEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the fused-provider callbacks itself, while the nested LocationListener class serves
 * the platform providers; the two paths differ only in the accuracy threshold they pass on.
 */
public class LocationServiceNew extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    public static final String TAG = "Location_service_";
    /**
     * Accuracy threshold in metres for the fix being processed; TakeActionOnLocation overwrites it
     * on every fix, and mainProcess also uses it as the largest move still counted as nearby.
     */
    public int suitableMeter = 40;// default meter
    /**
     * Milliseconds StartListining waits for an accepted platform fix before falling back to the
     * fused provider.
     */
    public static final int waiteTime = 10000;// 10 seconds
    /**
     * Zero interval and zero distance ask the platform providers for every update they produce.
     */
    public static final int LOCATION_INTERVAL = 0;
    public static final float LOCATION_DISTANCE = 0;
    public static DatabaseReference FIREBASE_time;
    public static FirebaseDatabase mDatabase;
    public static DatabaseReference myRef;
    public LocationManager mLocationManager = null;
    /**
     * Loaded from the DRIVER_ID Paper key; zero means no active trip, and both onStartCommand and
     * addToFirebase stop the service when they find zero.
     */
    public static int driverId;
    public boolean isPaused, isUpdated = false, isRiderEnding, isResuming, isDriverEnding;
    public static Alarm alarm = new Alarm();
    /**
     * These static totals outlive a single service instance within the process; onDestroy sets
     * them to zero, and doAction reloads them from the previous record before adding to them.
     */
    public static double distance = 0.0;
    public static double wait = 0.0;
    public static double totalTripTime = 0.0;
    /**
     * Set when a fix is accepted and cleared in onStartCommand, so each start processes at most
     * one fix.
     */
    public static boolean locationGetted = false;
    /**
     * Built only in onStartCommand from the stored record's coordinates, so it holds no time,
     * speed or bearing.
     */
    public static Location oldLocation = null;
    /**
     * Last record written to Firebase or restored from Paper; null or a zero timestamp means there
     * is no earlier point to measure from.
     */
    public static LocalLocationModel oldLocalLocationModel = null;
    public static GoogleApiClient googleApiClient;
    public static LocationRequest mLocationRequest;
    public Location mLastLocation;
    public Handler handleLocation;
    public Runnable runnableHandleLocation;


    // latest location model
    public LocalLocationModel locationModelNew;

    /**
     * Index 0 serves GPS and index 1 the network provider; StartListining depends on that order.
     */
    public LocationListener[] mLocationListeners = new LocationListener[]{
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };

    // calculate distance
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {

        // Wraps both coordinate pairs in Location objects so Location.distanceTo returns the
        // distance in metres; for example, two points 0.001 degrees of latitude apart give roughly
        // 111 m.
        Location pointA = new Location("point A");

        pointA.setLatitude(lat1);
        pointA.setLongitude(lng1);

        Location pointB = new Location("point B");
        pointB.setLatitude(lat2);
        pointB.setLongitude(lng2);

        return pointA.distanceTo(pointB);
    }

    // initialzing location manager
    private void initializeLocationManager() {
        Log.e(TAG, "initializeLocationManager");
        // Only the first call fetches the system service; later starts reuse the same manager.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Fused fixes get a 30 m threshold, looser than the 20 m used for the platform providers.
        int suitableMeter = 30;// default meter
        TakeActionOnLocation(location, suitableMeter);

    }

    //When the connection is Suspended
    @Override
    public void onConnectionSuspended(int i) {
    }

    //When the connection is failed
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Fallback used only when the platform providers gave no accepted fix within waiteTime; it
     * prepares a high-accuracy request every 3 s, at most every 2 s, and connects the client,
     * after which onConnected issues the request.
     */
    public void StartGoogleListiner() {
        Log.i(TAG, "last known not found");
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(3 * 1000);
        mLocationRequest.setFastestInterval(2 * 1000);
        googleApiClient.connect();
    }

    public void StartListining() {

        try {
            // Each provider is registered in its own try, so a refused or missing provider does
            // not stop the other from being registered.
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[1]);
        } catch (SecurityException ex) {
            Log.i(TAG, "fail to request location update, ignore", ex);
        } catch (IllegalArgumentException ex) {
            Log.d(TAG, "network provider does not exist, " + ex.getMessage());
        }
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[0]);
        } catch (SecurityException ex) {
            Log.i(TAG, "fail to request location update, ignore", ex);
        } catch (IllegalArgumentException ex) {
            Log.d(TAG, "gps provider does not exist " + ex.getMessage());
        }
        // The timeout removes the platform listeners and then starts the fused provider unless a
        // fix was accepted meanwhile; mainProcess cancels it on success.
        handleLocation = new Handler();
        runnableHandleLocation = new Runnable() {
            public void run() {
                endAll();
                if (!locationGetted) {
                    StartGoogleListiner();
                }
            }
        };
        handleLocation.postDelayed(runnableHandleLocation, waiteTime);
    }


    // first process
    public void TakeActionOnLocation(@NonNull Location location, int suitableMeter) {
        Log.e(TAG, "onLocationChanged: " + location);

        // check if the first time have installed app and all information is empty ... accept any location.
        if (isRiderEnding || isDriverEnding || oldLocalLocationModel == null) {
            // When a trip is ending or there is no earlier record, almost any fix is accepted; for
            // example, a 25 m GPS fix fails the usual 20 m limit but passes the 1000 m limit here.
            suitableMeter = 1000;
        }
        // Stored so that mainProcess compares the move distance against the same threshold.
        this.suitableMeter = suitableMeter;

        float accuracy = location.getAccuracy();
        Log.i("Location_Service_", "accuracy = " + accuracy + " and hasSpeed = " + location.hasSpeed());
        // Only the first qualifying fix is processed. A fix that is too coarse is ignored; one
        // that arrives after a fix was accepted calls stopSelf instead.
        if (!locationGetted && location.hasAccuracy() && (accuracy <= suitableMeter)) {
            mainProcess(location);
        } else if (locationGetted) {
            stopSelf();
        }
    }

    // called with the first location that is accurate enough; stops further updates and processes it.
    public void mainProcess(@NonNull Location location) {
        // Set first so that later fixes take the stopSelf branch instead of being processed again.
        locationGetted = true;
        // The fused updates exist only if the fallback created the request.
        if (mLocationRequest != null) {
            stopLocationUpdates();
        }
        if (mLocationManager != null) {
            // Cancels the pending timeout so the fused provider is not started after a fix has
            // been accepted.
            if (handleLocation != null && runnableHandleLocation != null) {
                handleLocation.removeCallbacks(runnableHandleLocation);
            } else {
                Log.i(TAG, "handler / runnable null");
            }
            for (int i = 0; i < mLocationListeners.length; i++) {
                try {
                    mLocationManager.removeUpdates(mLocationListeners[i]);
                } catch (Exception ex) {
                    Log.i(TAG, "fail to remove location listners, ignore", ex);
                }
            }
        }
        if (oldLocation != null) {
            distance = oldLocation.distanceTo(location);  // get distance between current and old location.
        }
        // Read again so the choice below uses the current Paper values rather than those read in
        // onStartCommand.
        isRiderEnding = Objects.requireNonNull(Paper.book().read("IS_RIDER_ENDING_TRACKING", false));
        isDriverEnding = Objects.requireNonNull(Paper.book().read("IS_ENDING_TRACKING", false));
        // Nearby means a known earlier point, a move of no more than suitableMeter and no ending;
        // a zero driver id also takes this path. Example: with a 20 m threshold, a 15 m move
        // counts as nearby and as waiting, while a 35 m move goes to the speed test in doAction.
        if ((!(distance > suitableMeter) && oldLocation != null && !isDriverEnding && !isRiderEnding) || driverId == 0) {
            doAction(location, true);
        } else {
            doAction(location, false);
        }

    }

    // builds the new location model (distance, wait and trip time) and stores it
    public void doAction(@NonNull Location location, boolean isNearby) {
        float bearing;
        // Bearing comes from the fix when it reports speed, otherwise from the direction between
        // the stored point and this fix, otherwise the constant 1.
        if (location.hasSpeed()) {
            bearing = location.getBearing();
        } else {
            if (oldLocation != null) {
                bearing = oldLocation.bearingTo(location);
            } else {
                bearing = 1;
            }
        }
        // A zero bearing is replaced by the previous record's rotation, which keeps the last known
        // heading.
        if (bearing == 0) {
            if (oldLocalLocationModel != null)
                bearing = oldLocalLocationModel.getRotation();
        }
        LocalLocationModel model;
        // Holds only position, time and bearing, with zero totals; it is stored as is when there
        // is no earlier timestamped record.
        locationModelNew = new LocalLocationModel(location.getLatitude(),
                location.getLongitude(), 0.0, 0.0, 0, 0.0, 0, location.getTime(), bearing, 0.0);
        if (oldLocalLocationModel == null || oldLocalLocationModel.getTimestamp() == 0) {
            model = locationModelNew;
        } else {
            // The running totals restart from the previous record, so the stored values, not the
            // static fields, carry the trip across runs.
            wait = (oldLocalLocationModel.getTotal_wait());
            distance = (oldLocalLocationModel.getTotal_diplacment());
            totalTripTime = oldLocalLocationModel.getTotal_trip_time();
            double loc_distance = 0,
                    speed = 0;
            loc_distance = calculateDistance(oldLocalLocationModel.getLattitude(), oldLocalLocationModel.getLongitude(), locationModelNew.getLattitude(), locationModelNew.getLongitude());
            // Elapsed seconds between the two timestamps, which are in milliseconds as taken from
            // Location.getTime; for example, 100000 ms and 110000 ms give 10 s.
            double time = locationModelNew.getTimestamp() / 1000 - oldLocalLocationModel.getTimestamp() / 1000;
            // Metres per second; two records with the same time and position give 0/0, which is
            // NaN and is set to 0 below.
            speed = loc_distance / time;
            totalTripTime += time;
            if (Double.isNaN(speed)) {
                speed = 0;
            }
            if (!isNearby) {
                // 16 Km/h
                double kmhSpeed = speed * 3.6;
                // After a resume, the segment distance is recorded but total displacement and wait
                // are carried over unchanged. The Paper flag is then cleared so the next start
                // reads it as false.
                if (isResuming) {
                    model = new LocalLocationModel(locationModelNew.getLattitude(),
                            locationModelNew.getLongitude(),
                            loc_distance, oldLocalLocationModel.getTotal_diplacment(), 0,
                            oldLocalLocationModel.getTotal_wait(), 0, locationModelNew.getTimestamp(), bearing,
                            totalTripTime);
                    Paper.book().write("IS_RESUMING_TRACKING", false);
                } else if (kmhSpeed > 16) {
                    // Moving faster than 16 km/h adds this segment to the total displacement.
                    distance = (distance + loc_distance);
                    model = new LocalLocationModel(locationModelNew.getLattitude(),
                            locationModelNew.getLongitude(),
                            loc_distance, distance, 0, oldLocalLocationModel.getTotal_wait(),
                            kmhSpeed, locationModelNew.getTimestamp(), bearing, totalTripTime);
                } else {
                    // Slower movement counts the elapsed time as waiting and records no segment
                    // distance.
                    wait = (wait + time);
                    model = new LocalLocationModel(locationModelNew.getLattitude(),
                            locationModelNew.getLongitude(),
                            0, oldLocalLocationModel.getTotal_diplacment(), time, wait, kmhSpeed, locationModelNew.getTimestamp(), bearing,
                            totalTripTime);
                }
            } else {
                // Nearby fixes always count as waiting; unlike the far branch, the speed passed on
                // here is the unconverted metres-per-second value.
                wait = (wait + time);
                model = new LocalLocationModel(locationModelNew.getLattitude(),
                        locationModelNew.getLongitude(),
                        0, oldLocalLocationModel.getTotal_diplacment(), time, wait, speed, locationModelNew.getTimestamp(), bearing, totalTripTime);
            }
        }
        addToFirebase(model, location);
    }

    //Add locationModel to firebase
    public void addToFirebase(LocalLocationModel locationModel, Location location) {
        // With no driver id nothing is written, which also covers the nearby path that mainProcess
        // takes when driverId is zero.
        if (driverId == 0) {
            stopSelf();
        } else {

            try {
                // Each driver's latest record overwrites the previous one at rides/<driverId>.
                myRef.child(driverId + "").setValue(locationModel);
                // Kept as the previous record so that onDestroy can save it and pass it to the
                // alarm.
                oldLocalLocationModel = locationModel;
                isUpdated = true;
                isRiderEnding = Objects.requireNonNull(Paper.book().read("IS_RIDER_ENDING_TRACKING", false));
                isDriverEnding = Objects.requireNonNull(Paper.book().read("IS_ENDING_TRACKING", false));
                // A rider ending only posts its event and clears its flag, leaving the trip state
                // as it is. A driver ending also clears the driver id and the stored record, so
                // onDestroy takes its zero-id branch and sets no alarm.
                if (isRiderEnding) {
                    EndRiderTrackingEvent endRiderTrackingEvent = new EndRiderTrackingEvent();
                    endRiderTrackingEvent.setEnded(locationModel);
                    EventBus.getDefault().post(endRiderTrackingEvent);
                    Paper.book().write("IS_RIDER_ENDING_TRACKING", false);
                } else if (isDriverEnding) {
                    EndTrackingEvent endTrackingEvent = new EndTrackingEvent();
                    endTrackingEvent.setEnded(locationModel);
                    EventBus.getDefault().post(endTrackingEvent);
                    driverId = 0;
                    oldLocalLocationModel = null;
                    oldLocation = null;
                    Paper.book().write("IS_ENDING_TRACKING", false);
                    Paper.book().write("Location_Service_Last_Local_Location", new LocalLocationModel());
                    Paper.book().write("DRIVER_ID", 0);
                }
                // The service stops after every successful write, so each start ends after one
                // record.
                stopSelf();
            } catch (DatabaseException e) {
                Log.i("Location service", e.getMessage());
                stopSelf();
            }

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("Location Service", "started");
        // Paper must be initialised before any of the reads below.
        Paper.init(getApplicationContext());
        locationGetted = false;
        // Removes listeners and fused updates left from an earlier start before new ones are
        // registered.
        endAll();// incase service have finished some things and then you call it again.
        oldLocalLocationModel = Paper.book().read("Location_Service_Last_Local_Location", null);
        driverId = Paper.book().read("DRIVER_ID", 0);
        // A record with a zero timestamp is treated like no record and leaves oldLocation
        // unchanged.
        if (oldLocalLocationModel != null && oldLocalLocationModel.getTimestamp() != 0) {
            oldLocation = new Location("");
            oldLocation.setLatitude(oldLocalLocationModel.getLattitude());
            oldLocation.setLongitude(oldLocalLocationModel.getLongitude());
        }
        isPaused = Paper.book().read("IS_PAUSED_TRACKING", false);
        if (driverId == 0) {
            // Early Ending ...
            stopSelf();
        } else {
            Log.e(TAG, "Ending_onStartCommand");
            try {
                mDatabase = FirebaseDatabase.getInstance();
            } catch (Exception e) {
                Log.d("Firebase", e.getMessage());
            }
            Log.i("Location Service", "started connection");
            // Records are written under the rides node using the driver id as the child key.
            myRef = mDatabase.getReference("rides");
            FIREBASE_time = mDatabase.getReference("timestamp");
            isRiderEnding = Objects.requireNonNull(Paper.book().read("IS_RIDER_ENDING_TRACKING", false));
            isDriverEnding = Objects.requireNonNull(Paper.book().read("IS_ENDING_TRACKING", false));
            isResuming = Objects.requireNonNull(Paper.book().read("IS_RESUMING_TRACKING", false));
            initializeLocationManager();

            if ((ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                // missing permissions are not requested here; requesting updates below may then fail
            }


            StartListining();
        }


        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // passed to this method is never read.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        // The client is only built here; it connects later, in StartGoogleListiner, when the
        // fallback fires.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        Log.e(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        // The alarm is cancelled here and, for an active driver, set again below with the last
        // record.
        alarm.cancelAlarm(this);
        if (handleLocation != null && runnableHandleLocation != null)
            handleLocation.removeCallbacks(runnableHandleLocation);
        if (driverId != 0) {
            alarm.setAlarm(this, oldLocalLocationModel);
            // The record and the current time in milliseconds are saved only if a write reached
            // Firebase during this run.
            if (isUpdated) {

                Paper.book().write("Location_Service_Last_Local_Location", oldLocalLocationModel);
                Paper.book().write("LAST_UPDATE_LOCATION_TIME", (Calendar.getInstance().getTime()).getTime());
            }
        } else {
            Paper.book().write("Location_Service_Last_Local_Location", new LocalLocationModel());
            if (handleLocation != null && runnableHandleLocation != null)
                handleLocation.removeCallbacks(runnableHandleLocation);
        }
        // Totals and the driver id are cleared in the static fields; the next start reloads them
        // from Paper.
        wait = 0;
        totalTripTime = 0;
        distance = 0;
        driverId = 0;
        Log.i(TAG, "onTaskRemoved");
        endAll();
        super.onDestroy();

    }

    // end all locations
    public void endAll() {
        // Does nothing for the platform listeners until initializeLocationManager has created the
        // manager; errors during removal are logged and ignored.
        if (mLocationManager != null) {
            for (int i = 0; i < mLocationListeners.length; i++) {
                try {
                    mLocationManager.removeUpdates(mLocationListeners[i]);
                } catch (Exception ex) {
                    Log.i(TAG, "fail to remove location listners, ignore", ex);
                }
            }
        }
        if (mLocationRequest != null)
            stopLocationUpdates();
    }

    private void stopLocationUpdates() {
        try {
            // Fused updates are removed and the client disconnected only while it is connected;
            // otherwise nothing happens.
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                googleApiClient.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // On bind Service
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    // on Connected to google service
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Updates are requested when either fine or coarse permission is granted, and a failing
        // request stops the service.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // no location permission: nothing to request
        } else {
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);

            } catch (Exception ex) {
                stopSelf();
            }

        }
    }

    // intentionally does nothing
    @Override
    public void unbindService(ServiceConnection mConnection) {
    }

    /**
     * Platform-provider listener that forwards every fix with a 20 m threshold; the provider
     * status callbacks only log.
     */
    public class LocationListener implements android.location.LocationListener {
        public Location mLastLocation;

        public LocationListener(String provider) {
            Log.e(TAG, "LocationListener " + provider);
            mLastLocation = new Location(provider);

        }

        @Override
        public void onLocationChanged(Location location) {
            int suitableMeter = 20;// default meter
            TakeActionOnLocation(location, suitableMeter);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled: " + provider);

        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled: " + provider);

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged: " + provider);
        }
    }
}
