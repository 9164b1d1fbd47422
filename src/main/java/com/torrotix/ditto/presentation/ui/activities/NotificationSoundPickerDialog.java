/*
 * Dialog that lets the user choose a notification sound for chat or for trips, or turn both off.
 * "None" writes empty strings for both keys into a private preferences file and closes the dialog.
 * Chat and trip open the system ringtone picker through the host activity. The request code, 1 or
 * 2, tells that activity's onActivityResult which sound was picked. The dialog stays open while
 * the picker is shown.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;

public class NotificationSoundPickerDialog extends Dialog {
  /**
   * Used as the request codes for startActivityForResult, so the host activity must check for
   * these same values.
   */
  public static final int CHAT_SOUND_PERMISSION = 1, TRIP_SOUND_PERMISSION = 2;
  /**
   * Must be the activity that handles the picker's result, because pickSound starts the picker
   * from it.
   */
  public Activity activity;
  public Context context;
  public SharedPreferences sharedpreferences;
  /**
   * Created in onCreate; the click handlers need it, so they work only after the dialog has been
   * created.
   */
  public SharedPreferences.Editor editor;

  public NotificationSoundPickerDialog(Activity activity, Context context) {
    super(activity);
    this.activity = activity;
    this.context = context;
  }

  @Override
  public void onBackPressed() {
    // The base method cancels only when the dialog is cancelable; the explicit dismiss closes it
    // in either case.
    super.onBackPressed();
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView; Android rejects window feature requests once content has
    // been set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.dialog_notification_sound);
    ButterKnife.bind(this);
    // The same private preferences file is read and written by the newer picker dialog.
    sharedpreferences = getContext().getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);
    editor = sharedpreferences.edit();
  }

  @OnClick(R.id.none)
  public void onNoneClicked() {
    // Both keys are kept with empty values rather than removed, so readers find the keys present.
    editor.putString("trip", "");
    editor.putString("chat", "");
    editor.apply();
    dismiss();
  }

  @OnClick(R.id.chat)
  public void onChatClicked() {
    pickSound(CHAT_SOUND_PERMISSION);
  }

  @OnClick(R.id.trip)
  public void onTripClicked() {
    pickSound(TRIP_SOUND_PERMISSION);
  }

  /**
   * Any value other than 1 or 2 builds the intent but starts nothing.
   */
  public void pickSound(int request_permission) {

    Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, activity.getString(R.string.select_ringtone));
    // The current default phone ringtone is passed as the existing choice, so the picker opens
    // with it highlighted.
    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE));

    switch (request_permission) {
      case (CHAT_SOUND_PERMISSION):
        activity.startActivityForResult(intent, CHAT_SOUND_PERMISSION);
        break;
      case (TRIP_SOUND_PERMISSION):
        activity.startActivityForResult(intent, TRIP_SOUND_PERMISSION);
        break;
    }
  }
}
