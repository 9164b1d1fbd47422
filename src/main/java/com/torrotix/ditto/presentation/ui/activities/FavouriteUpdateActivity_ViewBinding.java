/*
 * Binds a FavouriteUpdateActivity's back button, search button, frame layout and search layout to
 * its fields, and sends clicks on both buttons to the activity's single onClick method. The
 * one-argument constructor binds against the window's decor view, so it must run after the
 * activity has set its content view. The two-argument form accepts any root view. unbind clears
 * the activity's fields and detaches the click listeners held in this object's view fields. It may
 * run only once.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class FavouriteUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    public FavouriteUpdateActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached. The field below serves the
     * search button in the same way.
     */
    public View view7f0900aa;

    public View view7f0904b0;

    @UiThread
    public FavouriteUpdateActivity_ViewBinding(FavouriteUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavouriteUpdateActivity_ViewBinding(final FavouriteUpdateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the root has no
        // view with this id, so the layout and the activity's fields must stay in step.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClick'");
        target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        view7f0900aa = view;
        // Both buttons share target.onClick, so that method has to tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onClick'");
        target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", ImageButton.class);
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mainLayout'", FrameLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        FavouriteUpdateActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.back_btn = null;
            target.search_btn = null;
            target.mainLayout = null;
            target.searchLayout = null;

            // Removing each listener drops the anonymous class's reference to the activity before
            // the stored view is released.
            this.view7f0900aa.setOnClickListener(null);
            this.view7f0900aa = null;
            this.view7f0904b0.setOnClickListener(null);
            this.view7f0904b0 = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
