/*
 * Hosts a FindRideFragment in find_ride_process_frame after clearing four Paper-stored ride-start
 * keys, so each creation begins with no earlier start choice stored. Back presses and window focus
 * changes are forwarded to the fragment, so findRideFragment must be assigned before either one
 * arrives.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.FindRideFragment;

import io.paperdb.Paper;

public class FindRideActivity extends BaseActivity {

    public FindRideFragment findRideFragment;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        findRideFragment.cancelProcess();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_ride_process_activity);
        ButterKnife.bind(this);

        // These deletions run on every creation, including recreation, before the existing
        // fragment is looked up.
        Paper.book().delete("OFFER_FIND_RIDE_START_CHOOSEN_type");
        Paper.book().delete("OFFER_FIND_RIDE_START_type");
        Paper.book().delete("OFFER_FIND_RIDE_START_lat");
        Paper.book().delete("OFFER_FIND_RIDE_START_lng");

        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one.
        findRideFragment = (FindRideFragment) getSupportFragmentManager().findFragmentById(R.id.find_ride_process_frame);
        if (findRideFragment != null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        findRideFragment = FindRideFragment.newInstance();

        ft.add(R.id.find_ride_process_frame, findRideFragment);

        ft.commit();

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // There is no null check here, so this relies on onCreate having assigned
        // findRideFragment.
        findRideFragment.onWindowFocusChanged(hasFocus);
    }
}
