/*
 * Copies the views of one ride card into the fields of a CurrentRideAdapter.ResultHolder and later
 * clears them. The constructor looks up each view by id in the given root view and casts it to the
 * field's type, and unbind drops every reference; a binding can be unbound only once.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;

public class CurrentRideAdapter$ResultHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  public CurrentRideAdapter.ResultHolder target;

  @UiThread
  public CurrentRideAdapter$ResultHolder_ViewBinding(CurrentRideAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the inflated row, ButterKnife fails with
    // an exception whose message names the field given in the string, so the layout and this field
    // list must stay in step.
    target.trashLayout = Utils.findRequiredViewAsType(source, R.id.trash, "field 'trashLayout'", RelativeLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.swipeBtns, "field 'bgLayout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.from_address_name = Utils.findRequiredViewAsType(source, R.id.from_address_name, "field 'from_address_name'", TextView.class);
    target.from_full_address = Utils.findRequiredViewAsType(source, R.id.from_full_address, "field 'from_full_address'", TextView.class);
    target.to_address_name = Utils.findRequiredViewAsType(source, R.id.to_address_name, "field 'to_address_name'", TextView.class);
    target.to_full_address = Utils.findRequiredViewAsType(source, R.id.to_full_addreess, "field 'to_full_address'", TextView.class);
    target.viewMapLayout = Utils.findRequiredViewAsType(source, R.id.view_map_layout, "field 'viewMapLayout'", LinearLayout.class);
    target.viewMapImage = Utils.findRequiredViewAsType(source, R.id.view_map_image, "field 'viewMapImage'", ImageView.class);
    target.viewMapText = Utils.findRequiredViewAsType(source, R.id.view_map_text, "field 'viewMapText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentRideAdapter.ResultHolder target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder outlive its row without keeping the views reachable
    // through it.
    target.trashLayout = null;
    target.bgLayout = null;
    target.swipeLayout = null;
    target.container = null;
    target.from_address_name = null;
    target.from_full_address = null;
    target.to_address_name = null;
    target.to_full_address = null;
    target.viewMapLayout = null;
    target.viewMapImage = null;
    target.viewMapText = null;
  }
}
