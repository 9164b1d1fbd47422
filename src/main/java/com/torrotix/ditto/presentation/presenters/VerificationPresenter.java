package com.torrotix.ditto.presentation.presenters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.EditProfileCallback;
import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.callbacks.SignUpCallback;
import com.torrotix.ditto.domain.interactors.EditProfileInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.SignUpInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.SignUpModel;
import com.torrotix.ditto.domain.models.responses.SignUpResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IVerificationPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IVerificationFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.File;

import javax.inject.Inject;

import phoneauth.PhoneVerification;

/**
 * Presenter for the phone verification screen. It sends a code to the number under "mobile" and
 * checks the one typed. Then, for a sign-up (forActivity=true), it registers the form kept under
 * SIGN_UP_MODEL, stores the token and the user as a login does, and goes on to add a car or home;
 * for an edit (forActivity=false) it sends the profile values the edit screen left in the
 * preferences, stores the returned user and closes with RESULT_OK.
 */
public class VerificationPresenter extends BasePresenter<IVerificationFragment> implements IVerificationPresenter {

    @Inject
    public EditProfileInteractor editProfileInteractor;
    @Inject
    public SignUpInteractor signUpInteractor;
    @Inject
    public GetCurrentUserInteractor getCurrentUserInteractor;

    public boolean forActivity;
    /**
     * Set once the code is right, so a registration or edit that failed on the network can be
     * sent again without a new code.
     */
    public boolean verified = false;
    public SignUpModel signUpModel;
    public Gson gson = new Gson();

    public VerificationPresenter(IVerificationFragment view, Bundle savedInstanceState, boolean forActivity) {
        super(view, savedInstanceState);
        getApplicationComponent().inject(this);
        this.forActivity = forActivity;
    }

    public String getMobile() {
        return getSharedPreferences().getString("mobile", "");
    }

    @Override
    public void sendVerification() {
        String mobile = getMobile();
        if (TextUtils.isEmpty(mobile)) {
            showMessage(R.string.verification_no_mobile);
            return;
        }
        PhoneVerification.getInstance().sendCode(mobile);
        showMessage(getString(R.string.verification_code_sent, mobile));
    }

    @Override
    public void verify(String code) {
        code = UtiltiesMethods.convertToEnglish(code == null ? "" : code.trim());
        if (!verified) {
            if (code.isEmpty()) {
                showMessage(R.string.verification_enter_code);
                return;
            }
            if (!PhoneVerification.getInstance().verify(getMobile(), code)) {
                showMessage(R.string.verification_wrong_code);
                return;
            }
            verified = true;
        }
        if (forActivity) {
            signUp();
        } else {
            editProfile();
        }
    }

    //region Sign-up (forActivity = true)

    @Override
    public void signUp() {
        signUpModel = gson.fromJson(getSharedPreferences().getString(SignUpPresenter.SIGN_UP_MODEL, ""), SignUpModel.class);
        if (signUpModel == null) {
            // Nothing to register: back to the form.
            finish();
            return;
        }
        showProgressDialog("", "");
        signUpInteractor.execute(SignUpInteractor.Params.getParams(getContext(), signUpModel, photoFile(), signUpCallback));
    }

