/*
 * Loads chat notifications one page at a time for a chat list view and sorts notifications into
 * groups by their type string. getNotifications builds an authorization model that carries the
 * stored token, shows progress, reads the persisted page number and starts the injected interactor
 * with getNotificationsCallback. On success the callback clears the stored notification counter,
 * advances the persisted page by one and hides progress; on error it hides progress and shows the
 * message. The page number is kept in Paper storage under PAGING_CHAT, so it carries over to later
 * presenter instances.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.GetNotificationsCallback;
import com.torrotix.ditto.domain.interactors.GetNotificationsChatInteractor;
import com.torrotix.ditto.domain.models.NotificationModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.INotificationsPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IChatListFragment;

import e.a.a.a.AuthorizationModelFactory;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotificationsChatPresenter extends BasePresenter<IChatListFragment> implements INotificationsPresenter {

    @Inject
    public GetNotificationsChatInteractor getNotificationsChatInteractor;

    public NotificationsChatPresenter(IChatListFragment view, Bundle args) {
        super(view, args);
        // The @Inject field stays null until this call returns, so the interactor can only be used
        // once construction has finished.
        getApplicationComponent().inject(this);
    }

    @Override
    public void getNotifications() {
        AuthorizationRequestModel authorizationModel =
                AuthorizationModelFactory.create("EQCXGbB3s3MJt4Xl11w4ZAE");
        // If no TOKEN entry is stored, the empty string default is set on the model and sent as
        // the token.
        authorizationModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        // Defaults to 1 when nothing is stored. Example: the first call asks for page 1, a success
        // stores 2, and the next call asks for page 2. An error leaves PAGING_CHAT unchanged, so
        // the same page is requested again.
        int paging = Paper.book().read("PAGING_CHAT", 1);

        // Remember which page is being requested
        Paper.book().write("REQUESTED_PAGE_CHAT", paging);
        getNotificationsChatInteractor.execute(GetNotificationsChatInteractor.Params.getParams(authorizationModel,
                "chat_delivered", paging, getNotificationsCallback));
    }

    @Override
    public boolean isTripsNotification(NotificationModel notificationModel) {
        // The trip, trust and app-message type sets do not overlap, so a notification matches at
        // most one of the three checks, and an unknown type matches none. A null type throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (notificationModel.getType()) {
            case "join_request":
            case "request_accepted":
            case "user_trip_started":
            case "trip_started":
            case "driver_end_rider":
            case "driver_cancel_rider":
            case "user_trip_confirmed":
            case "user_trip_ready":
            case "rider_cancel_driver":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isTrustNotification(NotificationModel notificationModel) {
        switch (notificationModel.getType()) {

            case "request_trust":
            case "friend_registered":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isAppMsg(NotificationModel notificationModel) {
        switch (notificationModel.getType()) {

            case "time_to_start":
            case "trip_suspended":
                return true;
            default:
                return false;
        }
    }


    public GetNotificationsCallback getNotificationsCallback = new GetNotificationsCallback() {
        @Override
        public void onSuccess(ArrayList<NotificationModel> notificationModels) {
            // If the view is gone when the result arrives, the method returns before touching the
            // counter or the page number, so the next call asks for the same page again.
            if (getView() == null){
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt("notification_counter", 0);
            editor.apply();
            // Advance to the next page for the following request
            int paging = Paper.book().read("PAGING_CHAT", 1) + 1;
            Paper.book().write("PAGING_CHAT", paging);
            getView().hideProgress();
        }

        @Override
        public void onError(Throwable throwable) {
            if (getView() == null){
                return;
            }
            getView().hideProgress();
            showMessage(throwable.getMessage());
        }
    };


}
