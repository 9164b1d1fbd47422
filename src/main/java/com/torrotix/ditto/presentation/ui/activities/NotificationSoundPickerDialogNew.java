/*
 * Dialog that lists bundled notification tracks and saves one index as the sound for all
 * notifications. Track resources and their display names come from two resource arrays that line
 * up by index. A NotificationSoundAdapter, which is given this dialog, fills the list.
 * init_phone_music records an index and plays a preview through one shared MediaPlayer. That
 * player is released before each new preview and when the dialog stops. OK saves the selected
 * index under "all", both in SharedPreferences and in Paper, then sends the matching name to the
 * settings fragment and closes the dialog.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.NotificationSoundAdapter;
import com.torrotix.ditto.presentation.ui.fragments.SettingsFragment;

import io.paperdb.Paper;

public class NotificationSoundPickerDialogNew extends Dialog {
  public static final int CHAT_SOUND_PERMISSION = 1, TRIP_SOUND_PERMISSION = 2;
  public SharedPreferences sharedpreferences;
  public SharedPreferences.Editor editor;
  @BindView(R.id.notification_sound_tracks)
  public RecyclerView recyclerView;
  public TypedArray sound_array;
  public String[] sound_text_array;
  /**
   * Index into both resource arrays; its first value comes from the constructor. It must stay
   * within the names array, or OnClick throws when it looks up the name.
   */
  public int selected = 0;
  /**
   * Holds at most one preview player at a time; it is null when nothing is playing or after a
   * release.
   */
  public MediaPlayer mediaPlayer;
  public NotificationSoundAdapter adapter;
  public int id;
  public Activity activity;
  public Context context;
  public SettingsFragment fragment;

  public NotificationSoundPickerDialogNew(Activity activity, Context context, SettingsFragment fragment, int selected) {
    super(activity);
    this.activity = activity;
    this.context = context;
    this.fragment = fragment;
    this.selected = selected;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.dialog_notification_sound_new);
    ButterKnife.bind(this);

    // The two arrays are read in parallel: position i gives the track resource here and its
    // display name in sound_text_array.
    sound_array = context.getResources().obtainTypedArray(R.array.notification_sound_tracks);
    sound_text_array = context.getResources().getStringArray(R.array.notification_sound_tracks_names);

    sharedpreferences = getContext().getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);
    editor = sharedpreferences.edit();

    // Needs the recycler view bound by ButterKnife.bind above.
    setupRecyclerView();

  }

  private void setupRecyclerView() {
    // Both guards make a repeat call reuse the existing adapter and layout manager instead of
    // replacing them.
    if (adapter == null) {
      adapter = new NotificationSoundAdapter(getContext(), this, selected);
      recyclerView.setAdapter(adapter);
    }
    if (recyclerView.getLayoutManager() == null) {
      RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(mLayoutManager);
    }
    recyclerView.setNestedScrollingEnabled(true);
  }

  @OnClick(R.id.ok_Textview)
  public void OnClick() {
    // Writes the same index to two stores under the same key, so either store can be read for the
    // current choice.
    editor.putInt("all", selected);
    editor.apply();
    Paper.book().write("all", selected);
    // Example: a selected value of 2 stores 2 and shows the third name in the names array.
    fragment.setSelectedTune(sound_text_array[selected]);
    dismiss();
  }

  /**
   * setSelcted runs first, so the previous preview is released before the new one is created.
   * Example: pos 1 sets selected to 1 and plays the resource at index 1, with 0 as the fallback
   * id.
   */
  public void init_phone_music(int pos) {
    setSelcted(pos);
    mediaPlayer = MediaPlayer.create(context, sound_array.getResourceId(pos, 0));
    mediaPlayer.start();
  }

  public void setSelcted(int position) {
    selected = position;
    // Any previous player, playing or finished, is released before the next one is created.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Override
  protected void onStop() {
    // Releasing on stop ends any preview that is still playing once the dialog goes away.
    super.onStop();
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
