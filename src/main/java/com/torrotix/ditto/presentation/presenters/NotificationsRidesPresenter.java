/*
 * Loads ride notifications page by page and hands each loaded page to an INotificationsFragment.
 * getNotifications attaches the stored token to a new authorization model, shows progress and
 * reads the current page from Paper storage under PAGING_RIDES. It then runs the interactor with
 * the shared callback. A successful result resets the stored notification counter, moves the page
 * number forward, hides progress and passes the list to the view. A failure only hides progress
 * and shows the error text. The three is* methods classify a notification by its type string
 * alone.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.GetNotificationsCallback;
import com.torrotix.ditto.domain.interactors.GetNotificationsRidesInteractor;
import com.torrotix.ditto.domain.models.NotificationModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.INotificationsPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.INotificationsFragment;

import e.a.a.a.AuthorizationModelFactory;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotificationsRidesPresenter extends BasePresenter<INotificationsFragment> implements INotificationsPresenter {

    @Inject
    public GetNotificationsRidesInteractor getNotificationsInteractor;

    public NotificationsRidesPresenter(INotificationsFragment view, Bundle args) {
        super(view, args);
        // getNotificationsInteractor is filled by this call, so it is null for any code that runs
        // before the constructor body.
        getApplicationComponent().inject(this);
    }

    @Override
    public void getNotifications() {
        AuthorizationRequestModel authorizationModel =
                AuthorizationModelFactory.create("EQCXGbB3s3MJt4Xl11w4ZAE");
        // The token is read from shared preferences on every call, so a token stored later is
        // picked up by the next request. A missing token is sent as an empty string.
        authorizationModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        // PAGING_RIDES starts at 1 when absent. A success turns 1 into 2, while a failure keeps 1,
        // so a retry fetches the same page.
        int paging = Paper.book().read("PAGING_RIDES", 1);

        // Remember which page is being requested
        Paper.book().write("REQUESTED_PAGE_RIDES", paging);
        getNotificationsInteractor.execute(GetNotificationsRidesInteractor.Params.getParams(authorizationModel,
                "rides", paging, getNotificationsCallback));
    }

    @Override
    public boolean isTripsNotification(NotificationModel notificationModel) {
        // The type sets of the three checks are disjoint, so at most one check returns true. An
        // unknown type returns false from all of them, and a null type throws
        // NullPointerException.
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
            // The guard skips all work, including advancing the page, when the view has already
            // gone. That page is therefore fetched again on the next request.
            if (getView() == null){
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            // Each successful load sets the counter back to 0. apply writes the value
            // asynchronously.
            editor.putInt("notification_counter", 0);
            editor.apply();
            // Advance to the next page for the following request
            int paging = Paper.book().read("PAGING_RIDES", 1) + 1;
            Paper.book().write("PAGING_RIDES", paging);
            getView().hideProgress();
            // The list is passed on exactly as received, after progress has been hidden.
            getView().showNotifications(notificationModels);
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
