package com.torrotix.ditto.presentation.utils.models;

/**
 * One chat message, stored in Firebase under conversation/{conversationId}/{timestamp}; Firebase
 * needs the public no-arg constructor. uid is the sender's user id. status is one of the
 * Constants message flags; type is 0 for a sent and 1 for a received row. timestamp is the
 * message's key (server time in ms, as text).
 */
public class ConversationMessageModel {
    public String content;
    public int uid;
    public String name;
    public String image;
    public int status;
    public int type;
    public String timestamp;
    public String latlng;

    public ConversationMessageModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }
}
