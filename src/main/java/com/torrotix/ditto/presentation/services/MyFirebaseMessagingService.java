package com.torrotix.ditto.presentation.services;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torrotix.ditto.presentation.utils.NotificationReceiver;

import java.util.Map;

/**
 * Receives the pushes. A push's data is stored and shown by NotificationReceiver, the same as a
 * push delivered to the receiver; a new device token is kept for the home screen to send.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        new NotificationReceiver().onReceive(this, intent);
    }

    /**
     * The token is marked as not yet sent, so HomePresenter registers it with the server.
     */
    @Override
    public void onNewToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("FIREBASE_ID", token)
                .putBoolean("IS_SENT_FIREBASE_ID", false)
                .apply();
    }

    public static void playNotificationSound(Context context) {
        new NotificationReceiver().playNotificationSound(context);
    }
}
