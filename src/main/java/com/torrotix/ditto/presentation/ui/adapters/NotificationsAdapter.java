/*
 * A RecyclerView adapter that shows notifications, one inflated notification_row per item. Each
 * NotificationHolder gets its views injected by ButterKnife. bind then fills in the time label (a
 * clock time for today, a yesterday label, or day and month), the user's name, a message chosen by
 * notification type and gender, an avatar and read or unread styling. It also sets a click
 * listener that passes type-dependent identifiers to NotificationsCallback.openNotification. The
 * adapter hands its own context and callback to every holder it creates, and holders are marked
 * non-recyclable.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.NotificationModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.NotificationsCallback;
import com.torrotix.ditto.presentation.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationHolder> {

    public Context context;
    public NotificationsCallback callback;
    /**
     * The adapter keeps the caller's list itself, so items are read by index from that same list
     * on each bind.
     */
    public ArrayList<NotificationModel> notifications;

    public NotificationsAdapter(ArrayList<NotificationModel> notifications, Context context, NotificationsCallback callback) {
        this.notifications = notifications;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Items whose user is null are still counted here; bind hides those rows rather than
        // removing them.
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        super.onViewAttachedToWindow(holder);
        // The adapter position is passed into bind so that the click listener can report it back
        // through the callback.
        holder.bind(notifications.get(position), position);
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while leaving it
        // to the RecyclerView to add the row.
        View contactView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.notification_row, parent, false);
        // The adapter's context, not the parent's, is what holders use for strings, colors and
        // Glide.
        return new NotificationHolder(contactView, context, callback);
    }


    /**
     * Holds one row's views plus the shared context and callback, and does all per-item formatting
     * itself.
     */
    public static class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_layout)
        public RelativeLayout rowLayout;

        @BindView(R.id.notification_user_image)
        public CircleImageView userImage;

        @BindView(R.id.notification_user_name)
        public TextView usernameTextView;

        @BindView(R.id.notification_message)
        public TextView messageTextView;

        @BindView(R.id.notification_time)
        public TextView timeTextView;

        public Context context;
        public NotificationsCallback callback;


        public NotificationHolder(View itemView, Context context, NotificationsCallback callback) {
            super(itemView);


            this.callback = callback;
            this.context = context;


            // bind never sets rowLayout back to VISIBLE and never clears an earlier image, so a
            // holder is kept from being reused for another position.
            setIsRecyclable(false);

            // Fills the @BindView fields from itemView; bind relies on all five being set.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Renders one notification. The model's date must be yyyy-MM-dd and its time HH:mm:ss,
         * because the two are joined with a space and parsed with the pattern yyyy-MM-dd HH:mm:ss.
         */
        public void bind(final NotificationModel model, final int position) {
            UserModel userModel = model.getUser();
            // Without a user there is no name or picture to show, so the row is hidden and nothing
            // else is set.
            if (userModel == null) {
                rowLayout.setVisibility(View.GONE);
                return;
            }

            // For example, a notification from today at time 14:30:00 shows as 02:30 PM, while one
            // from two or more days ago shows its day and month name.
            boolean createdAtToday = dateEqualsToday(model.getDate());
            if (createdAtToday) {
                timeTextView.setText(getTime(model.getDate() + " " + model.getTime()));
            } else {
                boolean createdAtYesterday = dateEqualsYestarday(model.getDate());
                if (createdAtYesterday) {
                    timeTextView.setText(R.string.yesterday);
                } else {
                    timeTextView.setText(getLongDateFormat(model.getDate() + " " + model.getTime()));
                }
            }

            usernameTextView.setText(model.getUser().fullname);

            // Only the first space-separated word of the full name goes into messages; a name
            // without spaces is used whole.
            String name = model.getUser().fullname.split(" ")[0];
            setMessage(model.getType(), name, model.getUser().gender);
            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Most types pass the notification key. request_trust and friend_registered
                    // pass the secondary id instead, rider_end_driver passes both key and
                    // secondary, and ride_found passes key and search id. Types not listed here,
                    // such as the cancel and ready types that setMessage handles, do nothing when
                    // tapped.
                    switch (model.getType()) {
                        case "join_request":

                            callback.openNotification(position, model.getKey(), model.getType(), model);

                            break;
                        case "request_accepted":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "time_to_start":
                            callback.openNotification(position, model.getKey(), model.getType(), model);

                            break;
                        case "user_trip_started":
                            callback.openNotification(position, model.getKey(), model.getType(), model);

                            break;
                        case "trip_started":
                            callback.openNotification(position, model.getKey(), model.getType(), model);

                            break;
                        case "driver_end_rider":
                            callback.openNotification(position, model.getKey(), model.getType(), model);

                            break;
                        case "trip_suspended":
                            callback.openNotification(position, model.getKey(), model.getType(), model);

                            break;
                        case "request_trust":

                            callback.openNotification(position, model.getSecondary(), model.getType(), model);

                            break;
                        case "friend_registered":
                            callback.openNotification(position, model.getSecondary(), model.getType(), model);

                            break;
                        case "rider_end_driver":
                            callback.openNotification(position, model.getKey(), model.getSecondary(), model.getType(), model);

                            break;
                        case "ride_found":
                            callback.openNotification(position, model.getKey(), model.getSearch_id(), model.getType(), model);

                            break;

                    }
                }
            });


            // matches takes a regular expression, but these plain words only match the exact same
            // string. time_to_start and trip_suspended show the app launcher icon; for every other
            // type setUserPic runs, called the same way in both inner branches.
            if (model.getType().matches("time_to_start") || model.getType().matches("trip_suspended")) {
                userImage.setImageResource(R.mipmap.ditto_launcher);
            } else {
                if (model.getType().matches("request_trust") || model.getType().matches("friend_registered")) {

                    setUserPic(model.getUser());
                } else {

                    setUserPic(model.getUser());
                }

            }


            // Each branch sets background, name color and typeface together, so the row's look
            // depends only on the read flag of this model.
            if (!model.is_read()) {
                rowLayout.setBackgroundResource(R.drawable.rounded_rectangle_large);
                usernameTextView.setTextColor(context.getResources().getColor(R.color.orange_Dark));
                usernameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                rowLayout.setBackgroundResource(R.drawable.rounded_rectangle_medium);
                usernameTextView.setTextColor(context.getResources().getColor(R.color.blue_Dark));
                usernameTextView.setTypeface(null, Typeface.NORMAL);
            }


        }

        /**
         * Splits the yyyy-MM-dd string and compares each part as an int with the device's current
         * local date, so "03" and 3 are equal. Fewer than three parts throws
         * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
         */
        public boolean dateEqualsToday(String date) {
            String[] dateParts = date.split("-");
            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);


            Date now = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(now);


            int CurDate_year = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts January as 0, while the string's month starts at 1.
            int CurDate_month = cal.get(Calendar.MONTH) + 1;   // <-- add 1 here
            int CurDate_dayofmonth = cal.get(Calendar.DAY_OF_MONTH);

            return CurDate_year == year && CurDate_month == month && CurDate_dayofmonth == day;


        }

        /**
         * Performs the same part-by-part comparison as dateEqualsToday, but against the calendar
         * moved back one day.
         */
        public boolean dateEqualsYestarday(String date) {
            String[] dateParts = date.split("-");
            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);


            Date now = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(now);
            // step back one day so month and year boundaries are handled
            cal.add(Calendar.DAY_OF_MONTH, -1);


            int CurDate_year = cal.get(Calendar.YEAR);
            int CurDate_month = cal.get(Calendar.MONTH) + 1;   // <-- add 1 here
            int CurDate_dayofmonth = cal.get(Calendar.DAY_OF_MONTH);

            return CurDate_year == year && CurDate_month == month && CurDate_dayofmonth == day;


        }


        /**
         * Converts an HH:mm string to 12-hour form by looking only at the hour: 0 becomes 12 AM,
         * 12 stays 12 PM, and 13 to 23 drop by 12 with PM. For example, 17:05 gives 5:05 PM and
         * 00:40 gives 12:40 AM. Minutes are copied as given, and anything after a second colon is
         * dropped.
         */
        public static String get12HoursTime(String eventTime) {

            String _24HourTime = eventTime;

            String[] timeParts = _24HourTime.split(":");
            int hour = Integer.parseInt(timeParts[0]);

            String AM_PM;
            if (hour > 12) {
                hour = hour - 12;
                AM_PM = "PM";
            } else if (hour == 0) {
                hour = 12;
                AM_PM = "AM";
            } else if (hour == 12) {
                AM_PM = "PM";
            } else {
                AM_PM = "AM";
            }

            return hour + ":" + timeParts[1] + " " + AM_PM;

        }

        /**
         * Returns the two-digit day of month, a space, and the full month name in the device's
         * default locale.
         */
        private String getLongDateFormat(String date) {

            long timestamp = toTimeStamp(date);
            // toTimeStamp reports a failed parse as 0, which shows as the "xx" marker. A string
            // that parses to exactly the epoch would also give "xx".
            if (timestamp == 0L)
                return "xx";


            SimpleDateFormat months = new SimpleDateFormat("MMMM");
            String month_name = months.format(timestamp);

            SimpleDateFormat day = new SimpleDateFormat("dd");
            String dayOfMonth = day.format(timestamp);

            SimpleDateFormat year = new SimpleDateFormat("yyyy");
            String Year = year.format(timestamp);

            return dayOfMonth + " " + month_name;


        }

        /**
         * Parses in the device's default time zone and returns epoch milliseconds. Any failure,
         * including a wrong pattern or a null string, is caught, printed and returned as 0;
         * callers treat 0 as no time.
         */
        private long toTimeStamp(String dtStart) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Long timestamp = new Long(0);
            try {
                Date date = format.parse(dtStart);
                timestamp = date.getTime();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return timestamp;
        }

        /**
         * Formats epoch milliseconds back into a yyyy-MM-dd string.
         */
        private String toDate(long timest) {
            int languageFlag = Paper.book().read(Constants.LANGUAGEFLAG, 0);
            Date dateobj = new Date(timest);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            return df.format(dateobj);
        }


        /**
         * Turns the joined date-time string into a 12-hour clock time with an AM/PM marker, for
         * example 14:30:00 gives 02:30 PM, or returns "xx" when parsing failed.
         */
        private String getTime(String date) {
            String time = "xx";

            long timestamp = toTimeStamp(date);
            Long tsLong = new Long(0);
            try {
                // Comparing a long with a Long unboxes the Long, so this is a plain numeric check
                // against 0.
                if (timestamp != tsLong) {
                    DateFormat df = new SimpleDateFormat("hh:mm a");
                    Date dateobj = new Date(timestamp);
                    time = df.format(dateobj);
                }


            } catch (Exception e) {
            }

            return time;
        }


        /**
         * Picks the message text from the type and the gender. Gender "1" selects the first
         * string, and any other value or null selects the _female variant. Some types put the
         * first name in front, request_accepted and join_request_reject insert it through a format
         * string, and the rest ignore it. An unlisted type leaves messageTextView unchanged.
         */
        private void setMessage(String type, String name, String gender) {

            switch (type) {
                case "join_request":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.want_to_join));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.want_to_join_female));

                    break;

                case "request_accepted": {
                    String title = "";
                    if (gender != null && gender.matches("1"))
                        title = context.getString(R.string.accepted_request);
                    else
                        title = context.getString(R.string.accepted_request_female);
                    // The name appears only if the title string contains a format specifier such
                    // as %s; String.format ignores extra arguments.
                    String append = String.format(title, name);
                    messageTextView.setText(append);
                    break;
                }

                case "time_to_start":
                    messageTextView.setText(R.string.time_to_start);

                    break;
                case "user_trip_started":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.asked_to_confirm));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.asked_to_confirm_female));

                    break;
                case "trip_started":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.started_trip));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.started_trip_female));

                    break;
                case "driver_end_rider":
                    messageTextView.setText(R.string.trip_ended);

                    break;
                case "trip_suspended":
                    messageTextView.setText(R.string.invalid_trip_title);

                    break;
                case "request_trust":
                    messageTextView.setText(R.string.trust_request_title);

                    break;
                case "friend_registered":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(R.string.friend_registered_msg);
                    else
                        messageTextView.setText(R.string.friend_registered_msg_female);

                    break;
                case "driver_cancel_rider":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(R.string.driver_canceled);
                    else
                        messageTextView.setText(R.string.driver_canceled_female);

                    break;
                case "user_trip_confirmed":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.rider_started_trip));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.rider_started_trip_female));

                    break;
                case "user_trip_ready":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.rider_is_ready));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.rider_is_ready_female));

                    break;
                case "rider_cancel_driver":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.canceled_trip_notification));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.canceled_trip_notification_female));

                    break;
                case "rider_end_driver":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(name + " " + context.getString(R.string.rider_ended_trip_msg));
                    else
                        messageTextView.setText(name + " " + context.getString(R.string.female_rider_ended_trip));

                    break;
                case "ride_found":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(R.string.offered_ride_title);
                    else
                        messageTextView.setText(R.string.offered_ride_title_female);

                    break;

                case "join_request_reject": {
                    String title = "";
                    if (gender != null && gender.matches("1")) {
                        title = context.getString(R.string.rejected_request_msg);

                    } else {
                        title = context.getString(R.string.rejected_request_msg_female);

                    }
                    // The rejected text is built the same way as the accepted one: the first name
                    // is inserted through the title's format specifier.
                    String append = String.format(title, name);
                    messageTextView.setText(append);
                    break;
                }


            }


        }

        /**
         * Tries the server image first, built by prefixing AppClass.BASE_URL to the stored path,
         * but skips an empty path or the bare "uploads/". Next it tries fb_image used as a full
         * URL, and otherwise falls back to a gender placeholder.
         */
        private void setUserPic(UserModel userModel) {
            if (userModel != null && userModel.image != null && !userModel.image.matches("") && !userModel.image.matches("uploads/")) {
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + userModel.image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap userBitmap, Transition<? super Bitmap> transition) {
                                userImage.setImageBitmap(userBitmap);
                            }
                        });
            } else if (userModel != null && userModel.fb_image != null && !userModel.fb_image.matches("")) {

                Glide.with(context).
                        asBitmap().load(userModel.fb_image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap userBitmap, Transition<? super Bitmap> transition) {
                                userImage.setImageBitmap(userBitmap);
                            }
                        });
            } else {
                // Gender "1" selects m_off, and any other value, including null, selects f_off;
                // this is the same split that setMessage uses.
                if (userModel.gender != null && userModel.gender.matches("1")) {
                    userImage.setImageResource(R.drawable.m_off);
                } else {
                    userImage.setImageResource(R.drawable.f_off);
                }
            }
        }


    }


}
