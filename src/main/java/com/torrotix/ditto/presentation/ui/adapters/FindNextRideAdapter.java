/*
 * Shows upcoming rides in a RecyclerView whose rows swipe open to reveal trash and edit buttons.
 * The adapter reads the saved user and the language from the default SharedPreferences. For each
 * row it decides whether the user drove the ride (cancel the offered trip, plus edit) or booked it
 * (cancel the booking), then hands the ride to ResultHolder.bind, which fills in addresses, time,
 * day and rider info. Recycled holders keep whatever they last showed, so every bind sets
 * visibility and icons on both branches. Two one-time hints are stored as flags in the Paper book:
 * an automatic swipe demo on row 0 and a hand overlay on the last row.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideDriverModel;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyBookedRidesCallback;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyOfferedCallback;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FindNextRideAdapter extends RecyclerSwipeAdapter<FindNextRideAdapter.ResultHolder> {


    public Context context;
    public String userStr;
    /**
     * Holds every holder bound so far, without duplicates. firstRowHolder searches it for the row
     * currently shown at position 0.
     */
    public ArrayList<ResultHolder> myHolders;
    /**
     * Assigned on every bind and read later by the delayed swipe demo, so it is already set when
     * that runnable runs.
     */
    public SharedPreferences sharedPreferences;
    public MyOfferedCallback myOfferedCallback;
    public MyBookedRidesCallback myBookedRidesCallback;
    public ArrayList<FindNextRideDriverModel> results;
    public UserModel userModel;
    /**
     * The highest position that has played the slide-in animation. Because it starts at 0, row 0
     * itself never animates.
     */
    public int lastPosition = 0;

    /**
     * Parses the user stored as JSON under USER_MODEL once. onBindViewHolder compares each ride's
     * driver_id with this user's id, so a user must be saved before the list is shown.
     */
    public FindNextRideAdapter(ArrayList<FindNextRideDriverModel> results, MyOfferedCallback myOfferedCallback, MyBookedRidesCallback myBookedRidesCallback, Context context) {
        myHolders = new ArrayList<ResultHolder>();
        this.results = results;
        this.context = context;
        this.myOfferedCallback = myOfferedCallback;
        this.myBookedRidesCallback = myBookedRidesCallback;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        userStr = sharedPreferences.getString("USER_MODEL", null);
        userModel = new Gson().fromJson(userStr, UserModel.class);
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_next_ride_cell_item, parent, false);
        return new ResultHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final ResultHolder holder, final int position) {
        super.onViewAttachedToWindow(holder);
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Drag edge follows the reading direction of the current language
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // matches needs the whole string to equal ar, so any other value takes the else branch.
        // For ar the buttons are dragged from the left edge, otherwise from the right, and the
        // opposite edge gets no view.
        String language = sharedPreferences.getString(Constants.LANGUAGE, "en");
        if (language.matches("ar")) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        }


        // A recycled holder may still be open from an earlier row, so every bind starts closed,
        // without animating.
        holder.swipeLayout.close(false);
        // handling swipe layout events, added once per holder
        if (!holder.swipeListenerAdded) {
            holder.swipeListenerAdded = true;
            // Every callback only forwards to the default implementation, so the listener adds no
            // behaviour of its own.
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
        }

        // driver_id is a string parsed on every bind. If it equals the saved user's id, the user
        // offered this ride, so trash cancels the offered trip along with its repeat_group.
        // Otherwise trash cancels the user's booking. Both listeners capture the position passed
        // to this bind.
        if (Integer.parseInt(results.get(position).driver_id) == userModel.id) {
            holder.trashLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OfferedRidesAdapter.OfferedRideHolder.showCancelTripDialog(myOfferedCallback, context, results.get(position).id, results.get(position).repeat_group);
                }
            });
        } else {
            holder.trashLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookedRidesAdapter.showCancelTripDialog(myBookedRidesCallback, context, results.get(position).id);
                }
            });
        }

        // Only the ride's driver may edit it. For other rides the button is set to GONE so a
        // recycled row does not keep the button from a ride the user owns.
        if (Integer.parseInt(results.get(position).driver_id) == userModel.id) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myOfferedCallback.editTrip(results.get(position).id);
                }
            });
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }

        holder.bind(results.get(position), position);

        // Registers this row with the base adapter's item manager under its position, for its
        // swipe open and closed state.
        mItemManger.bindView(holder.itemView, position);
        // Each holder is kept once; recycled holders are not added again.
        if (!myHolders.contains(holder)) {
            myHolders.add(holder);
        }
        setAnimation(holder, holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (results == null) {
            return 0;
        }
        return results.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same id. The swipe support looks up each row's SwipeLayout by it.
        return R.id.swipe;
    }


    /**
     * Returns the tracked holder whose adapter position is 0 and whose view is still attached to a
     * parent. It returns null when that row is off screen or not bound yet. The search is needed
     * because the holder that first bound row 0 may since have been recycled for another row.
     */
    private ResultHolder firstRowHolder() {
        for (ResultHolder h : myHolders) {
            if (h.getAdapterPosition() == 0 && h.itemView.getParent() != null) {
                return h;
            }
        }
        return null;
    }

    private void setAnimation(final ResultHolder holder, View viewToAnimate, int position) {
        // A row slides in only the first time scrolling reaches a new, higher position. For
        // example, binding 0, 1 and 2 animates 1 and 2 and leaves lastPosition at 2, and binding 1
        // again later does nothing.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);

            lastPosition = position;
        }
        // Once the last row is bound, the holder now showing row 0 is opened after 1000 ms as a swipe
        // demo. The flag is written only when the delayed step runs, so rebinding the last row
        // before then schedules it again.
        if (position == results.size() - 1 && !Paper.book().read("NEXT_RIDES_LIST_EMPTY_CHECK", false)) {
            // Handler() uses the current thread's looper, which during binding is the UI thread,
            // so the runnable may touch views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The language is read again when the runnable runs, with an empty default.
                    // Anything other than exactly ar opens the right edge, which matches the drag
                    // edges set in onBindViewHolder.
                    String language = sharedPreferences.getString(Constants.LANGUAGE, "");

                    ResultHolder first = firstRowHolder();
                    if (first == null) {
                        // With no attached row 0 the demo is skipped and the flag stays unset, so
                        // a later bind of the last row schedules it again.
                        return;
                    }
                    if (language.matches("ar")) {
                        first.swipeLayout.open(SwipeLayout.DragEdge.Left);
                    } else {
                        first.swipeLayout.open(SwipeLayout.DragEdge.Right);
                    }
                    Paper.book().write("NEXT_RIDES_LIST_EMPTY_CHECK", true);
                }
            }, 1000);

        }
        // The overlay is hidden first on every bind, so a recycled holder that showed it on the
        // last row does not show it on another row.
        holder.handWalkthroughRL.setVisibility(View.GONE);
        // The overlay appears only on the last row, until dontShowAgainBtn stores the flag.
        // bringToFront keeps it above the row's other content.
        if (position == results.size() - 1 && !Paper.book().read("WALKTHROUGH_UPCOMING_NEXT_RIDES_yellowHand", false)) {

            holder.handWalkthroughRL.setVisibility(View.VISIBLE);
            holder.handWalkthroughRL.bringToFront();
            holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.handWalkthroughRL.setVisibility(View.GONE);
                    // After this write, every later bind leaves the overlay hidden.
                    Paper.book().write("WALKTHROUGH_UPCOMING_NEXT_RIDES_yellowHand", true);
                }
            });
        }
    }


    /**
     * Holds one row's views, bound through ButterKnife, plus the layout's initial icon and rider
     * text so bind can restore them.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trash)
        public RelativeLayout trashLayout;

        @BindView(R.id.edit)
        public RelativeLayout editLayout;

        @BindView(R.id.swipeBtns)
        public LinearLayout bgLayout;

        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;

        @BindView(R.id.handWalkthroughRL)
        public LinearLayout handWalkthroughRL;

        @BindView(R.id.dontShowAgainBtn)
        public TextView dontShowAgainBtn;

        @BindView(R.id.from_address_name)
        public TextView from_address_name;

        @BindView(R.id.from_full_address)
        public TextView from_full_address;

        @BindView(R.id.to_address_name)
        public TextView to_address_name;

        @BindView(R.id.to_full_addreess)
        public TextView to_full_address;

        @BindView(R.id.rider_count)
        public TextView rider_count;


        @BindView(R.id.text_time)
        public TextView text_time;

        @BindView(R.id.text_day)
        public TextView text_day;

        @BindView(R.id.ride_view_icon)
        public ImageView ride_view_icon;

        @BindView(R.id.rider_count_view)
        public LinearLayout rider_count_view;

        @BindView(R.id.next_rides_riders_text)
        public TextView ridersText;

        public Context context;

        /**
         * Set on the first bind so the swipe listener is added once per holder rather than on
         * every rebind.
         */
        private boolean swipeListenerAdded;
        /**
         * Taken from the layout in the constructor. bind restores it for accepted requests after
         * the row showed the pending icon.
         */
        private Drawable defaultRideIcon;
        /**
         * The layout's original rider label. bind restores it whenever a ride has two or more
         * passengers.
         */
        private CharSequence defaultRidersText;


        public ResultHolder(View itemView, Context context) {
            super(itemView);
            // Must run before any view field is used, because it fills those fields through the
            // generated binding class.
            ButterKnife.bind(this, itemView);
            // Rows start unselected, and bind selects the address views.
            from_address_name.setSelected(false);
            from_full_address.setSelected(false);
            to_address_name.setSelected(false);
            to_full_address.setSelected(false);
            defaultRideIcon = ride_view_icon.getDrawable();
            defaultRidersText = ridersText.getText();
            this.context = context;
        }

        /**
         * Converts an HH:mm string to 12-hour text using only the first two colon-separated parts.
         * For example, 13:45 gives 1:45 plus the pm string, 00:30 gives 12:30 am, and 12:10 stays
         * 12:10 pm. 09:05 gives 9:05 am because the hour is reparsed as a number. Input without a
         * colon fails at dateArray[1], and a non-numeric hour throws NumberFormatException.
         */
        public static String get12HoursTime(String dateString, Context context) {
            int hours;
            String timeSet;
            String hoursStr;
            String[] dateArray = dateString.split(":");
            hours = Integer.parseInt(dateArray[0]);
            if (hours > 12) {
                timeSet = context.getString(R.string.pm);
                hours -= 12;
            } else if (hours == 0) {
                hours += 12;
                timeSet = context.getString(R.string.am);
            } else if (hours == 12) {
                timeSet = context.getString(R.string.pm);
            } else {
                timeSet = context.getString(R.string.am);
            }
            hoursStr = String.valueOf(hours);

            return hoursStr + ":" + dateArray[1] + " " + timeSet;
        }


        @SuppressLint("SimpleDateFormat")
        public static String getLongDateFormat(String date) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String longDate = "";
            try {
                Date d = formatter.parse(date);

                SimpleDateFormat longDate_format = new SimpleDateFormat("EEEE", Locale.getDefault());
                longDate = longDate_format.format(d) + ", ";

                // Date.toString separates its fields with spaces: weekday, month, day, time, zone,
                // year. So indexes 2, 1 and 5 pick the day, month and year.
                String[] date_str = d.toString().split(" ");
                longDate += date_str[2] + " " + date_str[1] + " " + date_str[5];
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return longDate;
        }

        /**
         * A null ride returns at once, leaving the row's previous contents in place.
         */
        public void bind(final FindNextRideDriverModel result, final int pos) {
            if (result == null) {
                return;
            }

            // The part before the first comma is made bold and the rest, comma included, is kept
            // as is. For example, A, B, C becomes <b>A</b>, B, C, and an address with no comma is
            // bold in full.
            final String[] from_separate = result.from_address.split(",");
            String from_other_address = result.from_address.substring(from_separate[0].length());
            final String[] to_separate = result.to_address.split(",");
            String to_other_address = result.to_address.substring(to_separate[0].length());

            String from = "<b>" + from_separate[0] + "</b>" + from_other_address;
            String to = "<b>" + to_separate[0] + "</b>" + to_other_address;

            from_full_address.setText(fromHtml(from));
            to_full_address.setText(fromHtml(to));
            from_address_name.setText(result.from_area);
            // Selecting a TextView lets it scroll as a marquee when its layout asks for that.
            from_address_name.setSelected(true);
            from_full_address.setSelected(true);
            to_address_name.setSelected(true);

            // Tapping the start area name asks for confirmation, then shares the start coordinates
            // and full address. Both dialog buttons dismiss it.
            from_address_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShareLocationDialog shareLocationDialog = new ShareLocationDialog(context);
                    shareLocationDialog.setTitle(R.string.share_location)
                            .setMessage(result.from_address)
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context,
                                            result.from_lat,
                                            result.from_long,
                                            result.from_address,
                                            context.getString(R.string.trip_from_location));
                                    shareLocationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shareLocationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // The same confirm-and-share flow, for the destination.
            to_address_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ShareLocationDialog shareLocationDialog = new ShareLocationDialog(context);
                    shareLocationDialog.setTitle(R.string.share_location)
                            .setMessage(result.to_address)
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context,
                                            result.to_lat,
                                            result.to_long,
                                            result.to_address,
                                            context.getString(R.string.trip_to_location));
                                    shareLocationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shareLocationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            to_full_address.setSelected(true);
            to_address_name.setText(result.to_area);
            // Any type other than exactly driver is shown as a booked ride: the status icon is
            // visible and the rider count is hidden. A request_accepted of 0 shows the pending
            // icon, and any other value shows the layout's icon.
            if (!result.type.matches("driver")) {
                ride_view_icon.setVisibility(View.VISIBLE);
                rider_count_view.setVisibility(View.GONE);
                if (result.request_accepted == 0) {
                    ride_view_icon.setImageResource(R.drawable.pending_icon);
                } else {
                    ride_view_icon.setImageDrawable(defaultRideIcon);
                }
            } else {
                ride_view_icon.setVisibility(View.GONE);
                rider_count_view.setVisibility(View.VISIBLE);
                // passengers is a numeric string. Values under 2, including 0, use the singular
                // rider label, and larger values use the layout's default label.
                if (Integer.parseInt(result.passengers) < 2) {
                    ridersText.setText(R.string.one_rider);
                } else {
                    ridersText.setText(defaultRidersText);
                }
                // Under the Arabic locale the digits are converted with convertToArabic before
                // display.
                if (UtiltiesMethods.isArabicLanguage(context)) {
                    rider_count.setText(UtiltiesMethods.convertToArabic(result.passengers));
                } else {
                    rider_count.setText(result.passengers);
                }
            }

            if (UtiltiesMethods.isArabicLanguage(context)) {
                text_time.setText(UtiltiesMethods.convertToArabic(get12HoursTime(result.from_time, context)));
                // from_date is cut at its first comma and formatted, then cut again at the comma
                // after the weekday, so only the weekday name is shown. The Arabic branch converts
                // digits after formatting.
                text_day.setText(UtiltiesMethods.convertToArabic(getLongDateFormat(result.from_date.split(",")[0]).split(",")[0]));
            } else {
                text_time.setText(get12HoursTime(result.from_time, context));
                text_day.setText(getLongDateFormat(result.from_date.split(",")[0]).split(",")[0]);
            }
        }

        @SuppressWarnings("deprecation")
        private Spanned fromHtml(String source) {
            // Uses FROM_HTML_MODE_COMPACT on API 24 and later, and the one-argument form on older
            // versions.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(source);
        }

        /**
         * Keeps only hours and minutes, so 08:15:00 gives 08:15. Input without a colon fails at
         * timeSpliter[1].
         */
        private String changeTimeFormat(String time) {
            String[] timeSpliter = time.split(":");
            return timeSpliter[0] + ":" + timeSpliter[1];
        }
    }
}
