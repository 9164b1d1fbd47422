/*
 * Binds the views of a rider trip-ended layout into the fields of a RiderTripEndedHelper and
 * releases them again. The constructor finds each view by id under the source view, checks its
 * class and assigns it to the helper. The bound views cover the trip summary, driver and car
 * details, report and block buttons, and two pairs of normal and low feedback layouts with their
 * rating bars, text inputs and back buttons. unbind clears the stored helper and every bound
 * field; it may run only once, since a repeated call throws.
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

/**
 * Kept by its owner as an Unbinder, so the owner can release all bound views with one call without
 * knowing the individual fields.
 */
public class RiderTripEndedHelper_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which unbind uses to detect a
   * repeated call.
   */
  public RiderTripEndedHelper target;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing under source, or the
   * found view is not an instance of the given class, findRequiredViewAsType throws with the
   * quoted field name in its message. Construction stops at that field, and the fields assigned
   * before it keep their views.
   */
  @UiThread
  public RiderTripEndedHelper_ViewBinding(RiderTripEndedHelper target, View source) {
    this.target = target;

    // Several ids here, such as rider_car_model_year, the rider_feature ones and the user ones,
    // are the same ids RequestConfirmTripHelper_ViewBinding looks up, so renaming them in a layout
    // affects both bindings.
    target.modelYearTextView = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'modelYearTextView'", TextView.class);
    target.carTypeTextView = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'carTypeTextView'", TextView.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.trip_ended_rider_cost, "field 'costTextView'", TextView.class);
    // The report and block actions are bound as ImageView, so the views with dislike_button and
    // block_button must be ImageView or a subclass of it.
    target.reportImageView = Utils.findRequiredViewAsType(source, R.id.dislike_button, "field 'reportImageView'", ImageView.class);
    target.blockImageView = Utils.findRequiredViewAsType(source, R.id.block_button, "field 'blockImageView'", ImageView.class);
    target.distTextView = Utils.findRequiredViewAsType(source, R.id.trip_ended_rider_dist, "field 'distTextView'", TextView.class);
    // doneButton is typed as RelativeLayout, so the view with this id must be a RelativeLayout or
    // a subclass of it; changing its class needs the field type and this class argument changed
    // together.
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.trip_ended_rider_done_btn, "field 'doneButton'", RelativeLayout.class);
    target.acImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'acImageView'", ImageView.class);
    target.babySeatImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'babySeatImageView'", ImageView.class);
    target.foodImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'foodImageView'", ImageView.class);
    target.luggageImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'luggageImageView'", ImageView.class);
    target.musicImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'musicImageView'", ImageView.class);
    target.petsImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'petsImageView'", ImageView.class);
    target.smokingImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'smokingImageView'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.trip_ended_rider_time, "field 'timeTextView'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'ageTextView'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameTextView'", TextView.class);
    // Unlike the confirm-request binding, user_picture is accepted here as any ImageView.
    target.userPicImageView = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicImageView'", ImageView.class);
    target.waitTextView = Utils.findRequiredViewAsType(source, R.id.trip_ended_rider_wait, "field 'waitTextView'", TextView.class);
    target.carRatingBar = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'carRatingBar'", RatingBar.class);
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRatingBar'", RatingBar.class);
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'carIcon'", ImageView.class);
    target.userTrusts = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'userTrusts'", TextView.class);
    target.userRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'userRides'", TextView.class);
    target.mutualFriendsTxt = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'mutualFriendsTxt'", TextView.class);
    target.userInfoIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'userInfoIcon'", ImageView.class);
    target.carInfoIcon = Utils.findRequiredViewAsType(source, R.id.car_info_icon, "field 'carInfoIcon'", ImageView.class);
    // User and car feedback each have a normal and a low layout, bound separately, plus a rating
    // bar, a RobotoRegularEditTextView for text and an ImageButton to go back; all ten of these
    // views must exist in the layout.
    target.normalUserFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.trip_ended_normal_feedback_layout, "field 'normalUserFeedbackLayout'", LinearLayout.class);
    target.lowUserFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.trip_ended_low_feedback_layout, "field 'lowUserFeedbackLayout'", LinearLayout.class);
    target.userRatingFeedback = Utils.findRequiredViewAsType(source, R.id.trip_ended_feedback_user_rating, "field 'userRatingFeedback'", RatingBar.class);
    target.userFeedbackText = Utils.findRequiredViewAsType(source, R.id.trip_ended_feedback_text, "field 'userFeedbackText'", RobotoRegularEditTextView.class);
    target.userFeedbackBackButton = Utils.findRequiredViewAsType(source, R.id.trip_ended_user_feedback_back_btn, "field 'userFeedbackBackButton'", ImageButton.class);
    target.normalCarFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.trip_ended_normal_car_feedback_layout, "field 'normalCarFeedbackLayout'", LinearLayout.class);
    target.lowCarFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.trip_ended_low_car_feedback_layout, "field 'lowCarFeedbackLayout'", LinearLayout.class);
    target.carRatingFeedback = Utils.findRequiredViewAsType(source, R.id.trip_ended_feedback_car_rating, "field 'carRatingFeedback'", RatingBar.class);
    target.carFeedbackText = Utils.findRequiredViewAsType(source, R.id.trip_ended_feedback_car_text, "field 'carFeedbackText'", RobotoRegularEditTextView.class);
    target.carFeedbackBackButton = Utils.findRequiredViewAsType(source, R.id.trip_ended_car_feedback_back_btn, "field 'carFeedbackBackButton'", ImageButton.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.trip_ended_rider_user_layout, "field 'userLayout'", RelativeLayout.class);
    // The large rating bars are views separate from user_rating and rider_car_rating, so the
    // helper holds two rating bars each for the user and for the car.
    target.largeUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating_large, "field 'largeUserRating'", RatingBar.class);
    target.largeCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating_large, "field 'largeCarRating'", RatingBar.class);
  }

  /**
   * CallSuper makes subclasses that override this call it, so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RiderTripEndedHelper target = this.target;
    // Guards against a second call; a null stored target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referencing the helper; the local copy is used for the
    // field resets below.
    this.target = null;

    // Every field bound in the constructor is reset in the same order, so the helper no longer
    // keeps the views alive; helper code that runs after unbind must expect null in these fields.
    target.modelYearTextView = null;
    target.carTypeTextView = null;
    target.costTextView = null;
    target.reportImageView = null;
    target.blockImageView = null;
    target.distTextView = null;
    target.doneButton = null;
    target.acImageView = null;
    target.babySeatImageView = null;
    target.foodImageView = null;
    target.luggageImageView = null;
    target.musicImageView = null;
    target.petsImageView = null;
    target.smokingImageView = null;
    target.timeTextView = null;
    target.ageTextView = null;
    target.age_icon = null;
    target.nameTextView = null;
    target.userPicImageView = null;
    target.waitTextView = null;
    target.carRatingBar = null;
    target.userRatingBar = null;
    target.carIcon = null;
    target.userTrusts = null;
    target.userRides = null;
    target.mutualFriendsTxt = null;
    target.userInfoIcon = null;
    target.carInfoIcon = null;
    target.normalUserFeedbackLayout = null;
    target.lowUserFeedbackLayout = null;
    target.userRatingFeedback = null;
    target.userFeedbackText = null;
    target.userFeedbackBackButton = null;
    target.normalCarFeedbackLayout = null;
    target.lowCarFeedbackLayout = null;
    target.carRatingFeedback = null;
    target.carFeedbackText = null;
    target.carFeedbackBackButton = null;
    target.userLayout = null;
    target.largeUserRating = null;
    target.largeCarRating = null;
  }
}
