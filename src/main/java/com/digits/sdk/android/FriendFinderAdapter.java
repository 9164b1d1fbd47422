/*
 * Builds and fills the rows of the invite-contacts list from a DigitsContactsCursor and handles
 * taps on each row's invite button. newView inflates a row, adds an accent-tinted separator header
 * to the row at position 0, and stores a view holder as the tag of both the row and its button.
 * bindView copies name, phone and contact id from the cursor into that holder and sets the button
 * state from the invite status. onClick reads the holder back from the button, starts an email
 * lookup whose result opens the invite chooser, and reports the invite to the callback.
 */
package com.digits.sdk.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.CharArrayBuffer;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.digits.sdk.android.events.InviteClickedOnFindFriendScreenDetails;
import com.digits.sdk.android.internal.InviteStrategyChooser;
import com.digits.sdk.android.internal.StateButton;
import com.digits.sdk.android.internal.ThemeUtils;
import com.digits.sdk.android.models.Invite;

/**
 * Implements a ListAdapter that creates the items of the invite contacts list
 */

public class FriendFinderAdapter extends DigitsCursorAdapter implements View.OnClickListener {

    /**
     * getItemViewType gives position 0 the header type and every other position the plain type, so
     * getViewTypeCount returns these two.
     */
    public static final int ITEM_VIEW_TYPE_OUTOFAPP_HEADER = 0;
    public static final int ITEM_VIEW_TYPE_OUTOFAPP = 1;
    public static final int ITEM_VIEW_TYPE_COUNT = 2;

    // Color tranform needed to tint list items
    public final int separatorBackgroundColor;
    public final int separatorTextColor;
    public final String appName;
    public final InviteStrategyChooser inviteStrategyChooser;
    public final InviteActionCallback inviteCallback;
    public final DigitsEventCollector eventCollector;
    public final String preInviteText;
    public final String postInviteText;
    /**
     * Value of includeSessionUser, passed into each invite-click event.
     */
    public final boolean digitsUser;
    public final Context context;

    public FriendFinderAdapter(Context context, DigitsContactsCursor c, int accentColor, String appName,
            InviteStrategyChooser inviteStrategyChooser, InviteActionCallback inviteCallback,
            DigitsEventCollector eventCollector, boolean includeSessionUser) {
        super(context, c, 0);
        this.digitsUser = includeSessionUser;
        this.context = context;
        this.inviteCallback = inviteCallback;
        this.eventCollector = eventCollector;
        // A light accent pairs the separator background with white and the text with black, a dark
        // accent the reverse, using factors 0.7 for the background and 0.9 for the text.
        if (ThemeUtils.isLightColor(accentColor)) {
            separatorBackgroundColor = ThemeUtils.calculateOpacityTransform(0.7, Color.WHITE,
                    accentColor);
            separatorTextColor = ThemeUtils.calculateOpacityTransform(0.9, Color.BLACK,
                    accentColor);
        } else {
            separatorBackgroundColor = ThemeUtils.calculateOpacityTransform(0.7, Color.BLACK,
                    accentColor);
            separatorTextColor = ThemeUtils.calculateOpacityTransform(0.9, Color.WHITE,
                    accentColor);
        }
        this.appName = appName;
        this.inviteStrategyChooser = inviteStrategyChooser;
        this.preInviteText = "+ " + context.getString(R.string.dgts__invite_pre);
        this.postInviteText = "+ " + context.getString(R.string.dgts__invite_post);
    }

    /**
     * A null cursor or a null status counts as not pending.
     */
    private boolean isPendingInvite(DigitsContactsCursor cursor) {
        if (cursor != null && cursor.getInviteStatus() != null
                && cursor.getInviteStatus().equals(Invite.Status.PENDING)) {
            return true;
        }
        return false;
    }