    public SignUpCallback signUpCallback = new SignUpCallback() {
        @Override
        public void loginSuccess(SignUpResponseModel response) {
            if (response == null || response.code != 200 || response.data == null) {
                // Refused (e.g. number or account already taken): the message is shown and the
                // form opens again so it can be corrected.
                if (getView() == null) return;
                getView().hideProgress();
                String message = null;
                if (response != null && response.errors != null && !response.errors.isEmpty())
                    message = response.errors.get(0);
                if (message == null) message = getString(R.string.signup_error_failed);
                showMessage(message);
                finish();
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            // Stored as a login stores them.
            editor.putString("TOKEN", "Bearer " + response.data.token);
            editor.putString("FIREBASE_ID", FirebaseInstanceId.getInstance().getToken());
            editor.putBoolean("IS_SENT_FIREBASE_ID", false);
            editor.apply();
            getCurrentUserInteractor.execute(GetCurrentUserInteractor.Params.getParams(getAuthModel(),
                    new RegisteredUserCallback(response.data)));
        }

        @Override
        public void loginError(Throwable err) {
            showError(err);
        }
    };

    /**
     * Fetches the full user of the new account for USER_MODEL. If that fails, the user is built
     * from the form and the registration reply; home refreshes it on its next getCurrentUser.
     */
    public class RegisteredUserCallback implements GetCurrentUserCallback {
        public SignUpResponseModel.Data registered;

        public RegisteredUserCallback(SignUpResponseModel.Data registered) {
            this.registered = registered;
        }

        @Override
        public void GetCurrentUserSuccess(UserModel userModel) {
            finishSignUp(userModel != null ? userModel : userFromSignUp(registered));
        }

        @Override
        public void GetCurrentUserError(Throwable t) {
            finishSignUp(userFromSignUp(registered));
        }
    }

    public void finishSignUp(UserModel userModel) {
        userModel.fb_access_token = getSharedPreferences().getString("FACEBOOK_TOKEN", "");
        String json = gson.toJson(userModel);
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString("USER_MODEL", json);
        // Same two account slots as a login fills.
        if (getSharedPreferences().getString("app_first_account", "").isEmpty()) {
            editor.putString("app_first_account", json);
        } else if (getSharedPreferences().getString("app_second_account", "").isEmpty()) {
            UserModel first = gson.fromJson(getSharedPreferences().getString("app_first_account", ""), UserModel.class);
            if (first == null || first.id != userModel.id)
                editor.putString("app_second_account", json);
        }
        editor.remove(SignUpPresenter.SIGN_UP_MODEL);
        editor.apply();

        if (getView() == null) return;
        getView().hideProgress();
        if (signUpModel != null && signUpModel.addVechicle) {
            getView().gotoAddcar();
        } else {
            getView().gotoHome();
        }
    }

    public UserModel userFromSignUp(SignUpResponseModel.Data registered) {
        UserModel user = new UserModel();
        user.id = registered.id;
        user.fullname = registered.fullname;
        user.email = registered.email;
        user.image = registered.image;
        user.token = registered.token;
        user.mobile = signUpModel.mobile;
        // The server's codes: "1" is male, anything else female.
        user.gender = "male".equals(signUpModel.gender) ? "1" : "2";
        user.job = signUpModel.job;
        user.birthday = signUpModel.birthdate;
        user.fb_id = signUpModel.fb_id;
        user.fb_image = signUpModel.fb_image;
        user.fb_url = signUpModel.fb_url;
        user.tw_url = signUpModel.tw_url;
        user.insta_url = signUpModel.insta_url;
        user.linkedin_url = signUpModel.lnk_url;
        user.show_age = signUpModel.show_age ? 1 : 0;
        user.other_gender_ride = signUpModel.other_gender_ride ? 1 : 0;
        return user;
    }

    //endregion

    //region Edit profile (forActivity = false)

    @Override
    public void editProfile() {
        SharedPreferences preferences = getSharedPreferences();
        showProgressDialog("", "");
        editProfileInteractor.execute(EditProfileInteractor.Params.getParams(getAuthModel(),
                EditProfilePresenter.buildModel(
                        preferences.getString("name", ""),
                        preferences.getString("birthDate", null),
                        preferences.getString("job", ""),
                        preferences.getString("gender", ""),
                        preferences.getString("fb_url", ""),
                        preferences.getString("TW", ""),
                        preferences.getString("INSTA", ""),
                        preferences.getString("LINKED", ""),
                        preferences.getString("email", ""),
                        preferences.getString("mobile", ""),
                        preferences.getBoolean("show_age", false),
                        preferences.getBoolean("other_gender_ride", false)),
                photoFile(), editProfileCallback));
    }

    public EditProfileCallback editProfileCallback = new EditProfileCallback() {
        @Override
        public void onSuccess(UserModel userModel) {
            EditProfilePresenter.saveUserModel(getSharedPreferences(), userModel);
            if (getView() == null) return;
            getView().hideProgress();
            showMessage(R.string.profile_updated_message);
            getView().finishActivity(Activity.RESULT_OK);
        }

        @Override
        public void onError(Throwable t) {
            showError(t);
        }
    };

    //endregion

    /**
     * The photo under "photo" when it is a picture in the app's storage; a web address (the
     * Facebook picture) or nothing sends no image part.
     */
    public File photoFile() {
        String photo = getSharedPreferences().getString("photo", "");
        if (TextUtils.isEmpty(photo)) return null;
        File file = new File(photo);
        return file.isFile() ? file : null;
    }
}
