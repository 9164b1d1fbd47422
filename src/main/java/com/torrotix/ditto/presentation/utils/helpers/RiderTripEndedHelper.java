/*
 * Fills a rider's trip-ended dialog with the driver's and car's details, collects a 1 to 5 star
 * rating for each, and passes both ratings to BaseFragmentCallback when Done is pressed. The
 * constructor binds the dialog's views with ButterKnife, then bind() fills them and wires every
 * listener, then a SampleDialogFragment is shown whose focus callback starts a two-step
 * walkthrough: showcasePauseRide on the block button, then showcaseEndRide on the report button.
 * Each step runs once, remembered by a Paper flag. The rating listeners and the Done button share
 * state: userRating, carRating, the feedback strings, and the visibility of the low-rating
 * feedback layouts. Block and report open confirmation dialogs whose results come back through
 * friendsCallback.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One instance serves one trip-ended dialog. Every field is public, and the listeners created in
 * bind() read and write the rating fields until the dialog is dismissed.
 */
public class RiderTripEndedHelper {

    @BindView(R.id.trip_ended_rider_user_layout)
    public RelativeLayout userLayout;
    @BindView(R.id.user_name)
    public TextView nameTextView;
    @BindView(R.id.dislike_button)
    public ImageView reportImageView;
    @BindView(R.id.block_button)
    public ImageView blockImageView;
    @BindView(R.id.age_icon)
    public ImageView age_icon;
    @BindView(R.id.rider_car_type)
    public TextView carTypeTextView;
    @BindView(R.id.rider_car_model_year)
    public TextView modelYearTextView;
    @BindView(R.id.rider_car_icon)
    public ImageView carIcon;
    @BindView(R.id.rider_car_rating)
    public RatingBar carRatingBar;
    @BindView(R.id.rider_feature_ac)
    public ImageView acImageView;
    @BindView(R.id.rider_feature_luggage)
    public ImageView luggageImageView;
    @BindView(R.id.rider_feature_baby_seat)
    public ImageView babySeatImageView;
    @BindView(R.id.rider_feature_food)
    public ImageView foodImageView;
    @BindView(R.id.rider_feature_pets)
    public ImageView petsImageView;
    @BindView(R.id.rider_feature_music)
    public ImageView musicImageView;
    @BindView(R.id.rider_feature_smoking)
    public ImageView smokingImageView;
    @BindView(R.id.trip_ended_rider_done_btn)
    public RelativeLayout doneButton;
    @BindView(R.id.trip_ended_rider_cost)
    public TextView costTextView;
    @BindView(R.id.trip_ended_rider_time)
    public TextView timeTextView;
    @BindView(R.id.trip_ended_rider_wait)
    public TextView waitTextView;
    @BindView(R.id.trip_ended_rider_dist)
    public TextView distTextView;
    @BindView(R.id.user_picture)
    public ImageView userPicImageView;

    /**
     * The large bars are the ones the rider taps. Their listeners copy values of 0 to 3 into the
     * smaller feedback bars shown inside the low feedback layouts.
     */
    @BindView(R.id.user_rating_large)
    public RatingBar largeUserRating;
    @BindView(R.id.trip_ended_normal_feedback_layout)
    public LinearLayout normalUserFeedbackLayout;
    @BindView(R.id.rider_car_rating_large)
    public RatingBar largeCarRating;
    @BindView(R.id.trip_ended_normal_car_feedback_layout)
    public LinearLayout normalCarFeedbackLayout;
    @BindView(R.id.user_age)
    public TextView ageTextView;
    @BindView(R.id.user_mutual_friends)
    public TextView mutualFriendsTxt;
    @BindView(R.id.user_rating)
    public RatingBar userRatingBar;
    @BindView(R.id.user_rides)
    public TextView userRides;
    @BindView(R.id.user_trust_rate)
    public TextView userTrusts;
    /**
     * Feedback bars for the low-rating layouts. They are tinted in bind() and are written only by
     * the large bars' listeners, never read back.
     */
    @BindView(R.id.trip_ended_feedback_user_rating)
    public RatingBar userRatingFeedback;
    @BindView(R.id.trip_ended_low_feedback_layout)
    public LinearLayout lowUserFeedbackLayout;
    @BindView(R.id.trip_ended_feedback_car_rating)
    public RatingBar carRatingFeedback;
    @BindView(R.id.trip_ended_low_car_feedback_layout)
    public LinearLayout lowCarFeedbackLayout;
    @BindView(R.id.trip_ended_user_feedback_back_btn)
    public ImageButton userFeedbackBackButton;
    @BindView(R.id.trip_ended_car_feedback_back_btn)
    public ImageButton carFeedbackBackButton;
    @BindView(R.id.trip_ended_feedback_text)
    public RobotoRegularEditTextView userFeedbackText;
    @BindView(R.id.trip_ended_feedback_car_text)
    public RobotoRegularEditTextView carFeedbackText;
    @BindView(R.id.user_info_icon)
    public ImageView userInfoIcon;
    @BindView(R.id.car_info_icon)
    public ImageView carInfoIcon;

