/*
 * Fills a swipeable RecyclerView list with the riders of one ride, each row showing profile data,
 * route addresses, distances, fare and rating. The adapter keeps the rider list, context, callback
 * and ride id; onCreateViewHolder inflates a row and hands context, callback and ride id to a
 * RiderHolder, and onBindViewHolder sets the swipe edges from the callback and the stored language
 * before calling RiderHolder.bind. bind writes every view and attaches click handlers: the address
 * texts open a dialog to share the location or navigate to it, the picture and user card open
 * ProfileActivity, and the cancel control sends the ride id and rider id to the callback. Open and
 * closed swipe state per position is tracked by mItemManger through getSwipeLayoutResourceId.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
 * RecyclerSwipeAdapter supplies mItemManger and the open-item tracking that onBindViewHolder and
 * getOpenItems rely on.
 */
public class MyHistoryRidersAdapter extends RecyclerSwipeAdapter<MyHistoryRidersAdapter.RiderHolder> {
    /**
     * Stored as given, not copied, so later changes to the same list show up after the adapter is
     * notified; a null list yields zero rows.
     */
    public List<RiderModel> riders;
    public Context context;
    public MyOfferedCallback callback;
    /**
     * Passed into every holder at creation and sent back with each cancel click.
     */
    public int rideId;
    public GetRideData rideData;

