/*
 * Finds the notifications list by notifications_recycler_view and stores it on
 * NotificationsChatFragment. unbind clears it, and a null target marks the binding as spent.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

/**
 * Binds the views and click handlers of NotificationsChatFragment (ButterKnife's generated shape).
 */
public class NotificationsChatFragment_ViewBinding implements Unbinder {
    public NotificationsChatFragment target;

    @UiThread
    public NotificationsChatFragment_ViewBinding(final NotificationsChatFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming field 'recyclerView' if the inflated layout lacks
        // this id or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notifications_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsChatFragment target = this.target;
        // A second unbind throws here before touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
