/*
 * Shows a rider a dialog saying the driver has started the trip, fills its views from one ride
 * record, and wires its buttons. The constructor binds the annotated fields to the dialog's views,
 * fills them through bind, then shows the dialog wrapped in SampleDialogFragment on the host
 * activity's fragment manager. Rider actions go back to the host through BaseFragmentCallback:
 * call, ready and cancel. Cancelling opens a second dialog that needs a reason, tracked in the
 * static checkedIndex. Age comes from getAgeByBD, the photo from setUserPic through Glide, and the
 * car feature icons from bindFeatures.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * One instance serves one shown dialog. The listeners created in bind capture the ride model and
 * read the context, dialog and callback fields when clicked, so these fields must stay valid while
 * the dialog is open.
 */
public class StartedTripNotificationHelper {

    /**
     * Must be an Activity, because both dialogs are shown through a cast to Activity. It is also
     * used for strings, resources, Glide loads and starting activities.
     */
    public Context context;
    /**
     * The trip-started dialog. Its content view must already hold every id bound below. The ready
     * button, the confirmationDialog answers and the cancel-reason send button dismiss it.
     */
    public Dialog dialog;
    /**
     * Static, so the selected cancel reason is shared by every instance of this helper. 0 means no
     * choice; 1 to 4 map to the four radio options. Opening the reason dialog and its cancel and
     * send buttons reset it to 0.
     */
    public static int checkedIndex = 0;

    /* Layout widgets */
    @BindView(R.id.trip_started_notification_msg)
    public TextView notificationMsg;
    /* Head of card details */
    @BindView(R.id.trip_started_head_address_from)
    public TextView dialogHeadOfFromAddress;
    @BindView(R.id.trip_started_head_address_to)
    public TextView dialogHeadOfToAddress;
    /* User Profile details */
    @BindView(R.id.rider_car_icon)
    public ImageView dialogCarIcon;
    @BindView(R.id.rider_car_type)
    public TextView dialogCarType;
    @BindView(R.id.user_rating)
    public RatingBar dialogUserRating;
    @BindView(R.id.user_age)
    public TextView dialogUserAge;
    @BindView(R.id.user_rides)
    public TextView dialogUserRides;
    @BindView(R.id.user_trust_rate)
    public TextView dialogUserTrust;
    @BindView(R.id.user_mutual_friends)
    public TextView dialogUserMutualFriends;
    @BindView(R.id.trip_started_price)
    public TextView dialogPrice;
    @BindView(R.id.user_picture)
    public CircleImageView dialogUserPic;
    @BindView(R.id.user_name)
    public TextView dialogUserName;
    @BindView(R.id.rider_car_rating)
    public RatingBar dialogCarRating;
    @BindView(R.id.rider_car_model_year)
    public TextView dialogCarModelYear;
    @BindView(R.id.accepted_request_car_plate)
    public TextView dialogCarPlateNumber;
    @BindView(R.id.rider_feature_smoking)
    public ImageView dialogFeatureSmoking;
    @BindView(R.id.rider_feature_music)
    public ImageView dialogFeatureMusic;
    @BindView(R.id.rider_feature_pets)
    public ImageView dialogFeaturePets;
    @BindView(R.id.rider_feature_food)
    public ImageView dialogFeatureFood;
    @BindView(R.id.rider_feature_baby_seat)
    public ImageView dialogFeatureBabySeat;
    @BindView(R.id.rider_feature_ac)
    public ImageView dialogFeatureAc;
    @BindView(R.id.rider_feature_luggage)
    public ImageView dialogFeatureLuggage;
    @BindView(R.id.trip_started_location_from)
    public TextView dialogLocationFrom;
    @BindView(R.id.trip_started_location_to)
    public TextView dialogLocationTo;
    @BindView(R.id.seats_number)
    public TextView dialogNumOfSeats;
    @BindView(R.id.from_layout_notification_trip_started)
    public RelativeLayout from_layout_notification_trip_started;
    @BindView(R.id.to_layout_notification_trip_started)
    public RelativeLayout to_layout_notification_trip_started;
    @BindView(R.id.result_expanded_from_distance)
    public TextView expandedDistaceFrom;
    @BindView(R.id.result_expanded_to_distance)
    public TextView expandedDistaceTo;
    @BindView(R.id.age_icon)
    public ImageView age_icon;
    /* action buttons */
    @BindView(R.id.trip_started_cancel_btn)
    public TextView dialogCancelBtn;
    @BindView(R.id.trip_started_ready_btn)
    public TextView dialogReadyBtn;
    @BindView(R.id.chat_button)
    public ImageView dialogChatButton;
    @BindView(R.id.call_button)
    public ImageView dialogCallBtn;
    @BindView(R.id.trip_started_user_layout)
    public RelativeLayout userLayout;
    @BindView(R.id.card_user_layout)
    public RelativeLayout cardUserLayout;

