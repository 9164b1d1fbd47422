/*
 * Fills each view field of a BookedRidesAdapter.BookedRideHolder from one row's view tree, and
 * clears those fields again. The constructor looks up each field by resource id inside the given
 * source view and stores the result straight into the holder's public fields. unbind later sets
 * the same fields back to null. The holder's own constructor calls ButterKnife.bind(this,
 * itemView), which finds this class by its name, so this class and the holder must agree on field
 * names, ids and view types. The target reference is the only state, and it records whether the
 * bindings are still live.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever receives this object can drop all of the holder's
 * view references with a single unbind call.
 */
public class BookedRidesAdapter$BookedRideHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. It is null after unbind, and that is how a second
     * unbind call is detected.
     */
    public BookedRidesAdapter.BookedRideHolder target;

    /**
     * Must run on the UI thread because it reads the view tree. Every lookup is required. If an id
     * is absent from source, or the view found is not of the given class, findRequiredViewAsType
     * throws, and the quoted field name in the third argument appears in that error. A layout
     * change that drops or retypes any of these ids therefore fails here, when the row is created,
     * rather than later during binding.
     */
    @UiThread
    public BookedRidesAdapter$BookedRideHolder_ViewBinding(BookedRidesAdapter.BookedRideHolder target, View source) {
        this.target = target;

        // The swipe container, its background layout and the two alternate row layouts come first.
        // The adapter switches a row between collapsed and expanded by changing the visibility of
        // these views.
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.booked_expanded_background_layout, "field 'bgLayout'", LinearLayout.class);
        target.expandedLayout = Utils.findRequiredViewAsType(source, R.id.booked_expanded_layout, "field 'expandedLayout'", RelativeLayout.class);
        target.collapsedLayout = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_layout, "field 'collapsedLayout'", LinearLayout.class);
        target.expandedForegroundLayout = Utils.findRequiredViewAsType(source, R.id.booked_expanded_foreground_layout, "field 'expandedForegroundLayout'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.booked_expanded_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);

        // Views of the collapsed card. Each call passes the class it expects, so a layout that
        // swaps a TextView for another widget under the same id throws here.
        target.collapsedLocationFrom = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_location_from, "field 'collapsedLocationFrom'", TextView.class);
        target.collapsedDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_detail_address_from,
                "field 'collapsedDetailAddressFrom'", TextView.class);
        target.collapsedAcceptedRequestImage = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_accepted_request, "field 'collapsedAcceptedRequestImage'", ImageView.class);
        target.collapsedLocationTo = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_location_to, "field 'collapsedLocationTo'", TextView.class);
        target.collapsedDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_detail_address_to,
                "field 'collapsedDetailAddressTo'", TextView.class);
        target.collapsedTime = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_time, "field 'collapsedTime'", TextView.class);
        target.collapsedDay = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_day, "field 'collapsedDay'", TextView.class);
        target.collapsedTimePeriod = Utils.findRequiredViewAsType(source, R.id.booked_collapsed_time_period, "field 'collapsedTimePeriod'", TextView.class);
        // These two collapsed distance labels use result_ ids rather than booked_ ones. Renaming
        // them in the row layout needs the same change here and in the holder's @BindView
        // annotations.
        target.collapsedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_from_distance, "field 'collapsedDistaceFrom'", TextView.class);
        target.collapsedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_to_distance, "field 'collapsedDistaceTo'", TextView.class);

        // Expanded card: request status first, then the driver's car details and the chat button.
        target.expandedAcceptedRequestImage = Utils.findRequiredViewAsType(source, R.id.booked_expanded_accepted_request_image, "field 'expandedAcceptedRequestImage'", ImageView.class);
        target.expandedAcceptedRequestText = Utils.findRequiredViewAsType(source, R.id.booked_expanded_accepted_request_text, "field 'expandedAcceptedRequestText'", TextView.class);
        target.expandedCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'expandedCarIcon'", ImageView.class);
        target.expandedCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'expandedCarModelYear'", TextView.class);
        target.expandedCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'expandedCarRating'", RatingBar.class);
        target.expandedCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'expandedCarType'", TextView.class);
        target.expandedChatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'expandedChatButton'", ImageView.class);

        // Expanded trip details: the date and both detailed addresses.
        target.expandedDate = Utils.findRequiredViewAsType(source, R.id.booked_expanded_date, "field 'expandedDate'", TextView.class);
        target.expandedDetailAddressFrom = Utils.findRequiredViewAsType(source, R.id.booked_expanded_detail_address_from,
                "field 'expandedDetailAddressFrom'", TextView.class);
        target.expandedDetailAddressTo = Utils.findRequiredViewAsType(source, R.id.booked_expanded_detail_address_to,
                "field 'expandedDetailAddressTo'", TextView.class);
        // Seven feature icons. bindFeatures sets each one's image from the car's feature list.
        target.expandedFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'expandedFeatureFood'", ImageView.class);
        target.expandedFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'expandedFeatureMusic'", ImageView.class);
        target.expandedFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'expandedFeaturePets'", ImageView.class);
        target.expandedFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'expandedFeatureSmoking'", ImageView.class);
        target.expandedFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'expandedFeatureBabySeat'", ImageView.class);
        target.expandedFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'expandedFeatureAc'", ImageView.class);
        target.expandedFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'expandedFeatureLuggage'", ImageView.class);

        // Area names, departure time and seat count of the expanded card.
        target.expandedLocationFrom = Utils.findRequiredViewAsType(source, R.id.booked_expanded_location_from, "field 'expandedLocationFrom'", TextView.class);
        target.expandedLocationTo = Utils.findRequiredViewAsType(source, R.id.booked_expanded_location_to, "field 'expandedLocationTo'", TextView.class);
        target.expandedTime = Utils.findRequiredViewAsType(source, R.id.booked_expanded_time, "field 'expandedTime'", TextView.class);
        target.expandedNumOfSeats = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'expandedNumOfSeats'", TextView.class);

        // Driver card views. The picture must be a de.hdodenhof CircleImageView under
        // user_picture, or this lookup throws.
        target.expandedUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'expandedUserName'", TextView.class);
        target.expandedUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'expandedUserAge'", TextView.class);
        target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
        target.expandedUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'expandedUserPic'", CircleImageView.class);
        target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
        target.expandedUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'expandedUserRating'", RatingBar.class);
        target.expandedUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'expandedUserRides'", TextView.class);
        target.expandedUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'expandedUserTrust'", TextView.class);
        target.expandedUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'expandedUserMutualFriends'", TextView.class);

        // Price and the AM/PM label shown beside the expanded time.
        target.expandedPrice = Utils.findRequiredViewAsType(source, R.id.booked_expanded_price, "field 'expandedPrice'", TextView.class);
        target.expandedTimePeriod = Utils.findRequiredViewAsType(source, R.id.booked_expanded_time_period, "field 'expandedTimePeriod'", TextView.class);

        // Action buttons of the expanded card. Cancel, route and tag are looked up as TextViews,
        // while call is an ImageView.
        target.expandedCallBtn = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'expandedCallBtn'", ImageView.class);
        target.expandedCancelTripBtn = Utils.findRequiredViewAsType(source, R.id.booked_expanded_cancel_trip_btn, "field 'expandedCancelTripBtn'", TextView.class);
        target.expandedShowRouteBtn = Utils.findRequiredViewAsType(source, R.id.booked_expanded_show_route_btn, "field 'expandedShowRouteBtn'", TextView.class);
        target.expandedTagFriendBtn = Utils.findRequiredViewAsType(source, R.id.booked_expanded_tag_friends_btn, "field 'expandedTagFriendBtn'", TextView.class);

        // Containers of the expanded card, plus its two distance labels.
        target.expandedDriverLayout = Utils.findRequiredViewAsType(source, R.id.booked_expanded_driver_layout, "field 'expandedDriverLayout'", RelativeLayout.class);
        target.expandedUserPropLayout = Utils.findRequiredViewAsType(source, R.id.prop_layout, "field 'expandedUserPropLayout'", LinearLayout.class);
        target.expandedDistaceFrom = Utils.findRequiredViewAsType(source, R.id.result_expanded_from_distance, "field 'expandedDistaceFrom'", TextView.class);
        target.expandedDistaceTo = Utils.findRequiredViewAsType(source, R.id.result_expanded_to_distance, "field 'expandedDistaceTo'", TextView.class);
        // handWalkthroughRL is looked up as a LinearLayout, so the view with that id in the layout
        // must be one.
        target.handWalkthroughRL = Utils.findRequiredViewAsType(source, R.id.handWalkthroughRL, "field 'handWalkthroughRL'", LinearLayout.class);

        // Button inside the walkthrough overlay. showYellowHandGif attaches its click listener.
        target.dontShowAgainBtn = Utils.findRequiredViewAsType(source, R.id.dontShowAgainBtn, "field 'dontShowAgainBtn'", TextView.class);


        // Plate text, which bindExpanded fills one spaced character at a time.
        target.carPlateNoTxt = Utils.findRequiredViewAsType(source, R.id.accepted_request_car_plate, "field 'carPlateNoTxt'", TextView.class);

        // The tappable from and to address areas. bindExpanded gives each one a share-location
        // listener.
        target.from_layout = Utils.findRequiredViewAsType(source, R.id.from_layout, "field 'from_layout'", RelativeLayout.class);
        target.to_layout = Utils.findRequiredViewAsType(source, R.id.to_layout, "field 'to_layout'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before being nulled, so the holder can still be cleared
        // after this binding has released it.
        BookedRidesAdapter.BookedRideHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets to null each of the 60 fields the constructor filled, in the same groups, so a
        // detached row's views can no longer be reached through the holder. A field added to the
        // constructor needs a matching line here.
        target.bgLayout = null;
        target.expandedLayout = null;
        target.collapsedLayout = null;
        target.expandedForegroundLayout = null;
        target.swipeLayout = null;

        target.collapsedLocationFrom = null;
        target.collapsedDetailAddressFrom = null;
        target.collapsedAcceptedRequestImage = null;
        target.collapsedLocationTo = null;
        target.collapsedDetailAddressTo = null;
        target.collapsedTime = null;
        target.collapsedDay = null;
        target.collapsedTimePeriod = null;
        target.collapsedDistaceFrom = null;
        target.collapsedDistaceTo = null;

        target.expandedAcceptedRequestImage = null;
        target.expandedAcceptedRequestText = null;
        target.expandedCarIcon = null;
        target.expandedCarModelYear = null;
        target.expandedCarRating = null;
        target.expandedCarType = null;
        target.expandedChatButton = null;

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
        target.expandedTime = null;
        target.expandedNumOfSeats = null;

        target.expandedUserName = null;
        target.expandedUserAge = null;
        target.age_icon = null;
        target.expandedUserPic = null;
        target.cardUserLayout = null;
        target.expandedUserRating = null;
        target.expandedUserRides = null;
        target.expandedUserTrust = null;
        target.expandedUserMutualFriends = null;

        target.expandedPrice = null;
        target.expandedTimePeriod = null;

        target.expandedCallBtn = null;
        target.expandedCancelTripBtn = null;
        target.expandedShowRouteBtn = null;
        target.expandedTagFriendBtn = null;

        target.expandedDriverLayout = null;
        target.expandedUserPropLayout = null;
        target.expandedDistaceFrom = null;
        target.expandedDistaceTo = null;
        target.handWalkthroughRL = null;
         // After these last lines every view field of the holder reads null, so calling bind on it
         // would throw NullPointerException.
         target.dontShowAgainBtn = null;

        target.carPlateNoTxt = null;
        target.from_layout = null;
        target.to_layout = null;
    }

}
