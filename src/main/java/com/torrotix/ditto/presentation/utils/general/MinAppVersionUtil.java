package com.torrotix.ditto.presentation.utils.general;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Forced-update support: compares the installed version with the minimum the server asks for, and
 * opens the app's store page.
 */
public class MinAppVersionUtil {

    /**
     * True when the installed version name is the same as or newer than minVersion. Both are
     * compared part by part as numbers ("1.10.0" is newer than "1.9.3"); missing parts count as 0,
     * so "2.1" equals "2.1.0", and a part like "3-beta" counts by its leading digits (3). An empty
     * or missing minimum, or an unknown installed version, never blocks the app.
     */
    public static boolean isCurrentAppVersionValid(Context context, String minVersion) {
        if (minVersion == null || minVersion.trim().isEmpty())
            return true;
        String currentVersion;
        try {
            currentVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        if (currentVersion == null || currentVersion.trim().isEmpty())
            return true;
        return compareVersions(currentVersion, minVersion) >= 0;
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser when no store app is installed.
     */
    public static void goToGooglePlayStoreAppPage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Negative, zero or positive as version is older than, equal to or newer than other.
     */
    private static int compareVersions(String version, String other) {
        String[] parts = version.trim().split("\\.");
        String[] otherParts = other.trim().split("\\.");
        int length = Math.max(parts.length, otherParts.length);
        for (int i = 0; i < length; i++) {
            long part = i < parts.length ? leadingNumber(parts[i]) : 0;
            long otherPart = i < otherParts.length ? leadingNumber(otherParts[i]) : 0;
            if (part != otherPart)
                return part < otherPart ? -1 : 1;
        }
        return 0;
    }

    /**
     * The number formed by the leading digits of a version part; 0 when it starts with no digit.
     */
    private static long leadingNumber(String part) {
        long number = 0;
        String trimmed = part.trim();
        for (int i = 0; i < trimmed.length() && Character.isDigit(trimmed.charAt(i)) && i < 18; i++) {
            number = number * 10 + Character.digit(trimmed.charAt(i), 10);
        }
        return number;
    }
}
