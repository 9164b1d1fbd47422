/*
 * Handles each incoming push broadcast in four steps. It switches the context to the language
 * saved in default preferences, records the payload's type and key id in default
 * SharedPreferences, plays a sound picked by a stored index, and posts a system notification whose
 * tap opens SplashActivity with the same extras. The title and body come from the chat fields for
 * chat_delivered, from getTitle for other typed payloads, and from the gcm.notification title and
 * body when there is no type. Each posted notification takes its id from a persisted counter that
 * is advanced after posting, so successive pushes get distinct ids and do not replace one another.
 */
package com.torrotix.ditto.presentation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.SplashActivity;

import java.util.Iterator;

/**
 * Holds no fields of its own: all state it shares across broadcasts lives in SharedPreferences, so
 * each broadcast is handled on its own.
 */
public class NotificationReceiver extends WakefulBroadcastReceiver implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {


    /**
     * Maps a payload type to a fixed English sentence. A type without a case keeps the default
     * "New notifications", and a null action throws NullPointerException because a switch on a
     * String dereferences it.
     */
    private String getMessage(String action) {
        String msg = "New notifications";
        switch (action) {
            case "join_request":
                msg = "You have new join request";
                break;
            case "request_accepted":
                msg = "Driver accepted your request to join the trip";
                break;
            case "time_to_start":
                msg = "It's time to start your trip";
                break;
            case "user_trip_started":
                msg = "Driver requested to confirm that you are started";
                break;
            case "trip_started":
                msg = "Driver started the trip";
                break;
            case "driver_end_rider":
                msg = "Driver ended your ride";
                break;
            case "request_trust":
                msg = "Someone requested your trust";
                break;
            case "driver_cancel_rider":
                msg = "Driver canceled rider";
                break;
            case "user_trip_confirmed":
                msg = "Trip start confirmed";
                break;
            case "user_trip_ready":
                msg = "A rider is ready for the ride";
                break;
            case "rider_cancel_driver":
                msg = "Rider canceled trip";
                break;
            case "rider_end_driver":
                msg = "Rider ended ride";
                break;
            case "ride_found":
                msg = "We found a ride that may match your search";
                break;
            case "join_request_reject":
                msg = "Your request was rejected";
                break;
            case "friend_registered":
                msg = "A new friend registered";
                break;
            case "trip_suspended":
                msg = "Your trip is suspended";
                break;
            case "chat_delivered":
                msg = "You have new message";

                break;
        }
        return msg;
    }

    /**
     * Same mapping as getMessage, but through string resources, so the text follows the locale of
     * the context passed in; onReceive passes the context returned by LanguageUtils.changeLoc.
     * chat_delivered has no case here because onReceive builds chat titles from the payload
     * itself.
     */
    private String getTitle(String action, Context context) {
        String msg = "New notifications";
        switch (action) {
            case "join_request":
                msg = context.getString(R.string.sys_not_join);
                break;
            case "request_accepted":
                msg = context.getString(R.string.sys_not_accepted);
                break;
            case "time_to_start":
                msg = context.getString(R.string.sys_not_time_to_start);
                break;
            case "user_trip_started":
                msg = context.getString(R.string.sys_not_confirm_started);
                break;
            case "trip_started":
                msg = context.getString(R.string.sys_not_trip_started);
                break;
            case "driver_end_rider":
                msg = context.getString(R.string.sys_not_driver_ended);
                break;
            case "request_trust":
                msg = context.getString(R.string.sys_not_trust);
                break;
            case "driver_cancel_rider":
                msg = context.getString(R.string.sys_not_driver_cancel);
                break;
            case "user_trip_confirmed":
                msg = context.getString(R.string.sys_not_start_confirm);
                break;
            case "user_trip_ready":
                msg = context.getString(R.string.sys_not_ready);
                break;
            case "rider_cancel_driver":
                msg = context.getString(R.string.sys_not_rider_cancel);
                break;
            case "rider_end_driver":
                msg = context.getString(R.string.sys_rider_ended);
                break;
            case "ride_found":
                msg = context.getString(R.string.sys_not_found_ride);
                break;
            case "join_request_reject":
                msg = context.getString(R.string.sys_not_rejected);
                break;
            case "friend_registered":
                msg = context.getString(R.string.sys_not_new_register);
                break;
            case "trip_suspended":
                msg = context.getString(R.string.sys_not_suspended);
                break;
        }
        return msg;
    }


