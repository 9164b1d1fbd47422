/*
 * Fills the view fields of a TimeToStartTripHelper from a layout and clears them again. The
 * constructor looks up each view by its resource id under a given root and writes it into the
 * matching public field of the target. unbind later resets those same fields to null. The
 * constructor must run before the helper uses any of the fields, and unbind may run only once per
 * binding.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class TimeToStartTripHelper_ViewBinding implements Unbinder {
  /**
   * The helper whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public TimeToStartTripHelper target;

  @UiThread
  public TimeToStartTripHelper_ViewBinding(TimeToStartTripHelper target, View source) {
    this.target = target;

    // Each lookup requires the view to be present under source with the stated type. If it is not,
    // the error names the field using the quoted description, so construction stops at the first
    // failing field.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.trip_start_time_cancel_btn, "field 'cancelBtn'", LinearLayout.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.trip_start_time_start_btn, "field 'startBtn'", LinearLayout.class);
    target.headAddressFromTextView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_head_address_from, "field 'headAddressFromTextView'", TextView.class);
    target.headAddressToTextView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_head_address_to, "field 'headAddressToTextView'", TextView.class);
    target.locationFromTextView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_location_from, "field 'locationFromTextView'", TextView.class);
    target.locationToTextView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_location_to, "field 'locationToTextView'", TextView.class);
    target.fareEstimateTextView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_price, "field 'fareEstimateTextView'", TextView.class);
    target.avSeatsTextView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_seats_number, "field 'avSeatsTextView'", TextView.class);
    target.ridersRecyclerView = Utils.findRequiredViewAsType(source, R.id.trip_start_time_riders_recycler_view, "field 'ridersRecyclerView'", RecyclerView.class);
    target.from_layout_notification_trip_started = Utils.findRequiredViewAsType(source, R.id.from_layout_notification_trip_started, "field 'from_layout_notification_trip_started'", LinearLayout.class);
    target.to_layout_notification_trip_started = Utils.findRequiredViewAsType(source, R.id.to_layout_notification_trip_started, "field 'to_layout_notification_trip_started'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeToStartTripHelper target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the helper's references to the views, so they must not be used
    // after this point.
    target.cancelBtn = null;
    target.startBtn = null;
    target.headAddressFromTextView = null;
    target.headAddressToTextView = null;
    target.locationFromTextView = null;
    target.locationToTextView = null;
    target.fareEstimateTextView = null;
    target.avSeatsTextView = null;
    target.ridersRecyclerView = null;
    target.from_layout_notification_trip_started = null;
    target.to_layout_notification_trip_started = null;
  }
}
