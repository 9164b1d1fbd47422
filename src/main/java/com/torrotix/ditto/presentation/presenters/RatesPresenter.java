/*
 * Loads one Rate as soon as the presenter is built. The constructor injects the interactor and
 * calls init, which shows a progress dialog and starts the request. The callback hides the dialog
 * and then passes the Rate to the fragment or shows a check-connection message, doing nothing if
 * the fragment is gone.
 */
package com.torrotix.ditto.presentation.presenters;

import android.os.Bundle;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.GetRateCallBack;
import com.torrotix.ditto.domain.interactors.GetRateInteractor;
import com.torrotix.ditto.domain.models.Rate;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IRatesPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IRatesFragment;

import javax.inject.Inject;

public class RatesPresenter extends BasePresenter<IRatesFragment> implements IRatesPresenter {

    public RatesPresenter(IRatesFragment fragment, Bundle savedInstalceState) {
        super(fragment, savedInstalceState);
        getApplicationComponent().inject(this);
        // init runs after injection, so getRateInteractor is set. getRateCallBack is a field
        // initializer, so it already exists before the constructor body starts.
        init();
    }

    public final String TAG = RatesPresenter.class.getSimpleName();

    public void init() {

        // The dialog is shown with an empty title and an empty message.
        showProgressDialog("", "");
        getRateInteractor.execute(new GetRateInteractor.Params(getRateCallBack));

    }


    public GetRateCallBack getRateCallBack = new GetRateCallBack() {
        @Override
        public void getRateSuccess(Rate rate) {
            if (getView() == null)
                return;
            hideProgressDialog();
            getView().binData(rate);
        }

        @Override
        public void getRateError(Throwable exception) {
            if (getView() == null)
                return;
            hideProgressDialog();
            // Every error shows this same string resource rather than the exception's own text.
            showMessage(getView().getString(R.string.check_internet_Connection));
        }
    };

    @Inject
    public GetRateInteractor getRateInteractor;

}
