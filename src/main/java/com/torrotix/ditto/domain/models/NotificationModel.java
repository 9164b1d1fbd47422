package com.torrotix.ditto.domain.models;

/**
 * One row of the notifications lists (result of api/auth/user/notifications/list). The screens
 * also build rows on their own for pushes that arrive while they are open, so it has a no-arg
 * constructor and setters. key and secondary are the ids the row opens; foreign_id is set only on
 * the client.
 */
public class NotificationModel {
    public int id;
    public String type;
    public int key;
    public int secondary;
    public int search_id;
    public int sender_id;
    public int foreign_id;
    public String message;
    public String date;
    public String time;
    public boolean is_read;
    public UserModel user;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getKey() {
        return key;
    }

    public int getSecondary() {
        return secondary;
    }

    public int getSearch_id() {
        return search_id;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setForeign_id(int foreign_id) {
        this.foreign_id = foreign_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
