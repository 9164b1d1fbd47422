package com.torrotix.ditto.presentation.presenters;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ITripSummaryPresenter;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ITripSummaryFragment;
import com.torrotix.ditto.presentation.utils.Constants;

import java.util.ArrayList;

/**
 * Presenter of the driver's trip summary. The trip has already ended on the server, so it hands
 * the riders of the summary to the view, shows the last rider's receipt and leads back home.
 */
public class TripSummaryPresenter extends BasePresenter<ITripSummaryFragment> implements ITripSummaryPresenter {

    public TripSummaryModel model;

    public TripSummaryPresenter(ITripSummaryFragment view, Bundle savedInstanceState, TripSummaryModel model) {
        super(view, savedInstanceState);
        this.model = model;
    }

    /**
     * Never null: a summary without riders gives an empty list.
     */
    public ArrayList<RiderModel> getRiders() {
        if (model == null || model.riders == null) {
            return new ArrayList<>();
        }
        return model.riders;
    }

    /**
     * The receipt of the rider whose drop-off ended the trip, saved under "last_rider" by the trip
     * screen: shown for rating as the others were there, once.
     */
    public void showLastRider() {
        DropOffSummaryModel lastRider = new Gson().fromJson(getSharedPreferences().getString(Constants.LAST_RIDER, ""), DropOffSummaryModel.class);
        if (lastRider == null) return;
        sharedPreferencesPutString(Constants.LAST_RIDER, null);
        showDropOffSummary(lastRider, null);
    }

    /**
     * Back to the home screen, which is under this one when the trip was opened from it.
     */
    public void goHome() {
        if (getView() == null || getView().getActivity() == null) return;
        Intent intent = new Intent(getView().getActivity(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
