/*
 * Started when no driver id is stored; on each start it builds a notification, enters the
 * foreground with it, then at once leaves the foreground, removing the notification, and stops
 * itself.
 */
package com.torrotix.ditto.presentation.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.SplashActivity;

public class ClosingService extends Service {
    public Notification not;  public Alarm alarm = new Alarm();

    @Override
    public void onCreate() {
            super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("Location Service", "started");
        Intent launchIntent = new Intent(this, SplashActivity.class);
        // FLAG_CANCEL_CURRENT replaces any existing activity PendingIntent with request code 0 and
        // this intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);

        // From API 26 a foreground notification needs a channel: the app's notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    "com.torrotix.ditto.ANDROID", "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        // The builder keeps the last small icon set, so the second setSmallIcon call replaces the
        // first.
        not = new NotificationCompat.Builder(this, "com.torrotix.ditto.ANDROID")
                .setSmallIcon(R.drawable.small_d_icon)
                .setLargeIcon(icon)
                .setContentTitle(getText(R.string.app_name))
                .setContentInfo(getResources().getString(R.string.my_infinite_service))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent).build();
        // The string resource id doubles as the notification id, which must be nonzero.
        startForeground(R.string.my_infinite_service, not);
        // Passing true removes the notification as the service leaves the foreground, right before
        // stopping.
        stopForeground(true);
        stopSelf();
        // START_NOT_STICKY means the system will not recreate this service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
    }

}
