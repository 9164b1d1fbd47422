/*
 * Binds LocationActivity's view fields through ButterKnife. The constructor looks up each required
 * view id in the source view and assigns it to the matching activity field. unbind clears those
 * fields and the stored target.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // The window's decor view is used as the search root, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    target.search_field = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'search_field'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws, because the first unbind set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.search_field = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mainLayout = null;
    target.searchLayout = null;
  }
}
