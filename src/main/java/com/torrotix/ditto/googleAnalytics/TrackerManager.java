/*
 * Wraps one Google Analytics tracker and one Firebase Analytics instance, both created in the
 * constructor, and sends event hits, screen-view hits and Firebase events through them.
 * getInstance keeps a single shared instance in a static field, built from the first context it
 * receives. sendEventFakhr and the map-taking sendOpenScreenOrView start a new thread per call,
 * while the other send methods run on the caller's thread. sendEventLog hands the bundle to
 * Firebase under the select-content event name.
 */
package com.torrotix.ditto.googleAnalytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class TrackerManager {


    // TAGs
    public static final String TAG_ACTION = "action";
    /**
     * Keys written into screen-view hits; OPERATING_SYS_value is the value paired with
     * OPERATING_SYS by the threaded screen method and the four-argument one.
     */
    public static final String TAG_VALUE = "value";
    public static final String APP_NAME = "appName";
    public static final String OPERATING_SYS = "operationSystem";

    public static final String OPERATING_SYS_value = "android";

    /**
     * Filled by the first getInstance call and then returned unchanged for the life of the
     * process.
     */
    public static TrackerManager trackerControl;


    public GoogleAnalytics googleAnalytics;
    public Tracker tracker;

    public static String TrackerId = "UA-128078978-1";


    //firebase
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Because of the singleton, this is the context from the first getInstance call for as long as
     * the object lives.
     */
    public Context context;

    public TrackerManager(Context context) {
        this.context = context;

        //google analytics
        googleAnalytics = GoogleAnalytics.getInstance(context);
        // Every send method uses this one tracker, and a screen name set on it stays in effect for
        // later hits sent through it.
        tracker = googleAnalytics.newTracker(TrackerId);
        //firebase analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The first call fixes the context used to create both analytics instances; later callers get
     * the same object whatever context they pass.
     */
    public static TrackerManager getInstance(Context context) {
        if (trackerControl == null) {
            trackerControl = new TrackerManager(context);
        }
        return trackerControl;
    }


    /**
     * Sends task as the category and appName as the action, with the fixed label "Android".
     */
    public void sendEventMadar(String task, String appName, int origin) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(task)
                .setAction(appName)
                .setLabel("Android")
                .build());
    }

    /**
     * Sends appName as the category and operationType as the action, with the fixed label "Ads
     * Android", the same text as GOOGLE_ANALYTIC_CAT.
     */
    public void sendEventMadar(String task, String appName, String operationType, String origin, String action) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(appName)
                .setAction(operationType)
                .setLabel("Ads Android")
                .build());
    }

    // Sends the hit on a background thread
    public void sendEventFakhr(final String cat, final String action, final String label) {
        // A new thread per call, so hits from calls made close together may reach the tracker in
        // any order.
        Thread tr = new Thread(new Runnable() {
            @Override
            public void run() {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(cat)
                        .setAction(action)
                        .setLabel(label)
                        .build());
            }
        });
        tr.start();
    }

    // Sends the screen view on a background thread
    public void sendOpenScreenOrView(final String name, final String screen_name, final HashMap<String, String> hashMap) {
        // setScreenName and send both run on the worker thread. Overlapping calls share one
        // tracker, so each sets its screen name and sends while holding the tracker's lock.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (tracker) {
                    tracker.setScreenName(screen_name);
                    // Order of the setters decides clashes: a tag named appName replaces the name
                    // argument, while a tag named operationSystem is replaced by the fixed value
                    // set after it.
                    tracker.send(new HitBuilders.AppViewBuilder()
                            .set(APP_NAME, name)
                            .setAll(hashMap)
                            .set(OPERATING_SYS, OPERATING_SYS_value)
                            .build());
                }
            }
        });
        thread.start();
    }

    /**
     * Runs on the caller's thread without the tracker lock used by the threaded overload, and puts
     * operationType into the operating-system field.
     */
    public void sendOpenScreenOrView(String screenName, String operationType) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder()
                .set(OPERATING_SYS, operationType)
                .build());
    }


    /**
     * Sends the fixed operating-system value, with operationType under "action" and value under
     * "value".
     */
    public void sendOpenScreenOrView(String screenName, String operationType, String key, String value) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder()
                .set(OPERATING_SYS, OPERATING_SYS_value)
                .set(TAG_ACTION, operationType)
                .set(TAG_VALUE, value)
                .build());
    }

    //firebase analytic

    public void sendEventLog(String description, Bundle bundle) {
        //use FirebaseAnalytics.Event for events
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
