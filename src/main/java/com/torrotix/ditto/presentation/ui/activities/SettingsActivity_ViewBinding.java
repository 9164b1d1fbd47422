/*
 * Fills SettingsActivity's back_btn and frame_layout fields and routes debounced clicks on the
 * back button to backClicked. unbind clears those fields and the listener. The one-argument
 * constructor searches the window's decor view. Once the target is cleared, a second unbind
 * throws.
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

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    public View view7f0900aa;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backClicked'");
        // castView checks that the found view is an ImageButton and fails with the quoted field
        // name if it is not.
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
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled through the local copy so that they no longer refer to
        // views after unbind.
        target.back_btn = null;
        target.frame_layout = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
