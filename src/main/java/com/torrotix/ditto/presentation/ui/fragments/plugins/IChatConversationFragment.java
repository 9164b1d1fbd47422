/*
 * Adds chat-conversation callbacks to IBaseFragment. Messages arrive either as a page (an
 * ArrayList) or as a single ConversationMessageModel, which is updated, reported as sent or shown
 * as received. A cancel notice and a boolean blocked state complete the interface.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.presentation.utils.models.ConversationMessageModel;

import java.util.ArrayList;

/**
 * IChatConversationFragment
 */

public interface IChatConversationFragment extends IBaseFragment {
  void viewPageOfMessages(ArrayList<ConversationMessageModel> conversationMessageModels);

  void updateMessage(ConversationMessageModel messageModel);

  void messageSent(ConversationMessageModel messageModel);

  void viewReceivedMessages(ConversationMessageModel messageModel);

  void onCanceled();

  void blocked(boolean isBlocked);
}
