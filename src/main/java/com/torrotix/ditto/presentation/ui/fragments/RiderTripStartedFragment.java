/*
 * Shows the rider's screen for a ride in progress: the driver and car panel, a map, the
 * destination, the distance and time, and a cancel-reason dialog. onCreateView binds the views,
 * restores the ride from the "rider_trip" preference when none was assigned, creates the presenter
 * with that ride and starts loading the map; onMapReady then passes the map to the presenter.
 * onStart refills the driver panel from rideModel each time the fragment starts. The presenter
 * reports back through setAddress, setDistance, setTime and the cancel handlers. Distance and time
 * are requested only for a confirmed ride, either at view creation or later in confirmedSuccess.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;
import com.torrotix.ditto.presentation.presenters.RiderTripStartedPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IRiderTripStartedPresenter;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IRiderTripStartedFragment;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

/**************************** Rider journey : Trip was found and it is started *********************************/

public class RiderTripStartedFragment extends BaseFragment implements IRiderTripStartedFragment, OnMapReadyCallback {

    @BindView(R.id.rider_trip_started_location_name_large)
    public TextView largeName;
    @BindView(R.id.rider_trip_started_location_address_large)
    public TextView largeAddress;
    @BindView(R.id.rider_trip_started_location_name_small)
    public TextView smallName;
    @BindView(R.id.rider_trip_started_location_address_small)
    public TextView smallAddress;

    @BindView(R.id.user_picture)
    public CircleImageView imageView;

    @BindView(R.id.user_name)
    public TextView userName;


    @BindView(R.id.user_rating)
    public RatingBar ratingBar;

    @BindView(R.id.user_mutual_friends)
    public TextView userMutualFriends;

    @BindView(R.id.age_icon)
    public ImageView age_icon;

    @BindView(R.id.user_age)
    public TextView userAge;

    @BindView(R.id.user_trust_rate)
    public TextView trustIcons;

    @BindView(R.id.user_rides)
    public TextView ridesNumber;

    @BindView(R.id.seats_number)
    public TextView seatsNumber;

    @BindView(R.id.rider_car_icon)
    public ImageView carIcon;

    @BindView(R.id.rider_car_type)
    public TextView carBrand;

    @BindView(R.id.rider_car_model_year)
    public TextView carModelYear;

    @BindView(R.id.rider_car_rating)
    public RatingBar carRating;

    @BindView(R.id.call_button)
    public ImageView callButton;

    @BindView(R.id.chat_button)
    public ImageView chatButton;

    @BindView(R.id.rider_trip_started_time)
    public TextView timeTextView;

    @BindView(R.id.rider_trip_started_distance)
    public TextView distanceTextView;

    @BindView(R.id.distance_layout)
    public LinearLayout distanceLayout;

    @BindView(R.id.pause_trip_btn)
    public Button endTripButton;

    @BindView(R.id.expand_drivers_btn)
    public RelativeLayout expandDriversBtn;

    @BindView(R.id.collapse_drivers_btn)
    public RelativeLayout collapseDriversBtn;

    @BindView(R.id.drivers_view)
    public ScrollView driversView;

    @BindView(R.id.trip_started_driver_layout)
    public RelativeLayout driverLayout;

    @BindView(R.id.rider_trip_started_mapView)
    public MapView mapView;

    /**
     * Stays null until onMapReady delivers the map, so it must not be used earlier.
     */
    public GoogleMap mobileMap;

    /**
     * Created in onCreateView, so every click handler and callback here relies on onCreateView
     * having run first.
     */
    public IRiderTripStartedPresenter presenter;

    /**
     * Either assigned by the caller before the view is created or restored from the "rider_trip"
     * preference in onCreateView. setupDriver, the cancel flow and the cancel handlers all read
     * the ride from it.
     */
    public CurrentRideModel rideModel;
    /**
     * Reloaded from rideModel on every setupDriver call. carModel may be null, and each
     * car-related step below checks for that first.
     */
    public FindRideDriverModel driverModel;
    public FindRideCarModel carModel;

