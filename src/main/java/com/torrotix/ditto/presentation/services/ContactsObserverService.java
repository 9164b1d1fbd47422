/*
 * Checks whether the device's raw contacts changed and, if so, hands reading them to ReadContacts.
 * onStartCommand compares the current RawContacts row count with the count saved in default
 * SharedPreferences, or acts on the contacts_change_flag, and enqueues work carrying the new
 * count. The service stays registered on EventBus until a ContactsUpdatedEvent arrives, then
 * unregisters and stops; with no change it stops at once. onCreate puts it in the foreground: from
 * API 26 with a channel and notification id 2, below that with an empty Notification and id 1.
 */
package com.torrotix.ditto.presentation.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.SplashActivity;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.eventBus.ContactsUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsObserverService extends Service {

    public static final String TAG = "ContactsService";

    public int newCount;
    public Notification not;


    /**
     * method to create notification channel for Oreo
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannell() {
        String NOTIFICATION_CHANNEL_ID = "com.torrotix.ditto.ANDROID";
        NotificationManager notificationManager = null;
        String channelName = "Contacts Observer Service";
        // Shares its id with the channel ClosingService creates; re-creating an existing channel
        // id leaves most settings as first registered, and IMPORTANCE_NONE keeps this channel's
        // notifications from being shown.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        not = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setCategory(Notification.CATEGORY_SERVICE).build();
        startForeground(2, not);
    }

    /**
     * Overload with no arguments that returns the app's default preferences rather than a named
     * file.
     */
    public SharedPreferences getSharedPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){

            EventBus.getDefault().register(this);
        }
        // On Oreo and above we need this foreground service
        if(Build.VERSION.SDK_INT >= 26){
            createNotificationChannell();
        }else {
            startForeground(1, new Notification());
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, so finishedAction runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactsUpdatedEvent event) {
        finishedAction();
    }

    public void finishedAction(){
        if(EventBus.getDefault().isRegistered(this)){
            // Unregistering before stopSelf stops further events from reaching the stopped
            // service.
            EventBus.getDefault().unregister(this);
        }
        stopForeground(true);
        stopSelf();

    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "destroy service");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "started service");
        // When set, a reread happens even if the contact count is unchanged.
        final boolean contactsChangeFlag = getSharedPreferences().getBoolean("contacts_change_flag", false);
        // Defaults to 0, so on a first run any existing contact counts as a change.
        final int contactsCount = getSharedPreferences().getInt(Constants.CONTACTS_COUNT, 0);

        ContentResolver cr = getContentResolver();
        // Only the row count is used, so no projection or filter is passed; the query runs on the
        // main thread.
        Cursor cursor = cr.query(ContactsContract.RawContacts.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            newCount = cursor.getCount();
            Log.e(TAG, "new contacts size = " + newCount + " old contacts size = " + contactsCount);
            cursor.close();
            // Example: stored 120 and new 123 enqueues the work; stored 120, new 120 and a false
            // flag stops the service.
            if (contactsChangeFlag || contactsCount != newCount) {
                // Calls the no-argument overload below, not Service.startForeground.
                startForeground();
                final Intent it = new Intent(this, ReadContacts.class);
                it.putExtra("New_COUNT", newCount);
                Log.d("ReadContacts", " before starting the service");
                // After this the service keeps running until ContactsUpdatedEvent triggers
                // finishedAction.
                ReadContacts.enqueueWork(this, it);
                Log.d("ReadContacts", " after starting the service");
                Log.e(TAG, " starting  action");
            } else {
                Log.e(TAG, "not starting  service");
                stopForeground(true);
                stopSelf();
            }
        } else {
            Log.e(TAG, "onStartCommand cursor = null");
            stopForeground(true);
            stopSelf();
        }

        // START_STICKY lets the system recreate the service after it is killed; the intent is not
        // read here.
        return START_STICKY;
    }

    /**
     * On API 26 and up onCreate has already built the notification, so it is reused with id 2;
     * below that a new one is built with the string resource id. Both branches then leave the
     * foreground at once, removing the notification while the service keeps running.
     */
    public void startForeground(){
        Intent intent = new Intent(this, SplashActivity.class); // Opens the splash screen when the notification is tapped
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        Log.i(TAG, "started service");
        if(not == null){

            // This builder takes no channel id.
            not = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setContentTitle(getText(R.string.loading_friends_title))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent).build();

            startForeground(R.string.my_infinite_service, not);
            stopForeground(true);
        } else {

            startForeground(2, not);
            stopForeground(true);
        }
    }
}
