/*
 * Connects a ConversationMessagesAdapter.ReceivedViewHolder to the views of its row layout. The
 * constructor looks up each view in source by id and assigns it to the holder field of the same
 * name, and unbind later sets those fields back to null. Construction comes first, and unbind
 * works once per binding: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class ConversationMessagesAdapter$ReceivedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  public ConversationMessagesAdapter.ReceivedViewHolder target;

  @UiThread
  public ConversationMessagesAdapter$ReceivedViewHolder_ViewBinding(ConversationMessagesAdapter.ReceivedViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when a view with this id is missing or has another type,
    // so a bad layout fails here instead of leaving a null field.
    target.receiverUserImage = Utils.findRequiredViewAsType(source, R.id.conversation_received_user_image, "field 'receiverUserImage'", ImageView.class);
    target.dateStateLayout = Utils.findRequiredViewAsType(source, R.id.date_state, "field 'dateStateLayout'", RelativeLayout.class);
    target.dateStateText = Utils.findRequiredViewAsType(source, R.id.date_state_text, "field 'dateStateText'", TextView.class);
    target.receiverUserName = Utils.findRequiredViewAsType(source, R.id.conversation_received_user_name, "field 'receiverUserName'", TextView.class);
    target.receivedMessage = Utils.findRequiredViewAsType(source, R.id.conversation_received_message, "field 'receivedMessage'", TextView.class);
    target.receivedTime = Utils.findRequiredViewAsType(source, R.id.conversation_received_time, "field 'receivedTime'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationMessagesAdapter.ReceivedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverUserImage = null;
    target.dateStateLayout = null;
    target.dateStateText = null;
    target.receiverUserName = null;
    target.receivedMessage = null;
    target.receivedTime = null;
    target.messageLayout = null;
  }
}
