/*
 * Declares the calls a chat-list screen handles. viewList and viewSearchFriends both take an
 * ArrayList of ConversationModel, and deletion passes the tapped View along with its position.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import android.view.View;

import com.torrotix.ditto.presentation.utils.models.ConversationModel;

import java.util.ArrayList;

/**
 * IChatListFragment
 */

public interface IChatListFragment extends IBaseFragment {
  void viewList(ArrayList<ConversationModel> conversationModels);

  void viewSearchFriends(ArrayList<ConversationModel> conversationModels);

  void deleteChatConversation(View view, int position);
}
