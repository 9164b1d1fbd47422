/*
 * Binds the views of one join-request page to the public fields of a
 * JoinRequestsPagerAdapter.JoinRequestBinder, and later clears them. ButterKnife.bind, called from
 * the binder's constructor, finds this class by the binder's class name plus "_ViewBinding" and
 * constructs it. The constructor looks up each view by id in the inflated page and stores it in
 * the matching field of the target; unbind nulls the same fields. Construction must run on the UI
 * thread with a view tree that holds every id listed, and unbind may be called only once.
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

import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so that the object returned by ButterKnife.bind can undo the bindings it
 * made.
 */
public class JoinRequestsPagerAdapter$JoinRequestBinder_ViewBinding implements Unbinder {
    /**
     * Holds the binder whose fields were filled; unbind sets it to null, and that null is what
     * marks the bindings as already cleared.
     */
    public JoinRequestsPagerAdapter.JoinRequestBinder target;

    @UiThread
    public JoinRequestsPagerAdapter$JoinRequestBinder_ViewBinding(JoinRequestsPagerAdapter.JoinRequestBinder target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws IllegalStateException, naming the
        // quoted field, when the id is missing from source or the view is not of the given class.
        // A layout that drops or retypes one of these ids therefore fails here at bind time, not
        // later with a null field.
        target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_currency, "field 'currencyTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_date, "field 'dateTextView'", TextView.class);
        target.headAddressFrom = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_head_address_from, "field 'headAddressFrom'", TextView.class);
        target.headAddressTo = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_head_address_to, "field 'headAddressTo'", TextView.class);
        target.areaFromTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_location_from, "field 'areaFromTextView'", TextView.class);
        target.areaToTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_location_to, "field 'areaToTextView'", TextView.class);
        target.mutualFriendsTextView = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'mutualFriendsTextView'", TextView.class);
        target.notifMsgTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_notification_msg, "field 'notifMsgTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_price, "field 'priceTextView'", TextView.class);
        target.seatsTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_seats_number, "field 'seatsTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_time, "field 'timeTextView'", TextView.class);
        target.timePeriodTextView = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_time_period, "field 'timePeriodTextView'", TextView.class);
        target.userAgeTextView = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeTextView'", TextView.class);
        target.userAgeImageview = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'userAgeImageview'", ImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTextView'", TextView.class);
        // The picture view must be a CircleImageView, not just any ImageView, because the target
        // field has that type.
        target.userPictureImageView = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPictureImageView'", CircleImageView.class);
        target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
        target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRatingBar'", RatingBar.class);
        target.userRidesTextView = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'userRidesTextView'", TextView.class);
        target.userTrustsTextView = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'userTrustsTextView'", TextView.class);
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.join_requests_cell_user_layout, "field 'userLayout'", LinearLayout.class);
        target.call_button = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'call_button'", ImageView.class);
        target.chat_button = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chat_button'", ImageView.class);
        target.riderFromAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'riderFromAddress'", TextView.class);
        target.riderFromKmAway = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'riderFromKmAway'", TextView.class);
        target.riderToAddress = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'riderToAddress'", TextView.class);
        target.riderToKmAway = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'riderToKmAway'", TextView.class);
        target.from_layout_notification_join_request = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_join_request, "field 'from_layout_notification_join_request'", RelativeLayout.class);
        target.to_layout_notification_join_request = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_join_request, "field 'to_layout_notification_join_request'", RelativeLayout.class);
    }

    /**
     * Releases the view references so that the binder no longer holds the page's views; it is
     * valid at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local before clearing it, so the fields below can still be nulled
        // through the local after this.target is reset.
        JoinRequestsPagerAdapter.JoinRequestBinder target = this.target;
        // A second call finds target already null and throws, so double unbinding is an error
        // rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 29 fields the constructor filled, in the same order. Other binder fields,
        // such as alertDialog and the share-dialog views, are left untouched.
        target.currencyTextView = null;
        target.dateTextView = null;
        target.headAddressFrom = null;
        target.headAddressTo = null;
        target.areaFromTextView = null;
        target.areaToTextView = null;
        target.mutualFriendsTextView = null;
        target.notifMsgTextView = null;
        target.priceTextView = null;
        target.seatsTextView = null;
        target.timeTextView = null;
        target.timePeriodTextView = null;
        target.userAgeTextView = null;
        target.userAgeImageview = null;
        target.userNameTextView = null;
        target.userPictureImageView = null;
        target.cardUserLayout = null;
        target.userRatingBar = null;
        target.userRidesTextView = null;
        target.userTrustsTextView = null;
        target.userLayout = null;
        target.call_button = null;
        target.chat_button = null;
        target.riderFromAddress = null;
        target.riderFromKmAway = null;
        target.riderToAddress = null;
        target.riderToKmAway = null;
        target.from_layout_notification_join_request = null;
        target.to_layout_notification_join_request = null;
    }
}
