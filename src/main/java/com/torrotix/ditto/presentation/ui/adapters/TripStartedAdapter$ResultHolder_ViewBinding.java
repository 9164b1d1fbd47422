/*
 * Connects the fourteen views of one trip-started rider row to a TripStartedAdapter.ResultHolder
 * and later releases them. The constructor finds each view by id inside the row's root view and
 * stores it in the matching holder field. unbind sets the same fields back to null and may run
 * only once.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class TripStartedAdapter$ResultHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it back to null, which is how a second unbind call is
   * detected.
   */
  public TripStartedAdapter.ResultHolder target;

  /**
   * Must run on the UI thread. source is the inflated row view, and every id below must exist
   * inside it.
   */
  @UiThread
  public TripStartedAdapter$ResultHolder_ViewBinding(TripStartedAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.riderCellLayout = Utils.findRequiredViewAsType(source, R.id.trip_started_rider_cell_layout, "field 'riderCellLayout'", RelativeLayout.class);
    target.riderUserPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'riderUserPicture'", ImageView.class);
    target.riderUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'riderUserName'", TextView.class);
    target.riderUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'riderUserAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.trustIcons = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'trustIcons'", TextView.class);
    target.riderUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'riderUserRides'", TextView.class);
    target.riderUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'riderUserMutualFriends'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.fareEstimateText = Utils.findRequiredViewAsType(source, R.id.rider_cell_price, "field 'fareEstimateText'", TextView.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'pickUpAddress'", TextView.class);
    target.dropOffAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'dropOffAddress'", TextView.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.trip_started_rider_cell_start_layout, "field 'startButton'", LinearLayout.class);
    target.endButton = Utils.findRequiredViewAsType(source, R.id.trip_started_rider_cell_end_layout, "field 'endButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripStartedAdapter.ResultHolder target = this.target;
    // A second call fails here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the binding stops referring to the holder.
    this.target = null;

    // Setting each field to null drops the holder's references to its views, in the same order the
    // constructor set them.
    target.riderCellLayout = null;
    target.riderUserPicture = null;
    target.riderUserName = null;
    target.riderUserAge = null;
    target.age_icon = null;
    target.trustIcons = null;
    target.riderUserRides = null;
    target.riderUserMutualFriends = null;
    target.ratingBar = null;
    target.fareEstimateText = null;
    target.pickUpAddress = null;
    target.dropOffAddress = null;
    target.startButton = null;
    target.endButton = null;
  }
}
