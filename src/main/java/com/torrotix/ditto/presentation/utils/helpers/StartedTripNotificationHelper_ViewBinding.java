/*
 * Connects a trip-started notification helper to views found under a source view, and later
 * releases them. The constructor looks up each view by resource id inside the source, checks its
 * type and stores it directly in a field of the target, so those fields hold views only after this
 * runs. unbind() drops the stored target and sets each field it filled back to null. It may run at
 * most once per binding, because a second call throws.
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
 * Holds the target only between construction and unbind(). Through the Unbinder interface, the
 * owner can release all the views with one call without knowing the target's type.
 */
public class StartedTripNotificationHelper_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind() relies on it being null afterwards to detect a repeated call,
     * so setting it anywhere else would change that check.
     */
    public StartedTripNotificationHelper target;

    /**
     * Must run on the main thread. Every lookup below is required. If source lacks one of the ids,
     * or the view there is not of the listed class, ButterKnife raises an IllegalStateException.
     * The target is then left partly bound, with the earlier fields already set.
     */
    @UiThread
    public StartedTripNotificationHelper_ViewBinding(StartedTripNotificationHelper target, View source) {
        this.target = target;

        // The quoted text names the target field and is used only in the error message for a
        // missing or mistyped view. The class argument is the type the view is cast to, so
        // changing a field's type needs the same change here.
        target.dialogCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'dialogCarIcon'", ImageView.class);
        target.dialogCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'dialogCarModelYear'", TextView.class);
        target.dialogCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'dialogCarRating'", RatingBar.class);
        target.dialogCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'dialogCarType'", TextView.class);
        target.dialogChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'dialogChatButton'", ImageView.class);
        target.dialogFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'dialogFeatureFood'", ImageView.class);
        target.dialogFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'dialogFeatureMusic'", ImageView.class);
        target.dialogFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'dialogFeaturePets'", ImageView.class);
        target.dialogFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'dialogFeatureSmoking'", ImageView.class);
        target.dialogFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'dialogFeatureBabySeat'", ImageView.class);
        target.dialogFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'dialogFeatureAc'", ImageView.class);
        target.dialogFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'dialogFeatureLuggage'", ImageView.class);
        target.dialogLocationFrom = Utils.findRequiredViewAsType(source, R.id.trip_started_location_from, "field 'dialogLocationFrom'", TextView.class);
        target.dialogLocationTo = Utils.findRequiredViewAsType(source, R.id.trip_started_location_to, "field 'dialogLocationTo'", TextView.class);
        target.dialogHeadOfFromAddress = Utils.findRequiredViewAsType(source, R.id.trip_started_head_address_from, "field 'dialogHeadOfFromAddress'", TextView.class);
        target.dialogHeadOfToAddress = Utils.findRequiredViewAsType(source, R.id.trip_started_head_address_to, "field 'dialogHeadOfToAddress'", TextView.class);
        target.dialogNumOfSeats = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'dialogNumOfSeats'", TextView.class);
        target.dialogUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'dialogUserName'", TextView.class);
        target.dialogUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'dialogUserAge'", TextView.class);
        target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
        target.dialogUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'dialogUserPic'", CircleImageView.class);
        // These containers are cast to RelativeLayout, so the layout must declare these ids on
        // RelativeLayout views or subclasses of it.
        target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
        target.dialogUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'dialogUserRating'", RatingBar.class);
        target.dialogUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'dialogUserRides'", TextView.class);
        target.dialogUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'dialogUserTrust'", TextView.class);
        target.dialogUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'dialogUserMutualFriends'", TextView.class);
        target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.trip_started_price, "field 'dialogPrice'", TextView.class);
        target.dialogCallBtn = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'dialogCallBtn'", ImageView.class);
        target.dialogReadyBtn = Utils.findRequiredViewAsType(source, R.id.trip_started_ready_btn, "field 'dialogReadyBtn'", TextView.class);
        target.dialogCancelBtn = Utils.findRequiredViewAsType(source, R.id.trip_started_cancel_btn, "field 'dialogCancelBtn'", TextView.class);
        target.notificationMsg = Utils.findRequiredViewAsType(source, R.id.trip_started_notification_msg, "field 'notificationMsg'", TextView.class);
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.trip_started_user_layout, "field 'userLayout'", RelativeLayout.class);
        target.expandedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_from_distance, "field 'expandedDistaceFrom'", TextView.class);
        target.expandedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_to_distance, "field 'expandedDistaceTo'", TextView.class);
        target.dialogCarPlateNumber = Utils.findRequiredViewAsType(source, R.id.accepted_request_car_plate, "field 'dialogCarPlateNumber'", TextView.class);
        target.from_layout_notification_trip_started = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_trip_started, "field 'from_layout_notification_trip_started'", RelativeLayout.class);
        target.to_layout_notification_trip_started = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_trip_started, "field 'to_layout_notification_trip_started'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartedTripNotificationHelper target = this.target;
        // A second call finds the target already null and throws, so the owner must call unbind()
        // at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before the fields are cleared, and the rest of the
        // method works through the local copy.
        this.target = null;

        // Nulling each field lets the views be garbage-collected while the target object itself
        // lives on. Any code that reads these fields after unbind() gets null.
        target.dialogCarIcon = null;
        target.dialogCarModelYear = null;
        target.dialogCarRating = null;
        target.dialogCarType = null;
        target.dialogChatButton = null;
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
        target.dialogUserAge = null;
        target.age_icon = null;
        target.dialogUserPic = null;
        target.cardUserLayout = null;
        target.dialogUserRating = null;
        target.dialogUserRides = null;
        target.dialogUserTrust = null;
        target.dialogUserMutualFriends = null;
        target.dialogPrice = null;
        target.dialogCallBtn = null;
        target.dialogReadyBtn = null;
        target.dialogCancelBtn = null;
        target.notificationMsg = null;
        target.userLayout = null;
        target.expandedDistaceFrom = null;
        target.expandedDistaceTo = null;
        target.dialogCarPlateNumber = null;
        target.from_layout_notification_trip_started = null;
        target.to_layout_notification_trip_started = null;
    }
}
