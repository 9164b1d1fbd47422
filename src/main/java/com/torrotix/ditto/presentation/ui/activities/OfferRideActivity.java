/*
 * Screen for offering a ride, or for editing one when the "edit_trip" extra holds the ride as
 * JSON, which Gson turns into GetRideData. Each time it is created, it deletes four stored
 * start-location values from Paper. It then reuses the offer fragment restored by the fragment
 * manager or adds a new one, and passes the ride being edited to it in both cases. Window focus
 * changes and the back key are forwarded to that fragment.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.ui.fragments.OfferRideFragment;
import com.google.gson.Gson;

import io.paperdb.Paper;

public class OfferRideActivity extends BaseActivity {

  public OfferRideFragment offerRideFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.find_ride_process_activity);
    ButterKnife.bind(this);

    String editRide = this.getIntent().getStringExtra("edit_trip");
    GetRideData ride = null;

    // A null or empty extra leaves ride null, so the fragment starts a new offer instead of an
    // edit.
    if (editRide != null && !editRide.matches("")) {
      Gson gson = new Gson();
      ride = gson.fromJson(editRide, GetRideData.class);
    }

    // These deletes also run when the activity is recreated, so any start location chosen before
    // recreation is lost.
    Paper.book().delete("OFFER_FIND_RIDE_START_CHOOSEN_type");
    Paper.book().delete("OFFER_FIND_RIDE_START_type");
    Paper.book().delete("OFFER_FIND_RIDE_START_lat");
    Paper.book().delete("OFFER_FIND_RIDE_START_lng");

    FragmentManager fragmentManager = getSupportFragmentManager();
    // After recreation the fragment manager has already restored the fragment; it is given the
    // ride again and not added twice.
    if (savedInstanceState != null) {
      offerRideFragment = (OfferRideFragment) fragmentManager.findFragmentById(R.id.find_ride_process_frame);
      if (offerRideFragment != null)
        offerRideFragment.setEditTrip(ride);
    }
    // Also covers recreation when no fragment was found in the frame, so a fragment exists after
    // this block in every case.
    if (offerRideFragment == null) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      offerRideFragment = OfferRideFragment.newInstance(ride);
      fragmentTransaction.add(R.id.find_ride_process_frame, offerRideFragment);
      fragmentTransaction.commit();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Relies on onCreate having set the fragment in every path.
    offerRideFragment.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onBackPressed() {
    // Does not call the base method, so the activity does not finish here; what happens on back is
    // left to cancelClicked.
    offerRideFragment.cancelClicked();
  }
}
