/*
 * Attaches the rider row's views to the public fields of a MyOfferedRidersAdapter.RiderHolder and
 * later detaches them. The constructor stores the holder and looks up each of the eighteen fields
 * by its layout id inside the given source view. unbind then nulls the same eighteen fields and
 * the stored holder. The two must be called in that order, once each: a second unbind finds the
 * holder already cleared and throws.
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

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOfferedRidersAdapter$RiderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public MyOfferedRidersAdapter.RiderHolder target;

  /**
   * Runs on the UI thread because it reads the view hierarchy under source.
   */
  @UiThread
  public MyOfferedRidersAdapter$RiderHolder_ViewBinding(MyOfferedRidersAdapter.RiderHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class.
    // If the id is missing or the view has another type, Utils throws an IllegalStateException
    // whose message names the field from the quoted description, so a layout change that drops or
    // retypes a view fails here with the field named.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.offered_bg_layout, "field 'bgLayout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.offered_rider_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTextView'", TextView.class);
    target.fromAddressTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'fromAddressTextView'", TextView.class);
    target.toAddressTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'toAddressTextView'", TextView.class);
    target.fromKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'fromKMTextView'", TextView.class);
    target.toKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'toKMTextView'", TextView.class);
    target.fareEstimateLabel = Utils.findRequiredViewAsType(source, R.id.fare_estimate_label, "field 'fareEstimateLabel'", TextView.class);
    target.userPicImageView = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicImageView'", CircleImageView.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRatingBar'", RatingBar.class);
    target.trustTextView = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'trustTextView'", TextView.class);
    target.cancelRequestBtn = Utils.findRequiredViewAsType(source, R.id.offered_rider_cell_cancel_request, "field 'cancelRequestBtn'", TextView.class);
    target.fareEstimateTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_price, "field 'fareEstimateTextView'", TextView.class);
    target.user_rides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'user_rides'", TextView.class);
    target.user_age = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'user_age'", TextView.class);
    target.user_mutual_friends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'user_mutual_friends'", TextView.class);
    target.ageIcon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'ageIcon'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOfferedRidersAdapter.RiderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above instead of releasing
    // the holder again.
    this.target = null;

    // Dropping the view references lets the row's view hierarchy be reclaimed even while the
    // holder object is still referenced.
    target.bgLayout = null;
    target.swipeLayout = null;
    target.userNameTextView = null;
    target.fromAddressTextView = null;
    target.toAddressTextView = null;
    target.fromKMTextView = null;
    target.toKMTextView = null;
    target.fareEstimateLabel = null;
    target.userPicImageView = null;
    target.cardUserLayout = null;
    target.userRatingBar = null;
    target.trustTextView = null;
    target.cancelRequestBtn = null;
    target.fareEstimateTextView = null;
    target.user_rides = null;
    target.user_age = null;
    target.user_mutual_friends = null;
    target.ageIcon = null;
  }
}
