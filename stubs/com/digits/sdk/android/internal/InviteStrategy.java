package com.digits.sdk.android.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for Digits' invite strategies: how an invite message reaches a contact.
 */
public abstract class InviteStrategy {

    /**
     * Opens the messaging app on a text message to the number, holding the invite.
     */
    public static final InviteStrategy mmsInviteStrategy = new InviteStrategy() {
        @Override
        public void invite(Activity activity, String phoneNumber, String email, String message) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phoneNumber)))
                    .putExtra("sms_body", message);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Fabric.getLogger().w("DigitsInviteFriends", "No app to send the invite: " + e.getMessage());
            }
        }
    };

    public abstract void invite(Activity activity, String phoneNumber, String email, String message);
}
