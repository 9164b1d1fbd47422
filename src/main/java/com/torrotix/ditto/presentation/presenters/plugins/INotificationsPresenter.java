/*
 * Presenter contract for a notification list, with one fetch plus three boolean checks that
 * classify a NotificationModel.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.NotificationModel;

public interface INotificationsPresenter extends IPresenter {

    void getNotifications();

    boolean isTripsNotification(NotificationModel notificationModel);

    boolean isTrustNotification(NotificationModel notificationModel);

    boolean isAppMsg(NotificationModel notificationModel);
}
