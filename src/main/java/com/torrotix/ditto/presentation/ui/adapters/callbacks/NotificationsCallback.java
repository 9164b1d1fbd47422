package com.torrotix.ditto.presentation.ui.adapters.callbacks;

import com.torrotix.ditto.domain.models.NotificationModel;

/**
 * Opens a tapped notification; handled by the rides, chat and trust notification fragments.
 */
public interface NotificationsCallback {
    void openNotification(int position, int key, String type, NotificationModel model);

    /**
     * Same, for notifications that carry a second id.
     */
    void openNotification(int position, int key, int secondary, String type, NotificationModel model);
}
