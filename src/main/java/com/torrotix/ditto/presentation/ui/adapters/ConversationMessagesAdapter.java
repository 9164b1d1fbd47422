/*
 * Shows a conversation as a RecyclerView list in which each ConversationMessageModel becomes a
 * sent or received row, chosen by its type. onCreateViewHolder inflates the row for that type.
 * onBindViewHolder works out a day label for the message and decides whether that row carries the
 * day header, then passes both to the holder's bind method, which fills the name, text, time,
 * picture and header. Header state persists across binds in dates and dateTime and is reset
 * whenever position 0 is bound, while lastPosition makes each row fade in only the first time it
 * is reached.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.ConversationMessagesCallback;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.models.ConversationMessageModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Adapter for conversation messages
 */
public class ConversationMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values expected from ConversationMessageModel.getType().
     */
    public static final int ITEM_TYPE_SENT = 0;
    public static final int ITEM_TYPE_RECEIVED = 1;
    /**
     * the messages that shows on the screen
     */
    public ArrayList<ConversationMessageModel> messages;
    /**
     * the context of the activity/fragment that this adapter works on
     */
    public Context context;
    /**
     * call back
     */
    public ConversationMessagesCallback callback;
    public boolean changeItems;
    public boolean sentMessage = true;
    // date
    public String dateTime = "";
    /**
     * Maps a position to the day label of the header shown there; a label is stored only if no
     * other position holds it, so each day gets at most one header.
     */
    public HashMap<Integer, String> dates = new HashMap<>();

    // animator
    public int lastPosition = -1;
    public LinearLayoutManager layoutmanager;

    public ConversationMessagesAdapter(ArrayList<ConversationMessageModel> itemsList, Context context,
            ConversationMessagesCallback callback, LinearLayoutManager layoutmanager) {
        this.messages = itemsList;
        this.context = context;
        this.callback = callback;
        this.layoutmanager = layoutmanager;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type selects both the holder class in onCreateViewHolder and the bind call
        // in onBindViewHolder.
        return messages.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationMessageModel currentMessaege = messages.get(position);

        // Binding position 0 starts the headers over, so a rebind from the top assigns them
        // afresh.
        if (position == 0)
            dates.clear();

        boolean changedFlag = true;
        if (holder instanceof SentViewHolder || holder instanceof ReceivedViewHolder) {
            // Only positions without a stored label compute one; a position that already owns a
            // header keeps it when it is bound again after scrolling.
            if (!dates.containsKey(position)) {
                Calendar c1 = Calendar.getInstance();
                // Long.decode parses the timestamp string as milliseconds; a non-numeric value
                // throws NumberFormatException out of the bind.
                long timestampMillis = Long.decode(currentMessaege.getTimestamp());
                c1.setTimeInMillis(timestampMillis);
                // Weekday name, month name and day of month in the default locale, used for days
                // before yesterday.
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d");

                // today
                Calendar cal = Calendar.getInstance(); // creates calendar

                // "1" and "2" are codes for today and yesterday that the holders turn into
                // R.string.today and R.string.yesterday; any other label is shown as formatted
                // text.
                String dayLabel;
                if (cal.get(Calendar.YEAR) == c1.get(Calendar.YEAR)
                        && cal.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR)) {
                    dayLabel = "1"; // today
                } else {
                    // Stepping the current calendar back one day lets the same year and
                    // day-of-year test detect yesterday, also across a new year, because add also
                    // adjusts YEAR.
                    cal.add(Calendar.DAY_OF_YEAR, -1);
                    if (cal.get(Calendar.YEAR) == c1.get(Calendar.YEAR)
                            && cal.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR)) {
                        dayLabel = "2"; // yesterday
                    } else {
                        dayLabel = sdf.format(new Date(timestampMillis)).toString();
                    }
                }
                // For example, if positions 0, 1 and 2 are bound with labels "1", "1" and "2",
                // position 0 stores "1" and shows Today. Position 1 finds "1" already stored and
                // hides its header, and position 2 stores "2" and shows Yesterday. The header
                // therefore goes to the first position bound with each label, so the order of
                // binding decides where it appears.
                if (!dates.containsValue(dayLabel) && (!dayLabel.equals(dateTime) || position == 0)) {
                    dateTime = dayLabel;
                    dates.put(position, dayLabel);
                } else {
                    Log.i("Conversation_Adapter", "no new date to change");
                    changedFlag = false;
                }
            } else {
                // A position that already has a label puts it back into dateTime and keeps
                // changedFlag true, so its header is shown again.
                if (dates.containsKey(position)) {
                    dateTime = dates.get(position);
                } else {
                    Log.i("Conversation_Adapter", "no new date to change");
                    changedFlag = false;
                }
            }
            int viewType = getItemViewType(position);
            // Without a header the holder gets false and null, which makes it hide
            // dateStateLayout; both branches then start the fade-in the same way.
            if (!changedFlag) {
                if (viewType == ITEM_TYPE_SENT) {
                    SentViewHolder sentViewHolder = (SentViewHolder) holder;

                    sentViewHolder.bindSent(currentMessaege, position, false, null);
                    setAnimation(sentViewHolder.messageLayout, position);
                } else {
                    ReceivedViewHolder receivedViewHolder = (ReceivedViewHolder) holder;

                    receivedViewHolder.bindReceived(currentMessaege, position, false, null);
                    setAnimation(receivedViewHolder.messageLayout, position);
                }

            } else {
                if (viewType == ITEM_TYPE_SENT) {
                    SentViewHolder sentViewHolder = (SentViewHolder) holder;

                    sentViewHolder.bindSent(currentMessaege, position, changedFlag, dateTime);
                    setAnimation(sentViewHolder.messageLayout, position);
                } else {
                    ReceivedViewHolder receivedViewHolder = (ReceivedViewHolder) holder;

                    receivedViewHolder.bindReceived(currentMessaege, position, changedFlag, dateTime);
                    setAnimation(receivedViewHolder.messageLayout, position);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rowView = null;
        // A null parent yields a null holder.
        if (parent != null) {
            // Any view type other than ITEM_TYPE_SENT inflates the received row.
            if (viewType == ITEM_TYPE_SENT) {
                rowView = new SentViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.sent_message_row, parent, false), context, callback);
            } else {
                rowView = new ReceivedViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.received_message_row, parent, false), context, callback);
            }
        }
        return rowView;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops a fade-in still running on a row that leaves the screen, so a recycled view does
        // not carry it onto another message.
        if (holder instanceof SentViewHolder) {
            ((SentViewHolder) holder).clearAnimation();
        } else if (holder instanceof ReceivedViewHolder) {
            ((ReceivedViewHolder) holder).clearAnimation();
        }
    }


    /**
     * update the changeable flag
     */
    public void setChangable(boolean c) {
        this.changeItems = c;
    }


    public static class SentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conversation_sent_user_image)
        public ImageView senderUserImage;
        @BindView(R.id.date_state)
        public RelativeLayout dateStateLayout;
        @BindView(R.id.date_state_text)
        public TextView dateStateText;
        @BindView(R.id.conversation_sent_user_name)
        public TextView senderUserName;
        @BindView(R.id.conversation_sent_message)
        public TextView sentMessage;
        @BindView(R.id.conversation_sent_delivery_state)
        public TextView sentDeliveryState;
        @BindView(R.id.conversation_sent_time)
        public TextView sentTime;
        @BindView(R.id.message_layout)
        public RelativeLayout messageLayout;
        /**
         * the context of the activity/fragment
         */
        public Context context;
        /**
         * callback
         */
        public ConversationMessagesCallback callback;
        /**
         * Copy of the header flag and label from the latest bindSent, read later in that same call
         * to show or hide the header.
         */
        public boolean checkChange = false;
        public String dataTimeInHolder;
        /**
         * Message from the latest non-null bindSent.
         */
        public ConversationMessageModel conversationMessageModel;

        public SentViewHolder(View view, Context context, ConversationMessagesCallback callback) {
            super(view);
            this.context = context;
            this.callback = callback;
            // Fills the @BindView fields from view; a row layout lacking any of these ids fails
            // here.
            ButterKnife.bind(this, view);
        }

        /**
         * get sender user picture from url and set it, or a default picture by gender
         */
        private void setSenderUserPic(String imageUrl, String gender) {
            // Uses the URL unless it is null, empty or exactly "uploads/"; otherwise a default
            // drawable is chosen by gender, m_off for "1" and f_off for anything else. matches
            // takes a regex, but neither pattern has special characters, so both checks compare
            // the whole string.
            if (imageUrl != null && !imageUrl.matches("") && !imageUrl.matches("uploads/")) {
                try {
                    // Glide loads the bitmap asynchronously and sets it in onResourceReady; an
                    // IllegalArgumentException from the request is caught and leaves the current
                    // image in place.
                    Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    senderUserImage.setImageBitmap(resource);
                                }
                            });
                } catch (IllegalArgumentException e) {
                }
            } else {
                if (gender.matches("1")) {
                    senderUserImage.setImageResource(R.drawable.m_off);
                } else {
                    senderUserImage.setImageResource(R.drawable.f_off);
                }
            }
        }

        public void bindSent(ConversationMessageModel currentMessage, int position, boolean change, String dateTime) {
            // Every bind refreshes all views, including the date header, so a recycled holder
            // shows the message it is bound to.
            if (currentMessage == null) {
                // A null message only logs, so the views keep whatever the previous bind set.
                Log.i("binding new message", "noo new updates");
            } else {


                conversationMessageModel = currentMessage;
                if (change) {
                    checkChange = true;
                    dataTimeInHolder = dateTime;
                } else {
                    checkChange = false;
                    dataTimeInHolder = dateTime;
                }
                // Gender is passed as "1" here, so a missing picture shows m_off.
                setSenderUserPic(currentMessage.getImage(), "1"); //user gender
                senderUserName.setText(currentMessage.getName());
                sentMessage.setText(currentMessage.getContent());

                // Only Constants.MESSAGE_SEEN_FLAG shows "seen"; every other status shows "sent".
                if (currentMessage.getStatus() == Constants.MESSAGE_SEEN_FLAG) {
                    sentDeliveryState.setText(R.string.seen);
                } else {
                    sentDeliveryState.setText(R.string.sent);
                }

                // Long.parseLong accepts plain decimal text only, and bad text throws
                // NumberFormatException here; getTime turns the milliseconds into a clock time.
                sentTime.setText(getTime((Long.parseLong(currentMessage.getTimestamp()))));

                // set current user picture's action
                senderUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent profileIntent = new Intent(context, ProfileActivity.class);
                        // Opens ProfileActivity with userId 0 as an int extra, whatever the
                        // message holds.
                        profileIntent.putExtra("userId", 0);
                        context.startActivity(profileIntent);
                    }
                });

                // check for date state
                if (checkChange) {
                    // show the state layout.
                    dateStateLayout.setVisibility(View.VISIBLE);
                    // "1" and "2" are the today and yesterday codes set in onBindViewHolder; other
                    // labels are shown as they are.
                    if (dataTimeInHolder.equals("1"))
                        dateStateText.setText(R.string.today);
                    else if (dataTimeInHolder.equals("2"))
                        dateStateText.setText(R.string.yesterday);
                    else
                        dateStateText.setText(dataTimeInHolder);
                } else {
                    // Holders are recycled, so the header must be hidden explicitly, or one from
                    // an earlier message would stay visible.
                    dateStateLayout.setVisibility(View.GONE);
                }
            }

        }

        /**
         * Called from onViewDetachedFromWindow to stop the fade-in on messageLayout.
         */
        public void clearAnimation() {
            messageLayout.clearAnimation();
        }

        public void setDate(String date) {
        }

    }

    public static class ReceivedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conversation_received_user_image)
        public ImageView receiverUserImage;
        @BindView(R.id.date_state)
        public RelativeLayout dateStateLayout;
        @BindView(R.id.date_state_text)
        public TextView dateStateText;
        @BindView(R.id.conversation_received_user_name)
        public TextView receiverUserName;
        @BindView(R.id.conversation_received_message)
        public TextView receivedMessage;
        @BindView(R.id.conversation_received_time)
        public TextView receivedTime;
        @BindView(R.id.message_layout)
        public RelativeLayout messageLayout;
        /**
         * the context of the activity/fragment
         */
        public Context context;
        /**
         * callback
         */
        public ConversationMessagesCallback callback;
        /**
         * These two fields are static, so a single flag and label are shared by every
         * ReceivedViewHolder. bindReceived writes them and reads them back within the same call,
         * so each row still shows its own header state.
         */
        public static boolean checkChange = false;
        public static String dataTimeInHolder;

        public ReceivedViewHolder(View view, Context context, ConversationMessagesCallback callback) {
            super(view);
            this.context = context;
            this.callback = callback;

            // Fills the @BindView fields from view; a row layout lacking any of these ids fails
            // here.
            ButterKnife.bind(this, view);
        }

        /**
         * get receiver user picture from url and set it, or a default picture by gender
         *
         * @param imageUr the url
         */
        private void setReceiverUserPic(String imageUr, String gender) {
            // Same rule as setSenderUserPic: a null, empty or exactly "uploads/" URL falls back to
            // m_off for gender "1" and f_off otherwise.
            if (imageUr != null && !imageUr.matches("") && !imageUr.matches("uploads/")) {
                try {
                    Glide.with(context)
                            .asBitmap()
                            .load(imageUr)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    receiverUserImage.setImageBitmap(resource);
                                }
                            });
                } catch (IllegalArgumentException e) {
                }
            } else {
                if (gender.matches("1")) {
                    receiverUserImage.setImageResource(R.drawable.m_off);
                } else {
                    receiverUserImage.setImageResource(R.drawable.f_off);
                }
            }

        }

        public void bindReceived(ConversationMessageModel currentMessage, final int position,
                                 boolean change, String dateTime) {
            if (currentMessage == null) {
                Log.i("binding new message", "noo new updates");
            } else {
                if (change) {
                    checkChange = true;
                    dataTimeInHolder = dateTime;
                } else {
                    checkChange = false;
                    dataTimeInHolder = dateTime;
                }
                setReceiverUserPic(currentMessage.getImage(), "1"); // user gender
                // Only the text before the first space is shown, e.g. a name "first last" shows
                // "first".
                String[] name = currentMessage.getName().split(" ");
                receiverUserName.setText(name[0]);
                receivedMessage.setText(currentMessage.getContent());
                // A timestamp that is not plain decimal text throws NumberFormatException here.
                receivedTime.setText(getTime((Long.parseLong(currentMessage.getTimestamp()))));

                // The lambda captures currentMessage, so the click opens the profile of that
                // message's uid.
                receiverUserImage.setOnClickListener(v -> {
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra("userId", currentMessage.getUid());
                    context.startActivity(profileIntent);
                });

                // Same header rule as bindSent: shown with the today/yesterday code mapping when
                // flagged, hidden otherwise so a recycled row loses an old header.
                if (checkChange) {
                    // show the state layout.
                    dateStateLayout.setVisibility(View.VISIBLE);
                    if (dataTimeInHolder.equals("1"))
                        dateStateText.setText(R.string.today);
                    else if (dataTimeInHolder.equals("2"))
                        dateStateText.setText(R.string.yesterday);
                    else
                        dateStateText.setText(dataTimeInHolder);
                } else {
                    dateStateLayout.setVisibility(View.GONE);
                }
            }

        }

        public void clearAnimation() {
            messageLayout.clearAnimation();
        }

        /**
         * Shows the header with the text as given, without the "1"/"2" mapping that bindReceived
         * applies.
         */
        public void setDate(String date) {
            dateStateLayout.setVisibility(View.VISIBLE);
            dateStateText.setText(date);
        }

    }

    private int getDaysBetween(long l, long l1) {
        return Integer.parseInt(String.valueOf((l - l1) / 1000 * 60 * 60 * 24));

    }

    @Override
    public long getItemId(int i) {
        // IDs equal positions, so an item's id changes when items are inserted before it.
        return i; // i from 0 to message size
    }

    /**
     * Formats a timestamp as "hh:mm a".
     *
     * @param time long The date/time in millisec
     * @return String time, or "xx" on failure
     */
    public static String getTime(long time) {
        String seens = "xx";
        try {
            // hh gives a 12-hour clock in the default time zone, so 14:05 local time formats as
            // 02:05 PM in an English locale.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            Date resultDate = new Date(time);
            return sdf.format(resultDate);
        } catch (Exception e) {
            return seens;
        }
    }

    //Here is the key method to apply the animation
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Positions at or below lastPosition are skipped, so rows reached again by scrolling
            // back up appear without fading.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            // Replaces the default length of fade_in with 1500 ms.
            animation.setDuration(1500);
            viewToAnimate.startAnimation(animation);

            lastPosition = position;
        }
    }
}
