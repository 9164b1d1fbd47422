/*
 * Shows the user's booked rides as swipeable rows in a RecyclerView, each row switching between a
 * compact collapsed card and an expanded card with driver, car and trip details. onBindViewHolder
 * sets the swipe edge by language, then hands the ride to BookedRideHolder.bind, which picks
 * bindCollapsed or bindExpanded from the ride's expanded flag. Tapping a card flips that flag and
 * binds the other form. The ride list is shared with the caller by reference, and both bind
 * methods write shortened or converted text back into the ride objects. A walkthrough, gated by
 * flags in Paper storage, expands the first row once and shows a hand overlay until it is
 * dismissed, and a static dialog collects a cancel reason for the callback.
 */
package com.torrotix.ditto.presentation.ui.adapters;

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
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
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
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyBookedRidesCallback;
import com.torrotix.ditto.presentation.ui.fragments.MyBookedRidesFragment;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.DateUtils;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the swipe library's RecyclerSwipeAdapter, whose mItemManger keeps swipe state per
 * position. getSwipeLayoutResourceId tells it which view in each row is the SwipeLayout.
 */
public  class BookedRidesAdapter extends RecyclerSwipeAdapter<BookedRidesAdapter.BookedRideHolder> {


    /**
     * Used for resources, preferences, Glide and starting activities. showCancelTripDialog casts
     * it to Activity, so it must be one.
     */
    public Context context;
    /**
     * Stored by reference and not copied, so the caller's changes to this list show up here. After
     * changing it, the caller must notify the adapter for rows to update.
     */
    public ArrayList<GetRideData> ridesData;
    public MyBookedRidesCallback callback;
    /**
     * Static, so a single value is shared by every adapter instance and every cancel dialog.
     */
    public static int checkedIndex = 0;
    /**
     * Highest position animated so far. It starts at 0, so row 0 never slides in.
     */
    public int lastPosition = 0;
    public MyBookedRidesFragment fragment;
    /**
     * Bound holders, with the holder for row 0 kept at index 0 so the delayed walkthrough in
     * setAnimation can reach it.
     */
    public ArrayList<BookedRideHolder> myHolders = new ArrayList<>();

    /**
     * Keeps all four references exactly as given. The fragment must be the one showing this list,
     * because rows call its collapseAll and getActivity.
     */
    public BookedRidesAdapter(Context context,ArrayList<GetRideData> ridesData,
                              MyBookedRidesCallback callback, MyBookedRidesFragment fragment) {
        this.context = context;
        this.ridesData = ridesData;
        this.callback = callback;
        this.fragment= fragment;
    }

    /**
     * Slides a row in from the left only when its position is beyond every position animated so
     * far. Binding rows 0, 1 and 2 animates rows 1 and 2 and leaves lastPosition at 2. Scrolling
     * back and rebinding row 1 does not animate it again.
     */
    private void setAnimation(final GetRideData data, final  BookedRideHolder holder, View viewToAnimate, int position) {

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

        // When the last row binds, the walkthrough is posted to run 500 ms later on the current
        // thread's looper.
        if(position == ridesData.size() -1){
            (new Handler()).postDelayed(new Runnable(){
                @Override
                public void run() {
                    // Skips if the list has emptied in the meantime, or if myHolders' first holder
                    // has been recycled for a position other than 0, so show never expands the
                    // wrong row.
                    if(ridesData.isEmpty() || myHolders.isEmpty() || myHolders.get(0).getAdapterPosition() != 0){
                        return;
                    }
                    show(ridesData.get(0), myHolders.get(0),0);
                }
            }, 500);

        }
    }


    /**
     * Runs the one-time auto-expansion of the first row, then checks for the hand overlay. The
     * Paper flag "BOOKED_LIST_EMPTY_CHECK" defaults to false and is written true before anything
     * else, so the expansion is not repeated even if a later step fails.
     */
    public void show(GetRideData data, final  BookedRideHolder holder, int position){
        if (!Paper.book().read("BOOKED_LIST_EMPTY_CHECK", false))
        {  Paper.book().write("BOOKED_LIST_EMPTY_CHECK", true);
            // Same steps as tapping a collapsed card. It clears the selected state that
            // bindCollapsed set, has the fragment collapse all rows, shows this row expanded and
            // records that on the ride so later binds keep it.
            holder.collapsedDetailAddressFrom.setSelected(false);
            holder.collapsedDetailAddressTo.setSelected(false);
            holder.collapsedLocationFrom.setSelected(false);
            holder.collapsedLocationTo.setSelected(false);
            fragment.collapseAll();
            holder.collapsedLayout.setVisibility(View.GONE);
            holder.expandedLayout.setVisibility(View.VISIBLE);
            holder.bgLayout.setOrientation(LinearLayout.VERTICAL);
            data.setExpanded(true);
            holder.bindExpanded(data,position,fragment,false);

            (new Handler()).postDelayed(new Runnable(){
                @Override
                public void run() {
                    if(ridesData.isEmpty() || myHolders.isEmpty()){
                        return;
                    }
                    // Two seconds after expanding, the row is swiped open with animation to reveal
                    // bgLayout. This is skipped if the list or the holder list has emptied
                    // meanwhile.
                    holder.swipeLayout.open(true);
                }
            }, 2000);

        }


        // Called whether or not the auto-expansion ran, so the overlay still appears on later
        // launches until it is dismissed.
        showYellowHandGif(holder,position);

    }




