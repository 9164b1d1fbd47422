/*
 * Finds the pager, the tab layout and the Done button under a root view and stores them in a
 * DropOffRidersHelper's fields. unbind() sets those same three fields back to null. Each id must
 * exist under the root view with the matching type.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.google.android.material.tabs.TabLayout;

public class DropOffRidersHelper_ViewBinding implements Unbinder {
  public DropOffRidersHelper target;

  /**
   * Any of the three ids missing under source makes Butter Knife throw an IllegalStateException,
   * so construction stops at that view.
   */
  @UiThread
  public DropOffRidersHelper_ViewBinding(DropOffRidersHelper target, View source) {
    this.target = target;

    target.tripsEndedGroupViewPager = Utils.findRequiredViewAsType(source, R.id.trips_ended_group_view_pager, "field 'tripsEndedGroupViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.trips_ended_group_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.trips_ended_group_done_btn, "field 'doneBtn'", TextView.class);
  }

  /**
   * Can succeed once only: a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DropOffRidersHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripsEndedGroupViewPager = null;
    target.tabLayout = null;
    target.doneBtn = null;
  }
}
