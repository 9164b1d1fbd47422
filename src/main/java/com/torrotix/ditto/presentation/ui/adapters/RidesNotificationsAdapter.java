/*
 * Shows ride notifications in a RecyclerView, one row per NotificationModel. The adapter inflates
 * a notification_row layout for each item and passes the item to `NotificationHolder.bind`. `bind`
 * fills in the time label, the sender's name, a message chosen by notification type and gender,
 * the avatar and the read/unread styling, then routes row clicks to NotificationsCallback. Every
 * holder receives the adapter's context and callback when it is created, and holders are marked
 * non-recyclable, so each bind fills a freshly inflated row. A notification's date ("yyyy-MM-dd")
 * and time ("HH:mm:ss") are separate strings and are joined with a space before parsing.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class RidesNotificationsAdapter extends RecyclerView.Adapter<RidesNotificationsAdapter.NotificationHolder> {

    public Context context;
    /**
     * The constructor stores the caller's list reference, so changes the caller makes to the list
     * are what `getItemCount` and `onBindViewHolder` read.
     */
    public ArrayList<NotificationModel> notifications;
    /**
     * Receives row clicks; the holders call its `openNotification` overloads with differing
     * argument lists depending on the notification type.
     */
    public NotificationsCallback callback;

    public RidesNotificationsAdapter(ArrayList<NotificationModel> notifications, Context context, NotificationsCallback callback) {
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
        // The position is captured at bind time and passed back through the callback when the row
        // is clicked.
        holder.bind(notifications.get(position), position);
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false so the row gets layout params from the parent, while
        // RecyclerView itself does the attaching.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        // The adapter's stored context, not the parent's, is handed to the holder for string,
        // color and image loading.
        return new NotificationHolder(inflatedView, context, callback);
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_message)
        public TextView messageTextView;

        @BindView(R.id.notification_layout)
        public RelativeLayout rowLayout;

        @BindView(R.id.notification_user_image)
        public CircleImageView userImage;

        @BindView(R.id.notification_user_name)
        public TextView usernameTextView;

        @BindView(R.id.notification_time)
        public TextView timeTextView;

        public Context context;
        public NotificationsCallback callback;

        public NotificationHolder(View itemView, Context context, NotificationsCallback callback) {
            super(itemView);
            this.callback = callback;
            this.context = context;
            // `bind` hides rows with no user but never makes a row visible again, and it sets the
            // message only for known types. Keeping holders out of reuse stops that state from
            // carrying over to another item.
            this.setIsRecyclable(false);
            // Fills the `@BindView` fields through the generated ViewBinding class shown above;
            // the fields are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes the message text for a notification type. `matches("1")` is a full-string match,
         * so only a gender of exactly "1" picks the base string, and any other value, including
         * null, picks the `_female` variant. Some types use a fixed string and ignore `fullname`.
         * A type not listed leaves the text as it was. A null type throws from the switch.
         */
        private void setMessage(String type, String fullname, String gender) {
            switch (type) {
                case "join_request":
                    // Here `fullname` goes before the resource text, while the reject and accept
                    // cases format it into a placeholder with `String.format`.
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.want_to_join));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.want_to_join_female));
                    }
                    break;
                case "join_request_reject":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(String.format(context.getString(R.string.rejected_request_msg), fullname));
                    } else {
                        messageTextView.setText(String.format(context.getString(R.string.rejected_request_msg_female), fullname));
                    }
                    break;
                case "request_accepted":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(String.format(context.getString(R.string.accepted_request), fullname));
                    } else {
                        messageTextView.setText(String.format(context.getString(R.string.accepted_request_female), fullname));
                    }
                    break;
                case "time_to_start":
                    messageTextView.setText(R.string.time_to_start);
                    break;
                case "trip_started":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.started_trip));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.started_trip_female));
                    }
                    break;
                case "trip_suspended":
                    messageTextView.setText(R.string.invalid_trip_title);
                    break;
                case "user_trip_started":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.asked_to_confirm));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.asked_to_confirm_female));
                    }
                    break;
                case "driver_end_rider":
                    messageTextView.setText(R.string.trip_ended);
                    break;
                case "request_trust":
                    messageTextView.setText(R.string.trust_request_title);
                    break;
                case "rider_cancel_driver":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.canceled_trip_notification));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.canceled_trip_notification_female));
                    }
                    break;
                case "rider_end_driver":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.rider_ended_trip_msg));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.female_rider_ended_trip));
                    }
                    break;
                case "driver_cancel_rider":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(R.string.driver_canceled);
                    } else {
                        messageTextView.setText(R.string.driver_canceled_female);
                    }
                    break;
                case "user_trip_ready":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.rider_is_ready));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.rider_is_ready_female));
                    }
                    break;
                case "user_trip_confirmed":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(fullname + " " + context.getString(R.string.rider_started_trip));
                    } else {
                        messageTextView.setText(fullname + " " + context.getString(R.string.rider_started_trip_female));
                    }
                    break;
                case "ride_found":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(R.string.offered_ride_title);
                    } else {
                        messageTextView.setText(R.string.offered_ride_title_female);
                    }
                    break;
                case "friend_registered":
                    if (gender != null && gender.matches("1")) {
                        messageTextView.setText(R.string.friend_registered_msg);
                    } else {
                        messageTextView.setText(R.string.friend_registered_msg_female);
                    }
                    break;
            }
        }

        /**
         * Picks the avatar source in order: the server image (`BASE_URL` plus the stored relative
         * path), then `fb_image` used as a full URL, then a gender placeholder drawable. An image
         * that is empty or exactly "uploads/" is treated as absent. Glide delivers the bitmap
         * asynchronously, so the view keeps its previous image until `onResourceReady` runs.
         * Called from `bind` only after the user is known to be non-null.
         */
        private void setUserPic(UserModel userModel) {
            if (userModel != null &&
                    userModel.image != null && !userModel.image.matches("") &&
                    !userModel.image.matches("uploads/")) {
                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + userModel.image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                userImage.setImageBitmap(resource);
                            }


                        });
            } else if (userModel != null &&
                    userModel.fb_image != null && !userModel.fb_image.matches("")
            ) {

                Glide.with(context)
                        .asBitmap()
                        .load(userModel.fb_image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                userImage.setImageBitmap(resource);
                            }


                        });
            } else

            if (userModel.gender != null && userModel.gender.matches("1")) {
                userImage.setImageResource(R.drawable.m_off);
            } else {
                userImage.setImageResource(R.drawable.f_off);
            }

        }


        /**
         * Must run after `ButterKnife.bind` has filled the view fields. It reads the user, date,
         * time, type, read flag and the ids that the click handler sends on.
         */
        public void bind(final NotificationModel model, final int position) {

            // Returning early matters because the steps below dereference `getUser()`.
            if (model.getUser() == null) {
                rowLayout.setVisibility(View.GONE);
                return;
            }

            // Today shows a clock time, yesterday shows a fixed string, and anything older shows
            // day and month. `dateEqualsToday` runs first, so a date that is today never reaches
            // the yesterday check.
            if (dateEqualsToday(model.getDate())) {
                timeTextView.setText("" + getTime(model.getDate() + " " + model.getTime()));
            } else if (dateEqualsYestarday(model.getDate())) {
                timeTextView.setText(R.string.yesterday);
            } else {
                timeTextView.setText("" + getLongDateFormat(model.getDate() + " " + model.getTime()));
            }

            usernameTextView.setText(model.getUser().fullname);

            // Only the first space-separated word of the full name goes into the message, while
            // the name label above shows the whole name.
            setMessage(model.getType(), model.getUser().fullname.split(" ")[0], model.getUser().gender);

            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types without a call (`join_request_reject`, `rider_cancel_driver`,
                    // `driver_cancel_rider`, `user_trip_ready`, `user_trip_confirmed`) make the
                    // row do nothing on click. `request_trust` and `friend_registered` send
                    // `getSecondary()` instead of the key. `rider_end_driver` and `ride_found` use
                    // the five-argument overload with an extra id.
                    switch (model.getType()) {
                        case "join_request":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "join_request_reject":
                            break;
                        case "request_accepted":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "time_to_start":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "trip_started":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "trip_suspended":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "user_trip_started":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "driver_end_rider":
                            callback.openNotification(position, model.getKey(), model.getType(), model);
                            break;
                        case "request_trust":
                            callback.openNotification(position, model.getSecondary(), model.getType(), model);
                            break;
                        case "rider_cancel_driver":
                            break;
                        case "rider_end_driver":
                            callback.openNotification(position, model.getKey(), model.getSecondary(), model.getType(), model);
                            break;
                        case "driver_cancel_rider":
                            break;
                        case "user_trip_ready":
                            break;
                        case "user_trip_confirmed":

                            break;
                        case "ride_found":
                            callback.openNotification(position, model.getKey(), model.getSearch_id(), model.getType(), model);
                            break;
                        case "friend_registered":
                            callback.openNotification(position, model.getSecondary(), model.getType(), model);
                            break;
                    }
                }
            });

            // These two types show the app launcher icon instead of a person's picture.
            if (model.getType().matches("time_to_start") ||
                    model.getType().matches("trip_suspended")) {
                userImage.setImageResource(R.mipmap.ditto_launcher);
            } else {
                if (model.getType().matches("request_trust") ||
                        model.getType().matches("friend_registered")) {
                    setUserPic(model.getUser());
                } else {
                    setUserPic(model.getUser());
                }
            }

            // Both branches set the background, the name color and the typeface, so every bind
            // fully decides the row's look. Unread rows get the large background and bold
            // dark-orange name, read rows the medium background and normal dark-blue name.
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
         * Returns day then full month name in the default locale, e.g. "05 March". A result of 0
         * is toTimeStamp's failure value, and then "xx" is returned.
         */
        private String getLongDateFormat(String s) {
            long LongDate = toTimeStamp(s);
            if (LongDate == 0) {
                return "xx";
            }
            SimpleDateFormat inFormat = new SimpleDateFormat("MMMM");
            String monthName = inFormat.format(LongDate);
            SimpleDateFormat inFormat1 = new SimpleDateFormat("dd");
            String dayOfMonth = inFormat1.format(LongDate);
            SimpleDateFormat inFormat2 = new SimpleDateFormat("yyyy");
            String year = inFormat2.format(LongDate);
            return dayOfMonth + " " + monthName;
        }

        /**
         * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds.
         * Any failure, including a null input, is caught and yields 0, which callers treat as
         * "unparseable". A real instant at epoch zero would look the same.
         */
        private long toTimeStamp(String s) {
            Long l = new Long(0);
            try {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = sf.parse(s);
                l = d.getTime();
            } catch (ParseException ex) {
                ex.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return l;
        }


        private String toDate(long l) {
            int langFlag = Paper.book().read(Constants.LANGUAGEFLAG, 0);
            Date date = new Date(l);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(date);
        }

        /**
         * Formats the joined date and time as a 12-hour clock time in the default locale, e.g.
         * "…14:30:00" gives "02:30 PM" in English. Any failure returns "xx".
         */
        private String getTime(String s) {
            String time = "xx";
            long l = toTimeStamp(s);
            try {
                SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a");
                // A zero timestamp unboxes null and throws, leaving the placeholder
                String preTime = outFormat.format(new Date(l == new Long(0) ? null : l));
                time = preTime;
            } catch (Exception exception) {

            }

            return time;
        }

        /**
         * Converts an "HH:mm" style string to 12-hour form by hand, keeping the minutes text as
         * given. For example, "14:30" gives "2:30 PM", "00:05" gives "12:05 AM", "12:10" gives
         * "12:10 PM" and "09:15" gives "9:15 AM". Input without a ':' throws on `s1[1]`, and a
         * non-numeric hour throws NumberFormatException.
         */
        public static String get12HoursTime(String s) {
            String s1[] = s.split(":");
            int time = Integer.parseInt(s1[0]);
            String actualTime = "";
            String meridiem = "";
            if (time > 12) {
                actualTime = String.valueOf(time - 12);
                meridiem = "PM";
            } else if (time == 0) {
                actualTime = "" + 12;
                meridiem = "AM";
            } else if (time == 12) {
                actualTime = "12";
                meridiem = "PM";
            } else {
                actualTime = String.valueOf(time);
                meridiem = "AM";
            }
            return "" + actualTime + ":" + s1[1] + " " + meridiem;
        }

        /**
         * Compares the numeric year, month and day from a "yyyy-MM-dd" string with the device's
         * current local date. Leading zeros are harmless because the parts are parsed as ints, but
         * a string without three numeric parts throws.
         */
        public boolean dateEqualsToday(String date) {
            String[] dateFractions = date.split("-");//0->year 1-> month 2-> day
            int year = Integer.parseInt(dateFractions[0]);
            int month = Integer.parseInt(dateFractions[1]);
            int day = Integer.parseInt(dateFractions[2]);
            Date date1 = new Date();
            Calendar gCal = new GregorianCalendar();
            gCal.setTime(date1);
            int yr = gCal.get(Calendar.YEAR);
            // `Calendar.MONTH` counts from 0, so 1 is added to match the 1-based month in the
            // string.
            int mo = gCal.get(Calendar.MONTH) + 1;
            int da = gCal.get(Calendar.DAY_OF_MONTH);
            if (year == yr && month == mo && day == da) {
                return true;
            } else {
                return false;
            }
        }

        public boolean dateEqualsYestarday(String date) {
            String[] dateFractions = date.split("-");//0->year 1-> month 2-> day
            int year = Integer.parseInt(dateFractions[0]);
            int month = Integer.parseInt(dateFractions[1]);
            int day = Integer.parseInt(dateFractions[2]);
            Date date1 = new Date();
            Calendar gCal = new GregorianCalendar();
            gCal.setTime(date1);
            // Subtracting a day through the Calendar rolls back across month and year boundaries.
            // On the first of a month, this gives the last day of the previous month.
            gCal.add(Calendar.DAY_OF_MONTH, -1);
            int yr = gCal.get(Calendar.YEAR);
            int mo = gCal.get(Calendar.MONTH) + 1;
            int da = gCal.get(Calendar.DAY_OF_MONTH);
            if (year == yr && month == mo && day == da) {
                return true;
            } else {
                return false;
            }
        }

    }
}
