/*
 * Connects MyBookedRidesFragment's bookedRecyclerView field to the layout view with id
 * booked_rides_recycler_view. The constructor fills the field from the inflated view, and unbind
 * clears both the field and the stored target, so a second unbind fails.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class MyBookedRidesFragment_ViewBinding implements Unbinder {
  public MyBookedRidesFragment target;

  @UiThread
  public MyBookedRidesFragment_ViewBinding(MyBookedRidesFragment target, View source) {
    this.target = target;

    // Fails when the view is missing or has another type, and the quoted field name appears in
    // that error.
    target.bookedRecyclerView = Utils.findRequiredViewAsType(source, R.id.booked_rides_recycler_view, "field 'bookedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookedRidesFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookedRecyclerView = null;
  }
}
