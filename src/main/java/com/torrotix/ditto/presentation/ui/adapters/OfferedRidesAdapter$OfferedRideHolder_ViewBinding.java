/*
 * Connects each view field of an OfferedRidesAdapter.OfferedRideHolder to its view inside one
 * inflated offered-ride row, and later clears those fields. The constructor looks up every view by
 * id in the row and stores it on the holder. unbind nulls the same fields and forgets the holder.
 * The holder's bind methods depend on these fields, so the lookup must finish before any of them
 * runs, and unbind can succeed only once per binding.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;

/**
 * Acts as the Unbinder for exactly one holder: the constructor fills that holder's fields and
 * unbind empties them again.
 */
public class OfferedRidesAdapter$OfferedRideHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It stays set until unbind, which uses null here to
   * recognise a second call.
   */
  public OfferedRidesAdapter.OfferedRideHolder target;

  @UiThread
  public OfferedRidesAdapter$OfferedRideHolder_ViewBinding(OfferedRidesAdapter.OfferedRideHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the id is
    // absent or the view has another type, ButterKnife throws an exception whose message uses the
    // quoted field text. A layout change that drops or retypes an id therefore fails here, when
    // the row is created. Lookups run in this order, so the first failure leaves every later field
    // unset.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.offered_expanded_background_layout, "field 'bgLayout'", LinearLayout.class);
    target.expandedLayout = Utils.findRequiredViewAsType(source, R.id.offered_expanded_layout, "field 'expandedLayout'", RelativeLayout.class);
    target.collapsedLayout = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_layout, "field 'collapsedLayout'", LinearLayout.class);
    target.expandedForegroundLayout = Utils.findRequiredViewAsType(source, R.id.offered_expanded_foreground_layout, "field 'expandedForegroundLayout'", LinearLayout.class);
    // The swipe container is found through the same id that the adapter returns from
    // getSwipeLayoutResourceId. The swipe library's item manager locates the row's SwipeLayout by
    // that id, so the two must stay equal.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.offered_expanded_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.collapsedLocationFrom = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_location_from, "field 'collapsedLocationFrom'", TextView.class);
    target.collapsedDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_detail_address_from, "field 'collapsedDetailAddressFrom'", TextView.class);
    target.collapsedRidersCount = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_riders_count, "field 'collapsedRidersCount'", TextView.class);
    target.collapsedLocationTo = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_location_to, "field 'collapsedLocationTo'", TextView.class);
    target.collapsedDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_detail_address_to, "field 'collapsedDetailAddressTo'", TextView.class);
    target.collapsedTime = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_time, "field 'collapsedTime'", TextView.class);
    target.collapsedDay = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_day, "field 'collapsedDay'", TextView.class);
    target.collapsedTimePeriod = Utils.findRequiredViewAsType(source, R.id.offered_collapsed_time_period, "field 'collapsedTimePeriod'", TextView.class);
    target.expandedAddressFromTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_detail_address_from, "field 'expandedAddressFromTextView'", TextView.class);
    target.expandedAddressToTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_detail_address_to, "field 'expandedAddressToTextView'", TextView.class);
    target.expandedLocationFromTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_location_from, "field 'expandedLocationFromTextView'", TextView.class);
    target.expandedLocationToTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_location_to, "field 'expandedLocationToTextView'", TextView.class);
    target.expandedFareEstimateTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_price, "field 'expandedFareEstimateTextView'", TextView.class);
    // This id and the rider_* ids below have no offered_ prefix. They are still required, so the
    // row's view tree must contain them for construction to succeed.
    target.expandedAvSeatsTextView = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'expandedAvSeatsTextView'", TextView.class);
    target.ridersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_riders_recycler_view, "field 'ridersRecyclerView'", RecyclerView.class);
    target.expandedAcceptedNumber = Utils.findRequiredViewAsType(source, R.id.offered_expanded_accepted_number, "field 'expandedAcceptedNumber'", TextView.class);
    target.expandedDateTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_date, "field 'expandedDateTextView'", TextView.class);
    target.expandedTimeTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_time, "field 'expandedTimeTextView'", TextView.class);
    target.expandedTimePeriodTextView = Utils.findRequiredViewAsType(source, R.id.offered_expanded_time_period, "field 'expandedTimePeriodTextView'", TextView.class);
    target.expandedCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'expandedCarModelYear'", TextView.class);
    target.expandedCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'expandedCarType'", TextView.class);
    target.expandedCarRatings = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'expandedCarRatings'", RatingBar.class);
    target.smokingImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'smokingImageView'", ImageView.class);
    target.babySeatImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'babySeatImageView'", ImageView.class);
    target.luggageImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'luggageImageView'", ImageView.class);
    target.musicImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'musicImageView'", ImageView.class);
    target.foodImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'foodImageView'", ImageView.class);
    target.petsImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'petsImageView'", ImageView.class);
    target.acImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'acImageView'", ImageView.class);
    target.expandedCancelTripBtn = Utils.findRequiredViewAsType(source, R.id.offered_expanded_cancel_trip_btn, "field 'expandedCancelTripBtn'", TextView.class);
    target.expandedShowRouteBtn = Utils.findRequiredViewAsType(source, R.id.offered_expanded_show_route_btn, "field 'expandedShowRouteBtn'", TextView.class);
    target.expandedInviteFriendBtn = Utils.findRequiredViewAsType(source, R.id.offered_expanded_invite_friends_btn, "field 'expandedInviteFriendBtn'", TextView.class);
    target.expandedEditTripBtn = Utils.findRequiredViewAsType(source, R.id.offered_expanded_edit_trip_btn, "field 'expandedEditTripBtn'", TextView.class);
    target.expandedRidersText = Utils.findRequiredViewAsType(source, R.id.offered_expanded_riders_text, "field 'expandedRidersText'", TextView.class);
    // The walkthrough overlay and its button are required as well. The row must contain them even
    // for rows where the walkthrough is never made visible.
    target.handWalkthroughRL = Utils.findRequiredViewAsType(source, R.id.handWalkthroughRL, "field 'handWalkthroughRL'", LinearLayout.class);
    target.dontShowAgainBtn = Utils.findRequiredViewAsType(source, R.id.dontShowAgainBtn, "field 'dontShowAgainBtn'", TextView.class);
    target.expandedCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'expandedCarIcon'", ImageView.class);
    target.from_layout = Utils.findRequiredViewAsType(source, R.id.from_layout_offered, "field 'from_layout'", RelativeLayout.class);
    target.to_layout = Utils.findRequiredViewAsType(source, R.id.to_layout_offered, "field 'to_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferedRidesAdapter.OfferedRideHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    // Nulling every field drops the holder's references to this row's views. Any holder method
    // that touches a view after this point throws NullPointerException, so unbind must come after
    // the last bind or click on the row.
    target.bgLayout = null;
    target.expandedLayout = null;
    target.collapsedLayout = null;
    target.expandedForegroundLayout = null;
    target.swipeLayout = null;
    target.collapsedLocationFrom = null;
    target.collapsedDetailAddressFrom = null;
    target.collapsedRidersCount = null;
    target.collapsedLocationTo = null;
    target.collapsedDetailAddressTo = null;
    target.collapsedTime = null;
    target.collapsedDay = null;
    target.collapsedTimePeriod = null;
    target.expandedAddressFromTextView = null;
    target.expandedAddressToTextView = null;
    target.expandedLocationFromTextView = null;
    target.expandedLocationToTextView = null;
    target.expandedFareEstimateTextView = null;
    target.expandedAvSeatsTextView = null;
    target.ridersRecyclerView = null;
    target.expandedAcceptedNumber = null;
    target.expandedDateTextView = null;
    target.expandedTimeTextView = null;
    target.expandedTimePeriodTextView = null;
    target.expandedCarModelYear = null;
    target.expandedCarType = null;
    target.expandedCarRatings = null;
    target.smokingImageView = null;
    target.babySeatImageView = null;
    target.luggageImageView = null;
    target.musicImageView = null;
    target.foodImageView = null;
    target.petsImageView = null;
    target.acImageView = null;
    target.expandedCancelTripBtn = null;
    target.expandedShowRouteBtn = null;
    target.expandedInviteFriendBtn = null;
    target.expandedEditTripBtn = null;
    target.expandedRidersText = null;
    target.handWalkthroughRL = null;
    target.dontShowAgainBtn = null;
    target.expandedCarIcon = null;
    target.from_layout = null;
    target.to_layout = null;
  }
}
