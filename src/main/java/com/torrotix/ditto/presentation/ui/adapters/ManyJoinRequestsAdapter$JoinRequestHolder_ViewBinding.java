/*
 * Connects the fifteen view fields of a JoinRequestHolder to the child views of one row, and
 * disconnects them again. The constructor looks up each resource id under the given source view
 * and casts the result to the field's widget type. unbind sets every field back to null and
 * forgets the holder, so it can run only once for each binding.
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

public class ManyJoinRequestsAdapter$JoinRequestHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are currently filled in. It becomes null after unbind, and that null
   * is how a second unbind call is detected.
   */
  public ManyJoinRequestsAdapter.JoinRequestHolder target;

  @UiThread
  public ManyJoinRequestsAdapter$JoinRequestHolder_ViewBinding(ManyJoinRequestsAdapter.JoinRequestHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view has a
    // different type. The quoted text names the field in that error message, so a layout that
    // lacks a view fails right here and not later in bind.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.join_request_row_layout, "field 'userLayout'", RelativeLayout.class);
    target.riderUserPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'riderUserPicture'", ImageView.class);
    target.riderUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'riderUserName'", TextView.class);
    target.riderUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'riderUserAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.trustIcons = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'trustIcons'", TextView.class);
    target.riderUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'riderUserRides'", TextView.class);
    target.riderUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'riderUserMutualFriends'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'pickUpAddress'", TextView.class);
    target.dropOffAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'dropOffAddress'", TextView.class);
    target.fromKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'fromKMTextView'", TextView.class);
    target.toKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'toKMTextView'", TextView.class);
    target.joinAcceptBtn = Utils.findRequiredViewAsType(source, R.id.join_request_row_accept, "field 'joinAcceptBtn'", ImageView.class);
    target.joinRejectBtn = Utils.findRequiredViewAsType(source, R.id.join_request_row_reject, "field 'joinRejectBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManyJoinRequestsAdapter.JoinRequestHolder target = this.target;
    // A repeated unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call sees the bindings
    // as gone.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder no
    // longer keeps them alive after unbinding.
    target.userLayout = null;
    target.riderUserPicture = null;
    target.riderUserName = null;
    target.riderUserAge = null;
    target.age_icon = null;
    target.trustIcons = null;
    target.riderUserRides = null;
    target.riderUserMutualFriends = null;
    target.ratingBar = null;
    target.pickUpAddress = null;
    target.dropOffAddress = null;
    target.fromKMTextView = null;
    target.toKMTextView = null;
    target.joinAcceptBtn = null;
    target.joinRejectBtn = null;
  }
}
