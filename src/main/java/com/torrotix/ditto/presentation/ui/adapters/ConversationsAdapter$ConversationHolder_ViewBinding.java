/*
 * Copies the six views of one conversation row into a ConversationsAdapter.ConversationHolder and
 * empties those fields again on unbind. ButterKnife.bind, which the holder calls from its
 * constructor, finds this class by the holder's binary name with _ViewBinding appended. That is
 * why the name carries the $ of the inner class.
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

/**
 * Binds the views of conversation_row to a ConversationsAdapter.ConversationHolder.
 */
public class ConversationsAdapter$ConversationHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the check at the top of unbind turns a second call into an
   * exception.
   */
  public ConversationsAdapter.ConversationHolder target;

  @UiThread
  public ConversationsAdapter$ConversationHolder_ViewBinding(ConversationsAdapter.ConversationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the row or the view has
    // another class, and the quoted field name goes into the message. So conversation_row must
    // contain all six ids with these types.
    target.rowLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'rowLayout'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.conversation_user_image, "field 'userImage'", CircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.conversation_user_name, "field 'nameTextView'", TextView.class);
    target.lastMessageTextView = Utils.findRequiredViewAsType(source, R.id.conversation_last_message, "field 'lastMessageTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.conversation_time, "field 'timeTextView'", TextView.class);
    target.unreadTextView = Utils.findRequiredViewAsType(source, R.id.conversation_unread, "field 'unreadTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationsAdapter.ConversationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.rowLayout = null;
    target.userImage = null;
    target.nameTextView = null;
    target.lastMessageTextView = null;
    target.timeTextView = null;
    target.unreadTextView = null;
  }
}
