package com.digits.sdk.android;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import com.digits.sdk.android.models.Invite;

import java.util.List;

/**
 * Stand-in for Digits' contacts cursor: phone rows of the contacts provider, each with the status
 * of the invite sent to its number, if any.
 */
public class DigitsContactsCursor extends CursorWrapper {

    public static final String PHONE_NUMBER_FIELD = ContactsContract.CommonDataKinds.Phone.NUMBER;

    private final List<Invite> invites;

    public DigitsContactsCursor(Cursor cursor, List<Invite> invites) {
        super(cursor);
        this.invites = invites;
    }

    /**
     * The status of the invite to the current row's number, or null when none was sent.
     */
    public Invite.Status getInviteStatus() {
        int column = getColumnIndex(PHONE_NUMBER_FIELD);
        String phoneNumber = column < 0 ? null : getString(column);
        if (phoneNumber == null) return null;
        for (Invite invite : invites) {
            if (invite.phoneNumber != null && PhoneNumberUtils.compare(invite.phoneNumber, phoneNumber)) {
                return invite.status;
            }
        }
        return null;
    }
}
