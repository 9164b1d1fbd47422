/*
 * Drives the profile-editing screens under Robolectric against a local backend that is started
 * before each test and stopped after it. Each test seeds a user on the server, signs in, fills
 * EditProfileFragment's fields and taps done. It then reads the seeded Store.User object itself,
 * so the assertions rely on the server updating that object in place. The first test goes from
 * ProfileActivity to the edit screen and back to see the edits shown. The second shows that a new
 * mobile number passes through VerificationActivity before it is saved.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.EditProfileFragment;
import com.torrotix.ditto.presentation.ui.fragments.ProfileFragment;
import com.torrotix.ditto.presentation.ui.fragments.VerificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import phoneauth.PhoneVerification;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        // LocalBackend.settle runs before server.stop, while the server can still answer.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void anEditedJobAndEmailAreSavedOnTheServerAndShownInTheProfile() {
        Store.User user = LocalBackend.user(server, "fb-mona", "Mona Saleh", "01000000005");
        user.job = "Teacher";
        LocalBackend.signIn(server, user);
        // setup() takes the activity through create, start and resume, so the profile fragment's
        // views exist and are filled.
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 0)).setup();
        ProfileFragment shown = profile.get().profileFragment;

        tap(shown.editBtn);
        // Robolectric records started activities without launching them, so the edit screen is
        // built from this recorded intent.
        Intent edit = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        EditProfileActivity editActivity = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        EditProfileFragment form = (EditProfileFragment) editActivity.getSupportFragmentManager().findFragmentById(R.id.edit_profile_frame);
        form.job_text.setText("Engineer");
        form.email_text.setText("mona@example.com");
        tap(form.doneBtn);

        // The save is asynchronous; the edit activity finishing is the sign that the server
        // answered.
        waitUntil(editActivity::isFinishing);
        assertEquals("Engineer", user.job);
        assertEquals("mona@example.com", user.email);
        // Only job and email were edited, so the mobile must come back untouched.
        assertEquals("01000000005", user.mobile);
        // Cycling through pause and resume makes the profile show the saved values; the next
        // assertion depends on the resume path refreshing the fragment.
        profile.pause().resume();
        assertEquals("Engineer", shown.jobTitle.getText().toString());
        tap(shown.emailButton);
        // The email is not shown as text: tapping its button shows it in a toast.
        assertEquals("mona@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangedMobileIsSavedOnlyOnceTheNewNumberIsVerified() {
        Store.User user = LocalBackend.user(server, "fb-hany", "Hany Adel", "01000000006");
        LocalBackend.signIn(server, user);
        // Built with no intent, unlike the edit screen in the test above.
        EditProfileActivity editActivity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditProfileFragment form = (EditProfileFragment) editActivity.getSupportFragmentManager().findFragmentById(R.id.edit_profile_frame);
        form.mobile_number_text.setText("01000000009");
        tap(form.doneBtn);

        Intent verification = shadowOf(editActivity).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), verification.getComponent().getClassName());
        // After done, the old number is still on the server: the change waits for verification.
        assertEquals("01000000006", user.mobile);
        VerificationActivity verifyActivity = Robolectric.buildActivity(VerificationActivity.class, verification).setup().get();
        VerificationFragment verify = (VerificationFragment) verifyActivity.getSupportFragmentManager().findFragmentById(R.id.verification_frame);
        // Enters the code that PhoneVerification recorded for the new number, as a real user would
        // type it.
        verify.codeText.setText(PhoneVerification.lastCodeSentTo("01000000009"));
        tap(verify.verifyButton);

        waitUntil(verifyActivity::isFinishing);
        // The saved number is in international form: "01000000009" is stored as "+201000000009".
        assertEquals("+201000000009", user.mobile);
        // Results do not pass between separately built activities, so the verification's result
        // code is fed back by hand, keyed by the intent that started it.
        shadowOf(editActivity).receiveResult(verification, shadowOf(verifyActivity).getResultCode(), null);
        assertTrue(editActivity.isFinishing());
    }
}
