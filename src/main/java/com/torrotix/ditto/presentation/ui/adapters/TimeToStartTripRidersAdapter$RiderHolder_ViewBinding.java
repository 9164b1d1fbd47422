/*
 * Fills the view fields of a TimeToStartTripRidersAdapter.RiderHolder from one inflated rider row,
 * then empties them again on unbind. The constructor looks up each view by resource id inside the
 * given root view and casts it to its field's type. unbind drops all of those references and the
 * holder reference itself. The calls pair up: construct once per holder, then unbind at most once.
 */
package com.torrotix.ditto.presentation.ui.adapters;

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

public class TimeToStartTripRidersAdapter$RiderHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this object sets. It also acts as the bound flag, since unbind sets it
     * to null and refuses to run when it already is.
     */
    public TimeToStartTripRidersAdapter.RiderHolder target;

    /**
     * Must run on the UI thread with the row's root view as source. Each lookup fails with an
     * exception if the id is absent under source or its view is not of the requested class. The
     * quoted field name is used only in that exception's message.
     */
    @UiThread
    public TimeToStartTripRidersAdapter$RiderHolder_ViewBinding(TimeToStartTripRidersAdapter.RiderHolder target, View source) {
        this.target = target;

        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTextView'", TextView.class);
        target.callBtnImageView = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callBtnImageView'", ImageView.class);
        target.chatBtnImageView = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatBtnImageView'", ImageView.class);

        target.fromAddressTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_address, "field 'fromAddressTextView'", TextView.class);
        target.toAddressTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_address, "field 'toAddressTextView'", TextView.class);
        target.fromKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_from_km_away, "field 'fromKMTextView'", TextView.class);
        target.toKMTextView = Utils.findRequiredViewAsType(source, R.id.rider_cell_to_km_away, "field 'toKMTextView'", TextView.class);

        target.userAgeTextView = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAgeTextView'", TextView.class);
        target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
        target.userPicImageView = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicImageView'", CircleImageView.class);
        target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);

        target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRatingBar'", RatingBar.class);
        target.ridesTextView = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'ridesTextView'", TextView.class);
        target.userTrustTextView = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'userTrustTextView'", TextView.class);
        target.userMutualFriendsTextView = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'userMutualFriendsTextView'", TextView.class);
        target.riderLayout = Utils.findRequiredViewAsType(source, R.id.notification_rider_cell_user_layout, "field 'riderLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeToStartTripRidersAdapter.RiderHolder target = this.target;
        // A second unbind finds target already null and throws here, so callers must not unbind
        // the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the holder reference first stops the binding from keeping the holder reachable,
        // and it makes any later unbind call fail.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, so a holder kept
        // after unbinding does not hold on to the old view tree.
        target.userNameTextView = null;
        target.callBtnImageView = null;
        target.chatBtnImageView = null;

        target.fromAddressTextView = null;
        target.toAddressTextView = null;
        target.fromKMTextView = null;
        target.toKMTextView = null;

        target.userAgeTextView = null;
        target.age_icon = null;
        target.userPicImageView = null;
        target.cardUserLayout = null;

        target.userRatingBar = null;
        target.ridesTextView = null;
        target.userTrustTextView = null;
        target.userMutualFriendsTextView = null;
        target.riderLayout = null;
    }
}
