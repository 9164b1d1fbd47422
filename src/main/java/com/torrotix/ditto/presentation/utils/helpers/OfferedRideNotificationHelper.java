/*
 * Builds and shows a dialog describing a ride a driver has offered, filling its views from a
 * GetRideData model and wiring its buttons. The constructor stores the shared dialog, context and
 * callback, reads the clicked notification id from Paper storage, binds the annotated views to the
 * dialog, fills them through bind, then shows the dialog inside SampleDialogFragment. bind also
 * uses setUserPic and bindFeatures. Its listeners open ShareLocationDialog for the two address
 * rows, ConfirmationDialog for cancel, ProfileActivity for the driver's picture and card, and call
 * back into BaseFragmentCallback. Both the cancel and join paths finish by calling
 * callback.removeNotification with the stored id.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

public class OfferedRideNotificationHelper {
    /**
     * The dialog whose content view holds every field bound below; the cancel and join handlers
     * dismiss it.
     */
    public Dialog dialog;
    public Context context;
    public BaseFragmentCallback callback;
    /**
     * Id of the notification that opened this dialog, read once in the constructor and later
     * passed to callback.removeNotification so the caller can clear it.
     */
    public int notificationId;
    @BindView(R.id.notification_offered_notification_msg)
    public TextView notificationMsg;
    @BindView(R.id.notification_offered_cancel_btn)
    public TextView dialogCancelBtn;
    @BindView(R.id.notification_offered_join_btn)
    public TextView dialogJoinBtn;
    @BindView(R.id.age_icon)
    public ImageView age_icon;
    @BindView(R.id.result_expanded_to_distance)
    public TextView expandedDistaceTo;
    @BindView(R.id.result_expanded_from_distance)
    public TextView expandedDistaceFrom;
    @BindView(R.id.from_layout_notification_offered_ride)
    public RelativeLayout from_layout_notification_offered_ride;
    @BindView(R.id.to_layout_notification_offered_ride)
    public RelativeLayout to_layout_notification_offered_ride;
    @BindView(R.id.user_picture)
    public CircleImageView dialogUserPic;
    @BindView(R.id.user_name)
    public TextView dialogUserName;
    @BindView(R.id.notification_offered_location_from)
    public TextView dialogLocationFrom;
    @BindView(R.id.notification_offered_location_to)
    public TextView dialogLocationTo;
    @BindView(R.id.notification_offered_head_address_from)
    public TextView dialogHeadOfFromAddress;
    @BindView(R.id.notification_offered_head_address_to)
    public TextView dialogHeadOfToAddress;
    @BindView(R.id.notification_offered_detail_address_from)
    public TextView dialogDetailAddressFrom;
    @BindView(R.id.notification_offered_detail_address_to)
    public TextView dialogDetailAddressTo;
    @BindView(R.id.notification_offered_date)
    public TextView dialogDate;
    @BindView(R.id.notification_offered_time)
    public TextView dialogTime;
    @BindView(R.id.notification_offered_price)
    public TextView dialogPrice;
    @BindView(R.id.rider_car_icon)
    public ImageView dialogCarIcon;
    @BindView(R.id.rider_car_model_year)
    public TextView dialogCarModelYear;
    @BindView(R.id.rider_car_type)
    public TextView dialogCarType;
    @BindView(R.id.seats_number)
    public TextView dialogNumOfSeats;
    @BindView(R.id.user_age)
    public TextView dialogUserAge;
    @BindView(R.id.user_trust_rate)
    public TextView dialogUserTrust;
    @BindView(R.id.user_rides)
    public TextView dialogUserRides;
    @BindView(R.id.user_mutual_friends)
    public TextView dialogUserMutualFriends;
    @BindView(R.id.notification_offered_time_period)
    public TextView dialogTimePeriod;
    @BindView(R.id.chat_button)
    public ImageView dialogChatButton;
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
    @BindView(R.id.user_rating)
    public RatingBar dialogUserRating;
    @BindView(R.id.rider_car_rating)
    public RatingBar dialogCarRating;
    @BindView(R.id.card_user_layout)
    public RelativeLayout cardUserLayout;
    @BindView(R.id.notification_offered_user_layout)
    public RelativeLayout userLayout;

    /**
     * @param dialog:       the shared dialog instance
     * @param mContext:     the activity context
     * @param model:        the data model holding ride information
     * @param mBaseCallBack: the callback of the result activity >>
     *                      needed here for joinRide(int rideId) method
     */
    public OfferedRideNotificationHelper(Dialog dialog, Context mContext, GetRideData model, BaseFragmentCallback mBaseCallBack) {
        // The order matters: the views must be bound before bind(model) runs, because bind
        // dereferences every annotated field, and the dialog is shown only after its content is
        // filled. mContext must be an Activity, since the cast used to reach getFragmentManager()
        // throws ClassCastException otherwise.
        this.dialog = dialog;
        context = mContext;
        callback = mBaseCallBack;
        // Paper returns the stored value under "NOTIFICATION_CLICKED", or 0 when nothing was
        // stored, and the result is cast to int.
        notificationId = (int) Paper.book().read("NOTIFICATION_CLICKED", 0);
        ButterKnife.bind(this, dialog);
        bind(model);
        SampleDialogFragment.newInstance(dialog).show(((Activity) mContext).getFragmentManager(), "");
    }

    /**
     * Bind view with data from model and make the functionality of required elements
     *
     *
     * @param model the responsible model containing info to get binded
     *              to the view
     */
    private void bind(GetRideData model) {

        // matches("1") needs the whole gender string to equal "1"; any other value, including
        // "01", picks the female title. Only the first space-separated word of the full name is
        // shown, so "first last" yields "first" followed by the title.
        if (model.getDriver().getGender().matches("1")) {
            notificationMsg.setText(model.getDriver().getFullname().split(" ")[0] + " "
                    + context.getString(R.string.offered_ride_title));
        } else {
            notificationMsg.setText(model.getDriver().getFullname().split(" ")[0] + " "
                    + context.getString(R.string.offered_ride_title_female));
        }
        setUserPic(model);
        // Names of 15 or more characters get a fixed width of 105dp converted to pixels, so the
        // text overflows and can scroll once setSelected(true) is called below. Shorter names wrap
        // their content.
        if(model.getDriver().getFullname().length() >= 15)
        {
            dialogUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, context.getResources().getDisplayMetrics());
        }
        else{
            dialogUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        dialogUserName.setText(model.getDriver().getFullname());
        dialogUserName.setSelected(true);
        /*
         * split the date into tokens
         */
        String[] tokens = model.getRide().getFrom_date().split(" ");

        /*
         * Attach share location dialog box onClick Listener for the two buttons (from & to)
         */
        from_layout_notification_offered_ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog.setTitle(R.string.share_location).setMessage(model.getRide().getFrom_address()).
                        setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(model.getRide().getFrom_lat()), String.valueOf(model.getRide().getFrom_long()), model.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                                confirmationDialog.dismiss();
                            }
                        }).setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmationDialog.dismiss();
                    }
                }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The origin coordinates are concatenated as "lat,long" into the daddr
                        // query, and the resulting ACTION_VIEW intent is handled by whatever app
                        // claims that URL.
                        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getFrom_lat() + "," + model.getRide().getFrom_long()));
                        context.startActivity(navigationIntent);
                        confirmationDialog.dismiss();
                    }
                }).show();

            }
        });

        // Mirror of the origin listener, but it uses the ride's destination address, coordinates
        // and the trip_to_location label.
        to_layout_notification_offered_ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog.setTitle(R.string.share_location).setMessage(model.getRide().getTo_address()).
                        setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(model.getRide().getTo_lat()), String.valueOf(model.getRide().getTo_long()), model.getRide().getTo_address(), context.getString(R.string.trip_to_location));
                                confirmationDialog.dismiss();
                            }
                        }).setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmationDialog.dismiss();
                    }
                }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getTo_lat() + "," + model.getRide().getTo_long()));
                        context.startActivity(navigationIntent);
                        confirmationDialog.dismiss();
                    }
                }).show();
            }

        });

        // Each distance is shown as its numeric value, a space, and the localized km_away string.
        expandedDistaceFrom.setText(String.valueOf(model.getRide().getFrom_distance()) + " " + context.getString(R.string.km_away));
        expandedDistaceTo.setText(String.valueOf(model.getRide().getTo_distance()) + " " + context.getString(R.string.km_away));

        if (model.getDriver().getGender().matches("1")) {
            age_icon.setImageResource(R.drawable.friends_user_m);
        } else {
            age_icon.setImageResource(R.drawable.friends_user_f);
        }

        // Both branches fill the same views. The Arabic one passes each numeric string through
        // convertToArabic and adds the suffix "ع" after the age where the other adds "Y".
        // from_time must contain a space: split(" ")[0] is the clock part and [1] the period, so
        // "08:30 PM" yields "08:30" and "PM".
        if (UtiltiesMethods.isArabicLanguage(context)) {
            dialogDate.setText(Html.fromHtml("<b>" + tokens[0] + "</b>" + UtiltiesMethods.convertToArabic(model.getRide().getFrom_date().substring((tokens[0].length())))));
            dialogTime.setText(UtiltiesMethods.convertToArabic(model.getRide().getFrom_time().split(" ")[0]));
            dialogPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRide().getFare_estimate())));
            dialogCarModelYear.setText(UtiltiesMethods.convertToArabic(model.getCar().getYear()));
            dialogNumOfSeats.setText(UtiltiesMethods.convertToArabic(model.getRide().getSeats()));

            // An empty age string leaves the age view blank instead of showing a lone suffix.
            if (!model.getDriver().getAge().matches("")) {
                dialogUserAge.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getAge())) + "ع");
            } else {
                dialogUserAge.setText("");
            }
            dialogUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getTrust())));
            dialogUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getRides())));
            dialogUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getMutual_friends())));
            dialogTimePeriod.setText(UtiltiesMethods.convertToArabic(model.getRide().getFrom_time().split(" ")[1]));
        } else {
            dialogDate.setText(Html.fromHtml("<b>" + tokens[0] + "</b>" + model.getRide().getFrom_date().substring((tokens[0].length()))));
            dialogTime.setText(model.getRide().getFrom_time().split(" ")[0]);
            dialogPrice.setText(String.valueOf(model.getRide().getFare_estimate()));
            dialogCarModelYear.setText(model.getCar().getYear());
            dialogNumOfSeats.setText(model.getRide().getSeats());
            if (!model.getDriver().getAge().matches("")) {
                dialogUserAge.setText(model.getDriver().getAge() + "Y");
            } else {
                dialogUserAge.setText("");
            }
            dialogUserTrust.setText(String.valueOf(model.getDriver().getTrust()));
            dialogUserRides.setText(String.valueOf(model.getDriver().getRides()));
            dialogUserMutualFriends.setText(String.valueOf(model.getDriver().getMutual_friends()));
            dialogTimePeriod.setText(model.getRide().getFrom_time().split(" ")[1]);
        }

        // Each address is split like the date: its first word becomes the heading, and the
        // remainder, starting with its separating space, becomes the detail line, which scrolls
        // once selected.
        String headOfFromAdd = model.getRide().getFrom_address().split(" ")[0];
        String headOfToAdd = model.getRide().getTo_address().split(" ")[0];
        dialogHeadOfFromAddress.setText(headOfFromAdd);
        dialogHeadOfToAddress.setText(headOfToAdd);
        dialogDetailAddressFrom.setText(model.getRide().getFrom_address().substring((headOfFromAdd.length())));
        dialogDetailAddressTo.setText(model.getRide().getTo_address().substring((headOfToAdd.length())));
        dialogDetailAddressFrom.setSelected(true);
        dialogDetailAddressTo.setSelected(true);

        // The car color is read as a decimal integer color only when it starts with '-' (a packed
        // ARGB int such as "-16777216"). Otherwise it is read as a hex string.
        try {
            String rawColor = model.getCar().getColor();
            // Throwing here sends any value without a leading '-' into the catch block, so hex
            // parsing lives in one place. A failed parseInt lands there too.
            if (!rawColor.startsWith("-"))
                throw new NumberFormatException(rawColor);
            dialogCarIcon.setBackgroundColor(Integer.parseInt(rawColor));
        } catch (Exception e) {
            // The catch adds '#' when missing, so "FF0000" becomes "#FF0000" before
            // Color.parseColor. A value that fits neither form makes parseColor throw out of bind.
            String color = model.getCar().getColor();

            if (color.charAt(0) != '#') {
                color = "#" + color;
            }

            dialogCarIcon.setBackgroundColor(Color.parseColor(color));
        }
        // Brand is rendered bold and model plain, and selecting the view lets a long line scroll.
        dialogCarType.setText(AppUtils.fromHtml("<b>" + model.getCar().getBrand() + "</b> " + model.getCar().getModel()));
        dialogCarType.setSelected(true);

        // Feature icons are updated only when the car has a feature list; otherwise the layout's
        // default icons stay.
        if (model.getCar().getCar_features() != null) {
            bindFeatures(model.getCar());
        }

        dialogLocationFrom.setText(model.getRide().getFrom_area());

        dialogLocationTo.setText(model.getRide().getTo_area());

        // Both ratings are passed straight to their RatingBars, so the bar's star count and step
        // size decide how they display.
        dialogUserRating.setRating(model.getDriver().getRating());
        dialogCarRating.setRating(model.getCar().getRating());

        /*
         * Cancel btn click listener to dismiss the dialog instance
         */
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                final ConfirmationDialog dialog = new ConfirmationDialog(context);
                dialog.setTitle(R.string.action_search).setMessage(R.string.more_search_offers).setOnNoClicked(view1 -> {
                    OfferedRideNotificationHelper.this.dialog.dismiss();
                    dialog.dismiss();
                    callback.removeNotification(notificationId);
                }).setOnYesClicked(view2 -> {
                    callback.keepSearch();
                    OfferedRideNotificationHelper.this.dialog.dismiss();
                    dialog.dismiss();
                    callback.removeNotification(notificationId);
                }).show();

            }
        });

        /*
         * Join btn click listener to join the ride by invoking the joinRide(int rideId) on callback implementation by the result activity
         */
        dialogJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.joinRide(model.getRide().getId());
                callback.removeNotification(notificationId);
            }
        });

        /*
         * Attach click listener to the user image to launch the profile activity
         */
        dialogUserPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = model.getDriver().getId();
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        });

        cardUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = model.getDriver().getId();
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        });

        /*
         * Bind the chat button to create onClick chatting listener
         */
        ChatUtils.bindChatBtn(context, dialogChatButton, model.getDriver().getId(), model.getDriver().getFullname(), model.getDriver().getImage(), model.getDriver().getTokens(), model.getDriver().getFb_image());
    }

    /**
     * Bind the car features to the relevant view elements according to the coming data
     * @param model the model holding car features information to get binded into the view
     */
    private void bindFeatures(FindRideCarModel model) {
        // The layout's default icons stand for allowed features. Each expected name that
        // getCar_features() does not contain swaps its icon for the matching not_allowed drawable;
        // air conditioning is looked up under the key "a-c".
        if (model.getCar_features() == null) return;
        if (!model.getCar_features().contains("smoking"))
            dialogFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
        if (!model.getCar_features().contains("music"))
            dialogFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
        if (!model.getCar_features().contains("pets"))
            dialogFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
        if (!model.getCar_features().contains("food"))
            dialogFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
        if (!model.getCar_features().contains("baby_seat"))
            dialogFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
        if (!model.getCar_features().contains("a-c"))
            dialogFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
        if (!model.getCar_features().contains("luggage"))
            dialogFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
    }

    /**
     * arrayContains() Method
     *
     * @param array the array to search through
     * @param key   the regular expression an element has to match
     * @return true if any element of the array matches key
     */
    public static boolean arrayContains(String[] array, String key) {
        // A null array counts as no match. key is a regular expression that must match a whole
        // element, so key "mus.*" matches "music" but key "mus" does not.
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i].matches(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set the driver's uploaded or Facebook picture to the profile picture imageview,
     * falling back to a gender default
     *
     * @param data Model holding the information of the driver image
     */
    private void setUserPic(GetRideData data) {
        // The uploaded image is used when it is non-null, non-empty and not exactly "uploads/",
        // and is loaded from AppClass.BASE_URL plus that path. Otherwise a non-null Facebook image
        // URL is used as is, and failing both, a gender default drawable is shown. Glide delivers
        // the bitmap asynchronously, so the view keeps its previous image until onResourceReady
        // runs.
        if (data.getDriver().getImage() != null && !data.getDriver().getImage().isEmpty() && !data.getDriver().getImage().matches("uploads/")) {
            Glide.with(context)
                    .asBitmap()
                    .load(AppClass.BASE_URL + data.getDriver().getImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dialogUserPic.setImageBitmap(resource);
                        }

                    });
        } else if (data.getDriver().getFb_image() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getDriver().getFb_image())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dialogUserPic.setImageBitmap(resource);
                        }

                    });
        } else {
            // Same gender rule as the title: exactly "1" picks the male default picture, anything
            // else the female one.
            if (data.getDriver().getGender().matches("1")) {
                dialogUserPic.setImageResource(R.drawable.m_off);
            } else {
                dialogUserPic.setImageResource(R.drawable.f_off);
            }
        }
    }

}
