/*
 * Connects a FavouritesAdapter.MyViewHolder to the nine views of a favourite row, looking each one
 * up by id in the source view and checking its type. unbind nulls all nine again. No click
 * listeners are set here; FavouritesAdapter attaches them itself in onBindViewHolder.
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

public class FavouritesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FavouritesAdapter.MyViewHolder target;

  @UiThread
  public FavouritesAdapter$MyViewHolder_ViewBinding(FavouritesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field, so a layout that lacks any of these ids fails as soon as the holder is created.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.trash, "field 'bgLayout'", LinearLayout.class);
    target.del_view = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'del_view'", TextView.class);
    target.edit_view = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'edit_view'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.fav_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fav_title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.fav_address, "field 'address'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLayout = null;
    target.del_view = null;
    target.edit_view = null;
    target.icon = null;
    target.title = null;
    target.address = null;
    target.container = null;
    target.swipeLayout = null;
    target.main_view = null;
  }
}
