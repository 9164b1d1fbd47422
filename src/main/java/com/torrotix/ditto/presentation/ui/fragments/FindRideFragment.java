/*
 * Collects a ride search (origin, destination, date, time, gender preference and car features) and
 * hands it to FindRidePresenter, then opens SearchResultActivity with the matches. onCreateView
 * inflates the layout once, binds the views, restores the saved feature toggles and creates the
 * presenter. Taps on the address fields launch LocationActivity, and taps on date and time go to
 * the presenter; the picked values come back through the IFindRideFragment callbacks
 * selectedLatLng, selectedDate and selectedTime. The find button validates the fields, builds a
 * FindRideRequestModel and calls presenter.findRide, which ends in showResults or
 * errorGettingResults. Coordinates and feature flags live in this fragment's fields; the flags are
 * also persisted with SharedPrefUtility, and the last picked location is written with Paper.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.Helpers.DateTimeFormater;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;
import com.torrotix.ditto.presentation.presenters.FindRidePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IFindRidePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.LocationActivity;
import com.torrotix.ditto.presentation.ui.activities.SearchResultActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IFindRideFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.checkbox.RobotRegularCheckBox;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.general.SharedPrefUtility;
import com.torrotix.ditto.presentation.utils.models.SearchResultModel;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindRideFragment extends BaseFragment implements IFindRideFragment {
    @BindView(R.id.from)
    public RobotoRegularEditTextView fromTextView;
    @BindView(R.id.to)
    public RobotoRegularEditTextView toTextView;
    @BindView(R.id.date)
    public RobotoRegularEditTextView dateTextView;
    @BindView(R.id.time)
    public TextView timeTextView;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.find_ride_gender)
    public RobotRegularCheckBox rideGender;

    @BindView(R.id.food_sign_photo)
    public ImageView foodFeatureBtn;
    @BindView(R.id.baby_sign_photo)
    public ImageView babyFeatureBtn;
    @BindView(R.id.smoking_sign_photo)
    public ImageView smokingFeatureBtn;
    @BindView(R.id.ac_sign_photo)
    public ImageView acFeatureBtn;
    @BindView(R.id.pets_sign_photo)
    public ImageView petsFeatureBtn;
    @BindView(R.id.music_sign_photo)
    public ImageView musicFeatureBtn;
    @BindView(R.id.luggage_sign_photo)
    public ImageView luggageFeatureBtn;

    public AlertDialog alert;
    public ProgressDialog progressDialog;
    public IFindRidePresenter presenter;
    /**
     * Coordinates are kept as strings made by String.valueOf(double), for example 30.0444 becomes
     * "30.0444". They are parsed back with Double.parseDouble when the location picker is
     * relaunched, and they are sent as strings in the request. Null or "" means that side has not
     * been picked yet.
     */
    public String fromlong;
    public String tolong;
    public String toLat;
    public String fromLat;
    /**
     * Cached inflated view. onCreateView only binds, restores features and creates the presenter
     * while this is null, so a recreated view hierarchy reuses the same views and presenter
     * instead of binding twice.
     */
    public View rootView;
    /**
     * Time as the presenter delivered it, before the 12-hour and Arabic-digit formatting applied
     * for display. This raw form is what goes into the request.
     */
    public String time;

    /**
     * Default to "" rather than null so the city comparison in selectedLatLng can run before both
     * ends have been picked.
     */
    public String fromCity = "";
    public String toCity = "";

    public boolean foodFeature = false;
    public boolean babyFeature = false;
    public boolean smokingFeature = false;
    public boolean acFeature = false;
    public boolean petsFeature = false;
    public boolean musicFeature = false;
    public boolean luggageFeature = false;


    /**
     * Both margins are overwritten in findRide_clicked before the request is built, so the initial
     * -1 does not reach the request from that path.
     */
    public int timeMarginBefore = -1;
    public int timeMarginAfter = -1;


    public static FindRideFragment newInstance() {
        FindRideFragment find = new FindRideFragment();
        Bundle args = new Bundle();
        find.setArguments(args);
        return find;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard also keeps the Arabic text shrink below from running again and again, which
        // would make the fields smaller every time the view is recreated.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.find_ride_process_fragment, container, false);
            this.unbinder = ButterKnife.bind(this, rootView);
            // Must run after ButterKnife.bind, because it sets images on the bound feature
            // ImageViews.
            adjustCarFeature();
            presenter = new FindRidePresenter(this, savedInstanceState);
            String token = getSharedPreferences().getString("TOKEN", "");
            // Gender "1" shows the men label and "2" the women label. Any other value hides the
            // checkbox, but it stays in the layout, and its checked state is still sent in the
            // request.
            if (presenter.getGender().matches("1")) {
                rideGender.setText(R.string.ride_with_men2);
            } else if (presenter.getGender().matches("2")) {
                rideGender.setText(R.string.ride_with_women2);
            } else
                rideGender.setVisibility(View.INVISIBLE);

            SharedPreferences sharedPreferences = getSharedPreferences();
            UserModel userModel = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
            if (userModel.other_gender_ride == 1) {
                rideGender.setChecked(true);

            } else {
                rideGender.setChecked(false);
            }

            // For Arabic, each of the four fields is reduced by 5 pixels from its current size,
            // for example 42px becomes 37px.
            if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
                timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextView.getTextSize() - 5f);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextView.getTextSize() - 5f);
                fromTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fromTextView.getTextSize() - 5f);
                toTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toTextView.getTextSize() - 5f);
            }
        }

        return rootView;
    }

    @OnClick(R.id.from)
    public void fromChoosen() {
        // Disabled so a second tap cannot launch another picker before this one returns. onResume
        // enables the field again.
        fromTextView.setEnabled(false);

        // Records which end the picker is choosing. selectedLatLng later writes the end that was
        // actually set under a separate key.
        Paper.book().write("OFFER_FIND_RIDE_START_CHOOSEN_type", "from");


        Intent intent = new Intent(activity, LocationActivity.class);
        // The last origin is passed only when the field holds a real address and not the "From"
        // placeholder, and its coordinates are stored.
        if (!fromTextView.getText().toString().equals("") && !fromTextView.getText().toString().equals("From")
                && fromLat != null && !fromLat.matches("") && fromlong != null && !fromlong.matches("")
        ) {
            // fromFlag true tells the picker to start from the last origin. Both flags are always
            // put, so the picker never reads a stale or missing value.
            intent.putExtra("fromFlag", true);
            intent.putExtra("toFlag", false);
            intent.putExtra("lastFromLat", Double.parseDouble(fromLat));
            intent.putExtra("lastFromLong", Double.parseDouble(fromlong));
        } else {
            intent.putExtra("toFlag", false);
            intent.putExtra("fromFlag", false);
        }

        // The request code 501 is also passed as the CODE extra. The destination picker uses 502,
        // so the two results can be told apart.
        intent.putExtra("CODE", 501);
        startActivityForResult(intent, 501);
    }

    @OnClick(R.id.to)
    public void toChoosen() {
        toTextView.setEnabled(false);
        Paper.book().write("OFFER_FIND_RIDE_START_CHOOSEN_type", "to");


        Intent intent = new Intent(activity, LocationActivity.class);
        // "To" is the placeholder text and counts as no destination. The last destination
        // coordinates are added only when both are stored, even if the field shows text.
        if (!toTextView.getText().toString().equals("") && !toTextView.getText().toString().equals("To")) {
            intent.putExtra("toFlag", true);
            intent.putExtra("fromFlag", false);
            if (toLat != null && !toLat.matches("") && tolong != null && !tolong.matches("")) {
                intent.putExtra("lastToLat", Double.parseDouble(toLat));
                intent.putExtra("lastToLong", Double.parseDouble(tolong));
            }

            // In both branches the current origin is sent as fromLat and fromLong when it is
            // known, so the destination picker gets the origin whether or not a destination
            // exists.
            intent.putExtra("toBoolean", true);
            if (fromLat != null && !fromLat.matches("") && fromlong != null && !fromlong.matches("")) {
                intent.putExtra("fromLat", Double.parseDouble(fromLat));
                intent.putExtra("fromLong", Double.parseDouble(fromlong));
            }
        } else {
            intent.putExtra("fromFlag", false);
            intent.putExtra("toFlag", false);
            intent.putExtra("toBoolean", true);
            if (fromLat != null && !fromLat.matches("") && fromlong != null && !fromlong.matches("")) {
                intent.putExtra("fromLat", Double.parseDouble(fromLat));
                intent.putExtra("fromLong", Double.parseDouble(fromlong));


            }
        }

        intent.putExtra("CODE", 502);

        startActivityForResult(intent, 502);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }


    @OnClick(R.id.date)
    public void dateClicked() {
        presenter.dateDialog();
    }


    @OnClick(R.id.time)
    public void timeChoosen() {

        presenter.timeDialog();
    }


    @OnClick(2131296809)
    public void cancelProcess() {
        // isEmpty is true only when all four fields are empty, so the confirmation dialog appears
        // as soon as any one field has text. A blank form closes the activity at once.
        if (!isEmpty()) {
            ConfirmationDialog.getCancellationDialog(getActivity()).show();
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.find_ride)
    public void findRide_clicked() {
        // Clears the stored paging state before every new search, so paging values from an earlier
        // query are not carried into this one.
        Paper.book().delete("PAGING_SEARCH");
        Paper.book().delete("REQUESTED_PAGE_SEARCH");
        Paper.book().delete("TOTAL_PAGING_SEARCH");

        // Fields are checked in order: date, time, origin, destination. The first missing one
        // shows its message and stops. Only the latitudes are tested, because selectedLatLng
        // always sets latitude and longitude together.
        if (dateTextView.getText().toString().matches("")) {
            showMessage(R.string.pick_from_date_toast);
            return;
        } else if (timeTextView.getText().toString().matches("")) {
            showMessage(R.string.pick_from_time_toast);
            return;
        }
        if (fromLat == null || fromLat.matches("")) {
            showMessage(R.string.pick_from_address_toast);
            return;
        }
        if (toLat == null || toLat.matches("")) {
            showMessage(R.string.pick_to_address_toast);
            return;
        }
        // Both margins get the same fixed value on every search, replacing whatever the fields
        // held before.
        timeMarginBefore = -404;
        timeMarginAfter = -404;
        String token = getSharedPreferences().getString("TOKEN", "");

        FindRideRequestModel model = new FindRideRequestModel();
        // The displayed date may contain Arabic digits (see selectedDate), so it is converted back
        // before being sent.
        model.setDate_string(UtiltiesMethods.convertToEnglish(dateTextView.getText().toString()));
        model.setFrom_lat(fromLat);
        model.setFrom_long(fromlong);
        model.setFrom_time(time);
        if (rideGender.isChecked())
            model.setOther_gender_ride(1);
        else
            model.setOther_gender_ride(0);
        model.setXApiKey("YOUR_X_API_KEY");
        model.setToken(token);
        model.setTo_lat(toLat);
        model.setTo_long(tolong);
        // The enabled flags become a JSON-style array string. For example, food, a-c and luggage
        // enabled gives ["food","a-c","luggage"].
        model.setFeatures(getStringFromArray(gatherFeatures()));
        model.setTime_margin(timeMarginBefore);
        model.setTime_margin_after(timeMarginAfter);
        // The addresses are taken from the text views as shown, so they are in the display
        // language.
        model.setFrom_address(fromTextView.getText().toString());
        model.setTo_address(toTextView.getText().toString());



        presenter.findRide(model);


    }

    @Override
    public void showResults(ArrayList<SearchResultModel> results) {
        // The progress indicator is hidden before leaving, so it is not still showing when the
        // user comes back from the results screen.
        hideProgress();
        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESULTS", results);
        bundle.putString("from_long", fromlong);
        bundle.putString("from_lat", fromLat);
        bundle.putString("to_lat", toLat);
        bundle.putString("to_long", tolong);
        // The keys FROM_DISTANCE and TO_DISTANCE carry the origin and destination address text,
        // not distances.
        bundle.putString("FROM_DISTANCE", String.valueOf(fromTextView.getText()));
        bundle.putString("TO_DISTANCE", String.valueOf(toTextView.getText()));
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the address fields again after they were disabled to launch the picker. The null
        // checks cover a resume before any view has been bound.
        if (fromTextView != null)
            fromTextView.setEnabled(true);
        if (toTextView != null)
            toTextView.setEnabled(true);
    }

    @Override
    public void selectedLatLng(double lat, double lng, String address, int from, String city) {
        // from == 0 sets the origin. Any other value, not just 1, sets the destination.
        if (from == 0) {
            fromLat = String.valueOf(lat);
            fromlong = String.valueOf(lng);
            fromTextView.setText(address);
            this.fromCity = city;

            Paper.book().write("OFFER_FIND_RIDE_START_type", "from");


        } else {
            toLat = String.valueOf(lat);
            tolong = String.valueOf(lng);
            toTextView.setText(address);
            this.toCity = city;

            Paper.book().write("OFFER_FIND_RIDE_START_type", "to");


        }
        // Only the coordinates of the end just picked are stored here, together with the type key
        // written above. Picking the destination after the origin therefore replaces the stored
        // origin point.
        Paper.book().write("OFFER_FIND_RIDE_START_lat", lat);
        Paper.book().write("OFFER_FIND_RIDE_START_lng", lng);

        // Runs only when both cities are known and different. If both contain one of the listed
        // region names, in English or Arabic, it only writes a log line and changes no state.
        if (fromCity != null && toCity != null) {
            if (!fromCity.equals(toCity)) {
                if (!this.fromCity.isEmpty() && !this.toCity.isEmpty())
                    if ((fromCity.contains(getString(R.string.cairo_city)) || fromCity.contains(getString(R.string.giza_city)) || fromCity.contains(getString(R.string.helwan_city)) || fromCity.contains(getString(R.string.qalyubia_city)) || fromCity.contains(getString(R.string.cairo_city_ar)) || fromCity.contains(getString(R.string.giza_city_ar)) || fromCity.contains(getString(R.string.helwan_city_ar)) || fromCity.contains(getString(R.string.qalyubia_city_ar))) && (toCity.contains(getString(R.string.cairo_city)) || toCity.contains(getString(R.string.giza_city)) || toCity.contains(getString(R.string.helwan_city)) || toCity.contains(getString(R.string.qalyubia_city)) || toCity.contains(getString(R.string.cairo_city_ar)) || toCity.contains(getString(R.string.giza_city_ar)) || toCity.contains(getString(R.string.helwan_city_ar)) || toCity.contains(getString(R.string.qalyubia_city_ar)))) {
                        Log.i("OfferARide", "in cairo");
                    }
            }

        }


    }


    @Override
    public void selectedTime(String time) {
        this.time = time;
        // null clears the displayed time. Otherwise, for example, a time the formatter renders as
        // "3:30 PM" is shown as is, or with Arabic digits in Arabic.
        if (time != null) {
            String time12Hours = DateTimeFormater.get12HoursTime(time);
            if (UtiltiesMethods.isArabicLanguage(getContext())) {
                timeTextView.setText(UtiltiesMethods.convertToArabic(time12Hours));
            } else
                timeTextView.setText(time12Hours);
        } else {

            timeTextView.setText(time);
        }

    }

    @Override
    public void selectedDate(String date) {
        if (UtiltiesMethods.isArabicLanguage(getContext())) {
            dateTextView.setText(UtiltiesMethods.convertToArabic(date));
        } else
            dateTextView.setText(date);

        // Clears the time each time a date is picked, so a new date always needs a new time.
        selectedTime(null);
    }


    @Override
    public void errorGettingResults() {
        hideProgress();
    }


    /**
     * true only when all four fields are empty. The placeholder texts "From" and "To" checked in
     * the pickers are not treated as empty here.
     */
    public boolean isEmpty() {

        return fromTextView.getText().toString().isEmpty() &&
                toTextView.getText().toString().isEmpty() &&
                dateTextView.getText().toString().isEmpty() &&
                timeTextView.getText().toString().isEmpty();
    }

    // Builds a JSON-style array string, e.g. ["food","music"]
    public String getStringFromArray(String[] features) {
        String result = "[";
        for (int i = 0; i < features.length; i++) {
            result = result + "\"" + features[i] + "\"";
            if (i != features.length - 1) {
                result = result + ",";
            }
        }
        return result + "]";
    }

    /**
     * The order is fixed as food, smoking, baby_seat, music, pets, a-c, luggage, no matter in
     * which order the toggles were tapped. With no flags set, the result is an empty array.
     */
    private String[] gatherFeatures() {
        List<String> list = new ArrayList<>();
        if (foodFeature)
            list.add("food");
        if (smokingFeature)
            list.add("smoking");
        if (babyFeature)
            list.add("baby_seat");
        if (musicFeature)
            list.add("music");
        if (petsFeature)
            list.add("pets");
        if (acFeature)
            list.add("a-c");
        if (luggageFeature)
            list.add("luggage");
        String[] arr = list.toArray(new String[list.size()]);
        Log.i("FEAUTURES - LIST ", list.toString());
        Log.i("FEAUTURES - ARRAY", Arrays.toString(arr));
        return arr;
    }

    @OnClick(R.id.food)
    public void foodClicked() {
        // Each feature toggle follows the same order: flip the flag, save it under its own key so
        // adjustCarFeature restores it next time, then update the icon.
        foodFeature = !foodFeature;
        SharedPrefUtility.getInstance().saveSetting("FOOD_FEATURE", foodFeature);

        adjustFoodFeature();
    }

    @OnClick(R.id.baby)
    public void babyClicked() {
        babyFeature = !babyFeature;
        SharedPrefUtility.getInstance().saveSetting("BABY_FEATURE", babyFeature);

        adjustBabyFeature();
    }

    @OnClick(R.id.smoking)
    public void smokingClicked() {
        smokingFeature = !smokingFeature;
        SharedPrefUtility.getInstance().saveSetting("SMOKING_FEATURE", smokingFeature);

        adjustSmokingFeature();
    }

    @OnClick(R.id.ac)
    public void acClicked() {
        acFeature = !acFeature;
        SharedPrefUtility.getInstance().saveSetting("AC_FEATURE", acFeature);


        adjustACFeature();
    }

    @OnClick(R.id.pets)
    public void petsClicked() {
        petsFeature = !petsFeature;
        SharedPrefUtility.getInstance().saveSetting("PETS_FEATURE", petsFeature);
        adjustPetsFeature();
    }

    @OnClick(R.id.music)
    public void musicClicked() {
        musicFeature = !musicFeature;
        SharedPrefUtility.getInstance().saveSetting("MUSIC_FEATURE", musicFeature);
        adjustMusicFeature();
    }

    @OnClick(R.id.luggage)
    public void luggageClicked() {
        luggageFeature = !luggageFeature;
        SharedPrefUtility.getInstance().saveSetting("LUGGAGE_FEATURE", luggageFeature);
        adjustLuggageFeature();
    }

    /**
     * Loads the saved features when the view is created, so choices from an earlier search are
     * restored. Each icon is then updated to match its flag.
     */
    private void adjustCarFeature() {
        foodFeature = SharedPrefUtility.getInstance().getSettingBoolean("FOOD_FEATURE");
        babyFeature = SharedPrefUtility.getInstance().getSettingBoolean("BABY_FEATURE");
        smokingFeature = SharedPrefUtility.getInstance().getSettingBoolean("SMOKING_FEATURE");
        acFeature = SharedPrefUtility.getInstance().getSettingBoolean("AC_FEATURE");
        petsFeature = SharedPrefUtility.getInstance().getSettingBoolean("PETS_FEATURE");
        musicFeature = SharedPrefUtility.getInstance().getSettingBoolean("MUSIC_FEATURE");
        luggageFeature = SharedPrefUtility.getInstance().getSettingBoolean("LUGGAGE_FEATURE");

        adjustFoodFeature();
        adjustBabyFeature();
        adjustSmokingFeature();
        adjustACFeature();
        adjustPetsFeature();
        adjustMusicFeature();
        adjustLuggageFeature();
    }

    /**
     * Each adjust method shows the "_on" drawable when its flag is set and the plain drawable
     * otherwise. The flag alone decides the icon.
     */
    private void adjustLuggageFeature() {
        if (luggageFeature)
            luggageFeatureBtn.setImageResource(R.drawable.car_luggage_on);
        else
            luggageFeatureBtn.setImageResource(R.drawable.car_luggage);
    }

    private void adjustMusicFeature() {
        if (musicFeature)
            musicFeatureBtn.setImageResource(R.drawable.car_music_on);
        else
            musicFeatureBtn.setImageResource(R.drawable.car_music);
    }

    private void adjustPetsFeature() {
        if (petsFeature)
            petsFeatureBtn.setImageResource(R.drawable.car_pets_on);
        else
            petsFeatureBtn.setImageResource(R.drawable.car_pets);
    }

    private void adjustACFeature() {
        if (acFeature)
            acFeatureBtn.setImageResource(R.drawable.car_ac_on);
        else
            acFeatureBtn.setImageResource(R.drawable.car_ac);
    }

    private void adjustSmokingFeature() {
        if (smokingFeature)
            smokingFeatureBtn.setImageResource(R.drawable.car_smoking_on);
        else
            smokingFeatureBtn.setImageResource(R.drawable.car_smoking);
    }

    private void adjustBabyFeature() {
        if (babyFeature)
            babyFeatureBtn.setImageResource(R.drawable.car_babyseat_on);
        else
            babyFeatureBtn.setImageResource(R.drawable.car_babyseat);
    }

    private void adjustFoodFeature() {
        if (foodFeature)
            foodFeatureBtn.setImageResource(R.drawable.car_food_on);
        else
            foodFeatureBtn.setImageResource(R.drawable.car_food);
    }

    @Override
    public void openLocationPicker() {

    }
}
