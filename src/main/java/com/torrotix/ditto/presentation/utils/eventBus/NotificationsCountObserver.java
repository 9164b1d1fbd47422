/*
 * Stores the notification count in Paper's default book under NOTIFICATION_COUNT and pushes new
 * values to Observers. The setter ignores null. The getter rereads storage on each call.
 */
package com.torrotix.ditto.presentation.utils.eventBus;

import android.util.Log;

import com.torrotix.ditto.domain.models.GetCountResponse;

import io.paperdb.Paper;

import java.util.Observable;

public class NotificationsCountObserver extends Observable {
    public GetCountResponse getCountResponse;

    public GetCountResponse getNotifications() {

        // Paper gives null when nothing is stored, so an empty GetCountResponse is returned
        // instead and is not written back.
        this.getCountResponse = Paper.book().read("NOTIFICATION_COUNT");
        if (getCountResponse == null) {
            this.getCountResponse = new GetCountResponse();
        }
        return getCountResponse;
    }

    public void setNotificationCount(GetCountResponse countResponse) {
        if (countResponse != null) {
            Log.i("noti_count_observer", "notification count updated");
            Paper.book().write("NOTIFICATION_COUNT", countResponse);
            setChanged();
            notifyObservers(countResponse);
        }
    }

    /**
     * Reports true to any caller, whatever setChanged or clearChanged last did.
     */
    @Override
    public boolean hasChanged() {
        return true;
    }
}
