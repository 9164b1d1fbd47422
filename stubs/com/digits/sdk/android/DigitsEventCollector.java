/*
 * Logs each event only; Digits' own collector forwards events to analytics.
 */
package com.digits.sdk.android;

import com.digits.sdk.android.events.FindFriendsScreenImpressionDetails;
import com.digits.sdk.android.events.InviteClickedOnFindFriendScreenDetails;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for Digits' event collector (an analytics service): logs the events.
 */
public class DigitsEventCollector {

    public void findFriendsScreenImpression(FindFriendsScreenImpressionDetails details) {
        Fabric.getLogger().d("DigitsEvents", "find friends screen shown, digits user: " + details.isDigitsUser);
    }

    public void inviteClickedOnFindFriendScreen(InviteClickedOnFindFriendScreenDetails details) {
        Fabric.getLogger().d("DigitsEvents", "invite clicked, digits user: " + details.isDigitsUser);
    }
}
