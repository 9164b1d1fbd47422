/*
 * Fills the view fields of a NotificationHolder from its row view and clears them again. The
 * constructor looks up each required view by id and casts it to the field's type. unbind sets the
 * fields and the stored holder to null, so a second unbind call throws.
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

public class TrustNotificationsAdapter$NotificationHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  public TrustNotificationsAdapter.NotificationHolder target;

  @UiThread
  public TrustNotificationsAdapter$NotificationHolder_ViewBinding(
      TrustNotificationsAdapter.NotificationHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from source or the view has another type.
    target.rowLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'rowLayout'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.notification_user_image, "field 'userImage'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.notification_user_name, "field 'usernameTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'messageTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustNotificationsAdapter.NotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowLayout = null;
    target.userImage = null;
    target.usernameTextView = null;
    target.messageTextView = null;
    target.timeTextView = null;
  }
}
