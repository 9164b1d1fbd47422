package com.digits.sdk.android.events;

/**
 * Stand-in for the Digits event sent when an invite button is tapped.
 */
public class InviteClickedOnFindFriendScreenDetails {

    public final boolean isDigitsUser;

    public InviteClickedOnFindFriendScreenDetails(boolean isDigitsUser) {
        this.isDigitsUser = isDigitsUser;
    }
}
