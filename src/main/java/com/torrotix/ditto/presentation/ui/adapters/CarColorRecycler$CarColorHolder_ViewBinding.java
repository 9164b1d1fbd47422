/*
 * Connects a CarColorHolder to its row view in the ButterKnife pattern. The constructor looks up
 * the required image view, stores it in the holder's imageView field and routes its clicks through
 * a debouncing listener to the holder's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class CarColorRecycler$CarColorHolder_ViewBinding implements Unbinder {
  public CarColorRecycler.CarColorHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view after the holder's field
   * has been cleared.
   */
  public View view7f0902a1;

  @UiThread
  public CarColorRecycler$CarColorHolder_ViewBinding(final CarColorRecycler.CarColorHolder target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarColorRecycler.CarColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
  }
}
