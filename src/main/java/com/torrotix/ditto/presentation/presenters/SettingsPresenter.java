/*
 * Handles logout from the settings screen. logout sends the stored token and the stored device
 * registration id through LogoutInteractor, and logoutCallback handles the reply. On success it
 * signs out of Facebook login, wipes stored preferences while carrying over the device, language
 * and account entries, then starts TutorialActivity as a fresh task and finishes the current
 * activity. On failure it only hides the progress dialog and shows a fixed message, leaving the
 * session intact.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.LogoutCallback;
import com.torrotix.ditto.domain.interactors.LogoutInteractor;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISettingsPresenter;
import com.torrotix.ditto.presentation.ui.activities.TutorialActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISettingsFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import io.paperdb.Paper;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<ISettingsFragment> implements ISettingsPresenter {
    /** The logout interactor. */
    @Inject
    public LogoutInteractor logoutInteractor;

    /**
     * Instantiates a new settings presenter.
     *
     * @param view         the view
     * @param savedInstanceState the saved instance state
     */
    public SettingsPresenter(ISettingsFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        getApplicationComponent().inject(this);
    }

    /** The logout callback. */
    public LogoutCallback logoutCallback = new LogoutCallback() {
        @Override
        public void onError(Throwable throwable) {
            if (getView() == null) {
                return;
            }
            hideProgressDialog();
            showMessage("Failed to logout");
        }

        @Override
        public void onSuccess() {
            if (getView() == null) {
                return;
            }
            hideProgressDialog();
            SharedPreferences.Editor editor = getSharedPreferences().edit();

            LoginManager.getInstance().logOut();
            // These values must be read before the clear below, which empties every key. They are
            // written back afterwards so they survive logout, and missing entries come back as the
            // defaults used here: empty string, 0 or null.
            String firebaseId = getSharedPreferences().getString("FIREBASE_ID","");
            int languageFlag = getSharedPreferences().getInt(Constants.LANGUAGEFLAG,0);
            int firstUsing = getSharedPreferences().getInt("all",0);
            String language = getSharedPreferences().getString(Constants.LANGUAGE,null);
            String first_account = getSharedPreferences().getString("app_first_account","");
            String second_account = getSharedPreferences().getString("app_second_account","");

            // wipe the stored session but keep device and language settings
            editor.clear();
            editor.remove("USER_MODEL");
            editor.remove("TOKEN");
            editor.apply();
            editor.putString("FIREBASE_ID", firebaseId);
            editor.apply();
            editor.putInt(Constants.LANGUAGEFLAG,languageFlag);
            editor.putInt("all",firstUsing);
            // The language flag is also mirrored into Paper storage, so after logout it is held in
            // both stores.
            Paper.book().write(Constants.LANGUAGEFLAG,languageFlag);
            editor.putString(Constants.LANGUAGE,language);
            editor.putString("app_first_account",first_account);
            editor.putString("app_second_account",second_account);
            editor.apply();

            editor.apply();
            Intent intent = new Intent(getView().getActivity(), TutorialActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from the tutorial
            // cannot return to screens of the logged-out session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if (getView() == null) {
                return;
            }
            getView().finishActivity();
        }
    };


    @Override
    public void logout() {
        // The Facebook SDK is initialised here so that LoginManager.logOut in the success callback
        // works with an initialised SDK.
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        String firebaseId = getSharedPreferences().getString("FIREBASE_ID","");
        AuthorizationRequestModel authorizationModel = new AuthorizationRequestModel();
        authorizationModel.setXApiKey("YOUR_X_API_KEY");
        authorizationModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        // When no token or device id is stored, an empty string is sent in its place.
        logoutInteractor.execute(LogoutInteractor.Params.getParams(authorizationModel,firebaseId, logoutCallback));
        showProgressDialog("Logging out...", "");
    }

}
