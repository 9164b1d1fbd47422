/*
 * Checks the home screen's menu, dialogs and booked-ride row actions under Robolectric against a
 * local backend with one signed-in user. The first test shows that the referral question appears
 * only when home is opened from verification, that it rejects an empty friend number, and that it
 * stores an entered number on the server user. The second walks the help, about, tell-a-friend and
 * rate entries and the booked-ride actions. Robolectric records started activities without
 * launching them, so the test checks the intent each action starts. bookAcceptedRide prepares that
 * ride on the server beforehand.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.MyBookedRidesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        user = LocalBackend.user(server, "fb-home", "Nour Home", "01000000021");
        LocalBackend.signIn(server, user);
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void homeAfterVerificationAsksHowTheUserHeardAndStoresTheReferral() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs posted main-thread work, so a dialog that was going to open has opened; none must
        // have.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        Intent fromVerification = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromVerification", true);
        // The same activity opened with fromVerification set has to ask the question.
        Robolectric.buildActivity(HomeActivity.class, fromVerification).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        assertNotNull(question);

        question.findViewById(R.id.radio_option_two_referred_by_friend).performClick();
        EditText friendMobile = question.findViewById(R.id.friend_mobile_number_input_text);
        question.findViewById(R.id.okay_button).performClick();
        // With "referred by a friend" chosen and no number entered, okay sets an error on the
        // field and leaves the dialog open.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.missing_field_exception), friendMobile.getError());
        assertTrue(question.isShowing());

        friendMobile.setText("01000000099");
        question.findViewById(R.id.okay_button).performClick();
        // The referral reaches the server asynchronously, so the test waits for it before
        // comparing.
        waitUntil(() -> user.referrer != null);
        assertEquals("01000000099", user.referrer);
    }

    @Test
    public void menuLinksAndBookedRideActionsReachTheirIntents() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        shadowOf(home).clickMenuItem(R.id.menu_help);
        Intent help = shadowOf(home).getNextStartedActivity();
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // The help screen shows help_url as text, uses the menu label as its title and loads that
        // same URL in its web view.
        assertEquals(home.getString(R.string.help_url), helpActivity.webUrlTextView.getText().toString());
        assertEquals(home.getString(R.string.menu_help), helpActivity.webTitleTextView.getText().toString());
        assertEquals(home.getString(R.string.help_url), shadowOf(helpActivity.webView).getLastLoadedUrl());
        // The page there, as the stand-in started at base_url serves it.
        String page = new String(new URL(home.getString(R.string.help_url).replace(home.getString(R.string.base_url),
                server.baseUrl())).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<title>Carpool help</title>"));

        shadowOf(home).clickMenuItem(R.id.menu_about);
        Intent about = shadowOf(home).getNextStartedActivity();
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The about screen's frame holds a single TextView as its first child, showing about_text.
        TextView aboutText = (TextView) aboutActivity.frame_layout.getChildAt(0);
        assertEquals(home.getString(R.string.about_text), aboutText.getText().toString());

        shadowOf(home).clickMenuItem(R.id.menu_tell_a_friend);
        shadowOf(Looper.getMainLooper()).idle();
        // A device grants the manifest's INTERNET at install, which Facebook's dialog checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        home.findViewById(R.id.invite_facebook_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent facebook = shadowOf(home).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The Facebook share carries the store link inside the METHOD_ARGS bundle's params.
        assertEquals("https://play.google.com/store/apps/details?id=com.torrotix.ditto", facebook
                .getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link"));
        home.findViewById(R.id.share_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.tell_a_friend_text), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(home).clickMenuItem(R.id.menu_rate_us);
        shadowOf(Looper.getMainLooper()).idle();
        // The rate entry opens a dialog, and its rate button opens the store page by a market URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.torrotix.ditto", shadowOf(home).getNextStartedActivity().getDataString());

        // A booked ride: share its pick-up, navigate to it, call its driver.
        Store.User driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000022");
        bookAcceptedRide(driver);
        MyRidesActivity rides = Robolectric.buildActivity(MyRidesActivity.class).setup().get();
        // The rides pager's first page is the booked-rides fragment.
        MyBookedRidesFragment booked = (MyBookedRidesFragment) rides.adapter.getItem(0);
        // The booked list loads asynchronously, so the test waits for an adapter and exactly one
        // row, the ride booked above.
        waitUntil(() -> booked.adapter != null && booked.bookedRecyclerView.getChildCount() == 1);
        View row = booked.bookedRecyclerView.getChildAt(0);
        // Expands the row before its inner buttons are used.
        row.findViewById(R.id.booked_collapsed_layout).performClick();

        // Tapping the pick-up opens a dialog with share and navigate buttons; the shared text
        // carries a maps link with the pick-up coordinates.
        row.findViewById(R.id.from_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_button).performClick();
        chooser = shadowOf(rides).getNextStartedActivity();
        share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://maps.google.com/maps?q=30.0444,31.2357"));

        // The dialog is opened again for navigate, which starts a view intent with the pick-up as
        // destination address.
        row.findViewById(R.id.from_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.navigate_button).performClick();
        Intent navigate = shadowOf(rides).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("http://maps.google.com/maps?daddr=30.0444,31.2357", navigate.getDataString());

        // The first call asks for the phone permission and dials once it is granted.
        row.findViewById(R.id.call_button).performClick();
        // Without the permission, tapping call only asks for CALL_PHONE; Robolectric records the
        // request as a started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(rides).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(rides).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Grants the permission and then delivers the result by hand, which makes the activity
        // dial.
        shadowOf(rides).grantPermissions(Manifest.permission.CALL_PHONE);
        rides.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(rides).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Dials the driver's mobile as registered.
        assertEquals("tel:01000000022", call.getDataString());
    }

    /** The driver offers a ride for tomorrow, the signed-in user asks to join and the driver accepts. */
    private void bookAcceptedRide(Store.User driver) {
        // Registers a car for the driver, with its features as an empty JSON array.
        Store.Car car = server.store().newCar(driver.id);
        car.brand = "Kia";
        car.model = "Rio";
        car.year = "2018";
        car.color = "#ffffff";
        car.plateNumber = "ABC 123";
        car.carFeatures = "[]";
        int rideId = LocalBackend.offerRideTomorrow(server, driver, car.id);
        LocalBackend.askToJoin(server, user, rideId);
        // The join request id comes from the first push the driver received, sent when the user
        // asked to join.
        LocalBackend.accept(server, driver, Integer.parseInt(server.takePushes(driver.id).get(0).get("join_request_id")));
    }
}
