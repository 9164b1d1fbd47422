/*
 * Shows one notification_rider_cell row per TimeToStartRiderModel in a RecyclerView. RecyclerView
 * asks for a holder from onCreateViewHolder, and RiderHolder's constructor binds its view fields.
 * onBindViewHolder then passes the rider at that position to RiderHolder.bind. bind fills the
 * name, addresses, distances, age, counts, rating and picture, and it wires clicks to a
 * share/navigate dialog, the phone dialer, chat and ProfileActivity. The adapter's context is
 * handed to every holder and used for resources, Glide loads, dialogs and starting activities.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.models.TimeToStartRiderModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeToStartTripRidersAdapter extends RecyclerView.Adapter<TimeToStartTripRidersAdapter.RiderHolder> {

    /**
     * Held by reference, not copied. A null list is allowed and shows as an empty list.
     */
    public ArrayList<TimeToStartRiderModel> riders;
    public Context context;

    /**
     * Expects "year-month-day" text split on "-": part 0 is the year, part 1 the 1-based month and
     * part 2 the day. Null gives 0. Fewer than three parts throws ArrayIndexOutOfBoundsException,
     * and non-numeric parts throw NumberFormatException. Only year, month and day are compared, so
     * the time of day does not matter.
     */
    public static int getAgeByBD(String userdate) {
        if (userdate == null)
            return 0;

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        String[] splited = userdate.split("-");
        int DOB = Integer.parseInt(splited[2]);
        int DOM = Integer.parseInt(splited[1]);
        int DOY = Integer.parseInt(splited[0]);

        // Calendar months are zero-based, hence DOM - 1. Calendar is lenient by default, so an
        // out-of-range day such as 31 in a 30-day month rolls into the next month.
        dob.set(DOY, DOM - 1, DOB);

        // Result is the current year minus the year read back from dob, less one while this
        // year's birthday is still ahead.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)))
            age--;
        // Example: a birth year 30 years back whose month is later than the current month gives 30
        // - 1 = 29. A birthday less than a year ago also gives 0, and a future date gives a
        // negative number.
        return age;
    }

    public TimeToStartTripRidersAdapter(ArrayList<TimeToStartRiderModel> riders, Context context) {
        this.riders = riders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never calls onBindViewHolder, so
        // riders.get is not reached with a null list.
        if (riders == null)
            return 0;

        return riders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TimeToStartTripRidersAdapter.RiderHolder holder, int position) {

        super.onViewAttachedToWindow(holder);
        // bind sets every text, image and listener again, so a recycled holder shows nothing left
        // over from the rider it showed before.
        holder.bind(riders.get(position), position);
    }

    @NonNull
    @Override
    public TimeToStartTripRidersAdapter.RiderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets proper layout params. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_rider_cell, parent, false);
        // The holder gets the adapter's context, not the parent's, and uses it for all resources
        // and activity starts.
        return new TimeToStartTripRidersAdapter.RiderHolder(view, context);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor. They are public
     * because the binding class assigns them directly.
     */
    public static class RiderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_name)
        public TextView userNameTextView;
        @BindView(R.id.call_button)
        public ImageView callBtnImageView;
        @BindView(R.id.chat_button)
        public ImageView chatBtnImageView;

        @BindView(R.id.rider_cell_from_address)
        public TextView fromAddressTextView;
        @BindView(R.id.rider_cell_to_address)
        public TextView toAddressTextView;
        @BindView(R.id.rider_cell_from_km_away)
        public TextView fromKMTextView;
        @BindView(R.id.rider_cell_to_km_away)
        public TextView toKMTextView;
        @BindView(R.id.user_age)
        public TextView userAgeTextView;
        @BindView(R.id.age_icon)
        public ImageView age_icon;
        @BindView(R.id.user_picture)
        public CircleImageView userPicImageView;
        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;
        @BindView(R.id.user_rating)
        public RatingBar userRatingBar;
        @BindView(R.id.user_rides)
        public TextView ridesTextView;
        @BindView(R.id.user_trust_rate)
        public TextView userTrustTextView;
        @BindView(R.id.user_mutual_friends)
        public TextView userMutualFriendsTextView;
        @BindView(R.id.notification_rider_cell_user_layout)
        public RelativeLayout riderLayout;

        public Context context;

        /**
         * The last Glide target started by this holder. It is kept so the next loadProfilePic can
         * cancel it; otherwise a late bitmap for the previous rider could overwrite the new
         * picture.
         */
        private SimpleTarget<Bitmap> picTarget;

        public RiderHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Picks one picture source in order: the server image path joined to AppClass.BASE_URL,
         * then the fbImage URL, then a gender placeholder. A pending load for this holder is
         * always cleared first.
         */
        private void loadProfilePic(TimeToStartRiderModel ride) {
            if (picTarget != null)
                Glide.with(context).clear(picTarget);
            // matches is a whole-string regex test, so only a path equal to "uploads/" is
            // rejected. For example, "uploads/a.jpg" is loaded from BASE_URL + "uploads/a.jpg".
            if (ride.getImage() != null && !ride.getImage().isEmpty() && !ride.getImage().matches("uploads/")) {
                Glide.with(context).asBitmap()
                        .load(AppClass.BASE_URL + ride.getImage()).into(picTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        userPicImageView.setImageBitmap(resource);
                    }
                });
            } else if (ride.getFbImage() != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(ride.getFbImage())
                        .into(picTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                userPicImageView.setImageBitmap(resource);
                            }
                        });
            } else {
                // Gender "1" gets the m_off drawable, and any other value gets f_off.
                if (ride.getGender().matches("1")) { //male
                    userPicImageView.setImageResource(R.drawable.m_off);
                } else { //female
                    userPicImageView.setImageResource(R.drawable.f_off);
                }
            }
        }

        public void bind(TimeToStartRiderModel ride, int position) {

            // Names of 15 or more characters get a fixed width of 120dp converted to pixels; at
            // density 2.0 that is 240px. Shorter names wrap their content. Both branches are
            // needed because recycled holders keep the width from their last rider.
            if(ride.getFullName().length() >= 15){
                userNameTextView.getLayoutParams().width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
120,
                        context.getResources().getDisplayMetrics());
            }
            else {
                userNameTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            userNameTextView.setText(ride.getFullName());
            // The selected state is what lets a TextView with marquee ellipsizing scroll its text,
            // so long names and addresses can be read in full.
            userNameTextView.setSelected(true);
            fromAddressTextView.setSelected(true);
            toAddressTextView.setSelected(true);
            fromAddressTextView.setText(ride.getAddressFrom());
            toAddressTextView.setText(ride.getAddressTo());

            // Each click builds a new dialog. Its listeners capture the rider that was bound when
            // this listener was set, and a later bind replaces the listener along with the rider.
            fromAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);

                    confirmationDialog
                            .setTitle(R.string.share_location)
                            .setMessage(ride.getAddressFrom())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Shares the origin coordinates and address with the
                                    // trip_from_location label, then closes the dialog.
                                    UtiltiesMethods.shareLocation(context, ride.getFromLat(), ride.getFromLong(), ride.getAddressFrom(), context.getString(R.string.trip_from_location));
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
                                    // Builds a maps URL whose daddr is "lat,long" from the origin
                                    // coordinates. ACTION_VIEW lets the system choose the app that
                                    // opens it.
                                    Intent navigate = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?" +
                                                    "daddr=" + ride.getFromLat() + "," + ride.getFromLong()));
                                    context.startActivity(navigate);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();


                }
            });

            // Same dialog as for the origin, but it uses the destination coordinates and address
            // and the trip_to_location label.
            toAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);

                    confirmationDialog
                            .setTitle(R.string.share_location)
                            .setMessage(ride.getAddressTo())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, ride.getToLat(), ride.getToLong(), ride.getAddressTo(), context.getString(R.string.trip_to_location));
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
                                    Intent navigate = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?" +
                                                    "daddr=" + ride.getToLat() + "," + ride.getToLong()));
                                    context.startActivity(navigate);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });


            // The age is computed before the text is cleared, so a recycled row whose new rider
            // gives age 0 does not keep the previous rider's age.
            int age = getAgeByBD(ride.getBirthday());
            userAgeTextView.setText("");

            loadProfilePic(ride);

            // Same rule as the placeholder: "1" picks the male icon, and every other value,
            // including empty, picks the female one.
            if (ride.getGender().matches("1")) { //male
                age_icon.setImageResource(R.drawable.friends_user_m);
            } else { //female
                age_icon.setImageResource(R.drawable.friends_user_f);
            }

            // In Arabic, counts and age pass through convertToArabic, and the distance reads
            // km_away, number, km. Otherwise the distance reads number then km_away, and age 27
            // shows as "27Y".
            if (UtiltiesMethods.isArabicLanguage(context)) {
                ridesTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(ride.getRides())));
                userMutualFriendsTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(ride.getMutual_friends())));
                userTrustTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(ride.getTrust())));
                fromKMTextView.setText(" " + context.getString(R.string.km_away) + " " + ride.getFrom_distance() + " " + context.getString(R.string.km));
                toKMTextView.setText(" " + context.getString(R.string.km_away) + " " + ride.getTo_distance() + " " + context.getString(R.string.km));
                // Age 0 means there was no birthday, and the age text then stays empty.
                if (age != 0)
                    userAgeTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(age)) + "ع");
            } else {
                ridesTextView.setText(String.valueOf(ride.getRides()));
                userMutualFriendsTextView.setText(String.valueOf(ride.getMutual_friends()));
                userTrustTextView.setText(String.valueOf(ride.getTrust()));
                fromKMTextView.setText(ride.getFrom_distance() + " " + context.getString(R.string.km_away));
                toKMTextView.setText(ride.getTo_distance() + " " + context.getString(R.string.km_away));
                if (age != 0)
                    userAgeTextView.setText(age + "Y");
            }

            // Assumes the RatingBar's progress drawable is a LayerDrawable. Layer 2 draws the
            // filled stars in orange_Dark, and layer 0 draws the empty ones in rate_gray.
            LayerDrawable stars = (LayerDrawable) userRatingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);

            userRatingBar.setRating(ride.getRating());

            // Chat button behaviour is left to ChatUtils, which receives the rider's id, name,
            // server image, tokens and Facebook image.
            ChatUtils.bindChatBtn(context,chatBtnImageView, ride.getId(), ride.getFullName(), ride.getImage(), ride.getTokens(), ride.getFbImage());

            callBtnImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tel = ride.getMobile();
                    // The dialer opens only for a non-null, non-empty number. Otherwise a short
                    // toast shows not_available.
                    if (tel != null && !tel.matches("") && !tel.isEmpty()) {
                        tel = ride.getMobile();
                        call(tel);
                    } else {
                        Toast.makeText(context, R.string.not_available, Toast.LENGTH_SHORT).show();
                    }

                }
            });


            // Tapping the picture opens ProfileActivity with the rider's id as the int extra
            // "userId".
            userPicImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int rideId = ride.getId();
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra("userId", rideId);
                    context.startActivity(profileIntent);
                }
            });

            // Tapping the card does the same as tapping the picture.
            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int rideId = ride.getId();
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra("userId", rideId);
                    context.startActivity(profileIntent);
                }
            });
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
         * Uri.fromParts encodes the number as the scheme-specific part of a tel URI.
         */
        public void call(String tel) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tel, null));
            context.startActivity(intent);
        }
    }
}
