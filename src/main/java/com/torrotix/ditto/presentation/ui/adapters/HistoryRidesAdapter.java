/*
 * Feeds the ride-history list. Each row is a swipeable card showing either a collapsed summary or
 * one of two expanded panels, picked by whether the signed-in user drove the ride.
 * onBindViewHolder compares each ride's driver_id with myId and stores "in" or "out" on the ride.
 * It then sets the swipe edge from the saved language and hands the ride to
 * HistoryRideHolder.bind, which chooses collapsed or expanded from the ride's own expanded flag.
 * Expansion state therefore lives on the GetRideData objects, and a tap calls
 * fragment.collapseAll() before marking its own ride expanded. Removal goes through
 * callback.removeRide, and one-time hints are remembered as Paper flags.
 */
package com.torrotix.ditto.presentation.ui.adapters;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyHistoryRidesCallback;
import com.torrotix.ditto.presentation.ui.fragments.MyHistoryFragment;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.DateUtils;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the swipe library's RecyclerSwipeAdapter, whose mItemManger records which rows are
 * swiped open across rebinds.
 */
public class HistoryRidesAdapter extends RecyclerSwipeAdapter<HistoryRidesAdapter.HistoryRideHolder> {
    /**
     * The constructor keeps the caller's list as it is, without copying it. Binding writes back
     * into its entries: cash, the expanded flag, shortened area names and the Arabic date. The
     * caller's list sees all of those changes.
     */
    public ArrayList<GetRideData> ridesData;
    public Context context;
    /**
     * Receives the row actions that are handled outside this adapter: focusing a position,
     * removing a ride and calling a user.
     */
    public MyHistoryRidesCallback callback;

    public int padding;
    public boolean closed;

    /**
     * Highest position that has played the slide-in animation. Rows at or below it bind without
     * animation, which limits the effect to rows first reached by scrolling down.
     */
    public int lastPosition = 0;
    public int leftPadding, rightPadding;
    public MyHistoryFragment fragment;
    /**
     * Id of the signed-in user. It is compared with each ride's driver_id to tell driven rides
     * from joined ones.
     */
    public int myId;

    /**
     * Only stores references. The fragment must still be attached when a rider panel is filled,
     * because its activity supplies the display metrics used for the name width.
     */
    public HistoryRidesAdapter(Context context, ArrayList<GetRideData> ridesData, MyHistoryRidesCallback callback, MyHistoryFragment fragment, int myId) {
        this.context = context;
        this.ridesData = ridesData;
        this.callback = callback;
        this.fragment = fragment;
        this.myId = myId;
    }

