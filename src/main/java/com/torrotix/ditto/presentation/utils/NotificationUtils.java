/*
 * Posts notifications and tells whether the app is in the foreground. showNotificationMessage
 * turns a title, message and target Intent into a PendingIntent and builder. showSmallNotification
 * then picks sound or vibration from the "trip" value in the FacebookPrefrences file and posts an
 * inbox-style notification under the fixed id 100, replacing the previous one. getBitmapFromURL
 * downloads and decodes an image over HTTP, and isAppIsInBackground scans the running processes.
 */
package com.torrotix.ditto.presentation.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torrotix.ditto.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NotificationUtils {

  public static String TAG = NotificationUtils.class.getSimpleName();

  public Context mContext;
  public SharedPreferences sharedpreferences;
  public SharedPreferences.Editor editor;
  public TypedArray sound_array;

  /**
   * Keeps the context for later system-service and resource lookups; the preferences file opened
   * here supplies the custom sound URI.
   */
  public NotificationUtils(final Context mContext) {
    this.mContext = mContext;

    sharedpreferences = mContext.getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);

  }

  /**
   * Returns false only when some process at foreground importance lists this app's package; every
   * other case, including an empty process list, counts as background.
   */
  public static boolean isAppIsInBackground(final Context context) {
    boolean isInBackground = true;
    final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    final List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
    for (final ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
      if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        for (final String activeProcess : processInfo.pkgList) {
          if (activeProcess.equals(context.getPackageName())) {
            isInBackground = false;
          }
        }
      }
    }

    return isInBackground;
  }

  /**
   * Posts a plain notification under the fixed id 101, so each call replaces the previous one with
   * that id; setWhen(0) gives it a zero timestamp.
   */
  private void showBigNotification(final Bitmap bitmap, final NotificationCompat.Builder mBuilder, final int icon, final String title, final String message, final String timeStamp, final PendingIntent resultPendingIntent, final Uri alarmSound) {
    final Notification notification = mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker(title).setWhen(0)
      .setAutoCancel(true).setContentTitle(title)
      .setContentIntent(resultPendingIntent).setContentText(message).build();

    final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(101, notification);
  }

  private void showSmallNotification(final String imageURL, final NotificationCompat.Builder mBuilder, final int icon, final String title, final String message, final String timeStamp, final PendingIntent resultPendingIntent, final Uri alarmSound) {
    final NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    final Bitmap bitmap = getBitmapFromURL(imageURL);
    inboxStyle.addLine(message);
    mBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimary));
    mBuilder.setSmallIcon(R.mipmap.ic_launcher);
    mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
    // "trip" holds a sound URI string. When it is empty the notification vibrates instead: wait 1
    // s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
    final Uri uri = Uri.parse(sharedpreferences.getString("trip", ""));
    if (sharedpreferences.getString("trip", "").equals("")) {
      mBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});
    } else {
      mBuilder.setSound(uri);
    }
    mBuilder.setLights(Color.RED, 3000, 3000);
    // This setSmallIcon(R.drawable.car) overrides the launcher icon set above, since the last
    // builder call wins.
    final Notification notification = mBuilder.setTicker(title).setWhen(java.lang.System.currentTimeMillis()).setSmallIcon(R.drawable.car)
      .setAutoCancel(true).setContentTitle(title)
      .setContentIntent(resultPendingIntent).setStyle(inboxStyle)
      .setContentText(message).build();

    final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(100, notification);
  }

  /**
   * Blocks the calling thread on network I/O. It returns null on any IOException, including the
   * MalformedURLException raised for a null or malformed address; the stream and connection are
   * closed in finally either way.
   */
  public Bitmap getBitmapFromURL(final String strURL) {
    HttpURLConnection connection = null;
    InputStream input = null;
    try {
      final URL url = new URL(strURL);
      connection = (HttpURLConnection) url.openConnection();
      connection.setDoInput(true);
      connection.connect();
      input = connection.getInputStream();
      return BitmapFactory.decodeStream(input);
    } catch (final IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (final IOException ignored) {
        }
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * Delegates with a null image URL.
   */
  public void showNotificationMessage(final Context context, final String title, final String message, final String timeStamp, final Intent intent) {
    showNotificationMessage(context, title, message, timeStamp, intent, null);
  }

  public void showNotificationMessage(final Context context, final String title, final String message, String timeStamp, final Intent intent, final String imageUrl) {
    // A null or empty message posts nothing.
    if (TextUtils.isEmpty(message))
      return;
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 and a matching
    // intent, so only the newest one stays usable.
    final PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

    final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);

    final Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
      + mContext.getPackageName() + "/raw/notification");

    showSmallNotification(imageUrl, mBuilder, R.mipmap.ic_launcher, title, message, timeStamp, resultPendingIntent, alarmSound);

  }

  /**
   * API 21 and later get the launcher mipmap; older versions get the white send icon.
   */
  private int getNotificationIcon() {
    final boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    return useWhiteIcon ? R.mipmap.ic_launcher : R.drawable.com_facebook_button_send_icon_white;
  }
}
