package com.torrotix.ditto.presentation.ui.fragments;

import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
        server.stop();
    }

    @Test
    public void aPastDayIsRefusedAndTodayAtAnHourAlreadyGoneIsNotOffered() {
        LocalTime now = LocalTime.now();
        assumeTrue("needs minutes gone today and no midnight on the way",
                now.isAfter(LocalTime.of(0, 5)) && now.isBefore(LocalTime.of(23, 55)));
        pickDate(LocalDate.now().minusDays(1));
        assertEquals("Please add date today or after", ShadowToast.getTextOfLatestToast());
        assertEquals("", fragment.dateEdt.getText().toString());
        toastGone();

        LocalDate today = LocalDate.now();
        pickDate(today);
        assertEquals(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(),
                fragment.dateEdt.getText().toString());
        pickPoints();
        pickTime(now.minusMinutes(3));
        click(fragment.offerRideBtn);

        assertEquals(activity.getString(R.string.time_after_error_toast), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRepeatDaysPickedLastGoToTheRideAsDayCodes() {
        String weeks = "[" + activity.getString(R.string.repeated_weeks_dialog_repeated_weeks) + ":1]";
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
        pickDate(LocalDate.now().plusDays(1));
        pickTime(LocalTime.of(8, 30));
        pickPoints();

        server.store().cars.remove(car.id);
        click(fragment.offerRideBtn);
        waitUntil(() -> "Please choose one of your cars.".equals(ShadowToast.getTextOfLatestToast()));
        toastGone();

        server.route("api/auth/rides/offer", request -> {
            throw new IllegalStateException("database down");
        });
        click(fragment.offerRideBtn);
        waitUntil(() -> "Service unavailable!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /**
     * The screen's toast has gone, as it has on a device by the next message. BaseFragment.showMessage
     * asks a toast it still holds whether its view is shown, and Robolectric's text toasts have no view.
     */
    private void toastGone() {
        fragment.toast = null;
    }

    /** A tap, and the main looper run after it, as the bound clicks and dialog buttons post their work. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickDate(LocalDate date) {
        click(fragment.dateEdt);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void pickTime(LocalTime time) {
        click(fragment.timeEdt);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(time.getHour(), time.getMinute());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Pick-up and drop-off as the location screen hands them back. */
    private void pickPoints() {
        click(fragment.fromEdt);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 501,
                point(30.0444, 31.2357, "Tahrir Square"));
        click(fragment.toEdt);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 502,
                point(30.0131, 31.2089, "Giza"));
    }

    private static Intent point(double lat, double lng, String address) {
        return new Intent().putExtra("LAT", lat).putExtra("LNG", lng).putExtra("ADDRESS", address)
                .putExtra("AREA", address).putExtra("CITY", "Cairo");
    }

    /** Taps the given rows (0 Sunday .. 6 Saturday) of the repeat dialog, then OK. */
    private void pickRepeatDays(int... rows) {
        click(fragment.repeatEdt);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int row : rows) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
