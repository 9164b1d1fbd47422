/*
 * Finds each view of an accepted-request layout by its resource id and stores it in the matching
 * public field of an AcceptedRequestNotificationHelper, then sets all of those fields back to null
 * when unbind is called. The constructor fills the fields and keeps the helper in target, and
 * unbind uses that same reference to clear them. The constructor runs on the UI thread. After
 * that, unbind may be called once, because a second call finds target already null and throws.
 */
package com.torrotix.ditto.presentation.utils.helpers;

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
import com.torrotix.ditto.presentation.utils.textview.RobotoMediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptedRequestNotificationHelper_ViewBinding implements Unbinder {
  /**
   * Helper whose fields are filled; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  public AcceptedRequestNotificationHelper target;

  /**
   * Each lookup searches the source view tree for the id and checks the view against the given
   * class; a missing id or a view of another type makes ButterKnife throw, naming the quoted
   * field, so the layout passed in must contain all 39 ids with matching view types.
   */
  @UiThread
  public AcceptedRequestNotificationHelper_ViewBinding(
      AcceptedRequestNotificationHelper target, View source) {
    // Stored before any lookup so that unbind can later reach the same helper to clear its fields.
    this.target = target;

    // The quoted field description only feeds the error message when the view is missing or of the
    // wrong type; it does not affect which view is found.
    target.dialogCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'dialogCarModelYear'", TextView.class);
    target.dialogCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'dialogCarRating'", RatingBar.class);
    target.dialogCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'dialogCarType'", TextView.class);
    target.dialogChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'dialogChatButton'", ImageView.class);
    target.dialogDate = Utils.findRequiredViewAsType(source, R.id.accepted_request_date, "field 'dialogDate'", TextView.class);
    target.dialogFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'dialogFeatureFood'", ImageView.class);
    target.dialogFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'dialogFeatureMusic'", ImageView.class);
    target.dialogFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'dialogFeaturePets'", ImageView.class);
    target.dialogFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'dialogFeatureSmoking'", ImageView.class);
    target.dialogFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'dialogFeatureBabySeat'", ImageView.class);
    target.dialogFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'dialogFeatureAc'", ImageView.class);
    target.dialogFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'dialogFeatureLuggage'", ImageView.class);
    target.dialogLocationFrom = Utils.findRequiredViewAsType(source, R.id.accepted_request_location_from, "field 'dialogLocationFrom'", TextView.class);
    target.dialogLocationTo = Utils.findRequiredViewAsType(source, R.id.accepted_request_location_to, "field 'dialogLocationTo'", TextView.class);
    target.dialogHeadOfFromAddress = Utils.findRequiredViewAsType(source, R.id.accepted_request_head_address_from, "field 'dialogHeadOfFromAddress'", TextView.class);
    target.dialogHeadOfToAddress = Utils.findRequiredViewAsType(source, R.id.accepted_request_head_address_to, "field 'dialogHeadOfToAddress'", TextView.class);
    target.dialogTime = Utils.findRequiredViewAsType(source, R.id.accepted_request_time, "field 'dialogTime'", TextView.class);
    target.dialogNumOfSeats = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'dialogNumOfSeats'", TextView.class);
    target.dialogUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'dialogUserName'", TextView.class);
    target.dialogUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'dialogUserAge'", TextView.class);
    // The field name is used as it stands; it must match the helper's field exactly, in the same
    // way as every other assignment here.
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.dialogUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'dialogUserMutualFriends'", TextView.class);
    // The view with id user_picture must be a CircleImageView, or the type check fails while
    // binding.
    target.dialogUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'dialogUserPic'", CircleImageView.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.dialogUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'dialogUserRating'", RatingBar.class);
    target.dialogUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'dialogUserRides'", TextView.class);
    target.dialogUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'dialogUserTrust'", TextView.class);
    target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.accepted_request_price, "field 'dialogPrice'", TextView.class);
    target.dialogTimePeriod = Utils.findRequiredViewAsType(source, R.id.accepted_request_time_period, "field 'dialogTimePeriod'", TextView.class);
    target.dialogCallBtn = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'dialogCallBtn'", ImageView.class);
    // The thanks button must be a RobotoMediumTextView in the layout; a plain TextView under this
    // id would fail the type check.
    target.dialogThanksBtn = Utils.findRequiredViewAsType(source, R.id.accepted_request_thanks_btn, "field 'dialogThanksBtn'", RobotoMediumTextView.class);
    target.notificationMsg = Utils.findRequiredViewAsType(source, R.id.accepted_request_notification_msg, "field 'notificationMsg'", TextView.class);
    target.dialogCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'dialogCarIcon'", ImageView.class);
    // Two containers are bound, cardUserLayout and userLayout, and they have different ids, so
    // each field gets its own RelativeLayout.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.accepted_request_user_layout, "field 'userLayout'", RelativeLayout.class);
    target.dialogCarPlateNumber = Utils.findRequiredViewAsType(source, R.id.accepted_request_car_plate, "field 'dialogCarPlateNumber'", TextView.class);
    target.from_layout_notification_accepted = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_accepted, "field 'from_layout_notification_accepted'", RelativeLayout.class);
    target.to_layout_notification_accepted = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_accepted, "field 'to_layout_notification_accepted'", RelativeLayout.class);
    target.expandedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_from_distance, "field 'expandedDistaceFrom'", TextView.class);
    // Any field added to the helper for this layout needs a lookup here and a matching null
    // assignment in unbind, so the two lists stay in step.
    target.expandedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_to_distance, "field 'expandedDistaceTo'", TextView.class);
  }

  /**
   * Callers must not touch the helper's view fields after this returns, since they are all null;
   * subclasses that override it must call this version because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    AcceptedRequestNotificationHelper target = this.target;
    // A repeated unbind fails fast with IllegalStateException instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // helper reachable.
    this.target = null;

    // Setting each view field to null stops the helper from holding on to the views of this
    // layout.
    target.dialogCarModelYear = null;
    target.dialogCarRating = null;
    target.dialogCarType = null;
    target.dialogChatButton = null;
    target.dialogDate = null;
    target.dialogFeatureFood = null;
    target.dialogFeatureMusic = null;
    target.dialogFeaturePets = null;
    target.dialogFeatureSmoking = null;
    target.dialogFeatureBabySeat = null;
    target.dialogFeatureAc = null;
    target.dialogFeatureLuggage = null;
    target.dialogLocationFrom = null;
    target.dialogLocationTo = null;
    target.dialogHeadOfFromAddress = null;
    target.dialogHeadOfToAddress = null;
    target.dialogTime = null;
    target.dialogNumOfSeats = null;
    target.dialogUserName = null;
    target.dialogUserAge = null;
    target.age_icon = null;
    target.dialogUserMutualFriends = null;
    target.dialogUserPic = null;
    target.cardUserLayout = null;
    target.dialogUserRating = null;
    target.dialogUserRides = null;
    target.dialogUserTrust = null;
    target.dialogPrice = null;
    target.dialogTimePeriod = null;
    target.dialogCallBtn = null;
    target.dialogThanksBtn = null;
    target.notificationMsg = null;
    target.dialogCarIcon = null;
    target.userLayout = null;
    target.dialogCarPlateNumber = null;
    target.from_layout_notification_accepted = null;
    target.to_layout_notification_accepted = null;
    target.expandedDistaceFrom = null;
    // Last of the 39 fields cleared, matching the last lookup in the constructor.
    target.expandedDistaceTo = null;
  }
}
