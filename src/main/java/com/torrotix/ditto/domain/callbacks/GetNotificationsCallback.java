/*
 * Reports loading notifications: a list of notification models on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.NotificationModel;

import java.util.ArrayList;

public interface GetNotificationsCallback {
    void onSuccess(ArrayList<NotificationModel> notifications);

    void onError(Throwable t);
}
