/*
 * Fills RatesActivity's back_btn and frame_layout fields from the layout and routes debounced
 * clicks on the back button to backClicked; unbind reverses both. The view-taking constructor does
 * the lookups, and the one-argument form passes the window's decor view as the root to search.
 * Each binding allows a single unbind, and a repeat throws.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class RatesActivity_ViewBinding implements Unbinder {
    public RatesActivity target;

    public View view7f0900aa;

    @UiThread
    public RatesActivity_ViewBinding(RatesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RatesActivity_ViewBinding(final RatesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backClicked'");
        // The back button is found once and then used for both the typed field and the listener,
        // so both refer to the same view; castView fails if it is not an ImageButton.
        target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });
        target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable for nulling its fields after this.target is
        // cleared.
        RatesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_btn = null;
        target.frame_layout = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
