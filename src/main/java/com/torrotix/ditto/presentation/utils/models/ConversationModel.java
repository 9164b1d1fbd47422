/*
 * Each row's fields are public and set once by the constructor; there are getters but no setters,
 * so a row is changed only by assigning a field directly. compareTo looks only at timestamp, so
 * sorting a list by natural order puts the newest row first.
 */
package com.torrotix.ditto.presentation.utils.models;

import java.util.ArrayList;

/**
 * One row of the chat list: the friend, the last message and when it came. time, date and unread
 * are already formatted for display; timestamp (ms) orders the rows.
 */
public class ConversationModel implements Comparable<ConversationModel> {
    public int friendId;
    public String name;
    public String image;
    public String time;
    public String date;
    public String unread;
    public String lastMessage;
    public String status;
    public long timestamp;
    public ArrayList<String> tokens;

    /**
     * tokens keeps the caller's own list rather than a copy, and getTokens returns that same list.
     */
    public ConversationModel(int friendId, String name, String image, String time, String date, String unread, String lastMessage, String status, long timestamp, ArrayList<String> tokens) {
        this.friendId = friendId;
        this.name = name;
        this.image = image;
        this.time = time;
        this.date = date;
        this.unread = unread;
        this.lastMessage = lastMessage;
        this.status = status;
        this.timestamp = timestamp;
        this.tokens = tokens;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getUnread() {
        return unread;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    /**
     * Newest conversation first.
     */
    @Override
    public int compareTo(ConversationModel other) {
        // The arguments are swapped to reverse the usual order. With timestamps 2000 and 1000, the
        // first row compares as Long.compare(1000, 2000) = -1 and sorts ahead of the second. Equal
        // timestamps give 0.
        return Long.compare(other.timestamp, timestamp);
    }
}
