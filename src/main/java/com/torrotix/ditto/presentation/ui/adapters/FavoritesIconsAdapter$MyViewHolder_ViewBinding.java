/*
 * Wires one favourite-icon row to FavoritesIconsAdapter.MyViewHolder. It fills the holder's two
 * view fields and routes clicks on the icon layout to the holder's onClick, and unbind undoes
 * both.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.GridViewItem;

public class FavoritesIconsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FavoritesIconsAdapter.MyViewHolder target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the holder's fields are
   * cleared.
   */
  public View view7f090220;

  @UiThread
  public FavoritesIconsAdapter$MyViewHolder_ViewBinding(final FavoritesIconsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.favourite_imageView_icon, "field 'imageView'", GridViewItem.class);
    view = Utils.findRequiredView(source, R.id.favourite_icon_layout, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.favourite_icon_layout, "field 'container'", LinearLayout.class);
    view7f090220 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesIconsAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.container = null;

    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
