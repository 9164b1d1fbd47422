package com.torrotix.ditto.presentation.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.interactors.SignUpInteractor;
import com.torrotix.ditto.domain.models.reguests.SignUpModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISignUpPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISignUpFragment;
import com.torrotix.ditto.presentation.utils.PickedImageUtils;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.Validation;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter for the sign-up form. It checks the fields one by one and shows the first problem on
 * its field; a valid form is kept in the preferences (SIGN_UP_MODEL, mobile) and the number goes
 * to verification. The account itself is registered by VerificationPresenter once the number is
 * verified.
 */
public class SignUpPresenter extends BasePresenter<ISignUpFragment> implements ISignUpPresenter {

    /**
     * Preference holding the checked form as JSON until VerificationPresenter registers it.
     */
    public static final String SIGN_UP_MODEL = "SIGN_UP_MODEL";

    /**
     * Injected with the others; registration runs from the verification screen.
     */
    @Inject
    public SignUpInteractor signUpInteractor;

    public SignUpPresenter(ISignUpFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        getApplicationComponent().inject(this);
    }

    /**
     * Error types follow ISignUpFragment.validation: 0 name, 1 mobile, 2 birthdate, 3 email, 4 job,
     * 5 anything else (shown as a message).
     */
    @Override
    public void signUp(SignUpModel model) {
        if (getView() == null) return;

        if (model.fullname == null || model.fullname.trim().length() < 3) {
            getView().validation(getString(R.string.signup_error_name), 0);
            return;
        }
        String mobile = UtiltiesMethods.convertToEnglish(model.mobile == null ? "" : model.mobile.trim());
        if (!Validation.validMobilePhoneLength(mobile)) {
            getView().validation(getString(R.string.signup_error_mobile), 1);
            return;
        }
        String birthdate = toServerDate(model.birthdate);
        if (birthdate == null) {
            getView().validation(getString(R.string.signup_error_birthdate), 2);
            return;
        }
        if (!Validation.isValidEmail(model.email)) {
            getView().validation(getString(R.string.signup_error_email), 3);
            return;
        }
        if (!isValidJobTitle(model.job)) {
            getView().validation(getString(R.string.signup_error_job), 4);
            return;
        }
        if (TextUtils.isEmpty(model.gender)) {
            getView().validation(getString(R.string.signup_error_gender), 5);
            return;
        }

        model.fullname = model.fullname.trim();
        model.email = model.email == null ? "" : model.email.trim();
        model.job = model.job == null ? "" : model.job.trim();
        model.birthdate = birthdate;
        // The number is sent and verified in its "+2" form, e.g. "+201012345678".
        model.mobile = mobile.startsWith(Validation.MOBILE_PREFIX) ? mobile : Validation.MOBILE_PREFIX + mobile;
        // The form does not carry the Facebook token; the login cached it.
        model.fb_access_token = getSharedPreferences().getString("FACEBOOK_TOKEN", null);

        getSharedPreferences().edit()
                .putString(SIGN_UP_MODEL, new Gson().toJson(model))
                .putString("mobile", model.mobile)
                .apply();
        getView().openVerification();
    }

    @Override
    public void selectImage() {
        if (getView() == null) return;
        getView().startActivityForResult(PickedImageUtils.getPickIntent(), PickedImageUtils.SELECT_IMAGE_REQUEST);
    }

    /**
     * The picked picture is copied to private storage; loadImage shows it and keeps its path
     * under "photo", which the verification screen sends as the image part.
     */
    @Override
    public void activityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != PickedImageUtils.SELECT_IMAGE_REQUEST || getView() == null) return;
        String path = PickedImageUtils.savePickedImage(getContext(), resultCode, intent);
        if (path != null) {
            getView().loadImage(path);
        } else if (resultCode == Activity.RESULT_OK) {
            showMessage(R.string.image_pick_failed);
        }
    }

    /**
     * The form shows the date as day/month/year ("5/3/2001", "05/03/2001"); the server gets
     * "2001-03-05". Null when the field is empty or not such a date.
     */
    private String toServerDate(String birthdate) {
        if (birthdate == null || birthdate.trim().isEmpty()) return null;
        SimpleDateFormat shown = new SimpleDateFormat("d/M/yyyy", Locale.US);
        shown.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(shown.parse(birthdate.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same rule as the edit-profile screen: empty, or at least 3 characters of letters and
     * spaces.
     */
    private boolean isValidJobTitle(String job) {
        if (job == null || job.isEmpty())
            return true;
        if (job.length() < 3)
            return false;
        for (int i = 0; i < job.length(); i++) {
            if (!Character.isLetter(job.charAt(i)) && job.charAt(i) != ' ')
                return false;
        }
        return true;
    }
}
