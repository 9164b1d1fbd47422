/*
 * Plays whole trip flows in Robolectric against a local backend, acting as driver and rider in
 * turn on the one app. Each test seeds users, a car and a ride through the store and the app's own
 * calls. It then signs in as one user, feeds that user's queued pushes to NotificationReceiver and
 * opens HomeActivity, whose HomeFragment holds the helper dialogs the test clicks. Trip tests open
 * TripStartedActivity through startTrip, which also sets tripScreen; the tracking tests run the
 * location service by hand through fixAt and read what it wrote back from Firebase. Results are
 * checked on the server store (notifications, ratings, reports) or on the views the app shows.
 */
package com.torrotix.ditto.presentation;

import static com.torrotix.ditto.LocalBackend.accept;
import static com.torrotix.ditto.LocalBackend.askToJoin;
import static com.torrotix.ditto.LocalBackend.auth;
import static com.torrotix.ditto.LocalBackend.call;
import static com.torrotix.ditto.LocalBackend.dataCall;
import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.shown;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.LocalLocationModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.TripStartedPresenter;
import com.torrotix.ditto.presentation.services.LocationServiceNew;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.RiderTripStartedActivity;
import com.torrotix.ditto.presentation.ui.activities.TripStartedActivity;
import com.torrotix.ditto.presentation.ui.activities.TripSummaryActivity;
import com.torrotix.ditto.presentation.ui.adapters.TripStartedAdapter;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.ui.fragments.RiderTripStartedFragment;
import com.torrotix.ditto.presentation.ui.fragments.TripStartedFragment;
import com.torrotix.ditto.presentation.ui.fragments.TripSummaryFragment;
import com.torrotix.ditto.presentation.utils.NotificationReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.RideState;
import backend.Store;

