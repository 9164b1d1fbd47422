/*
 * Drives the screen where a driver offers a new ride or edits an existing one, gathering route,
 * date, time, seats, car, reminder, repeat, round trip and stopovers into one RiderInfoModel. Taps
 * on fields either ask the presenter for a dialog or start LocationActivity for a result. The
 * presenter then calls back into the IOfferRideFragment methods such as selectedDate,
 * selectedLatLng and chooseCar, which may check the value, show it (with Arabic digits when the
 * language is Arabic) and write it into the model. onCreateView must run first: it binds the
 * views, creates the presenter and the model, preloads cars and, when newInstance supplied a trip,
 * prefills the form in edit mode. The offer and edit buttons pass the filled model to the
 * presenter, while the preferred car and the walkthrough flag persist in shared preferences and
 * Paper storage.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.Helpers.DateTimeFormater;
import com.torrotix.ditto.domain.models.CarModel;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.OfferRidePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IOfferRidePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.LocationActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IOfferRideFragment;
import com.torrotix.ditto.presentation.utils.ArrayToStringUtils;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.CustomSpinnerDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.checkbox.RobotRegularCheckBox;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.gson.Gson;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OfferRideFragment extends BaseFragment implements IOfferRideFragment
{

    /**
     * Parsed outbound and return dates, kept so selectedDate and roundDate can check each against
     * the other; either one is reset to null when its new value is rejected.
     */
    public Date date, roundDate;
    /**
     * Set to true when chooseCar finds a car matching the stored preferred model; while it is
     * false, chooseCar falls back to the last car in the list.
     */
    public boolean chosen = false;
    /**
     * Created in onCreateView with this fragment as its view; every click handler calls it, so
     * none may run before onCreateView.
     */
    public IOfferRidePresenter presenter;
    @BindView(R.id.title_bar)
    public TextView titleTextView;
    @BindView(R.id.from)
    public RobotoRegularEditTextView fromEdt;
    @BindView(R.id.to)
    public RobotoRegularEditTextView toEdt;
    @BindView(R.id.date)
    public RobotoRegularEditTextView dateEdt;
    @BindView(R.id.time)
    public RobotoRegularEditTextView timeEdt;
    @BindView(R.id.available_seats_edt)
    public RobotoRegularEditTextView availableSeatsEdt;
    @BindView(R.id.date_layout)
    public RelativeLayout dateLayout;
    @BindView(R.id.round_layout)
    public LinearLayout roundLayout;
    @BindView(R.id.advanced_layout)
    public LinearLayout advancedLayout;
    @BindView(R.id.round_date_edt)
    public RobotoRegularEditTextView roundDateEdt;
    @BindView(R.id.round_time_edt)
    public RobotoRegularEditTextView roundTimeEdt;
    @BindView(R.id.edit_ride)
    public Button editRideBtn;
    @BindView(R.id.offer_ride)
    public Button offerRideBtn;
    @BindView(R.id.round_trip_btn)
    public Button roundTripBtn;
    @BindView(R.id.stop_over_btn1)
    public Button stopOverBtn1;
    @BindView(R.id.stop_over_btn2)
    public Button stopOverBtn2;
    @BindView(R.id.stop_over_btn3)
    public Button stopOverBtn3;

    @BindView(R.id.more_options_btn)
    public Button moreOptionsBtn;
    @BindView(R.id.notification_before_edt)
    public RobotoRegularEditTextView notificationBeforeEdt;
    @BindView(R.id.vehichle)
    public RobotoRegularEditTextView vehichle;
    @BindView(R.id.repeat_edt)
    public RobotoRegularEditTextView repeatEdt;
    @BindView(R.id.invite_friends_edt)
    public EditText inviteFriendsBtn;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.radio_ride_gender)
    public RobotRegularCheckBox rideGender;
    @BindView(R.id.repeated_trip_section)
    public RadioGroup repeatedTripSection;
    /**
     * Walkthrough overlay built by showNotification; roundTripBtnLayoutClicked hides it if it is
     * still on screen.
     */
    public ShowcaseView showcaseView;
    /**
     * Ride under construction, created in onCreateView, filled field by field by the callbacks and
     * then passed whole to offerRide or editRide.
     */
    public RiderInfoModel riderInfoModel;
    /**
     * When true, the stopover button row is shown again whenever the advanced section opens or a
     * stopover is picked.
     */
    public boolean isStopOver = false;
    public ArrayList<String> stopOver;
    @Nullable
    @BindView(R.id.stop_over_layout_btns)
    public RelativeLayout stopOverLayoutBtns;

    /**
     * One flag per stopover slot; onCreate creates it with all three set to false.
     */
    public boolean[] stops;
    /**
     * Non-null only in edit mode; newInstance sets it before the view exists, and initEditTrip and
     * editRideClicked read it.
     */
    public GetRideData editTrip = null;
    /**
     * Current pick-up and drop-off addresses, kept so selectedLatLng can refuse a stopover equal
     * to either one.
     */
    public String fromAddress;
    public String toAddress;

    /**
     * City names returned by the location picker; they start empty, so the checks before
     * submitting leave the area fields alone until both ends have been picked.
     */
    public String fromCity = "";
    public String toCity = "";

    public OfferRideFragment()
    {
    }

    /**
     * Returns a new instance of this fragment for editing the given trip.
     */
    public static OfferRideFragment newInstance(GetRideData editTrip)
    {
        OfferRideFragment fragment = new OfferRideFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The trip is kept in a field through setEditTrip rather than placed in the arguments
        // Bundle, which stays empty.
        fragment.setEditTrip(editTrip);
        return fragment;
    }

    /**
     * Puts the drawable, loaded with the activity theme, at the start edge of the button (the left
     * in left-to-right layouts) and clears the other three compound drawables.
     */
    private void changeDrawable(Button btn, int drawable)
    {
        Drawable img = getResources().getDrawable(drawable, getActivity().getTheme());
        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(img, null, null, null);
    }

    // Whole days between the two dates, regardless of order
    private long dateDifference(Date date1, Date date2)
    {
        long diff = date1.getTime() - date2.getTime();
        // Integer division by the 86,400,000 ms in a day truncates toward zero before the sign is
        // dropped, so 36 hours in either direction gives 1 and 23 hours gives 0.
        return Math.abs(diff / (24 * 60 * 60 * 1000));
    }

    /**
     * Switches the form to edit mode and prefills it from editTrip, returning at once in offer
     * mode; it runs from onCreateView after the views are bound and riderInfoModel exists.
     */
    private void initEditTrip()
    {
        if (editTrip == null)
            return;
        // The choice between this trip and the whole series is offered only when the ride has a
        // repeat group.
        repeatedTripSection.setVisibility(TextUtils.isEmpty(editTrip.getRide().getRepeat_group())
                ? View.GONE
                : View.VISIBLE);
        // The date block stays visible only while the single trip option is checked; picking the
        // other option hides it.
        repeatedTripSection.setOnCheckedChangeListener((group, checkedId) ->
                dateLayout.setVisibility(checkedId == R.id.single_trip_only ? View.VISIBLE : View.GONE));
        titleTextView.setText(R.string.edit_ride);
        // Edit mode swaps the offer button for the edit button and hides the round trip, repeat
        // and invite controls, so those values are not set while editing.
        editRideBtn.setVisibility(View.VISIBLE);
        offerRideBtn.setVisibility(View.GONE);
        roundTripBtn.setVisibility(View.GONE);
        repeatEdt.setVisibility(View.GONE);
        inviteFriendsBtn.setVisibility(View.GONE);

        // The Arabic branch shows the same values with Arabic digits; the model below is filled
        // from the raw trip values in both cases.
        if (UtiltiesMethods.isArabicLanguage(getContext()))
        {
            dateEdt.setText(UtiltiesMethods.convertToArabic(editTrip.getRide().getFrom_date()));
            timeEdt.setText(UtiltiesMethods.convertToArabic(editTrip.getRide().getFrom_time()));
            availableSeatsEdt.setText(UtiltiesMethods.convertToArabic(editTrip.getRide().getSeats()) + " " + getString(R.string.seats));
            notificationBeforeEdt.setText(getString(R.string.notify_before) + " " + UtiltiesMethods.convertToArabic(editTrip.getRide().getNotify_before()) + " " + getString(R.string.mins));
        }
        else
        {
            dateEdt.setText(editTrip.getRide().getFrom_date());
            timeEdt.setText(editTrip.getRide().getFrom_time());
            availableSeatsEdt.setText(editTrip.getRide().getSeats() + " " + getString(R.string.seats));
            notificationBeforeEdt.setText(getString(R.string.notify_before) + " " + editTrip.getRide().getNotify_before() + " " + getString(R.string.mins));
        }
        fromEdt.setText(editTrip.getRide().getFrom_address());
        toEdt.setText(editTrip.getRide().getTo_address());
        vehichle.setText(editTrip.getCar().getModel());
        rideGender.setChecked(editTrip.getRide().isOther_gender_ride());

        // Copying every field into the model means a submit still carries a complete ride when
        // only some fields are changed; date and time come from the original values, not from the
        // displayed text. Double.valueOf throws NumberFormatException if a coordinate string is
        // not numeric.
        riderInfoModel.id = editTrip.getRide().getId();
        riderInfoModel.from_lat = Double.valueOf(editTrip.getRide().getFrom_lat());
        riderInfoModel.from_long = Double.valueOf(editTrip.getRide().getFrom_long());
        riderInfoModel.to_lat = Double.valueOf(editTrip.getRide().getTo_lat());
        riderInfoModel.to_long = Double.valueOf(editTrip.getRide().getTo_long());
        riderInfoModel.from_date = editTrip.getRide().getOriginalDate();
        riderInfoModel.from_time = editTrip.getRide().getOriginalTime();
        riderInfoModel.from_address = editTrip.getRide().getFrom_address();
        riderInfoModel.to_address = editTrip.getRide().getTo_address();
        riderInfoModel.to_area = editTrip.getRide().getTo_area();
        riderInfoModel.from_area = editTrip.getRide().getFrom_area();
        riderInfoModel.car_id = editTrip.getCar().getId();
        riderInfoModel.carModel = editTrip.getCar().getModel();
        riderInfoModel.seats = editTrip.getRide().getSeats();
        riderInfoModel.notify_before = editTrip.getRide().getNotify_before();
        riderInfoModel.other_gender_ride = editTrip.getRide().isOther_gender_ride();
    }

    @Override
    public void availableSeats(String seats)
    {
        if (UtiltiesMethods.isArabicLanguage(getContext()))
        {
            availableSeatsEdt.setText(UtiltiesMethods.convertToArabic(seats));
        }
        else
        {
            availableSeatsEdt.setText(seats);
        }
        // The field may show Arabic digits, but the model stores English digits via
        // convertToEnglish, so the submitted value is the same in both languages; each change also
        // resets passengers to "0".
        riderInfoModel.seats = UtiltiesMethods.convertToEnglish(seats);

        riderInfoModel.passengers = "0";
    }

    @OnClick(R.id.available_seats_edt)
    public void availableSeatsClicked()
    {
        // This and the other tap handlers that call the presenter only ask for a dialog; the
        // chosen value comes back through the matching callback.
        presenter.availableSeats();
    }

    @OnClick(R.id.btn_cancel)
    public void cancelClicked()
    {
        // isEmpty is true only when all nine text fields are blank; in that case the activity
        // closes at once, otherwise a cancellation confirmation is shown first.
        if (!isEmpty())
        {
            ConfirmationDialog.getCancellationDialog(getActivity()).show();
        }
        else
            getActivity().finish();
    }

    @OnClick(R.id.car_layout)
    public void carLayoutClicked()
    {
        // Passing true makes chooseCar open the car picker when more than one car comes back.
        presenter.loadCars(true);
    }

    @Override
    public void chooseCar(ArrayList<CarModel> carsModel, boolean show)
    {
        // With exactly one car, the vehicle field is hidden and that car is used without asking.
        if (carsModel.size() == 1)
        {
            vehichle.setVisibility(View.GONE);
            riderInfoModel.car_id = carsModel.get(0).id;
            riderInfoModel.carModel = carsModel.get(0).model;
        }
        else
        {
            int index = 0;
            for (CarModel car : carsModel)
            {
                // The car whose model equals the stored "prefered_car" value is selected; if
                // several cars share that model, the last one in the list wins.
                if (getSharedPreferences().getString("prefered_car", "").equals(car.model))
                {
                    vehichle.setVisibility(View.VISIBLE);
                    vehichle.setText(carsModel.get(index).model);
                    riderInfoModel.car_id = carsModel.get(index).id;
                    riderInfoModel.carModel = carsModel.get(index).model;
                    chosen = true;
                }
                index++;
            }
            // When no car has matched, the last car in the list becomes the default.
            if (!chosen)
            {
                vehichle.setVisibility(View.VISIBLE);
                vehichle.setText(carsModel.get(carsModel.size() - 1).model);
                riderInfoModel.car_id = carsModel.get(carsModel.size() - 1).id;
                riderInfoModel.carModel = carsModel.get(carsModel.size() - 1).model;
            }
            // The picker opens only for a tap (show is true); the initial loadCars(false) from
            // onCreateView only preselects a car.
            if (show)
                showCarsDialog(carsModel);
        }

    }

    @OnClick(R.id.date)
    public void dateClicked()
    {
        presenter.dateDialog();
    }

    @OnClick(R.id.edit_ride)
    public void editRideClicked()
    {
        // Saving the model name lets chooseCar preselect the same car next time.
        getSharedPreferences().edit().putString("prefered_car", riderInfoModel.carModel).apply();
        // has_round is set to true only when both a return date and a return time were chosen; it
        // is never set back to false here.
        if (riderInfoModel.round_from_date != null && riderInfoModel.round_from_time != null)
        {
            riderInfoModel.has_round = true;
        }
        riderInfoModel.other_gender_ride = rideGender.isChecked();

        // City names replace the area fields only when both are known and different. For example,
        // fromCity "Giza" and toCity "Cairo" overwrite from_area and to_area, while two equal
        // cities keep the areas from the picker.
        if (fromCity != null && toCity != null)
        {
            if (!fromCity.equals(toCity))
            {
                if (!fromCity.isEmpty() && !toCity.isEmpty())
                {
                    riderInfoModel.from_area = fromCity;
                    riderInfoModel.to_area = toCity;
                }
            }
        }
        // Needs editTrip to be non-null, which holds because only initEditTrip makes the edit
        // button visible. repeat_group is sent only for a ride in a series with the all repeated
        // trips option checked; otherwise the edit applies to this trip alone.
        if (!TextUtils.isEmpty(editTrip.getRide().getRepeat_group())
                && repeatedTripSection.getCheckedRadioButtonId() == R.id.all_repeated_trips)
        {
            riderInfoModel.repeat_group = editTrip.getRide().getRepeat_group();
        }
        presenter.editRide(riderInfoModel);

    }

    @OnClick(R.id.from)
    public void fromClicked()
    {
        // The field stays disabled until onResume, so a second tap cannot start another picker
        // while this one is opening.
        fromEdt.setEnabled(false);
        // Records in Paper storage which end of the route is being chosen.
        Paper.book().write("OFFER_FIND_RIDE_START_CHOOSEN_type", "from");
        Intent startIntent = new Intent(activity, LocationActivity.class);
        // With no pick-up yet (blank or the "From" placeholder), the picker opens without a
        // previous point; otherwise it receives both current points to start from.
        if (fromEdt.getText().toString().equals("") || fromEdt.getText().toString().equals("From"))
        {

            startIntent.putExtra("toFlag", false);
            startIntent.putExtra("fromFlag", false);
        }
        else
        {
            startIntent.putExtra("fromFlag", true);
            startIntent.putExtra("toFlag", false);
            startIntent.putExtra("lastFromLat", riderInfoModel.from_lat);
            startIntent.putExtra("lastFromLong", riderInfoModel.from_long);
            startIntent.putExtra("lastToLat", riderInfoModel.to_lat);
            startIntent.putExtra("lastToLong", riderInfoModel.to_long);
            startIntent.putExtra("toBoolean", true);
        }
        // Request code 501 marks a pick-up choice; drop-offs use 502 and stopovers use 503.
        startIntent.putExtra("CODE", 501);
        startActivityForResult(startIntent, 501);
    }

    @Override
    public IPresenter getPresenter()
    {
        return presenter;
    }

    public boolean isEmpty()
    {
        // Only the text fields count, so a chosen car, gender option or stopover does not make the
        // form non-empty.
        return roundDateEdt.getText().toString().isEmpty() && roundTimeEdt.getText().toString().isEmpty() &&
                dateEdt.getText().toString().isEmpty() && repeatEdt.getText().toString().isEmpty() &&
                timeEdt.getText().toString().isEmpty() && fromEdt.getText().toString().isEmpty() &&
                toEdt.getText().toString().isEmpty() && availableSeatsEdt.getText().toString().isEmpty() && notificationBeforeEdt.getText().toString().isEmpty();
    }

    @OnClick(R.id.more_options_btn)
    public void moreOptionsBtnLayoutClicked()
    {
        if (advancedLayout.getVisibility() == View.VISIBLE)
        {
            advancedLayout.setVisibility(View.GONE);
            stopOverLayoutBtns.setVisibility(View.GONE);
            moreOptionsBtn.setBackgroundResource(R.drawable.improve_profile_bg);
            moreOptionsBtn.setTextColor(getResources().getColor(R.color.white));
            changeDrawable(moreOptionsBtn, R.drawable.collapsed_icon_for_btn);
        }
        else
        {
            // Opening the advanced section first collapses the round trip section and restores its
            // button style, so at most one of the two sections is open; roundTripBtnLayoutClicked
            // does the reverse.
            roundLayout.setVisibility(View.GONE);
            roundTripBtn.setBackgroundResource(R.drawable.round_trip_btn_bg);
            roundTripBtn.setTextColor(getResources().getColor(R.color.white));
            changeDrawable(roundTripBtn, R.drawable.round_trip_btn_collapsed_icon);

            advancedLayout.setVisibility(View.VISIBLE);
            if (isStopOver)
            {
                stopOverLayoutBtns.setVisibility(View.VISIBLE);
            }
            moreOptionsBtn.setBackgroundResource(R.drawable.white_button);
            moreOptionsBtn.setTextColor(getResources().getColor(R.color.orange_Dark));
            changeDrawable(moreOptionsBtn, R.drawable.orange_collapsed_indicator);
            // The scroll is posted with a 100 ms delay so that it runs after the newly visible
            // section has been laid out and has its height.
            scrollView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 100L);
        }
    }

    @Override
    public void notificationBefore(String notification)
    {
        String before;
        if (notification == "0" || notification == "5")
        {
            before = "0" + notification + ":00 Min";
        }
        else
        {
            // Any other value is shown as minutes, for example "30" becomes "30:00 Min".
            before = notification + ":00 Min";
        }

        if (notification == "0")
        {
            notificationBeforeEdt.setText("on time");
        }
        else
        {
            if (UtiltiesMethods.isArabicLanguage(getContext()))
            {
                notificationBeforeEdt.setText(UtiltiesMethods.convertToArabic(before));
            }
            else
            {
                notificationBeforeEdt.setText(before);
            }
        }
        // The model keeps the value passed in, not the formatted label shown in the field.
        riderInfoModel.notify_before = notification;
    }

    @OnClick(R.id.notification_before)
    public void notificationBeforeClicked()
    {
        presenter.notificationBefore();
    }

    @OnClick(R.id.offer_ride)
    public void offerRideClicked()
    {
        // These steps match editRideClicked, except that no repeat group is set and the model goes
        // to presenter.offerRide.
        getSharedPreferences().edit().putString("prefered_car", riderInfoModel.carModel).apply();
        if (riderInfoModel.round_from_date != null && riderInfoModel.round_from_time != null)
        {
            riderInfoModel.has_round = true;
        }
        riderInfoModel.other_gender_ride = rideGender.isChecked();

        if (fromCity != null && toCity != null)
        {
            if (!fromCity.equals(toCity))
            {
                if (!fromCity.isEmpty() && !toCity.isEmpty())
                {
                    riderInfoModel.from_area = fromCity;
                    riderInfoModel.to_area = toCity;
                }
            }
        }
        presenter.offerRide(riderInfoModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The stopover list and the three slot flags are created here, before any view exists.
        stopOver = new ArrayList<>();
        stops = new boolean[]{false, false, false};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_offer_ride, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter is created after binding. riderInfoModel is created before loadCars below,
        // because the chooseCar callback writes into it.
        this.presenter = new OfferRidePresenter(this, savedInstanceState);
        riderInfoModel = new RiderInfoModel();
        // Gender "1" or "2" picks the label for the mixed-gender option; any other value makes the
        // checkbox INVISIBLE, which still keeps its space in the layout. matches needs the whole
        // string to equal the pattern.
        if (presenter.getGender().matches("1"))
        {
            rideGender.setText(R.string.ride_with_men2);
        }
        else if (presenter.getGender().matches("2"))
        {
            rideGender.setText(R.string.ride_with_women2);
        }
        else
        {
            rideGender.setVisibility(View.INVISIBLE);
        }
        SharedPreferences sharedPreferences = getSharedPreferences();
        Gson gson = new Gson();
        // The stored user JSON sets the default, and the option starts checked only when
        // other_gender_ride is 1.
        UserModel userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        if (userModel.other_gender_ride == 1)
        {
            rideGender.setChecked(true);
        }
        else
        {
            rideGender.setChecked(false);
        }
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar"))
        {
            // getTextSize returns pixels and the new size is also set in pixels, so each of the
            // four main fields shrinks by 5 px in Arabic; for example 42 px becomes 37 px.
            timeEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeEdt.getTextSize() - 5);
            dateEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateEdt.getTextSize() - 5);
            fromEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX, fromEdt.getTextSize() - 5);
            toEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX, toEdt.getTextSize() - 5);

        }
        // Preselects a car without opening the picker. initEditTrip runs next, so when the cars
        // arrive before it, the edit trip's car replaces that default in the model.
        presenter.loadCars(false);
        initEditTrip();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-enables the address fields that fromClicked and toClicked disabled, once the picker
        // returns; the null checks cover a resume before the views are bound.
        if (fromEdt != null)
            fromEdt.setEnabled(true);
        if (toEdt != null)
            toEdt.setEnabled(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void repeat(int weeks, String[] days, ArrayList<String> selectedDays)
    {
        // Weeks and all the day names go into the model; the field shows only the selected days
        // with the week count, or "Repeat" when no day is selected.
        riderInfoModel.repeated_weeks_count = weeks;
        riderInfoModel.repeat_days = ArrayToStringUtils.arrayToString(days);
        if (selectedDays.size() == 0)
        {
            repeatEdt.setText("Repeat");
        }
        else
        {
            repeatEdt.setText(ArrayToStringUtils.arrayToString(selectedDays)
                    + "[" + getString(R.string.repeated_weeks_dialog_repeated_weeks) +
                    ":" + weeks + "]");
        }
    }

    @OnClick(R.id.repeat_edt)
    public void repeatClicked()
    {
        presenter.repeat();
    }

    @Override
    public void roundDate(String date) throws ParseException
    {
        // Throws ParseException unless the text is dd/MM/yyyy. A return more than one whole day
        // from the outbound date is rejected: outbound on day 10 and return on day 12 gives 2 and
        // is refused, while day 11 gives 1 and is kept.
        roundDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date);
        if (this.date != null)
        {
            if (dateDifference(this.date, roundDate) > 1)
            {
                Toast.makeText(getContext(), getString(R.string.toast_max_for_round_trip), Toast.LENGTH_SHORT).show();
                roundDate = null;
                roundDateEdt.setText("");
                return;
            }
        }
        if (UtiltiesMethods.isArabicLanguage(getContext()))
        {
            roundDateEdt.setText(UtiltiesMethods.convertToArabic(date));
        }
        else
        {
            roundDateEdt.setText(date);
        }
        // The model keeps the date string as passed in, whatever digits the field shows.
        riderInfoModel.round_from_date = date;
    }

    @OnClick(R.id.round_date_edt)
    public void roundDateClicked()
    {
        presenter.roundDateDialog();
    }

    @Override
    public void roundTime(String time)
    {
        // The time is stored as received before get12HoursTime converts it for display, so the
        // model and the field hold different formats.
        riderInfoModel.round_from_time = time;
        time = DateTimeFormater.get12HoursTime(time);
        if (UtiltiesMethods.isArabicLanguage(getContext()))
        {
            roundTimeEdt.setText(UtiltiesMethods.convertToArabic(time));
        }
        else
        {
            roundTimeEdt.setText(time);
        }
    }

    @OnClick(R.id.round_time_edt)
    public void roundTimeClicked()
    {
        presenter.roundTimeDialog();
    }

    @OnClick(R.id.round_trip_btn)
    public void roundTripBtnLayoutClicked()
    {
        // A walkthrough overlay still on screen is hidden before the toggle.
        if (showcaseView != null && showcaseView.isShowing())
        {
            showcaseView.hide();
        }
        if (roundLayout.getVisibility() == View.VISIBLE)
        {
            roundLayout.setVisibility(View.GONE);
            roundTripBtn.setBackgroundResource(R.drawable.round_trip_btn_bg);
            roundTripBtn.setTextColor(getResources().getColor(R.color.white));

            changeDrawable(roundTripBtn, R.drawable.round_trip_btn_collapsed_icon);
        }
        else
        {
            // Opening the round trip section closes the advanced section and restores its button
            // style, so at most one of the two sections is open.
            advancedLayout.setVisibility(View.GONE);
            moreOptionsBtn.setBackgroundResource(R.drawable.improve_profile_bg);
            moreOptionsBtn.setTextColor(getResources().getColor(R.color.white));
            changeDrawable(moreOptionsBtn, R.drawable.collapsed_icon_for_btn);
            roundLayout.setVisibility(View.VISIBLE);
            roundTripBtn.setBackgroundResource(R.drawable.white_button);
            roundTripBtn.setTextColor(getResources().getColor(R.color.orange_Dark));
            changeDrawable(roundTripBtn, R.drawable.round_trip_btn_expanded_icon);
            scrollView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 100L);
        }
    }

    @Override
    public void selectedDate(String date) throws ParseException
    {
        // Throws ParseException unless the text is dd/MM/yyyy. Two limits follow: at most one
        // whole day from an existing return date, and at most 90 whole days from now in either
        // direction. On rejection the date and field are cleared, and the model keeps its previous
        // from_date.
        this.date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date);
        if (roundDate != null)
        {
            if (dateDifference(this.date, roundDate) > 1)
            {
                Toast.makeText(getContext(), getString(R.string.toast_max_for_round_trip), Toast.LENGTH_SHORT).show();
                this.date = null;
                dateEdt.setText("");
                return;
            }
        }

        // Now includes the time of day, while the parsed date is midnight. A date 91 calendar days
        // ahead therefore gives 91 days minus a few hours, which truncates to 90 and is accepted;
        // 92 days ahead gives 91 and is refused.
        Date todayDate = Calendar.getInstance().getTime();
        if (dateDifference(this.date, todayDate) > 90)
        {
            Toast.makeText(getContext(), getString(R.string.toast_max_for_a_trip), Toast.LENGTH_SHORT).show();
            this.date = null;
            dateEdt.setText("");
            return;
        }

        riderInfoModel.from_date = date;
        if (UtiltiesMethods.isArabicLanguage(getContext()))
        {
            dateEdt.setText(UtiltiesMethods.convertToArabic(date));
        }
        else
        {
            dateEdt.setText(date);
        }
    }

    @Override
    public void selectedLatLng(double latitude, double longitude, String address, String area, int type, String city)
    {
        // Type 0 sets the pick-up and type 1 the drop-off; for both, the point is also written to
        // Paper storage as the last start point together with its type.
        if (type == 0)
        {
            riderInfoModel.from_lat = latitude;
            riderInfoModel.from_long = longitude;
            riderInfoModel.from_address = address;
            riderInfoModel.from_area = area;
            fromEdt.setText(address);
            this.fromAddress = address;
            fromCity = city;
            Paper.book().write("OFFER_FIND_RIDE_START_type", "from");
            Paper.book().write("OFFER_FIND_RIDE_START_lat", latitude);
            Paper.book().write("OFFER_FIND_RIDE_START_lng", longitude);
        }
        else if (type == 1)
        {
            riderInfoModel.to_lat = latitude;
            riderInfoModel.to_long = longitude;
            riderInfoModel.to_address = address;
            riderInfoModel.to_area = area;
            toEdt.setText(address);
            this.toAddress = address;
            toCity = city;
            Paper.book().write("OFFER_FIND_RIDE_START_type", "to");
            Paper.book().write("OFFER_FIND_RIDE_START_lat", latitude);
            Paper.book().write("OFFER_FIND_RIDE_START_lng", longitude);
        }
        else
        {
            // Any other type adds a stopover. It is recorded only as a button label here and
            // riderInfoModel is not changed; when all three slots are already taken, the address
            // is dropped without a message.
            if (isStopOver)
            {
                stopOverLayoutBtns.setVisibility(View.VISIBLE);
            }
            // A stopover equal to the pick-up or drop-off address is refused with a toast, and the
            // rest of the method, including the city check, is skipped.
            if (address.equals(fromAddress))
            {
                Toast.makeText(activity, "Stopovers should be different from pick up address", Toast.LENGTH_SHORT).show();
                return;
            }
            if (address.equals(toAddress))
            {
                Toast.makeText(activity, "Stopovers should be different from drop off address", Toast.LENGTH_SHORT).show();
                return;
            }
            // A stopover fills the first slot that still shows its placeholder label. When all
            // three slots are filled, stopOverClicked shows the limit message instead of opening
            // the picker. These labels must match the ones restored in stopOverListner and checked
            // in stopOverClicked.
            if (stopOverBtn1.getText().equals("Stopover one"))
            {
                stopOverBtn1.setText(address);
            }
            else if (stopOverBtn2.getText().equals("Stopover two"))
            {
                stopOverBtn2.setText(address);
            }
            else if (stopOverBtn3.getText().equals("Stopover three"))
            {
                stopOverBtn3.setText(address);
            }
        }

        // For two different known cities, the only effect is a log line when both contain one of
        // the eight listed city names; contains also matches longer labels that include those
        // names.
        if (fromCity != null && toCity != null)
        {
            if (!fromCity.equals(toCity))
            {
                if (!fromCity.isEmpty() && !toCity.isEmpty())
                {
                    if ((fromCity.contains(getString(R.string.cairo_city)) ||
                            fromCity.contains(getString(R.string.giza_city)) ||
                            fromCity.contains(getString(R.string.helwan_city)) ||
                            fromCity.contains(getString(R.string.qalyubia_city)) ||
                            fromCity.contains(getString(R.string.cairo_city_ar)) ||
                            fromCity.contains(getString(R.string.giza_city_ar)) ||
                            fromCity.contains(getString(R.string.helwan_city_ar)) ||
                            fromCity.contains(getString(R.string.qalyubia_city_ar)))

                            &&

                            (toCity.contains(getString(R.string.cairo_city)) ||
                                    toCity.contains(getString(R.string.giza_city)) ||
                                    toCity.contains(getString(R.string.helwan_city)) ||
                                    toCity.contains(getString(R.string.qalyubia_city)) ||
                                    toCity.contains(getString(R.string.cairo_city_ar)) ||
                                    toCity.contains(getString(R.string.giza_city_ar)) ||
                                    toCity.contains(getString(R.string.helwan_city_ar)) ||
                                    toCity.contains(getString(R.string.qalyubia_city_ar))))
                    {
                        Log.i("OfferARide", "in cairo");
                    }

                }
            }
        }
    }

    @Override
    public void selectedTime(String time)
    {
        // Like roundTime, this stores the raw time and shows the 12-hour form; picking a time is
        // also what triggers the round trip walkthrough.
        riderInfoModel.from_time = time;
        time = DateTimeFormater.get12HoursTime(time);
        if (UtiltiesMethods.isArabicLanguage(getContext()))
        {
            timeEdt.setText(UtiltiesMethods.convertToArabic(time));
        }
        else
        {
            timeEdt.setText(time);
        }
        showNotification(roundTripBtn);
    }

    public void setEditTrip(GetRideData editTrip)
    {
        this.editTrip = editTrip;
    }

    public void showCarsDialog(ArrayList<CarModel> carsModel)
    {


        // initialize a new ArrayAdapter
        ArrayList<String> dataList = new ArrayList<>();
        // Models are listed in carsModel order, so the index i reported by the dialog is used to
        // look the car up in carsModel.
        for (int i = 0; i < carsModel.size(); i++)
        {
            dataList.add(carsModel.get(i).model);
        }
        final ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, dataList);


        CustomSpinnerDialog customSpinnerDialog = new CustomSpinnerDialog(activity, dataList,
                getString(R.string.select_car), R.style.DialogAnimations_SmileWindow, true);


        customSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick()
        {
            @Override
            public void onClick(String s, int i)
            {
                // A pick updates the field, the stored preferred car, and the model's car id and
                // model name together.
                vehichle.setText(s);
                SharedPreferences.Editor editor = getSharedPreferences().edit();
                editor.putString("prefered_car", s);
                editor.apply();
                riderInfoModel.car_id = carsModel.get(i).id;
                riderInfoModel.carModel = carsModel.get(i).model;
            }
        });

        customSpinnerDialog.showSpinerDialog();

    }

    public void showNotification(View v)
    {
        // The Paper flag is written only when the overlay hides, so the walkthrough appears again
        // after each chosen time until it has been dismissed once.
        if (!Paper.book().read("WALKTHROUGH_OFFER_RoundTrip", false))
        {
            Button closeShowCase = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(v))
                    .replaceEndButton(closeShowCase)
                    .setContentText(getString(R.string.walkthrough_offer_a_ride_round_btn))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener()
                    {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView)
                        {
                            // The status bar is tinted while the overlay shows and set to the
                            // orange colour when it hides.
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#EF6B00"));
                            Paper.book().write("WALKTHROUGH_OFFER_RoundTrip", true);
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView)
                        {
                            super.onShowcaseViewShow(showcaseView);
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                        }
                    })
                    .setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            showcaseView.hide();
                        }
                    })
                    .build();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT

            );
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // setMargins takes pixels, so the close button sits at the bottom centre, 80 px above
            // the edge.
            params.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(params);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
        }
    }

    @OnClick(R.id.stop_over_btn)
    public void stopOverClicked()
    {
        // The picker (request code 503) opens while at least one slot still shows its placeholder;
        // with all three filled, only the limit message appears.
        if (stopOverBtn1.getText().equals("Stopover one") || stopOverBtn2.getText().equals("Stopover two")
                || stopOverBtn3.getText().equals("Stopover three"))
        {
            Intent startIntent = new Intent(activity, LocationActivity.class);
            startIntent.putExtra("CODE", 503);
            startActivityForResult(startIntent, 503);
        }
        else
            showMessage(getString(R.string.toast_adding_only_three_stopovers));
    }

    /**
     * Lets a filled stopover be cleared by tapping it: on finger-up its placeholder label comes
     * back and the event is consumed, which frees that slot for selectedLatLng. A slot that
     * already shows its placeholder returns false, and the tap is handled as usual.
     */
    public void stopOverListner()
    {
        stopOverBtn1.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    if (!stopOverBtn1.getText().equals("Stopover one"))
                    {
                        stopOverBtn1.setText("Stopover one");
                        return true;
                    }
                }
                return false;
            }
        });
        stopOverBtn2.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    if (!stopOverBtn2.getText().equals("Stopover two"))
                    {
                        stopOverBtn2.setText("Stopover two");
                        return true;
                    }
                }
                return false;
            }
        });
        stopOverBtn3.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    if (!stopOverBtn3.getText().equals("Stopover three"))
                    {
                        stopOverBtn3.setText("Stopover three");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.time)
    public void timeClicked()
    {
        presenter.timeDialog();
    }

    @OnClick(R.id.to)
    public void toClicked()
    {
        toEdt.setEnabled(false);
        Paper.book().write("OFFER_FIND_RIDE_START_CHOOSEN_type", "to");
        Intent startIntent = new Intent(activity, LocationActivity.class);
        // With no drop-off yet, the picker gets the pick-up coordinates only when both are
        // non-zero, so a coordinate of exactly 0 counts as unset; otherwise it gets the last
        // drop-off point and the pick-up.
        if (toEdt.getText().toString().equals("") || toEdt.getText().toString().equals("To"))
        {
            startIntent.putExtra("fromFlag", false);
            startIntent.putExtra("toFlag", false);
            startIntent.putExtra("toBoolean", true);

            if (riderInfoModel.from_lat != 0 && riderInfoModel.from_long != 0)
            {
                startIntent.putExtra("fromLat", riderInfoModel.from_lat);
                startIntent.putExtra("fromLong", riderInfoModel.from_long);

            }


        }
        else
        {

            startIntent.putExtra("toFlag", true);
            startIntent.putExtra("fromFlag", false);
            startIntent.putExtra("lastToLat", riderInfoModel.to_lat);
            startIntent.putExtra("lastToLong", riderInfoModel.to_long);
            startIntent.putExtra("toBoolean", true);
            startIntent.putExtra("fromLat", riderInfoModel.from_lat);
            startIntent.putExtra("fromLong", riderInfoModel.from_long);
        }
        // Request code 502 marks a drop-off choice.
        startIntent.putExtra("CODE", 502);
        startActivityForResult(startIntent, 502);
    }

}
