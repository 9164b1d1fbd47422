package com.torrotix.ditto.presentation.presenters;

import android.os.Bundle;
import android.text.TextUtils;

import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISplashPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISplashFragment;

import javax.inject.Inject;

/**
 * Presenter for the splash screen. With a saved token it asks the server for the current user
 * and goes home; without one, or when the server refuses the token, it goes to the tutorial.
 */
public class SplashPresenter extends BasePresenter<ISplashFragment> implements ISplashPresenter {

    @Inject
    public GetCurrentUserInteractor getCurrentUserInteractor;

    public SplashPresenter(ISplashFragment fragment, Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
        getApplicationComponent().inject(this);
    }

    @Override
    public void getCurrentUser() {
        String token = getSharedPreferences().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            getView().gotoTutorial();
            return;
        }
        getCurrentUserInteractor.execute(GetCurrentUserInteractor.Params.getParams(getAuthModel(), getCurrentUserCallback));
    }

    public GetCurrentUserCallback getCurrentUserCallback = new GetCurrentUserCallback() {
        @Override
        public void GetCurrentUserSuccess(UserModel userModel) {
            if (getView() == null)
                return;
            getView().gotoHome(userModel);
        }

        @Override
        public void GetCurrentUserError(Throwable t) {
            if (getView() == null)
                return;
            // A refused token is dropped, so the next start asks for a login again.
            if (GetCurrentUserInteractor.AUTHENTICATION_FAILED.equals(t.getMessage())) {
                getSharedPreferences().edit().remove("TOKEN").apply();
            }
            getView().gotoTutorial();
        }
    };
}
