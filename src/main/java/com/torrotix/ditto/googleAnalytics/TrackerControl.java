/*
 * Static entry points that send analytics through the single TrackerManager. The event and screen
 * methods first fetch that instance through initTracker, then forward their arguments. The screen
 * methods add the app name read from resources. eventLog skips initTracker, so an earlier tracking
 * call must already have set trackerManager.
 */
package com.torrotix.ditto.googleAnalytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.torrotix.ditto.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class TrackerControl {

    public static TrackerManager trackerManager;
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * After the first call getInstance returns the existing object, so repeated calls are cheap
     * and the context passed on later calls is not used to build anything.
     */
    public static void initTracker(Context activity) {
        trackerManager = TrackerManager.getInstance(activity);
    }

    public static void trackEvent(Context activity, String cat, String action, String label) {
        initTracker(activity);

        trackerManager.sendEventFakhr(cat, action, label);
    }

    public static void trackOpenScreen(Context context, String screenName) {
        initTracker(context);
        // With an empty tag map the hit carries only the app name, the screen name and the
        // operating-system field.
        HashMap<String, String> tagMap = new HashMap<>();
        trackerManager.sendOpenScreenOrView(context.getResources().getString(R.string.app_name), screenName, tagMap);
        Log.i("Screen name", screenName);
    }

    public static void trackOpenScreen(Context context, String screenName, HashMap<String, String> tagMap) {
        initTracker(context);
        trackerManager.sendOpenScreenOrView(context.getResources().getString(R.string.app_name), screenName, tagMap);
        Log.i("Screen name", screenName);
    }

    public static void eventLog(Context activity, String action, Bundle bundle) {
        // The action is written into the caller's own bundle, so that bundle is changed in place
        // before it is logged.
        bundle.putString("Action", action);
        trackerManager.sendEventLog(activity.getResources().getString(R.string.app_name), bundle);
    }
}
