/*
 * One page of notifications: a NotificationModel list plus a total page count.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.NotificationModel;

import java.util.ArrayList;

public class NotificationsResponseData {
    public int total_pages;
    public ArrayList<NotificationModel> result;

    /**
     * The page-count accessors use total_pages, while getResults and setResults use result.
     */
    public int getPage_count() {
        return total_pages;
    }

    public void setPage_count(int page_count) {
        this.total_pages = page_count;
    }

    public ArrayList<NotificationModel> getResults() {
        return result;
    }

    public void setResults(ArrayList<NotificationModel> results) {
        this.result = results;
    }
}
