/*
 * Fills an already inflated ride-confirmation dialog from a GetRideData model and wires its
 * buttons, then shows it through SampleDialogFragment. The constructor binds the view fields with
 * ButterKnife, copies the driver, ride and car data into them in bind, and attaches listeners.
 * Confirm, call and cancel go out through the BaseFragmentCallback. Cancel opens a second dialog
 * where a reason must be picked, tracked in the static checkedIndex, before riderCancelTrip is
 * called. Helpers handle ages, avatars, car features and location sharing.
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
import android.preference.PreferenceManager;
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

public class RequestConfirmTripHelper {

    /**
     * Headline naming the driver by first word of full name, with wording chosen by gender in
     * bind.
     */
    @BindView(R.id.trip_confirm_request_notification_msg)
    public TextView notificationMsg;
    @BindView(R.id.card_user_layout)
    public RelativeLayout cardUserLayout;
    @BindView(R.id.trip_confirm_request_user_layout)
    public RelativeLayout userLayout;
    /**
     * Tapping this row or the matching "to" row opens a ShareLocationDialog for that end of the
     * ride.
     */
    @BindView(R.id.from_layout_notification_confirm)
    public RelativeLayout from_layout_notification_confirm;
    @BindView(R.id.to_layout_notification_confirm)
    public RelativeLayout to_layout_notification_confirm;
    @BindView(R.id.chat_button)
    public ImageView dialogChatButton;
    @BindView(R.id.rider_car_icon)
    public ImageView dialogCarIcon;
    @BindView(R.id.rider_car_rating)
    public RatingBar dialogCarRating;
    @BindView(R.id.rider_car_type)
    public TextView dialogCarType;
    @BindView(R.id.rider_car_model_year)
    public TextView dialogCarModelYear;
    @BindView(R.id.accepted_request_car_plate)
    public TextView dialogCarPlateNumber;
    @BindView(R.id.user_age)
    public TextView dialogUserAge;
    @BindView(R.id.user_picture)
    public CircleImageView dialogUserPic;
    /**
     * Disabled on its first tap so confirmation is requested once. Nothing in this class enables
     * it again.
     */
    @BindView(R.id.trip_confirm_request_confirm_btn)
    public TextView dialogConfirmBtn;
    @BindView(R.id.trip_confirm_request_cancel_btn)
    public TextView dialogCancelBtn;
    @BindView(R.id.trip_confirm_request_location_from)
    public TextView dialogLocationFrom;
    @BindView(R.id.trip_confirm_request_location_to)
    public TextView dialogLocationTo;
    @BindView(R.id.user_name)
    public TextView dialogUserName;
    @BindView(R.id.user_rating)
    public RatingBar dialogUserRating;
    @BindView(R.id.seats_number)
    public TextView dialogNumOfSeats;
    @BindView(R.id.call_button)
    public ImageView dialogCallBtn;
    @BindView(R.id.user_trust_rate)
    public TextView dialogUserTrust;
    @BindView(R.id.user_rides)
    public TextView dialogUserRides;
    @BindView(R.id.user_mutual_friends)
    public TextView dialogUserMutualFriends;
    /**
     * These feature icons keep the images set in the layout unless bindFeatures swaps them for the
     * not-allowed variants.
     */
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
    @BindView(R.id.trip_confirm_request_head_address_from)
    public TextView dialogHeadOfFromAddress;
    @BindView(R.id.trip_confirm_request_head_address_to)
    public TextView dialogHeadOfToAddress;
    @BindView(R.id.trip_confirm_request_detail_address_from)
    public TextView dialogDetailAddressFrom;
    @BindView(R.id.trip_confirm_request_detail_address_to)
    public TextView dialogDetailAddressTo;
    @BindView(R.id.result_expanded_from_distance)
    public TextView expandedDistaceFrom;
    @BindView(R.id.result_expanded_to_distance)
    public TextView expandedDistaceTo;
    @BindView(R.id.trip_confirm_request_price)
    public TextView dialogPrice;
    @BindView(R.id.age_icon)
    public ImageView age_icon;

    /**
     * The dialog passed to the constructor. It is the view root for ButterKnife, and the cancel
     * confirmation built in confirmationDialog dismisses it.
     */
    public Dialog dialog;

    /**
     * Receives user actions: callUser with a phone number, riderConfirmStarted and riderCancelTrip
     * with the ride id.
     */
    public BaseFragmentCallback callback;

    /**
     * Must be an Activity, because the constructor and showCancelTripDialog cast it to get a
     * fragment manager.
     */
    public Context context;

    /**
     * Static, so one value is shared by every helper and every cancel dialog. 0 means no reason is
     * picked, and 1 to 4 follow the radio options. Opening the cancel dialog, and each path that
     * closes it through its own buttons, set it back to 0, so a choice doesn't carry into the next
     * dialog.
     */
    public static int checkedIndex = 0;

    /**
     * Order matters: views are bound before bind(model) writes to them, and the dialog is shown
     * only after it is filled. A context that is not an Activity throws ClassCastException at the
     * show step.
     */
    public RequestConfirmTripHelper(Dialog dialog, Context context, final GetRideData model, BaseFragmentCallback callback) {
        this.dialog = dialog;
        this.context = context;
        ButterKnife.bind(this, dialog);
        this.callback = callback;
        bind(model);
        // The dialog is wrapped in SampleDialogFragment and shown with the activity's fragment
        // manager and an empty tag.
        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");
    }

    /**
     * Returns true when any element fully matches value, which is read as a regular expression, so
     * "a.c" matches "abc". A null array gives false, and an empty array falls through to false.
     */
    public static boolean arrayContains(String[] array, String value) {
        if (array == null) return false;
        for (int i = 0; i < array.length; i++) {
            // String.matches needs the whole element to match, not a part of it.
            if (array[i].matches(value))
                return true;
        }
        return false;
    }

    /*****************************BINDING**********************************/
    private void bind(final GetRideData model) {

        // Gender "1" picks one message string, and every other value picks the female one. Only
        // the first space-separated word of the full name is shown, so "First Last" shows "First".
        if (model.getDriver().getGender().matches("1"))
            notificationMsg.setText(model.getDriver().getFullname().split(" ")[0] + " " + context.getString(R.string.asked_to_confirm));
        else
            notificationMsg.setText(model.getDriver().getFullname().split(" ")[0] + " " + context.getString(R.string.asked_to_confirm_female));

        setUserPic(model);

        // Names of 15 or more characters get a fixed width of 115dp converted to pixels, so long
        // names stay bounded. Shorter names wrap their content.
        if (model.getDriver().getFullname().length() >= 15)
            dialogUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, context.getResources().getDisplayMetrics());
        else
            dialogUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogUserName.setText(model.getDriver().getFullname());
        // Selected state lets a marquee ellipsize set on the view scroll the text.
        dialogUserName.setSelected(true);

        //Header address
        String header_from = model.getRide().getFrom_address().split(" ")[0];
        // The header is everything before the first space. For "Main Street 5", the header is
        // "Main".
        String header_to = model.getRide().getTo_address().split(" ")[0];
        dialogHeadOfFromAddress.setText(header_from);
        dialogHeadOfToAddress.setText(header_to);
        //Detailed address
        dialogDetailAddressFrom.setText(model.getRide().getFrom_address().substring(header_from.length()));
        // The detail is the rest after the header, leading space kept, so "Main Street 5" gives "
        // Street 5". An address with no space yields an empty detail.
        dialogDetailAddressTo.setText(model.getRide().getTo_address().substring(header_to.length()));

        dialogDetailAddressFrom.setSelected(true);
        dialogDetailAddressTo.setSelected(true);

        //Distance
        expandedDistaceFrom.setText(String.valueOf(model.getRide().getFrom_distance()) + " " + context.getString(R.string.km_away));
        // Distances are shown as the raw numeric value followed by the localized "km away" string.
        expandedDistaceTo.setText(String.valueOf(model.getRide().getTo_distance()) + " " + context.getString(R.string.km_away));

        //Share and navigate location
        from_layout_notification_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new ShareLocationDialog is built on each tap. Yes shares the start coordinates
                // and address, no only closes it, and navigate opens a map view.
                ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog.setTitle(R.string.share_location)
                        .setMessage(model.getRide().getFrom_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UtiltiesMethods.shareLocation(context, model.getRide().getFrom_lat(), model.getRide().getFrom_long(), model.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNoClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNavigateClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_VIEW with a maps URL whose destination is the start
                                // latitude and longitude. startActivity runs on the stored
                                // context.
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getFrom_lat() + "," + model.getRide().getFrom_long()));
                                context.startActivity(intent);
                                confirmationDialog.dismiss();
                            }
                        })
                        .show();

            }
        });

        //Share and navigate location
        to_layout_notification_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the start row, but with the ride's end address and coordinates.
                ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog.setTitle(R.string.share_location)
                        .setMessage(model.getRide().getTo_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UtiltiesMethods.shareLocation(context, model.getRide().getTo_lat(), model.getRide().getTo_long(), model.getRide().getTo_address(), context.getString(R.string.trip_to_location));
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNoClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmationDialog.dismiss();
                            }
                        })
                        .setOnNavigateClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                        Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getTo_lat() + "," + model.getRide().getTo_long()));
                                context.startActivity(intent);
                                confirmationDialog.dismiss();
                            }
                        })
                        .show();
            }
        });


        //Age Icon
        if (model.getDriver().getGender().matches("1"))
            age_icon.setImageResource(R.drawable.friends_user_m);
        else
            age_icon.setImageResource(R.drawable.friends_user_f);


        // When the app language is Arabic, each number goes through convertToArabic before
        // display. The age also gets a different suffix than in the other branch.
        if (UtiltiesMethods.isArabicLanguage(context)) {
            dialogPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRide().getFare_estimate())));
            dialogCarModelYear.setText(UtiltiesMethods.convertToArabic(model.getCar().getYear()));
            dialogNumOfSeats.setText(UtiltiesMethods.convertToArabic(model.getRide().getSeats()));
            // Age comes from getAgeByBD, so a null birthday shows as 0, and a malformed one throws
            // here during binding.
            dialogUserAge.setText(UtiltiesMethods.convertToArabic(String.valueOf(getAgeByBD(model.getDriver().getBirthday()))) + "ع");
            dialogUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getTrust())));
            dialogUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getRides())));
            dialogUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getMutual_friends())));
        } else {
            dialogPrice.setText(String.valueOf(model.getRide().getFare_estimate()));
            dialogCarModelYear.setText(model.getCar().getYear());
            dialogNumOfSeats.setText(model.getRide().getSeats());
            dialogUserAge.setText(String.valueOf(getAgeByBD(model.getDriver().getBirthday())) + "Y");
            dialogUserTrust.setText(String.valueOf(model.getDriver().getTrust()));
            dialogUserRides.setText(String.valueOf(model.getDriver().getRides()));
            dialogUserMutualFriends.setText(String.valueOf(model.getDriver().getMutual_friends()));
        }

        // The brand is bolded through an HTML fragment, followed by the plain model name.
        dialogCarType.setText(AppUtils.fromHtml("<b>" + model.getCar().getBrand() + "</b> " + model.getCar().getModel()));
        dialogCarType.setSelected(true);

        // Features are bound only when the car has a feature list. Otherwise the layout's default
        // icons stay.
        if (model.getCar().getCar_features() != null)
            bindFeatures(model.getCar());

        // The car colour arrives either as a packed ARGB integer string, such as "-16777216", or
        // as hex. Only a value starting with '-' is read as an integer. Otherwise, the hex path
        // adds a leading '#' if it is missing, so "FF0000" becomes "#FF0000" before
        // Color.parseColor.
        try {
            // A colour that doesn't start with '-' is forced into the catch block by a thrown
            // NumberFormatException, so all non-negative or hex values take the parseColor path.
            String rawColor = model.getCar().getColor();
            if (!rawColor.startsWith("-"))
                throw new NumberFormatException(rawColor);
            dialogCarIcon.setBackgroundColor(Integer.parseInt(rawColor));
        } catch (Exception e) {
            String color = model.getCar().getColor();
            // The catch also handles a negative value that failed integer parsing. It then gets
            // '#' prepended and goes to parseColor.
            if (color.charAt(0) != '#')
                color = "#" + color;
            dialogCarIcon.setBackgroundColor(Color.parseColor(color));
        }

        // Each plate character is written with a space before it, so "AB12" becomes " A B 1 2". If
        // any character, lowercased, is in Constants.ARABIC_LETTERS, the text direction is forced
        // to left-to-right.
        String plateNumber = model.getCar().getPlate_number();
        if (model.getCar().getPlate_number() != null) {
            String spacedPlate = "";
            for (int j = 0; j < plateNumber.length(); j++) {
                if (Constants.ARABIC_LETTERS.contains(String.valueOf(Character.toLowerCase(plateNumber.charAt(j)))))
                    dialogCarPlateNumber.setTextDirection(View.TEXT_DIRECTION_LTR);
                if (Character.isDigit(plateNumber.charAt(j)) || j == 0)
                    spacedPlate += " " + plateNumber.charAt(j);
                else
                    spacedPlate += " " + plateNumber.charAt(j);
            }
            // Logs the plate before and after spacing at verbose level.
            Log.v("PLATE NUM_before", plateNumber);
            Log.v("PLATE NUM_after", spacedPlate);
            dialogCarPlateNumber.setText(spacedPlate);
        }


        dialogLocationFrom.setText(model.getRide().getFrom_area());
        dialogLocationTo.setText(model.getRide().getTo_area());

        // The rating bar's progress drawable is cast to LayerDrawable. Layer 2 is the filled stars
        // and layer 0 the empty ones, tinted orange and gray with SRC_ATOP.
        LayerDrawable stars = (LayerDrawable) dialogUserRating.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
        // Only the user rating bar gets the custom tint. The car rating keeps its layout styling.
        dialogUserRating.setRating(model.getDriver().getRating());
        dialogCarRating.setRating(model.getCar().getRating());

        // Cancel doesn't cancel at once. It opens the reason dialog, which calls riderCancelTrip
        // only after a valid choice.
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelTripDialog(model);
            }
        });

        // A null or empty mobile number shows a toast. Otherwise the number goes to
        // callback.callUser, which does the calling.
        dialogCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = model.getDriver().getMobile();
                if (number == null || number.matches("") || number.isEmpty())
                    Toast.makeText(context, "Not available!", Toast.LENGTH_SHORT).show();
                else
                    callback.callUser(number);
            }
        });

        // The button is disabled before the callback, so a quick second tap can't send the ride id
        // twice.
        dialogConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirmBtn.setEnabled(false);
                callback.riderConfirmStarted(model.getRide().getId());
            }
        });


        // ChatUtils receives the driver's id, name, images and tokens and sets up the chat
        // button's behaviour.
        ChatUtils.bindChatBtn(context, dialogChatButton, model.getDriver().getId(), model.getDriver().getFullname(), model.getDriver().getImage(), model.getDriver().getTokens(), model.getDriver().getFb_image());

        // Both the picture and the user card open ProfileActivity with the driver id under the
        // "userId" extra.
        dialogUserPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int user_id = model.getDriver().getId();
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("userId", user_id);
                context.startActivity(intent);
            }
        });

        cardUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int user_id = model.getDriver().getId();
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("userId", user_id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * This method returns early on a null list, so it can be called without the caller's null
     * check. Each feature missing from the list switches its icon to the not-allowed image.
     * Features that are present keep the layout's image.
     */
    private void bindFeatures(FindRideCarModel car) {
        if (car.getCar_features() == null)
            return;
        if (!car.getCar_features().contains("smoking")) {
            dialogFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
        }

        if (!car.getCar_features().contains("music")) {
            dialogFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
        }
        if (!car.getCar_features().contains("pets")) {
            dialogFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
        }
        if (!car.getCar_features().contains("food")) {
            dialogFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
        }
        if (!car.getCar_features().contains("baby_seat")) {
            dialogFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
        }
        if (!car.getCar_features().contains("a-c")) {
            dialogFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
        }
        if (!car.getCar_features().contains("luggage")) {
            dialogFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
        }
    }

    /***********************Supporting Methods***********************************/
    private ConfirmationDialog confirmationDialog(final int ride_id) {
        // Builds the confirmation but does not show it, so a caller must call show. Yes dismisses
        // the main dialog and this confirmation, then passes ride_id to riderCancelTrip.
        final ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog.setTitle(R.string.confirmation)
                .setMessage(R.string.cancel_confirmation_msg)
                .setOnYesClicked(view -> {
                    // The main dialog is closed before the callback runs, so the callback sees the
                    // dialog already dismissed.
                    dialog.dismiss();
                    confirmationDialog.dismiss();
                    callback.riderCancelTrip(ride_id);
                })
                .setOnNoClicked(view -> dialog.dismiss());

        return confirmationDialog;

    }

    /**
     * This expects "year-month-day" numbers split on '-'. A null birthday returns 0, and fewer
     * than three parts or non-numeric parts throw. One year is taken off when this year's birthday
     * hasn't come yet.
     */
    public static int getAgeByBD(String birthday) {
        if (birthday == null)
            return 0;
        // Both calendars start at the current moment. dob then has only its year, month and day
        // replaced, and only those fields are compared.
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        String arr[] = birthday.split("-");
        int day = Integer.parseInt(arr[2]);
        int month = Integer.parseInt(arr[1]);
        int year = Integer.parseInt(arr[0]);
        // Calendar months are zero-based
        dob.set(year, month - 1, day);
        // Example: born in month 6, day 15, and today is month 6, day 14, thirty years later. The
        // year difference is 30, the months are equal and the day is earlier, so it returns 29.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;
    }


    /**
     * A usable server image is loaded from AppClass.BASE_URL plus its relative path. An image that
     * is null, empty or exactly "uploads/" falls back to the social image, then to a gendered
     * default drawable.
     */
    private void setUserPic(GetRideData model) {
        if (model.getDriver().getImage() == null || model.getDriver().getImage().isEmpty() || model.getDriver().getImage().matches("uploads/")) {
            // With no social image either, gender "1" gets the m_off drawable and every other
            // value gets f_off.
            if (model.getDriver().getFb_image() == null)
                if (model.getDriver().getGender().matches("1"))
                    dialogUserPic.setImageResource(R.drawable.m_off);
                else
                    dialogUserPic.setImageResource(R.drawable.f_off);
            else
                Glide.with(context).asBitmap().load(model.getDriver().getFb_image()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        dialogUserPic.setImageBitmap(resource);
                    }
                });
        } else {
            // Glide decodes to a Bitmap and the SimpleTarget sets it on the view when ready. If
            // the load fails, the view keeps whatever it showed before.
            Glide.with(context).asBitmap().load(AppClass.BASE_URL + model.getDriver().getImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    dialogUserPic.setImageBitmap(resource);
                }
            });
        }
    }

    private void showCancelTripDialog(GetRideData rideData) {
        // Reset on open, so a reason picked in an earlier dialog doesn't pass the send check here.
        checkedIndex = 0;
        // A new dialog is created on every cancel tap, with CustomDialogTheme and the
        // cancel_trip_confirmation_dialog layout.
        Dialog CancelConfirmationDialog = new Dialog(context, R.style.CustomDialogTheme);
        CancelConfirmationDialog.setContentView(R.layout.cancel_trip_confirmation_dialog);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A saved language of "ar" forces right-to-left and "en" forces left-to-right. Any other
        // or missing value leaves the default direction.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar"))
            CancelConfirmationDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en"))
            CancelConfirmationDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // These views are found by id on the new dialog, because ButterKnife bound only the main
        // dialog's views.
        final RadioGroup radioGroup = (RadioGroup) CancelConfirmationDialog.findViewById(R.id.cancel_confirmation_radio_group);
        EditText otherInputText = (EditText) CancelConfirmationDialog.findViewById(R.id.cancel_conformation_other_input_text);
        RelativeLayout otherInputTextLayout = (RelativeLayout) CancelConfirmationDialog.findViewById(R.id.cancel_conformation_other_input_text_layout);

        TextView cancelMessage = (TextView) CancelConfirmationDialog.findViewById(R.id.cancel_message);
        cancelMessage.setText(R.string.cancel_confirmation_question);

        // Maps each radio option to index 1 to 4. Only option four shows the free-text field, and
        // the others hide it again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.cancel_confirmation_radio_option_one:
                        checkedIndex = 1;
                        otherInputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_two:
                        checkedIndex = 2;
                        otherInputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_three:
                        checkedIndex = 3;
                        otherInputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_four:
                        checkedIndex = 4;
                        otherInputTextLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        // Closing without sending resets the index, so the next dialog starts with nothing picked.
        View cancelConfirmation_CancelBtn = CancelConfirmationDialog.findViewById(R.id.cancel_confirmation_cancel_button);
        cancelConfirmation_CancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelConfirmationDialog.dismiss();
                checkedIndex = 0;
            }
        });

        View cancelConfirmation_ConfirmBtn = CancelConfirmationDialog.findViewById(R.id.cancel_confirmation_send_button);
        // Index 0 only shows a toast and keeps the dialog open. Options 1 to 3 cancel at once. The
        // chosen index reaches only the log, since riderCancelTrip gets just the ride id.
        cancelConfirmation_ConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedIndex == 0) {
                    Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                } else {
                    if (checkedIndex == 4) {
                        // The "other" reason needs real text, not the placeholder or nothing
                        if (!otherInputText.getText().toString().matches("Input text")) {
                            // Either failed text check returns with the dialog still open and the
                            // index still at 4, so the user can type and press send again.
                            if (!otherInputText.getText().toString().matches("")) {
                                Log.v("checkedIndex", String.valueOf(checkedIndex));
                                callback.riderCancelTrip(rideData.getRide().getId());
                                CancelConfirmationDialog.dismiss();
                                checkedIndex = 0;
                            } else
                                return;
                        } else
                            return;
                    } else {
                        Log.v("checkedIndex", String.valueOf(checkedIndex));
                        callback.riderCancelTrip(rideData.getRide().getId());
                        CancelConfirmationDialog.dismiss();
                        checkedIndex = 0;
                    }
                }
            }
        });

        // Shown the same way as the main dialog, wrapped in SampleDialogFragment with the
        // activity's fragment manager.
        SampleDialogFragment.newInstance(CancelConfirmationDialog).show(((Activity) context).getFragmentManager(), "");

    }

}
