/*
 * Assigns the three text views of the rates layout from the source view to RatesFragment's fields,
 * and nulls them again in unbind. There are no click listeners here, so unbind only clears fields.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class RatesFragment_ViewBinding implements Unbinder {
  public RatesFragment target;

  @UiThread
  public RatesFragment_ViewBinding(RatesFragment target, View source) {
    this.target = target;

    target.kmDistanceTextview = Utils.findRequiredViewAsType(source, R.id.km_distance_textview, "field 'kmDistanceTextview'", TextView.class);
    target.waitMinTextview = Utils.findRequiredViewAsType(source, R.id.wait_min_textview, "field 'waitMinTextview'", TextView.class);
    target.baseRateTextview = Utils.findRequiredViewAsType(source, R.id.base_rate_textview, "field 'baseRateTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatesFragment target = this.target;
    // A second unbind throws because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kmDistanceTextview = null;
    target.waitMinTextview = null;
    target.baseRateTextview = null;
  }
}
