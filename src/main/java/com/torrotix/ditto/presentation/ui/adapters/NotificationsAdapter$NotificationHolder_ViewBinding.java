/*
 * Wires the five view fields of a NotificationsAdapter.NotificationHolder to views looked up by id
 * in the row's source view, and sets them back to null on unbind. The constructor must run before
 * unbind, and unbind works once: it clears target first, so a second call throws.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationsAdapter$NotificationHolder_ViewBinding implements Unbinder {
  public NotificationsAdapter.NotificationHolder target;

  @UiThread
  public NotificationsAdapter$NotificationHolder_ViewBinding(NotificationsAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error message.
    target.rowLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'rowLayout'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.notification_user_image, "field 'userImage'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.notification_user_name, "field 'usernameTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'messageTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.NotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above
    // instead of silently running again.
    this.target = null;

    target.rowLayout = null;
    target.userImage = null;
    target.usernameTextView = null;
    target.messageTextView = null;
    target.timeTextView = null;
  }
}
