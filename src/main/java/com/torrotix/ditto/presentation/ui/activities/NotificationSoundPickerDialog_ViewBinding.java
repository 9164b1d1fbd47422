/*
 * Connects the three option views of NotificationSoundPickerDialog to its click handlers: none to
 * onNoneClicked, chat to onChatClicked and trip to onTripClicked. No fields of the dialog are set;
 * the binding keeps the three views so that unbind can detach their listeners. Each lookup is
 * required and throws if its id is missing from the layout. Each listener debounces rapid taps.
 * unbind clears target first, so a second call throws before any listener is touched.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class NotificationSoundPickerDialog_ViewBinding implements Unbinder {
  public NotificationSoundPickerDialog target;

  public View view2131297109;
  public View view2131296563;
  public View view2131297654;

  @UiThread
  public NotificationSoundPickerDialog_ViewBinding(NotificationSoundPickerDialog target) {
    // Uses the dialog's decor view as the search root, so binding must happen after
    // setContentView, as the dialog's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSoundPickerDialog_ViewBinding(final NotificationSoundPickerDialog target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each lookup; the fields keep each result for unbind.
    view = Utils.findRequiredView(source, R.id.none, "method 'onNoneClicked'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onChatClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip, "method 'onTripClicked'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTripClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSoundPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the view's reference to the dialog through the anonymous
    // listener.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
  }
}
