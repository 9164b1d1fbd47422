/*
 * Routes clicks on the invite and share buttons to the fragment's single onClick, passing the
 * clicked view so the fragment can tell them apart, and removes both listeners on unbind. No
 * fragment fields are bound here. The two View fields exist only so unbind can reach the views
 * again.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class TellaFriendFragment_ViewBinding implements Unbinder {
  public TellaFriendFragment target;

  public View view7f0902b1;

  public View view7f0904d5;

  @UiThread
  public TellaFriendFragment_ViewBinding(final TellaFriendFragment target, View source) {
    this.target = target;

    View view;
    // A missing view throws an IllegalStateException that mentions the target method.
    view = Utils.findRequiredView(source, R.id.invite_facebook_btn, "method 'onClick'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}
