/*
 * Connects a FindNextRideAdapter.ResultHolder to the views of its row layout. The constructor
 * looks up each required view id inside the source view and stores it, cast to the expected type,
 * in the matching holder field. unbind later clears every one of those fields. ButterKnife.bind in
 * the holder's constructor creates this binding, so it runs before any field is read.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;

public class FindNextRideAdapter$ResultHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public FindNextRideAdapter.ResultHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * given class. The quoted field name only appears in the error raised when a required view is
   * missing or has another type.
   */
  @UiThread
  public FindNextRideAdapter$ResultHolder_ViewBinding(FindNextRideAdapter.ResultHolder target,
      View source) {
    this.target = target;

    target.trashLayout = Utils.findRequiredViewAsType(source, R.id.trash, "field 'trashLayout'", RelativeLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editLayout'", RelativeLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.swipeBtns, "field 'bgLayout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.handWalkthroughRL = Utils.findRequiredViewAsType(source, R.id.handWalkthroughRL, "field 'handWalkthroughRL'", LinearLayout.class);
    target.dontShowAgainBtn = Utils.findRequiredViewAsType(source, R.id.dontShowAgainBtn, "field 'dontShowAgainBtn'", TextView.class);
    target.from_address_name = Utils.findRequiredViewAsType(source, R.id.from_address_name, "field 'from_address_name'", TextView.class);
    target.from_full_address = Utils.findRequiredViewAsType(source, R.id.from_full_address, "field 'from_full_address'", TextView.class);
    target.to_address_name = Utils.findRequiredViewAsType(source, R.id.to_address_name, "field 'to_address_name'", TextView.class);
    target.to_full_address = Utils.findRequiredViewAsType(source, R.id.to_full_addreess, "field 'to_full_address'", TextView.class);
    target.rider_count = Utils.findRequiredViewAsType(source, R.id.rider_count, "field 'rider_count'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_day = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'text_day'", TextView.class);
    target.ride_view_icon = Utils.findRequiredViewAsType(source, R.id.ride_view_icon, "field 'ride_view_icon'", ImageView.class);
    target.rider_count_view = Utils.findRequiredViewAsType(source, R.id.rider_count_view, "field 'rider_count_view'", LinearLayout.class);
    target.ridersText = Utils.findRequiredViewAsType(source, R.id.next_rides_riders_text, "field 'ridersText'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. Setting this.target to null before clearing the
   * fields makes any later call fail with the already-cleared exception instead of clearing twice.
   * The fields are then nulled so the holder no longer refers to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindNextRideAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trashLayout = null;
    target.editLayout = null;
    target.bgLayout = null;
    target.swipeLayout = null;
    target.handWalkthroughRL = null;
    target.dontShowAgainBtn = null;
    target.from_address_name = null;
    target.from_full_address = null;
    target.to_address_name = null;
    target.to_full_address = null;
    target.rider_count = null;
    target.text_time = null;
    target.text_day = null;
    target.ride_view_icon = null;
    target.rider_count_view = null;
    target.ridersText = null;
  }
}
