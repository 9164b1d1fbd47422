/*
 * Finds the progress text view in ProgressDialogNew's root view and stores it in the dialog's
 * textView field. It throws if the view is missing. unbind clears that field and throws when it is
 * called a second time.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class ProgressDialogNew_ViewBinding implements Unbinder {
  public ProgressDialogNew target;

  @UiThread
  public ProgressDialogNew_ViewBinding(ProgressDialogNew target) {
    // Searches the dialog's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressDialogNew_ViewBinding(ProgressDialogNew target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialogNew target = this.target;
    // Nulling target below makes this check fail on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
