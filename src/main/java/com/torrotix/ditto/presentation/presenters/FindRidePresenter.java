/*
 * Backs a ride search screen: date and time picker dialogs fill the year, month, day and
 * selectedTime fields, and findRide checks that the chosen moment is not already past before
 * sending the request through the injected interactor. Paging state lives in Paper storage.
 * findRide reads PAGING_SEARCH (default 1) and copies it to REQUESTED_PAGE_SEARCH, and each
 * successful response advances PAGING_SEARCH and stores the total page count. The shared callback
 * shows parsed results on the view, or a message on error, and retries once for one specific
 * connection message. activityResult passes a picked location to the view as slot 0 or 1.
 */
package com.torrotix.ditto.presentation.presenters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.FindRideCallback;
import com.torrotix.ditto.domain.interactors.FindRideInteractor;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponceModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IFindRidePresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IFindRideFragment;
import com.torrotix.ditto.presentation.utils.ModelParser;
import com.torrotix.ditto.presentation.utils.TimePickerDialogFixedNougatSpinner;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

public class FindRidePresenter extends BasePresenter<IFindRideFragment> implements IFindRidePresenter {

    @Inject
    public FindRideInteractor findRideInteractor;
    public Calendar calendar;
    public Gson gson;

    /**
     * year, month and day hold the last picked date with month 1-based (1 to 12), and 0 means no
     * date has been picked yet.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Set only when the time listener accepts a pick, as a zero-padded 24-hour "HH:mm" string such
     * as "07:05", which isTimeBeforeNow splits on ":".
     */
    public String selectedTime;
    public RiderInfoModel riderInfoModel;
    public FindRideRequestModel findRideRequestModel;
    /**
     * Allows exactly one retry per run of failures; it is cleared on success and on the final
     * error, so the next failure sequence gets its own retry.
     */
    private boolean connectionRetried;
    public FindRideCallback findRideCallback = new FindRideCallback() {
        @Override
        public void findeRideSucess(FindRideResponceModel model) {
            connectionRetried = false;
            hideProgressDialog();
            if (getView() == null) {
                return;
            }

            // A success moves the stored page forward so the next findRide asks for the following
            // page: stored 3, request page 3, success writes 4.
            int pageSearch = Paper.book().read("PAGING_SEARCH", 1);
            pageSearch++;
            Paper.book().write("PAGING_SEARCH", pageSearch);

            // If any level of the response is null, nothing is shown and the total stays
            // unchanged, but the page counter has still advanced.
            if (model != null && model.getData() != null && model.getData().getResults() != null) {
                getView()
                        .showResults(ModelParser.parseSearchResultGroup(model.getData().getResults(), getView().getActivity()));

                // save total page count
                Paper.book().write("TOTAL_PAGING_SEARCH", model.getData().getPage_count());
            }
        }

        @Override
        public void findeRideError(Throwable throwable) {
            if (getView() == null) {
                return;
            }

            // retry the same request once on connection errors
            if ("Error in connection, try again later".equals(throwable.getMessage()) && !connectionRetried) {
                // Repeats the last stored request once when the error carries exactly this
                // message. The progress dialog is hidden before the new attempt shows its own.
                connectionRetried = true;
                hideProgressDialog();
                findRide(findRideRequestModel);
            } else {
                connectionRetried = false;
                hideProgressDialog();
                showMessage(throwable.getMessage());
            }
        }
    };

    public FindRidePresenter(IFindRideFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        getApplicationComponent().inject(this);
        gson = new Gson();
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);

