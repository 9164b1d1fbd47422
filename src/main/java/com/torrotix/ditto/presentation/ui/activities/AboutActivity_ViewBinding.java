/*
 * Connects AboutActivity's views and click handler to its layout, and later disconnects them. The
 * constructor looks up back_btn and frame_layout in the source view, failing if either is missing
 * or has the wrong type. It also routes back_btn clicks to backClicked through a debouncing
 * listener. unbind clears the fields and the listener, and may run only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View view2131296426;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backClicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    // The clicked view is kept so that unbind can remove its listener.
    view2131296426 = view;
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
    AboutActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.frame_layout = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
