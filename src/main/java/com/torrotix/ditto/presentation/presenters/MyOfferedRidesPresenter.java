/*
 * Drives the driver's offered-rides screen: it loads offered rides a page at a time, cancels a
 * whole trip, drops a single rider from a ride, and opens the driver trip screen once a ride has
 * started. Every request builds an authorization model with the token saved under "TOKEN" and runs
 * an injected interactor, whose outcome arrives through a callback. Paging uses the Paper key
 * "PAGING_OFFERED"; it is read per request, copied to "REQUESTED_PAGE_OFFERED", and advanced only
 * on a successful load. Rider cancellation uses a fresh interactor and callback per call, so its
 * success is reported with that call's own ids.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.Intent;
import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.DriverCancelRiderCallback;
import com.torrotix.ditto.domain.callbacks.DriverCancelTripCallback;
import com.torrotix.ditto.domain.callbacks.GetMyOfferedRidesCallback;
import com.torrotix.ditto.domain.callbacks.IsTripStartedCallback;
import com.torrotix.ditto.domain.interactors.DriverCancelRiderInteractor;
import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.GetMyOfferedRidesInteractor;
import com.torrotix.ditto.domain.interactors.IsTripStartedInteractor;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMyOfferedRidesPresenter;
import com.torrotix.ditto.presentation.ui.activities.TripStartedActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMyOfferedRidesFragment;
import com.torrotix.ditto.presentation.utils.ModelParser;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyOfferedRidesPresenter extends BasePresenter<IMyOfferedRidesFragment> implements IMyOfferedRidesPresenter {
    @Inject
    public GetMyOfferedRidesInteractor getMyOfferedRidesInteractor;

    @Inject
    public DriverCancelTripInteractor driverCancelTripInteractor;

    /**
     * In this class only its dataCall is used, to build a separate interactor for each
     * driverCancelRider call.
     */
    @Inject
    public DriverCancelRiderInteractor driverCancelRiderInteractor;

    @Inject
    public IsTripStartedInteractor isTripStartedInteractor;

    /**
     * These hold the arguments of the latest driverCancelRider call. Only the most recent pair is
     * kept.
     */
    public int rideId;
    public int riderId;

    /**
     * The callback field initializers run before this body. The inject call must fill the
     * interactors before any request method is used.
     */
    public MyOfferedRidesPresenter(IMyOfferedRidesFragment view, Bundle bundle) {
        super(view, bundle);
        getApplicationComponent().inject(this);
    }

    public GetMyOfferedRidesCallback getMyOfferedRidesCallback=new GetMyOfferedRidesCallback() {
        @Override
        public void onSuccess(ArrayList<GetRideData> OList) {
            if(getView()==null)
                return;
            // Example: with nothing stored the read gives 1 and 2 is written, so the next
            // getOfferedRides asks for page 2. When the view is gone, the counter stays put.
            int page=Paper.book().read("PAGING_OFFERED",1);
            Paper.book().write("PAGING_OFFERED",++page);
            getView().showOfferedRides(OList);
        }

        // No progress is hidden on either path, which matches getOfferedRides, since that method
        // never shows any.
        @Override
        public void onError(Throwable throwable) {
            if(getView()==null)
                return;
            showMessage(throwable.getMessage());
        }
    };

    public DriverCancelTripCallback driverCancelTripCallback=new DriverCancelTripCallback() {
        @Override
        public void onSuccess() {
            if(getView()==null)
                return;
            getView().hideProgress();
            // No id is passed, so which ride goes is left to the view.
            getView().removeRide();
        }

        @Override
        public void onError(Throwable throwable) {
            if(getView()==null)
                return;
            getView().removeFromCanceledList();
            showMessage(throwable.getMessage());
            getView().hideProgress();

        }
    };


    /**
     * Its onSuccess reads the rideId and riderId fields at the time it runs, so it reports the
     * latest driverCancelRider pair rather than the pair of the request that finished. In this
     * class, driverCancelRider reaches it only through onError, which shows the message and hides
     * progress.
     */
    public DriverCancelRiderCallback driverCancelRiderCallback=new DriverCancelRiderCallback() {
        @Override
        public void onSuccess() {
            if(getView()==null)
                return;
            getView().hideProgress();
            getView().removeRider(rideId,riderId);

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
            // The ride is stored as JSON under "driver_trip" before the view check, so it is saved
            // even if the screen has closed.
            sharedPreferencesPutString("driver_trip",new Gson().toJson(aData));
            if(getView()==null)
                return;
            Intent intent = new Intent(getView().getActivity(), TripStartedActivity.class);
            // The activity gets the ride, converted by ModelParser, under the "model" extra.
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


    /**
     * Unlike the other requests in this class, this one shows no progress indicator.
     */
    @Override
    public void getOfferedRides() {
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob= AuthorizationRequestModel.getInstance(message);
        ob.setToken(getSharedPreferences().getString("TOKEN",""));


        // The counter is only read here. A failed load leaves it unchanged, so the same page is
        // retried.
        int paging=Paper.book().read("PAGING_OFFERED",1);
        Paper.book().write("REQUESTED_PAGE_OFFERED",paging);
        getMyOfferedRidesInteractor.execute
                (GetMyOfferedRidesInteractor.Params.getParams(ob,paging,getMyOfferedRidesCallback));
    }



    /**
     * The cancel reason and details are passed through unchanged, and the reply goes to
     * driverCancelTripCallback.
     */
    @Override
    public void cancelTrip(int rideId, String cancelReason, String cancelDetails) {
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob=AuthorizationRequestModel.getInstance(message);
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        if(getView()!=null)
            getView().showProgress();

        driverCancelTripInteractor.execute
                (DriverCancelTripInteractor.Params.getParams(ob,rideId,cancelReason,cancelDetails,driverCancelTripCallback));
    }

    @Override
    public void driverCancelRider(int rideId, int riderId) {
        // These are stored before the request starts; each request's callback keeps its own pair.
        this.rideId=rideId;
        this.riderId=riderId;
        final int cancelRideId=rideId;
        final int cancelRiderId=riderId;
        // On success, progress is hidden and this call's rider is removed. Errors are forwarded to
        // the shared driverCancelRiderCallback, so failure handling stays in one place.
        DriverCancelRiderCallback callback=new DriverCancelRiderCallback() {
            @Override
            public void onSuccess() {
                if(getView()==null)
                    return;
                getView().hideProgress();
                getView().removeRider(cancelRideId,cancelRiderId);
            }

            @Override
            public void onError(Throwable throwable) {
                driverCancelRiderCallback.onError(throwable);
            }
        };
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob=AuthorizationRequestModel.getInstance(message);
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        // Progress is shown before the request starts and hidden by whichever callback path
        // answers.
        if(getView()!=null)
            getView().showProgress();

        // The interactor keeps only the latest callback, so each request gets its own interactor.
        new DriverCancelRiderInteractor(driverCancelRiderInteractor.dataCall).execute
                (DriverCancelRiderInteractor.Params.getParams(ob,rideId,riderId,callback));
    }

    /**
     * This runs the same started-ride check as the booked-rides screen. Here, though, a started
     * ride opens TripStartedActivity and is stored under "driver_trip".
     */
    @Override
    public void openTripIfCurrent(int rideId) {
        String message ="EQCXGbB3s3MJt4Xl11w4ZAE";
        AuthorizationRequestModel ob= AuthorizationRequestModel.getInstance(message);
        ob.setToken(getSharedPreferences().getString("TOKEN",""));

        if(getView()!=null)
            getView().showProgress();

        isTripStartedInteractor.execute
                (IsTripStartedInteractor.Params.getParams(ob,rideId,isTripStartedCallback));

    }
}