/**
 * What happens between a join request and the end of a trip, both sides on the one device: the
 * signed-in user is switched between the steps, pushes reach the app through its receiver and the
 * home screen, and the user acts through the dialogs and screens the app opens. Google Maps never
 * calls back here, so what waits for the map does not run: the route lines, the car marker, the
 * rider's screen following the driver, and the driver's screen taking a pick-up confirmation
 * (it moves the car marker first).
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    private BackendServer server;
    /**
     * Created in setUp for every test; offerRide puts each car and ride under this user's id, so
     * every ride here is theirs.
     */
    private Store.User driver;
    /** The driver's trip screen, once startTrip has opened it. */
    private ActivityController<TripStartedActivity> tripScreen;

    @Before
    public void setUp() {
        // Firebase is reset before the server starts and again after it stops, so each test begins
        // with none of another test's database state.
        FirebaseDatabase.reset();
        server = LocalBackend.start();
        driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000001");
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
        FirebaseDatabase.reset();
    }

    @Test
    public void aJoinRequestAcceptedByTheDriverReachesTheRiderAsAcceptedAndTakesASeat() {
        // A ride a day ahead with two seats and no reminder, so the driver's home shows only the
        // join request.
        int rideId = offerRide(LocalDateTime.now().plusDays(1), 2, 0);
        Store.User rider = LocalBackend.user(server, "fb-rider", "Sara Rider", "01000000002");
        askToJoin(server, rider, rideId);

        // The askToJoin push for the driver turns into the single-request dialog, which holds
        // exactly one request.
        HomeFragment driverHome = homeAfterPushes(driver);
        waitUntil(() -> driverHome.joinRequestsHelper != null && driverHome.joinRequestsHelper.dialog.isShowing());
        assertEquals(1, driverHome.joinRequestsHelper.getSize());
        driverHome.joinRequestsHelper.acceptBtn.performClick();
        // Accepting removes the request from the helper, so the size drops back to zero.
        waitUntil(() -> driverHome.joinRequestsHelper.getSize() == 0);

        // Switching to the rider: their home takes the acceptance push, whose message names the
        // driver ("Omar Driver") and shows one seat.
        HomeFragment riderHome = homeAfterPushes(rider);
        waitUntil(() -> riderHome.acceptedRequestNotificationHelper != null);
        assertTrue(riderHome.acceptedRequestNotificationHelper.notificationMsg.getText().toString().contains("Omar"));
        assertEquals("1", riderHome.acceptedRequestNotificationHelper.dialogNumOfSeats.getText().toString());
    }

    @Test
    public void endingTheTripDropsTheFirstRiderOffWithAReceiptWhoseDistanceAndFareFollowTheTrackedLocations() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        Store.User mona = LocalBackend.user(server, "fb-mona", "Mona Rider", "01000000003");
        rideWithRiders(sara, mona);
        TripStartedFragment trip = startTrip();
        // Waits until the trip screen has filled its distance, ending in " km", and its time field
        // before the tracking starts.
        waitUntil(() -> trip.distance.getText().toString().endsWith(" km") && trip.time.getText().length() > 0);
        // The map, once ready, starts the tracking; it never is here, so the step it leads to runs.
        ((TripStartedPresenter) trip.presenter).AdjustLocation();

        // Three fixes: about one kilometre north in the first minute, then the same spot for two
        // more minutes, so 180000 − 60000 ms = 120 s of standing still.
        long t0 = System.currentTimeMillis();
        fixAt(30.0444, 31.2357, t0);
        fixAt(30.0534, 31.2357, t0 + 60_000);
        fixAt(30.0534, 31.2357, t0 + 180_000);
        // The node holds the last latitude and total_wait of 120, the seconds spent without moving
        // between the second and third fix.
        LocalLocationModel node = driverNode();
        assertEquals(30.0534, node.lattitude, 1e-9);
        assertEquals(120, node.total_wait, 1e-9);

        // Clicking share_button in the dialog that end_trip_btn opens is what leads to the first
        // rider's drop-off receipt.
        trip.end_trip_btn.performClick();
        shown(Dialog.class).findViewById(R.id.share_button).performClick();
        // Waits until the latest dialog is the receipt, the one with a drop-off distance view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rider_drop_off_dist) != null);

        // Location.distanceBetween gives about 998 m for 0.009° of latitude here;
        // Math.round(998/100)/10.0 shows it as 1.0.
        float[] metres = new float[1];
        Location.distanceBetween(30.0444, 31.2357, 30.0534, 31.2357, metres);
        // Fare = base fare + km price × km travelled + wait-minute price × 2, since the 120 s of
        // waiting count as 2 minutes; the receipt rounds it to two decimals.
        double fare = BackendServer.getBaseFare() + BackendServer.getKmPrice() * metres[0] / 1000
                + BackendServer.getWaitMinutePrice() * 2;
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertTrue(text(receipt, R.id.rider_drop_off_pop_up_msg).contains("Sara"));
        assertEquals(String.valueOf(Math.round(metres[0] / 100) / 10.0), text(receipt, R.id.rider_drop_off_dist));
        // The 120 s of standing still, shown in minutes.
        assertEquals("2.0", text(receipt, R.id.rider_drop_off_wait));
        assertEquals(String.valueOf(Math.round(fare * 100) / 100.0), text(receipt, R.id.rider_drop_off_cost));
    }

    /**
     * Sara's receipt is rated and closed; that opens the summary, and Mona's receipt then comes up
     * there as the last drop-off.
     */
    @Test
    public void endingTheTripDropsEachRiderOffInTurnAndOpensTheSummaryWithEachRiderAndTheLastOneToRate() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        Store.User mona = LocalBackend.user(server, "fb-mona", "Mona Rider", "01000000003");
        rideWithRiders(sara, mona);
        TripStartedFragment trip = startTrip();

        trip.end_trip_btn.performClick();
        shown(Dialog.class).findViewById(R.id.share_button).performClick();
        // Nothing was tracked yet, so ending asks the tracking for a last fix first.
        fixAt(30.0534, 31.2357, System.currentTimeMillis());
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rider_drop_off_done_btn) != null);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertTrue(text(receipt, R.id.rider_drop_off_pop_up_msg).contains("Sara"));
        ((RatingBar) receipt.findViewById(R.id.rider_drop_off_user_rating_large)).setRating(5);
        receipt.findViewById(R.id.rider_drop_off_done_btn).performClick();

        // Closing the first receipt starts TripSummaryActivity from the driver's trip screen kept
        // in tripScreen.
        Intent next = nextStartedActivity(tripScreen.get());
        assertEquals(TripSummaryActivity.class.getName(), next.getComponent().getClassName());
        TripSummaryActivity summary = Robolectric.buildActivity(TripSummaryActivity.class, next).setup().get();
        RecyclerView riders = ((TripSummaryFragment) summary.getSupportFragmentManager()
                .findFragmentById(R.id.trip_summary_frame)).ridersRecyclerView;
        List<String> names = new ArrayList<>();
        // Each position is scrolled to and the looper idled, so the RecyclerView binds that row
        // before its view holder is read; an unbound row would have no holder.
        for (int i = 0; i < riders.getAdapter().getItemCount(); i++) {
            riders.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(text(riders.findViewHolderForAdapterPosition(i).itemView, R.id.user_name));
        }
        // The riders come in the order they were asked to join.
        assertEquals(Arrays.asList("Sara Rider", "Mona Rider"), names);

        // The last rider's drop-off ended the trip: the summary shows that receipt for rating.
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(text(last, R.id.rider_drop_off_pop_up_msg).contains("Mona"));
        ((RatingBar) last.findViewById(R.id.rider_drop_off_user_rating_large)).setRating(4);
        last.findViewById(R.id.rider_drop_off_done_btn).performClick();
        // Only Mona's rating is checked; it reaches the store asynchronously, hence the wait.
        waitUntil(() -> mona.ratingCount == 1);
        assertEquals(4.0, mona.rating(), 0);
    }

    @Test
    public void aReceiptLeftUnratedComesBackOnHomeAndItsRatingsLandOnTheDriverAndTheCar() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        // One rider, so one car: the car later read with get(0) is the one this ride used.
        int rideId = rideWithRiders(sara);
        AuthorizationRequestModel auth = auth(server, driver);
        // The trip is started and ended through the app's own calls, with no trip screen; the 4200
        // passed for Sara shows as "4.2" on her receipt.
        call(callback -> dataCall().startTrip(auth, rideId, callback));
        call(callback -> dataCall().driverEndRide(auth, rideId, sara.id, 4200, 60, 900, callback));

        HomeFragment home = homeAfterPushes(sara);
        waitUntil(() -> home.riderTripEndedHelper != null);
        assertEquals("4.2", home.riderTripEndedHelper.distTextView.getText().toString());
        Dialog unrated = home.riderTripEndedHelper.dialog;
        // The first receipt is closed unrated by finishing the activity; a new home screen must
        // bring up a new dialog for the same ride.
        home.getActivity().finish();

        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertNotSame(unrated, receipt);
        assertEquals("4.2", text(receipt, R.id.trip_ended_rider_dist));
        ((RatingBar) receipt.findViewById(R.id.user_rating_large)).setRating(5);
        ((RatingBar) receipt.findViewById(R.id.rider_car_rating_large)).setRating(4);
        receipt.findViewById(R.id.trip_ended_rider_done_btn).performClick();
        // The ratings go to two places: the 5 to the driver and the 4 to the car of this ride.
        Store.Car car = server.store().carsOf(driver.id).get(0);
        waitUntil(() -> driver.ratingCount == 1 && car.ratingCount == 1);
        assertEquals(5.0, driver.rating(), 0);
        assertEquals(4.0, car.rating(), 0);
    }

    @Test
    public void theRiderGetsReadyForTheStartedTripSeesItAndConfirmsThePickUpTheDriverAsked() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        rideWithRiders(sara);
        TripStartedFragment trip = startTrip();

        // homeAfterPushes signs Sara in, so the started-trip prompt and the ready button act as
        // her.
        HomeFragment riderHome = homeAfterPushes(sara);
        waitUntil(() -> riderHome.startedTripNotificationHelper != null);
        riderHome.startedTripNotificationHelper.dialogReadyBtn.performClick();
        // The ready button opens the rider's own trip screen, which shows the driver's name and an
        // address.
        Intent next = nextStartedActivity(riderHome.getActivity());
        assertEquals(RiderTripStartedActivity.class.getName(), next.getComponent().getClassName());
        RiderTripStartedActivity riderTrip = Robolectric.buildActivity(RiderTripStartedActivity.class, next).setup().get();
        RiderTripStartedFragment following = (RiderTripStartedFragment) riderTrip.getSupportFragmentManager()
                .findFragmentById(R.id.rider_trip_started_frame);
        assertEquals("Omar Driver", following.userName.getText().toString());
        assertEquals("Giza Square, Giza", following.largeAddress.getText().toString());

        // The driver is signed back in before acting on the driver's trip screen, which is still
        // open from startTrip.
        LocalBackend.signIn(server, driver);
        // Starting Sara's row sends her a "user_trip_started" notification, which the next home
        // screen turns into the confirm dialog.
        riderRow(trip, sara).startButton.performClick();
        waitUntil(() -> server.store().notificationsOf(sara.id).stream().anyMatch(n -> "user_trip_started".equals(n.type)));
        HomeFragment confirming = homeAfterPushes(sara);
        waitUntil(() -> confirming.requestConfirmTripHelper != null);
        confirming.requestConfirmTripHelper.dialogConfirmBtn.performClick();
        waitUntil(() -> server.store().notificationsOf(driver.id).stream().anyMatch(n -> "user_trip_confirmed".equals(n.type)));
        // The "user_trip_ready" notification comes from the ready button pressed earlier, not from
        // the confirmation.
        assertTrue(server.store().notificationsOf(driver.id).stream().anyMatch(n -> "user_trip_ready".equals(n.type)));
    }

    @Test
    public void whatHappenedOnASuspendedTripIsReportedFromThePrompt() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        int rideId = rideWithRiders(sara);
        // The suspension is queued straight from the store, as from the driver and keyed by the
        // ride, with the ride id as a push extra.
        server.store().notify(sara.id, "trip_suspended").from(driver.id).key(rideId).push("ride_id", rideId).send();

        homeAfterPushes(sara);
        // The home screen answers this push with a report prompt, the latest dialog shown.
        Dialog prompt = ShadowDialog.getLatestDialog();
        RadioButton reason = prompt.findViewById(R.id.report_confirmation_radio_option_two);
        reason.setChecked(true);
        prompt.findViewById(R.id.report_confirmation_send_button).performClick();

        // The report is sent asynchronously; the one stored carries the ride, the rider and the
        // chosen option's text.
        waitUntil(() -> !RideState.of(server.store()).reports().isEmpty());
        RideState.Report report = RideState.of(server.store()).reports().get(0);
        assertEquals(rideId, report.rideId);
        assertEquals(sara.id, report.userId);
        assertEquals(reason.getText().toString(), report.text);
    }

    @Test
    public void aRiderWhoCancelsFromTheTripStartedPromptLeavesTheDriversTripScreenWhenItIsBack() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        rideWithRiders(sara);
        TripStartedFragment trip = startTrip();

        HomeFragment riderHome = homeAfterPushes(sara);
        waitUntil(() -> riderHome.startedTripNotificationHelper != null);
        riderHome.startedTripNotificationHelper.dialogCancelBtn.performClick();
        // Idling lets the cancel button's reasons dialog appear before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.cancel_confirmation_radio_option_one)).setChecked(true);
        reasons.findViewById(R.id.cancel_confirmation_send_button).performClick();
        waitUntil(() -> server.store().notificationsOf(driver.id).stream().anyMatch(n -> "rider_cancel_driver".equals(n.type)));

        // The driver gets Sara's cancel push while the trip screen is in the background; pausing
        // and resuming it is what makes the screen drop her.
        receivePushes(driver);
        tripScreen.pause().resume();
        // With its only rider gone, the list is empty, the riders view is hidden and a toast
        // starting with her name is shown.
        assertTrue(trip.model.getRiders().isEmpty());
        assertEquals(View.INVISIBLE, trip.ridersView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sara Rider"));
    }

    @Test
    public void moreThanFiveRequestsComeInOneListWhoseRejectAllTurnsEachDownAndTheRiderHearsIt() {
        // Eight seats, so all six requests fit on the ride; each rider has a distinct phone number
        // built from the index.
        int rideId = offerRide(LocalDateTime.now().plusDays(1), 8, 0);
        List<Store.User> riders = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Store.User rider = LocalBackend.user(server, "fb-rider" + i, "Rider " + i, "0100000001" + i);
            askToJoin(server, rider, rideId);
            riders.add(rider);
        }

        // Six requests, more than five, arrive as one list in manyJoinRequestsHelper rather than
        // the single-request dialog.
        HomeFragment driverHome = homeAfterPushes(driver);
        waitUntil(() -> driverHome.manyJoinRequestsHelper != null);
        assertEquals(6, driverHome.manyJoinRequestsHelper.recyclerView.getAdapter().getItemCount());
        driverHome.manyJoinRequestsHelper.rejectAllButton.performClick();
        // Reject-all sends each of the six riders a "request_rejected" notification, and the wait
        // holds until all of them have one.
        waitUntil(() -> riders.stream().allMatch(rider -> server.store().notificationsOf(rider.id).stream()
                .anyMatch(n -> "request_rejected".equals(n.type))));

        // The first rider's push is shown as a toast naming the driver.
        homeAfterPushes(riders.get(0));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Omar Driver"));
    }

    @Test
    public void theDriverCancellingFromTheReminderWithAReasonTellsTheRiders() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Rider", "01000000002");
        rideWithRiders(sara);
        HomeFragment home = reminded();

        // Cancelling from the reminder opens a reasons dialog; idling lets it appear before it is
        // read.
        home.timeToStartTripHelper.cancelBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RadioButton reason = reasons.findViewById(R.id.cancel_confirmation_radio_option_two);
        reason.setChecked(true);
        reasons.findViewById(R.id.cancel_confirmation_send_button).performClick();

        // The chosen option's text travels as the notification's message to each rider.
        waitUntil(() -> server.store().notificationsOf(sara.id).stream().anyMatch(n -> "driver_cancel_rider".equals(n.type)
                && reason.getText().toString().equals(n.message)));
    }

    /** The driver offers a ride with a new car through the app's own call; its id. */
    private int offerRide(LocalDateTime start, int seats, int notifyBefore) {
        // Each call makes a new car with fixed details, so every ride gets a car of its own.
        Store.Car car = server.store().newCar(driver.id);
        car.brand = "Kia";
        car.model = "Cerato";
        car.year = "2018";
        car.color = "#1565C0";
        car.plateNumber = "ABC 123";
        car.carFeatures = "[music, ac]";
        car.type = "sedan";
        return LocalBackend.offerRide(server, driver, LocalBackend.ride(car.id, start, seats, notifyBefore));
    }

    /**
     * A ride starting in half an hour, with its reminder an hour ahead, that the riders asked to
     * join and the driver accepted.
     */
    private int rideWithRiders(Store.User... riders) {
        // Thirty minutes ahead with a reminder set at sixty, so the reminder is already due when
        // the driver next asks for rides.
        int rideId = offerRide(LocalDateTime.now().plusMinutes(30), 3, 60);
        for (Store.User rider : riders) askToJoin(server, rider, rideId);
        // Each push queued for the driver here carries a join_request_id, and each request is
        // accepted as the driver.
        for (Map<String, String> push : server.takePushes(driver.id)) {
            accept(server, driver, Integer.parseInt(push.get("join_request_id")));
        }
        // The riders' acceptance pushes are drained, so a later homeAfterPushes for a rider sees
        // only what comes after.
        for (Store.User rider : riders) server.takePushes(rider.id);
        return rideId;
    }

    /**
     * The driver's home asks for the next rides, which brings the reminder that it is time to
     * start; the driver opens the app on it.
     */
    private HomeFragment reminded() {
        // Asking for the next ride as the driver queues the reminder push that homeAfterPushes
        // then delivers.
        call(callback -> dataCall().FindNextRide(auth(server, driver), callback));
        HomeFragment home = homeAfterPushes(driver);
        waitUntil(() -> home.timeToStartTripHelper != null);
        return home;
    }

    /** The driver starts the trip from the reminder and the trip screen opens. */
    private TripStartedFragment startTrip() {
        HomeFragment home = reminded();
        home.timeToStartTripHelper.startBtn.performClick();
        Intent started = nextStartedActivity(home.getActivity());
        assertEquals(TripStartedActivity.class.getName(), started.getComponent().getClassName());
        // Location permissions are granted before the activity is built, so the screen has them
        // from its first setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Kept in a field for later pause and resume, and for reading which activity the screen
        // starts next.
        tripScreen = Robolectric.buildActivity(TripStartedActivity.class, started).setup();
        return (TripStartedFragment) tripScreen.get().getTripFragment();
    }

    /**
     * The driver's phone gets a fix: the tracking service the app started last takes it, writes
     * the driver's node and stops; its end re-arms the alarm, whose firing starts it again.
     */
    private void fixAt(double lat, double lng, long time) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] start = new Intent[1];
        // getNextStartedService takes each started service off the queue, so starts of other
        // services are skipped until the tracking one turns up.
        waitUntil(() -> (start[0] = app.getNextStartedService()) != null && start[0].getComponent() != null
                && start[0].getComponent().getClassName().equals(LocationServiceNew.class.getName()));
        ServiceController<LocationServiceNew> service = Robolectric.buildService(LocationServiceNew.class, start[0])
                .create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        // The fix time comes from the caller, so the gaps between calls, not the real clock, set
        // the wait the service works out.
        fix.setTime(time);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The service must stop itself once it has taken the fix.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Firing the next scheduled alarm starts the service again, which leaves a start queued
        // for the next fixAt call.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the database holds under the driver's node, read as the app reads it. */
    private LocalLocationModel driverNode() {
        LocalLocationModel[] node = new LocalLocationModel[1];
        boolean[] read = new boolean[1];
        // Reads rides/<driver id> once and maps it into LocalLocationModel, as the app does.
        FirebaseDatabase.getInstance().getReference("rides").child(String.valueOf(driver.id))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        node[0] = snapshot.getValue(LocalLocationModel.class);
                        read[0] = true;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Returns once onDataChange has run; node[0] stays null if the node is empty.
        waitUntil(() -> read[0]);
        return node[0];
    }

    private TripStartedAdapter.ResultHolder riderRow(TripStartedFragment trip, Store.User rider) {
        RecyclerView list = trip.ridersRecyclerView;
        // Only the rows attached to the list are searched; each row's adapter position picks its
        // rider from the trip's model.
        for (int i = 0; i < list.getChildCount(); i++) {
            TripStartedAdapter.ResultHolder row = (TripStartedAdapter.ResultHolder) list.getChildViewHolder(list.getChildAt(i));
            if (trip.model.getRiders().get(row.getAdapterPosition()).getId() == rider.id) return row;
        }
        // Reached when no attached row belongs to the rider.
        throw new AssertionError("no row for " + rider.fullname);
    }

    private static String text(Dialog dialog, int id) {
        // Casts the view to TextView, so the id must name a text view in that dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        // Same as the Dialog form, for a row or any other view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The user's pushes reach the device signed in as them, through the app's receiver. */
    private void receivePushes(Store.User user) {
        // Signing in first makes the device the recipient of these pushes; takePushes drains the
        // user's queue.
        LocalBackend.signIn(server, user);
        for (Map<String, String> push : server.takePushes(user.id)) {
            Intent intent = new Intent();
            // Each entry of the push map becomes a string extra, as a delivered push would carry
            // it.
            push.forEach(intent::putExtra);
            new NotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        }
    }

    /** The user gets their pushes and opens the app's home screen, which takes the last one. */
    private HomeFragment homeAfterPushes(Store.User user) {
        receivePushes(user);
        // A new HomeActivity each time, so the home screen reads the pushes just received.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
    }
}
