package com.digits.sdk.android;

import android.content.Context;

/**
 * Stand-in for Digits' invites factory: writes the invite message, naming the app and linking
 * to it on Google Play.
 */
public class InvitesFactory {

    public String createInviteMessage(Context context, String displayName) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        return "Hi " + displayName + ", join me on " + appName
                + ": https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
