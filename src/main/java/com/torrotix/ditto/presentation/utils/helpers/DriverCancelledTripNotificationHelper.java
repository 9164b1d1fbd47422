/*
 * Fills a dialog telling the rider that the driver cancelled a trip, using the ride and driver
 * data in a GetRideData, and shows it through SampleDialogFragment. The constructor first binds
 * the view fields to the dialog. bind then copies the name, addresses, stats, rating and picture
 * into those views and attaches click handlers. The address rows open a ShareLocationDialog for
 * sharing or navigation, the driver picture and card open ProfileActivity, and the thanks button
 * may cancel a stored notification before dismissing. setUserPic and getAgeByBD supply the picture
 * and the age, and context is used throughout and must be an Activity.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.Calendar;

public class DriverCancelledTripNotificationHelper {

    /**
     * ButterKnife fills these from the dialog's view tree in the constructor, so each is null
     * until then; bind and its listeners are the readers.
     */
    @BindView(R.id.notification_driver_cancelled_notification_msg) public TextView notificationMsg;
    @BindView(R.id.notification_driver_cancelled_location_from) public TextView dialogLocationFrom;
    @BindView(R.id.notification_driver_cancelled_location_to) public TextView dialogLocationTo;
    @BindView(R.id.notification_driver_cancelled_head_address_from) public TextView dialogHeadOfFromAddress;
    @BindView(R.id.notification_driver_cancelled_head_address_to) public TextView dialogHeadOfToAddress;
    @BindView(R.id.notification_driver_cancelled_user_layout) public RelativeLayout userLayout;
    @BindView(R.id.user_name) public TextView dialogUserName;
    @BindView(R.id.user_age) public TextView dialogUserAge;
    @BindView(R.id.age_icon) public ImageView age_icon;
    @BindView(R.id.user_picture) public CircleImageView dialogUserPic;
    @BindView(R.id.card_user_layout) public RelativeLayout cardUserLayout;
    @BindView(R.id.user_rating) public RatingBar dialogUserRating;
    @BindView(R.id.user_rides) public TextView dialogUserRides;
    @BindView(R.id.user_trust_rate) public TextView dialogUserTrust;
    @BindView(R.id.user_mutual_friends) public TextView dialogUserMutualFriends;
    @BindView(R.id.notification_driver_cancelled_thanks_btn) public TextView thanksButton;
    @BindView(R.id.from_layout_notification_driver_cancelled_ride) public RelativeLayout from_layout_notification_driver_cancelled_ride;
    @BindView(R.id.to_layout_notification_driver_cancelled_ride) public RelativeLayout to_layout_notification_driver_cancelled_ride;

    /**
     * Used for resources, Glide and starting activities; the constructor also casts it to
     * Activity.
     */
    public Context context;
    public Dialog dialog;
    public BaseFragmentCallback callback;
    public static int checkedIndex;
    public IPresenter presenter;





    /**
     * Reports whether any element fully matches v, which String.matches treats as a regular
     * expression, so characters such as a dot act as regex syntax: {"12","3"} with v "1." returns
     * true. A null array returns false, and the loop stops at the first match.
     */
    public static boolean arrayContains(String[] array, String v) {
        boolean result = false;
        if (array == null)
            return result;

        for (int i = 0; i < array.length; i++) {
            if (array[i].matches(v)) {
                result = true;
                break;
            }
        }

        return result;
    }



    public DriverCancelledTripNotificationHelper(Dialog dialog, final Context context, GetRideData rideData, BaseFragmentCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;

        // Views must be bound before bind runs, because bind writes straight into the annotated
        // fields.
        ButterKnife.bind(this , dialog);

        bind(rideData);
        // The dialog is shown only after it has been filled. Casting context to Activity to reach
        // its fragment manager means any other Context type throws ClassCastException here.
        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");

    }


    private void bind(final GetRideData model) {
        String name = model.getDriver().getFullname();
        // Only the text before the first space of the full name goes into the title format, so
        // "Ann Lee" contributes just "Ann".
        notificationMsg.setText(String.format(context.getString(R.string.driver_cancelled_trip_title),name.split(" ")[0]));

        setUserPic(model);
        // Names of 15 or more characters get a fixed width of 115dp, converted to pixels with the
        // display density, so long text cannot widen the layout; shorter names wrap their content.
        if(model.getDriver().getFullname().length() >= 15) {
            dialogUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, context.getResources().getDisplayMetrics());
        }else{
            dialogUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialogUserName.setText(model.getDriver().getFullname());
        // A TextView scrolls as a marquee only while selected, if its layout asks for marquee
        // ellipsizing; the other setSelected calls serve the same purpose.
        dialogUserName.setSelected(true);
        // Each address is split at its first comma and the leading part wrapped in bold tags,
        // keeping the rest including the comma, so "A, B" becomes "<b>A</b>, B"; an address with
        // no comma becomes fully bold.
        String firstWordFromAddress = model.getRide().getFrom_address().split(",") [0];
        String restWordFromAddress = model.getRide().getFrom_address().substring(firstWordFromAddress.length()) ;

        String firstWordDetsAddress = (model.getRide().getTo_address()).split(",")[0];
        String restWordDetsAdress = model.getRide().getTo_address().substring(firstWordDetsAddress.length()) ;

        firstWordFromAddress = "<b>"+firstWordFromAddress+"</b>";
        firstWordFromAddress = firstWordFromAddress + restWordFromAddress;

        firstWordDetsAddress = "<b>" +firstWordDetsAddress+"</b>";
        firstWordDetsAddress = firstWordDetsAddress + restWordDetsAdress;

        dialogHeadOfFromAddress.setText(fromHtml(firstWordFromAddress));
        dialogHeadOfToAddress.setText(fromHtml(firstWordDetsAddress));


        dialogHeadOfFromAddress.setSelected(true);
        dialogHeadOfToAddress.setSelected(true);


        // Tapping the origin row opens a ShareLocationDialog with three actions: share the origin
        // coordinates and address, close, or launch a maps view with the origin as destination.
        // Every action dismisses that dialog.
        from_layout_notification_driver_cancelled_ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ShareLocationDialog sharDialog = new ShareLocationDialog(context);

                sharDialog.setTitle(R.string.share_location)
                        .setMessage(model.getRide().getFrom_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(model.getRide().getFrom_lat()),
                                        String.valueOf(model.getRide().getFrom_long()),model.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                                sharDialog.dismiss();
                            }
                        }).setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sharDialog.dismiss();

                    }
                }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_VIEW on a web maps URL lets the system pick a maps app or a
                        // browser; with no handler, startActivity throws
                        // ActivityNotFoundException.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr=" +model.getRide().getFrom_lat() + ","+ model.getRide().getFrom_long()));
                        context.startActivity(intent);
                        sharDialog.dismiss();
                    }
                }).show();
            }
        });




        // Same flow as the origin row, but with the destination coordinates, address and label.
        to_layout_notification_driver_cancelled_ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ShareLocationDialog sharDialog = new ShareLocationDialog(context);

                sharDialog.setTitle(R.string.share_location)
                        .setMessage(model.getRide().getTo_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(model.getRide().getTo_lat()),
                                        String.valueOf(model.getRide().getTo_long()),model.getRide().getTo_address(),context.getString(R.string.trip_to_location) );
                                sharDialog.dismiss();
                            }
                        }).setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sharDialog.dismiss();

                    }
                }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr=" +model.getRide().getTo_lat() + ","+ model.getRide().getTo_long()));
                        context.startActivity(intent);
                        sharDialog.dismiss();
                    }
                }).show();
            }
        });



        // Only a gender string that matches "1" exactly selects the male icon; any other value,
        // empty included, selects the female one.
        if (model.getDriver().getGender().matches("1")){
            age_icon.setImageResource(R.drawable.friends_user_m);
        }else {
            age_icon.setImageResource(R.drawable.friends_user_f);
        }

        // getAgeByBD returns 0 for a null birthday, and an age of 0 leaves the age text untouched.
        int year = getAgeByBD(model.getDriver().getBirthday());
        // With Arabic active, every number goes through convertToArabic and the age gets a
        // one-character suffix instead of "y"; otherwise the plain values are shown.
        if (UtiltiesMethods.isArabicLanguage(context)) {
            if (year != 0) {
                dialogUserAge.setText(UtiltiesMethods.convertToArabic(year+"")+"ع");
            }
            dialogUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getTrust())));
            dialogUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getRides())));
            dialogUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getMutual_friends())));
        }else {
            if (year != 0) {
                dialogUserAge.setText(year+"y");
            }
            dialogUserTrust.setText(String.valueOf(model.getDriver().getTrust()));
            dialogUserRides.setText(String.valueOf(model.getDriver().getRides()));
            dialogUserMutualFriends.setText(String.valueOf(model.getDriver().getMutual_friends()));
        }
        dialogLocationFrom.setText(model.getRide().getFrom_area());
        dialogLocationTo.setText(model.getRide().getTo_area());
        dialogLocationFrom.setSelected(true);
        dialogLocationTo.setSelected(true);


        LayerDrawable stars = (LayerDrawable) dialogUserRating.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);        // for filled stars
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);        // for empty stars

        dialogUserRating.setRating(model.getDriver().getRating());
        thanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id stored under NOTIFICATION_CLICKED defaults to 0 when absent. A 0 id or a
                // null presenter skips the cancel call, but the dialog is dismissed in every case.
                int notificationID = Paper.book().read("NOTIFICATION_CLICKED",0);
                if (notificationID != 0 && presenter != null){
                    presenter.CancelNotiofication(notificationID);
                }
                dialog.dismiss();
            }
        });

        // The picture and the card both open ProfileActivity with the driver id under the extra
        // key "userId".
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
            public void onClick(View view) {


                int userId = model.getDriver().getId();
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);

            }
        });

    }



    /**
     * From API 24 the one-argument Html.fromHtml is deprecated, so newer devices use compact mode
     * and older ones the old form; the annotation silences the warning for the latter.
     */
    @SuppressWarnings("deprecation")
    private Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    // get age in years
    public static int getAgeByBD(String birthday){
        // Expects year, month and day separated by dashes; missing parts or non-numeric text
        // throw. The age is the difference in years, less one if this year's birthday has not come
        // yet, by month or by day within the same month. A birthday in month 6, checked in month 3
        // of a year 30 later, gives 30 - 1 = 29.
        if (birthday==null) return 0;
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        String[] parts = birthday.split("-");
        int day = Integer.parseInt(parts[2]);
        int month = Integer.parseInt(parts[1]);
        int year = Integer.parseInt(parts[0]);
        // Calendar months are zero-based, hence month - 1.
        dob.set(year, month - 1, day);


        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }




    /**
     * Takes the first usable source: the server image path appended to BASE_URL, unless it is
     * null, empty or exactly "uploads/"; then the getFb_image value loaded as is; then a gender
     * placeholder. Glide loads into a SimpleTarget, so dialogUserPic receives the bitmap only when
     * loading finishes.
     */
    private void setUserPic(GetRideData model) {

        if (model.getDriver().getImage() != null && !model.getDriver().getImage().isEmpty() && !model.getDriver().getImage().matches("uploads/")) {
            Glide.with(context).asBitmap().load(AppClass.BASE_URL + model.getDriver().getImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    dialogUserPic.setImageBitmap(resource);
                }

            });
        } else {
            if (model.getDriver().getFb_image() != null) {
                Glide.with(context).asBitmap().load(model.getDriver().getFb_image()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        dialogUserPic.setImageBitmap(resource);
                    }

                });
            } else {
                if (model.getDriver().getGender().matches("1"))
                    dialogUserPic.setImageResource(R.drawable.m_off);
                else
                    dialogUserPic.setImageResource(R.drawable.f_off);
            }

        }
    }

}
