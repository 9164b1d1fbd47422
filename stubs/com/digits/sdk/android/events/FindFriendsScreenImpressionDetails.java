package com.digits.sdk.android.events;

/**
 * Stand-in for the Digits event sent when the find-friends screen shows.
 */
public class FindFriendsScreenImpressionDetails {

    public final boolean isDigitsUser;

    public FindFriendsScreenImpressionDetails(boolean isDigitsUser) {
        this.isDigitsUser = isDigitsUser;
    }
}
