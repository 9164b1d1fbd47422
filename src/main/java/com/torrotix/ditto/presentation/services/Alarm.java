/*
 * Runs a periodic check on a stored driver id, scheduled through both a delayed Handler task and
 * an exact wake-up alarm that each fire periodicTime ms after setAlarm. When the handler task or
 * the alarm broadcast (onReceive) runs, it reads DRIVER_ID from Paper storage. A nonzero id starts
 * LocationServiceNew with the id and the last local location; zero cancels the alarm and starts
 * ClosingService. setAlarm and cancelAlarm build the same broadcast PendingIntent (same component,
 * request code 0), so a cancel matches the alarm that was set.
 */
package com.torrotix.ditto.presentation.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.torrotix.ditto.domain.models.LocalLocationModel;

import io.paperdb.Paper;

public class Alarm extends BroadcastReceiver {

    /**
     * Delay in milliseconds for the Handler runnable in setAlarm, and the delay from now used for
     * the alarm trigger time.
     */
    public static int periodicTime = 7000;

    public Runnable runnable;
    public Handler handler;
    public static Intent intent;
    public LocalLocationModel localLocationModel;
    public Alarm() {
        // Starts as a no-op so the first setAlarm call has a callback to remove.
        runnable = new Runnable() {

            @SuppressWarnings("ResourceType")
            public void run() {
            }
        };

        // Bound to the Looper of the thread that constructs Alarm, which must have one; the
        // delayed runnable runs on that thread.
        handler = new Handler();
    }

    public void cancelAlarm(Context context) {
        Log.d("Alarm_","canceled");
        Intent intent = new Intent(context, Alarm.class);
        // Must stay identical to the PendingIntent built in setAlarm, or cancel would not match
        // the scheduled alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ditto:wakelockAlarm");
        // Keeps the CPU awake while the service start is requested from the alarm broadcast.
        wl.acquire();

        Paper.init(context);

        // Defaults to 0 when nothing is stored, so a missing driver id takes the closing path.
        int driverId = Paper.book().read("DRIVER_ID",0);
        // May be null if never stored; it is passed on as an extra unchanged.
        localLocationModel = Paper.book().read("Location_Service_Last_Local_Location");
        Log.d("Alarm_","Flag No 1");
        if (driverId != 0){
            Log.d("Alarm_","Flag No 2");
            Intent locationIntent = new Intent(context,LocationServiceNew.class);
            locationIntent.putExtra("DRIVER_ID",driverId);
            locationIntent.putExtra("Location_Service_Last_Local_Location",localLocationModel);
            context.startService(locationIntent);
        }else {
            cancelAlarm(context);
            Intent newIntent = new Intent(context, ClosingService.class);
            context.startService(newIntent);
        }
        wl.release();
    }

    public void setAlarm(final Context context, final LocalLocationModel localLocationModel) {
        // Stored on the instance, but the runnable below uses the captured parameter instead.
        this.localLocationModel = localLocationModel;

        if (runnable != null) {
            // Clears any earlier pending task so repeated setAlarm calls leave at most one handler
            // task queued.
            handler.removeCallbacks(runnable);
        }

        // With a null context nothing is scheduled, although the previous handler task is already
        // removed.
        if (context != null) {

            runnable = new Runnable() {

                @SuppressWarnings("ResourceType")
                @Override
                public void run() {

                    Paper.init(context);

                    int driverId = Paper.book().read("DRIVER_ID",0);

                    Log.d("Alarm_","Flag No 1");
                    if (driverId != 0){
                        Log.d("Alarm_","Flag No 2");

                        // Writes the static field, so every Alarm instance sees the last intent
                        // built here.
                        intent = new Intent(context,LocationServiceNew.class);
                        intent.putExtra("DRIVER_ID",driverId);
                        intent.putExtra("Location_Service_Last_Local_Location",localLocationModel);
                        context.startService(intent);

                    } else {
                        cancelAlarm(context);
                        Intent intent = new Intent(context, ClosingService.class);
                        context.startService(intent);
                    }
                }
            };
            // With periodicTime 7000 the task runs about 7 seconds later on the handler's thread.
            handler.postDelayed(runnable, periodicTime);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, Alarm.class);
            PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

            // Drops any alarm already set with this PendingIntent before setting the new trigger
            // time.
            alarmManager.cancel(sender);
            // Below API 23 setExact is used; from 23 setExactAndAllowWhileIdle lets the alarm also
            // fire during Doze idle.
            if (Build.VERSION.SDK_INT < 23) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + periodicTime,
                                                        sender);
            } else {

                    // Trigger time is wall-clock now plus periodicTime, e.g. now + 7000 ms;
                    // RTC_WAKEUP wakes the device for it.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis() + periodicTime,
                                    sender);

            }
        }
    }
}
