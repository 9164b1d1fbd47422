/*
 * Connects a ConversationMessagesAdapter.SentViewHolder to the views of its row layout. The
 * constructor looks up each view in source by id and assigns it to the holder field of the same
 * name, and unbind sets those fields back to null. Construction comes first, and unbind works once
 * per binding: a second call finds target already null and throws IllegalStateException.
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

public class ConversationMessagesAdapter$SentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  public ConversationMessagesAdapter.SentViewHolder target;

  @UiThread
  public ConversationMessagesAdapter$SentViewHolder_ViewBinding(ConversationMessagesAdapter.SentViewHolder target, View source) {
    this.target = target;

    // A view that is missing or has another type makes findRequiredViewAsType throw instead of
    // leaving a null field.
    target.senderUserImage = Utils.findRequiredViewAsType(source, R.id.conversation_sent_user_image, "field 'senderUserImage'", ImageView.class);
    // date_state, date_state_text and message_layout are the same ids the received binding uses,
    // so both row layouts need them.
    target.dateStateLayout = Utils.findRequiredViewAsType(source, R.id.date_state, "field 'dateStateLayout'", RelativeLayout.class);
    target.dateStateText = Utils.findRequiredViewAsType(source, R.id.date_state_text, "field 'dateStateText'", TextView.class);
    target.senderUserName = Utils.findRequiredViewAsType(source, R.id.conversation_sent_user_name, "field 'senderUserName'", TextView.class);
    target.sentMessage = Utils.findRequiredViewAsType(source, R.id.conversation_sent_message, "field 'sentMessage'", TextView.class);
    target.sentDeliveryState = Utils.findRequiredViewAsType(source, R.id.conversation_sent_delivery_state, "field 'sentDeliveryState'", TextView.class);
    target.sentTime = Utils.findRequiredViewAsType(source, R.id.conversation_sent_time, "field 'sentTime'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationMessagesAdapter.SentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderUserImage = null;
    target.dateStateLayout = null;
    target.dateStateText = null;
    target.senderUserName = null;
    target.sentMessage = null;
    target.sentDeliveryState = null;
    target.sentTime = null;
    target.messageLayout = null;
  }
}
