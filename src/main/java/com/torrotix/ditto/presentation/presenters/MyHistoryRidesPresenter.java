/*
 * Loads the user's ride history a page at a time and removes single rides from it, keeping the
 * fragment's progress indicator and list in step with each result. Each request builds an
 * authorization model carrying the token saved under "TOKEN", shows progress, and runs an injected
 * interactor. The interactor replies through one of the two callback fields. The next page number
 * lives in Paper under "PAGING_HISTORY", starting at 1. It is read for each request, copied to
 * "REQUESTED_PAGE_HISTORY", and advanced only when a page loads.
 */
package com.torrotix.ditto.presentation.presenters;

import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.GetMyHistoryRidesCallback;
import com.torrotix.ditto.domain.callbacks.RemoveFromHistoryCallback;
import com.torrotix.ditto.domain.interactors.GetMyHistoryRidesInteractor;
import com.torrotix.ditto.domain.interactors.RemoveFromHistoryInteractor;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMyHistoryRidesPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMyHistoryRidesFragment;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyHistoryRidesPresenter extends BasePresenter<IMyHistoryRidesFragment> implements IMyHistoryRidesPresenter {
    @Inject
    public GetMyHistoryRidesInteractor getMyHistoryRidesInteractor;

    @Inject
    public RemoveFromHistoryInteractor removeFromHistoryInteractor;

    public MyHistoryRidesPresenter(IMyHistoryRidesFragment view, Bundle bundle) {
        super(view, bundle);
        getApplicationComponent().inject(this);
    }

    public GetMyHistoryRidesCallback getMyHistoryRidesCallback=new GetMyHistoryRidesCallback() {
        @Override
        public void onSuccess(ArrayList<GetRideData> HList) {
            // If the view has gone, the page counter is not advanced, so the same page is asked
            // for again later.
            if(getView()==null)
                return;
            getView().hideProgress();
            // Example: with nothing stored the read yields 1 and 2 is written, so the next
            // getHistoryRides requests page 2.
            int page=Paper.book().read("PAGING_HISTORY",1);
            Paper.book().write("PAGING_HISTORY",++page);
            getView().showHistoryRides(HList);
        }

        @Override
        public void onError(Throwable throwable) {
            if(getView()==null)
                return;
            getView().hideProgress();
            showMessage(throwable.getMessage());
        }
    };

    public RemoveFromHistoryCallback removeFromHistoryCallback=new RemoveFromHistoryCallback() {
        @Override
        public void onSuccess(int id) {
            if(getView()==null)
                return;
            getView().hideProgress();
            // The view removes the id the interactor hands back. removeFromHistory's arguments are
            // not kept in this class.
            getView().removeRide(id);
        }

        @Override
        public void onError(Throwable throwable) {
            if(getView()==null)
                return;
            getView().hideProgress();
            showMessage(throwable.getMessage());
        }
    };


    @Override
    public void getHistoryRides() {
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob= AuthorizationRequestModel.getInstance(message);
        // A missing token is sent as an empty string.
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        getView().showProgress();

        // The counter is only read here. A failed load leaves it unchanged, so the same page is
        // retried.
        int paging=Paper.book().read("PAGING_HISTORY",1);
        Paper.book().write("REQUESTED_PAGE_HISTORY",paging);
        getMyHistoryRidesInteractor.execute
                (GetMyHistoryRidesInteractor.Params.getParams(ob,paging,getMyHistoryRidesCallback));
    }



    @Override
    public void removeFromHistory(int rideId, int riderId) {
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob=AuthorizationRequestModel.getInstance(message);
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        getView().showProgress();

        removeFromHistoryInteractor.execute
                (RemoveFromHistoryInteractor.Params.getParams(ob,rideId,riderId,removeFromHistoryCallback));
    }
}