    /**
     * The trip-ended dialog itself. It is dismissed by Done and by the block and report results in
     * friendsCallback.
     */
    public Dialog dialog;
    public Activity context;
    public BaseFragmentCallback callback;
    /**
     * Created lazily on the first report tap and reused for later report taps, with its content
     * view replaced each time. Block taps build a fresh local Dialog instead.
     */
    public Dialog popupDialog = null;

    /**
     * 0 means not rated yet. Only the large bars' listeners set these. Done refuses to submit
     * while either one is still 0.
     */
    public int userRating = 0;
    public int carRating = 0;
    /**
     * Copied from the two edit texts when Done is pressed, and sent with the ratings even when the
     * rating is 4 or 5.
     */
    public String userFeedback = "";
    public String carFeedback = "";
    /**
     * Holds the overlay most recently built by either showcase method. Each method overwrites it,
     * and the click listeners hide the overlay through this field.
     */
    public ShowcaseView showcaseView;

    /**
     * The order matters: views are bound first, then filled by bind(model), and only then is the
     * fragment shown. Its focus callback depends on blockImageView and reportImageView already
     * being bound.
     */
    public RiderTripEndedHelper(Dialog dialog, Activity context, final TripEndedForRiderModel model, BaseFragmentCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
        ButterKnife.bind(this, dialog);
        bind(model);
        // The fragment is shown on the activity's fragment manager with an empty tag. Cancelling
        // it goes back through the activity's onBackPressed, not through dialog.dismiss.
        SampleDialogFragment.newInstance(dialog, new SampleDialogFragment.Callback() {
            @Override
            public void onAttach() {

            }

            @Override
            public void onHasFocus() {
                // This starts the walkthrough each time focus is reported. The Paper flags make
                // each step a no-op after it has been seen once, and the call falls through to
                // showcaseEndRide when the block step is already done.
                showcasePauseRide();
            }

            @Override
            public void onCancel() {
                context.onBackPressed();
            }
        }).show(context.getFragmentManager(), "");
    }

