package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

/**
 * Binds the views and click handlers of FavouritesFragment (ButterKnife's generated shape).
 */
public class FavouritesFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws instead of running again.
     */
    public FavouritesFragment target;

    @UiThread
    public FavouritesFragment_ViewBinding(final FavouritesFragment target, View source) {
        this.target = target;

        // Both ids must exist in the fragment's layout with these view types, or the lookup throws
        // IllegalStateException naming the field. This fails at bind time rather than later as a
        // null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.favourites_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noFavText = Utils.findRequiredViewAsType(source, R.id.text_no_favourites, "field 'noFavText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavouritesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both fields lets the fragment outlive its view without keeping the old list and
        // empty-state text alive.
        target.recyclerView = null;
        target.noFavText = null;
    }
}
