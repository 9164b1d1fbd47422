/*
 * Connects a ColorPickerHolder to its row view: the constructor finds the required image view,
 * checks that it is an ImageView and stores it in the holder's button field. No click listener is
 * attached here; the adapter sets one on bind.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class CarColorRecycler$ColorPickerHolder_ViewBinding implements Unbinder {
  public CarColorRecycler.ColorPickerHolder target;

  @UiThread
  public CarColorRecycler$ColorPickerHolder_ViewBinding(
      final CarColorRecycler.ColorPickerHolder target, final View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.image, "field 'button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarColorRecycler.ColorPickerHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
