/*
 * Wires debounced clicks on the back view to RiderTripStartedActivity.backButton and clears that
 * listener on unbind. The one-argument constructor searches the window's decor view. A repeated
 * unbind throws because the first call nulls the target.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class RiderTripStartedActivity_ViewBinding implements Unbinder {
	public RiderTripStartedActivity target;

	public View view7f0900a9;

	@UiThread
	public RiderTripStartedActivity_ViewBinding(RiderTripStartedActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RiderTripStartedActivity_ViewBinding(final RiderTripStartedActivity target, View source) {
		this.target = target;

		View view;
		// A missing back view makes this lookup fail, and the quoted method name appears in the
		// error text.
		view = Utils.findRequiredView(source, R.id.back, "method 'backButton'");
		view7f0900a9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backButton();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view7f0900a9.setOnClickListener(null);
		view7f0900a9 = null;
	}
}
