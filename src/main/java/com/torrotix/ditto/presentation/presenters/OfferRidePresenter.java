/*
 * Drives the screen for offering a new ride or editing an existing one, sitting between the
 * fragment view and the two injected interactors. Picker dialogs for date, time, return trip,
 * weekly repeat, seats and reminder push their zero-padded or mapped values back to the view. The
 * view then assembles a RiderInfoModel and hands it to offerRide or editRide. Those run a fixed
 * chain of field checks and a date-time check before calling the matching interactor with the
 * stored token. The callbacks then hide progress and close the screen or show the error. The
 * repeat dialog keeps its day flags, day codes and week count in fields that persist between
 * openings.
 */
package com.torrotix.ditto.presentation.presenters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.EditTripCallback;
import com.torrotix.ditto.domain.callbacks.OfferRideCallBack;
import com.torrotix.ditto.domain.interactors.EditTripInteractor;
import com.torrotix.ditto.domain.interactors.OfferRideInteractor;
import com.torrotix.ditto.domain.models.CarModel;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IOfferRidePresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IOfferRideFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.DateUtils;
import com.torrotix.ditto.presentation.utils.FontCache;
import com.torrotix.ditto.presentation.utils.TimePickerDialogFixedNougatSpinner;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The view type parameter is the fragment contract whose methods (selectedDate, repeat, chooseCar
 * and so on) receive every value this presenter produces.
 */
public class OfferRidePresenter extends BasePresenter<IOfferRideFragment> implements IOfferRidePresenter {

    @Inject
    public OfferRideInteractor offerRideInteractor;
    @Inject
    public EditTripInteractor editTripInteractor;
    public final String TAG = OfferRidePresenter.class.getSimpleName();
    /**
     * Set from the first saved car in init and replaced by loadCars with the preferred or last
     * car's type.
     */
    public String carType;
    /**
     * Created in init and reused by loadCars, so loadCars depends on init having run first, as the
     * constructor does.
     */
    public Gson gson;
    /**
     * Seven day labels starting at Sunday; a label's index plus one is the day code sent in
     * daysListCheckedStr.
     */
    public String[] days;
    /**
     * daysList holds the live checkbox state (eight slots, of which the dialog only ever touches
     * the first seven); daysListChecked is the snapshot taken when the dialog opens, restored on
     * Cancel.
     */
    public boolean[] daysList, daysListChecked;
    public Calendar calendar;
    public ArrayList<String> daysToShow;
    /**
     * Nine slots of day codes as strings, filled from index zero with unused trailing slots left
     * null after each confirm.
     */
    public String[] daysListCheckedStr;
    /**
     * Number of weeks to repeat, kept within 1..12 by the dialog's minus and plus buttons and
     * carried over between dialog openings.
     */
    public int repeatedWeeksCount = 1;

