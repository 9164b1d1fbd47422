/*
 * Binds a FavouritesActivity's back button and frame layout, sending back-button clicks to
 * backClicked. The one-argument constructor uses the window's decor view, so the activity's
 * content view must already be set. unbind nulls the activity's fields, removes the single
 * listener it attached, and throws if called a second time.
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

public class FavouritesActivity_ViewBinding implements Unbinder {
    public FavouritesActivity target;

    public View view7f0900aa;

    @UiThread
    public FavouritesActivity_ViewBinding(FavouritesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavouritesActivity_ViewBinding(final FavouritesActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the root lacks a back_btn view.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backClicked'");
        target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.backClicked();
            }
        });

        target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    }

    @CallSuper
    public void unbind() {
        FavouritesActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.back_btn = null;
            target.frame_layout = null;

            // The listener is removed before the view reference is dropped, so the view stops
            // holding the anonymous class that captures the activity.
            this.view7f0900aa.setOnClickListener(null);
            this.view7f0900aa = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
