/*
 * Hosts SettingsFragment and stores the ringtones the user picks in the FacebookPrefrences shared
 * preferences. Ringtone picker results arrive in onActivityResult, where the request code selects
 * the key: chat, trip or all. For the general notification tone, the picked title is also shown in
 * a toast and passed to the fragment through setSelectedTune. The back button, the system back
 * callback and the back key each close the activity.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.SettingsFragment;

public class SettingsActivity extends BaseActivity {

    /**
     * Request codes for the ringtone pickers: onActivityResult maps 1 to the chat key, 2 to trip
     * and 3 to all.
     */
    public static final int CHAT_SOUND_PERMISSION = 1;
    public static final int TRIP_SOUND_PERMISSION = 2;
    public static final int NOTIFICATION_SOUND_PERMISSION = 3;


    @BindView(R.id.back_btn)
    public ImageButton back_btn;
    @BindView(R.id.frame_layout)
    public FrameLayout frame_layout;


    @OnClick(R.id.back_btn)
    public void backClicked() {
        finish();
    }

    public SharedPreferences sharedpreferences;
    /**
     * One editor is created in onCreate and reused for each apply in onActivityResult.
     */
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        sharedpreferences = getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already in the container, such as one restored after recreation, is kept and
        // no new one is added; the preferences and editor are set up before this return so that
        // onActivityResult can still use them.
        if (fragmentManager.findFragmentById(R.id.frame_layout) != null) return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SettingsFragment homeFragment = new SettingsFragment();
        fragmentTransaction.add(R.id.frame_layout, homeFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the preferences
        // untouched.
        if (resultCode == RESULT_OK) {
            Uri uri;
            Ringtone ringtone;
            switch (requestCode) {
                case CHAT_SOUND_PERMISSION:
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    // A null picked URI, which the ringtone picker returns when silence is chosen,
                    // leaves the stored value for this key unchanged.
                    if (uri == null)
                        break;
                    editor.putString("chat", uri.toString());
                    editor.apply();
                    break;
                case TRIP_SOUND_PERMISSION:
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    if (uri == null)
                        break;
                    editor.putString("trip", uri.toString());
                    editor.apply();
                    break;
                case NOTIFICATION_SOUND_PERMISSION:
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    if (uri == null)
                        break;
                    // Update Shared pref with selected tone uri
                    editor.putString("all", uri.toString());
                    editor.apply();
                    // Show the chosen tone and display it on the settings screen
                    ringtone = RingtoneManager.getRingtone(this, uri);
                    if (ringtone != null) {
                        Toast.makeText(this, ringtone.getTitle(this) + " chosen", Toast.LENGTH_LONG).show();

                        SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
                        settingsFragment.setSelectedTune(ringtone.getTitle(this));
                    }

                    break;
            }
        }

    }
}
