/*
 * Connects NotificationSoundPickerDialogNew to its layout. It finds the track list in the given
 * root and stores it in recyclerView, and it sends clicks on the OK text to OnClick. unbind clears
 * the list field and detaches the OK listener; calling it again throws.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class NotificationSoundPickerDialogNew_ViewBinding implements Unbinder {
  public NotificationSoundPickerDialogNew target;

  /**
   * Keeps the OK view so that unbind can remove its click listener.
   */
  public View view2131297211;

  @UiThread
  public NotificationSoundPickerDialogNew_ViewBinding(NotificationSoundPickerDialogNew target) {
    // The dialog's decor view is the root, so the content must already be set. The dialog's
    // onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSoundPickerDialogNew_ViewBinding(final NotificationSoundPickerDialogNew target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the list id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notification_sound_tracks, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_Textview, "method 'OnClick'");
    view2131297211 = view;
    // Rapid repeat taps on OK are dropped, so the choice is saved once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSoundPickerDialogNew target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