    /**
     * Stores notification_type, an id under JOIN_REQUEST_ID and, for some types, extra fields.
     * Nothing is stored unless the extras hold a non-null "type". Ids go through Integer.parseInt,
     * so a non-numeric id throws NumberFormatException out of onReceive.
     */
    private void saveNotification(Bundle extras, Context context) {
        if (extras != null) {
            // Logs every extra as a key/value pair; this runs before the type check, so untyped
            // payloads are logged too.
            Iterator<String> iterator = extras.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Log.d("KEY_VALUE", String.format("(%s, %s)", key, extras.get(key).toString()));
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            Object type = extras.get("type");
            // Returns before any edit, so payloads without a type, such as those onReceive reads
            // from the gcm.notification fields, leave preferences untouched.
            if (type == null)
                return;
            SharedPreferences.Editor editor = preferences.edit();
            // The incremented count lives only in the editor and reaches storage when a case below
            // calls apply(). A type with no case, or a case that breaks before apply(), leaves
            // notification_counter unchanged: with 4 stored, a ride_found push carrying ride_id 0
            // keeps it at 4.
            int notificationCounter = preferences.getInt("notification_counter", 0);
            ++notificationCounter;
            editor.putInt("notification_counter", notificationCounter);
            switch (type.toString()) {
                case "join_request":
                case "request_accepted": {
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(extras.get("join_request_id").toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                // After applying join_request_id, control continues into the ride id block, which
                // overwrites JOIN_REQUEST_ID when ride_id is present and non-zero. For example,
                // join_request_id 12 with ride_id 30 leaves 30 stored.
                case "request_rejected": {
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(extras.get("join_request_id").toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                }
                // falls through to the ride id handling
                case "time_to_start":
                case "user_trip_started":
                case "trip_started":
                case "trip_suspended": {
                    Object object = extras.get("ride_id");
                    // A missing ride_id, or one equal to 0, skips storing, so no pending id is
                    // recorded for this push.
                    if (object == null || Integer.parseInt(object.toString()) == 0)
                        break;
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(object.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "user_trip_confirmed": {
                    Object object = extras.get("rider_id");
                    if (Integer.parseInt(object.toString()) == 0)
                        break;
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(object.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "user_trip_ready": {
                    Object object = extras.get("fullname");
                    if (object == null)
                        break;
                    // Stores the constant 1 instead of an id, so JOIN_REQUEST_ID is non-zero while
                    // the rider's name is kept under rider_name.
                    editor.putInt("JOIN_REQUEST_ID", 1);
                    editor.putString("rider_name", object.toString());
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "rider_cancel_driver": {
                    Object object = extras.get("fullname");
                    Object riderId = extras.get("rider_id");
                    if (object == null)
                        break;
                    // Same pattern as user_trip_ready, with rider_id also parsed and stored as an
                    // int.
                    editor.putInt("JOIN_REQUEST_ID", 1);
                    editor.putString("rider_name", object.toString());
                    editor.putInt("rider_id", Integer.parseInt(riderId.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "rider_end_driver": {
                    Object object = extras.get("ride_id");
                    Object riderId = extras.get("rider_id");
                    if (Integer.parseInt(object.toString()) == 0)
                        break;
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(object.toString()));
                    editor.putInt("rider_id", Integer.parseInt(riderId.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "request_trust":
                case "friend_registered": {
                    Object object = extras.get("friend_id");
                    if (Integer.parseInt(object.toString()) == 0)
                        break;
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(object.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "driver_cancel_rider": {
                    // No id is read from the payload; the constant 1 alone marks a pending
                    // driver_cancel_rider.
                    editor.putInt("JOIN_REQUEST_ID", 1);
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "driver_end_rider": {
                    Object object = extras.get("ride_id");
                    if (object == null || Integer.parseInt(object.toString()) == 0)
                        break;
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(object.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "ride_found": {
                    Object rideId = extras.get("ride_id");
                    Object searchId = extras.get("search_id");
                    // Requires both ride_id and search_id to be present and ride_id to be
                    // non-zero; search_id is kept under its own key beside the ride id.
                    if (rideId == null || searchId == null || Integer.parseInt(rideId.toString()) == 0)
                        break;
                    editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(rideId.toString()));
                    editor.putInt("search_id", Integer.parseInt(searchId.toString()));
                    editor.putString("notification_type", type.toString());
                    editor.apply();
                    break;
                }

                case "chat_delivered": {
                    Object conversation_user_id = extras.get("conversation_user_id");
                    Object conversation_user_name = extras.get("conversation_user_name");
                    Object conversation_user_image = extras.get("conversation_user_image");
                    Object message = extras.get("message");
                    Object friend_token = extras.get("registration_ids");
                    // Reset to false on every chat push, even when the other chat fields are
                    // absent.
                    editor.putBoolean(Constants.NOTIFICATION_MSG_CLICKED, false);
                    if (conversation_user_id != null) {
                        editor.putInt("friend_id", Integer.parseInt(conversation_user_id.toString()));
                        // The pending id that home's manageNotification needs to dispatch the type.
                        editor.putInt("JOIN_REQUEST_ID", Integer.parseInt(conversation_user_id.toString()));
                    }

                    // Each chat field is optional and written only when present, so an absent
                    // field keeps whatever an earlier chat push stored under that key.
                    if (conversation_user_name != null)
                        editor.putString("friend_name", conversation_user_name.toString());

                    if (conversation_user_image != null)
                        editor.putString("friend_image", conversation_user_image.toString());

                    editor.putString("notification_type", type.toString());

                    if (message != null)
                        editor.putString("message", message.toString());

                    if (friend_token != null)
                        editor.putString("friend_tokens", friend_token.toString());

                    editor.apply();
                    break;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String lan = preferences.getString(Constants.LANGUAGE, "");
        int check = preferences.getInt(Constants.LANGUAGEFLAG, -1);
        // The localized context replaces the parameter, so getTitle and every later resource
        // lookup use the saved language; an empty language or a flag of -1 is passed to changeLoc
        // as is.
        context = LanguageUtils.changeLoc(context, check, lan);

        // Preferences are written before the notification is built, so the pending data already
        // exists by the time the user can tap it.
        saveNotification(intent.getExtras(), context);

        playNotificationSound(context);

        final Intent pushNotification = new Intent(context, SplashActivity.class);
        pushNotification.putExtras(intent.getExtras());
        pushNotification.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras are not part of PendingIntent matching, so every notification from this receiver
        // shares this one request-code-0 PendingIntent. FLAG_UPDATE_CURRENT replaces its extras on
        // each push, so tapping an older notification delivers the latest payload.
        final PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, pushNotification,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Log.d("NotificationReceiver", "intent.getExtras() : " + intent.getExtras());
        String intentTitle = "";
        String intentBody = "";
        // The cast expects "type" to be a String; matches with a plain literal pattern acts as an
        // exact equality test.
        String intentAction = (String) intent.getExtras().get("type");
        if (intentAction != null) {
            if (intentAction.matches("chat_delivered")) {
                // Chat pushes use the sender's name as the title and the message text as the body;
                // toString() is called on both, so both extras must be present.
                intentTitle = intent.getExtras().get("conversation_user_name").toString();
                intentBody = intent.getExtras().get("message").toString();
            } else {
                intentTitle = getTitle(intentAction, context);
                intentBody = "";
            }
        } else {
            // Untyped payloads fall back to the gcm.notification title and body, either of which
            // may be null.
            intentTitle = (String) intent.getExtras().get("gcm.notification.title");
            intentBody = (String) intent.getExtras().get("gcm.notification.body");
        }


        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);
        // Read here and advanced at the end: the first push uses id 0 and stores 1, the next uses
        // 1 and stores 2, and so on.
        int notificationId = preferences.getInt("notification_incremental_id", 0);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // API 26 and later require a channel. Creating a channel whose id already exists does
            // not change its importance, lights or vibration, so the settings from its first
            // creation stay in effect.
            NotificationChannel notificationChannel = new NotificationChannel("com.torrotix.ditto.ANDROID", "Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);

            // Notification Builder
            final Notification notification = new Notification.Builder(context, "com.torrotix.ditto.ANDROID")
                    .setContentTitle(intentTitle)
                    .setTicker(intentTitle)
                    .setContentText(intentBody)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(bm)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true).build();

            // Auto-cancel removes this notification once it is tapped.
            notificationManager.notify(notificationId, notification);

        } else {
            // Below API 26 the channel id is ignored. DEFAULT_ALL requests the system default
            // sound, vibration and lights, and without setAutoCancel the notification stays after
            // a tap.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.torrotix.ditto.ANDROID");
            builder.setContentText(intentBody)
                    .setContentTitle(intentTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(bm)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setExtras(intent.getExtras())
                    .setContentIntent(contentIntent);
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);


        }
        // The increment is written only after notify; if anything earlier in onReceive throws, the
        // counter is not advanced and the next push reuses the same id.
        preferences.edit().putInt("notification_incremental_id", notificationId + 1).apply();
    }

    /**
     * Plays one track from R.array.notification_sound_tracks, chosen by the int stored under "all"
     * in the FacebookPrefrences file, not in the default preferences used elsewhere here. For
     * example, all = 2 plays the array's third entry, and with no stored value index 0 is used.
     */
    public void playNotificationSound(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            TypedArray sound_array = context.getResources().obtainTypedArray(R.array.notification_sound_tracks);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            MediaPlayer mp = MediaPlayer.create(context,
                    sound_array.getResourceId(preferences.getInt("all", 0), 0));
            // The TypedArray is recycled as soon as the resource id has been read.
            sound_array.recycle();
            mp.setVolume(100, 100);
            mp.start();
            mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            // No reference to the player is kept, so the completion listener is what releases it
            // once the sound ends.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }

            });
            mp.start();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }

    /**
     * Returning false reports the error as unhandled, which makes MediaPlayer call a registered
     * completion listener afterwards.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

}
