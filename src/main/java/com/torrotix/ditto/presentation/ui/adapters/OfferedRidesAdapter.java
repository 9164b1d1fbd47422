/*
 * Shows a list of offered rides in which each row switches between a collapsed summary and an
 * expanded detail card, with a swipe layout that reveals bgLayout. onCreateViewHolder builds a
 * holder. onBindViewHolder sets the swipe edge by language and calls the holder's bind, which
 * reads the model's expanded flag to choose bindCollapsed or bindExpanded. Taps on a row flip that
 * flag and bind the other form. Row actions go out through MyOfferedCallback, including cancelTrip
 * from a reason dialog whose choice lives in the static checkedIndex. Flags stored with Paper
 * limit the first-run auto-expansion and the hand walkthrough to showings before those flags are
 * set.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyOfferedCallback;
import com.torrotix.ditto.presentation.ui.fragments.MyOfferedRidesFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.DateUtils;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe base adapter supplies mItemManger, which tracks open swipe layouts by position.
 * getSwipeLayoutResourceId tells it which view in each row to track.
 */
public class OfferedRidesAdapter extends RecyclerSwipeAdapter<OfferedRidesAdapter.OfferedRideHolder> {

    /**
     * Backing list, read directly by getItemCount and every bind. Binding changes items in place:
     * the expanded flag, shortened area names, and the date in the Arabic branch. Whoever owns
     * this list sees those changes.
     */
    public ArrayList<GetRideData> ridesData;
    public Context context;
    /**
     * Handed to every holder. Edit, cancel, show-route and focus actions leave the adapter through
     * this object.
     */
    public MyOfferedCallback callback;
    /**
     * Handed to every holder. collapseAll is called on it each time a row switches form.
     */
    public MyOfferedRidesFragment fragment;
    /**
     * Shared by every holder and by both cancel dialogs. 0 means no reason chosen, 1 to 3 are the
     * preset reasons and 4 is free text. It goes back to 0 when a dialog opens and when it is
     * cancelled or sent, so only one cancel dialog should be active at a time.
     */
    public static int checkedIndex;

    /**
     * The list reference is stored as passed, not copied. Later changes to it reach the adapter
     * directly, but still need the usual notify calls to redraw.
     */
    public OfferedRidesAdapter(Context context, ArrayList<GetRideData> ridesData, MyOfferedCallback callback,
                               MyOfferedRidesFragment fragment) {
        this.context = context;
        this.ridesData = ridesData;
        this.callback = callback;
        this.fragment = fragment;
    }

    /**
     * Highest position that has played the slide-in animation. It starts at 0, so row 0 never
     * slides in.
     */
    public int lastPosition = 0;
    /**
     * A holder is appended the first time it is bound. Entry 0 is therefore the first holder
     * ever bound, not necessarily the one now showing position 0.
     */
    public ArrayList<OfferedRideHolder> myHolders = new ArrayList<>();

