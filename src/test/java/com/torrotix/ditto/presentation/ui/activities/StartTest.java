/*
 * Robolectric tests of app start-up and login routing against a local backend. Launch goes from
 * BlankActivity to SplashActivity and on to the tutorial for a new user, or to the update screen
 * when the server's minimum version is too high. A signed-in user reaches home with data the
 * server computed. The tutorial presenter sends unknown Facebook ids to sign-up and known ones
 * home, and retries after an offline failure once connectivity returns. Other tests cover the
 * Facebook result path and the device token being sent only once.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.facebook.FacebookActivity;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.ui.fragments.TutorialFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        // The minimum version is static on BackendServer and outlives a test, so it is reset to
        // "1" here.
        BackendServer.setMinimumVersion("1");
        server.stop();
    }

    @Test
    public void newUserLaunchedFromTheLauncherReachesTheTutorial() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package's launch intent resolves to BlankActivity, the first screen in the chain.
        assertEquals(BlankActivity.class.getName(), launcher.getComponent().getClassName());
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, launcher).setup().get();

        Intent splash = nextStartedActivity(blank);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals(TutorialActivity.class.getName(), nextStartedActivity(splashActivity).getComponent().getClassName());
    }

    @Test
    public void aServerMinimumAboveThisVersionReachesTheUpdateScreen() {
        // "99" is above this app's version, so the blank screen routes to the update screen.
        BackendServer.setMinimumVersion("99");
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class).setup().get();
        assertEquals(ForceUpdateScreen.class.getName(), nextStartedActivity(blank).getComponent().getClassName());
    }

    @Test
    public void signedInUserReachesHomeWithTheRidesAndBadgeTheServerComputed() {
        Store.User driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000001");
        Store.User friend = LocalBackend.user(server, "fb-friend", "Sara Friend", "01000000002");
        // One trust request from the friend gives the driver a notification badge of 1.
        server.store().notify(driver.id, "request_trust").from(friend.id).send();
        LocalBackend.signIn(server, driver);
        // One ride tomorrow in a new car makes the next-rides list hold exactly one entry.
        LocalBackend.offerRideTomorrow(server, driver, server.store().newCar(driver.id).id);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = nextStartedActivity(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        HomeFragment fragment = (HomeFragment) homeActivity.getSupportFragmentManager().findFragmentById(R.id.home_frame);

        // Badge and rides load asynchronously, so the test waits until both match.
        waitUntil(() -> homeActivity.notificationCount == 1 && fragment.rideAndDriverNextRideCompination.size() == 1);
        assertEquals(String.valueOf(driver.id), fragment.rideAndDriverNextRideCompination.get(0).driver_id);
    }

    @Test
    public void loginGoesToSignUpForANewFacebookAccountAndHomeForAKnownOne() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        TutorialFragment fragment = (TutorialFragment) tutorial.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // An unknown Facebook id leads to sign-up.
        fragment.presenter.startLogin("fb-new", "", "access-token");
        assertEquals(SignUpActivity.class.getName(), nextStartedActivity(tutorial).getComponent().getClassName());

        Store.User user = LocalBackend.user(server, "fb-known", "Mona Known", "01000000003");
        // A new tutorial instance, so the next started activity comes from this login alone.
        tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ((TutorialFragment) tutorial.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .presenter.startLogin("fb-known", "", "access-token");
        assertEquals(HomeActivity.class.getName(), nextStartedActivity(tutorial).getComponent().getClassName());
        String token = preferences.getString("TOKEN", "");
        // The token saved by the known-user login resolves to that user on the server.
        assertEquals(user, server.store().userByToken(token.substring("Bearer ".length())));
    }

    @Test
    public void aLoginThatFailedOfflineIsSentAgainOnceTheConnectionIsBack() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        TutorialFragment fragment = (TutorialFragment) tutorial.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ConnectivityManager connectivity = tutorial.getSystemService(ConnectivityManager.class);
        // The online network info is kept so it can be restored later; null makes the device look
        // offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The port is saved so the restarted server answers at the address the app already uses.
        int port = server.port();
        server.stop();
        fragment.presenter.startLogin("fb-new", "", "access-token");
        waitUntil(() -> tutorial.getString(R.string.check_internet_Connection).equals(ShadowToast.getTextOfLatestToast()));

        server = BackendServer.start(port);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Sign-up is reached without calling startLogin again, so restoring connectivity alone
        // resends the failed login.
        assertEquals(SignUpActivity.class.getName(), nextStartedActivity(tutorial).getComponent().getClassName());
    }

    @Test
    public void theFacebookLoginsAnswerToTheTutorialReachesItsPresenter() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        LocalBackend.tap(tutorial.findViewById(R.id.login_button));
        // The login button starts FacebookActivity for a result.
        ShadowActivity.IntentForResult login = shadowOf(tutorial).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        // A cancelled result with no data ends in the "CONNECTION FAILURE" toast.
        shadowOf(tutorial).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals("CONNECTION FAILURE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDeviceTokenIsSentOnce() {
        Store.User user = LocalBackend.user(server, "fb-device", "Ali Device", "01000000004");
        LocalBackend.signIn(server, user);
        // IS_SENT_FIREBASE_ID false makes home send FIREBASE_ID to the server.
        preferences.edit().putString("FIREBASE_ID", "device-token-1").putBoolean("IS_SENT_FIREBASE_ID", false).commit();

        Robolectric.buildActivity(HomeActivity.class).setup();
        // Done when the server has the token and the flag has flipped to true.
        waitUntil(() -> user.deviceTokens.contains("device-token-1") && preferences.getBoolean("IS_SENT_FIREBASE_ID", false));

        // The server list is cleared so any resend would show up.
        user.deviceTokens.clear();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) again.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        // Waits until the second home has finished loading, when a send would already have
        // happened, and then expects nothing was resent.
        waitUntil(() -> fragment.rideAndDriverNextRideCompination != null && again.notificationCount == 0);
        assertTrue(user.deviceTokens.isEmpty());
    }
}
