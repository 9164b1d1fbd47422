/*
 * Fills the three view fields of a TrustListHelper from a root view and nulls them again in
 * unbind, which throws if called a second time.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class TrustListHelper_ViewBinding implements Unbinder {
  public TrustListHelper target;

  @UiThread
  public TrustListHelper_ViewBinding(TrustListHelper target, View source) {
    this.target = target;

    // Each lookup requires the id under source with the given type, and raises an error naming the
    // field otherwise.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.trust_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.okayButton = Utils.findRequiredViewAsType(source, R.id.trust_list_okay_button, "field 'okayButton'", Button.class);
    target.unknownText = Utils.findRequiredViewAsType(source, R.id.trust_list_unknown_trusts, "field 'unknownText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustListHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor set.
    target.recyclerView = null;
    target.okayButton = null;
    target.unknownText = null;
  }
}