    /**
     * Shows the hand overlay only on row 0, and only while the Paper flag
     * "WALKTHROUGH_BOOKED_RIDES_yellowHand" is unset. bringToFront raises it above its sibling
     * views so it covers the row. The button hides the overlay and sets the flag, after which
     * later calls do nothing.
     */
    public void showYellowHandGif(BookedRideHolder holder,int position) {
        if (position == 0 && !Paper.book().read("WALKTHROUGH_BOOKED_RIDES_yellowHand", false)) {
            holder.handWalkthroughRL.setVisibility(View.VISIBLE);
            holder.handWalkthroughRL.bringToFront();
            holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.handWalkthroughRL.setVisibility(View.GONE);
                    Paper.book().write("WALKTHROUGH_BOOKED_RIDES_yellowHand",true);
                }
            });
        }

    }
    @Override
    public void onBindViewHolder(final BookedRideHolder holder, int position) {
        super.onViewAttachedToWindow(holder);

        // PullOut mode moves the background out together with the surface as the row is dragged.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);



        // Reads the language with "en" as the default. matches is a whole-string regex test, so
        // only exactly "ar" takes the first branch.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String language = defaultPrefs.getString(Constants.LANGUAGE, "en");

        if (language.matches("ar")) {
            // Arabic attaches bgLayout to the left edge and clears the right edge; other languages
            // do the reverse. Both edges are set on every bind, so a reused holder's edges always
            // match the current language.
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        }


        // Closes without animation, so a recycled holder that was swiped open for another ride
        // starts closed.
        holder.swipeLayout.close(false);
        // Only row 0 carries the walkthrough overlay, and show() puts it there.
        if (position != 0) holder.handWalkthroughRL.setVisibility(View.GONE);
        // The previous listener is removed before a new one is added; otherwise each rebind of a
        // recycled holder would stack one more. The new listener's methods only call the defaults.
        holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                //when the SurfaceView totally cover the BottomView.
                super.onClose(layout);
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                //when user's hand released.
                super.onHandRelease(layout, xvel, yvel);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                //when the BottomView totally show.
                super.onOpen(layout);
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                //swipe is getting open.
                super.onStartOpen(layout);
            }
        };
        holder.swipeLayout.addSwipeListener(holder.swipeListener);
        // bind fills the row, then mItemManger.bindView attaches the library's swipe state for
        // this position.
        holder.bind(ridesData.get(position),position);
        mItemManger.bindView(holder.itemView, position);
        // Removing first keeps each holder in myHolders only once. Row 0's holder goes to index 0
        // and the others go to the end.
        myHolders.remove(holder);
        if (position == 0) {
            myHolders.add(0, holder);
        } else {
            myHolders.add(holder);
        }
        // Runs after binding, so the row already shows its ride when it slides in.
        setAnimation(ridesData.get(position),holder, holder.itemView, position);

    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same SwipeLayout id, whatever its position.
        return R.id.booked_expanded_swipe_layout;
    }

    @Override
    public BookedRideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches rows itself. The holder gets the adapter's context, callback and
        // fragment, not the parent's context.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booked_ride_cell, parent, false);
        return new BookedRideHolder(view, context, callback, fragment);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so a size change made without
        // notification leaves the RecyclerView out of step.
        return ridesData.size();
    }

    @Override
    public List<Integer> getOpenItems() {
        // Returns the swipe manager's open positions unchanged.
        return super.getOpenItems();
    }

    /**
     * Holds one row's views and fills them from a GetRideData. Its views are bound through
     * ButterKnife in the constructor, and context, callback and fragment come from the adapter.
     */
    public static class BookedRideHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.booked_expanded_swipe_layout)
        public SwipeLayout swipeLayout;
        @BindView(R.id.booked_expanded_foreground_layout)
        public LinearLayout expandedForegroundLayout;
        @BindView(R.id.booked_expanded_background_layout)
        public LinearLayout bgLayout;

        @BindView(R.id.booked_expanded_layout)
        public RelativeLayout expandedLayout;
        @BindView(R.id.booked_collapsed_layout)
        public LinearLayout collapsedLayout;

        @BindView(R.id.booked_collapsed_location_from)
        public TextView collapsedLocationFrom;
        @BindView(R.id.booked_collapsed_detail_address_from)
        public TextView collapsedDetailAddressFrom;
        @BindView(R.id.booked_collapsed_accepted_request)
        public ImageView collapsedAcceptedRequestImage;
        @BindView(R.id.booked_collapsed_location_to)
        public TextView collapsedLocationTo;
        @BindView(R.id.booked_collapsed_detail_address_to)
        public TextView collapsedDetailAddressTo;
        @BindView(R.id.booked_collapsed_time)
        public TextView collapsedTime;
        @BindView(R.id.booked_collapsed_day)
        public TextView collapsedDay;
        @BindView(R.id.booked_collapsed_time_period)
        public TextView collapsedTimePeriod;
        @BindView(R.id.result_from_distance)
        public TextView collapsedDistaceFrom;
        @BindView(R.id.result_to_distance)
        public TextView collapsedDistaceTo;

        @BindView(R.id.booked_expanded_accepted_request_image)
        public ImageView expandedAcceptedRequestImage;
        @BindView(R.id.booked_expanded_accepted_request_text)
        public TextView expandedAcceptedRequestText;
        @BindView(R.id.booked_expanded_date)
        public TextView expandedDate;
        @BindView(R.id.booked_expanded_time)
        public TextView expandedTime;
        @BindView(R.id.booked_expanded_time_period)
        public TextView expandedTimePeriod;
        @BindView(R.id.booked_expanded_price)
        public TextView expandedPrice;
        @BindView(R.id.booked_expanded_location_from)
        public TextView expandedLocationFrom;
        @BindView(R.id.result_expanded_from_distance)
        public TextView expandedDistaceFrom;

        @BindView(R.id.booked_expanded_detail_address_from)
        public TextView expandedDetailAddressFrom;
        @BindView(R.id.booked_expanded_detail_address_to)
        public TextView expandedDetailAddressTo;
        @BindView(R.id.result_expanded_to_distance)
        public TextView expandedDistaceTo;
        @BindView(R.id.booked_expanded_location_to)
        public TextView expandedLocationTo;

        @BindView(R.id.booked_expanded_tag_friends_btn)
        public TextView expandedTagFriendBtn;
        @BindView(R.id.booked_expanded_show_route_btn)
        public TextView expandedShowRouteBtn;
        @BindView(R.id.booked_expanded_cancel_trip_btn)
        public TextView expandedCancelTripBtn;

        @BindView(R.id.user_picture)
        public CircleImageView expandedUserPic;
        @BindView(R.id.user_name)
        public TextView expandedUserName;
        @BindView(R.id.user_age)
        public TextView expandedUserAge;
        @BindView(R.id.age_icon)
        public ImageView age_icon;
        @BindView(R.id.user_rating)
        public RatingBar expandedUserRating;
        @BindView(R.id.user_rides)
        public TextView expandedUserRides;
        @BindView(R.id.user_trust_rate)
        public TextView expandedUserTrust;
        @BindView(R.id.user_mutual_friends)
        public TextView expandedUserMutualFriends;
        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;

        @BindView(R.id.rider_car_icon)
        public ImageView expandedCarIcon;
        @BindView(R.id.rider_car_model_year)
        public TextView expandedCarModelYear;
        @BindView(R.id.rider_car_type)
        public TextView expandedCarType;
        @BindView(R.id.rider_car_rating)
        public RatingBar expandedCarRating;
        @BindView(R.id.seats_number)
        public TextView expandedNumOfSeats;
        @BindView(R.id.chat_button)
        public ImageView expandedChatButton;
        @BindView(R.id.call_button)
        public ImageView expandedCallBtn;

        @BindView(R.id.rider_feature_smoking)
        public ImageView expandedFeatureSmoking;
        @BindView(R.id.rider_feature_music)
        public ImageView expandedFeatureMusic;
        @BindView(R.id.rider_feature_pets)
        public ImageView expandedFeaturePets;
        @BindView(R.id.rider_feature_food)
        public ImageView expandedFeatureFood;
        @BindView(R.id.rider_feature_baby_seat)
        public ImageView expandedFeatureBabySeat;
        @BindView(R.id.rider_feature_ac)
        public ImageView expandedFeatureAc;
        @BindView(R.id.rider_feature_luggage)
        public ImageView expandedFeatureLuggage;

        @BindView(R.id.booked_expanded_driver_layout)
        public RelativeLayout expandedDriverLayout;
        @BindView(R.id.prop_layout)
        public LinearLayout expandedUserPropLayout;
        @BindView(R.id.handWalkthroughRL)
        public LinearLayout handWalkthroughRL;
        @BindView(R.id.dontShowAgainBtn)
        public TextView dontShowAgainBtn;

        @BindView(R.id.accepted_request_car_plate)
        public TextView carPlateNoTxt;
