/*
 * Sets offeredRecyclerView on a MyOfferedRidesFragment to the view with id
 * offered_rides_recycler_view, and throws with the quoted field name if that view is missing or of
 * another type. unbind clears the field again.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class MyOfferedRidesFragment_ViewBinding implements Unbinder {
    public MyOfferedRidesFragment target;

    @UiThread
    public MyOfferedRidesFragment_ViewBinding(MyOfferedRidesFragment target, View source) {
        this.target = target;

        target.offeredRecyclerView = Utils.findRequiredViewAsType(source, R.id.offered_rides_recycler_view, "field 'offeredRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOfferedRidesFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.offeredRecyclerView = null;
    }
}
