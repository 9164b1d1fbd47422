package io.fabric.sdk.android;

import android.util.Log;

/**
 * Stand-in for Fabric's logger: writes to the Android log.
 */
public class Logger {

    public void d(String tag, String text) {
        Log.d(tag, text);
    }

    public void w(String tag, String text) {
        Log.w(tag, text);
    }
}