    @Override
    public void bindView(View view, Context context, DigitsContactsCursor cursor) {
        final InvitesViewHolder holder = (InvitesViewHolder) view.getTag();

        // copyStringToBuffer may leave stale characters beyond sizeCopied, so the text is set from
        // data bounded by sizeCopied, not from the whole array.
        final CharArrayBuffer nameBuffer = new CharArrayBuffer(128);
        final CharArrayBuffer phoneBuffer = new CharArrayBuffer(128);
        cursor.copyStringToBuffer(cursor.getColumnIndex("display_name"), nameBuffer);
        cursor.copyStringToBuffer(cursor.getColumnIndex(DigitsContactsCursor.PHONE_NUMBER_FIELD),
                phoneBuffer);
        // The contact id goes into the holder's own buffer, not a local one, because onClick later
        // reads it from the holder reached through the button tag.
        cursor.copyStringToBuffer(cursor.getColumnIndex("contact_id"),
                holder.contactIdBuffer);
        holder.displayName.setText(nameBuffer.data, 0, nameBuffer.sizeCopied);
        holder.phoneNumber.setText(phoneBuffer.data, 0, phoneBuffer.sizeCopied);
        // A recycled row must be reset in both branches; otherwise a row reused for another
        // contact would keep the previous contact's button state.
        if (isPendingInvite(cursor)) {
            holder.stateButton.showFinish();
        } else {
            holder.stateButton.showStart();
        }
    }

    @Override
    public View newView(Context context, DigitsContactsCursor cursor, ViewGroup parent) {
        // Because getItemViewType keeps the two types apart, a row built with the header is reused
        // only for position 0.
        final int position = cursor.getPosition();
        final int type = getItemViewType(position);
        View convertView = LayoutInflater.from(context).inflate(R.layout.dgts__invite_row, parent,
                false);

        switch (type) {
            case ITEM_VIEW_TYPE_OUTOFAPP_HEADER:
                final int viewStringInt = R.string.dgts__invite_to_appname;
                String viewString = String.format(this.context.getResources()
                        .getString(viewStringInt), appName);
                // The separator is inflated with a null parent, then added to the row with
                // explicit match-parent layout params.
                final TextView separatorText =
                        (TextView) ((LayoutInflater) this.context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.dgts__invite_row_separator, null);
                separatorText.setBackgroundColor(separatorBackgroundColor);
                separatorText.setTextColor(separatorTextColor);
                separatorText.setText(viewString);
                // layout parameters must match parent.
                final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) convertView).addView(separatorText, layoutParams);
                break;
            case ITEM_VIEW_TYPE_OUTOFAPP:
            default:
                break;
        }

        InvitesViewHolder holder = new InvitesViewHolder();
        holder.displayName = (TextView) convertView.findViewById(R.id.dgts__invite_display_name);
        holder.phoneNumber = (TextView) convertView.findViewById(R.id.dgts__invite_phone_number);
        holder.stateButton = (StateButton) convertView.findViewById(R.id.dgts__action);
        // bindView finds the holder through the row's tag and onClick through the button's tag, so
        // both tags must be set.
        holder.stateButton.setTag(holder);
        convertView.setTag(holder);

        holder.stateButton.setStatesText(preInviteText, "", postInviteText);
        holder.stateButton.setOnClickListener(this);

        return convertView;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onClick(View v) {
        // The adapter is registered only on the action button, and this check ignores any other
        // view.
        if (v.getId() == R.id.dgts__action) {
            eventCollector.inviteClickedOnFindFriendScreen(new
                    InviteClickedOnFindFriendScreenDetails(digitsUser));
            final InvitesViewHolder holder = (InvitesViewHolder) v.getTag();
            final String contactId = new String(holder.contactIdBuffer.data, 0,
                    holder.contactIdBuffer.sizeCopied);
            final String displayName = holder.displayName.getText().toString();
            final String phoneNumber = holder.phoneNumber.getText().toString();
            // The button shows finished at once, before the lookup or callback complete; the next
            // bind sets it again from the cursor's invite status.
            holder.stateButton.showFinish();

            // The chooser opens only when the lookup finishes, with an empty email if none was
            // found, while onInvite below runs immediately, so it fires before the chooser
            // appears.
            FetchEmailAddressTask.FetchEmailAddressTaskCallback callback =
                    new FetchEmailAddressTask.FetchEmailAddressTaskCallback() {
                        @Override
                        public void success(String email) {
                            inviteStrategyChooser.show(displayName, phoneNumber, email);
                        }
                    };
            new FetchEmailAddressTask(context, callback).execute(contactId);

            inviteCallback.onInvite(contactId, displayName, phoneNumber);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_VIEW_TYPE_OUTOFAPP_HEADER : ITEM_VIEW_TYPE_OUTOFAPP;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    public static class InvitesViewHolder {
        public TextView displayName;
        public TextView phoneNumber;
        public StateButton stateButton;
        public CharArrayBuffer contactIdBuffer;

        /**
         * One buffer is created per holder and reused by every bind of that row.
         */
        public InvitesViewHolder() {
           contactIdBuffer = new CharArrayBuffer(128);
        }
    }
}
