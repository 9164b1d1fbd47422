/*
 * Connects MyHistoryFragment's historyRecyclerView field to the layout view with id
 * history_rides_recycler_view. The constructor fills the field, and unbind clears both the field
 * and the stored target, so unbinding twice fails.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class MyHistoryFragment_ViewBinding implements Unbinder {
  public MyHistoryFragment target;

  @UiThread
  public MyHistoryFragment_ViewBinding(MyHistoryFragment target, View source) {
    this.target = target;

    // Fails when the view is absent or is not a RecyclerView, and the quoted field name appears in
    // that error.
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rides_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryFragment target = this.target;
    // Rejects a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
  }
}