        // Dispatch is on resultCode, not requestCode: 501 fills slot 0 and 502 fills slot 1, any
        // other code is ignored, and a missing LAT or LNG extra reads as 0.
        switch (resultCode) {
            case 501:
                getView()
                        .selectedLatLng(data.getDoubleExtra("LAT", 0), data.getDoubleExtra("LNG", 0), data.getStringExtra(
                                "ADDRESS"), 0, data.getStringExtra("CITY"));
                break;
            case 502:
                getView()
                        .selectedLatLng(data.getDoubleExtra("LAT", 0), data.getDoubleExtra("LNG", 0), data.getStringExtra(
                                "ADDRESS"), 1, data.getStringExtra("CITY"));
                break;
        }
    }

    @Override
    public void requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void dateDialog() {
        calendar = Calendar.getInstance();
        // These locals shadow the fields, so opening the dialog starts it on today without
        // changing the stored date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(getView().getActivity(), date, year, month, day).show();
    }

    @Override
    public void timeDialog() {
        calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The picker shows 12-hour mode (the false argument) and opens at the current hour and
        // minute.
        TimePickerDialog timePickerDialog = new TimePickerDialogFixedNougatSpinner(getView().getActivity(), TimePickerDialog.THEME_HOLO_LIGHT,
                time, hour, minute, false);
        timePickerDialog.setTitle(R.string.pick_time);
        timePickerDialog.show();
    }

    @Override
    public void findRide(FindRideRequestModel findRideRequestModel) {
        // The dialog is shown before validation, so the rejection branch must hide it again.
        showProgressDialog("", "");
        // The && short-circuits, so the time is parsed only when the date is today or unset; for
        // example, with today picked, the clock at 14:30 and "14:10" selected, the search is
        // refused.
        if (isDateEqualsToday() && isTimeBeforeNow()) {
            showMessage(R.string.time_after_error_toast);
            hideProgressDialog();
            return;
        }

        // Stored before executing so the error callback can resend the same request.
        this.findRideRequestModel = findRideRequestModel;
        // A failed request does not advance PAGING_SEARCH, so a retry reads and requests the same
        // page again.
        int pageSearch = Paper.book().read("PAGING_SEARCH", 1);
        Paper.book().write("REQUESTED_PAGE_SEARCH", pageSearch);

        findRideInteractor.execute(FindRideInteractor.Params.getParams(null, findRideRequestModel, pageSearch, findRideCallback));
    }

    @Override
    public String getGender() {
        // The user profile is stored as JSON under "USER_MODEL" and parsed with Gson to read its
        // gender field.
        String modelJSON = getSharedPreferences().getString("USER_MODEL", "");
        UserModel userModel = new Gson().fromJson(modelJSON, UserModel.class);
        return userModel.gender;
    }

    public DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String stringDate = "";
            // DatePicker months are 0-based; adding 1 makes the display and the stored month
            // 1-based, so day 5 with month index 2 gives "5/3/" followed by the year, without
            // padding.
            monthOfYear = monthOfYear + 1;
            stringDate += dayOfMonth + "/";
            stringDate += monthOfYear + "/";
            stringDate += year + "";

            SimpleDateFormat formatter = new SimpleDateFormat(stringDate, Locale.US);

            // The fields are written before the check, so they hold the picked date whether or not
            // the view receives it.
            FindRidePresenter.this.year = year;
            FindRidePresenter.this.month = monthOfYear;
            FindRidePresenter.this.day = dayOfMonth;
            if (!isDateBeforeToday(year, monthOfYear, dayOfMonth)) {
                getView().selectedDate(stringDate);
            } else {
                showMessage(R.string.time_after_error_toast);
            }
        }
    };

    /**
     * Compares only hour and minute with the current clock, and an equal minute is not "before":
     * at 14:30, "14:29" gives true and "14:30" gives false.
     */
    private boolean isTimeBeforeNow() {
        String[] timeParts = selectedTime.split(":");
        int selectedHour = Integer.parseInt(timeParts[0]);
        int selectedMinute = Integer.parseInt(timeParts[1]);
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        if (selectedHour < currentHour || (selectedHour == currentHour && selectedMinute < currentMinute)) {
            return true;
        }
        return false;
    }


    /**
     * Expects a 1-based month and compares year, then month, then day against today, so today
     * itself counts as not before.
     */
    private boolean isDateBeforeToday(int year, int month, int day) {
        Date date = new Date();

        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date);

        int currentYear = calendar1.get(Calendar.YEAR);
        int currentMonth = calendar1.get(Calendar.MONTH) + 1;
        int currentDay = calendar1.get(Calendar.DAY_OF_MONTH);

        if (year == currentYear && month == currentMonth && day == currentDay) {
            return false;
        } else if (year < currentYear) {
            return true;
        } else if (year == currentYear && month < currentMonth) {
            return true;
        } else if (year == currentYear && month == currentMonth && day < currentDay) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isDateEqualsToday() {
        // Any zero field means no date was picked, and the time checks then treat the search as
        // being for today.
        if (year == 0 || month == 0 || day == 0) {
            return true;
        }
        // Both instants are midnight in the same Calendar, today's first and then the picked
        // date's with month converted back to 0-based, so equal millis means the same day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date currentTime = c.getTime();
        long currentMills = c.getTimeInMillis();

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        long selectedMills = c.getTime().getTime();

        return selectedMills == currentTime.getTime();
    }

    public TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
            String newMinute = minutes + "";
            String newHour = hours + "";
            Calendar calendar = Calendar.getInstance();
            // Zero-padding turns 9 and 5 into "09:05", keeping the "HH:mm" form the other checks
            // rely on.
            if (minutes < 10) {
                newMinute = "0" + newMinute;
            }
            if (hours < 10) {
                newHour = "0" + newHour;
            }

            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.MINUTE, minutes);
            // Zeroing seconds makes a pick of the current minute fall before now: at 14:30:20,
            // choosing 14:30 gives 14:30:00, which is rejected when the date is today.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            boolean isDateEqualsToday = isDateEqualsToday();

            Calendar currentTime = Calendar.getInstance();
            if (calendar.before(currentTime) && isDateEqualsToday) {
                showMessage(R.string.time_after_error_toast);
            } else {
                selectedTime = newHour + ":" + newMinute;
                getView().selectedTime(selectedTime);
            }

        }

    };
}
