package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.presentation.ui.fragments.TripSummaryFragment;

/**
 * Opened by TripStartedPresenter when the driver ends the trip, with the Serializable extra
 * "model" (TripSummaryModel). Hosts TripSummaryFragment in trip_summary_frame.
 */
public class TripSummaryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_summary);

        TripSummaryModel model = (TripSummaryModel) getIntent().getSerializableExtra("model");
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.trip_summary_frame, TripSummaryFragment.newInstance(model))
                    .commit();
        }
    }
}
