/*
 * Robolectric tests of sign-up for a Facebook account the server does not know. setUp seeds the
 * preferences a Facebook login would leave, and the form's name and other data come from there.
 * The happy path fills the form, picks a birthdate and a photo, goes to verification, enters the
 * code PhoneVerification recorded, and lands on home with the user stored on the server. The
 * refusal test tries, one after another, a short mobile number, an invalid email, a wrong code and
 * a number taken by someone else on the same screens.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.SignUpFragment;
import com.torrotix.ditto.presentation.ui.fragments.VerificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;
import phoneauth.PhoneVerification;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private BackendServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        // The same default preferences the sign-up screens read; the name saved below becomes the
        // server user's fullname.
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // What the Facebook login leaves for an account the server does not know.
        preferences.edit()
                .putString("FACEBOOK_ID", "fb-nour")
                .putString("FACEBOOK_TOKEN", "fb-access-token")
                .putString("FACEBOOK_IMAGE_URL", "https://graph.facebook.com/fb-nour/picture?type=large")
                .putString("fb_url", "http://www.facebook.com/fb-nour")
                .putString("name", "Nour Hassan")
                .putString("gender", "female")
                .commit();
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void aNewUserSignsUpVerifiesTheNumberAndLandsHomeRegistered() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SignUpFragment form = signUp.signUpFragment;
        // Local eleven-digit number; the server stores it with +20 in place of the leading 0, as
        // "+201012345678".
        form.mobile_number_text.setText("01012345678");
        form.email_text.setText("nour@example.com");
        // Month 4 is zero-based May, so the server stores "1995-05-20".
        pickBirthdate(form, 1995, 4, 20);
        pickPhoto(signUp, form);

        tap(form.signup_btn);
        Intent verification = nextStartedActivity(signUp);
        assertEquals(VerificationActivity.class.getName(), verification.getComponent().getClassName());
        VerificationFragment verify = verificationFragment(verification);
        // The correct code is whatever PhoneVerification last recorded as sent to this number.
        verify.codeText.setText(PhoneVerification.lastCodeSentTo("01012345678"));
        tap(verify.verifyButton);

        assertEquals(HomeActivity.class.getName(), nextStartedActivity(verify.getActivity()).getComponent().getClassName());
        Store.User user = server.store().userByFbId("fb-nour");
        assertEquals("Nour Hassan", user.fullname);
        assertEquals("+201012345678", user.mobile);
        assertEquals("nour@example.com", user.email);
        assertEquals("1995-05-20", user.birthday);
        // An image value other than the bare "uploads/" prefix shows the picked photo was
        // uploaded.
        assertNotEquals("uploads/", user.image);
        // The token the app saved resolves on the server to the newly created user.
        assertEquals(user, server.store().userByToken(preferences.getString("TOKEN", "").substring("Bearer ".length())));
    }

    @Test
    public void aShortMobileAnInvalidEmailAWrongCodeAndATakenNumberAreRefused() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SignUpFragment form = signUp.signUpFragment;
        // The birthdate is set once and stays valid for every attempt below.
        pickBirthdate(form, 1995, 4, 20);

        // Seven digits fails the mobile check and shows the mobile error.
        form.mobile_number_text.setText("0101234");
        form.email_text.setText("nour@example.com");
        tap(form.signup_btn);
        assertEquals(signUp.getString(R.string.signup_error_mobile), form.mobile_number_text_layout.getError().toString());

        form.mobile_number_text.setText("01012345678");
        // An email with no domain suffix fails; the earlier mobile error is cleared and no screen
        // starts.
        form.email_text.setText("nour@example");
        tap(form.signup_btn);
        assertEquals(signUp.getString(R.string.signup_error_email), form.email_text_layout.getError().toString());
        assertNull(form.mobile_number_text_layout.getError());
        assertNull(shadowOf(signUp).getNextStartedActivity());

        form.email_text.setText("nour@example.com");
        tap(form.signup_btn);
        VerificationFragment verify = verificationFragment(nextStartedActivity(signUp));
        String sent = PhoneVerification.lastCodeSentTo("01012345678");
        // Whichever of two six-digit codes differs from the one sent, so the entered code is
        // always wrong.
        verify.codeText.setText(sent.equals("000000") ? "111111" : "000000");
        tap(verify.verifyButton);
        assertEquals(verify.getString(R.string.verification_wrong_code), ShadowToast.getTextOfLatestToast());
        assertFalse(verify.getActivity().isFinishing());

        // Another account takes the number after verification began, so the correct code now meets
        // the server's refusal, the screen finishes and no account is created.
        LocalBackend.user(server, "fb-other", "Other Owner", "01012345678");
        verify.codeText.setText(sent);
        tap(verify.verifyButton);
        waitUntil(verify.getActivity()::isFinishing);
        assertEquals("The mobile has already been taken.", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().userByFbId("fb-nour"));
    }

    /** Opens the form's date picker and sets the date in it (month 0-based, as the picker counts). */
    private static void pickBirthdate(SignUpFragment form, int year, int month, int day) {
        tap(form.birthdate_id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the photo and answers the picker it opens with a small picture file. */
    private static void pickPhoto(SignUpActivity signUp, SignUpFragment form) throws Exception {
        // Writes a 16x16 PNG into the cache directory for the picker to return.
        File picture = new File(signUp.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(form.profile_picture_var);
        Intent picker = shadowOf(signUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the GET_CONTENT request as if a gallery had returned the file's URI.
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static VerificationFragment verificationFragment(Intent intent) {
        // Built from the started intent so the verification screen receives its extras.
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        return (VerificationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.verification_frame);
    }
}
