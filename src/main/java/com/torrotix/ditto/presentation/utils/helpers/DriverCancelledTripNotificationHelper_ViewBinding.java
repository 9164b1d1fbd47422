/*
 * ButterKnife binding for DriverCancelledTripNotificationHelper. The constructor looks up each of
 * 18 views in the source tree by id, checks its type and writes it into the matching public field
 * of the helper. unbind clears those fields. ButterKnife.bind, called in the helper's constructor,
 * reaches this class, and the binding remains attached to that helper until unbind runs once.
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

public class DriverCancelledTripNotificationHelper_ViewBinding implements Unbinder {
  /**
   * The helper whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public DriverCancelledTripNotificationHelper target;

  /**
   * Must run on the main thread. findRequiredViewAsType throws IllegalStateException when an id is
   * missing from source or the view has another type, naming the field in the message; lookups run
   * one after another, so a failure leaves the earlier fields set.
   */
  @UiThread
  public DriverCancelledTripNotificationHelper_ViewBinding(
      DriverCancelledTripNotificationHelper target, View source) {
    this.target = target;

    target.dialogLocationFrom = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_location_from, "field 'dialogLocationFrom'", TextView.class);
    target.dialogLocationTo = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_location_to, "field 'dialogLocationTo'", TextView.class);
    target.dialogHeadOfFromAddress = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_head_address_from, "field 'dialogHeadOfFromAddress'", TextView.class);
    target.dialogHeadOfToAddress = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_head_address_to, "field 'dialogHeadOfToAddress'", TextView.class);
    target.dialogUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'dialogUserName'", TextView.class);
    target.dialogUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'dialogUserAge'", TextView.class);
    target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
    target.dialogUserPic = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'dialogUserPic'", CircleImageView.class);
    target.cardUserLayout = Utils.findRequiredViewAsType(source, R.id.card_user_layout, "field 'cardUserLayout'", RelativeLayout.class);
    target.dialogUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'dialogUserRating'", RatingBar.class);
    target.dialogUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'dialogUserRides'", TextView.class);
    target.dialogUserTrust = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'dialogUserTrust'", TextView.class);
    target.dialogUserMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'dialogUserMutualFriends'", TextView.class);
    target.thanksButton = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_thanks_btn, "field 'thanksButton'", TextView.class);
    target.notificationMsg = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_notification_msg, "field 'notificationMsg'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.notification_driver_cancelled_user_layout, "field 'userLayout'", RelativeLayout.class);
    target.from_layout_notification_driver_cancelled_ride = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_driver_cancelled_ride, "field 'from_layout_notification_driver_cancelled_ride'", RelativeLayout.class);
    target.to_layout_notification_driver_cancelled_ride = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_driver_cancelled_ride, "field 'to_layout_notification_driver_cancelled_ride'", RelativeLayout.class);
  }

  /**
   * A second call throws, because the first has already nulled target; clearing this.target before
   * the fields is what lets that check catch repeat calls. CallSuper obliges any override to call
   * this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverCancelledTripNotificationHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, dropping the references to the dialog's
    // views; code reading them afterwards sees null.
    target.dialogLocationFrom = null;
    target.dialogLocationTo = null;
    target.dialogHeadOfFromAddress = null;
    target.dialogHeadOfToAddress = null;
    target.dialogUserName = null;
    target.dialogUserAge = null;
    target.age_icon = null;
    target.dialogUserPic = null;
    target.cardUserLayout = null;
    target.dialogUserRating = null;
    target.dialogUserRides = null;
    target.dialogUserTrust = null;
    target.dialogUserMutualFriends = null;
    target.thanksButton = null;
    target.notificationMsg = null;
    target.userLayout = null;
    target.from_layout_notification_driver_cancelled_ride = null;
    target.to_layout_notification_driver_cancelled_ride = null;
  }
}
