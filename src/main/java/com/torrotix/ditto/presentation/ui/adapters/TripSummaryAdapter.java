/*
 * Shows the riders of a trip in a RecyclerView, with one trip_summary_rider_cell row per
 * RiderModel in the results list. onCreateViewHolder inflates a row and hands it the adapter's
 * context. onBindViewHolder passes the rider at that position to ResultHolder.bind, which fills
 * the picture, name, rating, age, counters and pickup and drop-off distances. bind chooses number
 * formatting and text order by whether the app language is Arabic. It also installs click handlers
 * that share or navigate to either address, open the rider's profile, open the dialer, and wire
 * the chat button.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import java.util.ArrayList;

/**
 * getSwipeLayoutResourceId returns 0, so rows are bound as plain rows without a swipe layout id.
 */
public class TripSummaryAdapter extends RecyclerSwipeAdapter<TripSummaryAdapter.ResultHolder> {

    /**
     * Held by reference, not copied. Changes made by the caller show up only after the adapter is
     * notified.
     */
    public ArrayList<RiderModel> results;
    public Context context;

    public TripSummaryAdapter(ArrayList<RiderModel> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of throwing.
        return (null == results ? 0 : results.size());
    }


    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        super.onViewAttachedToWindow(holder);
        // The position indexes straight into results, so the list must not shrink between
        // notifying the adapter and binding.
        holder.bind(results.get(position),position);
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_summary_rider_cell, parent, false);
        // Every holder gets the adapter's context rather than the parent's. Dialogs and activities
        // started from a row use this context.
        return new ResultHolder(view, context);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    /**
     * Rows are recycled, so bind must reset every view and listener it touches. Otherwise a reused
     * row would keep the previous rider's state.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trip_summary_rider_cell_user_layout)
        public RelativeLayout userLayout;
        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;
        @BindView(R.id.user_picture)
        public ImageView riderUserPicture;
        @BindView(R.id.user_name)
        public TextView riderUserName;
        @BindView(R.id.user_age)
        public TextView riderUserAge;
        @BindView(R.id.age_icon)
        public ImageView ageIcon;
        @BindView(R.id.user_trust_rate)
        public TextView trustIcons;
        @BindView(R.id.user_rides)
        public TextView riderUserRides;
        @BindView(R.id.user_mutual_friends)
        public TextView riderUserMutualFriends;
        @BindView(R.id.user_rating)
        public RatingBar ratingBar;
        @BindView(R.id.rider_cell_from_address)
        public TextView pickUpAddress;
        @BindView(R.id.rider_cell_to_address)
        public TextView dropOffAddress;
        @BindView(R.id.rider_cell_from_km_away)
        public TextView fromKMTextView;
        @BindView(R.id.rider_cell_to_km_away)
        public TextView toKMTextView;
        @BindView(R.id.call_button)
        public ImageView callButton;
        @BindView(R.id.chat_button)
        public ImageView chatButton;

        /**
         * Used for Glide, resources, dialogs and every startActivity call in the row.
         */
        public Context context;

        public ResultHolder(View itemView, Context context) {
            super(itemView);
            // Fills the @BindView fields through the matching
            // TripSummaryAdapter$ResultHolder_ViewBinding. It must run before bind touches any
            // view.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        private void setUserPic(RiderModel result) {

            // Cancels any load still pending for this recycled ImageView, so a late image of the
            // previous rider cannot overwrite this one.
            Glide.with(context).clear(riderUserPicture);
            // The uploaded path is used only when it is non-null, non-empty and not exactly
            // "uploads/". matches needs the whole string to match. The path is relative and gets
            // prefixed with AppClass.BASE_URL, so "uploads/a.jpg" loads BASE_URL +
            // "uploads/a.jpg".
            if (result.getImage() != null && !result.getImage().equals("") && !result.getImage().matches("uploads/")) {
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + result.getImage())
                        .into(riderUserPicture);
            } else if (result.getFb_image() != null) {
                // The fallback image is loaded as given, without BASE_URL.
                Glide.with(context)
                        .asBitmap()
                        .load(result.getFb_image())
                        .into(riderUserPicture);
            } else {
                // No picture available: fall back to a gender placeholder
                if (result.getGender().matches("1")) {
                    // Only a gender value of exactly "1" picks the m_ drawable. Any other value
                    // gets the f_ one.
                    riderUserPicture.setImageResource(R.drawable.m_off);
                } else {
                    riderUserPicture.setImageResource(R.drawable.f_off);
                }
            }
        }


        /**
         * Sets every view from result and replaces every listener. Each handler captures this
         * result, so taps on a recycled row act on the rider bound last.
         */
        public void bind(final RiderModel result, int position) {

            setUserPic(result);

            // Names of 15 or more characters get a fixed width of 155dp, converted to pixels for
            // this screen. Shorter names wrap their content. Without the cap, a long name would
            // push the rest of the row aside.
            if(result.getFullname().length()>=15){
                riderUserName.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 155,
                        context.getResources().getDisplayMetrics());
            }else{
                riderUserName.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            riderUserName.setText(result.getFullname());
            // Selecting the TextView lets it scroll its text if the layout gives it marquee
            // ellipsizing. The two addresses below are selected for the same reason.
            riderUserName.setSelected(true);

            pickUpAddress.setText(result.getPivot().getFrom_address());
            dropOffAddress.setText(result.getPivot().getTo_address());
            pickUpAddress.setSelected(true);
            dropOffAddress.setSelected(true);

            // In a RatingBar's progress LayerDrawable, layer 0 is the background and layer 2 the
            // filled progress. Filled stars are tinted orange and empty ones gray, and SRC_ATOP
            // keeps each star's shape.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);
            ratingBar.setRating(result.getRating());

            // Tapping the pickup address opens a dialog offering to share it, dismiss it, or
            // navigate to it.
            pickUpAddress.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    final ShareLocationDialog adb = new ShareLocationDialog(context);
                    adb.setTitle(R.string.share_location)
                            .setMessage(result.getPivot().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Shares the pickup coordinates and address, labeled with the
                                    // trip_from_location string, then closes the dialog.
                                    UtiltiesMethods.shareLocation(
                                            context,
                                            result.getPivot().getFrom_lat(),
                                            result.getPivot().getFrom_long(),
                                            result.getPivot().getFrom_address(),
                                            context.getString(R.string.trip_from_location)
                                    );
                                    adb.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    adb.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens any app that handles the maps URL, with the
                                    // destination as "lat,long". For example, 30.1 and 31.2 give
                                    // daddr=30.1,31.2.
                                    Intent location = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + result.getPivot().getFrom_lat() + "," + result.getPivot().getFrom_long()));
                                    context.startActivity(location);
                                    adb.dismiss();
                                }
                            })
                            .show();
                }
            });
            // Same dialog as for pickup, but with the drop-off address, coordinates and the
            // trip_to_location label.
            dropOffAddress.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    final ShareLocationDialog adb = new ShareLocationDialog(context);
                    adb.setTitle(R.string.share_location)
                            .setMessage(result.getPivot().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtiltiesMethods.shareLocation(
                                            context,
                                            result.getPivot().getTo_lat(),
                                            result.getPivot().getTo_long(),
                                            result.getPivot().getTo_address(),
                                            context.getString(R.string.trip_to_location)
                                    );
                                    adb.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    adb.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent location = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + result.getPivot().getTo_lat() + "," + result.getPivot().getTo_long()));
                                    context.startActivity(location);
                                    adb.dismiss();
                                }
                            })
                            .show();
                }
            });

            // The gender rule from setUserPic also selects the small icon shown next to the age.
            if(result.getGender().matches("1")){
                ageIcon.setImageResource(R.drawable.friends_user_m);
            }else{
                ageIcon.setImageResource(R.drawable.friends_user_f);
            }

            // The Arabic branch converts the counters with convertToArabic and puts the km_away
            // text before the distance. The other branch shows plain values with the distance
            // first.
            if (UtiltiesMethods.isArabicLanguage(context)) {

                // An empty age or "0" hides the age icon and clears the text, because a recycled
                // row may still show an earlier age.
                if(result.getAge().equals("") || result.getAge().isEmpty() ||  result.getAge().equals(null) || result.getAge().equals("0")){
                    ageIcon.setVisibility(View.GONE);
                    riderUserAge.setText("");
                }else{
                    // The age gets an Arabic suffix letter, for example "25" followed by that
                    // letter. The other branch shows "25Y".
                    riderUserAge.setText(result.getAge() + "ع");
                    ageIcon.setVisibility(View.VISIBLE);
                }

                // Trust, rides and mutual friends are numbers, turned to strings before
                // conversion.
                trustIcons.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getTrust())));
                riderUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getRides())));
                riderUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getMutual_friends())));

                // Builds " <km_away> <distance> <km>", each part separated by a space.
                fromKMTextView.setText(" " + context.getString(R.string.km_away) + " " + result.getPivot().getFrom_distance() + " " + context.getString(R.string.km));
                // The drop-off distance here comes from result.getTo_distance(), while the
                // non-Arabic branch reads it from getPivot().
                toKMTextView.setText(" " + context.getString(R.string.km_away) + " " + result.getTo_distance() + " " + context.getString(R.string.km));
            } else {

                if(result.getAge().equals("") || result.getAge().isEmpty() ||  result.getAge().equals(null) || result.getAge().equals("0")){
                    ageIcon.setVisibility(View.GONE);
                    riderUserAge.setText("");
                }else{
                    riderUserAge.setText(result.getAge() + "Y");
                    ageIcon.setVisibility(View.VISIBLE);
                }
                trustIcons.setText(String.valueOf(result.getTrust()));
                riderUserRides.setText(String.valueOf(result.getRides()));
                riderUserMutualFriends.setText(String.valueOf(result.getMutual_friends()));

                // For example, a distance of 3.5 gives "3.5 " followed by the km_away text.
                fromKMTextView.setText(result.getPivot().getFrom_distance() + " " + context.getString(R.string.km_away));
                toKMTextView.setText(result.getPivot().getTo_distance() + " " + context.getString(R.string.km_away));
            }

            // The picture and the card both open ProfileActivity with the rider's id under the
            // "userId" extra.
            riderUserPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = result.getId();
                    Intent newActivity = new Intent(context, ProfileActivity.class);
                    newActivity.putExtra("userId", id);
                    context.startActivity(newActivity);
                }
            });
            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = result.getId();
                    Intent newActivity = new Intent(context, ProfileActivity.class);
                    newActivity.putExtra("userId", id);
                    context.startActivity(newActivity);
                }
            });
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty mobile number shows a short not_available toast instead of
                    // opening the dialer.
                    if (result.getMobile() != null && !result.getMobile().equals("")) {
                        String number = result.getMobile();
                        call(number);
                    } else {
                        Toast.makeText(context, R.string.not_available, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Hands the chat button to ChatUtils with the rider's id, name, both image sources and
            // tokens, so the chat can be started from this row.
            ChatUtils.bindChatBtn(context, chatButton, result.getId(), result.getFullname(), result.getImage(), result.getTokens(), result.getFb_image());

        }

        public void call(String phone) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Uri.fromParts encodes the number as the tel scheme-specific part.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
            context.startActivity(callIntent);
        }
    }
}
