/*
 * Runs Robolectric tests of offering, searching, joining, cancelling, editing and history of rides
 * against a local backend started per test. setUp seeds a driver with one car and a rider. Tests
 * sign in as one user, build the screens and drive them with tap and the pick helpers. Some switch
 * sign-in midway to check the other side. Rides are seeded straight into the store through
 * offerRide, while join requests and trip calls go through the app's own network calls. search
 * walks the find form to the results screen, and offeredTab and bookedTab open My rides and wait
 * until the list holds an expected count.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.accept;
import static com.torrotix.ditto.LocalBackend.auth;
import static com.torrotix.ditto.LocalBackend.call;
import static com.torrotix.ditto.LocalBackend.dataCall;
import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.pickDate;
import static com.torrotix.ditto.LocalBackend.pickPlace;
import static com.torrotix.ditto.LocalBackend.pickTime;
import static com.torrotix.ditto.LocalBackend.row;
import static com.torrotix.ditto.LocalBackend.shown;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponceModel;
import com.torrotix.ditto.presentation.ui.adapters.BookedRidesAdapter;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.ui.adapters.FindNextRideAdapter;
import com.torrotix.ditto.presentation.ui.adapters.HistoryRidesAdapter;
import com.torrotix.ditto.presentation.ui.adapters.MyOfferedRidersAdapter;
import com.torrotix.ditto.presentation.ui.adapters.OfferedRidesAdapter;
import com.torrotix.ditto.presentation.ui.adapters.SearchResultsAdapter;
import com.torrotix.ditto.presentation.ui.fragments.FindRideFragment;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.ui.fragments.MyBookedRidesFragment;
import com.torrotix.ditto.presentation.ui.fragments.MyHistoryFragment;
import com.torrotix.ditto.presentation.ui.fragments.MyOfferedRidesFragment;
import com.torrotix.ditto.presentation.ui.fragments.OfferRideFragment;
import com.torrotix.ditto.presentation.ui.fragments.SearchResultsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RidesTest {

    /**
     * Per-test backend, started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    /** Tomorrow as of the test's start: each test has an instance of its own. */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);
    private Store.User driver;
    private Store.User rider;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000001");
        // offerRide takes the first car of the user, so the driver needs this car before any ride
        // can be seeded.
        Store.Car car = server.store().newCar(driver.id);
        car.brand = "Toyota";
        car.model = "Corolla";
        car.year = "2018";
        car.color = "#FFFFFF";
        car.plateNumber = "ABC 123";
        // The rider has no car and is only ever used to search, join or cancel.
        rider = LocalBackend.user(server, "fb-rider", "Ali Rider", "01000000002");
    }

    @After
    public void tearDown() {
        // Pending work is settled before the server is stopped.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void anOfferedRideIsListedForItsDriverAndFoundAndAskedForByARider() {
        LocalBackend.signIn(server, driver);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's fragment sits in the home_frame container; its offer button starts
        // OfferRideActivity.
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        tap(homeFragment.offerRideButton);
        // The intent started by the tap is used to build the offer screen, as the app would.
        OfferRideActivity offer = Robolectric.buildActivity(OfferRideActivity.class, nextStartedActivity(home)).setup().get();
        OfferRideFragment offerForm = offer.offerRideFragment;
        pickPlace(offer, offerForm.fromEdt, 30.0444, 31.2357, "Tahrir Square", "Downtown");
        pickPlace(offer, offerForm.toEdt, 30.0276, 31.2101, "Cairo University", "Giza District");
        tap(offerForm.dateEdt);
        pickDate(tomorrow);
        tap(offerForm.timeEdt);
        pickTime(LocalTime.of(8, 30));
        tap(offerForm.availableSeatsEdt);
        // List position 1 gives 2 seats, as the assertion on getSeats checks below.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        tap(offerForm.notificationBeforeEdt);
        // Position 2 of the notify-before list gives 15, as checked below.
        shown(AlertDialog.class).getListView().performItemClick(null, 2, 2);
        tap(offerForm.offerRideBtn);
        // The offer screen finishes once the ride is saved; until then nothing is listed.
        waitUntil(offer::isFinishing);

        // Waits for exactly one offered ride before reading index 0.
        MyOfferedRidesFragment offered = offeredTab(1);
        assertEquals("Tahrir Square", offered.ridesData.get(0).getRide().getFrom_address());
        assertEquals("2", offered.ridesData.get(0).getRide().getSeats());
        assertEquals("15", offered.ridesData.get(0).getRide().getNotify_before());

        LocalBackend.signIn(server, rider);
        // The rider searches from a point near Tahrir Square for 08:00; the ride leaves at 08:30
        // and is the one result.
        SearchResultsFragment list = search(30.0478, 31.2336, 8, 0);
        assertEquals(1, list.searchResults.size());

        // The row is cast to the results adapter's holder to reach its join button.
        tap(LocalBackend.<SearchResultsAdapter.ResultHolder>row(list.resultsRecyclerView, 0).expandedJoinRequestButton);
        waitUntil(() -> list.searchResults.get(0).isRequestSent());
        // The driver has no other notifications in this test, so index 0 is the join request.
        Store.Notification request = server.store().notificationsOf(driver.id).get(0);
        assertEquals("join_request", request.type);
        assertEquals(rider.id, request.senderId);
    }

    @Test
    public void aSearchInThePastOrWithoutAFromPlaceIsRefusedWithTheScreensMessage() {
        LocalBackend.signIn(server, rider);
        FindRideActivity find = Robolectric.buildActivity(FindRideActivity.class).setup().get();
        FindRideFragment form = find.findRideFragment;
        tap(form.dateTextView);
        pickDate(LocalDate.now().minusDays(1));
        // A past date is refused: the screen's toast shows and the date field stays empty.
        assertEquals(find.getString(R.string.time_after_error_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("", form.dateTextView.getText().toString());

        // Destination, date and time are filled but the pick-up is not, so Search must stop on the
        // pick-up toast.
        pickPlace(find, form.toTextView, 30.0385, 31.2120, "Mesaha Square", "Dokki");
        tap(form.dateTextView);
        pickDate(tomorrow);
        tap(form.timeTextView);
        pickTime(LocalTime.of(8, 0));
        tap(form.rootView.findViewById(R.id.search_btn));
        assertEquals(find.getString(R.string.pick_from_address_toast), ShadowToast.getTextOfLatestToast());
        // One second of main-looper time lets any delayed navigation run; none may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void anOfferInThePastOrWithoutAPickUpIsRefusedWithTheScreensMessage() {
        LocalBackend.signIn(server, driver);
        OfferRideActivity offer = Robolectric.buildActivity(OfferRideActivity.class).setup().get();
        OfferRideFragment form = offer.offerRideFragment;
        tap(form.dateEdt);
        pickDate(LocalDate.now().minusDays(1));
        // This screen's message is checked as a literal rather than a string resource.
        assertEquals("Please add date today or after", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.dateEdt.getText().toString());

        pickPlace(offer, form.toEdt, 30.0276, 31.2101, "Cairo University", "Giza District");
        tap(form.dateEdt);
        pickDate(tomorrow);
        tap(form.timeEdt);
        pickTime(LocalTime.of(8, 30));
        tap(form.offerRideBtn);
        assertEquals(offer.getString(R.string.pick_from_address_toast), ShadowToast.getTextOfLatestToast());
        // Still running means the offer was not submitted.
        assertFalse(offer.isFinishing());
    }

    @Test
    public void aRiderCancelsABookingAndADriverTakesARiderOff() {
        Store.User second = LocalBackend.user(server, "fb-second", "Mona Second", "01000000003");
        // Both users ask to join; the driver's second notification is Mona's request, so only she
        // is accepted.
        int rideId = offerRide(driver, tomorrow, "08:30");
        askToJoin(rider, rideId);
        askToJoin(second, rideId);
        // That leaves the rider with a pending booking and Mona as the one rider on the ride.
        accept(server, driver, server.store().notificationsOf(driver.id).get(1).key);

        LocalBackend.signIn(server, rider);
        MyBookedRidesFragment booked = bookedTab(1);
        // The rider's booked tab shows the one ride; its cancel button opens the reason dialog.
        tap(LocalBackend.<BookedRidesAdapter.BookedRideHolder>row(booked.bookedRecyclerView, 0).expandedCancelTripBtn);
        Dialog left = shown(Dialog.class);
        tap(left.findViewById(R.id.cancel_confirmation_radio_option_one));
        left.cancel();
        // Reopened, the dialog has no reason chosen: Send asks for one instead of cancelling.
        tap(LocalBackend.<BookedRidesAdapter.BookedRideHolder>row(booked.bookedRecyclerView, 0).expandedCancelTripBtn);
        Dialog reasons = shown(Dialog.class);
        tap(reasons.findViewById(R.id.cancel_confirmation_send_button));
        assertEquals("Please select an option! ", ShadowToast.getTextOfLatestToast());
        tap(reasons.findViewById(R.id.cancel_confirmation_radio_option_two));
        tap(reasons.findViewById(R.id.cancel_confirmation_send_button));
        // The cancel goes through once a reason is chosen, and the booking leaves the list.
        waitUntil(() -> booked.ridesData.isEmpty());
        // After the two join requests, the driver's third notification is the rider's
        // cancellation.
        Store.Notification cancelled = server.store().notificationsOf(driver.id).get(2);
        assertEquals("rider_cancel_driver", cancelled.type);
        // The message sent is the text of the second reason.
        assertEquals(booked.getString(R.string.rider_cancel_option2), cancelled.message);

        LocalBackend.signIn(server, driver);
        MyOfferedRidesFragment offered = offeredTab(1);
        // Only Mona, the accepted rider, is on the ride after the rider cancelled.
        assertEquals(1, offered.ridesData.get(0).getRiders().size());
        OfferedRidesAdapter.OfferedRideHolder card = row(offered.offeredRecyclerView, 0);
        // Tapping the collapsed card expands it to show the rider list.
        tap(card.collapsedLayout);
        tap(LocalBackend.<MyOfferedRidersAdapter.RiderHolder>row(card.ridersRecyclerView, 0).cancelRequestBtn);
        // share_button is the confirming button of the confirmation dialog.
        tap(offered.confirmationDialog.getDialog().findViewById(R.id.share_button));
        waitUntil(() -> offered.ridesData.get(0).getRiders().isEmpty());
        // Mona's latest notification tells her the driver took her off.
        assertEquals("driver_cancel_rider", last(server.store().notificationsOf(second.id)).type);
    }

    @Test
    public void aRoundTripRepeatedOnChosenDaysIsOfferedAndCancelledAsAGroup() {
        LocalBackend.signIn(server, driver);
        OfferRideActivity offer = Robolectric.buildActivity(OfferRideActivity.class).setup().get();
        OfferRideFragment form = offer.offerRideFragment;
        pickPlace(offer, form.fromEdt, 30.0444, 31.2357, "Tahrir Square", "Downtown");
        pickPlace(offer, form.toEdt, 30.0276, 31.2101, "Cairo University", "Giza District");
        tap(form.dateEdt);
        pickDate(tomorrow);
        tap(form.timeEdt);
        pickTime(LocalTime.of(8, 30));
        // The days of tomorrow and the day after, then the day after is taken off again.
        int tomorrowsDay = tomorrow.getDayOfWeek().getValue() % 7;
        int dayAfter = tomorrow.plusDays(1).getDayOfWeek().getValue() % 7;
        tap(form.repeatEdt);
        // Each list click toggles a day, so ticking the day after again in the second pass leaves
        // only tomorrow's day.
        chooseDays(tomorrowsDay, dayAfter);
        tap(form.repeatEdt);
        chooseDays(dayAfter);
        tap(form.roundTripBtn);
        tap(form.roundDateEdt);
        pickDate(tomorrow);
        tap(form.roundTimeEdt);
        pickTime(LocalTime.of(17, 0));
        tap(form.offerRideBtn);
        waitUntil(offer::isFinishing);

        // The round trip yields two rides: the outbound leg first, then the return.
        MyOfferedRidesFragment offered = offeredTab(2);
        assertEquals("Tahrir Square", offered.ridesData.get(0).getRide().getFrom_address());
        // The return leg starts from the outbound destination at the round-trip time.
        assertEquals("Cairo University", offered.ridesData.get(1).getRide().getFrom_address());
        assertEquals("17:00:00", offered.ridesData.get(1).getRide().getOriginalTime());

        tap(LocalBackend.<OfferedRidesAdapter.OfferedRideHolder>row(offered.offeredRecyclerView, 0).expandedCancelTripBtn);
        Dialog reasons = shown(Dialog.class);
        tap(reasons.findViewById(R.id.cancel_confirmation_radio_option_one));
        // Choosing all repeated trips cancels the group, so both legs leave the list.
        tap(reasons.findViewById(R.id.all_repeated_trips));
        tap(reasons.findViewById(R.id.cancel_confirmation_send_button));
        waitUntil(() -> offered.ridesData.isEmpty());
    }

    @Test
    public void aDriverEditsARideFromMyRidesButNotFromHomeOnceARiderIsOnIt() {
        int rideId = offerRide(driver, tomorrow, "08:30");
        LocalBackend.signIn(server, driver);
        MyOfferedRidesFragment offered = offeredTab(1);
        // My rides is kept because the edit screen's result must be delivered back to it.
        Activity myRides = offered.getActivity();
        tap(LocalBackend.<OfferedRidesAdapter.OfferedRideHolder>row(offered.offeredRecyclerView, 0).expandedEditTripBtn);
        Intent editing = nextStartedActivity(myRides);
        OfferRideActivity edit = Robolectric.buildActivity(OfferRideActivity.class, editing).setup().get();
        OfferRideFragment form = edit.offerRideFragment;
        assertEquals("Tahrir Square", form.fromEdt.getText().toString());
        tap(form.timeEdt);
        pickTime(LocalTime.of(9, 15));
        tap(form.availableSeatsEdt);
        // Position 0 sets 1 seat, the value the wait below looks for.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        tap(form.editRideBtn);
        waitUntil(edit::isFinishing);
        // Robolectric does not route a finished activity's result by itself, so the edit's result
        // code and intent are handed to My rides here.
        shadowOf(myRides).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // One ride was listed before the edit too, so the wait also requires the new seat count.
        waitUntil(() -> offered.ridesData.size() == 1 && "1".equals(offered.ridesData.get(0).getRide().getSeats()));
        assertEquals("09:15:00", offered.ridesData.get(0).getRide().getOriginalTime());

        askToJoin(rider, rideId);
        // This driver's first notification is the rider's request; accepting it puts a rider on
        // the ride.
        accept(server, driver, server.store().notificationsOf(driver.id).get(0).key);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        // The list is null until the home screen's load returns.
        waitUntil(() -> homeFragment.rideAndDriverNextRideCompination != null
                && homeFragment.rideAndDriverNextRideCompination.size() == 1);
        tap(LocalBackend.<FindNextRideAdapter.ResultHolder>row(homeFragment.find_next_ride_recycle_view, 0).editLayout);
        // With a rider accepted, editing from home is refused with this toast.
        waitUntil(() -> home.getString(R.string.edit_not_allowed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pastRidesArePagedInTheHistoryTabAndOneIsRemoved() {
        // One authorization serves all six start and end calls.
        AuthorizationRequestModel auth = auth(server, driver);
        for (int i = 0; i < 6; i++) {
            // Each ride is 20 + i minutes ahead, so the six times differ. Each is started and
            // ended at once, which puts it in the history.
            LocalDateTime at = LocalDateTime.now().plusMinutes(20 + i);
            int rideId = offerRide(driver, at.toLocalDate(), at.format(DateTimeFormatter.ofPattern("HH:mm")));
            call(callback -> dataCall().startTrip(auth, rideId, callback));
            call(callback -> dataCall().endAllRides(auth, rideId, 0, 0, 1000, callback));
        }
        LocalBackend.signIn(server, driver);
        MyRidesActivity myRides = Robolectric.buildActivity(MyRidesActivity.class).setup().get();
        myRides.tabLayout.getTabAt(2).select();
        MyHistoryFragment history = (MyHistoryFragment) myRides.adapter.getItem(2);
        // The first page holds five rides; laying out the recycler then brings in the sixth.
        waitUntil(() -> history.ridesData != null && history.ridesData.size() == 5);
        layOut(history.historyRecyclerView);
        waitUntil(() -> history.ridesData.size() == 6);

        // The last row's id is kept so the loop below can check that no remaining ride has it.
        int removed = history.ridesData.get(5).getRide().getId();
        tap(LocalBackend.<HistoryRidesAdapter.HistoryRideHolder>row(history.historyRecyclerView, 5).removeTripBtn);
        // The confirmation dialog's share_button confirms the removal.
        tap(shown(Dialog.class).findViewById(R.id.share_button));
        waitUntil(() -> history.ridesData.size() == 5);
        for (GetRideData ride : history.ridesData) assertTrue(ride.getRide().getId() != removed);
    }

    @Test
    public void searchResultsComePageByPageAreSortedByTimeAndANoMatchSearchShowsNone() {
        // Farther from the rider's pick-up, earlier: the server's nearest-first order is the
        // reverse of the time order.
        String[] times = {"08:50", "08:40", "08:30", "08:20", "08:10", "08:00"};
        // Ride i starts 0.002 further in latitude from the pick-up: ride 0 at 08:50 is nearest,
        // and ride 5 at 08:00 is farthest.
        for (int i = 0; i < times.length; i++) offerRide(driver, tomorrow, times[i], 30.0444 + 0.002 * i);
        LocalBackend.signIn(server, rider);
        SearchResultsFragment list = search(30.0444, 31.2357, 8, 30);
        // The first page holds five; scrolling to the end loads the sixth.
        assertEquals(5, list.searchResults.size());
        layOut(list.resultsRecyclerView);
        list.resultsRecyclerView.scrollBy(0, 100_000);
        waitUntil(() -> list.searchResults.size() == 6);
        // Nearest-first puts the farthest ride, the 08:00 one, last.
        assertEquals(tomorrow + " 08:00:00", list.searchResults.get(5).getDateAndTime());

        tap(list.arrangeTxt);
        tap(list.arrangeRadioGp.findViewById(R.id.arrange_by_time_radio_btn));
        for (int i = 0; i < times.length; i++) {
            // By time the order is ascending: index 0 is times[5], 08:00, and index 5 is times[0],
            // 08:50.
            assertEquals(tomorrow + " " + times[times.length - 1 - i] + ":00", list.searchResults.get(i).getDateAndTime());
        }

        // No seeded ride starts near this point, so the list is empty and the empty message shows.
        SearchResultsFragment none = search(29.9792, 31.1342, 8, 30);
        assertEquals(0, none.searchResults.size());
        assertEquals(View.VISIBLE, none.emptyResulttxt.getVisibility());
    }

    @Test
    public void aSearchFindsOnlyRidesNearBothEndsOnThatDayAroundThatTimeWithTheRidersGender() {
        // Only this ride should match. The others differ in day, in time, or in pick-up latitude
        // (30.3), or belong to a driver with gender set to "2".
        int near = offerRide(driver, tomorrow, "08:30");
        offerRide(driver, tomorrow.plusDays(1), "08:30");
        offerRide(driver, tomorrow, "10:00");
        offerRide(driver, tomorrow, "08:30", 30.3);
        Store.User woman = LocalBackend.user(server, "fb-woman", "Hoda Driver", "01000000004");
        woman.gender = "2";
        // This driver also needs a car, since offerRide uses the first car.
        Store.Car car = server.store().newCar(woman.id);
        car.model = "Yaris";
        offerRide(woman, tomorrow, "08:30");

        FindRideRequestModel search = new FindRideRequestModel();
        // The request carries the rider's issued token with a Bearer prefix.
        search.setToken("Bearer " + server.store().issueToken(rider));
        search.setFrom_lat("30.0478");
        search.setFrom_long("31.2336");
        search.setTo_lat("30.0385");
        search.setTo_long("31.2120");
        // The date is built as day/month/year without zero padding.
        search.setDate_string(tomorrow.getDayOfMonth() + "/" + tomorrow.getMonthValue() + "/" + tomorrow.getYear());
        search.setFrom_time("08:00");
        search.setTime_margin(-404);
        search.setFeatures("");
        // The search call goes straight through the app's network layer for page 1, without the
        // screens.
        FindRideResponceModel found = (FindRideResponceModel) call(callback -> dataCall().FindRide(search, 1, callback));

        assertEquals(1, found.getData().getResults().size());
        assertEquals(near, found.getData().getResults().get(0).getId());
    }

    @Test
    public void aTripUnderWayOpensFromMyRidesForItsRiderAndItsDriver() {
        LocalDateTime at = LocalDateTime.now().plusMinutes(20);
        // Twenty minutes ahead keeps the ride upcoming while the trip is started.
        int rideId = offerRide(driver, at.toLocalDate(), at.format(DateTimeFormatter.ofPattern("HH:mm")));
        askToJoin(rider, rideId);
        accept(server, driver, server.store().notificationsOf(driver.id).get(0).key);
        call(callback -> dataCall().startTrip(auth(server, driver), rideId, callback));

        LocalBackend.signIn(server, rider);
        MyBookedRidesFragment booked = bookedTab(1);
        BookedRidesAdapter.BookedRideHolder card = row(booked.bookedRecyclerView, 0);
        // The booked card shows the accepted icon once the driver accepted.
        assertEquals(R.drawable.accepted_icon, shadowOf(card.collapsedAcceptedRequestImage.getDrawable()).getCreatedFromResId());
        // For the rider, a started trip's route button opens RiderTripStartedActivity; for the
        // driver it opens TripStartedActivity.
        tap(card.expandedShowRouteBtn);
        assertEquals(RiderTripStartedActivity.class.getName(),
                nextStartedActivity(booked.getActivity()).getComponent().getClassName());

        LocalBackend.signIn(server, driver);
        MyOfferedRidesFragment offered = offeredTab(1);
        tap(LocalBackend.<OfferedRidesAdapter.OfferedRideHolder>row(offered.offeredRecyclerView, 0).expandedShowRouteBtn);
        assertEquals(TripStartedActivity.class.getName(),
                nextStartedActivity(offered.getActivity()).getComponent().getClassName());
    }

    /** The signed-in user searches from the point to Cairo University tomorrow; the results screen. */
    private SearchResultsFragment search(double fromLat, double fromLng, int hour, int minute) {
        FindRideActivity find = Robolectric.buildActivity(FindRideActivity.class).setup().get();
        FindRideFragment form = find.findRideFragment;
        pickPlace(find, form.fromTextView, fromLat, fromLng, "Pick-up", "Downtown");
        pickPlace(find, form.toTextView, 30.0276, 31.2101, "Cairo University", "Giza District");
        tap(form.dateTextView);
        pickDate(tomorrow);
        tap(form.timeTextView);
        pickTime(LocalTime.of(hour, minute));
        tap(form.rootView.findViewById(R.id.search_btn));
        // The results activity is built from the intent Search started and is also given window
        // focus.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, nextStartedActivity(find))
                .setup().windowFocusChanged(true).get();
        SearchResultsFragment list = results.searchResultsFragment;
        // The list control is tapped before returning; callers then read the list's results and
        // rows.
        tap(list.listControlButton);
        return list;
    }

    /** The signed-in driver's offered tab of My rides, once it lists that many rides. */
    private static MyOfferedRidesFragment offeredTab(int rides) {
        MyRidesActivity myRides = Robolectric.buildActivity(MyRidesActivity.class).setup().get();
        // Tab 1 is selected to show the offered rides.
        myRides.tabLayout.getTabAt(1).select();
        MyOfferedRidesFragment offered = (MyOfferedRidesFragment) myRides.adapter.getItem(1);
        // Waits for a non-null list of exactly that many rides; a larger or smaller count keeps
        // waiting.
        waitUntil(() -> offered.ridesData != null && offered.ridesData.size() == rides);
        return offered;
    }

    /** The signed-in rider's booked tab of My rides, the first one, once it lists that many rides. */
    private static MyBookedRidesFragment bookedTab(int rides) {
        MyRidesActivity myRides = Robolectric.buildActivity(MyRidesActivity.class).setup().get();
        // No tab is selected, so tab 0, the booked one, is used as it is.
        MyBookedRidesFragment booked = (MyBookedRidesFragment) myRides.adapter.getItem(0);
        waitUntil(() -> booked.ridesData != null && booked.ridesData.size() == rides);
        return booked;
    }

    /** The driver offers a ride from Tahrir Square to Cairo University, where the searches here go; its id. */
    private int offerRide(Store.User who, LocalDate date, String time) {
        // The default pick-up latitude is Tahrir Square's.
        return offerRide(who, date, time, 30.0444);
    }

    private int offerRide(Store.User who, LocalDate date, String time, double fromLat) {
        // The ride uses the user's first car, so a user without a car cannot be passed here.
        RiderInfoModel ride = LocalBackend.ride(server.store().carsOf(who.id).get(0).id,
                date.atTime(LocalTime.parse(time)), 3, 0);
        ride.from_lat = fromLat;
        // The destination is set to Cairo University, the end every search here uses.
        ride.to_lat = 30.0276;
        ride.to_long = 31.2101;
        ride.to_address = "Cairo University";
        // The backend's id for the new ride is returned, so tests can refer to it in join and trip
        // calls.
        return LocalBackend.offerRide(server, who, ride);
    }

    /** The rider asks to join the ride on its way, through the app's own network call. */
    private void askToJoin(Store.User who, int rideId) {
        AuthorizationRequestModel auth = auth(server, who);
        // The request names the rider's pick-up and drop-off by coordinates and by place name.
        call(callback -> dataCall().makeJoinRequest(auth, rideId, 0, "30.0478", "31.2336", "30.0385", "31.2120",
                "Egyptian Museum", "Mesaha Square", callback));
    }

    /** In the repeat dialog: ticks or unticks the days (0 Sunday .. 6 Saturday), then OK. */
    private static void chooseDays(int... days) {
        AlertDialog dialog = shown(AlertDialog.class);
        for (int day : days) {
            // The clicked position is the day's index, and each click toggles that day.
            dialog.getListView().performItemClick(null, day, day);
        }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the OK handler and the dialog's dismissal run before the form is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T last(List<T> list) {
        // Fails on an empty list, because index -1 does not exist.
        return list.get(list.size() - 1);
    }
}
