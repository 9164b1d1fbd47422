package com.torrotix.ditto.presentation.utils.models;

import com.torrotix.ditto.presentation.utils.models.firebaseChatModels.FirebaseConversationModel;

/**
 * The writing side of a chat_indexes entry, read back as FirebaseConversationModel.
 */
public class CoversationIndex extends FirebaseConversationModel {

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendImage(String friendImage) {
        this.friendImage = friendImage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Takes the server time as the text the caller has, and stores the number, so the entry reads
     * back as a long.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = Long.parseLong(timestamp);
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