    /**
     * Receives the rider's actions from this dialog: callUser with the driver's phone,
     * setRiderReady with the ride id, and riderCancelTrip with the ride id.
     */
    public BaseFragmentCallback callback;

    /**
     * The order matters. ButterKnife fills the view fields first, because bind writes to them and
     * would throw NullPointerException on unbound fields. The dialog is shown only after its views
     * hold the ride data.
     */
    public StartedTripNotificationHelper(Dialog dialog, Context context, GetRideData result, BaseFragmentCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
        ButterKnife.bind(this, dialog);
        bind(result);
        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");
    }

    /**
     * Uses String.matches, so targetValue is a regular expression that must match a whole element,
     * not a literal substring. For example, "a.c" matches "abc". A null array returns false. A
     * null element or a null target throws NullPointerException.
     */
    public static boolean arrayContains(String[] arr, String targetValue) {
        if (arr == null) return false;
        for (int i = 0; i < arr.length; i++) {
            String a = arr[i];
            if (a.matches(targetValue))
                return true;
        }
        return false;
    }

    /**
     * Fills every view from model and attaches all click listeners. Each listener captures this
     * same model, so later clicks act on the data the dialog was built with.
     */
    private void bind(final GetRideData model) {

        // notification msg
        if (model.getDriver().getGender().matches("1")) {
            notificationMsg.setText(model.getDriver().getFullname().split(" ")[0] + " " +
                    context.getString(R.string.started_trip));
        } else {
            notificationMsg.setText(model.getDriver().getFullname().split(" ")[0] + " " +
                    context.getString(R.string.started_trip_female));
        }
        // set user profile pic
        setUserPic(model);
        // Check user name length and set layout width based on it
        if (model.getDriver().getFullname().length() >= 15) {
            dialogUserName.getLayoutParams().width = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115,
                            context.getResources().getDisplayMetrics());
        } else {
            dialogUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialogUserName.setText(model.getDriver().getFullname());
        dialogUserName.setSelected(true);
        // Address Out Of Card
        String start_point = model.getRide().getFrom_address().split(",")[0];
        String start_point_rest = model.getRide().getFrom_address().substring(start_point.length());
        String end_point = model.getRide().getTo_address().split(",")[0];
        String end_point_rest = model.getRide().getTo_address().substring(end_point.length());

        start_point = "<b>" + start_point + "</b>" + start_point_rest;
        end_point = "<b>" + end_point + "</b>" + end_point_rest;

        // Goes through the local fromHtml so the <b> tags become bold spans on both old and new
        // SDK levels.
        dialogHeadOfFromAddress.setText(fromHtml(start_point));
        dialogHeadOfToAddress.setText(fromHtml(end_point));
        // Select to make marquee text scrolling work
        dialogHeadOfFromAddress.setSelected(true);
        dialogHeadOfToAddress.setSelected(true);
        // Click on Locations @from and @to
        from_layout_notification_trip_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog
                        .setTitle(R.string.share_location)
                        .setMessage(model.getRide().getFrom_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(model.getRide().getFrom_lat()),
                                        String.valueOf(model.getRide().getFrom_long()), model.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNoClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNavigateClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The coordinates are joined with a comma into the daddr query
                                // value, for example 30.1,31.2. Whichever app handles ACTION_VIEW
                                // for that URI receives the intent.
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getFrom_lat() + "," + model.getRide().getFrom_long()));
                                context.startActivity(intent);
                                confirmationDialog.dismiss();
                            }
                        }).show();
            }
        });
        // Same three-way location dialog as the pickup area, but for the drop-off address, its
        // coordinates and the trip_to_location label.
        to_layout_notification_trip_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);

                confirmationDialog.setTitle(R.string.share_location)
                        .setMessage(model.getRide().getTo_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(model.getRide().getTo_lat()),
                                        String.valueOf(model.getRide().getTo_long()), model.getRide().getTo_address(), context.getString(R.string.trip_to_location));
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNoClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmationDialog.dismiss();
                            }
                        }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getTo_lat() + "," + model.getRide().getTo_long()));
                        context.startActivity(intent);
                        confirmationDialog.dismiss();
                    }
                }).show();
            }
        });
        // set car background color from String Color
        try {
            // The car color arrives either as a packed integer in decimal, starting with '-', or as
            // a hex string with or without '#'. For example, "FF0000" becomes "#FF0000" for
            // Color.parseColor. An empty string throws from charAt(0).
            if (!model.getCar().getColor().startsWith("-"))
                throw new NumberFormatException(model.getCar().getColor());
            // A signed decimal string is read as a packed ARGB int. For example, "-65536" is
            // 0xFFFF0000, which is opaque red.
            dialogCarIcon.setBackgroundColor(Integer.parseInt(model.getCar().getColor()));
        } catch (Exception e) {
            // This branch also catches a parseInt failure on a value that starts with '-' but is
            // not a number. Color.parseColor throws IllegalArgumentException for strings it does
            // not recognise, and that exception is not caught here.
            String color = model.getCar().getColor();
            if (color.charAt(0) != '#')
                color = "#" + color;
            dialogCarIcon.setBackgroundColor(Color.parseColor(color));
        }
        // rider From/To Distance
        expandedDistaceFrom.setText(String.valueOf(model.getRide().getFrom_distance()) + " " + context.getString(R.string.km_away));
        expandedDistaceTo.setText(String.valueOf(model.getRide().getTo_distance()) + " " + context.getString(R.string.km_away));
        // Uses the same gender rule as the message: exactly "1" gets the male icon, and anything
        // else gets the female one.
        if (model.getDriver().getGender().matches("1")) {
            age_icon.setImageResource(R.drawable.friends_user_m);

        } else {
            age_icon.setImageResource(R.drawable.friends_user_f);
        }
        // A result of 0 comes from a null birthday or from a real age under one year. In both
        // cases the age text is left as the layout sets it.
        int age = getAgeByBD(model.getDriver().getBirthday());

        // In the Arabic UI, every number passes through convertToArabic and the age gets the "ع"
        // suffix. Otherwise the raw values are shown and the age gets the "y" suffix.
        if (UtiltiesMethods.isArabicLanguage(context)) {

            dialogPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRide().getFare_estimate())));
            dialogCarModelYear.setText(UtiltiesMethods.convertToArabic(model.getCar().getYear()));
            dialogNumOfSeats.setText(UtiltiesMethods.convertToArabic(model.getRide().getSeats()));

            if (age != 0)
                dialogUserAge.setText(UtiltiesMethods.convertToArabic(age + "") + "ع");

            dialogUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getTrust())));
            dialogUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getRides())));
            dialogUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getMutual_friends())));

        } else {
            dialogPrice.setText(String.valueOf(model.getRide().getFare_estimate()));
            dialogCarModelYear.setText(model.getCar().getYear());
            dialogNumOfSeats.setText(model.getRide().getSeats());

            if (age != 0)
                dialogUserAge.setText(age + "y");
            dialogUserTrust.setText(String.valueOf(model.getDriver().getTrust()));
            dialogUserRides.setText(String.valueOf(model.getDriver().getRides()));
            dialogUserMutualFriends.setText(String.valueOf(model.getDriver().getMutual_friends()));
        }

        // Bolds the car brand and leaves the model plain, using AppUtils.fromHtml rather than the
        // local helper.
        dialogCarType.setText(AppUtils.fromHtml("<b>" + model.getCar().getBrand() + "</b> " + model
                .getCar().getModel()));
        dialogCarType.setSelected(true);
        // Each plate character is written with a space before it. For example, "ABC123" becomes "
        // A B C 1 2 3", leading space included. If any character, lowercased, is found in
        // Constants.ARABIC_LETTERS, the view is set to LTR, and nothing here sets it back. A null
        // plate leaves the view's text untouched.
        String plate_number = model.getCar().getPlate_number();

        if (model.getCar().getPlate_number() != null) {
            String plateNumber = "";
            for (int i = 0; i < plate_number.length(); i++) {
                if (Constants.ARABIC_LETTERS.contains("" + Character.toLowerCase(plate_number.charAt(i)))) {
                    dialogCarPlateNumber.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                if (!Character.isDigit(plate_number.charAt(i)) && i != 0)
                    plateNumber += " " + plate_number.charAt(i);
                else
                    plateNumber += " " + plate_number.charAt(i);
            }
            Log.v("PLATE NUM_before", plate_number);
            Log.v("PLATE NUM_after", plateNumber);
            dialogCarPlateNumber.setText(plateNumber);
        }

        // Feature icons change only when a feature list exists. bindFeatures repeats the null
        // check, so it can also be called on its own.
        if (model.getCar().getCar_features() != null)
            bindFeatures(model.getCar());

        dialogLocationFrom.setText(model.getRide().getFrom_area());
        dialogLocationTo.setText(model.getRide().getTo_area());
        // Select to make marquee text scrolling work
        dialogLocationFrom.setSelected(true);
        dialogLocationTo.setSelected(true);
        // Assumes the rating's progress drawable is a LayerDrawable, or the cast throws. In the
        // standard RatingBar drawable, layer 0 is the empty-star background and layer 2 is the
        // filled progress. Only the user rating is tinted this way; the car rating keeps its own
        // colours.
        LayerDrawable starsProgressBackground = (LayerDrawable) dialogUserRating.getProgressDrawable();
        starsProgressBackground.getDrawable(2)
                .setColorFilter(context.getResources()
                        .getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        starsProgressBackground.getDrawable(0)
                .setColorFilter(context.getResources()
                        .getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);

        dialogUserRating.setRating(model.getDriver().getRating());
        dialogCarRating.setRating(model.getCar().getRating());

        /* Cancel Button Listener */
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelTripDialog(model);
            }
        });
        /* Call Button Listener */
        dialogCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String driverPhone = model.getDriver().getMobile();
                if (driverPhone != null && !driverPhone.matches("") &&
                        !driverPhone.isEmpty())
                    callback.callUser(driverPhone);
                else
                    Toast.makeText(context, "Not available!", Toast.LENGTH_SHORT).show();
            }
        });
        /* Ready Button Listener */
        dialogReadyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.setRiderReady(model.getRide().getId());
                dialog.dismiss();
            }
        });
        /* Chat Button Listener */
        ChatUtils.bindChatBtn(context, dialogChatButton, model.getDriver().getId(), model.getDriver().getFullname(),
                model.getDriver().getImage(), model.getDriver().getTokens(), model.getDriver().getFb_image());
        // Both the photo and the card area open ProfileActivity with the driver's id under the
        // "userId" extra.
        dialogUserPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userID = model.getDriver().getId();
                Intent goToProfileIntent = new Intent(context, ProfileActivity.class);
                goToProfileIntent.putExtra("userId", userID);
                context.startActivity(goToProfileIntent);

            }
        });
        cardUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userID = model.getDriver().getId();
                Intent goToProfileIntent = new Intent(context, ProfileActivity.class);
                goToProfileIntent.putExtra("userId", userID);
                context.startActivity(goToProfileIntent);
            }
        });
    }

    /**
     * Icons start as whatever the layout sets. A feature key that is absent from the list swaps in
     * its "not allowed" drawable, and a present key leaves the icon alone. The keys checked are
     * "smoking", "music", "pets", "food", "baby_seat", "a-c" and "luggage".
     */
    private void bindFeatures(FindRideCarModel car) {
        if (car.getCar_features() == null)
            return;
        /* Some features Not allowed! */
        if (!car.getCar_features().contains("smoking"))
            dialogFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
        if (!car.getCar_features().contains("music"))
            dialogFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
        if (!car.getCar_features().contains("pets"))
            dialogFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
        if (!car.getCar_features().contains("food"))
            dialogFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
        if (!car.getCar_features().contains("baby_seat"))
            dialogFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
        if (!car.getCar_features().contains("a-c"))
            dialogFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
        if (!car.getCar_features().contains("luggage"))
            dialogFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
    }

    /**
     * Builds a yes/no confirmation but does not show it, so the caller must call show. Yes
     * dismisses the trip dialog, then this confirmation, and only then reports the cancel. No
     * dismisses the trip-started dialog.
     */
    private ConfirmationDialog confirmationDialog(int rideId) {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog
                .setTitle(R.string.confirmation)
                .setMessage(R.string.cancel_confirmation_msg)
                .setOnYesClicked(view -> {
                    dialog.dismiss();
                    confirmationDialog.dismiss();
                    callback.riderCancelTrip(rideId);
                })
                .setOnNoClicked(v -> dialog.dismiss());
        return confirmationDialog;
    }

    /**
     * On Android N and later, the compact HTML mode is used. Older releases only have the
     * single-argument form, whose deprecation warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    private Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Parses a "yyyy-MM-dd" birthday and returns the age in completed years, so a birthday not yet
     * reached this year is not counted. For example, 2000-12-31 checked on 2024-01-01
     * gives 23. A null date returns 0, which callers treat as unknown. Any other shape throws from
     * split indexing or parseInt.
     */
    public static int getAgeByBD(String bd) {
        if (bd == null)
            return 0;
        int age = 0;
        // Holds the current date. Only its year, month and day are compared below, so the time of
        // day has no effect.
        Calendar cal = Calendar.getInstance();
        Calendar userBDcal = Calendar.getInstance();
        // Expects year, month and day in that order. Calendar is lenient by default, so an
        // out-of-range day rolls over: for example, "2000-04-31" becomes 1 May 2000.
        String[] date = bd.split("-");
        int d = Integer.parseInt(date[2]);
        int m = Integer.parseInt(date[1]);
        int y = Integer.parseInt(date[0]);
        // Calendar months are zero-based
        userBDcal.set(y, m - 1, d);
        age = cal.get(Calendar.YEAR) - userBDcal.get(Calendar.YEAR);
        // Compares the month first and then the day. On the birthday itself nothing is subtracted:
        // 2000-05-10 checked on 2024-05-10 gives 24.
        if (cal.get(Calendar.MONTH) < userBDcal.get(Calendar.MONTH)
                || (cal.get(Calendar.MONTH) == userBDcal.get(Calendar.MONTH)
                && cal.get(Calendar.DAY_OF_MONTH) < userBDcal.get(Calendar.DAY_OF_MONTH)))
            age--;

        return age;
    }


    /**
     * Picks one photo source, in order. First is a server path that is non-null, non-empty and not
     * exactly "uploads/". Next is a non-null Facebook image URL. Otherwise a placeholder is chosen
     * by the same gender rule as elsewhere.
     */
    private void setUserPic(GetRideData model) {
        if (model.getDriver().getImage() != null &&
                !model.getDriver().getImage().isEmpty() &&
                !model.getDriver().getImage().matches("uploads/")) {
            // The server path is relative, so it is appended to AppClass.BASE_URL. The bitmap
            // arrives asynchronously and is set only when ready; a failed load leaves the current
            // picture.
            Glide.with(context).asBitmap()
                    .load(AppClass.BASE_URL + model.getDriver().getImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap Image, Transition<? super Bitmap> transition) {
                            // access image here
                            dialogUserPic.setImageBitmap(Image);
                        }
                    });

        } else if (model.getDriver().getFb_image() != null) {
            // This path is taken whenever the Facebook URL is non-null, even if it is empty, and
            // it is loaded as given.
            Glide.with(context).asBitmap()
                    .load(model.getDriver().getFb_image())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap Image, Transition<? super Bitmap> transition) {
                            // access image here
                            dialogUserPic.setImageBitmap(Image);
                        }
                    });
        } else {
            if (model.getDriver().getGender().matches("1"))
                dialogUserPic.setImageResource(R.drawable.m_off);
            else
                dialogUserPic.setImageResource(R.drawable.f_off);
        }
    }

    /**
     * Builds and shows the cancel-reason dialog as a separate themed Dialog. The send button
     * cancels the trip through the callback and closes both this dialog and the trip-started one.
     */
    private void showCancelTripDialog(GetRideData model) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.cancel_trip_confirmation_dialog);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The layout direction follows the saved language preference: "ar" gives RTL and "en"
        // gives LTR. A missing value or any other value keeps the theme's default direction.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            // set text to RTL
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            // set text to LTR
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.cancel_confirmation_radio_group);
        final EditText inputText = (EditText) dialog.findViewById(R.id.cancel_conformation_other_input_text);
        RelativeLayout inputLayoutHolder = (RelativeLayout) dialog.findViewById(R.id.cancel_conformation_other_input_text_layout);

        TextView canceMsgTxt = (TextView) dialog.findViewById(R.id.cancel_message);
        canceMsgTxt.setText(R.string.cancel_confirmation_question);
        // Reset before any choice can be made, so a choice left over from an earlier dialog cannot
        // let send go through.
        checkedIndex = 0;

        // Maps the four radio ids to indices 1 to 4. Only option four reveals the free-text box,
        // and the other options hide it again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.cancel_confirmation_radio_option_one:
                        checkedIndex = 1;
                        inputLayoutHolder.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_two:
                        checkedIndex = 2;
                        inputLayoutHolder.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_three:
                        checkedIndex = 3;
                        inputLayoutHolder.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_four:
                        checkedIndex = 4;
                        inputLayoutHolder.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Closes only the reason dialog and clears the choice, so the trip-started dialog stays
        // open.
        dialog.findViewById(R.id.cancel_confirmation_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkedIndex = 0;
            }
        });

        // Sending needs a chosen option. Option four also needs text that is neither empty nor
        // exactly "Input text"; that pattern has no regex metacharacters, so matches acts as plain
        // equality here. The callback receives only the ride id.
        dialog.findViewById(R.id.cancel_confirmation_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedIndex == 0) {
                    Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                    return;
                } else if (checkedIndex == 4) {
                    if (inputText.getText().toString().matches("Input text"))
                        return;
                    if (inputText.getText().toString().matches(""))
                        return;
                }

                Log.v("checkedIndex", String.valueOf(checkedIndex));

                callback.riderCancelTrip(model.getRide().getId());

                dialog.dismiss();
                // The local dialog shadows the field, so the outer class name is needed to reach
                // the trip-started dialog.
                StartedTripNotificationHelper.this.dialog.dismiss();
                checkedIndex = 0;
            }
        });

        // Shown the same way as the trip-started dialog, which again requires the context to be an
        // Activity.
        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");
    }

}
