/*
 * Robolectric tests that run the app against a local BackendServer, with the app signed in as the
 * driver, to check how pushes and the notifications centre behave. Each test makes server-side
 * events such as join requests, trust requests or raw notifications, then reads the pushes
 * recorded for the driver or opens the centre. openPush and openNotificationsCentre walk the same
 * activity chain a user would, building each next activity from the intent the previous one
 * started. The count, ridesPage, remove and requestTrust helpers run the app's own interactors and
 * block in waitUntil until a callback fills a one-slot holder, so each result is ready before the
 * next step reads it.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.GetNotificationCountCallBack;
import com.torrotix.ditto.domain.callbacks.GetNotificationsCallback;
import com.torrotix.ditto.domain.callbacks.RequestTrustUserCallback;
import com.torrotix.ditto.domain.callbacks.StartRiderTripCallback;
import com.torrotix.ditto.domain.interactors.GetNotificationCountInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationsRidesInteractor;
import com.torrotix.ditto.domain.interactors.RemoveNotificationInteractor;
import com.torrotix.ditto.domain.interactors.RequestTrustUserInteractor;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.domain.models.NotificationModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.services.MyFirebaseMessagingService;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.ui.fragments.NotificationsRidesFragment;
import com.torrotix.ditto.presentation.ui.fragments.NotificationsTrustFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/**
 * Pushes and the notifications centre: a push handed to the app as the push service would, the
 * notification it posts opening the app, and the list of the server's notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private BackendServer server;
    private Store.User driver;
    private Store.User rider;

    @Before
    public void setUp() {
        // Every test gets a fresh server, so pushes, notifications and friends never carry over
        // between tests.
        server = LocalBackend.start();
        driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000001");
        rider = LocalBackend.user(server, "fb-rider", "Sara Rider", "01000000002");
        // Screens built later act for the driver; the rider and other users reach the server only
        // through store helpers or an explicit LocalBackend.auth model.
        LocalBackend.signIn(server, driver);
        // Contacts were allowed before, so home asks nothing on opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void tearDown() {
        // settle runs before stop, so app work still in flight can finish while the server is
        // still up.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void aRidersJoinRequestReachesTheDriverAsAPushThatOpensTheJoinRequestDialog() {
        // offerRideTomorrow needs a car id, so a car is created in the store for the driver first.
        int rideId = LocalBackend.offerRideTomorrow(server, driver, server.store().newCar(driver.id).id);
        LocalBackend.askToJoin(server, rider, rideId);

        // takePushes returns the pushes recorded for one user, so a size of 1 shows that the join
        // request produced exactly one push.
        List<Map<String, String>> pushes = server.takePushes(driver.id);
        assertEquals(1, pushes.size());
        HomeFragment home = openPush(pushes.get(0));

        // The dialog is opened by an asynchronous fetch after home starts, so the test polls
        // instead of checking at once.
        waitUntil(() -> home.notificationDialog != null && home.notificationDialog.isShowing());
        assertEquals("Sara Rider", ((TextView) home.notificationDialog.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void theJoinRequestIsListedInTheRidesTabAndOpensTheSameDialog() {
        int rideId = LocalBackend.offerRideTomorrow(server, driver, server.store().newCar(driver.id).id);
        LocalBackend.askToJoin(server, rider, rideId);

        NotificationActivity centre = openNotificationsCentre();
        // Page 0 of the centre's adapter is the rides tab, which is the one shown when the centre
        // opens, so no tab is selected here (compare tab 2 below).
        NotificationsRidesFragment rides = (NotificationsRidesFragment) centre.adapter.getItem(0);
        waitUntil(() -> rides.notifications != null && rides.notifications.size() == 1);
        // findViewHolderForAdapterPosition gives null until the row is laid out, which is why the
        // list size is waited on first.
        View row = rides.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sara Rider", ((TextView) row.findViewById(R.id.notification_user_name)).getText().toString());
        row.findViewById(R.id.notification_layout).performClick();

        waitUntil(() -> rides.notificationDialog != null && rides.notificationDialog.isShowing());
        assertEquals("Sara Rider", ((TextView) rides.notificationDialog.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void removingANotificationTakesItOffTheListAndTheBadgeCount() {
        Store.User friend = LocalBackend.user(server, "fb-friend", "Mona Friend", "01000000003");
        // The two trust requests are sent in order, rider first and then friend, which is what the
        // badge count of 2 and the row order below rely on.
        requestTrust(rider, driver);
        requestTrust(friend, driver);

        NotificationActivity centre = openNotificationsCentre();
        assertEquals("2", trustBadge(centre));
        centre.tabLayout.getTabAt(2).select();
        NotificationsTrustFragment trust = (NotificationsTrustFragment) centre.adapter.getItem(2);
        waitUntil(() -> trust.notifications != null && trust.notifications.size() == 2);
        // Newest comes first, so the friend's later request is row 0 and the rider's request is
        // row 1.
        View row = trust.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sara Rider", ((TextView) row.findViewById(R.id.notification_user_name)).getText().toString());
        row.findViewById(R.id.notification_layout).performClick();
        // The presenter's lookup of the requester fills the dialog.
        Dialog dialog = shownDialog(R.id.dialog_trust_no_btn);
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_trust_msg)).getText().toString().startsWith("Sara Rider"));
        // Refusing removes the notification, which is checked three ways: in the fragment's list,
        // in the adapter and in the server store.
        dialog.findViewById(R.id.dialog_trust_no_btn).performClick();

        waitUntil(() -> trust.notifications.size() == 1);
        assertEquals("Mona Friend", trust.notifications.get(0).getUser().fullname);
        assertEquals(1, trust.recyclerView.getAdapter().getItemCount());
        assertEquals(1, server.store().notificationsOf(driver.id).size());

        // A new request's push opens home again while the centre is open: the count home fetches
        // reaches the centre's badges.
        requestTrust(LocalBackend.user(server, "fb-third", "Hana Third", "01000000004"), driver);
        // Pushes were never taken in this test, so all three trust-request pushes are still
        // queued, and index 2 is the third user's push.
        openPush(server.takePushes(driver.id).get(2));
        // The badge is polled because home's count fetch answers asynchronously and reaches the
        // already open centre's tabs later.
        waitUntil(() -> trustBadge(centre).equals("1"));
    }

    @Test
    public void aTrustRequestPushOpensTheTrustDialogAndGivingTrustIsStored() {
        requestTrust(rider, driver);

        List<Map<String, String>> pushes = server.takePushes(driver.id);
        assertEquals(1, pushes.size());
        openPush(pushes.get(0));

        Dialog dialog = shownDialog(R.id.dialog_trust_yes_btn);
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_trust_msg)).getText().toString().startsWith("Sara Rider "));
        dialog.findViewById(R.id.dialog_trust_yes_btn).performClick();
        // The friend record is null until it exists, so both checks are needed before reading
        // trusted.
        waitUntil(() -> server.store().friend(driver.id, rider.id) != null && server.store().friend(driver.id, rider.id).trusted);
    }

    @Test
    public void aNewDeviceTokenFromThePushServiceIsSentToTheServerFromHome() {
        // The service only receives the token here; the token reaches the server when home starts,
        // which is what the wait on deviceTokens checks.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-token-2");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> driver.deviceTokens.contains("device-token-2"));
    }

    @Test
    public void notificationsAreCountedPerTabPagedNewestFirstAndRemoved() {
        // Six join requests with keys 1 to 6, one chat and one trust give counts of 8 in all, 6
        // for rides, 1 for chat and 1 for trust.
        for (int i = 1; i <= 6; i++) server.store().notify(driver.id, "join_request").from(rider.id).key(i).send();
        server.store().notify(driver.id, "chat_delivered").from(rider.id).send();
        server.store().notify(driver.id, "request_trust").from(rider.id).send();
        AuthorizationRequestModel auth = LocalBackend.auth(server, driver);

        GetCountResponse count = count(auth);
        assertEquals(Arrays.asList(8, 6, 1, 1), Arrays.asList(count.all, count.rides, count.chat, count.trust));

        // Page 1 holds the five newest keys, 6 down to 2, and the paging total saved in Paper is
        // 2, because 6 items at 5 per page need 2 pages.
        List<NotificationModel> first = ridesPage(auth, 1);
        assertEquals(Arrays.asList(6, 5, 4, 3, 2), keys(first));
        assertEquals(2, (int) Paper.book().read("TOTAL_PAGING_RIDES", 0));
        assertEquals(Arrays.asList(1), keys(ridesPage(auth, 2)));
        // Fetching both rides pages takes them out of the counts: rides goes from 6 to 0 and all
        // goes from 8 to 2, while chat and trust stay at 1.
        count = count(auth);
        assertEquals(Arrays.asList(2, 0, 1, 1), Arrays.asList(count.all, count.rides, count.chat, count.trust));

        // The store lists notifications in the order they were sent, so index 6 is the chat
        // notification, which follows the six join requests.
        int chatId = server.store().notificationsOf(driver.id).get(6).id;
        assertEquals("removed", remove(auth, chatId));
        count = count(auth);
        assertEquals(Arrays.asList(1, 0, 0, 1), Arrays.asList(count.all, count.rides, count.chat, count.trust));
        // Removing the same id a second time reaches onError, and the helper returns the server's
        // message.
        assertEquals("Notification not found.", remove(auth, chatId));
    }

    /**
     * A one-element array lets the anonymous callback store the response, since a local captured
     * by it must be effectively final; the error callback rethrows as an AssertionError.
     */
    private static GetCountResponse count(AuthorizationRequestModel auth) {
        GetCountResponse[] answer = new GetCountResponse[1];
        new GetNotificationCountInteractor(AppClass.getApplicationComponent().loginCall()).execute(
                new GetNotificationCountInteractor.Params(auth, new GetNotificationCountCallBack() {
                    @Override
                    public void getNotiCountSuccess(GetCountResponse response) {
                        answer[0] = response;
                    }

                    @Override
                    public void getNotiCountError(Throwable t) {
                        throw new AssertionError(t);
                    }
                }));
        waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    /**
     * Fetches one page of the "rides" notification type through the app's interactor and returns
     * that page's list exactly as the callback received it.
     */
    private static List<NotificationModel> ridesPage(AuthorizationRequestModel auth, int page) {
        List<List<NotificationModel>> answer = new ArrayList<>();
        new GetNotificationsRidesInteractor(AppClass.getApplicationComponent().loginCall()).execute(
                new GetNotificationsRidesInteractor.Params(auth, "rides", page, new GetNotificationsCallback() {
                    @Override
                    public void onSuccess(ArrayList<NotificationModel> notifications) {
                        answer.add(notifications);
                    }

                    @Override
                    public void onError(Throwable t) {
                        throw new AssertionError(t);
                    }
                }));
        waitUntil(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /**
     * Maps each notification to its key so that page order can be compared as a plain list of
     * integers.
     */
    private static List<Integer> keys(List<NotificationModel> notifications) {
        List<Integer> keys = new ArrayList<>();
        for (NotificationModel notification : notifications) keys.add(notification.getKey());
        return keys;
    }

    /** "removed", or the server's refusal. */
    private static String remove(AuthorizationRequestModel auth, int id) {
        String[] answer = new String[1];
        new RemoveNotificationInteractor(AppClass.getApplicationComponent().loginCall()).execute(
                new RemoveNotificationInteractor.Params(auth, id, new StartRiderTripCallback() {
                    @Override
                    public void onSuccess(int removedId) {
                        // A success that reports a different id than the one asked for returns
                        // "removed" plus that id, so the mismatch shows up in the assertion.
                        answer[0] = removedId == id ? "removed" : "removed " + removedId;
                    }

                    @Override
                    public void onError(Throwable err) {
                        answer[0] = err.getMessage();
                    }
                }));
        waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** The latest dialog shown, once it holds the given view. */
    private static Dialog shownDialog(int viewId) {
        // All three checks run on every poll, because a different dialog may become the latest one
        // while the test is waiting.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The count on the trust tab's badge ("" when hidden). */
    private static String trustBadge(NotificationActivity centre) {
        // Each tab uses a custom view that holds a count TextView; a badge that is not visible
        // counts as empty, not as its stale text.
        TextView count = centre.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Home, then its notifications menu item, as the user opens the centre. */
    private NotificationActivity openNotificationsCentre() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's own count fetch answers first, as it has by the time a user taps: the presenter's
        // count interactor keeps one callback, so both answers would otherwise open the centre.
        waitUntil(() -> Paper.book().exist("NOTIFICATION_COUNT"));
        // The tap is simulated through the activity's shadow, and the centre's intent is then read
        // back from the activity that home started.
        shadowOf(home).clickMenuItem(R.id.menu_notifications);
        Intent next = nextStartedActivity(home);
        return Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
    }

    /** The user asks for the other's trust through the app's own interactor, on the user's device. */
    private void requestTrust(Store.User user, Store.User other) {
        // The two users are made friends in the store first, since the trust request is made
        // between existing friends.
        server.store().addFriend(user.id, other.id);
        boolean[] sent = new boolean[1];
        new RequestTrustUserInteractor(AppClass.getApplicationComponent().loginCall()).execute(
                new RequestTrustUserInteractor.Params(LocalBackend.auth(server, user), other.id, 0, new RequestTrustUserCallback() {
                    @Override
                    public void onSuccess(int userId) {
                        sent[0] = true;
                    }

                    @Override
                    public void onError(Throwable err) {
                        throw new AssertionError(err);
                    }

                    @Override
                    public void canceled(int userId) {
                        throw new AssertionError("canceled");
                    }

                    @Override
                    public void alreadyRequested(int userId) {
                        throw new AssertionError("already requested");
                    }
                }));
        // The canceled and alreadyRequested callbacks both throw, so only a plain success sets the
        // flag this wait depends on.
        waitUntil(() -> sent[0]);
    }

    /**
     * Hands a recorded push to the app as the push service does, taps the notification it posts
     * and follows the app from there to home; home's fragment.
     */
    private HomeFragment openPush(Map<String, String> push) {
        LocalBackend.deliver(push);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The last posted notification is taken, on the basis that the one just delivered was
        // posted after any earlier ones in this test.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The notification's PendingIntent is read back through its shadow to get the intent a tap
        // would fire, and that intent starts the splash screen.
        Intent tap = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent next = nextStartedActivity(splash);
        // The splash screen must forward to home; any other next activity fails the test here
        // before home is built.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
    }
}
