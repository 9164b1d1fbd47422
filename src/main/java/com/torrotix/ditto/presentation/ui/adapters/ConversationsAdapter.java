/*
 * Turns a list of ConversationModel into chat-list rows. onCreateViewHolder inflates
 * conversation_row, and onBindViewHolder hands the model at that position to
 * ConversationHolder.bind, which fills the views and wires tap and long-press. A tap goes straight
 * to ChatListCallback.openMessage. A long press opens a confirmation dialog whose yes button calls
 * ChatListFragment.deleteConversation with the holder's current position, and removeAt later drops
 * that row from the list. Because holders are recycled, bind sets each view state in both branches
 * instead of relying on the layout's defaults.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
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
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.ChatListCallback;
import com.torrotix.ditto.presentation.ui.fragments.ChatListFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.models.ConversationModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Rows of the chat list (conversations) and of its friend search. A tap opens the conversation
 * through ChatListCallback; a long press on a conversation asks to delete it through the fragment.
 * Search rows (no last message) have no time, unread count or delete.
 */
public class ConversationsAdapter extends RecyclerView.Adapter<ConversationsAdapter.ConversationHolder> {

    /**
     * Stored by reference, not copied, so removeAt shrinks the very list the caller passed in, and
     * the positions handed around index into it.
     */
    public ArrayList<ConversationModel> conversations;
    public ChatListFragment fragment;
    public Context context;
    public ChatListCallback callback;

    public ConversationsAdapter(ArrayList<ConversationModel> conversations, ChatListFragment fragment, Context context, ChatListCallback callback) {
        this.conversations = conversations;
        this.fragment = fragment;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_row, parent, false);
        return new ConversationHolder(view);
    }

    @Override
    public void onBindViewHolder(ConversationHolder holder, int position) {
        holder.bind(conversations.get(position));
    }

    /**
     * Called by ChatListFragment.deleteChatConversation once the server has deleted the
     * conversation.
     */
    public void removeAt(View view, int position) {
        // Positions outside 0..size-1 are ignored instead of throwing.
        if (position < 0 || position >= conversations.size()) return;
        conversations.remove(position);
        // notifyItemRemoved animates the removal, and the range change then rebinds rows from that
        // position on, so holders below see their new positions. For example, removing index 2 of
        // 5 leaves 4 rows and rebinds from index 2.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, conversations.size());
    }

    public class ConversationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.conversation_layout)
        public RelativeLayout rowLayout;
        @BindView(R.id.conversation_user_image)
        public CircleImageView userImage;
        @BindView(R.id.conversation_user_name)
        public TextView nameTextView;
        @BindView(R.id.conversation_last_message)
        public TextView lastMessageTextView;
        @BindView(R.id.conversation_time)
        public TextView timeTextView;
        @BindView(R.id.conversation_unread)
        public TextView unreadTextView;

        public ConversationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ConversationModel model) {
            nameTextView.setText(model.getName());

            // A null or empty image falls to the else branch and shows the default picture.
            if (model.getImage() != null && !model.getImage().isEmpty()) {
                Glide.with(context).load(model.getImage()).placeholder(R.drawable.m_off).into(userImage);
            } else {
                // Cancels a load still pending from the row's previous conversation.
                Glide.with(context).clear(userImage);
                userImage.setImageResource(R.drawable.m_off);
            }

            // A row with a last message is a real conversation, while search rows have none. The
            // same flag decides below whether a long press deletes.
            final boolean isConversation = model.getLastMessage() != null && !model.getLastMessage().isEmpty();
            if (isConversation) {
                lastMessageTextView.setVisibility(View.VISIBLE);
                lastMessageTextView.setText(model.getLastMessage());
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(getDisplayTime(model));
            } else {
                // Both branches set visibility because a recycled holder may still show the
                // previous row's message and time.
                lastMessageTextView.setVisibility(View.GONE);
                timeTextView.setVisibility(View.GONE);
            }

            // unread is a count as text; "0" or nothing hides the badge.
            String unread = model.getUnread();
            if (unread != null && !unread.isEmpty() && !unread.equals("0")) {
                // For example, "3" shows a badge of 3, in Arabic digits when the app language is
                // Arabic, and a bold name; "0" hides the badge and restores normal weight.
                unreadTextView.setVisibility(View.VISIBLE);
                unreadTextView.setText(UtiltiesMethods.isArabicLanguage(context) ? UtiltiesMethods.convertToArabic(unread) : unread);
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                unreadTextView.setVisibility(View.GONE);
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }

            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind, so a recycled row opens the
                    // conversation it currently shows.
                    callback.openMessage(model.getFriendId(), model.getName(), model.getImage(), model.getTokens());
                }
            });

            if (isConversation) {
                rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        confirmDelete(model);
                        return true;
                    }
                });
            } else {
                // Setting a long-click listener had turned long-clickable on, and setting it to
                // null leaves it on. So setLongClickable(false) is needed for search rows to take
                // no long press.
                rowLayout.setOnLongClickListener(null);
                rowLayout.setLongClickable(false);
            }
        }

        /**
         * Reached only from conversation rows, through the long-press listener set in bind.
         */
        private void confirmDelete(final ConversationModel model) {
            final ConfirmationDialog dialog = new ConfirmationDialog(context);
            dialog.setTitle(R.string.delete_conversation_title)
                    .setMessage(context.getString(R.string.delete_conversation_confirmation, model.getName()))
                    .setOnYesClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The position is read now, since rows may have moved since binding.
                            int position = getAdapterPosition();
                            // NO_POSITION means the holder is no longer tied to a row (removed or
                            // awaiting layout), so no delete is sent with a stale index.
                            if (position != RecyclerView.NO_POSITION) {
                                fragment.deleteConversation(itemView, model.getFriendId(), position);
                            }
                        }
                    })
                    .show();
        }

        /**
         * Today's messages show their time, yesterday's the "yesterday" label, older ones their date
         * (the presenter formats time as hh:mm and date as dd/MM/yyyy).
         */
        private String getDisplayTime(ConversationModel model) {
            String text;
            // Locale.ENGLISH keeps ASCII digits, so these strings can equal the stored dates;
            // Arabic digit conversion happens only after the comparison.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            String today = format.format(calendar.getTime());
            // Calendar.add rolls across month and year ends, so on the first of a month, yesterday
            // is the last day of the previous month.
            calendar.add(Calendar.DATE, -1);
            String yesterday = format.format(calendar.getTime());
            if (today.equals(model.getDate())) {
                text = model.getTime();
            } else if (yesterday.equals(model.getDate())) {
                // The label comes from resources and is returned without digit conversion.
                return context.getString(R.string.yesterday);
            } else {
                text = model.getDate();
            }
            // A null date matches neither today nor yesterday, so it reaches the last branch and
            // comes back here as an empty label; a null time on today's date does the same.
            if (text == null) return "";
            return UtiltiesMethods.isArabicLanguage(context) ? UtiltiesMethods.convertToArabic(text) : text;
        }
    }
}
