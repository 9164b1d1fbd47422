/*
 * Drives the invite screen under Robolectric with the Contacts provider below in place of the
 * device's contacts. The test checks the listed names, narrows them with a typed prefix, taps
 * invite to get an SMS intent and the "+ Invited" label, and reads the invites returned on back.
 * It then reopens the screen. Each step waits on the main looper because the list fills
 * asynchronously.
 */
package com.digits.sdk.android;

import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.texts;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.digits.sdk.android.models.Invite;
import com.torrotix.ditto.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @After
    public void tearDown() {
        // The session manager outlives a single test, so the session set here is cleared to keep a
        // later test from starting signed in.
        Digits.getSessionManager().setActiveSession(null);
    }

    @Test
    public void anInviteRecordedFromTheContactsListIsListedBack() {
        // Registers Contacts under the contacts authority, so the activity's ContactsContract
        // queries reach the query method below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Digits.getSessionManager().setActiveSession(new DigitsSession(42));

        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.dgts__invites_list);
        // Waits until both contacts are listed, in the order of PHONES.
        waitUntil(() -> texts(list, R.id.dgts__invite_display_name).equals(List.of("Ahmed Ali", "Sara Hassan")));
        // Row 1 is the second contact; neither contact has been invited yet, so both still offer
        // the invite.
        assertEquals("+ Invite", row(list, 1).getText().toString());

        TextView filter = activity.findViewById(R.id.dgts__contacts_filter_edit_text);
        // The typed prefix reaches the provider's query, which matches it case-insensitively, so
        // "Sar" leaves only the second contact.
        filter.setText("Sar");
        waitUntil(() -> texts(list, R.id.dgts__invite_display_name).equals(List.of("Sara Hassan")));

        row(list, 0).performClick();
        // Tapping records the invite, relabels the row, and starts an SMS intent addressed to that
        // contact's number.
        waitUntil(() -> "+ Invited".contentEquals(row(list, 0).getText()));
        Intent sms = LocalBackend.nextStartedActivity(activity);
        assertEquals("smsto:01000000031", sms.getDataString());

        activity.onBackPressed();
        // Leaving returns the invites recorded so far under Digits.EXTRA_INVITES; the first one
        // holds the number just invited.
        ArrayList<Invite> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra(Digits.EXTRA_INVITES);
        assertEquals("01000000031", returned.get(0).phoneNumber);

        // Opened again, the screen lists the recorded invite from the service.
        InviteActivity again = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ListView listAgain = again.findViewById(R.id.dgts__invites_list);
        // The reopened list is unfiltered again, so both rows return and row 1 again holds the
        // invited contact.
        waitUntil(() -> texts(listAgain, R.id.dgts__invite_display_name).size() == 2 && "+ Invited".contentEquals(row(listAgain, 1).getText()));
        assertEquals("+ Invite", row(listAgain, 0).getText().toString());
        // The invited row's button is disabled, so the same contact cannot be invited twice from
        // this screen.
        assertFalse(row(listAgain, 1).isEnabled());
    }

    /** The invite button of the row at the position. */
    private static TextView row(ListView list, int position) {
        // layOut forces measure and layout first, so that getChildAt finds the rows. The position
        // is a child index among the rows on screen, not an adapter position.
        return layOut(list).getChildAt(position).findViewById(R.id.dgts__action);
    }

    /** The device's contacts: two people with a phone number each, Sara with an email. */
    public static class Contacts extends LocalBackend.StandInProvider {
        /**
         * Each entry matches the cursor columns built below, in order: row id, contact id, display
         * name, number.
         */
        private static final Object[][] PHONES = {
                {1L, 11L, "Ahmed Ali", "01000000030"},
                {2L, 12L, "Sara Hassan", "01000000031"},
        };

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<String> path = uri.getPathSegments();
            // The second path segment marks an email lookup, and selectionArgs[0] carries the
            // contact id. Only contact 12 has an email, so any other id gets an empty cursor.
            if (path.get(1).equals("emails")) {
                MatrixCursor emails = new MatrixCursor(projection);
                if (selectionArgs[0].equals("12")) emails.addRow(new Object[]{"sara@example.com"});
                return emails;
            }
            // A filtered phone URI carries the typed text as its fourth segment. Without that
            // segment the prefix is empty and every contact matches. With "Sar", the lowercased
            // "sar" matches only the second name.
            String prefix = path.size() > 3 ? path.get(3).toLowerCase() : "";
            MatrixCursor phones = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (Object[] phone : PHONES) {
                if (((String) phone[2]).toLowerCase().startsWith(prefix)) phones.addRow(phone);
            }
            return phones;
        }
    }
}