    /**
     * Fills every text, rating bar and image from the model, then registers all listeners. It also
     * resets userRating and carRating to 0, so a rider always starts unrated.
     */
    private void bind(final TripEndedForRiderModel model) {
        // Returns 0 for a null birthday. The age label is then left as the layout defines it,
        // because both branches skip setText when the age is 0.
        int age = getAgeByBD(model.getDriver().getBirthday());
        // String.matches tests the whole string, so only exactly "1" selects the male icon. Any
        // other gender value selects the female icon.
        if (model.getDriver().getGender().matches("1")) {  // male
            age_icon.setImageResource(R.drawable.friends_user_m);
        } else {
            age_icon.setImageResource(R.drawable.friends_user_f);
        }

        // In Arabic, each numeric value is passed through UtiltiesMethods.convertToArabic before
        // display. Values that are not strings (wait, trust, rides, mutual friends) are turned
        // into strings first.
        if (UtiltiesMethods.isArabicLanguage(context)) {
            costTextView.setText(UtiltiesMethods.convertToArabic(model.getFare()));
            timeTextView.setText(UtiltiesMethods.convertToArabic(model.getTime()));
            waitTextView.setText(UtiltiesMethods.convertToArabic(model.getWait() + ""));
            distTextView.setText(UtiltiesMethods.convertToArabic(model.getDistance()));
            modelYearTextView.setText(UtiltiesMethods.convertToArabic(model.getCar().getYear()));
            userTrusts.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getTrust())));
            userRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getRides())));
            mutualFriendsTxt.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getMutual_friends())));
            if (age != 0)
                ageTextView.setText(UtiltiesMethods.convertToArabic("" + age) + "\u0639");
        } else {
            costTextView.setText(model.getFare());
            timeTextView.setText(model.getTime());
            waitTextView.setText(model.getWait() + "");
            distTextView.setText(model.getDistance());
            modelYearTextView.setText(model.getCar().getYear());
            userTrusts.setText(String.valueOf(model.getDriver().getTrust()));
            mutualFriendsTxt.setText(String.valueOf(model.getDriver().getMutual_friends()));
            if (age != 0)
                ageTextView.setText(age + "Y");
        }

        // Outside the Arabic branch, the rides count is shown as plain digits.
        if (!UtiltiesMethods.isArabicLanguage(context))
            userRides.setText(String.valueOf(model.getDriver().getRides()));
        // A name of 15 or more characters gets a fixed width of 105dp, converted to pixels for
        // this screen's density. Shorter names use WRAP_CONTENT, so a 10-character name sizes to
        // its own text.
        if (model.getDriver().getFullname().length() >= 15){
            nameTextView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, context.getResources().getDisplayMetrics());
        }else {
            nameTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        nameTextView.setText(model.getDriver().getFullname());
        // The selected state is what lets a TextView with marquee ellipsizing scroll. The car type
        // label below gets the same call.
        nameTextView.setSelected(true);


        // The brand is bold and the model plain. For brand "X" and model "Y" the HTML passed to
        // AppUtils.fromHtml is "<b>X</b> Y".
        carTypeTextView.setText(AppUtils.fromHtml("<b>" + model.getCar().getBrand() + "</b> " + model.getCar().getModel()));
        carTypeTextView.setSelected(true);

        // Car layout rating
        LayerDrawable stars = (LayerDrawable) carRatingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(this.context.getResources().getColor(R.color.blue_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the filled stars
        stars.getDrawable(0).setColorFilter(this.context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the empty stars
        // The small car bar shows the car's stored rating. The car feedback bar below is only
        // tinted, and is left at its initial value until the large car bar changes.
        carRatingBar.setRating(model.getCar().getRating());

        // Car feedback rating
        LayerDrawable starsCarFeedback = (LayerDrawable) carRatingFeedback.getProgressDrawable();
        starsCarFeedback.getDrawable(2).setColorFilter(this.context.getResources().getColor(R.color.blue_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the filled stars
        starsCarFeedback.getDrawable(0).setColorFilter(this.context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the empty stars

        // User layout rating
        LayerDrawable starsUser = (LayerDrawable) userRatingBar.getProgressDrawable();
        starsUser.getDrawable(2).setColorFilter(this.context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the filled stars
        starsUser.getDrawable(0).setColorFilter(this.context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the empty stars
        userRatingBar.setRating(model.getDriver().getRating());

        // User feedback rating
        LayerDrawable starsUserFeedback = (LayerDrawable) userRatingFeedback.getProgressDrawable();
        starsUserFeedback.getDrawable(2).setColorFilter(this.context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the filled stars
        starsUserFeedback.getDrawable(0).setColorFilter(this.context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);  // tints the empty stars

        // The color comes either as a decimal ARGB int string starting with '-', or as hex with
        // or without a leading '#'. A hex value is sent to the catch, which handles it. A null
        // color skips both paths and keeps the layout background.
        try {
            // For example, "-1" passes the prefix test and is set as the int ARGB value directly.
            // "abc123" throws, and the catch turns it into "#abc123" for Color.parseColor.
            if (model.getCar().getColor() != null) {
                if (!model.getCar().getColor().startsWith("-"))
                    throw new NumberFormatException(model.getCar().getColor());
                carIcon.setBackgroundColor(Integer.parseInt(model.getCar().getColor()));
            }
        } catch (Exception e) {
            String hexColor = model.getCar().getColor();
            // Both "#abc123" and "abc123" reach Color.parseColor in the same form. A value that
            // already has the '#' is left as it is.
            if (hexColor.charAt(0) != '#') hexColor = "#" + hexColor;
            carIcon.setBackgroundColor(Color.parseColor(hexColor));
        }

        // bindFeatures repeats this null check. Without a feature list, every feature icon keeps
        // the image the layout gave it.
        if (model.getCar().getCar_features() != null) {
            bindFeatures(model.getCar());
        }

        // The picture is loaded asynchronously through Glide, so userPicImageView may be set after
        // bind() has returned.
        setUserPic(model.getDriver());

        // The action listeners
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = model.getDriver().getId();

                Intent intent = new Intent(RiderTripEndedHelper.this.context, ProfileActivity.class);
                intent.putExtra("userId", userId);
                RiderTripEndedHelper.this.context.startActivity(intent);
            }
        });

        // Block and report both pass a ride id of 0, and that 0 reaches callback.blockUser or
        // callback.reportUser through friendsCallback.
        blockImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = model.getDriver().getId();
                showBlockPopupDialog(userId, 0, model);
            }
        });

        reportImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = model.getDriver().getId();
                showReportPopupDialog(userId, 0, model);
            }
        });

        // Set right drawable action for user editText
        userFeedbackText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        if (userFeedbackText.getCompoundDrawables()[2] != null) {
                            if (event.getX() >= (userFeedbackText.getWidth() - userFeedbackText.getCompoundDrawables()[2].getBounds().width())) {
                                // touch landed on the right drawable
                                Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();

                                return true;
                            }
                        }
                } catch (Exception e) {
                }
                return false;
            }
        });

        // Set right drawable action for car editText
        carFeedbackText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (carFeedbackText.getCompoundDrawables()[2] != null) {
                            if (event.getX() >= (carFeedbackText.getWidth() - carFeedbackText.getCompoundDrawables()[2].getBounds().width())) {
                                // touch landed on the right drawable
                                Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });

        // User info icon
        userInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();

            }
        });

        // Car info icon
        carInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();
            }
        });

        // User feedback back button
        userFeedbackBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalUserFeedbackLayout.setVisibility(View.VISIBLE);
                lowUserFeedbackLayout.setVisibility(View.GONE);
            }
        });

        // Car feedback back button
        carFeedbackBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalCarFeedbackLayout.setVisibility(View.VISIBLE);
                lowCarFeedbackLayout.setVisibility(View.GONE);
            }
        });

        // Done button
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ratings must be 1 to 5. A 0 in either one shows only the "Please rate user
                // and car" toast and saves nothing.
                if (userRating != 0 && carRating != 0) {

                    userFeedback = userFeedbackText.getText().toString();
                    carFeedback = carFeedbackText.getText().toString();

                    // Ratings below 4 require a written feedback
                   if ((lowUserFeedbackLayout.getVisibility() == View.VISIBLE && userFeedback.equals(""))
                            || (lowUserFeedbackLayout.getVisibility() == View.GONE && userRating <4 )) {
                        normalUserFeedbackLayout.setVisibility(View.GONE);
                        lowUserFeedbackLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(RiderTripEndedHelper.this.context, "Fill the input text!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if ((lowCarFeedbackLayout.getVisibility() == View.VISIBLE && carFeedback.equals(""))
                            || (lowCarFeedbackLayout.getVisibility() == View.GONE && carRating < 4)) {
                        normalCarFeedbackLayout.setVisibility(View.GONE);
                        lowCarFeedbackLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(RiderTripEndedHelper.this.context, "Fill the input text!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Drivers who are not friends are appended to a comma-separated preference
                    // string as name,mobile pairs. An existing "A,111" plus driver B with mobile
                    // 222 becomes "A,111,B,222". matches("") is true only for the empty string, so
                    // the first pair gets no leading comma.
                    if (!model.is_friend()) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        String unknown = preferences.getString(Constants.UNKNOWN_FRIEND, "");

                        if(!unknown.matches("")) unknown = unknown + ",";
                        preferences.edit()
                                .putString(Constants.UNKNOWN_FRIEND, unknown + model.getDriver().getFullname() + "," + model.getDriver().getMobile())
                                .apply();
                    }

                    // The rider-side skip flag is reset to false. Passing null to putString
                    // removes the "SKIP_RATE_MODEL_RIDER_SIDE" key, the same as remove(). The same
                    // reset is done in friendsCallback's blockUser and reportUser.
                    SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor edit = sharePreferences.edit();

                    edit.putBoolean(Constants.RATE_SKIP_RIDER_SIDE, false);
                    edit.putString("SKIP_RATE_MODEL_RIDER_SIDE", null);
                    edit.apply();

                    // The dialog is dismissed and the trip closed before the ratings are sent.
                    // Both rate calls identify the driver by id, and the car call also passes the
                    // car's id.
                    dialog.dismiss();
                    callback.closeRiderTrip();
                    callback.rateUser(model.getDriver().getId(), userRating, userFeedback);
                    callback.rateCar(model.getDriver().getId(), model.getCar().getId(), carRating, carFeedback);

                    // The stored list of pending trip-ended models loses its head entry, and the
                    // shortened list is written back under the same key. A missing or empty list
                    // leaves Paper untouched.
                    ArrayList<TripEndedForRiderModel> myList = Paper.book().read("RIDER_ENDED_TRIP_DIALOGS_LIST", null);
                    if (myList == null || myList.size() == 0) {
                        return;
                    }
                    myList.remove(myList.get(0));
                    Paper.book().write("RIDER_ENDED_TRIP_DIALOGS_LIST", myList);
                } else {
                    Toast.makeText(RiderTripEndedHelper.this.context, "Please rate user and car", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Large user rating preparations
        LayerDrawable starsLargeUser = (LayerDrawable) largeUserRating.getProgressDrawable();
        // Only the filled-star layer of the large bar is tinted here. The empty-star layer keeps
        // its drawable's own color.
        starsLargeUser.getDrawable(2).setColorFilter(Color.rgb(239, 107, 0), PorterDuff.Mode.SRC_ATOP);  // tints the filled stars
        largeUserRating.setRating(0);
        userRating = 0;

        // The float rating is cast to int, which truncates. For example, 3.5 becomes 3, and the
        // bar is set back to that whole number. Ratings 1 to 3 show the low feedback layout and
        // copy the value into userRatingFeedback. Ratings 4 and 5 restore the normal layout. A
        // rating of 0 resets the state without a toast. Any value outside 0 to 5 matches no case
        // and changes nothing.
        largeUserRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch ((int) rating) {
                    case 0:
                        {
                            userRatingFeedback.setRating(0);
                            userRating = 0;
                            largeUserRating.setRating(0);
                        }
                        break;
                    case 1:
                        {
                            Toast.makeText(context, R.string.rating_terrible, Toast.LENGTH_SHORT).show();
                            normalUserFeedbackLayout.setVisibility(View.GONE);
                            lowUserFeedbackLayout.setVisibility(View.VISIBLE);
                            userRatingFeedback.setRating(1);
                            userRating = 1;
                            largeUserRating.setRating(1);
                        }
                        break;
                    case 2:
                        {
                            Toast.makeText(context, R.string.rating_bad, Toast.LENGTH_SHORT).show();
                            normalUserFeedbackLayout.setVisibility(View.GONE);
                            lowUserFeedbackLayout.setVisibility(View.VISIBLE);
                            userRatingFeedback.setRating(2);
                            userRating = 2;
                            largeUserRating.setRating(2);
                        }
                        break;
                    case 3:
                        {
                            Toast.makeText(context, R.string.rating_okay, Toast.LENGTH_SHORT).show();
                            normalUserFeedbackLayout.setVisibility(View.GONE);
                            lowUserFeedbackLayout.setVisibility(View.VISIBLE);
                            userRatingFeedback.setRating(3);
                            userRating = 3;
                            largeUserRating.setRating(3);
                        }
                        break;
                    case 4:
                        {
                            Toast.makeText(context, R.string.rating_very_good, Toast.LENGTH_SHORT).show();
                            normalUserFeedbackLayout.setVisibility(View.VISIBLE);
                            lowUserFeedbackLayout.setVisibility(View.GONE);
                            userRating = 4;
                            largeUserRating.setRating(4);
                        }
                        break;
                    case 5:
                        {
                            Toast.makeText(context, R.string.rating_excellent, Toast.LENGTH_SHORT).show();
                            normalUserFeedbackLayout.setVisibility(View.VISIBLE);
                            lowUserFeedbackLayout.setVisibility(View.GONE);
                            userRating = 5;
                            largeUserRating.setRating(5);
                        }
                        break;
                }
            }
        });

        // Large Car rating preparations
        LayerDrawable starsLargeCar = (LayerDrawable) largeCarRating.getProgressDrawable();
        // Same preparation as the large user bar: only the filled-star layer gets its tint, and
        // carRating starts at 0.
        starsLargeCar.getDrawable(2).setColorFilter(Color.rgb(61, 136, 209), PorterDuff.Mode.SRC_ATOP);  // tints the filled stars
        largeCarRating.setRating(0);
        carRating = 0;

        // This listener follows the same case rules as the user listener, but writes carRating,
        // carRatingFeedback and the car layouts. The two ratings never affect each other.
        largeCarRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch ((int) rating) {
                    case 0:
                        {
                            carRatingFeedback.setRating(0);
                            carRating = 0;
                            largeCarRating.setRating(0);
                        }
                        break;
                    case 1:
                        {
                            Toast.makeText(context, R.string.rating_terrible, Toast.LENGTH_SHORT).show();
                            normalCarFeedbackLayout.setVisibility(View.GONE);
                            lowCarFeedbackLayout.setVisibility(View.VISIBLE);
                            carRatingFeedback.setRating(1);
                            carRating = 1;
                            largeCarRating.setRating(1);
                        }
                        break;
                    case 2:
                        {
                            Toast.makeText(context, R.string.rating_bad, Toast.LENGTH_SHORT).show();
                            normalCarFeedbackLayout.setVisibility(View.GONE);
                            lowCarFeedbackLayout.setVisibility(View.VISIBLE);
                            carRatingFeedback.setRating(2);
                            carRating = 2;
                            largeCarRating.setRating(2);
                        }
                        break;
                    case 3:
                        {
                            Toast.makeText(context, R.string.rating_okay, Toast.LENGTH_SHORT).show();
                            normalCarFeedbackLayout.setVisibility(View.GONE);
                            lowCarFeedbackLayout.setVisibility(View.VISIBLE);
                            carRatingFeedback.setRating(3);
                            carRating = 3;
                            largeCarRating.setRating(3);
                        }
                        break;
                    case 4:
                        {
                            Toast.makeText(context, R.string.rating_very_good, Toast.LENGTH_SHORT).show();
                            normalCarFeedbackLayout.setVisibility(View.VISIBLE);
                            lowCarFeedbackLayout.setVisibility(View.GONE);
                            carRating = 4;
                            largeCarRating.setRating(4);
                        }
                        break;
                    case 5:
                        {
                            Toast.makeText(context, R.string.rating_excellent, Toast.LENGTH_SHORT).show();
                            normalCarFeedbackLayout.setVisibility(View.VISIBLE);
                            lowCarFeedbackLayout.setVisibility(View.GONE);
                            carRating = 5;
                            largeCarRating.setRating(5);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Each feature missing from the car's list swaps its icon for the matching not-allowed
     * drawable. Features that are present keep the layout's default image, so this method only
     * ever moves icons toward not-allowed. The air-conditioning feature is looked up as "a-c".
     */
    private void bindFeatures(FindRideCarModel model) {
        if (model.getCar_features() == null) return;
        if (!model.getCar_features().contains("smoking")) {
            smokingImageView.setImageResource(R.drawable.smoking_not_allowed_blue);
        }

        if (!model.getCar_features().contains("music")) {
            musicImageView.setImageResource(R.drawable.music_not_allowed_blue);
        }

        if (!model.getCar_features().contains("pets")) {
            petsImageView.setImageResource(R.drawable.pets_not_allowed_blue);
        }

        if (!model.getCar_features().contains("food")) {
            foodImageView.setImageResource(R.drawable.food_not_allowed_blue);
        }

        if (!model.getCar_features().contains("baby_seat")) {
            babySeatImageView.setImageResource(R.drawable.baby_seat_not_allowed_blue);
        }

        if (!model.getCar_features().contains("a-c")) {
            acImageView.setImageResource(R.drawable.ac_not_allowed_blue);
        }

        if (!model.getCar_features().contains("luggage")) {
            luggageImageView.setImageResource(R.drawable.luggage_not_allowed_blue);
        }
    }

    /**
     * Expects "year-month-day" with numeric fields. Fewer than three parts, or non-numbers, throw.
     * The years are subtracted, and one is taken off while this year's birthday is still to come.
     */
    public static int getAgeByBD(String birthDate) {
        if (birthDate == null) return 0;
        Calendar today   = Calendar.getInstance();
        Calendar dob     = Calendar.getInstance();

        String[] s = birthDate.split("-");
        int day = Integer.parseInt(s[2]);
        int month = Integer.parseInt(s[1]);
        int year = Integer.parseInt(s[0]);
        // Calendar months are zero-based
        dob.set(year, month - 1, day);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // The birthday counts as still to come if its month is later than the current one, or if
        // the months match and its day is later than today. On the birthday itself the full
        // difference is kept.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * The returned string is handed to BlockConfirmationHelper. An uploaded path is prefixed with
     * AppClass.BASE_URL. Otherwise the getFb_image value is used when it is non-null, and if both
     * are missing the gender value is passed on. matches("uploads/") is true only for exactly that
     * string, so a bare folder path counts as no image.
     */
    private String getUserPic(TripEndedForRiderModel model) {
        if (model.getDriver().getImage() != null && !model.getDriver().getImage().isEmpty() && !model.getDriver().getImage().matches("uploads/")) {
            return AppClass.BASE_URL + model.getDriver().getImage();
        }  else if (model.getDriver().getFb_image() != null) {
           return model.getDriver().getFb_image();
        } else {
            return model.getDriver().getGender();
        }
    }

    /**
     * The source is chosen in the same order as getUserPic. Glide, bound to the activity, decodes
     * a Bitmap into a SimpleTarget, and the picture is set only when onResourceReady fires. If the
     * load fails, the layout's image stays. When neither image source exists, nothing is changed
     * here.
     */
    private void setUserPic(FindRideDriverModel model) {
        if (model.getImage() != null && !model.getImage().isEmpty() && !model.getImage().matches("uploads/")) {
            if (context != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + model.getImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                userPicImageView.setImageBitmap(resource);
                            }
                        });
            }
        } else if (model.getFb_image() != null) {
            if (context != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(model.getFb_image())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                userPicImageView.setImageBitmap(resource);
                            }
                        });
            } else {
                if (model.getGender().matches("1")) {
                    userPicImageView.setImageResource(R.drawable.m_off);
                } else {
                    userPicImageView.setImageResource(R.drawable.f_off);
                }
            }
        }
    }

    /**
     * A new Dialog is built on every block tap. The first name is the text before the first space,
     * so "Sam Lee" gives "Sam". Passing friendsCallback routes a confirmed block back to
     * friendsCallback's blockUser.
     */
    private void showBlockPopupDialog(int friendId, int rideId, TripEndedForRiderModel model) {
        final Dialog popupDialog = new Dialog(context, R.style.CustomDialogTheme);
        String firstName = model.getDriver().getFullname().split(" ")[0];

        popupDialog.setContentView(R.layout.block_confirmation);

        new BlockConfirmationHelper(popupDialog, context, friendId, rideId, friendsCallback, getUserPic(model), firstName);
    }

    /**
     * popupDialog is reused across report taps, and the report layout is set as its content again
     * each time. A confirmed report comes back through friendsCallback's reportUser.
     */
    private void showReportPopupDialog(int friendId, int rideId, TripEndedForRiderModel model) {
        if (popupDialog == null)
            popupDialog = new Dialog(context, R.style.CustomDialogTheme);

        String firstName = model.getDriver().getFullname().split(" ")[0];

        popupDialog.setContentView(R.layout.report_confirmation);
        new ReportConfirmationHelper(popupDialog, context, friendId, rideId, friendsCallback, firstName);
    }

    /**
     * Only blockUser and reportUser do anything. Each one forwards to callback, resets the same
     * skip preferences as Done, and dismisses the trip dialog. Neither sends a rating nor removes
     * the head of the pending list kept in Paper.
     */
    public FriendsCallback friendsCallback = new FriendsCallback() {
        @Override
        public void callUser(String phoneNumber) {}

        @Override
        public void trustUser(int userId, int rideId) {}

        @Override
        public void unTrust(int userId, int rideId) {}

        @Override
        public void renameFriend(int userId, String name, int friendId) {}

        @Override
        public void requestTrust(int userId, int rideId) {}

        @Override
        public void addFavorite(int userId, int rideId) {}

        @Override
        public void unFavorite(int userId, int rideId) {}

        @Override
        public void blockUser(int userId, int rideId) {
            callback.blockUser(userId, rideId);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit()
                    .putBoolean(Constants.RATE_SKIP_RIDER_SIDE, false)
                    .putString("SKIP_RATE_MODEL_RIDER_SIDE", null)
                    .apply();

            dialog.dismiss();

        }

        @Override
        public void reportUser(int userId, int rideId) {
            callback.reportUser(userId, rideId);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit()
                    .putBoolean(Constants.RATE_SKIP_RIDER_SIDE, false)
                    .putString("SKIP_RATE_MODEL_RIDER_SIDE", null)
                    .apply();

            dialog.dismiss();
        }
    };

    /**
     * Runs only while the Paper flag is unset. The report button is made unclickable while the
     * overlay points at it, and clicking the overlay makes the button clickable again and hides
     * the overlay. The status bar color is set once when the overlay shows and again when it
     * hides.
     */
    public void showcaseEndRide() {
        if (!Paper.book().read("WALKTHROUGH_TRIPENDED_REPORT_KEY", false)) {
            Button button = (Button) context.getLayoutInflater().inflate(R.layout.showcase_button, null);
            reportImageView.setClickable(false);
            showcaseView = new ShowcaseView.Builder(context)
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(reportImageView))
                    .replaceEndButton(button)
                    .setContentText(context.getApplicationContext().getString(R.string.walkthrough_tripended_report_key))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            if (context != null) {
                                Window window = context.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#EF6B00"));
                            }
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            if (context != null) {
                                Window window = context.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportImageView.setClickable(true);
                            showcaseView.hide();
                        }
                    })
                    .build();
            // The end button is pinned to the bottom center, 80 pixels up, because setMargins
            // takes pixels, not dp. The title and detail texts are centered.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParams.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(buttonParams);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
            // The flag is written as soon as the overlay is shown, not when it is clicked, so the
            // step never appears again even if the rider leaves without clicking.
            Paper.book().write("WALKTHROUGH_TRIPENDED_REPORT_KEY", true);
        }
    }

    /**
     * First step of the walkthrough. It disables the block button while the overlay targets it.
     * Clicking the overlay hides it, re-enables the button and chains to showcaseEndRide. If this
     * step has already been seen, control goes straight to showcaseEndRide, which checks its own
     * flag.
     */
    public void showcasePauseRide() {
        if (!Paper.book().read("WALKTHROUGH_TRIPENDED_BLOCK_KEY", false)) {
            blockImageView.setClickable(false);
            Button button = (Button) context.getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(context)
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(blockImageView))
                    .replaceEndButton(button)
                    .setContentText(context.getApplicationContext().getString(R.string.walkthrough_tripended_block_key))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            if (context != null) {
                                Window window = context.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                            blockImageView.setClickable(true);
                            // Chaining from here means the report step appears right after the
                            // block step closes. On later focus events the else branch reaches the
                            // report step directly.
                            showcaseEndRide();
                        }
                    }).build();
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParams.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(buttonParams);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
            // Written right after show(), like the report flag, so this step is never built again
            // once it has appeared.
            Paper.book().write("WALKTHROUGH_TRIPENDED_BLOCK_KEY", true);
        } else {
            showcaseEndRide();
        }
    }

}
