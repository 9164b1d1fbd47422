/*
 * Robolectric tests of the offer-ride screen. setUp creates a driver with one Toyota Corolla
 * sedan, signs in, builds OfferRideActivity and keeps its fragment. Each test fills the fragment's
 * fields through the LocalBackend pick helpers and the repeat dialog before tapping the offer
 * button.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import static com.torrotix.ditto.LocalBackend.pickDate;
import static com.torrotix.ditto.LocalBackend.pickPlace;
import static com.torrotix.ditto.LocalBackend.pickTime;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.OfferRideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;

import backend.BackendServer;
import backend.Store;

/**
 * The offer-ride screen's own checks around the server: a day in the past, an hour already gone
 * today, the repeat days it sends, and the server's refusal and failure reaching the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferRideChecksTest {

    private BackendServer server;
    private Store.Car car;
    private OfferRideActivity activity;
    private OfferRideFragment fragment;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        Store.User driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000001");
        // The car the ride is offered with; one test removes it from the store to get the server's
        // refusal.
        car = server.store().newCar(driver.id);
        car.brand = "Toyota";
        car.model = "Corolla";
        car.type = "Sedan";
        LocalBackend.signIn(server, driver);
        activity = Robolectric.buildActivity(OfferRideActivity.class).setup().get();
        fragment = activity.offerRideFragment;
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void aPastDayIsRefusedAndTodayAtAnHourAlreadyGoneIsNotOffered() {
        LocalTime now = LocalTime.now();
        // Skipped within five minutes of midnight, so that three minutes before now stays on today
        // and the date does not change mid-test.
        assumeTrue("needs minutes gone today and no midnight on the way",
                now.isAfter(LocalTime.of(0, 5)) && now.isBefore(LocalTime.of(23, 55)));
        tap(fragment.dateEdt);
        pickDate(LocalDate.now().minusDays(1));
        assertEquals("Please add date today or after", ShadowToast.getTextOfLatestToast());
        // A past day is refused with a toast and the date field is left empty.
        assertEquals("", fragment.dateEdt.getText().toString());

        LocalDate today = LocalDate.now();
        tap(fragment.dateEdt);
        pickDate(today);
        // Unpadded day/month/year, joined with slashes.
        assertEquals(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(),
                fragment.dateEdt.getText().toString());
        pickPoints();
        tap(fragment.timeEdt);
        // Today at three minutes ago is refused only when the offer button is pressed.
        pickTime(now.minusMinutes(3));
        tap(fragment.offerRideBtn);

        assertEquals(activity.getString(R.string.time_after_error_toast), ShadowToast.getTextOfLatestToast());
        // One second of main-looper time lets any delayed work run, and the screen still does not
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRepeatDaysPickedLastGoToTheRideAsDayCodes() {
        // Suffix for the default one week: the dialog's weeks label followed by ":1", in brackets.
        String weeks = "[" + activity.getString(R.string.repeated_weeks_dialog_repeated_weeks) + ":1]";
        // Rows 0, 5 and 6 (Sunday, Friday, Saturday) become day codes row+1, "1,6,7", and display
        // as "Weekends".
        pickRepeatDays(0, 5, 6);
        assertEquals("1,6,7", fragment.riderInfoModel.repeat_days);
        assertEquals("Weekends" + weeks, fragment.repeatEdt.getText().toString());

        // The driver changes their mind: Sunday, Friday and Saturday off, Monday and Wednesday on.
        pickRepeatDays(0, 5, 6, 1, 3);
        assertEquals("2,4", fragment.riderInfoModel.repeat_days);
        assertEquals("Mon,Wed" + weeks, fragment.repeatEdt.getText().toString());
    }

    @Test
    public void theServersRefusalAndAFailedServiceBothReachTheDriver() {
        tap(fragment.dateEdt);
        pickDate(LocalDate.now().plusDays(1));
        tap(fragment.timeEdt);
        pickTime(LocalTime.of(8, 30));
        pickPoints();

        // Without the car on the server the offer is refused with the server's own message.
        server.store().cars.remove(car.id);
        tap(fragment.offerRideBtn);
        waitUntil(() -> "Please choose one of your cars.".equals(ShadowToast.getTextOfLatestToast()));

        // A handler that throws makes the route fail, which the screen reports as "Service
        // unavailable!".
        server.route("api/auth/rides/offer", request -> {
            throw new IllegalStateException("database down");
        });
        tap(fragment.offerRideBtn);
        waitUntil(() -> "Service unavailable!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /** Pick-up and drop-off as the location screen hands them back. */
    private void pickPoints() {
        pickPlace(activity, fragment.fromEdt, 30.0444, 31.2357, "Tahrir Square", "Tahrir Square");
        pickPlace(activity, fragment.toEdt, 30.0131, 31.2089, "Giza", "Giza");
    }

    /** Taps the given rows (0 Sunday .. 6 Saturday) of the repeat dialog, then OK. */
    private void pickRepeatDays(int... rows) {
        tap(fragment.repeatEdt);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int row : rows) {
            // Each click passes a row view built by the adapter, so the dialog's listener gets a
            // real view for that row.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
