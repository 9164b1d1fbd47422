/*
 * Gives a notifications screen one extra call, which receives the full ArrayList of
 * NotificationModel.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.NotificationModel;

import java.util.ArrayList;

/**
 * INotificationsFragment
 */

public interface INotificationsFragment extends IBaseFragment {
  void showNotifications(ArrayList<NotificationModel> notifications);
}
