/*
 * Reports loading the notification count: the count response on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.GetCountResponse;

public interface GetNotificationCountCallBack {
    void getNotiCountSuccess(GetCountResponse notificationsCountRes);

    void getNotiCountError(Throwable t);
}
