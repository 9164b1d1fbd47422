/*
 * Feeds a swipeable RecyclerView list with the riders of one offered ride, one row per RiderModel.
 * onCreateViewHolder inflates a row and builds a RiderHolder whose views ButterKnife fills.
 * onBindViewHolder decides which swipe edge reveals the background panel, hands the rider at that
 * position to RiderHolder.bind, and lets the swipe item manager restore the row's open state. bind
 * formats age, trust, ride and friend counts, fare and distances differently for Arabic and other
 * languages, and loads the picture. It also sets click handlers that share or navigate to a
 * location, open a profile, or cancel a rider through the shared MyOfferedCallback with the ride
 * id given to the adapter.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyOfferedCallback;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Extends the swipe library's adapter, which supplies mItemManger to track which rows are open.
 */
public class MyOfferedRidersAdapter extends RecyclerSwipeAdapter<MyOfferedRidersAdapter.RiderHolder> {

    /**
     * Read by position on every bind; getItemCount treats a null list as empty.
     */
    public List<RiderModel> riders;
    public Context context;
    /**
     * When null, onBindViewHolder gives no edge a drag view. Also handed to each holder for the
     * cancel button.
     */
    public MyOfferedCallback callback;
    /**
     * Sent together with the rider id when a rider is cancelled.
     */
    public int rideId;
    public GetRideData rideData;


    public MyOfferedRidersAdapter(GetRideData rideData, List<RiderModel> riders, Context context, MyOfferedCallback callback, int rideId) {
        this.riders = riders;
        this.context = context;
        this.callback = callback;
        this.rideId = rideId;
        this.rideData = rideData;
    }

