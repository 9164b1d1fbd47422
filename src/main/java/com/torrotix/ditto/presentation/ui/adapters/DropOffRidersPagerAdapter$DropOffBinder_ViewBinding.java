/*
 * Looks up each view that DropOffRidersPagerAdapter.DropOffBinder declares with @BindView in an
 * inflated page layout and stores it in the binder's matching public field. unbind() later sets
 * every one of those fields back to null. The constructor must run first and unbind() at most
 * once, because the target reference doubles as the "still bound" flag. The views listed in the
 * constructor and in unbind() have to stay the same, or a view will keep its reference after
 * unbinding.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.textview.RobotoMediumTextView;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding can release the binder's view
 * references through that interface.
 */
public class DropOffRidersPagerAdapter$DropOffBinder_ViewBinding implements Unbinder {
  /**
   * The binder whose fields are filled in; it stays non-null from construction until the first
   * unbind(), and unbind() uses null to detect a second call.
   */
  public DropOffRidersPagerAdapter.DropOffBinder target;

  /**
   * Resolves every view inside source by its resource id and casts it to the field's type. If an
   * id is missing or the view has another type, ButterKnife's Utils throws, using the quoted
   * description to name the field, and any fields assigned before that point stay set.
   */
  @UiThread
  public DropOffRidersPagerAdapter$DropOffBinder_ViewBinding(
      DropOffRidersPagerAdapter.DropOffBinder target, View source) {
    this.target = target;

    // Each lookup pairs one layout id with one field; the ids must match those in the binder's
    // @BindView annotations for the same field.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.end_trip_cell_main, "field 'mainView'", ScrollView.class);
    target.popusMsg = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_pop_up_msg, "field 'popusMsg'", RobotoMediumTextView.class);
    target.earnings = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_fare_est, "field 'earnings'", RobotoRegularTextView.class);
    target.largeUserRating = Utils.findRequiredViewAsType(source, R.id.trips_ended_user_rating_large, "field 'largeUserRating'", RatingBar.class);
    target.normalFeedbakLayout = Utils.findRequiredViewAsType(source, R.id.trips_ended_normal_feedback_layout, "field 'normalFeedbakLayout'", LinearLayout.class);
    target.lowFeedbakLayout = Utils.findRequiredViewAsType(source, R.id.trips_ended_low_feedback_layout, "field 'lowFeedbakLayout'", LinearLayout.class);
    target.userFeedbakRating = Utils.findRequiredViewAsType(source, R.id.trips_ended_feedback_user_rating, "field 'userFeedbakRating'", RatingBar.class);
    target.userFeedbackText = Utils.findRequiredViewAsType(source, R.id.trips_ended_feedback_text, "field 'userFeedbackText'", RobotoRegularEditTextView.class);
    target.feedbackBackButton = Utils.findRequiredViewAsType(source, R.id.trips_ended_feedback_back_btn, "field 'feedbackBackButton'", ImageButton.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_cost, "field 'cost'", RobotoRegularTextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_dist, "field 'distance'", RobotoRegularTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_time, "field 'time'", RobotoRegularTextView.class);
    target.wait = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_wait, "field 'wait'", RobotoRegularTextView.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.trips_ended_cell_user_layout, "field 'userLayout'", RelativeLayout.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.userRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'userRides'", TextView.class);
    target.userTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'userTrust'", TextView.class);
    target.userMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'userMutualFriends'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.blockButton = Utils.findRequiredViewAsType(source, R.id.block_button, "field 'blockButton'", ImageView.class);
    // The field reportButton is paired with the id dislike_button, so renaming either one means
    // updating this lookup and the annotation together.
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.dislike_button, "field 'reportButton'", ImageView.class);
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'fromAddress'", TextView.class);
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'toAddress'", TextView.class);
    target.fromKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'fromKMTextView'", TextView.class);
    target.toKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'toKMTextView'", TextView.class);
  }

  /**
   * Releases the binder's views so a page that is kept around does not keep its view tree
   * reachable through these fields; subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    DropOffRidersPagerAdapter.DropOffBinder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call fails at the check above, even if
    // this call is interrupted.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must also be
    // cleared here.
    target.mainView = null;
    target.popusMsg = null;
    target.earnings = null;
    target.largeUserRating = null;
    target.normalFeedbakLayout = null;
    target.lowFeedbakLayout = null;
    target.userFeedbakRating = null;
    target.userFeedbackText = null;
    target.feedbackBackButton = null;
    target.cost = null;
    target.distance = null;
    target.time = null;
    target.wait = null;
    target.infoIcon = null;
    target.userLayout = null;
    target.userPicture = null;
    target.userName = null;
    target.userAge = null;
    target.age_icon = null;
    target.userRides = null;
    target.userTrust = null;
    target.userMutualFriends = null;
    target.ratingBar = null;
    target.blockButton = null;
    target.reportButton = null;
    target.fromAddress = null;
    target.toAddress = null;
    target.fromKMTextView = null;
    target.toKMTextView = null;
  }
}
