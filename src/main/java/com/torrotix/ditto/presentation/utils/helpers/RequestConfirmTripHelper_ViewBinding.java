/*
 * Binds the views of a trip-confirmation request layout into the fields of a
 * RequestConfirmTripHelper and later releases them. The constructor finds each view by resource id
 * inside the given source view, checks its class and stores it on the helper. unbind then drops
 * the helper reference and sets every one of those fields back to null. The constructor must run
 * before unbind, and unbind may run only once per instance, because a second call finds the target
 * already cleared and throws.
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
 * Holds the binding between one helper and one view tree, exposed through the Unbinder interface
 * so whoever keeps it can release all bound views with a single unbind call.
 */
public class RequestConfirmTripHelper_ViewBinding implements Unbinder {
  /**
   * The helper whose fields are filled; it stays set from construction until unbind, where it
   * becomes null and so marks the bindings as cleared.
   */
  public RequestConfirmTripHelper target;

  /**
   * Marked for the UI thread because it reads the view hierarchy. Each lookup is required: if the
   * id is absent under source, or the view found is not an instance of the given class,
   * findRequiredViewAsType throws with the quoted field text in its message. A layout missing any
   * of these ids therefore stops construction at that field with an exception.
   */
  @UiThread
  public RequestConfirmTripHelper_ViewBinding(RequestConfirmTripHelper target, View source) {
    // Stored before the lookups so that unbind has the helper whose fields it must clear.
    this.target = target;

    // The quoted text only labels the error message; renaming a field in the helper needs both the
    // assignment and this text changed for messages to stay accurate.
    target.dialogCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'dialogCarModelYear'", TextView.class);
    target.dialogCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'dialogCarRating'", RatingBar.class);
    target.dialogCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'dialogCarType'", TextView.class);
    // Chat, call, confirm and cancel are bound as ImageView or TextView, not Button, so the layout
    // views with these ids must be of those classes or subclasses of them.
    target.dialogChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'dialogChatButton'", ImageView.class);
    target.dialogDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_detail_address_from, "field 'dialogDetailAddressFrom'", TextView.class);
    target.dialogDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_detail_address_to, "field 'dialogDetailAddressTo'", TextView.class);
    target.dialogFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'dialogFeatureFood'", ImageView.class);
    target.dialogFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'dialogFeatureMusic'", ImageView.class);
    target.dialogFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'dialogFeaturePets'", ImageView.class);
    target.dialogFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'dialogFeatureSmoking'", ImageView.class);
    target.dialogFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'dialogFeatureBabySeat'", ImageView.class);
    target.dialogFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'dialogFeatureAc'", ImageView.class);
    target.dialogFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'dialogFeatureLuggage'", ImageView.class);
    target.dialogLocationFrom = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_location_from, "field 'dialogLocationFrom'", TextView.class);
    target.dialogLocationTo = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_location_to, "field 'dialogLocationTo'", TextView.class);
    target.dialogHeadOfFromAddress = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_head_address_from, "field 'dialogHeadOfFromAddress'", TextView.class);
    target.dialogHeadOfToAddress = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_head_address_to, "field 'dialogHeadOfToAddress'", TextView.class);
    target.dialogNumOfSeats = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'dialogNumOfSeats'", TextView.class);
    target.dialogUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'dialogUserName'", TextView.class);
    target.dialogUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'dialogUserMutualFriends'", TextView.class);
    target.dialogUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'dialogUserAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    // dialogUserPic is typed as CircleImageView, so a plain ImageView under user_picture fails the
    // type check here, while the trip-ended binding accepts any ImageView for the same id.
    target.dialogUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'dialogUserPic'", CircleImageView.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.dialogUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'dialogUserRating'", RatingBar.class);
    target.dialogUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'dialogUserRides'", TextView.class);
    target.dialogUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'dialogUserTrust'", TextView.class);
    target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_price, "field 'dialogPrice'", TextView.class);
    target.dialogCallBtn = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'dialogCallBtn'", ImageView.class);
    target.dialogConfirmBtn = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_confirm_btn, "field 'dialogConfirmBtn'", TextView.class);
    target.dialogCancelBtn = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_cancel_btn, "field 'dialogCancelBtn'", TextView.class);
    target.notificationMsg = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_notification_msg, "field 'notificationMsg'", TextView.class);
    target.dialogCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'dialogCarIcon'", ImageView.class);
    target.dialogCarPlateNumber = Utils.findRequiredViewAsType(source, R.id.accepted_request_car_plate, "field 'dialogCarPlateNumber'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.trip_confirm_request_user_layout, "field 'userLayout'", RelativeLayout.class);
    // The two notification address layouts and the distance texts are looked up the same way;
    // every id in this constructor must exist in the inflated view for construction to finish.
    target.from_layout_notification_confirm = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_confirm, "field 'from_layout_notification_confirm'", RelativeLayout.class);
    target.to_layout_notification_confirm = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_confirm, "field 'to_layout_notification_confirm'", RelativeLayout.class);
    target.expandedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_from_distance, "field 'expandedDistaceFrom'", TextView.class);
    target.expandedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_to_distance, "field 'expandedDistaceTo'", TextView.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version, so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RequestConfirmTripHelper target = this.target;
    // A repeated unbind throws instead of silently doing nothing, which exposes double release by
    // the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so this object stops holding the
    // helper; the local copy is used for the resets below.
    this.target = null;

    // Setting each field to null lets the helper stop holding the views; any helper code that
    // reads these fields after unbind sees null.
    target.dialogCarModelYear = null;
    target.dialogCarRating = null;
    target.dialogCarType = null;
    target.dialogChatButton = null;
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
    target.dialogNumOfSeats = null;
    target.dialogUserName = null;
    target.dialogUserMutualFriends = null;
    target.dialogUserAge = null;
    target.age_icon = null;
    target.dialogUserPic = null;
    target.cardUserLayout = null;
    target.dialogUserRating = null;
    target.dialogUserRides = null;
    target.dialogUserTrust = null;
    target.dialogPrice = null;
    target.dialogCallBtn = null;
    target.dialogConfirmBtn = null;
    target.dialogCancelBtn = null;
    target.notificationMsg = null;
    target.dialogCarIcon = null;
    target.dialogCarPlateNumber = null;
    target.userLayout = null;
    target.from_layout_notification_confirm = null;
    target.to_layout_notification_confirm = null;
    target.expandedDistaceFrom = null;
    target.expandedDistaceTo = null;
  }
}