    /**
     * With lastPosition at 3, binding position 4 plays slide_in_left and moves lastPosition to 4,
     * while rebinding position 2 plays nothing. Since lastPosition starts at 0, this method never
     * animates position 0.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void setDelAnimation(View view, final int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation anim) {
                ridesData.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, ridesData.size());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

        });
        view.startAnimation(animation);

        lastPosition = position - 1;
    }


    @Override
    public int getItemCount() {
        return ridesData.size();
    }



    /**
     * Every row uses the same SwipeLayout id. The item manager uses it to find the swipe view
     * inside a row at any position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.history_swipe_layout;
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }


    @Override
    public void onBindViewHolder(HistoryRidesAdapter.HistoryRideHolder viewHolder, int position) {
        super.onViewAttachedToWindow(viewHolder);
        final HistoryRideHolder holder = viewHolder;

        // The current user is the driver of the ride: money comes in, otherwise it goes out
        if (ridesData.get(position).getRide() != null && Integer.parseInt(ridesData.get(position).getRide().getDriver_id()) == myId) {
            // Cash is recomputed on every bind, so any value stored on the ride earlier is
            // overwritten. driver_id is a string parsed with Integer.parseInt, so a non-numeric id
            // throws here. A ride whose ride object is null counts as "out". Downstream, "out"
            // picks the rider panel and the cash-out icon, and "in" picks the driver panel and the
            // cash-in icon.
            ridesData.get(position).setCash("in");
        } else {
            ridesData.get(position).setCash("out");
        }

        //set show mode.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The language setting defaults to "en". matches("ar") is a whole-string regex match, so
        // only the exact value "ar" takes the right-to-left branch; "ar-EG" would not.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.getString(Constants.LANGUAGE, "en").matches("ar")) {
            // In the right-to-left branch, bgLayout is dragged in from the left edge and null is
            // passed for the right edge. The else branch mirrors this.
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
            rightPadding = 0;
            leftPadding = (int) context.getResources().getDimension(R.dimen.mrg_15);
        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            leftPadding = 0;
            rightPadding = (int) context.getResources().getDimension(R.dimen.mrg_15);
        }
        // close(false) snaps a recycled row shut without animation. mItemManger.bindView further
        // down then applies whatever open state it has recorded for this position.
        holder.swipeLayout.close(false);
        padding = (int) context.getResources().getDimension(R.dimen.mrg_15);
        closed = true;

        // A recycled holder still carries the listener from its last bind. Removing it first
        // leaves each SwipeLayout with one listener from this adapter, instead of one more per
        // rebind.
        if (holder.swipeListener != null) {
            holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        }
        // Each override only calls super, so this listener adds nothing beyond the library
        // defaults. Its reference is kept on the holder so the next bind can remove it.
        holder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                //when the SurfaceView totally cover the BottomView.
                super.onClose(layout);
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                super.onHandRelease(layout, xvel, yvel);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
            }

            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                super.onStartOpen(swipeLayout);
            }
        };
        holder.swipeLayout.addSwipeListener(holder.swipeListener);

        //mItemManger keeps the open state of the swipe layouts.
        if (ridesData != null) {
            // A null entry is skipped, which leaves the holder showing whatever its previous ride
            // put there. The swipe setup above still applies.
            if (ridesData.get(position) != null) {
                holder.bind(ridesData.get(position), position);
            }
        }
        // Runs after bind, so the library's recorded open state for this position is applied last.
        mItemManger.bindView(viewHolder.itemView, position);
        setAnimation(holder.itemView, position);
        // First-use hint: on row 0, while HISTORY_LIST_EMPTY_CHECK is unset, the row swipes open
        // one second later. It opens toward the same edge its background was attached to. The flag
        // is written after the swipe, so later binds skip this block.
        if (position == 0 && !Paper.book().read("HISTORY_LIST_EMPTY_CHECK", false)) {
            setAnimation(holder.itemView, position);
            // new Handler() uses the calling thread's looper. Binding runs on the main thread, so
            // the delayed swipe also runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (preferences.getString(Constants.LANGUAGE, "").matches("ar")) {
                        // The language is read here with "" as its default. Like "en", that falls
                        // through to the right edge.
                        holder.swipeLayout.open(SwipeLayout.DragEdge.Left);
                    } else {
                        holder.swipeLayout.open(SwipeLayout.DragEdge.Right);
                    }
                    Paper.book().write("HISTORY_LIST_EMPTY_CHECK", true);
                }
            }, 1000);
        }

        // The hand walkthrough overlay shows on row 0 until "don't show again" writes the
        // WALKTHROUGH_HISTORY_RIDES_yellowHand flag.
        if (position == 0 && !Paper.book().read("WALKTHROUGH_HISTORY_RIDES_yellowHand", false)) {
            holder.handWalkthroughRL.setVisibility(View.VISIBLE);
            // bringToFront lifts the overlay above its siblings in the same parent, so it draws
            // over the row content.
            holder.handWalkthroughRL.bringToFront();
            // The dismiss tap hides the overlay at once and stores the flag, so the check above
            // skips it on later binds.
            holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.handWalkthroughRL.setVisibility(View.GONE);
                    Paper.book().write("WALKTHROUGH_HISTORY_RIDES_yellowHand", true);
                }
            });
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The holder gets the
     * adapter's context, not the parent's.
     */
    @Override
    public HistoryRideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_ride_cell, parent, false);
        return new HistoryRideHolder(v, context, callback, fragment);
    }

    /**
     * Holds one history row and switches it among three views: collapsed summary, expanded driver
     * panel and expanded rider panel. bind chooses the view from the ride's expanded flag and cash
     * value. The bind* methods then fill the chosen view and set its click handlers.
     */
    public static class HistoryRideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.history_swipe_layout)
        public SwipeLayout swipeLayout;
        @BindView(R.id.history_collapsed_background_layout)
        public LinearLayout bgLayout;

        @BindView(R.id.history_expanded_driver_layout)
        public LinearLayout expandedDriverLayout;
        @BindView(R.id.history_expanded_rider_layout)
        public LinearLayout expandedRiderLayout;

        @BindView(R.id.history_collapsed_layout)
        public RelativeLayout collapsedLayout;
        @BindView(R.id.history_collapsed_foreground_layout)
        public RelativeLayout foregroundLayout;

        @BindView(R.id.history_expanded_driver_detail_address_from)
        public TextView expandedDriverAddressFromTextView;
        @BindView(R.id.history_expanded_driver_detail_address_to)
        public TextView expandedDriverAddressToTextView;
        @BindView(R.id.history_expanded_driver_location_from)
        public TextView expandedDriverLocationFromTextView;
        @BindView(R.id.history_expanded_driver_location_to)
        public TextView expandedDriverLocationToTextView;
        @BindView(R.id.history_expanded_driver_price)
        public TextView expandedDriverFareEstimateTextView;
        @BindView(R.id.history_expanded_driver_riders_recycler_view)
        public RecyclerView ridersRecyclerView;
        @BindView(R.id.history_expanded_driver_date)
        public TextView expandedDriverDateTextView;
        @BindView(R.id.history_expanded_driver_time)
        public TextView expandedDriverTimeTextView;
        @BindView(R.id.history_expanded_driver_time_period)
        public TextView expandedDriverTimePeriodTextView;

        @BindView(R.id.included_layout_history_driver)
        public LinearLayout included_layout_history_driver;
        /**
         * Car detail views of the driver panel's include, filled in the constructor by binding
         * against included_layout_history_driver.
         */
        public IncludedLayoutDriver includedLayoutDriver;

        @BindView(R.id.included_layout_history_rider)
        public LinearLayout included_layout_history_rider;
        /**
         * Car detail views of the rider panel's include, bound against
         * included_layout_history_rider. The shared ids resolve to different views because each
         * include is searched separately.
         */
        public IncludedLayout includedLayout;

        @BindView(R.id.chat_button)
        public ImageView expandedRiderChatButton;
        @BindView(R.id.history_expanded_rider_date)
        public TextView expandedRiderDate;
        @BindView(R.id.history_expanded_rider_detail_address_from)
        public TextView expandedRiderDetailAddressFrom;
        @BindView(R.id.history_expanded_rider_detail_address_to)
        public TextView expandedRiderDetailAddressTo;
        @BindView(R.id.history_expanded_rider_location_from)
        public TextView expandedRiderLocationFrom;
        @BindView(R.id.history_expanded_rider_location_to)
        public TextView expandedRiderLocationTo;
        @BindView(R.id.history_expanded_rider_time)
        public TextView expandedRiderTime;
        @BindView(R.id.age_icon)
        public ImageView ageIcon;
        @BindView(R.id.user_name)
        public TextView expandedRiderUserName;
        @BindView(R.id.user_age)
        public TextView expandedRiderUserAge;
        @BindView(R.id.user_mutual_friends)
        public TextView expandedRiderMutualFriends;
        @BindView(R.id.user_picture)
        public CircleImageView expandedRiderUserPic;
        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;
        @BindView(R.id.user_rating)
        public RatingBar expandedRiderUserRating;
        @BindView(R.id.user_rides)
        public TextView expandedRiderUserRides;
        @BindView(R.id.user_trust_rate)
        public TextView expandedRiderUserTrust;
        @BindView(R.id.prop_layout)
        public LinearLayout expandedRiderUserPropLayout;
        @BindView(R.id.history_expanded_rider_price)
        public TextView expandedRiderPrice;
        @BindView(R.id.history_expanded_rider_time_period)
        public TextView expandedRiderTimePeriod;
        @BindView(R.id.call_button)
        public ImageView expandedRiderCallBtn;
        @BindView(R.id.history_expanded_riders_text)
        public TextView expandedRidersText;

        @BindView(R.id.history_collapsed_location_from)
        public TextView collapsedLocationFrom;
        @BindView(R.id.history_collapsed_detail_address_from)
        public TextView collapsedDetailAddressFrom;
        @BindView(R.id.history_collapsed_fare_estimate)
        public TextView collapsedPrice;
        @BindView(R.id.history_collapsed_currency)
        public TextView collapsedCurrency;
        @BindView(R.id.history_collapsed_location_to)
        public TextView collapsedLocationTo;
        @BindView(R.id.history_collapsed_detail_address_to)
        public TextView collapsedDetailAddressTo;
        @BindView(R.id.history_collapsed_time)
        public TextView collapsedTime;
        @BindView(R.id.history_collapsed_day)
        public TextView collapsedDay;
        @BindView(R.id.history_collapsed_time_period)
        public TextView collapsedTimePeriod;
        @BindView(R.id.history_collapsed_cash_in_icon)
        public ImageView cashInImageView;
        @BindView(R.id.history_collapsed_cash_out_icon)
        public ImageView cashOutImageView;
        @BindView(R.id.history_collapsed_remove_trip_btn)
        public TextView removeTripBtn;
        @BindView(R.id.handWalkthroughRL)
        public LinearLayout handWalkthroughRL;
        @BindView(R.id.dontShowAgainBtn)
        public TextView dontShowAgainBtn;

        @BindView(R.id.from_layout_rider)
        public RelativeLayout from_layout_rider;
        @BindView(R.id.to_layout_rider)
        public RelativeLayout to_layout_rider;
        @BindView(R.id.from_layout_driver)
        public RelativeLayout from_layout_driver;
        @BindView(R.id.to_layout_driver)
        public RelativeLayout to_layout_driver;

        /**
         * Replaced by a new riders adapter each time the driver panel is filled.
         */
        public MyHistoryRidersAdapter adapter;
        /**
         * Package-private so the outer adapter can remove the previous listener before adding the
         * next one.
         */
        SimpleSwipeListener swipeListener;
        /**
         * Pending Glide target for the driver picture. setUserPic clears it before starting a new
         * load, so a request from the row's previous ride cannot set its bitmap on the current
         * one.
         */
        private SimpleTarget<Bitmap> picTarget;
        public MyHistoryRidesCallback callback;
        public Context context;
        public MyHistoryFragment fragment;

        public HistoryRideHolder(View itemView, Context context, MyHistoryRidesCallback callback, MyHistoryFragment fragment) {
            super(itemView);
            // Must run first: it fills included_layout_history_driver and
            // included_layout_history_rider, which the next two binds use as their search roots.
            ButterKnife.bind(this, itemView);
            includedLayout = new IncludedLayout();
            includedLayoutDriver = new IncludedLayoutDriver();
            // Binding each include object against its own container is what separates the two:
            // searching the whole row would find the same first matching view for both.
            ButterKnife.bind(includedLayoutDriver, included_layout_history_driver);
            ButterKnife.bind(includedLayout, included_layout_history_rider);
            this.callback = callback;
            this.context = context;
            this.fragment = fragment;
        }

        /**
         * Sets the expand tap handler, shortens long area names on the ride and shows the view
         * matching the expanded flag. It then sets the profile, chat and padding state shared by
         * all three views.
         */
        public void bind(final GetRideData rideData, final int position) {

            foregroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment's collapseAll runs first. This ride is then flagged expanded
                    // and its panel is shown directly, without a rebind from the adapter.
                    fragment.collapseAll();
                    rideData.setExpanded(true);
                    // matches("out") needs the whole string to be "out"; the adapter sets "in" or
                    // "out" just before bind.
                    if (rideData.getCash().matches("out")) {
                        expandedRiderLayout.setVisibility(View.VISIBLE);
                        expandedDriverLayout.setVisibility(View.GONE);
                        bindExpandedAsRider(rideData, position, fragment);
                    } else {
                        expandedDriverLayout.setVisibility(View.VISIBLE);
                        expandedRiderLayout.setVisibility(View.GONE);
                        bindExpandedAsDriver(rideData, position, fragment);
                    }
                }
            });

            // Area names over 25 characters are cut to the text before the first ',', or before
            // the first '،' if there is no comma. For example, "Garden Heights North, Old Town"
            // (30 characters) becomes "Garden Heights North". A long name with neither separator
            // is kept as it is. The short form is written back to the ride, so later binds see it.
            if (rideData.getRide().getFrom_area().length() > 25) {
                // split drops trailing empty strings. A name ending in a single comma therefore
                // gives one part and is not cut by this branch.
                if (rideData.getRide().getFrom_area().split(",").length > 1) {
                    rideData.getRide().setFrom_area(rideData.getRide().getFrom_area().split(",")[0]);
                } else if (rideData.getRide().getFrom_area().split("،").length > 1) {
                    rideData.getRide().setFrom_area(rideData.getRide().getFrom_area().split("،")[0]);
                }
            }

            // The destination area follows the same 25-character rule as the start area above.
            if (rideData.getRide().getTo_area().length() > 25) {
                if (rideData.getRide().getTo_area().split(",").length > 1) {
                    rideData.getRide().setTo_area(rideData.getRide().getTo_area().split(",")[0]);
                } else if (rideData.getRide().getTo_area().split("،").length > 1) {
                    rideData.getRide().setTo_area(rideData.getRide().getTo_area().split("،")[0]);
                }
            }

            // The expanded flag lives on the ride, so a recycled holder shows each ride in the
            // state it was left in.
            if (rideData.isExpanded()) {
                collapsedLayout.setVisibility(View.GONE);
                if (rideData.getCash().matches("out")) {
                    expandedRiderLayout.setVisibility(View.VISIBLE);
                    expandedDriverLayout.setVisibility(View.GONE);
                    bindExpandedAsRider(rideData, position, fragment);
                } else {
                    expandedDriverLayout.setVisibility(View.VISIBLE);
                    expandedRiderLayout.setVisibility(View.GONE);
                    bindExpandedAsDriver(rideData, position, fragment);
                }
            } else {
                // Collapsed: both expanded panels are hidden and the summary is refilled.
                collapsedLayout.setVisibility(View.VISIBLE);
                expandedDriverLayout.setVisibility(View.GONE);
                expandedRiderLayout.setVisibility(View.GONE);
                bindCollapsed(rideData, position, fragment);
            }

            // Both the picture and the whole user card open ProfileActivity, with the ride
            // driver's id in the "userId" extra.
            expandedRiderUserPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int userId = rideData.getDriver().getId();

                    Intent profile = new Intent(context, ProfileActivity.class);
                    profile.putExtra("userId", userId);
                    context.startActivity(profile);
                }
            });

            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int userId = rideData.getDriver().getId();

                    Intent profile = new Intent(context, ProfileActivity.class);
                    profile.putExtra("userId", userId);
                    context.startActivity(profile);
                }
            });

            // The chat button is set up here only when the ride has a driver; bindExpandedAsRider
            // sets it up again.
            if (rideData.getDriver() != null) {
                ChatUtils.bindChatBtn(context, expandedRiderChatButton, rideData.getDriver().getId(), rideData.getDriver().getFullname(),
                        rideData.getDriver().getImage(), rideData.getDriver().getTokens(), rideData.getDriver().getFb_image());
            }

            int pad = UtiltiesMethods.dpToPx(context, 15);
            pad = UtiltiesMethods.dpToPx(context, 10);
            // Every position gets the same relative padding: start 0, top and end 10dp in pixels,
            // bottom 0. "End" is the right side in left-to-right layouts and the left side in
            // right-to-left ones.
            if (position == 0) {
                collapsedLayout.setPaddingRelative(0, pad, pad, 0);
            } else {
                collapsedLayout.setPaddingRelative(0, pad, pad, 0);
            }
        }

        /**
         * Fills the collapsed summary from the ride and attaches its focus and remove handlers and
         * cash-icon state. It is also called when an expanded panel is tapped closed.
         */
        private void bindCollapsed(final GetRideData rideData, final int position, final MyHistoryFragment fragment) {
            collapsedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the position from bind time, so it stays unchanged
                    // until the row is bound again.
                    callback.focusOnPosition(position);
                }
            });
            // The currency label comes from the egp string resource for every ride.
            collapsedCurrency.setText(R.string.egp);

            // The day label is the text of from_date before its first comma, or the whole date if
            // there is no comma.
            collapsedDay.setText(rideData.getRide().getFrom_date().split(",")[0]);
            // Each address is split at its first comma into a bold title and the remaining detail,
            // which keeps its leading comma. "Tower A, Main Street" renders as a bold "Tower A"
            // followed by ", Main Street". An address without a comma is bold in full, with empty
            // detail.
            String fromTitle = rideData.getRide().getFrom_address().split(",")[0];
            String fromDetails = rideData.getRide().getFrom_address().substring(fromTitle.length());
            String toTitle = rideData.getRide().getTo_address().split(",")[0];
            String toDetails = rideData.getRide().getTo_address().substring(toTitle.length());
            fromTitle = "<b>" + fromTitle + "</b>";
            fromTitle = fromTitle + fromDetails;
            toTitle = "<b>" + toTitle + "</b>";
            toTitle = toTitle + toDetails;
            // fromHtml parses the assembled string as HTML, so the <b> tags become bold spans
            // rather than literal text.
            collapsedDetailAddressFrom.setText(fromHtml(fromTitle));
            collapsedDetailAddressTo.setText(fromHtml(toTitle));

            // A TextView only scrolls a marquee while selected, so these four are selected to let
            // long text scroll if marquee ellipsizing is set on them.
            collapsedDetailAddressFrom.setSelected(true);
            collapsedDetailAddressTo.setSelected(true);
            collapsedLocationFrom.setSelected(true);
            collapsedLocationTo.setSelected(true);

            // With an Arabic app language, the time and fare pass through
            // UtiltiesMethods.convertToArabic. The period label below comes from string resources
            // instead.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                collapsedTime.setText(UtiltiesMethods.convertToArabic(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]));
                collapsedPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getRide().getFare())));
            } else {
                collapsedTime.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]);
                collapsedPrice.setText(String.valueOf(rideData.getRide().getFare()));
            }
            // Element [1] of get12HoursTime's result is the am or pm string resource. Element [0],
            // used above, is the clock part: for example "7:30" from "7:30 PM".
            collapsedTimePeriod.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[1]);

            collapsedLocationFrom.setText(rideData.getRide().getFrom_area());
            collapsedLocationTo.setText(rideData.getRide().getTo_area());

            // Remove asks for confirmation first. No only dismisses; Yes passes the ride id and
            // the bind-time position to callback.removeRide, then dismisses.
            removeTripBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ConfirmationDialog dialog = new ConfirmationDialog(context);
                    dialog.setMessage(context.getString(R.string.remove_history_confirmation))
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }).setOnYesClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.removeRide(rideData.getRide().getId(), position);
                            dialog.dismiss();
                        }
                    }).show();
                }
            });

            // Only one cash icon shows: cash-out for rides the user joined, cash-in otherwise.
            if (rideData.getCash().matches("out")) {
                cashInImageView.setVisibility(View.GONE);
                cashOutImageView.setVisibility(View.VISIBLE);
            } else {
                cashOutImageView.setVisibility(View.GONE);
                cashInImageView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Fills the panel shown when the user drove the ride. It sets the collapse handler and
         * location dialogs, then the riders list, date, time, fare, addresses and car block.
         */
        private void bindExpandedAsDriver(final GetRideData rideData, final int position, final MyHistoryFragment fragment) {

            Log.v("EEEEEE", "bindExpandedAsDriver");
            // Tapping anywhere on the panel collapses the row in place: the panel is hidden, the
            // summary shown, the flag cleared and the summary refilled. The adapter is not
            // notified.
            expandedDriverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandedDriverLayout.setVisibility(View.GONE);
                    collapsedLayout.setVisibility(View.VISIBLE);
                    rideData.setExpanded(false);
                    bindCollapsed(rideData, position, fragment);
                }
            });
            // Each location row opens ShareLocationDialog with the address as its message. Yes
            // shares the point through UtiltiesMethods.shareLocation with a from or to label. No
            // dismisses. Navigate starts an ACTION_VIEW intent on a maps URL that carries the
            // latitude and longitude as the destination.
            from_layout_driver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location).setMessage(rideData.getRide().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, rideData.getRide().getFrom_lat(),
                                            rideData.getRide().getFrom_long(), rideData.getRide().getFrom_address(),
                                            context.getString(R.string.trip_from_location));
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
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr=" + rideData.getRide().getFrom_lat()
                                            + "," + rideData.getRide().getFrom_long()));
                            context.startActivity(intent);
                            confirmationDialog.dismiss();
                        }
                    }).show();
                }
            });
            to_layout_driver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location).setMessage(rideData.getRide().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, rideData.getRide().getTo_lat(),
                                            rideData.getRide().getTo_long(), rideData.getRide().getTo_address(),
                                            context.getString(R.string.trip_to_location));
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
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr=" + rideData.getRide().getTo_lat()
                                            + "," + rideData.getRide().getTo_long()));
                            context.startActivity(intent);
                            confirmationDialog.dismiss();
                        }
                    }).show();
                }
            });

            // The riders list is rebuilt before the text fields are filled.
            setupRecycler(rideData);

            // fromDateParts is taken before from_date is rewritten below. The bold prefix is
            // therefore the original first word, while the rest is cut from the current date value
            // at that word's length. The Arabic rewrite is stored on the ride, so the next bind
            // starts from the rewritten value.
            String[] fromDateParts = rideData.getRide().getFrom_date().split(" ");
            String from_title = rideData.getRide().getFrom_address().split(",")[0];
            String fromDetails = rideData.getRide().getFrom_address().substring(from_title.length());
            String to_title = rideData.getRide().getTo_address().split(",")[0];
            String toDetails = rideData.getRide().getTo_address().substring(to_title.length());
            from_title = "<div><b>" + from_title + "</b>" + fromDetails + "</div>";
            to_title = "<div><b>" + to_title + "</b>" + toDetails + "</div>";
            if (UtiltiesMethods.isArabicLanguage(context)) {
                rideData.getRide().setFrom_date(DateUtils.replaceMonthWithArabic(rideData.getRide().getFrom_date()));
                expandedDriverDateTextView.setText(fromHtml("<b>" + fromDateParts[0] + "</b>" + UtiltiesMethods.convertToArabic(rideData.getRide().getFrom_date().substring(fromDateParts[0].length()))));
                expandedDriverTimeTextView.setText(UtiltiesMethods.convertToArabic(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]));
                expandedDriverFareEstimateTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getRide().getFare())));
            } else {
                expandedDriverDateTextView.setText(fromHtml("<b>" + fromDateParts[0] + "</b>" + rideData.getRide().getFrom_date().substring(fromDateParts[0].length())));
                expandedDriverTimeTextView.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]);
                expandedDriverFareEstimateTextView.setText(String.valueOf(rideData.getRide().getFare()));
            }
            // Address strings here are wrapped in <div>, unlike the collapsed summary. In compact
            // mode, fromHtml separates block elements with line breaks.
            expandedDriverAddressFromTextView.setText(fromHtml(from_title));
            expandedDriverAddressToTextView.setText(fromHtml(to_title));
            expandedDriverTimePeriodTextView.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[1]);
            // The area names may already be the shortened forms that bind wrote back.
            expandedDriverLocationFromTextView.setText(rideData.getRide().getFrom_area());
            expandedDriverLocationToTextView.setText(rideData.getRide().getTo_area());

            // Only a car color starting with '-' is read as a decimal packed ARGB int; "-16777216",
            // for example, is opaque black. Otherwise it is read as a hex string, adding a missing '#', so
            // "FF0000" becomes "#FF0000". An empty color throws at charAt(0), and an unparsable
            // one throws from Color.parseColor.
            try {
                if (!rideData.getCar().getColor().startsWith("-"))
                    throw new NumberFormatException(rideData.getCar().getColor());
                includedLayoutDriver.expandedDriverCarIcon.setBackgroundColor(Integer.parseInt(rideData.getCar().getColor()));
            } catch (Exception e) {
                String color = rideData.getCar().getColor();
                if (color.charAt(0) != '#') {
                    color = "#" + color;
                }
                includedLayoutDriver.expandedDriverCarIcon.setBackgroundColor(Color.parseColor(color));
            }

            // The car's brand goes into the car-type view and its model into the model-name view
            // of the driver include.
            includedLayoutDriver.expandedDriverCarType.setText(rideData.getCar().getBrand());
            includedLayoutDriver.expandedDriverCarModelName.setText(rideData.getCar().getModel());
            includedLayoutDriver.expandedDriverCarModelYear.setText(rideData.getCar().getYear());
            includedLayoutDriver.expandedDriverCarRatings.setRating(rideData.getCar().getRating());
            // If the car has no feature list, the feature icons keep whatever they showed before.
            bindFeaturesDriver(rideData.getCar());
            // Selected so the car-type text can scroll as a marquee, like the summary fields.
            includedLayoutDriver.expandedDriverCarType.setSelected(true);
        }

        /**
         * Fills the panel shown when the user joined someone else's ride. It presents the ride's
         * driver (picture, name, age, trust, rides, mutual friends, rating, call and chat)
         * alongside the ride and car details. The driver and car objects must be non-null, because
         * both are read without checks.
         */
        private void bindExpandedAsRider(final GetRideData rideData, final int position, final MyHistoryFragment fragment) {
            expandedRiderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandedRiderLayout.setVisibility(View.GONE);
                    collapsedLayout.setVisibility(View.VISIBLE);
                    rideData.setExpanded(false);
                    bindCollapsed(rideData, position, fragment);
                }
            });
            // Location rows in this panel open the same share, dismiss and navigate dialog as the
            // driver panel's rows.
            from_layout_rider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location).setMessage(rideData.getRide().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, rideData.getRide().getFrom_lat(),
                                            rideData.getRide().getFrom_long(), rideData.getRide().getFrom_address(),
                                            context.getString(R.string.trip_from_location));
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
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr=" + rideData.getRide().getFrom_lat()
                                            + "," + rideData.getRide().getFrom_long()));
                            context.startActivity(intent);
                            confirmationDialog.dismiss();
                        }
                    }).show();
                }
            });
            to_layout_rider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location).setMessage(rideData.getRide().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, rideData.getRide().getTo_lat(),
                                            rideData.getRide().getTo_long(), rideData.getRide().getTo_address(),
                                            context.getString(R.string.trip_to_location));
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
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr=" + rideData.getRide().getTo_lat()
                                            + "," + rideData.getRide().getTo_long()));
                            context.startActivity(intent);
                            confirmationDialog.dismiss();
                        }
                    }).show();
                }
            });
            // The picture is requested first. The Glide load completes asynchronously while the
            // rest of the panel is filled.
            setUserPic(rideData);

            // Names of 15 characters or more get a fixed width of 125dp, converted with the
            // fragment's activity display metrics, so the selected text scrolls inside it. A
            // 14-character name wraps its content instead. The fragment must be attached at this
            // point.
            if (rideData.getDriver().getFullname().length() >= 15) {
                expandedRiderUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125,
                        fragment.getActivity().getResources().getDisplayMetrics());
            } else {
                expandedRiderUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            expandedRiderUserName.setText(rideData.getDriver().getFullname());
            expandedRiderUserName.setSelected(true);

            // Date and address text are built as in the driver panel: the date's first word in
            // bold, and the address title before the first comma in bold.
            String[] fromDateParts = rideData.getRide().getFrom_date().split(" ");
            String from_title = rideData.getRide().getFrom_address().split(",")[0];
            String fromDetails = rideData.getRide().getFrom_address().substring(from_title.length());
            String to_title = rideData.getRide().getTo_address().split(",")[0];
            String toDetails = rideData.getRide().getTo_address().substring(to_title.length());
            from_title = "<div><b>" + from_title + "</b>" + fromDetails + "</div>";
            to_title = "<div><b>" + to_title + "</b>" + toDetails + "</div>";

            // A gender value of exactly "1" picks friends_user_m, and any other value
            // friends_user_f. setUserPic uses the same test for its placeholder.
            if (rideData.getDriver().getGender().matches("1")) {
                ageIcon.setImageResource(R.drawable.friends_user_m);
            } else {
                ageIcon.setImageResource(R.drawable.friends_user_f);
            }
            // In the Arabic branch, every numeric field passes through convertToArabic, and
            // from_date is replaced and stored on the ride before its text is shown.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                rideData.getRide().setFrom_date(DateUtils.replaceMonthWithArabic(rideData.getRide().getFrom_date()));
                expandedRiderDate.setText(fromHtml("<b>" + fromDateParts[0] + "</b>" + UtiltiesMethods.convertToArabic(rideData.getRide().getFrom_date().substring(fromDateParts[0].length()))));
                expandedRiderTime.setText(UtiltiesMethods.convertToArabic(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]));
                includedLayout.expandedRiderCarModelYear.setText(UtiltiesMethods.convertToArabic(rideData.getCar().getYear()));
                expandedRiderUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getTrust())));
                expandedRiderUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getRides())));
                expandedRiderMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getMutual_friends())));
                // An age of "" or "0" hides the age icon and clears the text. Any other value is
                // shown with a suffix and the icon is made visible, which undoes a hide left from
                // a previous bind of this holder.
                if (rideData.getDriver().getAge().equals("") || rideData.getDriver().getAge().isEmpty() || rideData.getDriver().getAge().equals(null) || rideData.getDriver().getAge().equals("0")) {
                    ageIcon.setVisibility(View.GONE);
                    expandedRiderUserAge.setText("");
                } else {
                    expandedRiderUserAge.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getDriver().getAge())) + "ع");
                    ageIcon.setVisibility(View.VISIBLE);
                }
                expandedRiderPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(rideData.getRide().getFare())));
            } else {
                expandedRiderDate.setText(fromHtml("<b>" + fromDateParts[0] + "</b>" + rideData.getRide().getFrom_date().substring(fromDateParts[0].length())));
                expandedRiderTime.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[0]);
                includedLayout.expandedRiderCarModelYear.setText(rideData.getCar().getYear());
                expandedRiderUserTrust.setText(String.valueOf(rideData.getDriver().getTrust()));
                expandedRiderUserRides.setText(String.valueOf(rideData.getDriver().getRides()));
                expandedRiderMutualFriends.setText(String.valueOf(rideData.getDriver().getMutual_friends()));
                if (rideData.getDriver().getAge().equals("") || rideData.getDriver().getAge().isEmpty() || rideData.getDriver().getAge().equals(null) || rideData.getDriver().getAge().equals("0")) {
                    ageIcon.setVisibility(View.GONE);
                    expandedRiderUserAge.setText("");
                } else {
                    // The non-Arabic branch sets the same fields without digit conversion and uses
                    // "Y" as the age suffix.
                    expandedRiderUserAge.setText(rideData.getDriver().getAge() + "Y");
                    ageIcon.setVisibility(View.VISIBLE);
                }
                expandedRiderPrice.setText(String.valueOf(rideData.getRide().getFare()));
            }
            expandedRiderDetailAddressFrom.setText(fromHtml(from_title));
            expandedRiderDetailAddressTo.setText(fromHtml(to_title));
            // Car color is parsed as in the driver panel. A leading '-' means a decimal ARGB int;
            // anything else is a hex color, with '#' added when missing.
            try {
                if (!rideData.getCar().getColor().startsWith("-"))
                    throw new NumberFormatException(rideData.getCar().getColor());
                includedLayout.expandedRiderCarIcon.setBackgroundColor(Integer.parseInt(rideData.getCar().getColor()));
            } catch (Exception e) {
                String color = rideData.getCar().getColor();
                if (color.charAt(0) != '#') {
                    color = "#" + color;
                }
                includedLayout.expandedRiderCarIcon.setBackgroundColor(Color.parseColor(color));
            }
            // The time period is the am or pm string resource that get12HoursTime substitutes.
            expandedRiderTimePeriod.setText(get12HoursTime(rideData.getRide().getFrom_time(), context).split(" ")[1]);
            includedLayout.expandedRiderCarType.setText(rideData.getCar().getBrand());
            includedLayout.expandedRiderCarModelName.setText(rideData.getCar().getModel());
            // Feature icons are updated only when the car has a feature list. Otherwise they keep
            // the drawables from this holder's previous bind.
            if (rideData.getCar().getCar_features() != null) {
                bindFeaturesRider(rideData.getCar());
            }
            expandedRiderLocationFrom.setText(rideData.getRide().getFrom_area());
            expandedRiderLocationTo.setText(rideData.getRide().getTo_area());

            // Requires the rating bar's progress drawable to be a LayerDrawable, or the cast
            // throws. Layer 0, the background, is tinted rate_gray, and layer 1 keeps its own
            // color. The filters are applied again on every bind.
            LayerDrawable stars = (LayerDrawable) expandedRiderUserRating.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP); // for filled stars
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);

            // Two ratings are shown: the driver's on the profile card and the car's in the
            // included car block.
            expandedRiderUserRating.setRating(rideData.getDriver().getRating());
            includedLayout.expandedRiderCarRating.setRating(rideData.getCar().getRating());
            // The call button hands the driver's mobile number to callback.callUser.
            expandedRiderCallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.callUser(rideData.getDriver().getMobile());
                }
            });
            // The chat button is bound here without bind's null check, which fits this method
            // already requiring a driver.
            ChatUtils.bindChatBtn(context, expandedRiderChatButton, rideData.getDriver().getId(), rideData.getDriver().getFullname(),
                    rideData.getDriver().getImage(), rideData.getDriver().getTokens(), rideData.getDriver().getFb_image());

        }

        /**
         * From API 24, the two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT is used; older
         * versions use the one-argument form. Both parse the <b> and <div> tags built by the bind
         * methods.
         */
        private Spanned fromHtml(String html) {
            Spanned result = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
            } else {
                result = Html.fromHtml(html);
            }
            return result;
        }

        /**
         * Any feature missing from the car's list shows the not-allowed drawable, and each present
         * feature the allowed one.
         */
        private void bindFeaturesRider(FindRideCarModel car) {
            // Without a feature list, the icons keep the drawables set by this holder's previous
            // bind.
            if (car.getCar_features() == null) {
                return;
            }
            // The seven checks are independent. Each of "smoking", "music", "pets", "food",
            // "baby_seat", "a-c" and "luggage" is tested with contains and picks one of two
            // drawables.
            if (!car.getCar_features().contains("smoking")) {
                includedLayout.expandedRiderFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeatureSmoking.setImageResource(R.drawable.smoking_allowed_blue);
            }
            if (!car.getCar_features().contains("music")) {
                includedLayout.expandedRiderFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeatureMusic.setImageResource(R.drawable.music_allowed_blue);
            }
            if (!car.getCar_features().contains("pets")) {
                includedLayout.expandedRiderFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeaturePets.setImageResource(R.drawable.pets_allowed_blue);
            }
            if (!car.getCar_features().contains("food")) {
                includedLayout.expandedRiderFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeatureFood.setImageResource(R.drawable.food_allowed_blue);
            }
            if (!car.getCar_features().contains("baby_seat")) {
                includedLayout.expandedRiderFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeatureBabySeat.setImageResource(R.drawable.baby_seat_allowed_blue);
            }
            if (!car.getCar_features().contains("a-c")) {
                includedLayout.expandedRiderFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeatureAc.setImageResource(R.drawable.ac_allowed_blue);
            }
            if (!car.getCar_features().contains("luggage")) {
                includedLayout.expandedRiderFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
            } else {
                includedLayout.expandedRiderFeatureLuggage.setImageResource(R.drawable.luggage_allowed_blue);
            }
        }

        /**
         * Returns early when the car has no feature list. Each feature key missing from the list
         * shows the not-allowed drawable, and each present key the allowed one.
         */
        private void bindFeaturesDriver(FindRideCarModel car) {
            if (car.getCar_features() == null) {
                return;
            }
            if (!car.getCar_features().contains("smoking")) {
                includedLayoutDriver.expandedDriverSmokingImageView.setImageResource(R.drawable.smoking_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverSmokingImageView.setImageResource(R.drawable.smoking_allowed_blue);
            }

            if (!car.getCar_features().contains("music")) {
                includedLayoutDriver.expandedDriverMusicImageView.setImageResource(R.drawable.music_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverMusicImageView.setImageResource(R.drawable.music_allowed_blue);
            }
            if (!car.getCar_features().contains("pets")) {
                includedLayoutDriver.expandedDriverPetsImageView.setImageResource(R.drawable.pets_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverPetsImageView.setImageResource(R.drawable.pets_allowed_blue);
            }
            if (!car.getCar_features().contains("food")) {
                includedLayoutDriver.expandedDriverFoodImageView.setImageResource(R.drawable.food_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverFoodImageView.setImageResource(R.drawable.food_allowed_blue);
            }
            if (!car.getCar_features().contains("baby_seat")) {
                includedLayoutDriver.expandedDriverBabySeatImageView.setImageResource(R.drawable.baby_seat_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverBabySeatImageView.setImageResource(R.drawable.baby_seat_allowed_blue);
            }
            if (!car.getCar_features().contains("a-c")) {
                includedLayoutDriver.expandedDriverAcImageView.setImageResource(R.drawable.ac_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverAcImageView.setImageResource(R.drawable.ac_allowed_blue);
            }
            if (!car.getCar_features().contains("luggage")) {
                includedLayoutDriver.expandedDriverLuggageImageView.setImageResource(R.drawable.luggage_not_allowed_blue);
            } else {
                includedLayoutDriver.expandedDriverLuggageImageView.setImageResource(R.drawable.luggage_allowed_blue);
            }
        }

        /**
         * Splits a time such as "7:30 PM" at spaces, keeps the clock part and replaces the period
         * with the am or pm string resource. Only an exact "AM" maps to am; any other second part,
         * "am" included, maps to pm. Input without a space throws ArrayIndexOutOfBoundsException
         * at parts[1].
         */
        public static String get12HoursTime(String oldtime, Context context) {

            String[] parts = oldtime.split(" ");
            String availability = parts[1].matches("AM") ? context.getString(R.string.am) : context.getString(R.string.pm);
            return parts[0] + " " + availability;
        }

        /**
         * Loads the driver's picture into expandedRiderUserPic. It prefers the uploaded image,
         * then the social image, then a gendered placeholder.
         */
        private void setUserPic(final GetRideData rideData) {
            // Clearing the previous target cancels any load still running for this holder's
            // earlier ride before a new one starts.
            if (picTarget != null) {
                Glide.with(context).clear(picTarget);
                picTarget = null;
            }
            // An image counts as missing when it is null, empty or exactly "uploads/", a folder
            // path with no file name. matches is a whole-string regex match.
            if (rideData.getDriver().getImage() == null || rideData.getDriver().getImage().isEmpty() || rideData.getDriver().getImage().matches("uploads/")) {
                if (rideData.getDriver().getFb_image() != null) {

                    // The target is stored so a later setUserPic call can clear it. The bitmap is
                    // set only when Glide delivers it.
                    picTarget = Glide.with(context).asBitmap().load(rideData.getDriver().getFb_image()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            expandedRiderUserPic.setImageBitmap(resource);
                        }
                    });


                } else {

                    // Placeholders follow the same gender test: "1" gives m_off, anything else
                    // f_off.
                    if (rideData.getDriver().getGender().matches("1")) {
                        expandedRiderUserPic.setImageResource(R.drawable.m_off);
                    } else {
                        expandedRiderUserPic.setImageResource(R.drawable.f_off);
                    }
                }
            } else {
                // An uploaded image is a path relative to AppClass.BASE_URL, so the two are joined
                // to form the URL.
                picTarget = Glide.with(context).asBitmap().load(AppClass.BASE_URL + rideData.getDriver().getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        expandedRiderUserPic.setImageBitmap(resource);
                    }
                });


            }
        }

        /**
         * Shows the riders label only when there are riders. On every call it gives the list a
         * fresh MyHistoryRidersAdapter and a vertical LinearLayoutManager.
         */
        private void setupRecycler(GetRideData rideData) {

            // A null riders list hides the label just as an empty one does, and is still passed on
            // to the new adapter.
            if (rideData.getRiders() == null || rideData.getRiders().size() == 0) {
                expandedRidersText.setVisibility(View.GONE);
            } else {
                expandedRidersText.setVisibility(View.VISIBLE);
            }
            ridersRecyclerView.setNestedScrollingEnabled(true);
            adapter = new MyHistoryRidersAdapter(rideData, rideData.getRiders(), context, null, 0);
            ridersRecyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            ridersRecyclerView.setLayoutManager(layoutManager);
        }

        /**
         * Plain container for the driver include's car views.
         * HistoryRidesAdapter$HistoryRideHolder$IncludedLayoutDriver_ViewBinding fills its fields
         * when the holder binds it against included_layout_history_driver.
         */
        public static class IncludedLayoutDriver {
            @BindView(R.id.rider_car_model_name)
            public TextView expandedDriverCarModelName;
            @BindView(R.id.rider_car_model_year)
            public TextView expandedDriverCarModelYear;
            @BindView(R.id.rider_car_type)
            public TextView expandedDriverCarType;
            @BindView(R.id.rider_car_rating)
            public RatingBar expandedDriverCarRatings;
            @BindView(R.id.rider_feature_smoking)
            public ImageView expandedDriverSmokingImageView;
            @BindView(R.id.rider_feature_baby_seat)
            public ImageView expandedDriverBabySeatImageView;
            @BindView(R.id.rider_feature_luggage)
            public ImageView expandedDriverLuggageImageView;
            @BindView(R.id.rider_feature_music)
            public ImageView expandedDriverMusicImageView;
            @BindView(R.id.rider_feature_food)
            public ImageView expandedDriverFoodImageView;
            @BindView(R.id.rider_feature_pets)
            public ImageView expandedDriverPetsImageView;
            @BindView(R.id.rider_feature_ac)
            public ImageView expandedDriverAcImageView;
            @BindView(R.id.rider_car_icon)
            public ImageView expandedDriverCarIcon;
        }

        /**
         * Rider-side counterpart of IncludedLayoutDriver, with the same ids, bound against
         * included_layout_history_rider.
         */
        public static class IncludedLayout {
            @BindView(R.id.rider_car_icon)
            public ImageView expandedRiderCarIcon;
            @BindView(R.id.rider_car_model_name)
            public TextView expandedRiderCarModelName;
            @BindView(R.id.rider_car_model_year)
            public TextView expandedRiderCarModelYear;
            @BindView(R.id.rider_car_rating)
            public RatingBar expandedRiderCarRating;
            @BindView(R.id.rider_car_type)
            public TextView expandedRiderCarType;
            @BindView(R.id.rider_feature_food)
            public ImageView expandedRiderFeatureFood;
            @BindView(R.id.rider_feature_music)
            public ImageView expandedRiderFeatureMusic;
            @BindView(R.id.rider_feature_pets)
            public ImageView expandedRiderFeaturePets;
            @BindView(R.id.rider_feature_smoking)
            public ImageView expandedRiderFeatureSmoking;
            @BindView(R.id.rider_feature_baby_seat)
            public ImageView expandedRiderFeatureBabySeat;
            @BindView(R.id.rider_feature_ac)
            public ImageView expandedRiderFeatureAc;
            @BindView(R.id.rider_feature_luggage)
            public ImageView expandedRiderFeatureLuggage;
        }
    }
}
