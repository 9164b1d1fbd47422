/*
 * Wires the views of an offered-ride notification layout into the public fields of an
 * OfferedRideNotificationHelper for the Butter Knife library, and clears them again. The
 * constructor looks up each view by its resource id inside the given source view, checks its class
 * and stores it straight into the helper, so the helper can use its fields as soon as construction
 * returns. The unbind method drops the helper reference first and then nulls every field the
 * constructor set, so the two run in that order: construct once, then unbind at most once.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder so a caller can keep a single handle and release all of the
 * helper's view references with one unbind call.
 */
public class OfferedRideNotificationHelper_ViewBinding implements Unbinder {
  /**
   * Holds the helper whose fields were filled; it stays set until unbind, which nulls it and later
   * uses that null to detect a repeated unbind.
   */
  public OfferedRideNotificationHelper target;

  /**
   * Runs on the UI thread because it reads the view tree; any required id that is absent from
   * source, or found with a different class, makes the lookup throw IllegalStateException, so
   * fields assigned before the failure stay set and the rest stay untouched. The quoted field
   * string goes into that error message to name which helper field failed.
   */
  @UiThread
  public OfferedRideNotificationHelper_ViewBinding(OfferedRideNotificationHelper target,
      View source) {
    this.target = target;

    // Lookups run in the order written, so the first missing id in this list is the one reported
    // in the exception.
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.notification_offered_user_layout, "field 'userLayout'", RelativeLayout.class);
    target.dialogCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'dialogCarModelYear'", TextView.class);
    target.dialogCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'dialogCarRating'", RatingBar.class);
    target.dialogCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'dialogCarType'", TextView.class);
    target.dialogChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'dialogChatButton'", ImageView.class);
    target.dialogDate = Utils.findRequiredViewAsType(source, R.id.notification_offered_date, "field 'dialogDate'", TextView.class);
    target.dialogDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.notification_offered_detail_address_from, "field 'dialogDetailAddressFrom'", TextView.class);
    target.dialogDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.notification_offered_detail_address_to, "field 'dialogDetailAddressTo'", TextView.class);
    // Each of the seven ride-feature icons is looked up under its own id, so a layout lacking any
    // one of them fails the whole binding.
    target.dialogFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'dialogFeatureFood'", ImageView.class);
    target.dialogFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'dialogFeatureMusic'", ImageView.class);
    target.dialogFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'dialogFeaturePets'", ImageView.class);
    target.dialogFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'dialogFeatureSmoking'", ImageView.class);
    target.dialogFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'dialogFeatureBabySeat'", ImageView.class);
    target.dialogFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'dialogFeatureAc'", ImageView.class);
    target.dialogFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'dialogFeatureLuggage'", ImageView.class);
    target.dialogLocationFrom = Utils.findRequiredViewAsType(source, R.id.notification_offered_location_from, "field 'dialogLocationFrom'", TextView.class);
    target.dialogLocationTo = Utils.findRequiredViewAsType(source, R.id.notification_offered_location_to, "field 'dialogLocationTo'", TextView.class);
    target.dialogHeadOfFromAddress = Utils.findRequiredViewAsType(source, R.id.notification_offered_head_address_from, "field 'dialogHeadOfFromAddress'", TextView.class);
    target.dialogHeadOfToAddress = Utils.findRequiredViewAsType(source, R.id.notification_offered_head_address_to, "field 'dialogHeadOfToAddress'", TextView.class);
    target.dialogTime = Utils.findRequiredViewAsType(source, R.id.notification_offered_time, "field 'dialogTime'", TextView.class);
    target.dialogNumOfSeats = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'dialogNumOfSeats'", TextView.class);
    target.dialogUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'dialogUserName'", TextView.class);
    target.dialogUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'dialogUserAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    // Requires a CircleImageView from the circle image library; a plain ImageView at user_picture
    // fails the class check and throws.
    target.dialogUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'dialogUserPic'", CircleImageView.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.dialogUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'dialogUserRating'", RatingBar.class);
    target.dialogUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'dialogUserRides'", TextView.class);
    target.dialogUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'dialogUserTrust'", TextView.class);
    target.dialogUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'dialogUserMutualFriends'", TextView.class);
    target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.notification_offered_price, "field 'dialogPrice'", TextView.class);
    target.dialogTimePeriod = Utils.findRequiredViewAsType(source, R.id.notification_offered_time_period, "field 'dialogTimePeriod'", TextView.class);
    target.dialogCancelBtn = Utils.findRequiredViewAsType(source, R.id.notification_offered_cancel_btn, "field 'dialogCancelBtn'", TextView.class);
    target.dialogJoinBtn = Utils.findRequiredViewAsType(source, R.id.notification_offered_join_btn, "field 'dialogJoinBtn'", TextView.class);
    target.notificationMsg = Utils.findRequiredViewAsType(source, R.id.notification_offered_notification_msg, "field 'notificationMsg'", TextView.class);
    target.dialogCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'dialogCarIcon'", ImageView.class);
    // The from and to containers are checked as RelativeLayout, so the layout must declare them
    // with that class or a subclass of it.
    target.from_layout_notification_offered_ride = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_offered_ride, "field 'from_layout_notification_offered_ride'", RelativeLayout.class);
    target.to_layout_notification_offered_ride = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_offered_ride, "field 'to_layout_notification_offered_ride'", RelativeLayout.class);
    // These distance fields use ids with a result_expanded prefix, yet they must still sit under
    // the same source view as the notification views, since every lookup searches only inside
    // source.
    target.expandedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_from_distance, "field 'expandedDistaceFrom'", TextView.class);
    target.expandedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_to_distance, "field 'expandedDistaceTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferedRideNotificationHelper target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops keeping the helper
    // reachable, and the local copy carries out the nulling below.
    this.target = null;

    // Nulling every field lets the views, and the context they hold, be collected even if the
    // helper lives on; the helper must not use these fields after this point or it will hit a
    // NullPointerException.
    target.userLayout = null;
    target.dialogCarModelYear = null;
    target.dialogCarRating = null;
    target.dialogCarType = null;
    target.dialogChatButton = null;
    target.dialogDate = null;
    target.dialogDetailAddressFrom = null;
    target.dialogDetailAddressTo = null;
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
    target.dialogUserPic = null;
    target.cardUserLayout = null;
    target.dialogUserRating = null;
    target.dialogUserRides = null;
    target.dialogUserTrust = null;
    target.dialogUserMutualFriends = null;
    target.dialogPrice = null;
    target.dialogTimePeriod = null;
    target.dialogCancelBtn = null;
    target.dialogJoinBtn = null;
    target.notificationMsg = null;
    target.dialogCarIcon = null;
    target.from_layout_notification_offered_ride = null;
    target.to_layout_notification_offered_ride = null;
    target.expandedDistaceFrom = null;
    target.expandedDistaceTo = null;
  }
}
