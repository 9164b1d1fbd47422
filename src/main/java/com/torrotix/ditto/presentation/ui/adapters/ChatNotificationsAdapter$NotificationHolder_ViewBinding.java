/*
 * Connects a notification row holder's view fields to the views in an inflated row, and later
 * clears them. The constructor looks up each view by id and assigns it to the holder. unbind drops
 * the holder reference first and then nulls each field.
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

public class ChatNotificationsAdapter$NotificationHolder_ViewBinding implements Unbinder {
  public ChatNotificationsAdapter.NotificationHolder target;

  @UiThread
  public ChatNotificationsAdapter$NotificationHolder_ViewBinding(ChatNotificationsAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.rowLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'rowLayout'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.notification_user_image, "field 'userImage'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.notification_user_name, "field 'usernameTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'messageTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNotificationsAdapter.NotificationHolder target = this.target;
    // Because target is nulled before the fields, a second unbind call reaches this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowLayout = null;
    target.userImage = null;
    target.usernameTextView = null;
    target.messageTextView = null;
    target.timeTextView = null;
  }
}
