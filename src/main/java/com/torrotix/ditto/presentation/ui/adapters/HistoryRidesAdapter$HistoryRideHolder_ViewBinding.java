/*
 * Resolves every view of one history_ride_cell row into the public fields of a
 * HistoryRidesAdapter.HistoryRideHolder, and nulls them again on unbind(). The holder's
 * constructor first calls ButterKnife.bind(this, itemView), which runs this constructor against
 * the whole row view before the holder touches any field. The fields cover the collapsed summary,
 * the swipe background with its remove button, the driver and rider expanded panels, the rider
 * panel's driver card and the walkthrough overlay. The car views inside the two included layouts
 * are not resolved here. The holder binds them separately against included_layout_history_driver
 * and included_layout_history_rider.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryRidesAdapter$HistoryRideHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row being bound. unbind() sets it to null, and that null is what the already-cleared
   * check tests.
   */
  public HistoryRidesAdapter.HistoryRideHolder target;

  @UiThread
  public HistoryRidesAdapter$HistoryRideHolder_ViewBinding(HistoryRidesAdapter.HistoryRideHolder target,
      View source) {
    // Every call below searches the full row under source. It throws, naming the quoted field, if
    // an id is missing or has an unexpected view class. All 56 fields are therefore non-null once
    // the constructor returns.
    this.target = target;

    // bgLayout is the panel the adapter attaches to a swipe edge in onBindViewHolder. It is what
    // slides into view when the row is swiped.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.history_collapsed_background_layout, "field 'bgLayout'", LinearLayout.class);
    // This id is the one the adapter returns from getSwipeLayoutResourceId. The swipe item manager
    // uses it to find this same view in each row.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.history_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    // The holder shows the two expanded panels one at a time. It picks one by whether the ride's
    // cash value is "out" or not.
    target.expandedDriverLayout = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_layout, "field 'expandedDriverLayout'", LinearLayout.class);
    target.expandedRiderLayout = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_layout, "field 'expandedRiderLayout'", LinearLayout.class);
    // collapsedLayout is hidden while the row is expanded. foregroundLayout, inside the collapsed
    // summary, carries the tap that expands the row.
    target.collapsedLayout = Utils.findRequiredViewAsType(source, R.id.history_collapsed_layout, "field 'collapsedLayout'", RelativeLayout.class);
    target.foregroundLayout = Utils.findRequiredViewAsType(source, R.id.history_collapsed_foreground_layout, "field 'foregroundLayout'", RelativeLayout.class);
    target.expandedDriverAddressFromTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_detail_address_from, "field 'expandedDriverAddressFromTextView'", TextView.class);
    target.expandedDriverAddressToTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_detail_address_to, "field 'expandedDriverAddressToTextView'", TextView.class);
    target.expandedDriverLocationFromTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_location_from, "field 'expandedDriverLocationFromTextView'", TextView.class);
    target.expandedDriverLocationToTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_location_to, "field 'expandedDriverLocationToTextView'", TextView.class);
    target.expandedDriverFareEstimateTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_price, "field 'expandedDriverFareEstimateTextView'", TextView.class);
    // ridersRecyclerView lists the riders of a ride the user drove. The holder gives it a new
    // adapter and layout manager each time the driver panel is filled.
    target.ridersRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_riders_recycler_view, "field 'ridersRecyclerView'", RecyclerView.class);
    target.expandedDriverDateTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_date, "field 'expandedDriverDateTextView'", TextView.class);
    target.expandedDriverTimeTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_time, "field 'expandedDriverTimeTextView'", TextView.class);
    target.expandedDriverTimePeriodTextView = Utils.findRequiredViewAsType(source, R.id.history_expanded_driver_time_period, "field 'expandedDriverTimePeriodTextView'", TextView.class);
    // These two containers become the search roots for the separate IncludedLayoutDriver and
    // IncludedLayout bindings. Each of those resolves the shared rider_* car ids inside its own
    // container.
    target.included_layout_history_driver = Utils.findRequiredViewAsType(source, R.id.included_layout_history_driver, "field 'included_layout_history_driver'", LinearLayout.class);
    target.included_layout_history_rider = Utils.findRequiredViewAsType(source, R.id.included_layout_history_rider, "field 'included_layout_history_rider'", LinearLayout.class);
    // The ids from chat_button to user_trust_rate carry no history_ prefix but are still looked up
    // across the entire row. The holder fills them from the ride's driver when the rider panel is
    // shown.
    target.expandedRiderChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'expandedRiderChatButton'", ImageView.class);
    target.expandedRiderDate = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_date, "field 'expandedRiderDate'", TextView.class);
    target.expandedRiderDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_detail_address_from, "field 'expandedRiderDetailAddressFrom'", TextView.class);
    target.expandedRiderDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_detail_address_to, "field 'expandedRiderDetailAddressTo'", TextView.class);
    target.expandedRiderLocationFrom = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_location_from, "field 'expandedRiderLocationFrom'", TextView.class);
    target.expandedRiderLocationTo = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_location_to, "field 'expandedRiderLocationTo'", TextView.class);
    target.expandedRiderTime = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_time, "field 'expandedRiderTime'", TextView.class);
    // The holder hides ageIcon when the driver's age is empty or "0".
    target.ageIcon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'ageIcon'", ImageView.class);
    target.expandedRiderUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'expandedRiderUserName'", TextView.class);
    target.expandedRiderUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'expandedRiderUserAge'", TextView.class);
    target.expandedRiderMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'expandedRiderMutualFriends'", TextView.class);
    // expandedRiderUserPic is a CircleImageView, so a loaded bitmap is shown cropped to a circle.
    // The holder fills it from the driver's uploaded or social image, or from a gendered
    // placeholder.
    target.expandedRiderUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'expandedRiderUserPic'", CircleImageView.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.expandedRiderUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'expandedRiderUserRating'", RatingBar.class);
    target.expandedRiderUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'expandedRiderUserRides'", TextView.class);
    target.expandedRiderUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'expandedRiderUserTrust'", TextView.class);
    target.expandedRiderUserPropLayout = Utils.findRequiredViewAsType(source, R.id.prop_layout, "field 'expandedRiderUserPropLayout'", LinearLayout.class);
    target.expandedRiderPrice = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_price, "field 'expandedRiderPrice'", TextView.class);
    target.expandedRiderTimePeriod = Utils.findRequiredViewAsType(source, R.id.history_expanded_rider_time_period, "field 'expandedRiderTimePeriod'", TextView.class);
    target.expandedRiderCallBtn = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'expandedRiderCallBtn'", ImageView.class);
    target.expandedRidersText = Utils.findRequiredViewAsType(source, R.id.history_expanded_riders_text, "field 'expandedRidersText'", TextView.class);
    target.collapsedLocationFrom = Utils.findRequiredViewAsType(source, R.id.history_collapsed_location_from, "field 'collapsedLocationFrom'", TextView.class);
    target.collapsedDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.history_collapsed_detail_address_from, "field 'collapsedDetailAddressFrom'", TextView.class);
    // collapsedPrice gets the ride fare and collapsedCurrency a fixed string resource on every
    // collapsed bind.
    target.collapsedPrice = Utils.findRequiredViewAsType(source, R.id.history_collapsed_fare_estimate, "field 'collapsedPrice'", TextView.class);
    target.collapsedCurrency = Utils.findRequiredViewAsType(source, R.id.history_collapsed_currency, "field 'collapsedCurrency'", TextView.class);
    target.collapsedLocationTo = Utils.findRequiredViewAsType(source, R.id.history_collapsed_location_to, "field 'collapsedLocationTo'", TextView.class);
    target.collapsedDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.history_collapsed_detail_address_to, "field 'collapsedDetailAddressTo'", TextView.class);
    target.collapsedTime = Utils.findRequiredViewAsType(source, R.id.history_collapsed_time, "field 'collapsedTime'", TextView.class);
    target.collapsedDay = Utils.findRequiredViewAsType(source, R.id.history_collapsed_day, "field 'collapsedDay'", TextView.class);
    target.collapsedTimePeriod = Utils.findRequiredViewAsType(source, R.id.history_collapsed_time_period, "field 'collapsedTimePeriod'", TextView.class);
    // Each bind makes exactly one of the two cash icons visible, according to the ride's cash
    // value.
    target.cashInImageView = Utils.findRequiredViewAsType(source, R.id.history_collapsed_cash_in_icon, "field 'cashInImageView'", ImageView.class);
    target.cashOutImageView = Utils.findRequiredViewAsType(source, R.id.history_collapsed_cash_out_icon, "field 'cashOutImageView'", ImageView.class);
    // removeTripBtn lives in the swipe background. It opens a confirmation dialog before asking
    // the callback to remove the ride.
    target.removeTripBtn = Utils.findRequiredViewAsType(source, R.id.history_collapsed_remove_trip_btn, "field 'removeTripBtn'", TextView.class);
    // The hand walkthrough overlay and its dismiss button show only on the first row, until the
    // user dismisses them. That choice is kept in a Paper flag.
    target.handWalkthroughRL = Utils.findRequiredViewAsType(source, R.id.handWalkthroughRL, "field 'handWalkthroughRL'", LinearLayout.class);
    target.dontShowAgainBtn = Utils.findRequiredViewAsType(source, R.id.dontShowAgainBtn, "field 'dontShowAgainBtn'", TextView.class);
    // These four location rows open the share-location dialog for the ride's start or end point,
    // in the rider or driver panel.
    target.from_layout_rider = Utils.findRequiredViewAsType(source, R.id.from_layout_rider, "field 'from_layout_rider'", RelativeLayout.class);
    target.to_layout_rider = Utils.findRequiredViewAsType(source, R.id.to_layout_rider, "field 'to_layout_rider'", RelativeLayout.class);
    target.from_layout_driver = Utils.findRequiredViewAsType(source, R.id.from_layout_driver, "field 'from_layout_driver'", RelativeLayout.class);
    target.to_layout_driver = Utils.findRequiredViewAsType(source, R.id.to_layout_driver, "field 'to_layout_driver'", RelativeLayout.class);
  }

  /**
   * Releases the row's views so the holder no longer references them. It must follow the
   * constructor and may run only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryRidesAdapter.HistoryRideHolder target = this.target;
    // A repeated unbind() throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means the check above rejects any later call.
    this.target = null;

    target.bgLayout = null;
    target.swipeLayout = null;
    target.expandedDriverLayout = null;
    target.expandedRiderLayout = null;
    target.collapsedLayout = null;
    target.foregroundLayout = null;
    target.expandedDriverAddressFromTextView = null;
    target.expandedDriverAddressToTextView = null;
    target.expandedDriverLocationFromTextView = null;
    target.expandedDriverLocationToTextView = null;
    target.expandedDriverFareEstimateTextView = null;
    target.ridersRecyclerView = null;
    target.expandedDriverDateTextView = null;
    target.expandedDriverTimeTextView = null;
    target.expandedDriverTimePeriodTextView = null;
    target.included_layout_history_driver = null;
    target.included_layout_history_rider = null;
    target.expandedRiderChatButton = null;
    target.expandedRiderDate = null;
    target.expandedRiderDetailAddressFrom = null;
    target.expandedRiderDetailAddressTo = null;
    target.expandedRiderLocationFrom = null;
    target.expandedRiderLocationTo = null;
    target.expandedRiderTime = null;
    target.ageIcon = null;
    target.expandedRiderUserName = null;
    target.expandedRiderUserAge = null;
    target.expandedRiderMutualFriends = null;
    target.expandedRiderUserPic = null;
    target.cardUserLayout = null;
    target.expandedRiderUserRating = null;
    target.expandedRiderUserRides = null;
    target.expandedRiderUserTrust = null;
    target.expandedRiderUserPropLayout = null;
    target.expandedRiderPrice = null;
    target.expandedRiderTimePeriod = null;
    target.expandedRiderCallBtn = null;
    target.expandedRidersText = null;
    target.collapsedLocationFrom = null;
    target.collapsedDetailAddressFrom = null;
    target.collapsedPrice = null;
    target.collapsedCurrency = null;
    target.collapsedLocationTo = null;
    target.collapsedDetailAddressTo = null;
    target.collapsedTime = null;
    target.collapsedDay = null;
    target.collapsedTimePeriod = null;
    target.cashInImageView = null;
    target.cashOutImageView = null;
    target.removeTripBtn = null;
    target.handWalkthroughRL = null;
    target.dontShowAgainBtn = null;
    target.from_layout_rider = null;
    target.to_layout_rider = null;
    target.from_layout_driver = null;
    target.to_layout_driver = null;
  }
}
