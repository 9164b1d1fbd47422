/*
 * Shows a RiderTripStartedFragment in the rider_trip_started_frame container while the activity is
 * resumed, tracking that state in isActive. loadFragment adds the fragment only while the flag is
 * true. onResume sets the flag and then either loads a fragment into an empty container or
 * forwards onResume to the one present. onPause clears the flag and forwards onPause to the
 * fragment.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.ui.fragments.RiderTripStartedFragment;

public class RiderTripStartedActivity extends BaseActivity
{
	public GetRideData	rideModel;
	public boolean	isActive;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rider_trip_started);

		ButterKnife.bind(this);

		loadFragment();
	}

	@SuppressLint("ResourceType") private void loadFragment()
	{
		// The guard keeps a fragment from being added while the activity is not resumed; onResume
		// calls back here once the flag is true.
		if (isActive)
		{
			final FragmentManager fragmentManager = getSupportFragmentManager();
			final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			final RiderTripStartedFragment driverTripStartedFragment = RiderTripStartedFragment.newInstance();
			fragmentTransaction.add(R.id.rider_trip_started_frame, driverTripStartedFragment);
			fragmentTransaction.commit();
		}
	}

	@OnClick(R.id.back) public void backButton()
	{
		onBackPressed();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Once the flag is cleared, a loadFragment call during the paused state adds nothing.
		isActive = false;
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.rider_trip_started_frame);
		if (f != null) f.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		isActive = true;
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.rider_trip_started_frame);
		// Forwarding onResume to an existing fragment avoids placing a second fragment in the same
		// container.
		if (f == null) loadFragment();
		else f.onResume();

	}
}
