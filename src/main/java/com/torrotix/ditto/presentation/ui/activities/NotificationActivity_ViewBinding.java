/*
 * Connects NotificationActivity to its layout. It finds the pager and the tab strip in the given
 * root view and stores them in the activity's fields. It also routes clicks on the back button to
 * onBackClicked. unbind reverses this: it clears both fields, detaches the click listener, and
 * throws if it runs a second time.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity target;

  /**
   * Keeps the back button so that unbind can detach its listener.
   */
  public View view2131297159;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Uses the window's decor view as the root, so every view must be present in the activity's
    // content by this time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, instead of
    // leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.notifications_view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.notifications_tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.notifications_back_button, "method 'onBackClicked'");
    view2131297159 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    view2131297159.setOnClickListener(null);
    view2131297159 = null;
  }
}