    @NonNull
    @Override
    public RiderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_offered_rider_cell, parent, false);
        RiderHolder riderHolder = new RiderHolder(view, context, callback, rideId);
        // Both overrides only defer to the default open and close behaviour.
        riderHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
            }
        });
        return riderHolder;
    }


    @Override
    public void onBindViewHolder(final RiderHolder viewHolder, final int position) {

        super.onViewAttachedToWindow(viewHolder);

        // Swiping is only enabled when a callback is set; the swipe edge follows the layout direction
        if (callback == null) {
            // Passing null drag views on both edges leaves nothing to pull out.
            viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            // The stored language defaults to "en", and matches compares the whole string as a
            // regex. Only exactly "ar" puts the background panel on the left edge; any other
            // value, including a missing preference, puts it on the right.
            if (PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANGUAGE, "en")
                    .matches("ar")) {
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, viewHolder.bgLayout);
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
            } else {
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.bgLayout);
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            }
        }

        // PullOut slides the background panel in alongside the row as it moves, rather than
        // uncovering it underneath.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        //Bind riders
        viewHolder.bind(rideData, riders.get(position), position);
        // Lets the item manager reapply the open or closed state it remembers for this position to
        // the recycled row view.
        mItemManger.bindView(viewHolder.itemView, position);
    }


    @Override

    public int getItemCount() {
        if (riders == null)
            return 0;
        return riders.size();
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id; the item manager finds the swipe view in each
        // row through it.
        return R.id.offered_rider_swipe_layout;
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }


    /**
     * Caches one row's views and fills them from a RiderModel. Between binds it keeps only the
     * adapter-wide context, callback and ride id.
     */
    public static class RiderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.offered_rider_swipe_layout)
        public SwipeLayout swipeLayout;

        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;

        @BindView(R.id.user_name)
        public TextView userNameTextView;

        @BindView(R.id.user_trust_rate)
        public TextView trustTextView;

        @BindView(R.id.user_age)
        public TextView user_age;

        @BindView(R.id.user_rides)
        public TextView user_rides;

        @BindView(R.id.user_mutual_friends)
        public TextView user_mutual_friends;

        @BindView(R.id.user_rating)
        public RatingBar userRatingBar;

        @BindView(R.id.rider_cell_from_address)
        public TextView fromAddressTextView;

        @BindView(R.id.rider_cell_to_address)
        public TextView toAddressTextView;

        @BindView(R.id.rider_cell_from_km_away)
        public TextView fromKMTextView;

        @BindView(R.id.rider_cell_to_km_away)
        public TextView toKMTextView;

        @BindView(R.id.rider_cell_price)
        public TextView fareEstimateTextView;

        @BindView(R.id.fare_estimate_label)
        public TextView fareEstimateLabel;

        @BindView(R.id.user_picture)
        public CircleImageView userPicImageView;

        @BindView(R.id.offered_rider_cell_cancel_request)
        public TextView cancelRequestBtn;

        @BindView(R.id.offered_bg_layout)
        public LinearLayout bgLayout;

        @BindView(R.id.age_icon)
        public ImageView ageIcon;

        /**
         * These three values are copied from the adapter, so every holder shares them.
         */
        public Context context;
        public MyOfferedCallback callback;
        public int rideId;


        public RiderHolder(View itemView, Context context, MyOfferedCallback callback, int rideId) {
            super(itemView);
            // Fills every @BindView field from itemView. This must happen before
            // onCreateViewHolder reads swipeLayout or before bind runs.
            ButterKnife.bind(this, itemView);

            this.context = context;
            this.callback = callback;
            this.rideId = rideId;
        }

        /**
         * Resets all text, visibility, images and click listeners on every call. This replaces
         * whatever the previously shown rider left in this recycled row.
         */
        public void bind(final GetRideData ride, final RiderModel model, int position) {

            // Gender "1" selects the male icon; any other value, including an empty string,
            // selects the female one.
            if (model.getGender().matches("1"))
                ageIcon.setImageResource(R.drawable.friends_user_m);
            else
                ageIcon.setImageResource(R.drawable.friends_user_f);

            if (UtiltiesMethods.isArabicLanguage(context)) {
                // Age is shown only when it is non-empty and not "0". Otherwise the icon is hidden
                // and the text cleared, so a recycled row does not keep the previous rider's age.
                if (!(model.getAge().equals("")) && !(model.getAge().isEmpty()) && !(model.getAge().equals(null)) && !(model.getAge().equals("0"))) {
                    user_age.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getAge())) + "ع");
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    ageIcon.setVisibility(View.GONE);
                    user_age.setText("");
                }

                trustTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getTrust())));
                user_rides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRides())));
                user_mutual_friends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getMutual_friends())));
                fareEstimateTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getPivot().getFare_estimate())));
                // In this branch the km-away label comes before the distance and the km unit
                // follows. For example, distance 3.5 gives " <km_away> 3.5 <km>". Distances are
                // not passed through convertToArabic.
                fromKMTextView.setText(" " + context.getString(R.string.km_away) + " " + model.getFrom_distance() + " " + context.getString(R.string.km));
                toKMTextView.setText(" " + context.getString(R.string.km_away) + " " + model.getTo_distance() + " " + context.getString(R.string.km));
            } else {
                if (!(model.getAge().equals("")) && !(model.getAge().isEmpty()) && !(model.getAge().equals(null)) && !(model.getAge().equals("0"))) {
                    // An age of "27" is shown as "27Y".
                    user_age.setText(model.getAge() + "Y");
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    ageIcon.setVisibility(View.GONE);
                    user_age.setText("");
                }

                trustTextView.setText(model.getTrust() + "");
                user_rides.setText(model.getRides() + "");
                user_mutual_friends.setText(model.getMutual_friends() + "");
                fareEstimateTextView.setText(String.valueOf(model.getPivot().getFare_estimate()));
                // The distance comes first here, so 3.5 gives "3.5 <km_away>", with no separate km
                // unit.
                fromKMTextView.setText(model.getFrom_distance() + " " + context.getString(R.string.km_away));
                toKMTextView.setText(model.getTo_distance() + " " + context.getString(R.string.km_away));
            }

            // Names of 15 or more characters get a fixed 135 dp width, about 270 px on a density-2
            // screen; shorter names wrap their content. Both branches set the width because the
            // row may be recycled from a rider with a different name length.
            if (model.getFullname().length() >= 15) {
                userNameTextView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, context.getResources().getDisplayMetrics());
            } else
                userNameTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

            userNameTextView.setText(model.getFullname());
            // A TextView only runs marquee scrolling while selected, so this lets a clipped long
            // name scroll when the layout uses marquee ellipsizing.
            userNameTextView.setSelected(true);
            fromAddressTextView.setText(model.getPivot().getFrom_address());
            toAddressTextView.setText(model.getPivot().getTo_address());

            // The fare label is set to the paid string for every rider.
            fareEstimateLabel.setText(R.string.paid);


            //FromLocation share
            fromAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on every tap, and each of its three buttons dismisses
                    // it after acting.
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(model.getPivot().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context,
                                            model.getPivot().getFrom_lat(),
                                            model.getPivot().getFrom_long(),
                                            model.getPivot().getFrom_address(),
                                            context.getString(R.string.trip_from_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View dialog) {
                                            confirmationDialog.dismiss();
                                        }
                                    })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The maps request uses the pickup latitude and longitude as
                                    // the destination; for example, 30.1 and 31.2 give
                                    // "30.1,31.2".
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + model.getPivot().getFrom_lat() + "," + model.getPivot().getFrom_long()));
                                    context.startActivity(intent);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });


            //ToLocation share
            toAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Works like the pickup dialog, but every button uses the drop-off address and
                    // coordinates.
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(model.getPivot().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context,
                                            model.getPivot().getTo_lat(),
                                            model.getPivot().getTo_long(),
                                            model.getPivot().getTo_address(),
                                            context.getString(R.string.trip_to_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View dialog) {
                                            confirmationDialog.dismiss();
                                        }
                                    })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + model.getPivot().getTo_lat() + "," + model.getPivot().getTo_long()));
                                    context.startActivity(intent);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            //User picture
            loadProfilePic(model);

            // The cast requires the bar's progress drawable to be a LayerDrawable. Layer 2, the
            // filled stars, is tinted orange and layer 0, the empty background, gray; layer 1 is
            // left untouched.
            LayerDrawable progressDrawable = (LayerDrawable) userRatingBar.getProgressDrawable();
            progressDrawable.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            progressDrawable.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            userRatingBar.setRating(model.getRating());

            cancelRequestBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the adapter's ride id and this rider's id. Because each bind replaces
                    // the listener, the model used is the one bound last.
                    callback.cancelRidersTrip(rideId, model.getId());
                }
            });

            // Tapping either the picture or the user card opens ProfileActivity with the rider id
            // in the "userId" extra.
            userPicImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = model.getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", id);
                    context.startActivity(intent);
                }
            });

            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = model.getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", id);
                    context.startActivity(intent);
                }
            });

        }

        /**
         * Picks the picture source in this order: the image path appended to AppClass.BASE_URL,
         * then getFb_image(), then a gender placeholder. An image of exactly "uploads/" counts as
         * no image, while "uploads/a.jpg" loads BASE_URL + "uploads/a.jpg".
         */
        private void loadProfilePic(final RiderModel model) {

            // Clearing first cancels any load still pending for this view from the previously
            // bound rider and drops that rider's picture.
            Glide.with(context).clear(userPicImageView);
            if ((model.getImage() != null) && !model.getImage().isEmpty() && !(model.getImage().matches("uploads/"))) {
                // The bitmap is loaded into this holder's picture view, and a newer load for the
                // same view replaces any earlier one still pending.
                Glide.with(context).asBitmap().load(AppClass.BASE_URL + model.getImage()).into(userPicImageView);
            } else if (model.getFb_image() != null) {
                // The value is used as a full address with no base prefix, and a non-null empty
                // value still takes this branch.
                Glide.with(context).asBitmap().load(model.getFb_image()).into(userPicImageView);
            } else if (model.getGender().matches("1"))
                userPicImageView.setImageResource(R.drawable.m_off);
            else
                userPicImageView.setImageResource(R.drawable.f_off);
        }

    }
}
