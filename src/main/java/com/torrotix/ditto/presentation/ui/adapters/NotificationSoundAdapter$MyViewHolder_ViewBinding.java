/*
 * Wires a NotificationSoundAdapter.MyViewHolder to its row views. The constructor looks up the
 * text and icon views by id and stores them in the holder's fields. It also sends clicks on
 * favourite_icon_layout to the holder's onClick through a debouncing listener. unbind undoes all
 * of this and may run only once per binding.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class NotificationSoundAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields; null after unbind, which marks this binding as
   * cleared.
   */
  public NotificationSoundAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can detach the click listener set below.
   */
  public View view7f090220;

  @UiThread
  public NotificationSoundAdapter$MyViewHolder_ViewBinding(final NotificationSoundAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sleceted_icon, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favourite_icon_layout, "method 'onClick'");
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSoundAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;

    // Detaching the listener drops its reference to the holder, so the row view no longer calls
    // back into it.
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
