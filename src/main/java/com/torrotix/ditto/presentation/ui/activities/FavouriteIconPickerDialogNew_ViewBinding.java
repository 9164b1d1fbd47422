/*
 * Binds FavouriteIconPickerDialogNew's only bound view, the images_list RecyclerView, looking it
 * up under the dialog's decor view by default. unbind nulls that field and throws
 * IllegalStateException on a second call.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class FavouriteIconPickerDialogNew_ViewBinding implements Unbinder {
  public FavouriteIconPickerDialogNew target;

  @UiThread
  public FavouriteIconPickerDialogNew_ViewBinding(FavouriteIconPickerDialogNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteIconPickerDialogNew_ViewBinding(FavouriteIconPickerDialogNew target, View source) {
    this.target = target;

    // Throws if the layout has no images_list or it is not a RecyclerView; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteIconPickerDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
