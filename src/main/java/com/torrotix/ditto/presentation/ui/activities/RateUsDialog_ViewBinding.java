/*
 * Connects a RateUsDialog's cancel and rate views to its onCancelClicked and onRateClicked
 * handlers through debounced click listeners, and removes those listeners again in unbind. The
 * one-argument constructor searches the dialog window's decor view for the views. Unbind may run
 * once per binding, because a second call finds the target already cleared and throws.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class RateUsDialog_ViewBinding implements Unbinder
{
	public RateUsDialog	target;

	public View	view7f090115;

	public View	view7f09040d;

	@UiThread
	public RateUsDialog_ViewBinding(RateUsDialog target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RateUsDialog_ViewBinding(final RateUsDialog target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView fails if the id is missing from the searched layout, and the quoted
		// text names the bound method in that error.
		view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
		view7f090115 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onCancelClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.rate, "method 'onRateClicked'");
		view7f09040d = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onRateClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first is what makes any later unbind call fail the check above.
		target = null;

		view7f090115.setOnClickListener(null);
		view7f090115 = null;
		view7f09040d.setOnClickListener(null);
		view7f09040d = null;
	}
}
