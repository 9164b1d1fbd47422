/*
 * Shows notifications as RecyclerView rows, each with the sender's picture and name, a message
 * chosen by notification type and gender, and a relative time. The adapter inflates
 * notification_row for each row and gives every NotificationHolder the same context and callback.
 * ButterKnife then fills the holder's view fields. bind formats the time, sets the text and
 * picture, styles the row by read state and wires a click that passes type-dependent ids to
 * NotificationsCallback. The date helpers parse the model's date and time strings in the default
 * locale and time zone.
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
import com.torrotix.ditto.domain.models.NotificationModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.NotificationsCallback;
import com.torrotix.ditto.presentation.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TrustNotificationsAdapter extends RecyclerView.Adapter<TrustNotificationsAdapter.NotificationHolder> {

    /**
     * The list is held by reference, not copied, and getItemCount and onBindViewHolder read it
     * directly. A caller that changes the list must notify the adapter before the next layout.
     */
    public ArrayList<NotificationModel> notifications;
    public NotificationsCallback callback;
    /**
     * Every holder gets this context, which it uses to resolve strings and colours and to start
     * Glide loads.
     */
    public Context context;

    public TrustNotificationsAdapter(ArrayList<NotificationModel> notifications, Context context, NotificationsCallback callback) {
        this.notifications = notifications;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        super.onViewAttachedToWindow(holder);
        // The position is passed on so the click listener can report which row was tapped; it is
        // the position at bind time.
        holder.bind(notifications.get(position), position);
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_row, parent, false);
        // Each holder gets the adapter's context and callback, not the parent's context.
        return new NotificationHolder(view, context, callback);
    }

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

        public NotificationsCallback callback;
        public Context context;

        public NotificationHolder(View itemView, Context context, NotificationsCallback callback) {
            super(itemView);
            this.callback = callback;
            this.context = context;
            // With recycling off, RecyclerView does not return this holder to its pool for another
            // position. State set in bind, such as a hidden row, the listener and the colours,
            // therefore stays with the row it was bound for.
            setIsRecyclable(false);
            // ButterKnife finds the generated _ViewBinding class for this holder and fills the
            // @BindView fields. It must run before bind touches any of them.
            ButterKnife.bind(this, itemView);
        }

        @NonNull
        public static String get12HoursTime(String timet) {
            String am_pm;
            String[] x = timet.split(":");
            int hour = Integer.parseInt(x[0]);

            if (hour > 12) {
                hour = hour - 12;
                am_pm = "PM";
            } else if (hour == 12) {
                hour = 12;
                am_pm = "PM";
            } else if (hour == 0) {
                hour = 12;
                am_pm = "AM";
            } else {
                am_pm = "AM";
            }
            return hour + ":" + x[1] + " " + am_pm;
        }

        /**
         * Takes "yyyy-MM-dd HH:mm:ss" and returns the two-digit day followed by the full month
         * name in the default locale, for example "05 March". Text that does not parse gives
         * "xx", as getTime does.
         */
        private String getLongDateFormat(String date) {
            Long timeStamp = toTimeStamp(date);

            // toTimeStamp returns 0 when parsing fails, and that is the case checked here.
            if (timeStamp == new Long(0).longValue()) {
                return "xx";
            }

            SimpleDateFormat full_Month = new SimpleDateFormat("MMMM");
            // DateFormat.format accepts a Number and reads it as milliseconds since the epoch, so
            // the Long is formatted without building a Date.
            String month_name = full_Month.format(timeStamp);


            SimpleDateFormat simple_date = new SimpleDateFormat("dd");
            String date_d = simple_date.format(timeStamp);

            SimpleDateFormat year_F = new SimpleDateFormat("yyyy");
            String year = year_F.format(timeStamp);

            return date_d + " " + month_name;
        }

        /**
         * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds.
         * When the text does not parse, it prints the ParseException and returns 0 instead of
         * rethrowing.
         */
        private long toTimeStamp(String dateStr) {
            SimpleDateFormat format = null;
            Long timeStamp = new Long(0);
            try {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(dateStr);
                timeStamp = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return timeStamp;
        }

        /**
         * Formats epoch milliseconds as "yyyy-MM-dd" in the default time zone.
         */
        private String toDate(long timestamp) {
            int number = Paper.book().read(Constants.LANGUAGEFLAG, 0);
            String jobTimestamp = null;
            Date date = new Date(timestamp);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            jobTimestamp = sdf1.format(date);

            return jobTimestamp;
        }

        /**
         * Returns the clock time as "hh:mm a", for example "02:05 PM", or "xx" when the text does
         * not parse.
         */
        private String getTime(String date) {
            long timeStamp = toTimeStamp(date);
            String job_Time = "xx";
            DateFormat formatter;
            Date dt;
            try {

                // On a zero timestamp both formatter and dt stay null. The format call below then
                // throws, and the empty catch leaves job_Time at "xx".
                if (timeStamp == new Long(0)) {
                    formatter = null;
                } else {
                    formatter = new SimpleDateFormat("hh:mm a");
                }

                if (timeStamp == new Long(0)) {
                    dt = null;
                } else {
                    dt = new Date(timeStamp);
                }
                job_Time = formatter.format(dt);
            } catch (Exception ex) {
            }
            return job_Time;
        }

        /**
         * Chooses the row message from the notification type. When gender is exactly "1" (matches
         * is a whole-string regex), the base string is used; any other value, including null,
         * selects the _female variant. Some messages put the first name in front of the string,
         * some pass it as a format argument and some ignore it. A type not listed leaves
         * messageTextView unchanged.
         */
        private void setMessage(String notification_type, String name, @Nullable String gender) {
            switch (notification_type) {
                case "request_trust":
                    messageTextView.setText(R.string.trust_request_title);
                    break;
                case "friend_registered":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(R.string.friend_registered_msg);
                    else
                        messageTextView.setText(R.string.friend_registered_msg_female);

                    break;
                case "join_request":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.want_to_join));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.want_to_join_female));
                    break;
                case "join_request_reject":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(String.format(context.getString(R.string.rejected_request_msg), name));
                    else
                        messageTextView.setText(String.format(context.getString(R.string.rejected_request_msg_female), name));
                    break;

                case "request_accepted":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(String.format(context.getString(R.string.accepted_request), name));
                    else
                        messageTextView.setText(String.format(context.getString(R.string.accepted_request_female), name));

                    break;
                case "ride_found":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(R.string.offered_ride_title);
                    else
                        messageTextView.setText(R.string.offered_ride_title_female);
                    break;
                case "time_to_start":
                    messageTextView.setText(R.string.time_to_start);
                    break;
                case "user_trip_started":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.asked_to_confirm));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.asked_to_confirm_female));

                    break;
                case "trip_suspended":
                    messageTextView.setText(R.string.invalid_trip_title);
                    break;
                case "trip_started":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.started_trip));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.started_trip_female));

                    break;
                case "driver_end_rider":
                    messageTextView.setText(R.string.trip_ended);
                    break;
                case "driver_cancel_rider":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText(R.string.driver_canceled);
                    else
                        messageTextView.setText(R.string.driver_canceled_female);

                    break;
                case "rider_cancel_driver":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.canceled_trip_notification));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.canceled_trip_notification_female));

                    break;
                case "rider_end_driver":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.rider_ended_trip_msg));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.female_rider_ended_trip));

                    break;
                case "user_trip_ready":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.rider_is_ready));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.rider_is_ready_female));

                    break;
                case "user_trip_confirmed":
                    if (gender != null && gender.matches("1"))
                        messageTextView.setText((name + " ") + context.getString(R.string.rider_started_trip));
                    else
                        messageTextView.setText((name + " ") + context.getString(R.string.rider_started_trip_female));

                    break;
            }
        }

        /**
         * Tries picture sources in order. First comes the uploaded image path appended to
         * AppClass.BASE_URL, unless that path is empty or exactly "uploads/". Next comes fb_image,
         * loaded as a full URL. Otherwise a built-in drawable is chosen by whether gender is "1".
         * Glide loads asynchronously and sets the bitmap on userImage when it is ready.
         */
        private void setUserPic(UserModel model) {
            if (model != null) {
                if (model.image != null && !model.image.matches("") && !model.image.matches("uploads/")) {
                    Glide.with(context)
                            .asBitmap()
                            .load(AppClass.BASE_URL + model.image)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    userImage.setImageBitmap(resource);
                                }
                            });
                    // Returning here keeps the later sources from overwriting the chosen picture.
                    return;
                }
            }

            if (model != null) {
                if (model.fb_image != null && !model.fb_image.matches("")) {
                    Glide.with(context)
                            .asBitmap()
                            .load(model.fb_image)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    userImage.setImageBitmap(resource);
                                }
                            });
                    return;
                }
            }

            if (model.gender != null && model.gender.matches("1"))
                userImage.setImageResource(R.drawable.m_off);
            else
                userImage.setImageResource(R.drawable.f_off);
        }

        /**
         * Expects "yyyy-MM-dd" text, split on "-" with each part parsed as an int. It compares
         * that date with the calendar date one day before now in the default time zone.
         */
        public boolean dateEqualsYestarday(String date) {
            String[] dateS = date.split("-");
            int year = Integer.parseInt(dateS[0]);
            int month = Integer.parseInt(dateS[1]);
            int day = Integer.parseInt(dateS[2]);

            Date todayDate = new Date();
            Calendar todayCalendar = new GregorianCalendar();
            todayCalendar.setTime(todayDate);
            // step back one day so month and year boundaries are handled
            todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
            int year1 = todayCalendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to match the month as written in the
            // string.
            int month1 = 1 + todayCalendar.get(Calendar.MONTH);
            int day1 = todayCalendar.get(Calendar.DAY_OF_MONTH);

            return (year == year1) && (month == month1) && (day == day1);
        }

        /**
         * Uses the same parsing as dateEqualsYestarday, compared with the current calendar date.
         */
        public boolean dateEqualsToday(String date) {
            String[] dateS = date.split("-");
            int year = Integer.parseInt(dateS[0]);
            int month = Integer.parseInt(dateS[1]);
            int day = Integer.parseInt(dateS[2]);

            Date todayDate = new Date();
            Calendar todayCalendar = new GregorianCalendar();
            todayCalendar.setTime(todayDate);
            int year1 = todayCalendar.get(Calendar.YEAR);
            int month1 = 1 + todayCalendar.get(Calendar.MONTH);
            int day1 = todayCalendar.get(Calendar.DAY_OF_MONTH);

            return (year == year1) && (month == month1) && (day == day1);
        }

        public void bind(NotificationModel model, int pos) {

            // A row whose notification has no user is hidden and nothing else in it is set.
            if (model.getUser() == null) {
                rowLayout.setVisibility(View.GONE);
                return;
            }

            // Today's notifications show the clock time, yesterday's show a fixed string and older
            // ones show day and month. The helpers receive date and time joined with a space so
            // the text matches "yyyy-MM-dd HH:mm:ss".
            if (dateEqualsToday(model.getDate()))
                timeTextView.setText(getTime(model.getDate() + " " + model.getTime()));
            else if (dateEqualsYestarday(model.getDate()))
                timeTextView.setText(R.string.yesterday);
            else
                timeTextView.setText(getLongDateFormat(model.getDate() + " " + model.getTime()));
            usernameTextView.setText(model.getUser().fullname);
            // Only the first space-separated word of the full name goes into the message.
            String name = model.getUser().fullname.split(" ")[0];


            setMessage(model.getType(), name, model.getUser().gender);

            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Decides what the callback receives. Most types pass the key, while trust and
                    // registration types pass the secondary id. ride_found adds the search id, and
                    // rider_end_driver passes both key and secondary. The remaining listed types
                    // do nothing on click.
                    switch (model.getType()) {
                        case "join_request":
                        case "request_accepted":
                        case "time_to_start":
                        case "user_trip_started":
                        case "trip_started":
                        case "driver_end_rider":
                        case "trip_suspended":
                            callback.openNotification(pos, model.getKey(), model.getType(), model);
                            break;
                        case "request_trust":
                        case "friend_registered":
                            callback.openNotification(pos, model.getSecondary(), model.getType(), model);
                            break;
                        case "driver_cancel_rider":
                            break;
                        case "ride_found":
                            callback.openNotification(pos, model.getKey(), model.getSearch_id(), model.getType(), model);
                            break;
                        case "rider_end_driver":
                            callback.openNotification(pos, model.getKey(), model.getSecondary(), model.getType(), model);
                            break;
                        case "user_trip_ready":
                        case "user_trip_confirmed":
                        case "rider_cancel_driver":
                        case "join_request_reject":
                            break;
                    }
                }
            });

            // System notifications show the app icon instead of a user picture.
            if (model.getType().matches("time_to_start") || model.getType().matches("trip_suspended"))
                userImage.setImageResource(R.mipmap.ditto_launcher);
            else if (model.getType().matches("request_trust") || model.getType().matches("friend_registered"))
                setUserPic(model.getUser());
            else
                setUserPic(model.getUser());

            // Unread rows get the large background and a bold orange name. Read rows get the
            // medium background and a normal blue name.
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

    }

}
