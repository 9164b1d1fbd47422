/*
 * Shows chat notifications in a RecyclerView, one row per NotificationModel. The adapter inflates
 * notification_row and gives each holder the shared context and callback, then passes each model
 * and its position to the holder's bind. bind hides rows that have no user and picks a time label
 * from the stored date and time strings. It also sets the name, message and picture, adds a click
 * that reaches the callback, and styles unread rows differently. The private helpers parse
 * "yyyy-MM-dd HH:mm:ss" text into those labels.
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

public class ChatNotificationsAdapter
      extends RecyclerView.Adapter<ChatNotificationsAdapter.NotificationHolder> {

    /**
     * The list is kept by reference, so changes the caller makes to it later are what getItemCount
     * and binding read.
     */
    public ArrayList<NotificationModel> notifications;
    public Context context;
    public NotificationsCallback callback;

    public ChatNotificationsAdapter(ArrayList<NotificationModel> notifications, Context context, NotificationsCallback notificationsCallback) {
        this.notifications = notifications;
        this.context = context;
        this.callback = notificationsCallback;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        super.onViewAttachedToWindow(holder);
        NotificationModel model = notifications.get(position);
        holder.bind(model , position);
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_row, viewGroup, false);
        // Every holder gets the adapter's context and callback, not the context of the inflating
        // parent.
        return new NotificationHolder(view,context,callback);
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {

        public NotificationsCallback callback;
        public Context context;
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

        public NotificationHolder(View view, Context context1, NotificationsCallback notificationsCallback) {
            super(view);
            this.callback = notificationsCallback;
            this.context = context1;
            // Holders are marked not recyclable, so RecyclerView does not put them in its recycled
            // pool for reuse at other positions.
            setIsRecyclable(false);
            // This fills the @BindView fields through the generated binding, so those fields stay
            // null until this call.
            ButterKnife.bind(this, view);
        }

        public void bind(final NotificationModel notification, final int position) {
            // A row without a user is collapsed to GONE and gets no other binding.
            if (notification.getUser() == null) {
                this.rowLayout.setVisibility(View.GONE);
                return;
            }
            // Today's items show the clock time, for example 14:30:00 shown as "02:30 PM".
            // Yesterday's items show a string resource. Older items show the day number followed
            // by the full month name.
            if (dateEqualsToday(notification.getDate())) {
                this.timeTextView.setText(getTime(notification.getDate() + " " + notification.getTime()));
            } else if (dateEqualsYestarday(notification.getDate())) {
                this.timeTextView.setText(R.string.yesterday);
            } else {
                this.timeTextView.setText(getLongDateFormat(notification.getDate() + " " + notification.getTime()));
            }
            this.usernameTextView.setText(notification.getUser().fullname);
            setMessage(notification.getType(), notification.getMessage(), notification.getUser().gender);
            // The listener captures this model and position, so a click reports the values from
            // the latest bind of this row.
            this.rowLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String type = notification.getType();
                    // Only delivered chat notifications can be opened
                    if (type.equals("chat_delivered")) {
                        NotificationHolder.this.callback.openNotification(position, notification.getKey(), notification.getSearch_id(), notification.getType() , notification);
                    }
                }
            });
            setUserPic(notification.getUser());
            // Unread rows get the large rounded background and a bold dark orange name, then
            // return. Read rows fall through to the medium background and a normal dark blue name.
            // Both paths set all three properties.
            if (!notification.is_read()) {
                this.rowLayout.setBackgroundResource(R.drawable.rounded_rectangle_large);
                this.usernameTextView.setTextColor(this.context.getResources().getColor(R.color.orange_Dark));
                this.usernameTextView.setTypeface(null, Typeface.BOLD);
                return;
            }
            this.rowLayout.setBackgroundResource(R.drawable.rounded_rectangle_medium);
            this.usernameTextView.setTextColor(this.context.getResources().getColor(R.color.blue_Dark));
            this.usernameTextView.setTypeface(null, Typeface.NORMAL);
        }

        private void setUserPic(UserModel user) {
            // The server image path is used, prefixed with AppClass.BASE_URL, unless it is null,
            // empty or exactly "uploads/". Next comes a non-empty fb_image URL. Otherwise a
            // placeholder is picked by gender: "1" gives m_off and any other value gives f_off.
            if (user == null || user.image == null || user.image.matches("") || user.image.matches("uploads/")) {
                if (user == null || user.fb_image == null || user.fb_image.matches("")) {
                    if (user.gender != null && user.gender.matches("1")) {
                        this.userImage.setImageResource(R.drawable.m_off);
                        return;
                    }
                    this.userImage.setImageResource(R.drawable.f_off);
                } else {
                    // Glide loads the bitmap off the main thread, and the target puts it on
                    // userImage only once it is ready.
                    Glide.with(this.context).asBitmap().load(user.fb_image).into(new SimpleTarget<Bitmap>() {
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            NotificationHolder.this.userImage.setImageBitmap(resource);
                        }
                    });
                }
            } else {
                Glide.with(this.context).asBitmap().load(AppClass.BASE_URL + user.image).into(new SimpleTarget<Bitmap>() {
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        NotificationHolder.this.userImage.setImageBitmap(resource);
                    }
                });
            }
        }

        private void setMessage(String type, String message, String gender) {
            // Only "chat_delivered" sets the text; for other types messageTextView keeps its
            // existing text. The gender argument is not read here.
            if (type.equals("chat_delivered")) {
                this.messageTextView.setText(message);
            }
        }

        // Returns 0 when the date cannot be parsed
        private long toTimeStamp(String sDate) {
            Date date;
            Long timeStamp = new Long(0);
            try {
                // The pattern needs the date and time joined by one space, which is how bind
                // builds the string. A parse failure returns 0.
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return timeStamp.longValue();
            }
            try {
                timeStamp = new Long(date.getTime());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return timeStamp.longValue();
        }

        /**
         * Formats a millisecond timestamp as yyyy-MM-dd text in the default time zone.
         */
        private String toDate(long timestamp) {
            Paper.book().read(Constants.LANGUAGEFLAG, 0).intValue();
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
        }

        private String getTime(String srDate) {
            // "xx" is the fallback label. A timestamp of 0 leaves date null, formatting null
            // throws, the empty catch swallows it, and "xx" is returned.
            String sTime = "xx";
            long timeStamp = toTimeStamp(srDate);
            Date date = null;
            try {
                if (!(timeStamp == new Long(0).longValue())) {
                    date = new Date(timeStamp);
                }
                sTime = new SimpleDateFormat("hh:mm a").format(date);
            } catch (Exception e2) {
            }
            return sTime;
        }

        private String getLongDateFormat(String date) {
            long timeStamp = new Long(0).longValue();
            if (timeStamp == new Long(0).longValue()) {
                timeStamp = toTimeStamp(date);
            }
            // The result is the day number and then the full month name, for example "05" and
            // "March" give "05 March". The year is not part of the result.
            String monthYear = new SimpleDateFormat("MMMM").format(new Date(timeStamp));
            String day = new SimpleDateFormat("dd").format(new Date(timeStamp));
            new SimpleDateFormat("yyyy").format(new Date(timeStamp));
            return day + " " + monthYear;
        }

        public boolean dateEqualsToday(String dateInput) {
            // Expects three dash-separated numbers. A malformed date throws NumberFormatException
            // or ArrayIndexOutOfBoundsException back into bind.
            String[] inputDate = dateInput.split("-");
            int year = Integer.parseInt(inputDate[0]);
            int month = Integer.parseInt(inputDate[1]);
            int day = Integer.parseInt(inputDate[2]);
            Date time = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(time);
            // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence the +1) and 5 is
            // DAY_OF_MONTH. Comparing ints lets "03" match 3.
            int year2 = calendar.get(1);
            int month2 = calendar.get(2) + 1;
            int day2 = calendar.get(5);
            return year == year2 && month == month2 && day == day2;
        }

        public boolean dateEqualsYestarday(String dateInput) {
            String[] inputDate = dateInput.split("-");
            int year = Integer.parseInt(inputDate[0]);
            int month = Integer.parseInt(inputDate[1]);
            int day = Integer.parseInt(inputDate[2]);
            Date time = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(time);
            // Subtracting a day through Calendar handles month and year boundaries, so the first
            // day of a month compares against the last day of the previous month.
            calendar.add(Calendar.DATE, -1);
            int year2 = calendar.get(1);
            int month2 = calendar.get(2) + 1;
            int day2 = calendar.get(5);
            return year == year2 && month == month2 && day == day2;
        }

        /**
         * Converts "HH:mm" text to 12-hour form: "13:45" becomes "1:45 PM", "00:10" becomes "12:10
         * AM", and "12:05" becomes "12:05 PM". Leading zeros on the hour are dropped.
         */
        public static String get12HoursTime(String time) {
            String[] split = time.split(":");
            String amPm = "AM";
            int hours = Integer.parseInt(split[0]);
            if (hours > 12) {
                hours -= 12;
                amPm = "PM";
            } else if (hours == 0) {
                hours = 12;
            } else if (hours == 12) {
                amPm = "PM";
                hours = 12;
            }
            return hours + ":" + split[1] + " " + amPm;
        }
    }
}
