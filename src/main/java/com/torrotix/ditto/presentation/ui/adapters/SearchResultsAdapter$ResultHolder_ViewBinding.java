/*
 * Connects each view field of a SearchResultsAdapter.ResultHolder to the matching view inside one
 * result row, by resource ID, and later detaches them again. The constructor does every lookup
 * once, against the row root passed as source, and keeps the holder in target. unbind clears
 * target first and then sets the same fields back to null in the same order. The two steps must
 * come in that order, and unbind may run only once, because target also serves as the marker that
 * the bindings are still live.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.Button;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchResultsAdapter$ResultHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder while the bindings are live and becomes null after unbind. unbind reads
   * it to tell whether clearing has already happened.
   */
  public SearchResultsAdapter.ResultHolder target;

  /**
   * Must run on the UI thread, as the annotation states. Each field is filled by
   * Utils.findRequiredViewAsType, which looks up the ID under source and casts the view to the
   * given class. A missing ID, or a view of another class, raises an exception whose message
   * includes the quoted field text. A layout change that drops or retypes one of these views
   * therefore fails here, when the holder is created, rather than later at bind time.
   */
  @UiThread
  public SearchResultsAdapter$ResultHolder_ViewBinding(SearchResultsAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // These are the two panels that ResultHolder.bind switches between with VISIBLE and GONE. Both
    // live in the same row, so every row carries the views of both states at once.
    target.collapsedLayout = Utils.findRequiredViewAsType(source, R.id.collapsed_result_layout, "field 'collapsedLayout'", LinearLayout.class);
    target.expandedLayout = Utils.findRequiredViewAsType(source, R.id.expanded_result_layout, "field 'expandedLayout'", LinearLayout.class);
    target.expandedCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'expandedCarModelYear'", TextView.class);
    target.expandedCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'expandedCarRating'", RatingBar.class);
    target.expandedCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'expandedCarType'", TextView.class);
    // chat_button is looked up as an ImageView, so the layout must declare it as ImageView or a
    // subclass. ChatUtils.bindChatBtn later receives this same view.
    target.expandedChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'expandedChatButton'", ImageView.class);
    target.expandedCurrency = Utils.findRequiredViewAsType(source, R.id.result_expanded_currency, "field 'expandedCurrency'", TextView.class);
    target.expandedDate = Utils.findRequiredViewAsType(source, R.id.result_expanded_date, "field 'expandedDate'", TextView.class);
    target.expandedDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_detail_address_from, "field 'expandedDetailAddressFrom'", TextView.class);
    target.expandedDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_detail_address_to, "field 'expandedDetailAddressTo'", TextView.class);
    target.expandedFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'expandedFeatureFood'", ImageView.class);
    target.expandedFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'expandedFeatureMusic'", ImageView.class);
    target.expandedFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'expandedFeaturePets'", ImageView.class);
    target.expandedFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'expandedFeatureSmoking'", ImageView.class);
    target.expandedFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'expandedFeatureBabySeat'", ImageView.class);
    target.expandedFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'expandedFeatureAc'", ImageView.class);
    target.expandedFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'expandedFeatureLuggage'", ImageView.class);
    target.expandedLocationFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_location_from, "field 'expandedLocationFrom'", TextView.class);
    target.expandedLocationTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_location_to, "field 'expandedLocationTo'", TextView.class);
    target.expandedJoinRequestButton = Utils.findRequiredViewAsType(source, R.id.result_expanded_join_request_btn, "field 'expandedJoinRequestButton'", Button.class);
    target.expandedTime = Utils.findRequiredViewAsType(source, R.id.result_expanded_time, "field 'expandedTime'", TextView.class);
    target.expandedNumOfSeats = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'expandedNumOfSeats'", TextView.class);
    target.expandedUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'expandedUserName'", TextView.class);
    target.expandedUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'expandedUserAge'", TextView.class);
    target.ageIcon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'ageIcon'", ImageView.class);
    // The class argument has to match the field's declared type, here CircleImageView, or the cast
    // inside the lookup fails.
    target.expandedUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'expandedUserPic'", CircleImageView.class);
    target.expandedUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'expandedUserRating'", RatingBar.class);
    target.expandedUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'expandedUserMutualFriends'", TextView.class);
    target.expandedUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'expandedUserRides'", TextView.class);
    target.expandedUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'expandedUserTrust'", TextView.class);
    target.expandedPrice = Utils.findRequiredViewAsType(source, R.id.result_expanded_price, "field 'expandedPrice'", TextView.class);
    target.expandedTimePeriod = Utils.findRequiredViewAsType(source, R.id.result_expanded_time_period, "field 'expandedTimePeriod'", TextView.class);
    target.expandedCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'expandedCarIcon'", ImageView.class);
    // The quoted strings are only message text. What must match ResultHolder is the field being
    // assigned, spelled exactly as it is declared there (expandedDistaceFrom, expandedDistaceTo).
    target.expandedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_from_distance, "field 'expandedDistaceFrom'", TextView.class);
    target.expandedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_to_distance, "field 'expandedDistaceTo'", TextView.class);
    // This is the driver block whose click ResultHolder.bind wires up to open the profile screen.
    target.expandedDriverLayout = Utils.findRequiredViewAsType(source, R.id.search_results_expanded_driver_layout, "field 'expandedDriverLayout'", RelativeLayout.class);
    target.expandedUserPropLayout = Utils.findRequiredViewAsType(source, R.id.prop_layout, "field 'expandedUserPropLayout'", LinearLayout.class);
    // From here on these are the views of the collapsed panel, which ResultHolder.bindCollapsed
    // fills.
    target.collapsedLocationFrom = Utils.findRequiredViewAsType(source, R.id.result_collapsed_location_from, "field 'collapsedLocationFrom'", TextView.class);
    target.collapsedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_from_distance, "field 'collapsedDistaceFrom'", TextView.class);
    target.collapsedDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.result_collapsed_detail_address_from, "field 'collapsedDetailAddressFrom'", TextView.class);
    target.collapsedPrice = Utils.findRequiredViewAsType(source, R.id.result_collapsed_price, "field 'collapsedPrice'", TextView.class);
    target.collapsedCurrency = Utils.findRequiredViewAsType(source, R.id.result_collapsed_currency, "field 'collapsedCurrency'", TextView.class);
    target.collapsedLocationTo = Utils.findRequiredViewAsType(source, R.id.result_collapsed_location_to, "field 'collapsedLocationTo'", TextView.class);
    target.collapsedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_to_distance, "field 'collapsedDistaceTo'", TextView.class);
    target.collapsedDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.result_collapsed_detail_address_to, "field 'collapsedDetailAddressTo'", TextView.class);
    target.collapsedTime = Utils.findRequiredViewAsType(source, R.id.result_collapsed_time, "field 'collapsedTime'", TextView.class);
    target.collapsedDay = Utils.findRequiredViewAsType(source, R.id.result_collapsed_day, "field 'collapsedDay'", TextView.class);
    target.collapsedTimePeriod = Utils.findRequiredViewAsType(source, R.id.result_collapsed_time_period, "field 'collapsedTimePeriod'", TextView.class);
    // info_layout must be a RelativeLayout in the row layout. It is the last field bound here and
    // the last one cleared in unbind.
    target.userInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'userInfoRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call hit the check above.
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list needs the
    // matching line in the other, or the holder keeps that view after unbind. Holder code that
    // runs after this and touches these fields gets a NullPointerException.
    target.collapsedLayout = null;
    target.expandedLayout = null;
    target.expandedCarModelYear = null;
    target.expandedCarRating = null;
    target.expandedCarType = null;
    target.expandedChatButton = null;
    target.expandedCurrency = null;
    target.expandedDate = null;
    target.expandedDetailAddressFrom = null;
    target.expandedDetailAddressTo = null;
    target.expandedFeatureFood = null;
    target.expandedFeatureMusic = null;
    target.expandedFeaturePets = null;
    target.expandedFeatureSmoking = null;
    target.expandedFeatureBabySeat = null;
    target.expandedFeatureAc = null;
    target.expandedFeatureLuggage = null;
    target.expandedLocationFrom = null;
    target.expandedLocationTo = null;
    target.expandedJoinRequestButton = null;
    target.expandedTime = null;
    target.expandedNumOfSeats = null;
    target.expandedUserName = null;
    target.expandedUserAge = null;
    target.ageIcon = null;
    target.expandedUserPic = null;
    target.expandedUserRating = null;
    target.expandedUserMutualFriends = null;
    target.expandedUserRides = null;
    target.expandedUserTrust = null;
    target.expandedPrice = null;
    target.expandedTimePeriod = null;
    target.expandedCarIcon = null;
    target.expandedDistaceFrom = null;
    target.expandedDistaceTo = null;
    target.expandedDriverLayout = null;
    target.expandedUserPropLayout = null;
    target.collapsedLocationFrom = null;
    target.collapsedDistaceFrom = null;
    target.collapsedDetailAddressFrom = null;
    target.collapsedPrice = null;
    target.collapsedCurrency = null;
    target.collapsedLocationTo = null;
    target.collapsedDistaceTo = null;
    target.collapsedDetailAddressTo = null;
    target.collapsedTime = null;
    target.collapsedDay = null;
    target.collapsedTimePeriod = null;
    target.userInfoRelativeLayout = null;
  }
}
