/*
 * Binds MyRidesActivity's views through ButterKnife. The constructor finds the back button, the
 * pager and the tabs in the source view, assigns them to the activity, and wires the back button
 * to backClicked. unbind clears the fields, removes the click listener and releases the button
 * reference.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyRidesActivity_ViewBinding implements Unbinder {
  public MyRidesActivity target;

  /**
   * The back button is kept here so that unbind can remove its click listener.
   */
  public View backBtnView;

  @UiThread
  public MyRidesActivity_ViewBinding(MyRidesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRidesActivity_ViewBinding(final MyRidesActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up only once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.my_rides_back_btn, "field 'back_btn' and method 'backClicked'");
    target.back_btn = Utils.castView(view, R.id.my_rides_back_btn, "field 'back_btn'", ImageButton.class);
    backBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks in the same frame, so a quick
    // double tap calls backClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_rides_view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_rides_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRidesActivity target = this.target;
    // A second unbind throws, because the first unbind set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Removes the listener so the button no longer holds a reference to this binding or to the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