    public OfferRidePresenter(IOfferRideFragment view, Bundle data) {
        super(view, data);
        // Injection must come before init so the interactor fields are set, and init reads the
        // saved user model right away.
        getApplicationComponent().inject(this);
        init();
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Result handler for editRide: on success the updated ride goes back to the caller under the
     * "RIDE_DATA" extra with RESULT_OK; on error the throwable's message is shown and the screen
     * stays open.
     */
    public EditTripCallback editTripCallback = new EditTripCallback() {
        @Override
        public void onError(Throwable throwable) {
            // The view may already be detached when the network result arrives, so nothing is
            // touched in that case.
            if (getView() == null) return;
            getView().hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onSuccess(GetRideData getRideData) {
            if (getView() == null) return;
            getView().hideProgress();
            Intent intent = new Intent();
            intent.putExtra("RIDE_DATA", getRideData);
            finishActivity(Activity.RESULT_OK, intent);
        }
    };

    /**
     * Returns true only when the departure is not earlier today and, if a return trip is set, the
     * return moment is strictly later than the departure. Dates are read as day, month, year split
     * on "/" when that yields three parts, otherwise on "-"; times are read as hours and minutes
     * split on ":". For example departure "3/4/2031" at "10:00" with return "3/4/2031" at "10:00"
     * fails, because equal moments are not "after". On failure exactly one message is shown, the
     * past-time message taking priority.
     */
    private boolean validateDateTime(final RiderInfoModel instance) {
        int hours = Integer.parseInt(instance.from_time.split(":")[0]);
        int minutes = Integer.parseInt(instance.from_time.split(":")[1]);
        // Acts as a flag: stays 1 unless the departure day is today and its time has already
        // passed, then becomes 0.
        int period = 1;
        boolean isEnteredDateTimeBefore = false;
        String separator = instance.from_date.split("/").length == 3 ? "/" : "-";
        final int selectedDay = Integer.parseInt(instance.from_date.split(separator)[0]);
        final int selectedMonth = Integer.parseInt(instance.from_date.split(separator)[1]);
        final int selectedYear = Integer.parseInt(instance.from_date.split(separator)[2]);

        // a departure today at an already passed time is rejected
        if (DateUtils.dateEquals(selectedYear, selectedMonth, selectedDay)
                && DateUtils.isTimeBefore(hours, minutes)) {
            period = 0;
        }

        // calc round trip
        if (instance.round_from_time != null && instance.round_from_date != null) {
            int roundHours = Integer.parseInt(instance.round_from_time.split(":")[0]);
            int roundMinutes = Integer.parseInt(instance.round_from_time.split(":")[1]);

            separator = instance.round_from_date.split("/").length == 3 ? "/" : "-";

            final int roundSelectedDay = Integer.parseInt(instance.round_from_date.split(separator)[0]);
            final int roundSelectedMonth = Integer.parseInt(instance.round_from_date.split(separator)[1]);
            final int roundSelectedYear = Integer.parseInt(instance.round_from_date.split(separator)[2]);

            // Both moments are rebuilt from the parsed numbers so that unpadded parts such as
            // "3/4/2031 9:5" still parse under this pattern.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date initialDate = null;
            Date mRoundDate = null;
            try {
                initialDate = sdf.parse(selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + hours + ":" + minutes);
                mRoundDate = sdf.parse(roundSelectedDay + "/" + roundSelectedMonth + "/" + roundSelectedYear + " " + roundHours + ":" + roundMinutes);

            } catch (final ParseException e) {
                e.printStackTrace();
            }
            // after() is strict, so a return at exactly the departure moment is rejected.
            isEnteredDateTimeBefore = mRoundDate.after(initialDate);
        } else {
            isEnteredDateTimeBefore = true;
        }

        if (period == 0) {
            showMessage(R.string.time_after_error_toast);
        } else if (!isEnteredDateTimeBefore) {
            showMessage(R.string.round_before_main_error);
        }

        return period != 0 && isEnteredDateTimeBefore;
    }

    /**
     * Opens a multi-choice dialog of weekdays with a footer for the repeat week count. On OK it
     * turns the checked days into a label list for display and day codes for the request, then
     * passes both with the week count to the view.
     */
    @Override
    public void repeat() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getView().getActivity());
        // Snapshot taken before any toggling so Cancel can restore the state as it was when the
        // dialog opened.
        daysListChecked = daysList.clone();
        builder.setMultiChoiceItems(days, daysList,
                new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i,
                                        boolean b) {
                        ListView listView = ((androidx.appcompat.app.AlertDialog) dialogInterface).getListView();
                        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                        listView.setItemsCanFocus(false);
                        // Writing the flag here keeps daysList current even though the builder was
                        // given the same array.
                        daysList[i] = b;
                        listView.setItemChecked(i, b);
                    }
                });

        builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both outputs are rebuilt from scratch on every confirm so earlier selections do
                // not linger.
                daysToShow.clear();
                Arrays.fill(daysListCheckedStr, null);
                int dayNumberAdderStr = 0;
                // All seven checked collapses to a single "Everyday" label with codes "1" through
                // "7".
                if (daysList[0] && daysList[1] && daysList[2] && daysList[3] && daysList[4]
                        && daysList[5] && daysList[6]) {
                    daysToShow.add("Everyday");

                    for (int j = 0; j < days.length; j++) {
                        daysListCheckedStr[dayNumberAdderStr] = (j + 1) + "";
                        dayNumberAdderStr++;
                    }
                } else if (daysList[0] && daysList[5] && daysList[6]
                        && !daysList[1] && !daysList[2] && !daysList[3]
                        && !daysList[4]) {
                    daysToShow.add("Weekends");
                    daysListCheckedStr[0] = "1";
                    daysListCheckedStr[1] = "6";
                    daysListCheckedStr[2] = "7";
                } else if (daysList[1] && daysList[2] && daysList[3]
                        && daysList[4] && !daysList[0] && !daysList[5]
                        && !daysList[6]) {
                    daysToShow.add("Weekdays");
                    daysListCheckedStr[0] = "2";
                    daysListCheckedStr[1] = "3";
                    daysListCheckedStr[2] = "4";
                    daysListCheckedStr[3] = "5";

                } else {
                    // Any other mix lists each checked day by its label, in order. For example Mon
                    // and Wed give labels ["Mon","Wed"] and codes ["2","4",null,...]. The bound
                    // stops at index 6, so the eighth flag is never read.
                    for (int j = 0; j < daysList.length - 1; j++) {
                        if (daysList[j]) {
                            daysListCheckedStr[dayNumberAdderStr] = (j + 1) + "";
                            daysToShow.add(days[j]);
                            dayNumberAdderStr++;
                        }
                    }
                }
                // The confirmed state becomes the new snapshot, so a later Cancel reverts only to
                // this point.
                daysListChecked = daysList.clone();
                getView().repeat(repeatedWeeksCount, daysListCheckedStr, daysToShow);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Discards toggles made since the dialog opened; repeatedWeeksCount is not reset
                // here, so a changed week count survives Cancel.
                daysList = daysListChecked.clone();
            }
        });

        // Not cancelable by back press or outside touch, so the dialog closes only through OK or
        // Cancel and one of the two handlers always runs.
        builder.setCancelable(false);
        View listItem = getView().getActivity().getLayoutInflater().inflate(R.layout.repeat_dialog_repeated_weeks_section, null);
        builder.setTitle(getString(R.string.repeated_weeks_dialog_title));
        final TextView repeatedWeeksTextView = listItem.findViewById(R.id.repeated_weeks);
        repeatedWeeksTextView.setText(String.valueOf(repeatedWeeksCount));
        // Lower bound of one week; presses at 1 do nothing.
        listItem.findViewById(R.id.minus_button).setOnClickListener(v -> {
            if (repeatedWeeksCount > 1) {
                repeatedWeeksCount--;
                repeatedWeeksTextView.setText(String.valueOf(repeatedWeeksCount));
            }
        });

        listItem.findViewById(R.id.add_button).setOnClickListener(v -> {
            // Upper bound of twelve weeks; presses at 12 do nothing.
            if (repeatedWeeksCount < 12) {
                repeatedWeeksCount++;
                repeatedWeeksTextView.setText(String.valueOf(repeatedWeeksCount));
            }
        });
        androidx.appcompat.app.AlertDialog DaysAlertDialog = builder.create();
        // The week-count section is attached as a list footer so it scrolls below the day
        // checkboxes.
        DaysAlertDialog.getListView().addFooterView(listItem);
        DaysAlertDialog.show();

    }

    @Override
    public void dateDialog() {
        // calender class's instance and get current date , month and year from calender
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getView().getActivity(),
                date, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void roundDateDialog() {
        // calender class's instance and get current date , month and year from calender
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getView().getActivity(),
                roundDate, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void timeDialog() {
        // calender class's instance and get current hour and minute from calender
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY); // current hour
        int mMinute = c.get(Calendar.MINUTE);// current min

        // time picker dialog
        TimePickerDialog timePickerDialog = new TimePickerDialogFixedNougatSpinner(getView().getActivity(),
                AlertDialog.THEME_HOLO_LIGHT, time, mHour, mMinute, false);
        timePickerDialog.setTitle(R.string.pick_time);
        timePickerDialog.show();
    }

    @Override
    public void roundTimeDialog() {
        // calender class's instance and get current hour and minute from calender
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY); // current hour
        int mMinute = c.get(Calendar.MINUTE);// current min

        // time picker dialog
        TimePickerDialog timePickerDialog = new TimePickerDialogFixedNougatSpinner(getView().getActivity(),
                AlertDialog.THEME_HOLO_LIGHT, roundTime, mHour, mMinute, false);
        timePickerDialog.setTitle(R.string.pick_time);
        timePickerDialog.show();
    }

    @Override
    public void editRide(RiderInfoModel instance) {
        if (instance != null) {
            // Dates with dashes are reordered into slash form first, so the later parsing in
            // validateDateTime sees day/month/year.
            instance.from_date = changeDateFormat(instance.from_date);
            // Blank optional fields get defaults: no reminder ("0") and three seats.
            if (instance.notify_before == null || instance.notify_before.equals("")) {
                instance.notify_before = "0";
            }
            if (instance.seats == null || instance.seats.equals("")) {
                instance.seats = "3";
            }

            // A coordinate pair of exactly zero in both parts counts as not picked; activityResult
            // supplies 0 when an extra is missing, which lands here as unpicked.
            if (instance.from_lat != 0 || instance.from_long != 0) {

                if (instance.to_lat != 0 || instance.to_long != 0) {

                    if (instance.from_date != null && !instance.from_date.equals("")) {

                        if (instance.carModel != null && !instance.carModel.equals("")) {

                            if (instance.from_time != null && !instance.from_time.equals("")) {

                                if (instance.from_address != null && !instance.from_address.equals("")) {

                                    if (instance.to_address != null && !instance.to_address.equals("")) {

                                        // validateDateTime shows its own message on failure, so
                                        // the empty branch needs no extra handling.
                                        if (!validateDateTime(instance)) {

                                        } else {

                                            getView().showProgress();
                                            // An absent token is sent as an empty string; the
                                            // interactor receives the model and callback together.
                                            String token = getSharedPreferences().getString("TOKEN", "");
                                            editTripInteractor.execute(EditTripInteractor.Params.getParams(token, instance, editTripCallback));
                                        }
                                    } else {
                                        showMessage(R.string.pick_to_address_toast);
                                    }
                                } else {
                                    showMessage(R.string.pick_from_address_toast);
                                }
                            } else {
                                showMessage(R.string.pick_from_time_toast);
                            }
                        } else {
                            showMessage(R.string.pick_car_toast);
                        }
                    } else {
                        showMessage(R.string.pick_from_date_toast);
                    }
                } else {
                    showMessage(R.string.pick_to_address_toast);
                }
            } else {
                showMessage(R.string.pick_from_address_toast);
            }
        }
    }

    @Override
    public void offerRide(RiderInfoModel instance) {
        // Defaults mirror editRide: no reminder ("0") and three seats when blank.
        if (instance.notify_before == null || instance.notify_before.equals("")) {
            instance.notify_before = "0";
        }
        if (instance.seats == null || instance.seats.equals("")) {
            instance.seats = "3";
        }

        if (instance.from_lat != 0 || instance.from_long != 0) {

            if (instance.to_lat != 0 || instance.to_long != 0) {

                if (instance.from_date != null && !instance.from_date.equals("")) {

                    if (instance.carModel != null && !instance.carModel.equals("")) {

                        if (instance.from_time != null && !instance.from_time.equals("")) {

                            if (instance.from_address != null && !instance.from_address.equals("")) {

                                if (instance.to_address != null && !instance.to_address.equals("")) {

                                    // Because && binds tighter than ||, this is true when exactly
                                    // one of return time and return date is set, so a half-filled
                                    // return trip is refused while none or both pass.
                                    if (instance.round_from_time != null
                                            && instance.round_from_date == null
                                            || instance.round_from_time == null
                                            && instance.round_from_date != null) {
                                        showMessage(R.string.round_choose_toast);
                                    } else {
                                        if (!validateDateTime(instance)) {

                                        } else {

                                            getView().showProgress();
                                            // Reads the token under the "TOKEN" key, an empty
                                            // string when none is saved.
                                            String token = getSharedPreferences().getString("TOKEN", "");
                                            offerRideInteractor.execute(OfferRideInteractor.Params.getParams(token, instance, offerRideCallBack));
                                        }
                                    }
                                } else {
                                    showMessage(R.string.pick_to_address_toast);
                                }
                            } else {
                                showMessage(R.string.pick_from_address_toast);
                            }
                        } else {
                            showMessage(R.string.pick_from_time_toast);
                        }
                    } else {
                        showMessage(R.string.pick_car_toast);
                    }
                } else {
                    showMessage(R.string.pick_from_date_toast);
                }
            } else {
                showMessage(R.string.pick_to_address_toast);
            }
        } else {
            showMessage(R.string.pick_from_address_toast);
        }
    }

    /**
     * Result handler for offerRide: success just closes the screen with no result data, errors
     * show the message when there is one.
     */
    public OfferRideCallBack offerRideCallBack = new OfferRideCallBack() {

        @Override
        public void offerRideError(Throwable throwable) {
            // Progress is hidden only if the view is still attached, but the error message is
            // shown either way.
            if (getView() != null) {
                getView().hideProgress();
            }
            if (throwable.getMessage() != null)
                showMessage(throwable.getMessage().toString());
        }

        @Override
        public void offerRideSuccess(OfferRideResponseModel offerRideResponseModel) {
            if (getView() == null) return;
            getView().hideProgress();
            finish();
        }
    };

    // String TIME Picker
    public TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // pass the zero-padded time to the view
            String minute0 = "" + minute;
            String hour0 = "" + hourOfDay;
            if (minute < 10)
                minute0 = "0" + minute0;
            if (hourOfDay < 10)
                hour0 = "0" + hour0;
            getView().selectedTime(hour0 + ":" + minute0);
        }
    };

    /**
     * Same padding as the departure time listener, delivered to the view's return-time slot.
     */
    public TimePickerDialog.OnTimeSetListener roundTime = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // pass the zero-padded time to the view
            String minute0 = "" + minute;
            String hour0 = "" + hourOfDay;
            if (minute < 10)
                minute0 = "0" + minute0;
            if (hourOfDay < 10)
                hour0 = "0" + hour0;
            getView().roundTime(hour0 + ":" + minute0);
        }
    };

    // String Date Picker
    public DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            monthOfYear += 1;

            if (DateUtils.isDateBefore(year, monthOfYear, dayOfMonth)) {
                showMessage("Please add date today or after");
            } else {

                // Both branches build the same unpadded day/month/year text.
                String toPattern = monthOfYear < 10 ? (dayOfMonth + "/" + monthOfYear + "/" + year)
                        : (dayOfMonth + "/" + monthOfYear + "/" + year);

                // The built string is used as a date pattern; it holds only digits and slashes and
                // no pattern letters, so formatting outputs that text literally and the calendar's
                // time has no effect.
                SimpleDateFormat formatter = new SimpleDateFormat(
                        toPattern, Locale.US);
                try {
                    getView().selectedDate(formatter.format(calendar.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Same as the departure date listener but delivers to the view's return-date slot, and first
     * checks that the view is still attached.
     */
    public DatePickerDialog.OnDateSetListener roundDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            monthOfYear += 1;

            if (DateUtils.isDateBefore(year, monthOfYear, dayOfMonth)) {
                showMessage("Please add date today or after");
            } else {

                String toPattern = monthOfYear < 10 ? (dayOfMonth + "/" + monthOfYear + "/" + year)
                        : (dayOfMonth + "/" + monthOfYear + "/" + year);

                SimpleDateFormat formatter = new SimpleDateFormat(
                        toPattern, Locale.US);
                try {
                    if (getView() != null)
                        getView().roundDate(formatter.format(calendar.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Reverses the three dash-separated parts and joins them with slashes, so "X-Y-Z" becomes
     * "Z/Y/X"; text without a dash passes through unchanged. Each dash is replaced before
     * splitting, so a date mixing both separators is handled the same way.
     */
    private String changeDateFormat(String date1) {
        String newStr;
        if (date1.contains("-")) {
            String dateSplit[] = date1.replace('-', '/').split("/");
            newStr = dateSplit[2] + "/" + dateSplit[1] + "/" + dateSplit[0];
        } else {
            newStr = date1;
        }
        return newStr;
    }

    /**
     * Reads the saved user model JSON to pick an initial car type, and sets up the repeat-dialog
     * state arrays.
     */
    public void init() {
        daysToShow = new ArrayList<>();
        gson = new Gson();
        UserModel userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);

        // A user with no cars, or a null first entry, cannot offer a ride, so the screen is closed
        // at once.
        if (userModel.cars.size() == 0 || userModel.cars.get(0) == null) {
            finish();
        } else {
            setCarType(userModel.cars.get(0).type);
        }

        calendar = Calendar.getInstance();
        days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        // Eight flags against seven day labels; only indices 0..6 are ever toggled or read.
        daysList = new boolean[]{false, false, false, false, false, false,
                false, false};
        daysListChecked = Arrays.copyOf(daysList, daysList.length);
        daysListChecked = daysList.clone();
        // Nine slots leaves room for all seven day codes in the "Everyday" case.
        daysListCheckedStr = new String[9];
    }

    @Override
    public void availableSeats() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getActivity());
        builder.setTitle(R.string.av_seats_choose);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getView().getActivity(),
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.one));
        arrayAdapter.add(getString(R.string.two));
        arrayAdapter.add(getString(R.string.three));


        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String strName = arrayAdapter.getItem(which);
                getView().availableSeats(strName);


            }
        });
        builder.show();
    }

    @Override
    public void notificationBefore() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getView().getActivity());
        builder.setTitle(R.string.select_notify_time);
        // Label-to-value map built from two parallel arrays; both must keep the same length and
        // order for the lookup to match.
        HashMap<String, String> map = new HashMap<>();
        String[] array_vals = {"0", "5", "15", "30"};
        String[] array = {"on time", "05:00 Min", "15:00 Min", "30:00 Min"};
        for (int i = 0; i < array_vals.length; i++) {
            map.put(array[i], array_vals[i]);
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getView().getActivity(),
                android.R.layout.select_dialog_singlechoice);
        for (String anArray : array) {
            arrayAdapter.add(anArray);
        }


        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String strName = arrayAdapter.getItem(which);
                getView().notificationBefore(map.get(strName));

            }
        });

        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        // The dialog has a title and list but may have no message view, in which case the font
        // tweak is skipped.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        if (textView == null) return;
        Typeface font;
        // A stored language flag of 0, also the default when unset, keeps the regular typeface;
        // any other value switches to the other typeface with tighter spacing and text 6 px
        // smaller.
        if (Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0) {
            font = FontCache.getTypeface("Roboto-Regular.ttf", getView().getActivity());

        } else {
            font = FontCache.getTypeface("DroidKufi-Regular.ttf", getView().getActivity());
            textView.setLineSpacing(0.0f, 1.0f);
            textView.setIncludeFontPadding(false);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 6);

        }
        textView.setTypeface(font);
    }

    /**
     * Shows the saved cars to the view, passing whether the call came from editing. It then sets
     * carType from the car whose model matches the "prefered_car" preference, falling back to the
     * last car. Nothing happens when the car list is null or empty.
     */
    public void loadCars(boolean fromEditRide) {
        UserModel model = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        if (model.cars != null && model.cars.size() > 0) {

            getView().chooseCar(model.cars, fromEditRide);
            boolean isSelected = false;
            // k follows the loop position so model.cars.get(k) is the same car as carModel.
            int k = 0;
            for (CarModel carModel : model.cars) {
                // equals() compares the stored preference with the whole model string as plain
                // text. Later matches overwrite earlier ones, so the last
                // matching car wins.
                if (getSharedPreferences().getString("prefered_car", "").equals(carModel.model)) {
                    setCarType(model.cars.get(k).type);
                    isSelected = true;
                }
                k++;
            }
            if (!isSelected) {
                setCarType(model.cars.get(model.cars.size() - 1).type);
            }
        }
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent intent) {
        super.activityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case 501:
                getView().selectedLatLng(
                        intent.getDoubleExtra("LAT", 0),
                        intent.getDoubleExtra("LNG", 0),
                        intent.getStringExtra("ADDRESS"),
                        intent.getStringExtra("AREA"),
                        0,
                        intent.getStringExtra("CITY"));
                break;
            case 502:
                getView().selectedLatLng(
                        intent.getDoubleExtra("LAT", 0),
                        intent.getDoubleExtra("LNG", 0),
                        intent.getStringExtra("ADDRESS"),
                        intent.getStringExtra("AREA"),
                        1,
                        intent.getStringExtra("CITY"));
                break;
            case 503:
                getView().selectedLatLng(
                        intent.getDoubleExtra("LAT", 0),
                        intent.getDoubleExtra("LNG", 0),
                        intent.getStringExtra("ADDRESS"),
                        intent.getStringExtra("AREA"),
                        2,
                        intent.getStringExtra("CITY"));
                break;

        }
    }

    @Override
    public String getGender() {
        Gson gson = new Gson();
        UserModel userInfo = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        return userInfo.gender;
    }
}
