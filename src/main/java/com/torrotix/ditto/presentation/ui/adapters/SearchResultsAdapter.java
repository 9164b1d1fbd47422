/*
 * Shows trip search results in a RecyclerView, where each row holds both a collapsed summary panel
 * and an expanded detail panel and only one is visible at a time. Tapping a panel swaps them and
 * records the choice on the row's SearchResultModel, so a recycled holder rebinds into the same
 * state. The search's origin and destination coordinates are handed from the adapter to every
 * holder, which parses them while binding. One-time walkthrough tips use ShowcaseView and are
 * remembered through Paper flags; the current tip and the fragment are static, so every adapter
 * instance and holder shares them. Joining a trip, chatting and opening a profile are handed off
 * to a callback, ChatUtils and an intent.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.SearchResultsCallback;
import com.torrotix.ditto.presentation.ui.fragments.SearchResultsFragment;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.models.SearchResultModel;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Items come from results in list order. Each row is created by onCreateViewHolder and filled by
 * onBindViewHolder through ResultHolder.bind.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultHolder> {

    /**
     * This is the tip currently on screen, shared by both tip methods and all holders. Showing a
     * new tip replaces it, and the collapsed-row click handler may set it to null after hiding it.
     */
    public static ShowcaseView showcaseView;
    public ArrayList<SearchResultModel> results;
    public Context context;
    public SearchResultsCallback searchResultsCallback;
    /**
     * The constructor assigns this static field, so the newest adapter's fragment is the one all
     * instances use. The static tip methods call fragment.getActivity() on it, so it must be
     * attached when a tip is shown.
     */
    public static SearchResultsFragment fragment;
    /**
     * The coordinates are kept as strings and parsed with Double.parseDouble on every bind, so a
     * null or non-numeric value throws during binding.
     */
    public String fromLong, fromLat, toLong, toLat, fromDistance, toDistance;
    public ArrayList<ResultHolder> holders;
    /**
     * Highest position animated so far. It starts at 0, so the row at position 0 is never
     * animated.
     */
    public int lastPosition = 0;

    public SearchResultsAdapter(ArrayList<SearchResultModel> results, Context context,
                                SearchResultsCallback searchResultsCallback, SearchResultsFragment fragment,
                                String fromLong, String fromLat, String toLong, String toLat,
                                String fromDistance, String toDistance) {
        this.results = results;
        this.context = context;
        this.searchResultsCallback = searchResultsCallback;
        this.fragment = fragment;
        this.fromLong = fromLong;
        this.fromLat = fromLat;
        this.toLong = toLong;
        this.toLat = toLat;
        this.fromDistance = fromDistance;
        this.toDistance = toDistance;
        holders = new ArrayList<>();
    }

    /**
     * Animates only positions greater than any animated before. For example, binding rows 1, 2 and
     * 3 while scrolling down slides each one in; scrolling back up to row 2 does not, because 2 is
     * not greater than 3. The holder argument is not read.
     */
    private void setAnimation(ResultHolder holder, View layout, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            layout.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Shows the tip pointing at view unless the WALKTHROUGH_RESULT_3DTOUCH flag is already true.
     * The flag is written only when the tip hides, so a tip that never gets hidden will appear
     * again next time.
     */
    public static void showNotification3DTouch(View view) {
        if (!Paper.book().read("WALKTHROUGH_RESULT_3DTOUCH", false)) {
            @SuppressLint("InflateParams")
            Button button = (Button) fragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            // Stored in the static field so that click handlers elsewhere in the adapter can hide
            // this tip.
            showcaseView = new ShowcaseView.Builder(fragment.getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(view))
                    .replaceEndButton(button)
                    .setContentText(fragment.getString(R.string.walkthrough_forceTouch3D))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            Window window = fragment.getActivity().getWindow();
                            // setStatusBarColor only takes effect while the window draws the
                            // system bar backgrounds, so the flag is added before every colour
                            // change in this class.
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#EF6B00"));

                            // Written on hide, whichever way the tip was dismissed, so the tip is
                            // never built again.
                            Paper.book().write("WALKTHROUGH_RESULT_3DTOUCH", true);
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            Window window = fragment.getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // While the tip is showing, the status bar takes a colour parsed from
                            // an eight-digit hex string, which Color.parseColor reads as alpha
                            // followed by RGB.
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hiding the tip triggers onShowcaseViewDidHide above, which restores
                            // the status bar and sets the flag.
                            showcaseView.hide();
                        }
                    }).build();

            // Places the replacement button at the bottom centre. setMargins takes pixels, so the
            // 80 bottom margin is not scaled for screen density.
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lps.setMargins(0, 0, 0, 80);

            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            // The tip fades in and out over 500 ms each way.
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
        }
    }

    /**
     * Shows the card tip once, tracked by WALKTHROUGH_RESULT_CardClick, and chains into the
     * 3D-touch tip when touch3DView is given. With the chain, the click handler hides this tip and
     * then showNotification3DTouch puts a new tip in the static field. When this tip's hide
     * callback fires, it sees a different tip there and leaves the new tip's status bar colour
     * alone.
     */
    public static void showNotificationCard(View view, View touch3DView) {
        if (!Paper.book().read("WALKTHROUGH_RESULT_CardClick", false)) {
            @SuppressLint("InflateParams")
            Button button = (Button) fragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(fragment.getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(view))
                    .replaceEndButton(button)
                    .setContentText(fragment.getString(R.string.walkthrough_Search_results_card_view))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            // Restores the status bar unless another tip has replaced this one as
                            // the current overlay.
                            if (SearchResultsAdapter.showcaseView == null
                                    || SearchResultsAdapter.showcaseView == showcaseView) {
                                Window window = fragment.getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#EF6B00"));
                            }
                            // The flag is set even when the status bar is not restored, so the
                            // card tip is not repeated after the chain moves on.
                            Paper.book().write("WALKTHROUGH_RESULT_CardClick", true);
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            Window window = fragment.getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showcaseView.hide();
                            // If the 3D-touch tip's own flag is already set, it shows nothing. The
                            // static field then still holds this tip, so the hide callback
                            // restores the status bar.
                            if (touch3DView != null) {
                                showNotification3DTouch(touch3DView);
                            }else{
                                // With no tip to chain to, the status bar is restored straight
                                // away as well as in the hide callback.
                                Window window = fragment.getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#EF6B00"));
                            }
                        }
                    }).build();

            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lps.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return results == null ? 0 : results.size();
    }

    @Override
    public void onBindViewHolder(final ResultHolder holder, final int position) {
        super.onViewAttachedToWindow(holder);
        // Binds through the static fragment, so the holder acts on the fragment of the most
        // recently built adapter. The animation runs on the collapsed panel even when the row is
        // bound expanded.
        holder.bind(results.get(position), position, fragment);
        setAnimation(holder, holder.collapsedLayout, position);
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ResultHolder holder;
        // Inflates with attachToRoot false because RecyclerView adds the row itself. The parent's
        // context is used to inflate, while the holder keeps the adapter's context for strings,
        // resources and starting activities.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_cell, parent, false);
        // Every holder gets the adapter's current coordinate strings. A recycled holder keeps the
        // values it was created with.
        holder = new ResultHolder(view, context, searchResultsCallback, fragment, fromLong, fromLat, toLong, toLat, fromDistance, toDistance);
        return holder;
    }


    /**
     * Holds one row's views and rebinds them on every bind call. Listeners are reattached each
     * time, because a reused holder may belong to a different result by then.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collapsed_result_layout)
        public LinearLayout collapsedLayout;
        @BindView(R.id.expanded_result_layout)
        public LinearLayout expandedLayout;
        @BindView(R.id.rider_car_model_year)
        public TextView expandedCarModelYear;
        @BindView(R.id.rider_car_rating)
        public RatingBar expandedCarRating;
        @BindView(R.id.rider_car_type)
        public TextView expandedCarType;
        @BindView(R.id.chat_button)
        public ImageView expandedChatButton;
        @BindView(R.id.result_expanded_currency)
        public TextView expandedCurrency;
        @BindView(R.id.result_expanded_date)
        public TextView expandedDate;
        @BindView(R.id.result_expanded_detail_address_from)
        public TextView expandedDetailAddressFrom;
        @BindView(R.id.result_expanded_detail_address_to)
        public TextView expandedDetailAddressTo;
        @BindView(R.id.rider_feature_food)
        public ImageView expandedFeatureFood;
        @BindView(R.id.rider_feature_music)
        public ImageView expandedFeatureMusic;
        @BindView(R.id.rider_feature_pets)
        public ImageView expandedFeaturePets;
        @BindView(R.id.rider_feature_smoking)
        public ImageView expandedFeatureSmoking;
        @BindView(R.id.rider_feature_baby_seat)
        public ImageView expandedFeatureBabySeat;
        @BindView(R.id.rider_feature_ac)
        public ImageView expandedFeatureAc;
        @BindView(R.id.rider_feature_luggage)
        public ImageView expandedFeatureLuggage;
        @BindView(R.id.result_expanded_location_from)
        public TextView expandedLocationFrom;
        @BindView(R.id.result_expanded_location_to)
        public TextView expandedLocationTo;
        @BindView(R.id.result_expanded_join_request_btn)
        public Button expandedJoinRequestButton;
        @BindView(R.id.result_expanded_time)
        public TextView expandedTime;
        @BindView(R.id.seats_number)
        public TextView expandedNumOfSeats;
        @BindView(R.id.user_name)
        public TextView expandedUserName;
        @BindView(R.id.user_age)
        public TextView expandedUserAge;
        @BindView(R.id.age_icon)
        public ImageView ageIcon;
        @BindView(R.id.user_picture)
        public CircleImageView expandedUserPic;
        @BindView(R.id.user_rating)
        public RatingBar expandedUserRating;
        @BindView(R.id.user_mutual_friends)
        public TextView expandedUserMutualFriends;
        @BindView(R.id.user_rides)
        public TextView expandedUserRides;
        @BindView(R.id.user_trust_rate)
        public TextView expandedUserTrust;
        @BindView(R.id.result_expanded_price)
        public TextView expandedPrice;
        @BindView(R.id.result_expanded_time_period)
        public TextView expandedTimePeriod;
        @BindView(R.id.rider_car_icon)
        public ImageView expandedCarIcon;
        @BindView(R.id.result_expanded_from_distance)
        public TextView expandedDistaceFrom;
        @BindView(R.id.result_expanded_to_distance)
        public TextView expandedDistaceTo;
        @BindView(R.id.search_results_expanded_driver_layout)
        public RelativeLayout expandedDriverLayout;
        @BindView(R.id.prop_layout)
        public LinearLayout expandedUserPropLayout;
        @BindView(R.id.result_collapsed_location_from)
        public TextView collapsedLocationFrom;
        @BindView(R.id.result_from_distance)
        public TextView collapsedDistaceFrom;
        @BindView(R.id.result_collapsed_detail_address_from)
        public TextView collapsedDetailAddressFrom;
        @BindView(R.id.result_collapsed_price)
        public TextView collapsedPrice;
        @BindView(R.id.result_collapsed_currency)
        public TextView collapsedCurrency;
        @BindView(R.id.result_collapsed_location_to)
        public TextView collapsedLocationTo;
        @BindView(R.id.result_to_distance)
        public TextView collapsedDistaceTo;
        @BindView(R.id.result_collapsed_detail_address_to)
        public TextView collapsedDetailAddressTo;
        @BindView(R.id.result_collapsed_time)
        public TextView collapsedTime;
        @BindView(R.id.result_collapsed_day)
        public TextView collapsedDay;
        @BindView(R.id.result_collapsed_time_period)
        public TextView collapsedTimePeriod;
        @BindView(R.id.info_layout)
        public RelativeLayout userInfoRelativeLayout;
        public String fromLong, fromLat, toLong, toLat, fromDistance, toDistance;
        public Context context;
        public SearchResultsCallback searchResultsCallback;
        /**
         * Inside the holder, fragment names this instance field and hides the adapter's static
         * one. The bind methods also take a fragment parameter that hides both, and the static tip
         * methods still use the adapter's field.
         */
        public SearchResultsFragment fragment;

        public ResultHolder(View itemView, Context context, SearchResultsCallback searchResultsCallback, SearchResultsFragment fragment,
                            String fromLong, String fromLat, String toLong, String toLat, String fromDistance, String toDistance) {
            super(itemView);
            // Fills every @BindView field from itemView. This has to happen before any bind method
            // touches the views.
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.searchResultsCallback = searchResultsCallback;
            this.fragment = fragment;
            this.fromLong = fromLong;
            this.fromLat = fromLat;
            this.toLong = toLong;
            this.toLat = toLat;
            this.fromDistance = fromDistance;
            this.toDistance = toDistance;
        }

        /**
         * Fills the collapsed panel and wires its tap to expand the row. getTime() must contain a
         * space, because the second token is read as the time period. For example, "10:30 AM"
         * gives "10:30" and "AM". getDate() and the addresses are split at commas; text with no
         * comma is used whole.
         */
        private void bindCollapsed(final SearchResultModel result, final int position, final SearchResultsFragment fragment) {

            collapsedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tip is hidden and dropped only while the WALKTHROUGH_RESULT_button flag
                    // is unset. Setting the static field to null also makes a pending card-tip
                    // hide callback restore the status bar.
                    if (!Paper.book().read("WALKTHROUGH_RESULT_button",false) && showcaseView != null &&
                            showcaseView.isShowing()) {
                        showcaseView.hide();
                        showcaseView = null;
                    }
                    // These labels are deselected before their panel is hidden, and bindCollapsed
                    // selects them again at its end.
                    collapsedDetailAddressFrom.setSelected(false);
                    collapsedDetailAddressTo.setSelected(false);
                    collapsedLocationTo.setSelected(false);
                    collapsedLocationFrom.setSelected(false);

                    // collapseAll on the fragment runs only while isExpandedFlag() is false, and
                    // always before this row switches panels.
                    if(!fragment.isExpandedFlag())fragment.collapseAll();
                    collapsedLayout.setVisibility(View.GONE);
                    expandedLayout.setVisibility(View.VISIBLE);
                    // Recording the state on the model lets bind show the expanded panel again
                    // after the holder is recycled.
                    result.setExpanded(true);

                    // The expanded views are filled only by bindExpanded, so they must be filled
                    // here before they become useful.
                    bindExpanded(result, position, fragment);

                    // The card tip comes first, anchored on the expanded panel. Once its flag is
                    // set, only the 3D-touch tip on the origin label remains, and it shows only if
                    // its own flag is still false.
                    if (!Paper.book().read("WALKTHROUGH_RESULT_CardClick",false))
                        showNotificationCard(expandedLayout, expandedLocationFrom);
                    else if (expandedLocationFrom != null) showNotification3DTouch(expandedLocationFrom);

                }
            });

            // The currency label is the same fixed text for every result.
            collapsedCurrency.setText("EGP");
            // Only the text before the first comma is shown. For example, "Day, rest" gives "Day".
            collapsedDay.setText(result.getDate().split(",")[0]);


            // The remainder keeps its leading comma. For example, "Main St, City" gives "Main St"
            // and ", City", which are then built into "<b>Main St</b> , City", with a space before
            // the comma in the collapsed panel.
            String fromLocation = result.getAddressFrom().split(",")[0];
            String fromLocationRemaining = result.getAddressFrom().substring(fromLocation.length());

            String toLocation = result.getAddressTo().split(",")[0];
            String toLocationRemaining = result.getAddressTo().substring(toLocation.length());

            String formLocationhtml = "<b>" + fromLocation + "</b> " + fromLocationRemaining;
            String toLocationHtml = "<b>" + toLocation + "</b> " + toLocationRemaining;

            collapsedDetailAddressFrom.setText(fromHtml(formLocationhtml));
            collapsedDetailAddressTo.setText(fromHtml(toLocationHtml));

            collapsedDetailAddressFrom.setSelected(true);
            collapsedDetailAddressTo.setSelected(true);
            collapsedLocationTo.setSelected(true);
            collapsedLocationFrom.setSelected(true);

            // Only the time text passes through convertToArabic in the Arabic branch; the price is
            // set the same way in both branches.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                collapsedTime.setText(UtiltiesMethods.convertToArabic(result.getTime().split(" ")[0]));
                collapsedPrice.setText(String.valueOf(result.getPrice()));
            } else {
                collapsedTime.setText(result.getTime().split(" ")[0]);
                collapsedPrice.setText(String.valueOf(result.getPrice()));
            }

            // The period token is not converted, even in the Arabic branch.
            collapsedTimePeriod.setText(result.getTime().split(" ")[1]);


            collapsedLocationFrom.setText(result.getLocationFrom());
            // These parse calls make a null or non-numeric fromLat or fromLong throw while
            // binding.
            Location locationA = new Location("");
            locationA.setLatitude(result.getFromLat());
            locationA.setLongitude(result.getFromLong());
            Location locationB = new Location("");
            locationB.setLatitude(Double.parseDouble(fromLat));
            locationB.setLongitude(Double.parseDouble(fromLong));
            // The label is the result's own distance value, a space and the R.string.km text. For
            // example, a value of 2.5 gives "2.5 " followed by that string.
            collapsedDistaceFrom.setText(String.valueOf(result.getFromDistance()) + " " +
                    context.getString(R.string.km));


            collapsedLocationTo.setText(result.getLocationTo());
            Location locationA1 = new Location("");
            locationA1.setLatitude(result.getToLat());
            locationA1.setLongitude(result.getToLong());
            Location locationB1 = new Location("");
            locationB1.setLatitude(Double.parseDouble(toLat));
            locationB1.setLongitude(Double.parseDouble(toLong));
            collapsedDistaceTo.setText(String.valueOf(result.getToDistance()) + " " +
                    context.getString(R.string.km));

        }

        /**
         * Fills the expanded panel, including the click listeners on its labels, the join button
         * and the chat button, and wires its tap to collapse the row again. It shares the time and
         * date preconditions with bindCollapsed, and it also dereferences getUserName(),
         * getGender() and getCarColor().
         */
        private void bindExpanded(final SearchResultModel result, final int position, final SearchResultsFragment fragment) {
            // Unlike the collapsed handler, this hides a showing tip without clearing the static
            // field.
            expandedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (showcaseView != null && showcaseView.isShowing()) {
                        showcaseView.hide();
                    }
                    // Collapsed
                    collapsedLayout.setVisibility(View.VISIBLE);

                    // Expanded
                    expandedLayout.setVisibility(View.GONE);
                    result.setExpanded(false);

                    bindCollapsed(result, position, fragment);
                }
            });
            setUserPic(result);
            // Names of 15 or more characters get a fixed 125 dp width, converted to pixels with
            // the display metrics; at density 2.0 that is 250 px. Shorter names wrap their
            // content. The width is reset on every bind because holders are reused.
            if (result.getUserName().length() >= 15) {
                expandedUserName.getLayoutParams().width =
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                125f,
                                fragment.getActivity().getResources().getDisplayMetrics()
                        );
            } else {
                expandedUserName.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            expandedUserName.setText(result.getUserName());
            expandedUserName.setSelected(true);

            expandedCurrency.setText("EGP");

            // The first space-separated word of the date is shown in bold and the rest is appended
            // after it. For example, "Sat, 3 more" gives a bold "Sat," followed by " 3 more". Only
            // the appended part is converted in the Arabic branch.
            String[] dateString = result.getDate().split(" ");
            String fromLocation = result.getAddressFrom().split(",")[0];
            String fromLocationRemaining = result.getAddressFrom().substring(fromLocation.length());
            String toLocation = result.getAddressTo().split(",")[0];
            String toLocationRemaining = result.getAddressTo().substring(toLocation.length());

            // Unlike the collapsed panel, no space is inserted here, so "Main St, City" becomes
            // "<b>Main St</b>, City".
            String formLocationhtml = "<b>" + fromLocation + "</b>" + fromLocationRemaining;
            String toLocationHtml = "<b>" + toLocation + "</b>" + toLocationRemaining;
            expandedDetailAddressFrom.setText(fromHtml(formLocationhtml));
            expandedDetailAddressTo.setText(fromHtml(toLocationHtml));

            // matches tests the whole string as a pattern, so only exactly "1" selects the first
            // icon. Any other value, "01" included, selects the second.
            if (result.getGender().matches("1")) {
                ageIcon.setImageResource(R.drawable.friends_user_m);
            } else {
                ageIcon.setImageResource(R.drawable.friends_user_f);
            }

            if (UtiltiesMethods.isArabicLanguage(context)) {
                expandedDate.setText(Html.fromHtml("<b>"
                        + dateString[0] + "</b>"
                        + UtiltiesMethods.convertToArabic(result.getDate().substring(dateString[0].length()))));
                expandedTime.setText(UtiltiesMethods.convertToArabic(result.getTime().split(" ")[0]));
                expandedPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getPrice())));
                expandedNumOfSeats.setText(UtiltiesMethods.convertToArabic(result.getCarAvailableSeats()));
                // An age of 0 is treated as unknown: the label is emptied and the icon hidden.
                // Both are reset on each bind so that a recycled row does not keep the previous
                // state.
                if (result.getUserAge() != 0) {
                    expandedUserAge.setText(UtiltiesMethods.convertToArabic(result.getUserAge() + "") + "ع");
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    expandedUserAge.setText("");
                    ageIcon.setVisibility(View.GONE);
                }
                expandedCarModelYear.setText(UtiltiesMethods.convertToArabic(result.getCareModelYear()));
                expandedUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getTrustedLevel())));
                expandedUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getRides())));
                expandedUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getMutual_friends())));

            } else {
                expandedDate.setText(Html.fromHtml("<b>"
                        + dateString[0] + "</b>"
                        + result.getDate().substring(dateString[0].length())));
                expandedTime.setText(result.getTime().split(" ")[0]);
                expandedPrice.setText(String.valueOf(result.getPrice()));
                expandedNumOfSeats.setText(result.getCarAvailableSeats());
                if (result.getUserAge() != 0) {
                    expandedUserAge.setText(result.getUserAge() + "y");
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    expandedUserAge.setText("");
                    ageIcon.setVisibility(View.GONE);
                }
                expandedCarModelYear.setText(result.getCareModelYear());
                expandedUserTrust.setText(String.valueOf(result.getTrustedLevel()));
                expandedUserRides.setText(String.valueOf(result.getRides()));
                expandedUserMutualFriends.setText(String.valueOf(result.getMutual_friends()));
            }
            expandedTimePeriod.setText(result.getTime().split(" ")[1]);
            // The brand is shown in bold, then a space and the model, built with AppUtils.fromHtml
            // rather than the holder's own wrapper.
            expandedCarType.setText(AppUtils.fromHtml("<b>"
                    + result.getCarBrand() + "</b> " + result.getCarModel()));
            expandedCarType.setSelected(true);

            bindFeatures(result);
            // The colour is read as hex first, with or without '#', so "123456" is #123456 and
            // not a decimal with alpha 0. A decimal packed ARGB int such as "-16777216" is not
            // valid hex and is read as decimal below.
            try {
                // 24 bit Hex Color
                String carColor = result.getCarColor();
                if (carColor.charAt(0) != '#') {
                    carColor = "#" + carColor;
                }

                expandedCarIcon.setBackgroundColor(Color.parseColor(carColor));
            } catch (Exception e) {
                // Try for 32 bit
                expandedCarIcon.setBackgroundColor(Integer.parseInt(result.getCarColor()));
            }

            // The progress drawable is cast to LayerDrawable, so the rating bar's drawable must
            // have that type. Layers 2 and 0 get colour filters and layer 1 keeps its own.
            LayerDrawable stars = (LayerDrawable) expandedUserRating.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);

            expandedLocationFrom.setText(result.getLocationFrom());
            Location locationA = new Location("");
            locationA.setLatitude(result.getFromLat());
            locationA.setLongitude(result.getFromLong());
            Location locationB = new Location("");
            locationB.setLatitude(Double.parseDouble(fromLat));
            locationB.setLongitude(Double.parseDouble(fromLong));
            // Same format as the collapsed panel, but the text comes from R.string.km_away.
            expandedDistaceFrom.setText(String.valueOf(result.getFromDistance()) + " " +
                    context.getString(R.string.km_away));


            expandedLocationTo.setText(result.getLocationTo());
            Location locationA1 = new Location("");
            locationA1.setLatitude(result.getToLat());
            locationA1.setLongitude(result.getToLong());
            Location locationB1 = new Location("");
            locationB1.setLatitude(Double.parseDouble(toLat));
            locationB1.setLongitude(Double.parseDouble(toLong));
            expandedDistaceTo.setText(String.valueOf(result.getToDistance()) + " " +
                    context.getString(R.string.km_away));

            // The detail address and the location name each open the same share dialog for the
            // origin point, and the two listeners below do the same for the destination.
            expandedDetailAddressFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareLocation(result.getFromLat(), result.getFromLong(),
                            result.getLocationFrom(), R.string.trip_from_location);
                }
            });

            expandedLocationFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareLocation(result.getFromLat(), result.getFromLong(),
                            result.getLocationFrom(), R.string.trip_from_location);
                }
            });

            expandedDetailAddressTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareLocation(result.getToLat(), result.getToLong(),
                            result.getLocationTo(), R.string.trip_to_location);
                }
            });
            expandedLocationTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareLocation(result.getToLat(), result.getToLong(),
                            result.getLocationTo(), R.string.trip_to_location);
                }
            });

            expandedUserRating.setRating(result.getUserRating());
            expandedCarRating.setRating(result.getCarRating());

            // Background, enabled state, visibility and text are all set in this branch, because
            // the reused button may still hold another row's state.
            if (!result.isRequestSent()) {
                expandedJoinRequestButton.setBackgroundResource(R.drawable.orange_button);
                expandedJoinRequestButton.setEnabled(true);
                expandedJoinRequestButton.setVisibility(View.VISIBLE);
                expandedJoinRequestButton.setText(R.string.request_to_join);
                expandedJoinRequestButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        collapsedDetailAddressFrom.setSelected(false);
                        collapsedDetailAddressTo.setSelected(false);
                        collapsedLocationTo.setSelected(false);
                        collapsedLocationFrom.setSelected(false);

                        // Disabling the button stops repeat taps until the row is bound again. The
                        // callback receives the result id and the position captured when this row
                        // was bound.
                        expandedJoinRequestButton.setEnabled(false);
                        searchResultsCallback.makeJoinRequest(result.getId(), position);
                    }
                });
            } else {
                // In this branch the click listener is removed, so taps do nothing.
                expandedJoinRequestButton.setText(R.string.join_request_sent);
                expandedJoinRequestButton.setOnClickListener(null);
                expandedJoinRequestButton.setBackgroundResource(R.drawable.grey_button);
            }

            // Chat goes to the driver id, with the name, pictures and tokens from the same result.
            ChatUtils.bindChatBtn(context, expandedChatButton, result.getDriverId(), result.getUserName(),
                    result.getProfilePic(), result.getTokens(), result.getFbImage());
        }

        /**
         * Each of the seven flags picks one of two icons. Every icon is set on every call, so no
         * state carries over from a recycled row.
         */
        private void bindFeatures(SearchResultModel result) {
            if (!result.isSmokingAllowed()) {
                expandedFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
            } else {
                expandedFeatureSmoking.setImageResource(R.drawable.smoking_allowed_blue);
            }

            if (!result.isMusicAllowed()) {
                expandedFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
            } else {
                expandedFeatureMusic.setImageResource(R.drawable.music_allowed_blue);
            }

            if (!result.isPetsAllowed()) {
                expandedFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
            } else {
                expandedFeaturePets.setImageResource(R.drawable.pets_allowed_blue);
            }

            if (!result.isFoodAllowed()) {
                expandedFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
            } else {
                expandedFeatureFood.setImageResource(R.drawable.food_allowed_blue);
            }

            if (!result.isBabySeatAllowed()) {
                expandedFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
            } else {
                expandedFeatureBabySeat.setImageResource(R.drawable.baby_seat_allowed_blue);
            }

            if (!result.isAcAllowed()) {
                expandedFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
            } else {
                expandedFeatureAc.setImageResource(R.drawable.ac_allowed_blue);
            }

            if (!result.isLuggageAllowed()) {
                expandedFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
            } else {
                expandedFeatureLuggage.setImageResource(R.drawable.luggage_allowed_blue);
            }
        }

        /**
         * On API 24 and above it parses with FROM_HTML_MODE_COMPACT; older releases fall back to
         * the single-argument Html.fromHtml.
         */
        private Spanned fromHtml(String text) {
            Spanned result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
            } else {
                result = Html.fromHtml(text);
            }

            return result;
        }

        /**
         * Chooses the panel from the model's stored expanded state and fills only that panel. The
         * driver-block click is reattached on every call so that it opens the current result's
         * profile.
         */
        public void bind(final SearchResultModel result, final int position, final SearchResultsFragment fragment) {
            if (result.isExpanded()) {
                // Collapsed
                collapsedLayout.setVisibility(View.GONE);

                // Expanded
                expandedLayout.setVisibility(View.VISIBLE);
                bindExpanded(result, position, fragment);
            } else {
                // Collapsed
                collapsedLayout.setVisibility(View.VISIBLE);

                // Expanded
                expandedLayout.setVisibility(View.GONE);
                bindCollapsed(result, position, fragment);
            }

            expandedDriverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showcaseView != null && showcaseView.isShowing()) {
                        showcaseView.hide();
                    }
                    int driverId = result.getDriverId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    // The profile screen receives the driver id under "userId" and 1 under "from".
                    intent.putExtra("userId", driverId);
                    intent.putExtra("from", 1);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Picks the picture source in this order. First comes a server path, prefixed with
         * AppClass.BASE_URL, unless it is null, empty or exactly "uploads/" (matches compares the
         * whole string). Next comes the getFbImage() URL. Otherwise a gender-based placeholder is
         * used, picked the same way as the age icon.
         */
        private void setUserPic(SearchResultModel result) {
            if (result.getProfilePic() != null
                    && !result.getProfilePic().isEmpty()
                    && !result.getProfilePic().matches("uploads/")) {
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + result.getProfilePic())
                        .into(expandedUserPic);
            } else {
                if (result.getFbImage() != null) {
                    Glide.with(context)
                            .asBitmap()
                            .load(result.getFbImage())
                            .into(expandedUserPic);
                } else {
                    // Cancels any Glide load still aimed at this view before the placeholder is
                    // set, so that a late image from a previous row cannot replace it.
                    Glide.with(context).clear(expandedUserPic);
                    if (result.getGender().matches("1")) {
                        expandedUserPic.setImageResource(R.drawable.m_off);
                    } else {
                        expandedUserPic.setImageResource(R.drawable.f_off);
                    }
                }
            }
        }

        /**
         * distanceTo returns metres as a float, and dividing by 1000 gives kilometres. For
         * example, 2500 m gives 2.5.
         */
        public double getDistance(Location locationA, Location locationB) {
            return locationA.distanceTo(locationB) / 1000;
        }

        /**
         * Opens a dialog with the address as its message and three actions. Yes shares the point
         * with the labelRes text, Navigate opens a map view aimed at the point, and No only
         * closes. Every action dismisses the dialog.
         */
        public void showShareLocation(final double lat, final double lng, final String address, final int labelRes) {
            final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
            confirmationDialog.setTitle(R.string.share_location)
                    .setMessage(address)
                    .setOnYesClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The coordinates are passed as strings through concatenation, in
                            // Double.toString form. For example, 30.05 is passed as "30.05".
                            UtiltiesMethods.shareLocation(context, lat + "", lng + "", address, context.getString(labelRes));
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
                            // The destination is given as "lat,lng" in the daddr parameter. For
                            // example, lat 30.05 and lng 31.25 give daddr=30.05,31.25.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr="
                                            + lat + "," + lng));
                            context.startActivity(intent);
                            confirmationDialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
