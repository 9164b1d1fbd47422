package com.torrotix.ditto.presentation.utils.models.firebaseChatModels;

/**
 * An entry of chat_indexes/{userId}/{conversationId}: the other side's name and picture, the last
 * message, its time (ms) and the unread count. Firebase needs the public no-arg constructor.
 */
public class FirebaseConversationModel {
    public String friendName;
    public String friendImage;
    public String lastMessage;
    public long timestamp;
    public int unread;

    public FirebaseConversationModel() {
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendImage() {
        return friendImage;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUnread() {
        return unread;
    }
}
