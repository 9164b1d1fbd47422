/*
 * Robolectric tests that drive the settings screen against a local backend started for each test.
 * They cover switching the language, logging out and having the log-out refused, the log-out
 * dialog across a recreation, keeping the chosen notification sound, the links to other screens,
 * and the tariffs screen. setUp creates a user, signs them in and forces English, so every test
 * starts in the same state. Shared preferences carry state between the app and the assertions:
 * TOKEN holds "Bearer " followed by the server token, and tests strip that prefix before looking
 * the token up in the server's store.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.RatesFragment;
import com.torrotix.ditto.presentation.ui.fragments.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Fresh local backend per test; stopped in tearDown after pending work is settled.
     */
    private BackendServer server;
    private SharedPreferences preferences;
    private Store.User user;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        // The application's default preferences, the same store the activities read and write, so
        // assertions see what the screens saved.
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        user = LocalBackend.user(server, "fb-settings", "Hana Settings", "01000000011");
        // Signing in leaves the TOKEN the tests below read back and strip of its "Bearer " prefix.
        LocalBackend.signIn(server, user);
        // Forces English as the starting language, so the first call to chooseSecondLanguage
        // switches to Arabic and the second switches back; commit writes synchronously, before any
        // activity is built.
        preferences.edit().putInt("LANGUAGEFLAG", 0).putString("LANGUAGE", "en").commit();
    }

    @After
    public void tearDown() {
        // Settling comes before stop, so work still pending from the test runs while the server is
        // up.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void switchingToArabicShowsHomeInArabicAndBackInEnglish() {
        // English to Arabic: the string lookup, the window's right-to-left direction and a home
        // title are checked.
        HomeActivity home = chooseSecondLanguage();
        assertEquals("الإعدادات", home.getString(R.string.menu_settings));
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());
        assertEquals("الرحلات القادمة", ((TextView) home.findViewById(R.id.next_rides_title)).getText().toString());

        // The second listed language is now English, so the same steps switch back.
        home = chooseSecondLanguage();
        assertEquals("Settings", home.getString(R.string.menu_settings));
        assertEquals("Next rides", ((TextView) home.findViewById(R.id.next_rides_title)).getText().toString());
    }

    /** In settings, picks the language listed second (the other one), saves, and opens the home it restarts. */
    private HomeActivity chooseSecondLanguage() {
        // A new settings activity on each call, so it reads the language saved by the previous
        // call.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        fragment.getView().findViewById(R.id.language).performClick();
        AlertDialog dialog = fragment.languageDialog;
        // Selects row 1, the second language, without a real row view.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by saving, which is what starts the new home activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is built from the intent settings started, so it comes up in the newly saved
        // language.
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @Test
    public void aLogOutTheServerRefusesKeepsTheUserSignedIn() {
        // Revoking the token on the server makes the log-out request fail while the app still
        // holds the token.
        String token = preferences.getString("TOKEN", "");
        server.store().revokeToken(token.substring("Bearer ".length()));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        tap(fragment.getView().findViewById(R.id.logo_out));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_logout_yes_btn).performClick();

        // The refusal arrives asynchronously, so the test waits for its toast before checking that
        // nothing else happened.
        waitUntil(() -> "Failed to logout".equals(ShadowToast.getTextOfLatestToast()));
        // Refused log-out: no screen is started, the stored token is unchanged and settings stays
        // open.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(token, preferences.getString("TOKEN", ""));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void theLogOutDialogOpenWhenTheScreenTurnsIsClosedAndTheScreenStays() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsFragment fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Opens the log-out dialog, then recreate rebuilds the activity the way a screen rotation
        // would.
        tap(fragment.getView().findViewById(R.id.logo_out));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag(""));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void theChosenNotificationSoundIsKeptAndShown() {
        // Gives every media source a 500 ms duration so MediaPlayer can prepare and play under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        fragment.getView().findViewById(R.id.notification).performClick();
        NotificationSoundPickerDialogNew picker = fragment.notificationSoundPickerDialog;
        // Before any pick, only row 0 carries the selected mark.
        assertEquals(List.of(0), marked(picker));
        // layOut is needed so the RecyclerView has child rows; tapping row 1's text plays it and
        // moves the mark to that row.
        layOut(picker.recyclerView).getChildAt(1).findViewById(R.id.text).performClick();
        assertTrue(picker.mediaPlayer.isPlaying());
        assertEquals(List.of(1), marked(picker));
        // Drains posted main-looper work before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.ok_Textview).performClick();
        assertEquals("Bell", fragment.selectedTune.getText().toString());
        assertFalse(picker.isShowing());

        // A brand-new settings activity shows that the choice was saved, not just held in the old
        // fragment.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals("Bell", fragment.selectedTune.getText().toString());
        fragment.getView().findViewById(R.id.notification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the picker restores both the adapter's selected position and the visible mark
        // to row 1.
        assertEquals(1, fragment.notificationSoundPickerDialog.adapter.selected_position);
        assertEquals(List.of(1), marked(fragment.notificationSoundPickerDialog));
    }

    /** The rows of the sound list that show the selected mark. */
    private static List<Integer> marked(NotificationSoundPickerDialogNew picker) {
        // Indexes of visible rows whose mark is both VISIBLE and has a drawable; a visible but
        // empty icon does not count.
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < layOut(picker.recyclerView).getChildCount(); i++) {
            ImageView mark = picker.recyclerView.getChildAt(i).findViewById(R.id.sleceted_icon);
            if (mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null) rows.add(i);
        }
        return rows;
    }

    @Test
    public void logOutClearsTheSessionAndTheNextStartReachesTheTutorial() {
        // Server token without the "Bearer " prefix, used later to check that the server revoked
        // it.
        String token = preferences.getString("TOKEN", "").substring("Bearer ".length());
        // The same device token is registered on the server and locally, so log-out has to remove
        // it on the server.
        user.deviceTokens.add("device-1");
        preferences.edit().putString("FIREBASE_ID", "device-1").commit();
        // A current Facebook access token exists, so the test can check that log-out clears it.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        AccessToken.setCurrentAccessToken(new AccessToken("fb-access", FacebookSdk.getApplicationId(), "fb-settings",
                null, null, null, null, null, null, null));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        fragment.getView().findViewById(R.id.logo_out).performClick();
        // Idling lets the confirmation dialog appear before its yes button is found.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.dialog_logout_yes_btn).performClick();

        // Log-out goes to the tutorial, revokes the token on the server and drops the device token
        // there.
        assertEquals(TutorialActivity.class.getName(), nextStartedActivity(settings).getComponent().getClassName());
        assertNull(server.store().userByToken(token));
        assertFalse(user.deviceTokens.contains("device-1"));
        // TOKEN and USER_MODEL are removed, while FIREBASE_ID and LANGUAGE survive log-out.
        assertFalse(preferences.contains("TOKEN"));
        assertFalse(preferences.contains("USER_MODEL"));
        assertEquals("device-1", preferences.getString("FIREBASE_ID", ""));
        assertEquals("en", preferences.getString("LANGUAGE", ""));
        assertTrue(settings.isFinishing());
        assertNull(AccessToken.getCurrentAccessToken());

        // With no session left, a fresh splash also routes to the tutorial.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TutorialActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
    }

    @Test
    public void theLinksReachTheBlockListTheOwnProfileAndTheStorePage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View screen = settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();

        tap(screen.findViewById(R.id.block_list));
        assertEquals(BlockListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(screen.findViewById(R.id.view_profile));
        Intent profile = shadowOf(settings).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The own-profile link passes userId 0 in its intent.
        assertEquals(0, profile.getIntExtra("userId", -1));

        // Rating opens a dialog whose share button starts a market URI for the app's package.
        tap(screen.findViewById(R.id.rate_app));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_button));
        assertEquals("market://details?id=com.torrotix.ditto", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTariffsScreenShowsTheServersPrices() {
        // Prices are static on BackendServer and outlive this test, so the finally block puts back
        // 10, 2.5 and 0.5.
        BackendServer.setPrices(7.5, 3.25, 0.5);
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            fragment.getView().findViewById(R.id.show_rates).performClick();
            Intent rates = shadowOf(settings).getNextStartedActivity();
            RatesActivity activity = Robolectric.buildActivity(RatesActivity.class, rates).setup().get();
            RatesFragment ratesFragment = (RatesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);

            // Prices load asynchronously; the test waits until the base rate has text.
            waitUntil(() -> ratesFragment.baseRateTextview.getText().length() > 0);
            // Each price is shown as its value followed by " EGP": 7.5 gives "7.5 EGP".
            assertEquals("7.5 EGP", ratesFragment.baseRateTextview.getText().toString());
            assertEquals("3.25 EGP", ratesFragment.kmDistanceTextview.getText().toString());
            assertEquals("0.5 EGP", ratesFragment.waitMinTextview.getText().toString());
        } finally {
            BackendServer.setPrices(10, 2.5, 0.5);
        }
    }

    @Test
    public void theTariffsScreenWithoutTheServerAsksToCheckTheConnection() {
        // With the server stopped before the screen opens, its request fails; the base rate stays
        // empty and a check-connection toast appears.
        server.stop();
        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        RatesFragment ratesFragment = (RatesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        waitUntil(() -> activity.getString(R.string.check_internet_Connection).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ratesFragment.baseRateTextview.getText().toString());
    }
}
