/*
 * Looks up each view of a trip summary rider row by its resource id and stores it in the matching
 * public field of a TripSummaryAdapter.ResultHolder, then clears those fields on unbind. The
 * constructor fills all sixteen fields at once. unbind may run once after that, and a second call
 * throws.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class TripSummaryAdapter$ResultHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public TripSummaryAdapter.ResultHolder target;

  /**
   * Must run on the UI thread because it reads the view tree. source is the inflated row, which
   * must contain every id below.
   */
  @UiThread
  public TripSummaryAdapter$ResultHolder_ViewBinding(TripSummaryAdapter.ResultHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // absent or of another type, ButterKnife raises an error that names the field with the quoted
    // text, so a layout missing one of these ids fails here rather than at first use.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.trip_summary_rider_cell_user_layout, "field 'userLayout'", RelativeLayout.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.riderUserPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'riderUserPicture'", ImageView.class);
    target.riderUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'riderUserName'", TextView.class);
    target.riderUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'riderUserAge'", TextView.class);
    target.ageIcon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'ageIcon'", ImageView.class);
    target.trustIcons = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'trustIcons'", TextView.class);
    target.riderUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'riderUserRides'", TextView.class);
    target.riderUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'riderUserMutualFriends'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'pickUpAddress'", TextView.class);
    target.dropOffAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'dropOffAddress'", TextView.class);
    target.fromKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'fromKMTextView'", TextView.class);
    target.toKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'toKMTextView'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageView.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, because it is what releases the holder's view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    TripSummaryAdapter.ResultHolder target = this.target;
    // The field is nulled before the views are cleared, so a second call finds null and throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from pinning the row's views after unbinding.
    target.userLayout = null;
    target.cardUserLayout = null;
    target.riderUserPicture = null;
    target.riderUserName = null;
    target.riderUserAge = null;
    target.ageIcon = null;
    target.trustIcons = null;
    target.riderUserRides = null;
    target.riderUserMutualFriends = null;
    target.ratingBar = null;
    target.pickUpAddress = null;
    target.dropOffAddress = null;
    target.fromKMTextView = null;
    target.toKMTextView = null;
    target.callButton = null;
    target.chatButton = null;
  }
}
