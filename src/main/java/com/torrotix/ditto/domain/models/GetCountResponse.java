package com.torrotix.ditto.domain.models;

import java.io.Serializable;

/**
 * Unread notification counts (data of api/auth/notifications_count): all of them and one per
 * notifications tab. Also kept in Paper under NOTIFICATION_COUNT.
 */
public class GetCountResponse implements Serializable {
    public int all;
    public int rides;
    public int chat;
    public int trust;

    public int getRides() {
        return rides;
    }

    public int getChat() {
        return chat;
    }

    public int getTrust() {
        return trust;
    }
}