    @BindView(R.id.rider_feature_ac)
    public ImageView featureAc;
    @BindView(R.id.rider_feature_baby_seat)
    public ImageView featureBabySeat;
    @BindView(R.id.rider_feature_food)
    public ImageView featureFood;
    @BindView(R.id.rider_feature_music)
    public ImageView featureMusic;
    @BindView(R.id.rider_feature_luggage)
    public ImageView featureLuggage;
    @BindView(R.id.rider_feature_pets)
    public ImageView featurePets;
    @BindView(R.id.rider_feature_smoking)
    public ImageView featureSmoking;

    @BindView(R.id.trip_started_empty_drivers)
    public TextView emptyDriverstxt;

    /**
     * Written by setAddress as "name, address"; for example, name "Mall" and address "Main St"
     * give "Mall, Main St".
     */
    public String address;
    /**
     * Holds 0 when no reason is chosen, or 1 to 4 for the chosen cancel option.
     */
    public static int checkedIndex = 0;

    public RiderTripStartedFragment() {

    }

    /**
     * Takes no arguments, so the ride must come from the rideModel field or from the saved
     * preference.
     */
    public static RiderTripStartedFragment newInstance() {
        RiderTripStartedFragment fragment = new RiderTripStartedFragment();
        return fragment;
    }


    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * The MapView's lifecycle calls are forwarded from the matching fragment callbacks so the map
     * starts and pauses with the fragment and is released with the fragment's view.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rider_trip_started, container, false);
        // Binding must come before any use of mapView or the other @BindView fields, which are
        // null until this call.
        ButterKnife.bind(this, view);

