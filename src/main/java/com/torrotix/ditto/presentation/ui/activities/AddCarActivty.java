/*
 * Hosts an AddCarFragment in add_car_frame and passes it the "edit_car" id and the "CALLER" string
 * from the launching intent. Back presses go to the fragment first, and the activity finishes only
 * when backClicked returns false.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.AddCarFragment;

public class AddCarActivty  extends BaseActivity {

    public AddCarFragment fragment;

    @Override
    public void onBackPressed() {
        if( !(fragment.backClicked()) ) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_activty);
        ButterKnife.bind(this);

        // If a fragment is already attached, it is reused and only given the intent values again;
        // otherwise a new one is built with newInstance and added.
        fragment = (AddCarFragment) getSupportFragmentManager().findFragmentById(R.id.add_car_frame);
        if (fragment != null) {
            // When the intent carries no "edit_car" extra, -1 is passed.
            fragment.setEditCar(getIntent().getIntExtra("edit_car",-1));
            fragment.setCaller(getIntent().getStringExtra("CALLER"));
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int car_id = getIntent().getIntExtra("edit_car",-1);
        fragment = AddCarFragment.newInstance(car_id);
        fragment.setCaller(getIntent().getStringExtra("CALLER"));
        fragmentTransaction.add(R.id.add_car_frame,fragment);
        fragmentTransaction.commit();

    }
}
