package com.digits.sdk.android;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.digits.sdk.android.models.Invite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Digits' contacts loader: loads the phone rows of the contacts provider (all of
 * them, or those of another URI such as Phone.CONTENT_FILTER_URI) as a DigitsContactsCursor that
 * knows the given invites.
 */
public class DigitsContactsCursorLoader extends CursorLoader {

    private static final String[] PROJECTION = {
            Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER
    };

    private List<Invite> invites = new ArrayList<>();

    public DigitsContactsCursorLoader(Context context) {
        super(context, Phone.CONTENT_URI, PROJECTION, null, null, Phone.DISPLAY_NAME + " ASC");
    }

    public void setInvites(ArrayList<Invite> invites) {
        this.invites = new ArrayList<>(invites);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor = super.loadInBackground();
        return cursor == null ? null : new DigitsContactsCursor(cursor, invites);
    }
}
