package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.TripStartedFragment;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;

/**
 * Driver's live trip: hosts TripStartedFragment in trip_started_frame with the Serializable extra
 * "model" (TimeToStartNotificationModel). The fragment itself prefers the saved "driver_trip".
 * Like RiderTripStartedActivity, the fragment is added on the first resume.
 */
public class TripStartedActivity extends BaseActivity {

    public TimeToStartNotificationModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_started);

        model = (TimeToStartNotificationModel) getIntent().getSerializableExtra("model");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.trip_started_frame, TripStartedFragment.newInstance(model));
        fragmentTransaction.commit();
    }

    public Fragment getTripFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.trip_started_frame);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment restored by the system is kept; only the first resume adds one.
        if (getTripFragment() == null) loadFragment();
        else handOnNotification();
    }

    /**
     * A push stored by NotificationReceiver while the trip was away from the screen (a rider
     * confirmed, ended or cancelled) reaches the fragment when the trip is back, as the home
     * screen takes one when it opens.
     */
    private void handOnNotification() {
        String type = sharedPreferences.getString("notification_type", null);
        if (type != null && getTripFragment() instanceof TripStartedFragment) {
            ((TripStartedFragment) getTripFragment()).manageNotification(sharedPreferences.getInt("JOIN_REQUEST_ID", -1), type);
        }
    }

    /**
     * The location-settings dialog is started on this activity (REQUEST_CHECK_SETTINGS), so its
     * result is handed to the fragment, which passes it to its presenter. Results of the
     * fragment's own requests (upper 16 bits set) already reach it through super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getTripFragment();
        if (fragment != null && (requestCode & 0xffff0000) == 0) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Fragment fragment = getTripFragment();
        if (fragment instanceof TripStartedFragment) {
            ((TripStartedFragment) fragment).onWindowFocusChanged(hasFocus);
        }
    }
}
