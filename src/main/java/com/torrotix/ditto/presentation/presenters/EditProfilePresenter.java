/*
 * Turns the edit-profile form into either a direct save or a verification hand-off. selectImage
 * and activityResult keep the private copy of a picked photo in imagePath, and editProfile uses it
 * later, either as a File in the multipart request or as a path under the "photo" preference. A
 * photo must therefore be picked before editProfile is called for it to be included. The shared
 * callback and the static saveUserModel write the returned user back before the screen closes.
 */
package com.torrotix.ditto.presentation.presenters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.EditProfileCallback;
import com.torrotix.ditto.domain.interactors.EditProfileInteractor;
import com.torrotix.ditto.domain.models.EditProfileModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IEditProfilePresenter;
import com.torrotix.ditto.presentation.ui.activities.VerificationActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IEditProfileFragment;
import com.torrotix.ditto.presentation.utils.PickedImageUtils;
import com.google.gson.Gson;

import java.io.File;

import javax.inject.Inject;

/**
 * Presenter for the edit-profile screen. An unchanged number is saved at once through
 * api/auth/user/editProfile; a changed one is first verified on VerificationActivity
 * (forActivity=false), which sends the edit itself from the values left in the preferences. Either
 * way the returned user replaces USER_MODEL, which the profile and home screens read again when
 * they resume, and the screen closes.
 */
public class EditProfilePresenter extends BasePresenter<IEditProfileFragment> implements IEditProfilePresenter {

    /**
     * The request code under which VerificationActivity's result comes back to activityResult; it
     * must differ from PickedImageUtils.SELECT_IMAGE_REQUEST, since only this number tells the two
     * results apart.
     */
    public static final int VERIFICATION_REQUEST = 1002;

    @Inject
    public EditProfileInteractor editProfileInteractor;

    /**
     * Private copy of the newly picked photo; null while the photo is unchanged.
     */
    public String imagePath;

    public EditProfilePresenter(IEditProfileFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        // Fills editProfileInteractor from the application component, so the interactor is ready
        // once the constructor returns.
        getApplicationComponent().inject(this);
    }

    @Override
    public void editProfile(String name, String birthday, String job, String gender, String fb, String twitter,
                            String insta, String linkedIn, String email, String mobile, boolean mobileChanged,
                            boolean showAge, boolean otherGender) {
        // Without a view there is nothing to report to, so a call after the screen is gone does
        // nothing.
        if (getView() == null) return;
        // The name is the only field validated here; a null or whitespace-only name stops both
        // paths before anything is stored or sent.
        if (name == null || name.trim().isEmpty()) {
            getView().validation(getString(R.string.signup_error_name), 0);
            return;
        }

        // A changed number skips the request entirely: the values are parked in the default
        // preferences for VerificationActivity to send, and an unpicked photo is stored as an
        // empty string rather than null.
        if (mobileChanged) {
            // Same keys as the verification screen reads back.
            getSharedPreferences().edit()
                    .putString("name", name.trim())
                    .putString("email", email)
                    .putString("job", job)
                    .putString("birthDate", birthday)
                    .putString("mobile", mobile)
                    .putString("gender", gender)
                    .putString("fb_url", fb)
                    .putString("TW", twitter)
                    .putString("INSTA", insta)
                    .putString("LINKED", linkedIn)
                    .putBoolean("show_age", showAge)
                    .putBoolean("other_gender_ride", otherGender)
                    .putString("photo", imagePath == null ? "" : imagePath)
                    .apply();
            Intent intent = new Intent(getContext(), VerificationActivity.class);
            intent.putExtra("forActivity", false);
            getView().startActivityForResult(intent, VERIFICATION_REQUEST);
            return;
        }

        getView().showProgress();
        EditProfileModel model = buildModel(name.trim(), birthday, job, gender, fb, twitter, insta, linkedIn,
                email, mobile, showAge, otherGender);
        // A null imagePath means the photo is unchanged, so no file is passed; otherwise the copy
        // made in activityResult is sent.
        editProfileInteractor.execute(EditProfileInteractor.Params.getParams(getAuthModel(), model,
                imagePath == null ? null : new File(imagePath), editProfileCallback));
    }

    /**
     * One callback serves every editProfile call of this presenter, and its result can arrive
     * after the view is gone.
     */
    public EditProfileCallback editProfileCallback = new EditProfileCallback() {
        @Override
        public void onSuccess(UserModel userModel) {
            // The user is saved before the view check, so the edit is kept even if the screen
            // closed while the request ran.
            saveUserModel(getSharedPreferences(), userModel);
            if (getView() == null) return;
            getView().hideProgress();
            showMessage(R.string.profile_updated_message);
            finish();
        }

        @Override
        public void onError(Throwable t) {
            showError(t);
        }
    };

    @Override
    public void selectImage() {
        if (getView() == null) return;
        getView().startActivityForResult(PickedImageUtils.getPickIntent(), PickedImageUtils.SELECT_IMAGE_REQUEST);
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent intent) {
        if (getView() == null) return;
        if (requestCode == PickedImageUtils.SELECT_IMAGE_REQUEST) {
            String path = PickedImageUtils.savePickedImage(getContext(), resultCode, intent);
            // A null path keeps the earlier imagePath; only a RESULT_OK that still yields no path
            // shows a message, so a cancelled pick stays silent.
            if (path != null) {
                imagePath = path;
                getView().loadImage(path);
            } else if (resultCode == Activity.RESULT_OK) {
                showMessage(R.string.image_pick_failed);
            }
        } else if (requestCode == VERIFICATION_REQUEST && resultCode == Activity.RESULT_OK) {
            // The verification screen has already saved the edited profile.
            finish();
        }
    }

    /**
     * Static and free of side effects, so it can be used without a presenter; it copies the
     * arguments as given and trims nothing itself.
     */
    public static EditProfileModel buildModel(String name, String birthday, String job, String gender, String fb,
                                              String twitter, String insta, String linkedIn, String email,
                                              String mobile, boolean showAge, boolean otherGender) {
        EditProfileModel model = new EditProfileModel();
        model.setName(name);
        model.setBirthDate(birthday);
        model.setJob(job);
        model.setGender(gender);
        model.setFb(fb);
        model.setTwitter(twitter);
        model.setInsta(insta);
        model.setLinkedin(linkedIn);
        model.setEmail(email);
        model.setMobile(mobile);
        model.setShowAge(showAge);
        model.setOther_gender_ride(otherGender);
        return model;
    }

    /**
     * Replaces USER_MODEL with the edited user, and the saved account slot that belongs to it.
     */
    public static void saveUserModel(SharedPreferences preferences, UserModel userModel) {
        // A null user leaves every stored value untouched.
        if (userModel == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(userModel);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_MODEL", json);
        // Each of the two stored account slots is rewritten only when it parses to a user with the
        // same id, so the other account keeps its own data; all the writes go out in one apply.
        for (String slot : new String[]{"app_first_account", "app_second_account"}) {
            UserModel account = gson.fromJson(preferences.getString(slot, ""), UserModel.class);
            if (account != null && account.id == userModel.id) {
                editor.putString(slot, json);
            }
        }
        editor.apply();
    }
}
