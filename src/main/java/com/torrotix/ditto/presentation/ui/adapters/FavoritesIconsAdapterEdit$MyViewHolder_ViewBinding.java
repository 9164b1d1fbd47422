/*
 * Connects a FavoritesIconsAdapterEdit.MyViewHolder to its row views. The constructor fills
 * imageView and container from the source view and routes clicks on the container to the holder's
 * onClick. unbind later clears those references and removes the listener.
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

public class FavoritesIconsAdapterEdit$MyViewHolder_ViewBinding implements Unbinder {
  public FavoritesIconsAdapterEdit.MyViewHolder target;

  public View view7f090220;

  @UiThread
  public FavoritesIconsAdapterEdit$MyViewHolder_ViewBinding(
      final FavoritesIconsAdapterEdit.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.favourite_imageView_icon, "field 'imageView'", GridViewItem.class);
    view = Utils.findRequiredView(source, R.id.favourite_icon_layout, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.favourite_icon_layout, "field 'container'", LinearLayout.class);
    // The container view is kept in view7f090220 so that unbind can remove the click listener from
    // that same view after target's fields are nulled.
    view7f090220 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to the holder's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesIconsAdapterEdit.MyViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.container = null;

    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