    public MyHistoryRidersAdapter(GetRideData rideData, List<RiderModel> riders, Context context, MyOfferedCallback callback, int rideId) {
        this.riders = riders;
        this.context = context;
        this.callback = callback;
        this.rideId = rideId;
        this.rideData = rideData;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index it.
        if (riders == null) {
            return 0;
        } else {
            return riders.size();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }

    @Override
    public void onBindViewHolder(final MyHistoryRidersAdapter.RiderHolder viewHolder, final int position) {
        super.onViewAttachedToWindow(viewHolder);
        // Without a callback, neither drag edge gets the background layout, so the cancel panel
        // has no edge to be pulled out from.
        if (callback == null) {
            viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            // The language comes from default shared preferences, falling back to "en" when unset.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String language = sharedPreferences.getString(Constants.LANGUAGE, "en");
            // String.matches is a whole-string regex match, so only exactly "ar" puts the panel on
            // the left edge; any other value, such as "en", puts it on the right.
            if (language.matches("ar")) {
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, viewHolder.bgLayout);
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
            } else {
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.bgLayout);
                viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            }
        }
        // PullOut makes the background panel slide in together with the row surface instead of
        // lying beneath it.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // addSwipeListener adds another listener on every call, so the per-holder flag keeps a
        // recycled holder from collecting one listener per bind.
        if (!viewHolder.swipeListenerAdded) {
        viewHolder.swipeListenerAdded = true;
        // Both overrides only call super, so the listener changes nothing beyond the base
        // behaviour.
        viewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            //when the SurfaceView totally cover the BottomView.
            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
            }
        });
        }
        // position is below riders.size() because getItemCount reports exactly that size.
        viewHolder.bind(rideData, riders.get(position), position);
        // Registering the row with mItemManger lets its open or closed swipe state follow the
        // position when the holder is recycled.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public RiderHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_offered_rider_cell, viewGroup, false);
        // The holder receives the adapter's context, not the parent view's, and that context later
        // starts activities and dialogs.
        return new MyHistoryRidersAdapter.RiderHolder(v, context, callback, rideId);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.offered_rider_swipe_layout;
    }

    /**
     * Holds one row's views and writes a rider's data into them; the same holder is rebound to
     * different riders as the list scrolls.
     */
    public static class RiderHolder extends RecyclerView.ViewHolder {
        /**
         * The annotated fields stay null until ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.user_name)
        public TextView userNameTextView;

        @BindView(R.id.rider_cell_from_address)
        public TextView fromAddressTextView;

        @BindView(R.id.rider_cell_to_address)
        public TextView toAddressTextView;

        @BindView(R.id.rider_cell_from_km_away)
        public TextView fromKMTextView;

        @BindView(R.id.rider_cell_to_km_away)
        public TextView toKMTextView;

        @BindView(R.id.fare_estimate_label)
        public TextView fareEstimateLabel;

        @BindView(R.id.offered_rider_cell_cancel_request)
        public TextView cancelRequestBtn;

        @BindView(R.id.user_picture)
        public CircleImageView userPicImageView;

        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;

        @BindView(R.id.user_rating)
        public RatingBar userRatingBar;

        @BindView(R.id.user_trust_rate)
        public TextView trustTextView;

        @BindView(R.id.rider_cell_price)
        public TextView fareEstimateTextView;

        @BindView(R.id.user_rides)
        public TextView user_rides;

        @BindView(R.id.user_age)
        public TextView user_age;

        @BindView(R.id.user_mutual_friends)
        public TextView user_mutual_friends;

        @BindView(R.id.offered_bg_layout)
        public LinearLayout bgLayout;

        @BindView(R.id.age_icon)
        public ImageView ageIcon;

        @BindView(R.id.offered_rider_swipe_layout)
        public SwipeLayout swipeLayout;

        /**
         * rideId, context and callback are copied from the adapter at creation and stay fixed for
         * the holder's life.
         */
        public int rideId;
        public Context context;
        public MyOfferedCallback callback;
        /**
         * Starts false and is set once by the adapter when it first adds the swipe listener.
         */
        private boolean swipeListenerAdded;

        public RiderHolder(View itemView, Context context, MyOfferedCallback callback, int rideId) {
            super(itemView);
            // Binding happens before anything else, so every annotated field is set before the
            // adapter calls bind.
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.callback = callback;
            this.rideId = rideId;
        }

        /**
         * Picks the picture source in order: the uploaded image path appended to
         * AppClass.BASE_URL, then the getFb_image value used as is, then a gender placeholder.
         */
        private void loadProfilePic(final RiderModel model) {
            // A path that is exactly "uploads/" (whole-string regex match) is treated as no upload
            // and falls through to the next source.
            if (model.getImage() != null && !model.getImage().isEmpty() && !model.getImage().matches("uploads/")) {
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + model.getImage())
                        .into(userPicImageView);
            } else if (model.getFb_image() != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(model.getFb_image())
                        .into(userPicImageView);
            } else {
                // Clearing any pending Glide load first keeps an earlier rider's image request
                // from landing on this recycled row over the placeholder.
                Glide.with(context).clear(userPicImageView);
                // Gender "1" selects m_off; any other value selects f_off.
                if (model.getGender().matches("1")) {
                    userPicImageView.setImageResource(R.drawable.m_off);
                } else {
                    userPicImageView.setImageResource(R.drawable.f_off);
                }
            }
        }

        /**
         * Rewrites every view and replaces every listener on each call, because a reused holder
         * still shows the previous rider's text, sizes and handlers.
         */
        public void bind(GetRideData rideData, final RiderModel model, final int position) {
            // Gender "1" gets the friends_user_m icon and any other value friends_user_f,
            // mirroring the picture placeholder choice.
            if(model.getGender().matches("1")) {
                ageIcon.setImageResource(R.drawable.friends_user_m);
            } else{
                ageIcon.setImageResource(R.drawable.friends_user_f);
            }

            // The two branches differ in converting numbers through convertToArabic, the age
            // suffix, and the word order of the distance texts.
            if(UtiltiesMethods.isArabicLanguage(context)){
                // Age is shown only when non-null, non-empty and not "0"; for example "27" shows
                // with a suffix and a visible icon, while "0" hides the icon and empties the text.
                if (model.getAge() != null && !model.getAge().equals("") && !model.getAge().isEmpty()
                        && !model.getAge().equals("0")) {
                    user_age.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getAge()))+"ع");
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    ageIcon.setVisibility(View.GONE);
                    user_age.setText("");
                }
                trustTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getTrust())));
                user_rides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRides())));
                user_mutual_friends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getMutual_friends())));
                // The fare comes from the model's pivot, not from the rider itself, as do the
                // addresses and coordinates used below.
                fareEstimateTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getPivot().getFare())));
                // Text is built as a space, km_away, the distance, then the km string, each
                // separated by spaces.
                fromKMTextView.setText(" " + context.getString(R.string.km_away) + " " + model.getFrom_distance() + " " + context.getString(R.string.km));
                toKMTextView.setText(" " + context.getString(R.string.km_away) + " " + model.getTo_distance() + " " + context.getString(R.string.km));
            }else {
                if (model.getAge() != null && !model.getAge().equals("") && !model.getAge().isEmpty()
                        && !model.getAge().equals("0")) {
                    user_age.setText(model.getAge() + "Y");
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    ageIcon.setVisibility(View.GONE);
                    user_age.setText("");
                }
                trustTextView.setText(String.valueOf(model.getTrust()));
                user_rides.setText(String.valueOf(model.getRides()));
                user_mutual_friends.setText(String.valueOf(model.getMutual_friends()));
                fareEstimateTextView.setText(String.valueOf(model.getPivot().getFare()));
                // The distance comes first, followed by km_away, so a distance of 3 reads as 3
                // then a space then the km_away string.
                fromKMTextView.setText(model.getFrom_distance() + " " + context.getString(R.string.km_away));
                toKMTextView.setText(model.getTo_distance() + " " + context.getString(R.string.km_away));
            }

           // Names of 15 or more characters get a fixed 135 dp width converted to pixels by screen
           // density, for example 270 px at density 2.0; shorter names wrap content, which also
           // undoes a fixed width left by a previous bind.
           if(model.getFullname().length()>=15) {
               userNameTextView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, context.getResources().getDisplayMetrics());
           }
           else {
               userNameTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
           }
           userNameTextView.setText(model.getFullname());
           // A TextView runs a marquee only while selected, so this lets a long name scroll if the
           // view is set to marquee.
           userNameTextView.setSelected(true);
            fromAddressTextView.setText(model.getPivot().getFrom_address());
            toAddressTextView.setText(model.getPivot().getTo_address());
            // The fare label is always set to the paid string in this list, whatever the rider's
            // data.
            fareEstimateLabel.setText(R.string.paid);

            // Each click builds a new dialog; Yes shares the from coordinates, address and
            // trip_from_location label, No only dismisses, and Navigate opens a map view.
            fromAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(model.getPivot().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, model.getPivot().getFrom_lat(),
                                            model.getPivot().getFrom_long(), model.getPivot().getFrom_address(),
                                            context.getString(R.string.trip_from_location));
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
                                    // The ACTION_VIEW intent carries a maps URL whose daddr
                                    // parameter is the latitude and longitude joined by a comma.
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr="
                                                    + model.getPivot().getFrom_lat() + "," + model.getPivot().getFrom_long()));
                                    context.startActivity(intent);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            // Mirrors the from-address handler, using the pivot's to coordinates, to address and
            // the trip_to_location label.
            toAddressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(model.getPivot().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtiltiesMethods.shareLocation(context, model.getPivot().getTo_lat(),
                                            model.getPivot().getTo_long(), model.getPivot().getTo_address(),
                                            context.getString(R.string.trip_to_location));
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
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr="
                                                    + model.getPivot().getTo_lat() + "," + model.getPivot().getTo_long()));
                                    context.startActivity(intent);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            // The picture is loaded after the text fields, and each branch of loadProfilePic
            // replaces whatever image the recycled row held.
            loadProfilePic(model);

            // The rating bar's progress drawable is cast to LayerDrawable; layer 2 is tinted for
            // filled stars and layer 0 for empty ones, while layer 1 keeps its own colour.
            LayerDrawable drawable = (LayerDrawable) userRatingBar.getProgressDrawable();
            drawable.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);  // for filled stars
            drawable.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);  // for empty stars
            // The rating is set after tinting so the stars draw with the new colours.
            userRatingBar.setRating(model.getRating());

            // Uses the holder's rideId from creation together with this rider's id.
            cancelRequestBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.cancelRidersTrip(rideId, model.getId());
                }
            });
            // Tapping the picture opens ProfileActivity with the rider id under the "userId"
            // extra.
            userPicImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = model.getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            });
            // The user card opens the same profile as the picture does, with the same extra.
            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = model.getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            });
        }

    }
}
