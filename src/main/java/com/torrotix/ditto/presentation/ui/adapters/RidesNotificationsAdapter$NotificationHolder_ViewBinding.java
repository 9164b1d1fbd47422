/*
 * Connects a NotificationHolder's five view fields to the views of one notification row, and
 * releases them again. The constructor looks up each id in `source` and assigns the cast view to
 * the holder. `unbind` then nulls the same fields, and it may be called only once per binding.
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

public class RidesNotificationsAdapter$NotificationHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  public RidesNotificationsAdapter.NotificationHolder target;

  @UiThread
  public RidesNotificationsAdapter$NotificationHolder_ViewBinding(RidesNotificationsAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if an id is missing from the inflated layout or has another
    // view type. The quoted field description is used in that error message.
    target.rowLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'rowLayout'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.notification_user_image, "field 'userImage'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.notification_user_name, "field 'usernameTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'messageTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RidesNotificationsAdapter.NotificationHolder target = this.target;
    // A second `unbind` fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowLayout = null;
    target.userImage = null;
    target.usernameTextView = null;
    target.messageTextView = null;
    target.timeTextView = null;
  }
}
