/*
 * Presenter contract for a chat list, in which deleting a conversation takes a View and a position
 * along with two identifiers.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import android.view.View;

import com.torrotix.ditto.presentation.utils.models.ConversationModel;

import java.util.ArrayList;

public interface IChatListPresenter extends IPresenter{

    void getList();

    void deleteChatConversation(View view,int position, int ratingId, String rideName);

    /**
     * Unlike the void getList, this hands back an ArrayList of ConversationModel directly.
     */
    ArrayList<ConversationModel> getFriendsList();

}