@BindView(R.id.from_layout)
public RelativeLayout from_layout;
        @BindView(R.id.to_layout)
        public RelativeLayout to_layout;
        /**
         * The adapter's context, used for resources, Glide, preferences and starting
         * ProfileActivity.
         */
        public Context context;
        public MyBookedRidesCallback callback;

        /**
         * Used for collapseAll when a card expands, and for its activity's display metrics.
         */
        public MyBookedRidesFragment fragment;
        /**
         * Kept so onBindViewHolder can remove this listener before adding the next one.
         */
        private SimpleSwipeListener swipeListener;
        /**
         * Current Glide target for the driver picture. setUserPic clears it before loading again,
         * so a slow load for an earlier ride cannot paint over the current one.
         */
        private SimpleTarget<Bitmap> userPicTarget;



        public BookedRideHolder(View itemView, Context context, MyBookedRidesCallback callback, MyBookedRidesFragment fragment) {
            super(itemView);
            // Must run before any field is used. It fills every @BindView field, or throws if the
            // row layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
            this.callback = callback;
            this.context = context;
            this.fragment = fragment;
        }


        /**
         * Shows the collapsed or expanded form according to ride.isExpanded(), so a recycled row
         * restores the state stored on the ride. bgLayout is vertical when expanded and horizontal
         * when collapsed.
         */
        public void bind(GetRideData ride, int position) {
            if (ride.isExpanded()) {
                bgLayout.setOrientation(LinearLayout.VERTICAL);
                collapsedLayout.setVisibility(View.GONE);
                expandedLayout.setVisibility(View.VISIBLE);
                bindExpanded(ride, position, fragment,false);
            } else {
                bgLayout.setOrientation(LinearLayout.HORIZONTAL);
                collapsedLayout.setVisibility(View.VISIBLE);
                expandedLayout.setVisibility(View.GONE);
                bindCollapsed(ride, position, fragment);
            }


            // Listeners are replaced on each bind and capture this ride, so a recycled row never
            // acts on an earlier ride. The picture and the card both open ProfileActivity with the
            // driver's id in the "userId" extra.
            expandedUserPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = ride.getDriver().getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            });

            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = ride.getDriver().getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            });

            expandedTagFriendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Route and cancel both pass the ride's id. Route goes to callback.openIfCurrentRide,
            // and cancel opens the static cancel dialog.
            expandedShowRouteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.openIfCurrentRide(ride.getRide().getId());
                }
            });

            expandedCancelTripBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelTripDialog(callback, context, ride.getRide().getId());
                }
            });

        }

        /**
         * Uses the mode-taking Html.fromHtml from API 24 (N) onwards, and the one-argument form on
         * older devices that lack the other.
         */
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
         * Picks the driver picture in this order. First the server image, loaded from
         * AppClass.BASE_URL plus its path, when that path is non-null, non-empty and not exactly
         * "uploads/". Otherwise the fb_image URL, if it is non-null. Otherwise a placeholder by
         * gender: "1" gives m_off and any other value gives f_off.
         */
        private void setUserPic(final GetRideData ride) {
            // Cancels a pending load from an earlier bind before starting a new one.
            if (userPicTarget != null) {
                Glide.with(context).clear(userPicTarget);
                userPicTarget = null;
            }
            if (ride.getDriver().getImage() != null &&
                    !ride.getDriver().getImage().isEmpty() &&
                    !ride.getDriver().getImage().matches("uploads/")) {
                // Loads a Bitmap into a SimpleTarget that sets the image by hand. The target is
                // saved in userPicTarget so the next bind can clear it.
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + ride.getDriver().getImage())
                        .into(userPicTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                expandedUserPic.setImageBitmap(resource);
                            }
                        });
            } else if (ride.getDriver().getFb_image() != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(ride.getDriver().getFb_image())
                        .into(userPicTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                expandedUserPic.setImageBitmap(resource);
                            }
                        });
            } else {
                // getGender must be non-null here, because matches is called on it.
                if (ride.getDriver().getGender().matches("1")) {
                    expandedUserPic.setImageResource(R.drawable.m_off);
                } else {
                    expandedUserPic.setImageResource(R.drawable.f_off);
                }
            }
        }

        /**
         * Each feature present in the list shows its allowed icon, and each missing feature its
         * not_allowed icon. The keys checked are "smoking", "music",
         * "pets", "food", "baby_seat", "a-c" and "luggage". A null list leaves every icon
         * untouched.
         */
        private void bindFeatures(FindRideCarModel car) {
            if (car.getCar_features() == null)
                return;


            // When the list is present, both branches of each check set an icon, so every icon
            // reflects only this car.
            if (!car.getCar_features().contains("smoking")) {
                expandedFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
            } else {
                expandedFeatureSmoking.setImageResource(R.drawable.smoking_allowed_blue);
            }
            if (!car.getCar_features().contains("music")) {
                expandedFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
            } else {
                expandedFeatureMusic.setImageResource(R.drawable.music_allowed_blue);
            }
            if (!car.getCar_features().contains("pets")) {
                expandedFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
            } else {
                expandedFeaturePets.setImageResource(R.drawable.pets_allowed_blue);
            }
            if (!car.getCar_features().contains("food")) {
                expandedFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
            } else {
                expandedFeatureFood.setImageResource(R.drawable.food_allowed_blue);
            }
            if (!car.getCar_features().contains("baby_seat")) {
                expandedFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
            } else {
                expandedFeatureBabySeat.setImageResource(R.drawable.baby_seat_allowed_blue);
            }
            if (!car.getCar_features().contains("a-c")) {
                expandedFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
            } else {
                expandedFeatureAc.setImageResource(R.drawable.ac_allowed_blue);
            }
            if (!car.getCar_features().contains("luggage")) {
                expandedFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
            } else {
                expandedFeatureLuggage.setImageResource(R.drawable.luggage_allowed_blue);
            }

        }

        /**
         * Fills the expanded card from rideData and sets its listeners. It also writes back into
         * rideData: the Arabic branch stores the converted from_date, and long area names are
         * shortened in place. The fragment must be attached, because the name width uses its
         * activity.
         */
        private void bindExpanded(final GetRideData rideData, final int position, final MyBookedRidesFragment fragment, boolean expand) {
//Users Rating
            LayerDrawable stars = (LayerDrawable) expandedUserRating.getProgressDrawable();
            // In a RatingBar's LayerDrawable, layer 2 holds the filled stars and layer 0 the empty
            // ones. Filled stars are tinted orange_Dark and empty ones rate_gray.
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            from_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Dialog for the pickup point. Yes shares its coordinates and address through
                    // UtiltiesMethods.shareLocation, and No just dismisses. Navigate opens a maps
                    // URL with daddr set to "lat,long", so 30.1 and 31.2 give daddr=30.1,31.2.
                    // Each choice dismisses the dialog.
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);

                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(rideData.getRide().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtiltiesMethods.shareLocation(context, rideData.getRide().getFrom_lat(),
                                    rideData.getRide().getFrom_long(), rideData.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                            confirmationDialog.dismiss();

                        }
                    }).setOnNoClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmationDialog.dismiss();
                        }
                    }).setOnNavigateClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent googleMaps = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?" +
                                            "daddr=" + rideData.getRide().getFrom_lat() + "," + rideData.getRide().getFrom_long()));
                            context.startActivity(googleMaps);


                            confirmationDialog.dismiss();
                        }
                    }).show();



                }
            });
            // The same dialog for the drop-off point, using the to_ address, its coordinates and
            // the trip_to_location label.
            to_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);

                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(rideData.getRide().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtiltiesMethods.shareLocation(context, rideData.getRide().getTo_lat(),
                                    rideData.getRide().getTo_long(), rideData.getRide().getTo_address(), context.getString(R.string.trip_to_location));
                            confirmationDialog.dismiss();


                        }
                    }).setOnNoClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmationDialog.dismiss();
                        }
                    }).setOnNavigateClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent googleMaps = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?" +
                                            "daddr=" + rideData.getRide().getTo_lat() + "," + rideData.getRide().getTo_long()));
                            context.startActivity(googleMaps);


                            confirmationDialog.dismiss();
                        }
                    }).show();

                }
            });

            // Tapping the expanded card reverses the expansion: it clears the ride's flag and
            // binds the collapsed form, leaving the other rows as they are.
            expandedForegroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandedLayout.setVisibility(View.GONE);
                    collapsedLayout.setVisibility(View.VISIBLE);
                    bgLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rideData.setExpanded(false);
                    bindCollapsed(rideData, position, fragment);
                }
            });

            setUserPic(rideData);
            // A name of 15 or more characters gets a fixed width of 120 dp, converted to pixels
            // with the activity's display metrics. Shorter names wrap their content.
            if (rideData.getDriver().getFullname().length() >= 15) {
                expandedUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, fragment.getActivity().getResources().getDisplayMetrics());
            } else {
                expandedUserName.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            expandedUserName.setText(rideData.getDriver().getFullname());
            expandedUserName.setSelected(true);
            // Split before the Arabic branch rewrites from_date, so fromDate[0] is the first word
            // of the date as received.
            String[] fromDate = rideData.getRide().getFrom_date().split(" ");

            // The text before the first comma is shown in bold and the rest follows unchanged,
            // comma included. "Main St, North, City" becomes bold "Main St" followed by ", North,
            // City". An address with no comma is bold in full.
            String firstWordFrom = rideData.getRide().getFrom_address().split(",")[0];
            String secondPartFrom = rideData.getRide().getFrom_address().substring(firstWordFrom.length());

            String firstWordTo = rideData.getRide().getTo_address().split(",")[0];
            String secondPartTo = rideData.getRide().getTo_address().substring(firstWordTo.length());

            String outputFrom = "<div><b>" + firstWordFrom + "</b>" + secondPartFrom + "</div>";
            String outputTo = "<div><b>" + firstWordTo + "</b>" + secondPartTo + "</div>";

            expandedDetailAddressFrom.setText(fromHtml(outputFrom));
            expandedDetailAddressTo.setText(fromHtml(outputTo));

            expandedDistaceFrom.setText(String.valueOf(rideData.getRide().getFrom_distance()) + " " + context.getResources().getString(R.string.km_away));
            expandedDistaceTo.setText(String.valueOf(rideData.getRide().getTo_distance()) + " " + context.getResources().getString(R.string.km_away));
            // The car color arrives either as a decimal int starting with '-' or as a hex string
            // with or without '#'. "ff0000" becomes "#ff0000". A value that fits neither form, or
            // is empty, throws from inside the catch.
            try {
                if (!rideData.getCar().getColor().startsWith("-"))
                    throw new NumberFormatException(rideData.getCar().getColor());
                // Parsed as a decimal ARGB int, so "-65536" is 0xFFFF0000, which is opaque red.
                int color = Integer.parseInt(rideData.getCar().getColor());
                expandedCarIcon.setBackgroundColor(color);
            } catch (Exception e) {
                String colorStr = rideData.getCar().getColor();
                if (colorStr.charAt(0) != '#') {
                    colorStr = "#" + colorStr;
                }
                expandedCarIcon.setBackgroundColor(Color.parseColor(colorStr));
            }
            if (rideData.getDriver().getGender().matches("1")) {
                age_icon.setImageResource(R.drawable.friends_user_m);
            } else {
                age_icon.setImageResource(R.drawable.friends_user_f);
            }


            // In Arabic, the month name is replaced and the result is stored back into rideData.
            // The first dateLength characters of the new text are kept bold and the rest goes
            // through convertToArabic. dateLength comes from the date before conversion.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                rideData.getRide().setFrom_date(DateUtils.replaceMonthWithArabic(rideData.getRide().getFrom_date()));

                int dateLength = fromDate[0].length();
                String allDate = rideData.getRide().getFrom_date();
                String endString = allDate.substring(dateLength);
                String newDate = "<b>" + fromDate[0] + "</b>" + UtiltiesMethods.convertToArabic(endString);
                expandedDate.setText(fromHtml(newDate));

                // get12HoursTime returns the clock and the period separated by a space. [0] is the
                // clock part, converted here; the period goes to expandedTimePeriod further down.
                expandedTime.setText(UtiltiesMethods.convertToArabic(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]));
                expandedPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getRide().getFare_estimate())));
                expandedNumOfSeats.setText(UtiltiesMethods.convertToArabic(rideData.getRide().getSeats()));
                expandedCarModelYear.setText(UtiltiesMethods.convertToArabic(rideData.getCar().getYear()));

                // An age that is null, empty or "0" hides the icon and clears the text, so a
                // recycled row shows no old age. Any other age gets a one-letter suffix.
                if (rideData.getDriver().getAge() != null && !rideData.getDriver().getAge().matches("")
                        && !rideData.getDriver().getAge().matches("0")) {
                    age_icon.setVisibility(View.VISIBLE);
                    expandedUserAge.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getAge())) + "ع");
                } else {
                    age_icon.setVisibility(View.GONE);
                    expandedUserAge.setText("");

                }
                expandedUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getTrust())));
                expandedUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getRides())));
                expandedUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getMutual_friends())));
            } else {

                String newDate = "<b>" + fromDate[0] + "</b>" + rideData.getRide().getFrom_date().substring(fromDate[0].length());
                expandedDate.setText(fromHtml(newDate));
                expandedTime.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]);
                expandedPrice.setText(String.valueOf(rideData.getRide().getFare_estimate()));
                expandedNumOfSeats.setText(rideData.getRide().getSeats());
                expandedCarModelYear.setText(rideData.getCar().getYear());

                if (rideData.getDriver().getAge() != null && !rideData.getDriver().getAge().matches("") && !rideData.getDriver().getAge().matches("0")) {
                    age_icon.setVisibility(View.VISIBLE);
                    // For example, age "27" shows as "27Y".
                    expandedUserAge.setText(rideData.getDriver().getAge() + "Y");
                } else {
                    age_icon.setVisibility(View.GONE);
                    expandedUserAge.setText("");

                }
                expandedUserTrust.setText(String.valueOf(rideData.getDriver().getTrust()));
                expandedUserRides.setText(String.valueOf(rideData.getDriver().getRides()));
                expandedUserMutualFriends.setText(String.valueOf(rideData.getDriver().getMutual_friends()));
            }
            // A null plate leaves carPlateNoTxt as it was. Otherwise each character is prefixed
            // with a space, so "AB12" becomes " A B 1 2". If any character, once lowercased, is in
            // Constants.ARABIC_LETTERS, the view is set to left-to-right text direction.
            String number = rideData.getCar().getPlate_number();
            if (rideData.getCar().getPlate_number() != null) {
                String plateNumber = "";
                for (int i = 0; i < number.length(); i++) {
                    if (Constants.ARABIC_LETTERS.contains("" + Character.toLowerCase(number.charAt(i)))) {
                        carPlateNoTxt.setTextDirection(View.TEXT_DIRECTION_LTR);
                    }
                    if (Character.isDigit(number.charAt(i)) || i == 0) {
                        plateNumber += " " + number.charAt(i);
                    } else {
                        plateNumber += " " + number.charAt(i);

                    }
                }
                carPlateNoTxt.setText(plateNumber);


            }


            // Index 1 is the localized AM or PM text from get12HoursTime.
            expandedTimePeriod.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[1]);
            // Brand in bold, followed by the model.
            expandedCarType.setText(AppUtils.fromHtml("<b>" + rideData.getCar().getBrand() +
                    "</b> " + rideData.getCar().getModel()));
            expandedCarType.setSelected(true);

            if (rideData.getCar().getCar_features() != null) {
                bindFeatures(rideData.getCar());
            }

            // An area name over 25 characters is cut at its first comma, or failing that at its
            // first Arabic comma, and the shorter text is stored back into the ride. "A very long
            // neighbourhood name, East" (36 characters) becomes "A very long neighbourhood name".
            // split drops trailing empty parts, so a name whose only comma is at the end stays as
            // it is.
            if (rideData.getRide().getFrom_area().length() > 25) {
                if (rideData.getRide().getFrom_area().split(",").length > 1) {
                    rideData.getRide().setFrom_area(rideData.getRide().getFrom_area().split(",")[0]);
                } else if (rideData.getRide().getFrom_area().split("،").length > 1) {
                    rideData.getRide().setFrom_area(rideData.getRide().getFrom_area().split("،")[0]);

                }
            }

            if (rideData.getRide().getTo_area().length() > 25) {
                if (rideData.getRide().getTo_area().split(",").length > 1) {
                    rideData.getRide().setTo_area(rideData.getRide().getTo_area().split(",")[0]);
                } else if (rideData.getRide().getTo_area().split("،").length > 1) {
                    rideData.getRide().setTo_area(rideData.getRide().getTo_area().split("،")[0]);

                }
            }
            expandedLocationFrom.setText(rideData.getRide().getFrom_area());
            expandedLocationTo.setText(rideData.getRide().getTo_area());


            // The tints are applied again just before the rating is set. The car's bar uses
            // blue_Dark for its filled stars.
            LayerDrawable stars1 = (LayerDrawable) expandedUserRating.getProgressDrawable();
            stars1.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars1.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            expandedUserRating.setRating(rideData.getDriver().getRating());

            LayerDrawable stars2 = (LayerDrawable) expandedCarRating.getProgressDrawable();
            stars2.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.blue_Dark), PorterDuff.Mode.SRC_ATOP);
            stars2.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            expandedCarRating.setRating(rideData.getCar().getRating());

            // 0 means the request is not accepted yet: the pending icon shows, and the accepted
            // text and call button are hidden. Otherwise the accepted icon, text and button show.
            if (rideData.getRide().getRequest_accepted() == 0) {
                expandedAcceptedRequestImage.setImageResource(R.drawable.pending_icon);
                expandedAcceptedRequestText.setVisibility(View.INVISIBLE);
                expandedCallBtn.setVisibility(View.INVISIBLE);

            } else {
                expandedAcceptedRequestImage.setImageResource(R.drawable.accepted_icon);
                expandedAcceptedRequestText.setVisibility(View.VISIBLE);
                expandedCallBtn.setVisibility(View.VISIBLE);
            }
            // Call passes the driver's mobile to the callback whatever the accepted state; while
            // the request is pending, the button is only invisible.
            expandedCallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.callUser(rideData.getDriver().getMobile());
                }
            });
            // Callers in this adapter pass false, so the swipe is opened here only on request.
            // show opens it later with its own timer.
            if (expand) {
                swipeLayout.open(true);
            }

            // Binds the chat button with the driver's id, name, both images and tokens from this
            // ride.
            ChatUtils.bindChatBtn(context, expandedChatButton, rideData.getDriver().getId(),
                    rideData.getDriver().getFullname(), rideData.getDriver().getImage(), rideData.getDriver().getTokens(),
                    rideData.getDriver().getFb_image());

        }


        /**
         * Fills the collapsed card and sets its tap-to-expand listener. Like bindExpanded, it
         * shortens long area names inside rideData.
         */
        private void bindCollapsed(final GetRideData rideData, final int position, final MyBookedRidesFragment fragment) {
            // Expands in the same order as show, including collapseAll through the fragment before
            // this row switches.
            collapsedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapsedDetailAddressFrom.setSelected(false);
                    collapsedDetailAddressTo.setSelected(false);
                    collapsedLocationFrom.setSelected(false);
                    collapsedLocationTo.setSelected(false);

                    fragment.collapseAll();
                    collapsedLayout.setVisibility(View.GONE);
                    expandedLayout.setVisibility(View.VISIBLE);
                    bgLayout.setOrientation(LinearLayout.VERTICAL);
                    rideData.setExpanded(true);
                    bindExpanded(rideData, position, fragment, false);

                }
            });


            // The day label is the date text before its first comma.
            collapsedDay.setText(rideData.getRide().getFrom_date().split(",")[0]);
            String firstWordFrom = rideData.getRide().getFrom_address().split(",")[0];
            String secondPartFrom = rideData.getRide().getFrom_address().substring(firstWordFrom.length());

            String firstWordTo = rideData.getRide().getTo_address().split(",")[0];
            String secondPartTo = rideData.getRide().getTo_address().substring(firstWordTo.length());

            String outputFrom = "<b>" + firstWordFrom + "</b>" + secondPartFrom;
            String outputTo = "<b>" + firstWordTo + "</b>" + secondPartTo;

            collapsedDetailAddressFrom.setText(fromHtml(outputFrom));
            collapsedDetailAddressTo.setText(fromHtml(outputTo));
            // These four views are set selected here and cleared again just before the card
            // expands.
            collapsedDetailAddressFrom.setSelected(true);
            collapsedDetailAddressTo.setSelected(true);
            collapsedLocationFrom.setSelected(true);
            collapsedLocationTo.setSelected(true);

            // The collapsed distance uses the shorter km string; the expanded card uses km_away.
            collapsedDistaceFrom.setText(String.valueOf(rideData.getRide().getFrom_distance()) + " " + context.getResources().getString(R.string.km));
            collapsedDistaceTo.setText(String.valueOf(rideData.getRide().getTo_distance()) + " " + context.getResources().getString(R.string.km));

            if (UtiltiesMethods.isArabicLanguage(context)) {
                // Only Arabic adds top padding here; the other branch sets no padding.
                collapsedLocationFrom.setPaddingRelative(0, (int) context.getResources().getDimension(R.dimen.my_rides_address_margin_arabic), 0, 0);
                collapsedLocationTo.setPaddingRelative(0, (int) context.getResources().getDimension(R.dimen.my_rides_address_margin_arabic), 0, 0);

                collapsedTime.setText(UtiltiesMethods.convertToArabic(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]));

            } else {


                collapsedTime.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]);
            }
            collapsedTimePeriod.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[1]);

            // The same shortening as in bindExpanded. Whichever runs first stores the short name
            // on the ride.
            if (rideData.getRide().getFrom_area().length() > 25) {
                if (rideData.getRide().getFrom_area().split(",").length > 1) {
                    rideData.getRide().setFrom_area(rideData.getRide().getFrom_area().split(",")[0]);
                } else if (rideData.getRide().getFrom_area().split("،").length > 1) {
                    rideData.getRide().setFrom_area(rideData.getRide().getFrom_area().split("،")[0]);

                }
            }

            if (rideData.getRide().getTo_area().length() > 25) {
                if (rideData.getRide().getTo_area().split(",").length > 1) {
                    rideData.getRide().setTo_area(rideData.getRide().getTo_area().split(",")[0]);
                } else if (rideData.getRide().getTo_area().split("،").length > 1) {
                    rideData.getRide().setTo_area(rideData.getRide().getTo_area().split("،")[0]);

                }
            }

            collapsedLocationFrom.setText(rideData.getRide().getFrom_area());
            collapsedLocationTo.setText(rideData.getRide().getTo_area());


            // 0 shows the pending icon; any other value shows the accepted icon.
            if (rideData.getRide().getRequest_accepted() == 0) {
                collapsedAcceptedRequestImage.setImageResource(R.drawable.pending_icon);
            } else {
                collapsedAcceptedRequestImage.setImageResource(R.drawable.accepted_icon);
            }
        }


        /**
         * Turns "clock AM|PM" into the clock plus the localized am or pm string. "07:15 PM" gives
         * "07:15 " followed by R.string.pm. Only exactly "AM" maps to am; any other second part,
         * even "am", maps to pm. A time with no space throws ArrayIndexOutOfBoundsException.
         */
        public static String get12HoursTime(String time, Context context) {

            String[] parts = time.split(" ");
            String ampm = "";

            if (parts[1].matches("AM")) {
                ampm = context.getString(R.string.am);
            } else {
                ampm = context.getString(R.string.pm);
            }
            String newTime = parts[0] + " " + ampm;

            return newTime;
        }
    }




    /**
     * checkedIndex is static and shared by every dialog: 0 means nothing is chosen, 1–3 are preset
     * reasons and 4 is free text. It is reset to 0 when the dialog opens, after Cancel and after
     * Send. context must be an Activity because of the cast when showing.
     */
    public static void showCancelTripDialog(final MyBookedRidesCallback callback, final Context context, final int rideId){
        // Built with CustomDialogTheme, and checkedIndex is reset before any listener is attached.
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        checkedIndex = 0;
        dialog.setContentView(R.layout.cancel_trip_confirmation_dialog);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = preferences.getString(Constants.LANGUAGE, "");

        // Unlike onBindViewHolder, a missing language defaults to "" here, which sets no
        // direction. Only "ar" and "en" change it.
        if (language.matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        } else if (language.matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }

        // These ids must exist in cancel_trip_confirmation_dialog. findViewById returns null for a
        // missing one, which fails at first use.
        final RadioGroup radioGroup = dialog.findViewById(R.id.cancel_confirmation_radio_group);
        final EditText inputText = dialog.findViewById(R.id.cancel_conformation_other_input_text);
        final RelativeLayout inputTextLayout = dialog.findViewById(R.id.cancel_conformation_other_input_text_layout);


        TextView message = dialog.findViewById(R.id.cancel_message);
        message.setText(R.string.cancel_confirmation_question);

        // Each option stores its index. Only option four shows the free-text field, and picking
        // another option hides it again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.cancel_confirmation_radio_option_one:
                        checkedIndex = 1;
                        inputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_two:
                        checkedIndex = 2;
                        inputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_three:
                        checkedIndex =3;
                        inputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_four:
                        checkedIndex = 4;
                        inputTextLayout.setVisibility(View.VISIBLE);
                        break;
                }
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
                // Send stops with a toast when nothing is chosen, or when option four's text is
                // empty or exactly "Input text".
                if (checkedIndex == 0){
                    Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                    return ;
                }
               else if (checkedIndex == 4 && (inputText.getText().toString().equals("Input text") || inputText.getText().toString().equals(""))){
                    Toast.makeText(context, "Please fill the input text! ", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.v("checkedIndex", String.valueOf(checkedIndex) );
                String reason = "";
                // Preset options send their string resource in the current language; option four
                // sends the typed text as it is.
                switch (checkedIndex){

                    case 1: reason = context.getResources().getString(R.string.rider_cancel_option1); break;
                    case 2: reason = context.getResources().getString(R.string.rider_cancel_option2); break;
                    case 3: reason = context.getResources().getString(R.string.rider_cancel_option3); break;
                    case 4: reason = inputText.getText().toString(); break;
                }
                // The callback gets the ride id and the reason. The dialog closes only after that
                // call, and the index is reset for the next dialog.
                callback.cancelTrip(rideId ,reason);
                dialog.dismiss();
                checkedIndex = 0;
            }
        });

        // Shown through SampleDialogFragment on the activity's framework FragmentManager, with an
        // empty tag.
        SampleDialogFragment sampleDialogFragment
                = SampleDialogFragment.newInstance(dialog);
        sampleDialogFragment.show(((Activity) context).getFragmentManager(), "");


    }

}
