/*
 * Loads the rider's booked rides a page at a time and checks whether a chosen ride has started,
 * opening the rider trip screen when it has. Both requests build an authorization model carrying
 * the token saved under "TOKEN", show progress, and run an injected interactor. Each interactor
 * replies through one of the two callback fields, whose methods stop once the view is gone. The
 * next page number is kept in Paper under "PAGING_BOOKED", starting at 1. It is read for each
 * request, copied to "REQUESTED_PAGE_BOOKED", and advanced only after a page loads.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.Intent;
import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.GetMyBookedRidesCallback;
import com.torrotix.ditto.domain.callbacks.IsTripStartedCallback;
import com.torrotix.ditto.domain.interactors.GetMyBookedRidesInteractor;
import com.torrotix.ditto.domain.interactors.IsTripStartedInteractor;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMyBookedRidesPresenter;
import com.torrotix.ditto.presentation.ui.activities.RiderTripStartedActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMyBookedRidesFragment;
import com.torrotix.ditto.presentation.utils.ModelParser;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyBookedRidesPresenter extends BasePresenter<IMyBookedRidesFragment> implements IMyBookedRidesPresenter {
    @Inject
    public GetMyBookedRidesInteractor getMyBookedRidesInteractor;
    @Inject
    public IsTripStartedInteractor isTripStartedInteractor;

    public MyBookedRidesPresenter(IMyBookedRidesFragment view, Bundle bundle) {
        super(view, bundle);
        // The interactors are called without a null check, so this injection must finish before
        // getBookedRides or isRideStarted runs.
        getApplicationComponent().inject(this);
    }

    public GetMyBookedRidesCallback getMyBookedRidesCallback=new GetMyBookedRidesCallback() {
        @Override
        public void onSuccess(ArrayList<GetRideData> AList) {
            if(getView()==null)
                return;
            // Example: with nothing stored the read gives 1 and 2 is written, so the next
            // getBookedRides asks for page 2. The early return above leaves the counter unchanged,
            // so that page is requested again.
            int page=Paper.book().read("PAGING_BOOKED",1);
            Paper.book().write("PAGING_BOOKED",++page);
            getView().hideProgress();
            getView().showBookedRides(AList);
        }

        @Override
        public void onError(Throwable throwable) {
            if(getView()==null)
                return;
            showMessage(throwable.getMessage());
            getView().hideProgress();
        }
    };
    public IsTripStartedCallback isTripStartedCallback=new IsTripStartedCallback() {
        @Override
        public void onSuccess(GetRideData aData) {
            // The ride is saved as JSON under "rider_trip" before the view check, so it is kept
            // even if the screen has closed.
            sharedPreferencesPutString("rider_trip",new Gson().toJson(aData));
            if (getView() == null)
                return;
            Intent intent = new Intent(getView().getActivity(), RiderTripStartedActivity.class);
            // The activity receives the ride, converted by ModelParser, under the "model" extra.
            intent.putExtra("model",ModelParser.parseRideModelToTimeToStart(aData));
            startActivity(intent);
            getView().hideProgress();
        }

        @Override
        public void onError(Throwable throwable) {
            if(getView()==null)
                return;
            showMessage(throwable.getMessage());
            getView().hideProgress();
        }
    };
    @Override
    public void getBookedRides() {
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob= AuthorizationRequestModel.getInstance(message);
        // A missing token is sent as an empty string.
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        if(getView()!=null)
            getView().showProgress();

        // The counter is only read here. A failed load leaves it unchanged, so the next call
        // retries the same page.
        int paging=Paper.book().read("PAGING_BOOKED",1);
        Paper.book().write("REQUESTED_PAGE_BOOKED",paging);
        getMyBookedRidesInteractor.execute
                (GetMyBookedRidesInteractor.Params.getParams(ob,paging,getMyBookedRidesCallback));
    }

    @Override
    public void isRideStarted(int rideId) {

        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob= AuthorizationRequestModel.getInstance(message);
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        if(getView()!=null)
            getView().showProgress();

        isTripStartedInteractor.execute
                (IsTripStartedInteractor.Params.getParams(ob,rideId,isTripStartedCallback));
    }
}