    /**
     * Slides in only rows beyond the furthest one animated so far, so scrolling back does not
     * replay the animation. For example, binding positions 0, 1, 2 animates 1 and 2 and leaves
     * lastPosition at 2. Rebinding 1 later does nothing here. model and holder are not used by the
     * animation part.
     */
    private void setAnimation(GetRideData model, OfferedRideHolder holder, View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
        // Only binding the last row schedules this; with three rides that is position 2. An empty
        // list never gets here, because no position is ever bound. Each bind of the last row
        // schedules it again.
        if (position == ridesData.size() - 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The list or the holder set may have changed during the 500 ms delay, so both
                    // are checked again. Holders are matched by their current adapter position
                    // because the order of myHolders does not follow row positions.
                    if (!ridesData.isEmpty() && !myHolders.isEmpty()) {
                        for (OfferedRideHolder h : myHolders) {
                            if (h.getAdapterPosition() == 0) {
                                show(ridesData.get(0), h, 0);
                                break;
                            }
                        }
                    }
                }
            }, 500);
        }
    }


    @Override
    public int getItemCount() {
        return ridesData.size();
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }

    /**
     * Expands the given row automatically the first time only, then may show the hand walkthrough.
     * The one-time part runs only while the Paper flag OFFERED_TRIP_LIST_EMPTY_CHECK is still
     * false.
     */
    public void show(GetRideData model, final OfferedRideHolder holder, int position) {
        if (!Paper.book().read("OFFERED_TRIP_LIST_EMPTY_CHECK", false)) {

            // The flag is written before any expansion, so a failure in the steps below still
            // prevents a repeat. Paper stores the flag persistently, so the expansion does not
            // come back after a restart.
            Paper.book().write("OFFERED_TRIP_LIST_EMPTY_CHECK", true);

            // The collapsed text views lose their selected state before the row switches to its
            // expanded form, the same steps as a tap on the collapsed row.
            holder.collapsedDetailAddressFrom.setSelected(false);
            holder.collapsedDetailAddressTo.setSelected(false);
            holder.collapsedLocationFrom.setSelected(false);
            holder.collapsedLocationTo.setSelected(false);
            fragment.collapseAll();
            holder.collapsedLayout.setVisibility(View.GONE);
            holder.expandedLayout.setVisibility(View.VISIBLE);
            model.setExpanded(true);
            holder.bindExpanded(model, position, fragment, false);
            // Two seconds later the row's swipe layout opens with animation to reveal bgLayout.
            // The list and holder set are checked again in case they emptied meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ridesData.isEmpty() && !myHolders.isEmpty()) {
                        holder.swipeLayout.open(true);
                    }
                }
            }, 2000);
        }
        // Called whether or not the one-time expansion above ran.
        showYellowHandGif(holder, position);
    }

    /**
     * Shows the hand overlay on row 0 only, and only until its Paper flag is set. Other positions
     * are left unchanged.
     */
    public void showYellowHandGif(OfferedRideHolder holder, int position) {
        if (position == 0) {
            if (!Paper.book().read("WALKTHROUGH_OFFERED_RIDES_yellowHand", false)) {
                holder.handWalkthroughRL.setVisibility(View.VISIBLE);
                holder.handWalkthroughRL.bringToFront();
                // The click listener is attached again on every call. A tap hides the overlay and
                // stores the flag, so no later call shows it again.
                holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.handWalkthroughRL.setVisibility(View.GONE);
                        Paper.book().write("WALKTHROUGH_OFFERED_RIDES_yellowHand", true);
                    }
                });
            }
        }
    }

    /**
     * Prepares the row's swipe behaviour, binds the ride data, registers the row with the item
     * manager, then runs the animation step. The swipe setup comes first because bind may open the
     * layout.
     */
    @Override
    public void onBindViewHolder(final OfferedRideHolder holder, final int position) {
        super.onViewAttachedToWindow(holder);
        // PullOut mode moves bgLayout in from the edge together with the foreground, instead of
        // uncovering it underneath.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // matches needs the whole stored value to equal "ar"; a missing value counts as "en".
        // Arabic puts bgLayout on the left edge and every other language puts it on the right. The
        // other edge is given null, so it has no view to reveal.
        if (PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANGUAGE, "en").matches("ar")) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        }
        // Closed without animation, so a recycled holder does not keep the open state of the ride
        // it showed before.
        holder.swipeLayout.close(false);

        holder.bind(ridesData.get(position), position);

        // Lets the swipe library's item manager record this row's position so it can track the
        // row's open state.
        mItemManger.bindView(holder.itemView, position);
        // Holders are rebound many times, so contains keeps each holder in the list only once.
        if (!myHolders.contains(holder)) {
            myHolders.add(holder);
        }
        setAnimation(ridesData.get(position), holder, holder.itemView, position);
    }

    /**
     * Inflates offered_ride_cell against parent with attachToRoot false, because RecyclerView
     * attaches the row itself. The holder gets the adapter's context, callback and fragment rather
     * than the parent's context.
     */
    @Override
    public OfferedRideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.offered_ride_cell, parent, false);
        OfferedRideHolder holder = new OfferedRideHolder(v, context, callback, fragment);
        // Added once per holder here, not on every bind.
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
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
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
            }
        });
        return holder;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.offered_expanded_swipe_layout;
    }

    /**
     * Holds one row's views. bind is the entry point, and bindCollapsed and bindExpanded switch
     * into each other through click listeners. The holder also hosts the cancel-trip dialogs,
     * which report through callback.
     */
    public static class OfferedRideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offered_expanded_background_layout)
        public LinearLayout bgLayout;
        @BindView(R.id.offered_expanded_layout)
        public RelativeLayout expandedLayout;

        @BindView(R.id.offered_collapsed_layout)
        public LinearLayout collapsedLayout;

        @BindView(R.id.offered_expanded_foreground_layout)
        public LinearLayout expandedForegroundLayout;

        @BindView(R.id.offered_expanded_swipe_layout)
        public SwipeLayout swipeLayout;

        /* Collapsed Set */
        @BindView(R.id.offered_collapsed_location_from)
        public TextView collapsedLocationFrom;
        @BindView(R.id.offered_collapsed_detail_address_from)
        public TextView collapsedDetailAddressFrom;
        @BindView(R.id.offered_collapsed_riders_count)
        public TextView collapsedRidersCount;
        @BindView(R.id.offered_collapsed_location_to)
        public TextView collapsedLocationTo;
        @BindView(R.id.offered_collapsed_detail_address_to)
        public TextView collapsedDetailAddressTo;
        @BindView(R.id.offered_collapsed_time)
        public TextView collapsedTime;
        @BindView(R.id.offered_collapsed_day)
        public TextView collapsedDay;
        @BindView(R.id.offered_collapsed_time_period)
        public TextView collapsedTimePeriod;

        /* Expanded Set */
        @BindView(R.id.offered_expanded_detail_address_from)
        public TextView expandedAddressFromTextView;
        @BindView(R.id.offered_expanded_detail_address_to)
        public TextView expandedAddressToTextView;
        @BindView(R.id.offered_expanded_location_from)
        public TextView expandedLocationFromTextView;
        @BindView(R.id.offered_expanded_location_to)
        public TextView expandedLocationToTextView;
        @BindView(R.id.offered_expanded_price)
        public TextView expandedFareEstimateTextView;
        @BindView(R.id.seats_number)
        public TextView expandedAvSeatsTextView;
        @BindView(R.id.offered_expanded_riders_recycler_view)
        public RecyclerView ridersRecyclerView;
        @BindView(R.id.offered_expanded_accepted_number)
        public TextView expandedAcceptedNumber;
        @BindView(R.id.offered_expanded_date)
        public TextView expandedDateTextView;
        @BindView(R.id.offered_expanded_time)
        public TextView expandedTimeTextView;
        @BindView(R.id.offered_expanded_time_period)
        public TextView expandedTimePeriodTextView;
        @BindView(R.id.rider_car_model_year)
        public TextView expandedCarModelYear;
        @BindView(R.id.rider_car_type)
        public TextView expandedCarType;
        @BindView(R.id.rider_car_rating)
        public RatingBar expandedCarRatings;
        @BindView(R.id.rider_feature_smoking)
        public ImageView smokingImageView;
        @BindView(R.id.rider_feature_baby_seat)
        public ImageView babySeatImageView;
        @BindView(R.id.rider_feature_luggage)
        public ImageView luggageImageView;
        @BindView(R.id.rider_feature_music)
        public ImageView musicImageView;
        @BindView(R.id.rider_feature_food)
        public ImageView foodImageView;
        @BindView(R.id.rider_feature_pets)
        public ImageView petsImageView;
        @BindView(R.id.rider_feature_ac)
        public ImageView acImageView;
        @BindView(R.id.offered_expanded_cancel_trip_btn)
        public TextView expandedCancelTripBtn;
        @BindView(R.id.offered_expanded_show_route_btn)
        public TextView expandedShowRouteBtn;
        @BindView(R.id.offered_expanded_invite_friends_btn)
        public TextView expandedInviteFriendBtn;
        @BindView(R.id.offered_expanded_edit_trip_btn)
        public TextView expandedEditTripBtn;

        @BindView(R.id.offered_expanded_riders_text)
        public TextView expandedRidersText;

        @BindView(R.id.handWalkthroughRL)
        public LinearLayout handWalkthroughRL;

        @BindView(R.id.dontShowAgainBtn)
        public TextView dontShowAgainBtn;

        @BindView(R.id.rider_car_icon)
        public ImageView expandedCarIcon;

        @BindView(R.id.from_layout_offered)
        public RelativeLayout from_layout;

        @BindView(R.id.to_layout_offered)
        public RelativeLayout to_layout;

        /**
         * Used for strings, the share dialog, toasts, starting the navigation activity and
         * creating dialogs.
         */
        public Context context;
        public MyOfferedCallback callback;
        /**
         * Riders adapter for the expanded card. setupRecycler replaces it on every expanded bind.
         */
        public MyOfferedRidersAdapter adapter;
        public MyOfferedRidesFragment fragment;

        public OfferedRideHolder(View itemView, Context context, MyOfferedCallback callback, MyOfferedRidesFragment fragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
            this.context = context;
            this.fragment = fragment;
        }


        /**
         * Fills the collapsed summary and sets its tap to expand. Address and area strings must
         * not be null, and the time must contain a space, or the string calls below throw.
         */
        private void bindCollapsed(final GetRideData model, final int position, final MyOfferedRidesFragment fragment) {
            collapsedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is cleared on the collapsed text views, the usual condition for
                    // marquee-ellipsized text to stop scrolling, before they are hidden.
                    collapsedDetailAddressFrom.setSelected(false);
                    collapsedDetailAddressTo.setSelected(false);
                    collapsedLocationFrom.setSelected(false);
                    collapsedLocationTo.setSelected(false);
                    fragment.collapseAll();
                    collapsedLayout.setVisibility(View.GONE);
                    expandedLayout.setVisibility(View.VISIBLE);
                    // The background layout runs vertically in the expanded form and horizontally
                    // in the collapsed one, mirroring the collapse listener in bindExpanded.
                    bgLayout.setOrientation(LinearLayout.VERTICAL);
                    model.setExpanded(true);
                    // Not open, so the swipe layout stays closed after the switch.
                    bindExpanded(model, position, fragment, false);
                }
            });

            // Shows the text before the first comma of from_date. A date without a comma is shown
            // whole.
            collapsedDay.setText(model.getRide().getFrom_date().split(",")[0]);

            String boldAddressFrom;

            // The first comma-separated part becomes bold, and substring keeps the rest including
            // its comma. For example "A, B, C" gives "<b>A</b>, B, C". Without a comma the whole
            // address is bold and the tail is empty.
            String fromAddressSplitFirst = model.getRide().getFrom_address().split(",")[0];
            String fromAddressSplitLast = model.getRide().getFrom_address().substring(fromAddressSplitFirst.length());
            boldAddressFrom = "<b>" + fromAddressSplitFirst + "</b>" + fromAddressSplitLast;

            String boldAddressTo;

            String toAddressSplitFirst = model.getRide().getTo_address().split(",")[0];
            String toAddressSplitLast = model.getRide().getTo_address().substring(toAddressSplitFirst.length());
            boldAddressTo = "<b>" + toAddressSplitFirst + "</b>" + toAddressSplitLast;

            // Selected is set on all four text views, which is what lets marquee-ellipsized text
            // scroll.
            collapsedDetailAddressFrom.setSelected(true);
            collapsedDetailAddressTo.setSelected(true);
            collapsedLocationFrom.setSelected(true);
            collapsedLocationTo.setSelected(true);

            collapsedDetailAddressFrom.setText(fromHtml(boldAddressFrom));
            collapsedDetailAddressTo.setText(fromHtml(boldAddressTo));

            // In the Arabic branch the time and rider count pass through convertToArabic. The
            // rider list must not be null here.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                collapsedTime.setText(UtiltiesMethods.convertToArabic(get12HoursTime(model.getRide().getFrom_time(), context).split(" ")[0]));
                collapsedRidersCount.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRiders().size())));
            } else {
                collapsedTime.setText(get12HoursTime(model.getRide().getFrom_time(), context).split(" ")[0]);
                collapsedRidersCount.setText(String.valueOf(model.getRiders().size()));
            }
            // Index 1 is the localized period that get12HoursTime appends after a single space.
            collapsedTimePeriod.setText(get12HoursTime(model.getRide().getFrom_time(), context).split(" ")[1]);

            // Areas over 25 characters are cut to the part before the first ASCII comma, or else
            // before the first Arabic comma. The cut is written back into the model, so later
            // binds and the expanded card show the short form. A long area with neither comma is
            // kept whole.
            if (model.getRide().getFrom_area().length() > 25) {
                if (model.getRide().getFrom_area().split(",").length > 1) {
                    model.getRide().setFrom_area(model.getRide().getFrom_area().split(",")[0]);
                } else if (model.getRide().getFrom_area().split("،").length > 1) {
                    model.getRide().setFrom_area(model.getRide().getFrom_area().split("،")[0]);
                }
            }

            if (model.getRide().getTo_area().length() > 25) {
                if (model.getRide().getTo_area().split(",").length > 1) {
                    model.getRide().setTo_area(model.getRide().getTo_area().split(",")[0]);
                } else if (model.getRide().getTo_area().split("،").length > 1) {
                    model.getRide().setTo_area(model.getRide().getTo_area().split("،")[0]);
                }
            }

            collapsedLocationFrom.setText(model.getRide().getFrom_area());
            collapsedLocationTo.setText(model.getRide().getTo_area());
        }

        /**
         * Fills the expanded card, wires its taps and creates the riders list. When isOpen is true
         * it also opens the swipe layout, then reports position to the callback.
         */
        private void bindExpanded(final GetRideData model, final int position, final MyOfferedRidesFragment fragment, boolean isOpen) {

            // A tap on the foreground stores expanded as false and binds the collapsed summary,
            // the reverse of the collapsed tap.
            expandedForegroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandedCarType.setSelected(false);
                    fragment.collapseAll();
                    expandedLayout.setVisibility(View.GONE);
                    collapsedLayout.setVisibility(View.VISIBLE);
                    bgLayout.setOrientation(LinearLayout.HORIZONTAL);
                    model.setExpanded(false);
                    bindCollapsed(model, position, fragment);
                }
            });

            // A tap on the pickup area opens a dialog with three buttons: share the pickup
            // coordinates and address, dismiss, or navigate. The dialog is dismissed after each
            // action.
            from_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShareLocationDialog showConfirmationMessage = new ShareLocationDialog(context);

                    showConfirmationMessage.setTitle(R.string.share_location).setMessage(model.getRide().getFrom_address()).
                            setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, model.getRide().getFrom_lat(), model.getRide().getFrom_long(), model.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                                    showConfirmationMessage.dismiss();
                                }
                            }).setOnNoClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showConfirmationMessage.dismiss();
                        }
                    }).
                            setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens a map directions view with the pickup latitude and
                                    // longitude as destination. It throws if no app can handle the
                                    // intent.
                                    Intent navigationIntent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getFrom_lat() + "," + model.getRide().getFrom_long()));
                                    context.startActivity(navigationIntent);

                                    showConfirmationMessage.dismiss();
                                }
                            }).show();
                }
            });

            // Same dialog as for the pickup, using the drop-off address and coordinates.
            to_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShareLocationDialog showConfirmationMessage = new ShareLocationDialog(context);
                    showConfirmationMessage.setTitle(R.string.share_location).setMessage(model.getRide().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, model.getRide().getTo_lat(), model.getRide().getTo_long(), model.getRide().getTo_address(), context.getString(R.string.trip_to_location));
                                    showConfirmationMessage.dismiss();
                                }
                            }).setOnNoClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showConfirmationMessage.dismiss();
                        }
                    }).
                            setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent navigationIntent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" + model.getRide().getTo_lat() + "," + model.getRide().getTo_long()));
                                    context.startActivity(navigationIntent);
                                    showConfirmationMessage.dismiss();
                                }
                            }).show();
                }
            });


            // Runs before the texts below, so the riders label may first be hidden here and then
            // set again by the check that follows.
            setupRecycler(model);


            // The first space-separated token of from_date becomes bold. For example "Mon 5" gives
            // "<b>Mon</b> 5".
            String boldDays[] = model.getRide().getFrom_date().split(" ");


            expandedDateTextView.setText(fromHtml("<b>" + boldDays[0] + "</b>" + model.getRide().getFrom_date().substring(boldDays[0].length())));

            String boldAddressFrom;
            String fromAddressSplitFirst = model.getRide().getFrom_address().split(",")[0];
            String fromAddressSplitLast = model.getRide().getFrom_address().substring(fromAddressSplitFirst.length());
            boldAddressFrom = "<div><b>" + fromAddressSplitFirst + "</b>" + fromAddressSplitLast + "</div>";

            String boldAddressTo;

            String toAddressSplitFirst = model.getRide().getTo_address().split(",")[0];
            String toAddressSplitLast = model.getRide().getTo_address().substring(toAddressSplitFirst.length());
            boldAddressTo = "<div><b>" + toAddressSplitFirst + "</b>" + toAddressSplitLast + "</div>";

            // The label shows only when there is at least one rider. A null rider list is
            // tolerated here but not by the counts further down.
            if (model.getRiders() != null && !model.getRiders().isEmpty()) {
                expandedRidersText.setVisibility(View.VISIBLE);
            } else {
                expandedRidersText.setVisibility(View.GONE);
            }

            expandedAddressFromTextView.setText(fromHtml(boldAddressFrom));

            expandedAddressToTextView.setText(fromHtml(boldAddressTo));


            if (UtiltiesMethods.isArabicLanguage(context)) {
                // In the Arabic branch the month text is replaced in the stored date and the rest
                // of it is converted. Because the model changes, later binds start from the
                // replaced date. The bold first token still comes from boldDays, which was split
                // before the replacement.
                model.getRide().setFrom_date(DateUtils.replaceMonthWithArabic(model.getRide().getFrom_date()));
                expandedDateTextView.setText(fromHtml("<b>" + boldDays[0] + "</b>" + UtiltiesMethods.convertToArabic(model.getRide().getFrom_date().substring(boldDays[0].length()))));
                expandedTimeTextView.setText(UtiltiesMethods.convertToArabic(get12HoursTime(model.getRide().getFrom_time(), context).split(" ")[0]));
                expandedFareEstimateTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRide().getFare_estimate())));
                // Seats and model year are set as text directly, so they must already be strings.
                expandedAvSeatsTextView.setText(UtiltiesMethods.convertToArabic(model.getRide().getSeats()));
                expandedCarModelYear.setText(UtiltiesMethods.convertToArabic(model.getCar().getYear()));
                expandedAcceptedNumber.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRiders().size())));
            } else {
                expandedDateTextView.setText(fromHtml("<b>" + boldDays[0] + "</b>" + model.getRide().getFrom_date().substring(boldDays[0].length())));
                expandedTimeTextView.setText(get12HoursTime(model.getRide().getFrom_time(), context).split(" ")[0]);
                expandedFareEstimateTextView.setText(String.valueOf(model.getRide().getFare_estimate()));
                expandedAvSeatsTextView.setText(model.getRide().getSeats());
                expandedCarModelYear.setText(model.getCar().getYear());
                expandedAcceptedNumber.setText(String.valueOf(model.getRiders().size()));

            }

            // The period comes from the same helper in both language branches.
            expandedTimePeriodTextView.setText(get12HoursTime(model.getRide().getFrom_time(), context).split(" ")[1]);

            // Same shortening as in bindCollapsed. An area already cut there is normally not cut
            // again.
            if (model.getRide().getFrom_area().length() > 25) {
                if (model.getRide().getFrom_area().split(",").length > 1) {
                    model.getRide().setFrom_area(model.getRide().getFrom_area().split(",")[0]);
                } else if (model.getRide().getFrom_area().split("،").length > 1) {
                    model.getRide().setFrom_area(model.getRide().getFrom_area().split("،")[0]);
                }
            }

            if (model.getRide().getTo_area().length() > 25) {
                if (model.getRide().getTo_area().split(",").length > 1) {
                    model.getRide().setTo_area(model.getRide().getTo_area().split(",")[0]);
                } else if (model.getRide().getTo_area().split("،").length > 1) {
                    model.getRide().setTo_area(model.getRide().getTo_area().split("،")[0]);
                }
            }


            expandedLocationFromTextView.setText(model.getRide().getFrom_area());
            expandedLocationToTextView.setText(model.getRide().getTo_area());


            // The car color may arrive as a hex string with or without '#' or as a decimal ARGB
            // integer string. Hex is tried first, so "212121" is #212121 and not a transparent
            // decimal value; "FF0000" becomes "#FF0000" for Color.parseColor.
            try {
                String color = model.getCar().getColor();
                if (color.charAt(0) != '#') {
                    color = "#" + color;
                }
                expandedCarIcon.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                // The fallback handles decimal ARGB strings. An empty or null color also reaches
                // this line. If it fails as well, the NumberFormatException leaves bindExpanded.
                expandedCarIcon.setBackgroundColor(Integer.parseInt(model.getCar().getColor()));
            }
            // Shows the brand in bold followed by the model. selected is set so marquee-ellipsized
            // text can scroll, and it is cleared again by the collapse tap.
            expandedCarType.setText(fromHtml("<b>" + model.getCar().getBrand() + "</b>" + " " + model.getCar().getModel()));
            expandedCarType.setSelected(true);
            expandedCarRatings.setRating(model.getCar().getRating());
            if (model.getCar().getCar_features() != null) {
                bindFeatures(model.getCar());
            }

            // Re-enables the edit button that a successful edit tap disables, so each expanded
            // bind makes it usable again.
            expandedEditTripBtn.setEnabled(true);


            // Every caller in this class passes false, so the swipe layout is only opened
            // elsewhere.
            if (isOpen) {
                swipeLayout.open(true);
            }
            // Runs after all views are filled, on every expanded bind including rebinds while
            // scrolling.
            callback.focusOnPosition(position);
        }

        /**
         * Sets each feature icon to the allowed or not-allowed drawable, depending on whether the
         * feature key is present. Every icon is set on each call, so a recycled row never keeps
         * the previous car's icons. With no feature data the icons are left as they were.
         */
        private void bindFeatures(FindRideCarModel car) {
            if (car.getCar_features() == null) {
                return;
            }
            if (car.getCar_features().contains("smoking")) {
                smokingImageView.setImageResource(R.drawable.smoking_allowed_blue);
            } else {
                smokingImageView.setImageResource(R.drawable.smoking_not_allowed_blue);
            }

            // Car music icon
            if (car.getCar_features().contains("music")) {
                musicImageView.setImageResource(R.drawable.music_allowed_blue);
            } else {
                musicImageView.setImageResource(R.drawable.music_not_allowed_blue);
            }

            // Car pets icon
            if (car.getCar_features().contains("pets")) {
                petsImageView.setImageResource(R.drawable.pets_allowed_blue);
            } else {
                petsImageView.setImageResource(R.drawable.pets_not_allowed_blue);
            }

            // Car food icon
            if (car.getCar_features().contains("food")) {
                foodImageView.setImageResource(R.drawable.food_allowed_blue);
            } else {
                foodImageView.setImageResource(R.drawable.food_not_allowed_blue);
            }

            // Car baby seat icon
            if (car.getCar_features().contains("baby_seat")) {
                babySeatImageView.setImageResource(R.drawable.baby_seat_allowed_blue);
            } else {
                babySeatImageView.setImageResource(R.drawable.baby_seat_not_allowed_blue);
            }

            // Car air-conditioning icon
            if (car.getCar_features().contains("a-c")) {
                acImageView.setImageResource(R.drawable.ac_allowed_blue);
            } else {
                acImageView.setImageResource(R.drawable.ac_not_allowed_blue);
            }

            // Car luggage icon
            if (car.getCar_features().contains("luggage")) {
                luggageImageView.setImageResource(R.drawable.luggage_allowed_blue);
            } else {
                luggageImageView.setImageResource(R.drawable.luggage_not_allowed_blue);
            }
        }

        /**
         * Parses the HTML markup built in this class. From API 24 it uses compact mode, so the div
         * wrappers around expanded addresses are separated by a single line break. Older versions
         * use the one-argument form.
         */
        private Spanned fromHtml(String htmlString) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //FROM_HTML_MODE_COMPACT: this flag is used to separate block-elements with new line
                //FROM_HTML_MODE_LEGACY: this flag is used to separate block-elements with blank line
                return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
            } else {
                return Html.fromHtml(htmlString);
            }
        }

        /**
         * Expects "time period" with exactly one space, such as "07:30 AM", and returns "07:30"
         * plus the localized AM string. Without a space, arr[1] throws
         * ArrayIndexOutOfBoundsException.
         */
        public static String get12HoursTime(String strTime, Context context) {
            String am_pm;
            String arr[] = strTime.split(" ");
            // Only an exact "AM" selects the AM string. "am" or any other text gives PM.
            if (arr[1].matches("AM")) {
                am_pm = context.getString(R.string.am);
            } else {
                am_pm = context.getString(R.string.pm);
            }
            return (arr[0] + " " + am_pm);
        }

        /**
         * Hides the riders label when the list is empty, then attaches a fresh riders adapter and
         * a vertical layout manager. The rider list must not be null.
         */
        private void setupRecycler(GetRideData model) {
            if (model.getRiders().size() == 0) {
                expandedRidersText.setVisibility(View.GONE);
            }
            ridersRecyclerView.setNestedScrollingEnabled(true);
            // The model, its riders, the callback and the ride id go to the riders adapter, so
            // rider actions use the same callback as the row.
            adapter = new MyOfferedRidersAdapter(model, model.getRiders(), context, callback, model.getRide().getId());
            ridersRecyclerView.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            ridersRecyclerView.setLayoutManager(linearLayoutManager);
        }

        /**
         * Restores the row form stored on the model, so a recycled holder shows whatever its
         * current ride was last set to. It then sets the button listeners on every bind, so they
         * act on this ride and not one bound to the holder earlier.
         */
        public void bind(final GetRideData model, final int position) {

            if (model.isExpanded()) {
                bgLayout.setOrientation(LinearLayout.VERTICAL);
                collapsedLayout.setVisibility(View.GONE);
                expandedLayout.setVisibility(View.VISIBLE);
                // The swipe layout was closed in onBindViewHolder and stays closed here, because
                // isOpen is false.
                bindExpanded(model, position, fragment, false);
            } else {
                bgLayout.setOrientation(LinearLayout.HORIZONTAL);
                collapsedLayout.setVisibility(View.VISIBLE);
                expandedLayout.setVisibility(View.GONE);
                bindCollapsed(model, position, fragment);
            }


            expandedCancelTripBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the instance dialog, which reads the ride id and repeat group from the
                    // model.
                    showCancelTripDialog(model);
                }
            });

            expandedInviteFriendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            expandedShowRouteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the ride id is passed. What happens next is up to the callback.
                    callback.openIfCurrentRide(model.getRide().getId());
                }
            });

            expandedEditTripBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing is refused with a toast once any rider is on the trip.
                    if (model.getRiders().size() > 0) {
                        Toast.makeText(context, R.string.edit_not_allowed, Toast.LENGTH_LONG).show();
                    } else {
                        // Disabled before calling editTrip so repeated taps cannot start a second
                        // edit. The next expanded bind enables it again.
                        expandedEditTripBtn.setEnabled(false);
                        callback.editTrip(model);
                    }
                }
            });

        }

        /**
         * Builds the cancel-reason dialog for this row's ride and shows it through
         * SampleDialogFragment. checkedIndex is reset when the dialog opens, so a choice left over
         * from another dialog cannot be sent.
         */
        public void showCancelTripDialog(final GetRideData model) {
            final Dialog dialog = new Dialog(context,
                    R.style.CustomDialogTheme);

            dialog.setContentView(R.layout.cancel_trip_confirmation_dialog);
            checkedIndex = 0;

            //To change text alignment for languages like arabic
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // The layout direction is forced only for exactly "ar" or "en". Any other stored value
            // leaves the layout's own direction.
            if (prefs.getString(Constants.LANGUAGE, "").matches("ar")) {
                dialog.findViewById(R.id.dialog_container).setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            } else if (prefs.getString(Constants.LANGUAGE, "").matches("en")) {
                dialog.findViewById(R.id.dialog_container).setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
            }

            final RadioGroup cancelRadioGroup = dialog.findViewById(R.id.cancel_confirmation_radio_group);
            RadioButton radioOne = dialog.findViewById(R.id.cancel_confirmation_radio_option_one);
            radioOne.setText(R.string.driver_cancel_option1);
            RadioButton radioTwo = dialog.findViewById(R.id.cancel_confirmation_radio_option_two);
            radioTwo.setText(R.string.driver_cancel_option2);
            RadioButton radioThree = dialog.findViewById(R.id.cancel_confirmation_radio_option_three);
            radioThree.setText(R.string.driver_cancel_option3);
            final EditText inputText = dialog.findViewById(R.id.cancel_conformation_other_input_text);

            final RelativeLayout inputTextLayout = dialog.findViewById(R.id.cancel_conformation_other_input_text_layout);

            TextView cancel_message = dialog.findViewById(R.id.cancel_message);
            cancel_message.setText(R.string.cancel_confirmation_question);

            // The single-or-all choice is shown only for rides that have a repeat group.
            RadioGroup repeated_trip_section = dialog.findViewById(R.id.repeated_trip_section);
            if (TextUtils.isEmpty(model.getRide().getRepeat_group())) {
                repeated_trip_section.setVisibility(View.GONE);
            } else {
                repeated_trip_section.setVisibility(View.VISIBLE);
            }

            // Maps each radio id to its index. Only option four shows the free-text box, and
            // picking another option hides it again.
            cancelRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    switch (i) {
                        case R.id.cancel_confirmation_radio_option_one:
                            checkedIndex = 1;
                            inputTextLayout.setVisibility(View.GONE);
                            break;
                        case R.id.cancel_confirmation_radio_option_two:
                            checkedIndex = 2;
                            inputTextLayout.setVisibility(View.GONE);
                            break;
                        case R.id.cancel_confirmation_radio_option_three:
                            checkedIndex = 3;
                            inputTextLayout.setVisibility(View.GONE);
                            break;
                        case R.id.cancel_confirmation_radio_option_four:
                            checkedIndex = 4;
                            inputTextLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });

            // Resets the shared index so the next dialog starts with no choice, then dismisses.
            dialog.findViewById(R.id.cancel_confirmation_cancel_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkedIndex = 0;
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.cancel_confirmation_send_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Refuses to send with no option chosen, or with option four and a box that is
                    // empty or still holds the literal "Input text". The dialog stays open in both
                    // cases.
                    if (checkedIndex == 0) {
                        Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (checkedIndex == 4 && (inputText.getText().toString().equals("Input text")
                            || inputText.getText().toString().isEmpty())) {
                        Toast.makeText(context, "Please fill the input text! ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Log.v("checkedIndex", String.valueOf(checkedIndex));

                    String reason = "";

                    // Options one to three send their own string resource as the reason; option
                    // four sends the typed text exactly as entered.
                    switch (checkedIndex) {
                        case 1:
                            reason = context.getResources().getString(R.string.driver_cancel_option1);
                            break;
                        case 2:
                            reason = context.getResources().getString(R.string.driver_cancel_option2);
                            break;
                        case 3:
                            reason = context.getResources().getString(R.string.driver_cancel_option3);
                            break;
                        case 4:
                            reason = inputText.getText().toString();
                            break;
                        default:
                            break;
                    }

                    // For a repeated ride, "single" cancels this ride by id with no group. "all"
                    // passes -1 as the id together with the repeat group. If neither is checked,
                    // no cancel call is made, yet the dialog is still dismissed below.
                    if (!TextUtils.isEmpty(model.getRide().getRepeat_group())) {
                        if (repeated_trip_section.getCheckedRadioButtonId() == R.id.single_trip_only) {
                            callback.cancelTrip(model.getRide().getId(), null, reason);
                        } else if (repeated_trip_section.getCheckedRadioButtonId() == R.id.all_repeated_trips) {
                            callback.cancelTrip(-1, model.getRide().getRepeat_group(), reason);
                        }
                    } else {
                        // Rides without a repeat group always cancel by their own id.
                        callback.cancelTrip(model.getRide().getId(), null, reason);
                    }
                    dialog.dismiss();

                    // Reset after sending so the static index is back at 0 for whichever dialog
                    // opens next.
                    checkedIndex = 0;
                }
            });
            // context must be an Activity, or the cast throws ClassCastException. The empty tag
            // means the fragment cannot be found by tag later.
            SampleDialogFragment popup = SampleDialogFragment.newInstance(dialog);
            popup.show(((Activity) context).getFragmentManager(), "");

        }


        /**
         * Same dialog and rules as the instance version, but it takes the callback, context, ride
         * id and repeat group as arguments, so it needs no holder. It uses the same static
         * checkedIndex, so it should not be open at the same time as the other dialog.
         */
        public static void showCancelTripDialog(final MyOfferedCallback callback, final Context context, final int rideId, final String repeatGroup) {

            final Dialog dialog = new Dialog(context,
                    R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.cancel_trip_confirmation_dialog);
            checkedIndex = 0;

            //To change text alignment for languages like arabic
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            if (prefs.getString(Constants.LANGUAGE, "").matches("ar")) {
                dialog.findViewById(R.id.dialog_container).setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            } else if (prefs.getString(Constants.LANGUAGE, "").matches("en")) {
                dialog.findViewById(R.id.dialog_container).setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
            }

            final RadioGroup cancelRadioGroup = dialog.findViewById(R.id.cancel_confirmation_radio_group);
            RadioButton radioOne = dialog.findViewById(R.id.cancel_confirmation_radio_option_one);
            radioOne.setText(R.string.driver_cancel_option1);
            RadioButton radioTwo = dialog.findViewById(R.id.cancel_confirmation_radio_option_two);
            radioTwo.setText(R.string.driver_cancel_option2);
            RadioButton radioThree = dialog.findViewById(R.id.cancel_confirmation_radio_option_three);
            radioThree.setText(R.string.driver_cancel_option3);
            final EditText inputText = dialog.findViewById(R.id.cancel_conformation_other_input_text);

            final RelativeLayout inputTextLayout = dialog.findViewById(R.id.cancel_conformation_other_input_text_layout);

            TextView cancel_message = dialog.findViewById(R.id.cancel_message);
            cancel_message.setText(R.string.cancel_confirmation_question);


            // The repeat-group argument alone decides whether the single-or-all choice appears.
            // Null and empty both hide it.
            RadioGroup repeated_trip_section = dialog.findViewById(R.id.repeated_trip_section);
            if (TextUtils.isEmpty(repeatGroup)) {
                repeated_trip_section.setVisibility(View.GONE);
            } else {
                repeated_trip_section.setVisibility(View.VISIBLE);
            }

            cancelRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    switch (i) {
                        case R.id.cancel_confirmation_radio_option_one:
                            checkedIndex = 1;
                            inputTextLayout.setVisibility(View.GONE);
                            break;
                        case R.id.cancel_confirmation_radio_option_two:
                            checkedIndex = 2;
                            inputTextLayout.setVisibility(View.GONE);
                            break;
                        case R.id.cancel_confirmation_radio_option_three:
                            checkedIndex = 3;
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
                    checkedIndex = 0;
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.cancel_confirmation_send_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (checkedIndex == 0) {
                        Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (checkedIndex == 4 && (inputText.getText().toString().equals("Input text") || inputText.getText().toString().isEmpty())) {
                        Toast.makeText(context, "Please fill the input text! ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Log.v("checkedIndex", String.valueOf(checkedIndex));

                    String reason = "";

                    switch (checkedIndex) {
                        case 1:
                            reason = context.getResources().getString(R.string.driver_cancel_option1);
                            break;
                        case 2:
                            reason = context.getResources().getString(R.string.driver_cancel_option2);
                            break;
                        case 3:
                            reason = context.getResources().getString(R.string.driver_cancel_option3);
                            break;
                        case 4:
                            reason = inputText.getText().toString();
                            break;
                        default:
                            break;
                    }

                    Log.v("cancel_dialog", "before call API logic");

                    // Same branching as the instance version: -1 with the group means every
                    // repeated trip, and the given id with null means just this ride.
                    if (!TextUtils.isEmpty(repeatGroup)) {
                        if (repeated_trip_section.getCheckedRadioButtonId() == R.id.single_trip_only) {
                            callback.cancelTrip(rideId, null, reason);
                        } else if (repeated_trip_section.getCheckedRadioButtonId() == R.id.all_repeated_trips) {
                            callback.cancelTrip(-1, repeatGroup, reason);
                        }
                    } else {
                        callback.cancelTrip(rideId, null, reason);
                    }
                    dialog.dismiss();

                    checkedIndex = 0;

                }
            });
            SampleDialogFragment popup = SampleDialogFragment.newInstance(dialog);
            // context must be an Activity, as in the instance version, since it supplies the
            // fragment manager.
            popup.show(((Activity) context).getFragmentManager(), "");

        }
    }
}