        // The MapView must receive onCreate, along with the saved state, before getMapAsync;
        // onMapReady is then called once the map is available.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        if (rideModel == null) {
            // The ride is stored as Gson JSON under "rider_trip" and is read back only when no
            // ride was assigned before the view was created.
            String value = getSharedPreferences().getString("rider_trip", null);
            if (value != null)
                rideModel = new Gson().fromJson(value, CurrentRideModel.class);
        }

        presenter = new RiderTripStartedPresenter(this, savedInstanceState, rideModel);

        // An unconfirmed ride leaves the distance row hidden until confirmedSuccess marks it
        // confirmed and makes the same request.
        if (rideModel.isConfirmed())
            presenter.putDistanceAndTime();


        return view;
    }

    /**
     * Only features that are absent from the car's list get their "not allowed" icon, so the
     * layout's icons remain for listed features. For example, a list holding only "music" swaps
     * six icons and leaves music unchanged. A null list leaves every icon as it is.
     */
    private void bindFeatures(FindRideCarModel carModel) {
        if (carModel.getCar_features() == null)
            return;

        if (!carModel.getCar_features().contains("smoking"))
            featureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);

        if (!carModel.getCar_features().contains("music"))
            featureMusic.setImageResource(R.drawable.music_not_allowed_blue);

        if (!carModel.getCar_features().contains("pets"))
            featurePets.setImageResource(R.drawable.pets_not_allowed_blue);

        if (!carModel.getCar_features().contains("food"))
            featureFood.setImageResource(R.drawable.food_not_allowed_blue);

        if (!carModel.getCar_features().contains("baby_seat"))
            featureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);

        if (!carModel.getCar_features().contains("a-c"))
            featureAc.setImageResource(R.drawable.ac_not_allowed_blue);

        if (!carModel.getCar_features().contains("luggage"))
            featureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);

    }


    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the bound MapView reference is
        // still in place.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mobileMap = googleMap;
        presenter.onMapReady(googleMap);
        // The map view is resumed again here because the map can arrive after onResume has already
        // run.
        mapView.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
        // Calling setupDriver here refills the driver panel each time the fragment starts, after
        // the view has been created.
        setupDriver();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }


    private void setUserPic(CurrentRideModel ride) {
        // The server image is used when its path is present, non-empty and not exactly "uploads/".
        // String.matches compares the whole string as a regex, so "uploads/x.jpg" still loads,
        // from BASE_URL plus that path. Otherwise the Facebook image URL is used. With neither, a
        // gender placeholder is chosen, with "1" selecting the male icon.
        if (ride.getDriver().getImage() != null && !ride.getDriver().getImage().isEmpty() && !ride.getDriver().getImage().matches("uploads/"))
            Glide.with(getActivity())
                    .asBitmap()
                    .load(AppClass.BASE_URL + ride.getDriver().getImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The loaded bitmap goes straight into the circular view without any
                            // Glide transformation.
                            imageView.setImageBitmap(resource);
                        }
                    });
        else if (ride.getDriver().getFb_image() != null)
            Glide.with(getActivity())
                    .asBitmap()
                    .load(ride.getDriver().getFb_image())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });
        else if (ride.getDriver().getGender().matches("1"))
            imageView.setImageResource(R.drawable.m_off);
        else
            imageView.setImageResource(R.drawable.f_off);
    }


    private void setupDriver() {

        driverModel = rideModel.getDriver();
        carModel = rideModel.getCar();

        // A name of 15 or more characters gets a fixed width of 120dp converted to pixels, and a
        // shorter name wraps its content. The fixed width gives a long name a bounded box to
        // scroll in once the view is selected below.
        if (driverModel.getFullname().length() >= 15)
            userName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    120, getActivity().getResources().getDisplayMetrics());
        else {
            userName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        userName.setText(driverModel.getFullname());
        userName.setSelected(true);
        largeAddress.setSelected(true);
        carBrand.setSelected(true);
        // In a RatingBar's progress LayerDrawable, layer 2 is the filled stars and layer 0 is the
        // empty background, so filled stars are tinted orange and empty ones gray.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getActivity().getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getActivity().getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
        ratingBar.setRating(driverModel.getRating());

        if (carModel != null) {
            // The brand is shown in bold, followed by the plain model name, for example
            // "<b>Kia</b> Rio".
            carBrand.setText(AppUtils.fromHtml("<b>" + carModel.getBrand() + "</b> " + carModel.getModel()));
            carRating.setRating(carModel.getRating());
        }

        // A gender of exactly "1" picks the male icon, and every other value picks the female
        // icon.
        if (driverModel.getGender().matches("1"))
            age_icon.setImageResource(R.drawable.friends_user_m);
        else
            age_icon.setImageResource(R.drawable.friends_user_f);


        // Both branches fill the same fields with the same values. The Arabic branch converts the
        // digits and uses the suffix "س" for age, while the other branch uses "Y", so age "25"
        // shows as "25Y".
        if (UtiltiesMethods.isArabicLanguage(getContext())) {
            userAge.setText(UtiltiesMethods.convertToArabic(driverModel.getAge()) + "س");
            trustIcons.setText(UtiltiesMethods.convertToArabic(String.valueOf(driverModel.getTrust())));
            ridesNumber.setText(UtiltiesMethods.convertToArabic(String.valueOf(driverModel.getRides())));
            if (carModel != null)
                carModelYear.setText(UtiltiesMethods.convertToArabic(String.valueOf(carModel.getYear())));
            seatsNumber.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideModel.getRide().getSeats())));
            userMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(driverModel.getMutual_friends())));
        } else {
            userAge.setText(driverModel.getAge() + "Y");
            trustIcons.setText(String.valueOf(driverModel.getTrust()));
            ridesNumber.setText(String.valueOf(driverModel.getRides()));
            if (carModel != null)
                carModelYear.setText(String.valueOf(carModel.getYear()));
            seatsNumber.setText(String.valueOf(rideModel.getRide().getSeats()));
            userMutualFriends.setText(String.valueOf(driverModel.getMutual_friends()));
        }

        // Only a color starting with '-' is read as a decimal color int, e.g. "-1" gives opaque
        // white. Otherwise a hex string is used and '#' is added when missing, so "ff0000"
        // becomes "#ff0000".
        try {

            if (carModel != null) {
                if (!carModel.getColor().startsWith("-"))
                    throw new NumberFormatException(carModel.getColor());
                carIcon.setBackgroundColor(Integer.parseInt(carModel.getColor()));
            }
        } catch (Exception e) {
            String color = carModel != null ? carModel.getColor() : "#fff";
            if (color.charAt(0) != '#')
                color = "#" + color;
            carIcon.setBackgroundColor(Color.parseColor(color));
        }


        // The lambda reads driverModel when clicked, so it calls the mobile number from the latest
        // setupDriver run.
        callButton.setOnClickListener(v -> presenter.callUser(driverModel.getMobile()));

        // The chat button receives the driver's id, name, both image sources and tokens, and
        // ChatUtils wires its click behavior.
        ChatUtils.bindChatBtn(getActivity(), chatButton, driverModel.getId(), driverModel.getFullname(), driverModel.getImage(), driverModel.tokens, driverModel.getFb_image());

        driverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen is opened with the driver's id under the "userId" extra.
                int id = driverModel.getId();
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("userId", id);
                getActivity().startActivity(intent);
            }
        });

        if (carModel != null)
            bindFeatures(carModel);

        // The picture is set last, and the Glide loads complete asynchronously after this method
        // returns.
        setUserPic(rideModel);

    }

    /**
     * Builds a dialog with four cancel reasons, checks the choice on send and passes the ride id
     * and reason text to the presenter. The dialog is shown through SampleDialogFragment.
     */
    private void showCancelTripDialog(GetRideData rideData) {
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialogTheme);
        checkedIndex = 0;
        dialog.setContentView(R.layout.cancel_trip_confirmation_dialog);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // A saved language of "ar" forces right-to-left layout and "en" forces left-to-right. Any
        // other value leaves the theme's direction unchanged.
        if (preferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (preferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        RadioGroup group = dialog.findViewById(R.id.cancel_confirmation_radio_group);
        EditText inputText = dialog.findViewById(R.id.cancel_conformation_other_input_text);
        RelativeLayout inputTextLayout = dialog.findViewById(R.id.cancel_conformation_other_input_text_layout);
        TextView cancelMessage = dialog.findViewById(R.id.cancel_message);
        cancelMessage.setText(R.string.cancel_confirmation_question);

        // checkedIndex is static, so it is shared by every instance and outlives the dialog. It is
        // reset to 0 when the dialog opens and by both buttons, so each dialog starts with nothing
        // selected. Only option 4 shows the free-text field.
        group.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.cancel_confirmation_radio_option_one:
                    checkedIndex = 1;
                    inputTextLayout.setVisibility(View.GONE);
                    break;
                case R.id.cancel_confirmation_radio_option_two:
                    checkedIndex = 2;
                    inputTextLayout.setVisibility(View.GONE);
                    break;
                case R.id.cancel_confirmation_radio_option_three:
                    checkedIndex = 3;
                    inputTextLayout.setVisibility(View.GONE);
                    break;
                case R.id.cancel_confirmation_radio_option_four:
                    checkedIndex = 4;
                    inputTextLayout.setVisibility(View.VISIBLE);
                    break;
            }
        });

        dialog.findViewById(R.id.cancel_confirmation_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                checkedIndex = 0;
            }
        });

        dialog.findViewById(R.id.cancel_confirmation_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Send is refused with a toast when no option is chosen. It is also refused when
                // option 4 is chosen and the text is empty or still "Input text". Only after these
                // checks is a reason built.
                if (checkedIndex == 0) {
                    Toast.makeText(getContext(), R.string.select_option_toast, Toast.LENGTH_SHORT).show();
                } else if (checkedIndex == 4 && (inputText.getText().toString().equals("Input text")
                        || inputText.getText().toString().equals(""))) {
                    Toast.makeText(getContext(), R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
                } else {
                    Log.v("checkedIndex", String.valueOf(checkedIndex));
                    String cancelReason = "";
                    // Options 1 to 3 map to fixed string resources, and option 4 sends the user's
                    // typed text as it is.
                    switch (checkedIndex) {
                        case 1:
                            cancelReason = getContext().getResources().getString(R.string.rider_cancel_option1);
                            break;
                        case 2:
                            cancelReason = getContext().getResources().getString(R.string.rider_cancel_option2);
                            break;
                        case 3:
                            cancelReason = getContext().getResources().getString(R.string.rider_cancel_option3);
                            break;
                        case 4:
                            cancelReason = inputText.getText().toString();
                    }

                    // The cancel request is keyed by the ride id from rideModel, not by the
                    // rideData argument.
                    presenter.riderCancelTrip(rideModel.getRide().getId(), cancelReason);

                    dialog.dismiss();
                    // The dialog is dismissed and checkedIndex is reset only after a valid send,
                    // so an invalid attempt keeps the dialog and the selection in place.
                    checkedIndex = 0;
                }
            }
        });
        SampleDialogFragment dialogFragment = SampleDialogFragment.newInstance(dialog);
        // getContext is cast to Activity so that its fragment manager can host the dialog
        // fragment.
        dialogFragment.show(((Activity) getContext()).getFragmentManager(), "");
    }

    @OnClick(R.id.collapse_drivers_btn)
    public void collapseDrivers() {
        // Collapse and expand toggle the same pair of views in opposite directions, so exactly one
        // of the drivers list and the expand button is visible after either click.
        driversView.setVisibility(View.GONE);
        expandDriversBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmedSuccess() {
        super.confirmedSuccess();
        // The confirmed flag is set on the shared rideModel before requesting distance and time,
        // matching the check in onCreateView.
        rideModel.setConfirmed(true);
        presenter.putDistanceAndTime();
    }

    @OnClick(R.id.pause_trip_btn)
    public void endTrip() {

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // CLEAR_TOP returns to an existing HomeActivity, if there is one, by finishing the
        // activities above it, this screen included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @OnClick(R.id.expand_drivers_btn)
    public void expandDrivers() {
        expandDriversBtn.setVisibility(View.GONE);
        driversView.setVisibility(View.VISIBLE);
    }


    @Override
    public void setAddress(double lat, double dest_lat, double lng, double dest_lng, String name, String address) {
        // The screen shows only the name and address text, in the large name and address views.
        this.address = name + ", " + address;
        largeName.setText(name);
        largeAddress.setText(address);
    }

    @Override
    public void setDistance(String distance) {
        // The distance row starts hidden and is revealed by the first distance or time update.
        if (distanceLayout.getVisibility() == View.GONE)
            distanceLayout.setVisibility(View.VISIBLE);
        distanceTextView.setText(distance);
    }

    @Override
    public void setTime(String time) {
        if (distanceLayout.getVisibility() == View.GONE)
            distanceLayout.setVisibility(View.VISIBLE);
        // With Arabic selected, the first "mins" is replaced by its Arabic word, so "12 mins"
        // shows as "12 دقائق".
        if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar"))
            time = time.replaceFirst("mins", "دقائق");
        timeTextView.setText(time);
    }

    @Override
    public void handleDriverCanceledRider(int rideId) {
        // A cancellation for any other ride id is ignored. For a match, the screen leaves through
        // back navigation and then shows the message.
        if (rideModel.getRide().getId() == rideId) {
            getActivity().onBackPressed();
            showMessage(R.string.driver_canceled);
        }
    }

    @Override
    public void handleRiderCanceledTrip() {
        // The base class handles the rider's cancellation first, and then this screen leaves
        // through back navigation.
        super.handleRiderCanceledTrip();
        getActivity().onBackPressed();
    }

    @OnClick(R.id.google_earth)
    public void googleEarthClciked() {
        // The map button actions are handled by the presenter, which holds the map.
        presenter.googleEarth();
    }

    @OnClick(R.id.my_location_finder)
    public void myLocationFinderClicked() {
        presenter.setMyLocation();
    }
}
