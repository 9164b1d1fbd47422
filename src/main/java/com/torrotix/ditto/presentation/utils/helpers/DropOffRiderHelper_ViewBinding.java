/*
 * Looks up every view that a drop-off rider screen needs inside a given root view and stores each
 * one in the matching public field of a DropOffRiderHelper, following the Butter Knife Unbinder
 * pattern. The constructor fills all the fields in one pass. unbind() later sets the same fields
 * back to null. The id-to-field pairs here must stay in step with both the layout and the field
 * names and types on the helper.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.ImageButton;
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
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.textview.RobotoMediumTextView;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the helper whose fields were filled so that unbind() can reach it later; a null target
 * means the bindings were already cleared.
 */
public class DropOffRiderHelper_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(), which uses it as the marker that the
   * fields have already been released.
   */
  public DropOffRiderHelper target;

  /**
   * Each Utils.findRequiredViewAsType call searches source for the id and casts the result to the
   * given class. A missing id makes Butter Knife throw an IllegalStateException, so construction
   * stops at that view and the fields assigned before it stay set.
   */
  @UiThread
  public DropOffRiderHelper_ViewBinding(DropOffRiderHelper target, View source) {
    this.target = target;

    // The quoted string only names the field in Butter Knife's error message if the view is
    // missing; it has no effect on the lookup.
    target.popusMsg = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_pop_up_msg, "field 'popusMsg'", RobotoMediumTextView.class);
    target.earnings = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_fare_est, "field 'earnings'", RobotoRegularTextView.class);
    target.normalFeedbakLayout = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_normal_feedback_layout, "field 'normalFeedbakLayout'", LinearLayout.class);
    target.lowFeedbakLayout = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_low_feedback_layout, "field 'lowFeedbakLayout'", LinearLayout.class);
    target.userFeedbakRating = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_feedback_user_rating, "field 'userFeedbakRating'", RatingBar.class);
    target.userFeedbackText = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_feedback_text, "field 'userFeedbackText'", RobotoRegularEditTextView.class);
    target.feedbackBackButton = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_feedback_back_btn, "field 'feedbackBackButton'", ImageButton.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_cost, "field 'cost'", RobotoRegularTextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_dist, "field 'distance'", RobotoRegularTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_time, "field 'time'", RobotoRegularTextView.class);
    target.wait = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_wait, "field 'wait'", RobotoRegularTextView.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_done_btn, "field 'doneBtn'", TextView.class);
    // These ids lack the rider_drop_off_ prefix but must still be found under the same source
    // view, or construction fails here.
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_user_layout, "field 'userLayout'", RelativeLayout.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'mutualFriends'", TextView.class);
    target.userTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'userTrust'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.userRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'userRides'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.blockButton = Utils.findRequiredViewAsType(source, R.id.block_button, "field 'blockButton'", ImageView.class);
    // The id is dislike_button while the field is reportButton, so a search by field name will not
    // find the layout entry.
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.dislike_button, "field 'reportButton'", ImageView.class);
    // The rider_cell_ address and distance ids are also required under source; all four are looked
    // up even though they use a different prefix.
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'fromAddress'", TextView.class);
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'toAddress'", TextView.class);
    target.fromKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'fromKMTextView'", TextView.class);
    target.toKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'toKMTextView'", TextView.class);
    target.largeUserRating = Utils.findRequiredViewAsType(source, R.id.rider_drop_off_user_rating_large, "field 'largeUserRating'", RatingBar.class);
  }

  /**
   * Releases every view reference held by the helper. A second call throws because target is
   * already null, so each binding may be cleared only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    DropOffRiderHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call fails at the check
    // above, while the local copy still gives access to the helper below.
    this.target = null;

    // Nulling each field lets the views be garbage-collected even if the helper object itself
    // stays reachable.
    target.popusMsg = null;
    target.earnings = null;
    target.normalFeedbakLayout = null;
    target.lowFeedbakLayout = null;
    target.userFeedbakRating = null;
    target.userFeedbackText = null;
    target.feedbackBackButton = null;
    target.cost = null;
    target.distance = null;
    target.time = null;
    target.wait = null;
    target.doneBtn = null;
    target.infoIcon = null;
    target.userLayout = null;
    target.userPicture = null;
    target.userName = null;
    target.mutualFriends = null;
    target.userTrust = null;
    target.userAge = null;
    target.age_icon = null;
    target.userRides = null;
    target.ratingBar = null;
    target.blockButton = null;
    target.reportButton = null;
    target.fromAddress = null;
    target.toAddress = null;
    target.fromKMTextView = null;
    target.toKMTextView = null;
    target.largeUserRating = null;
  }
}
