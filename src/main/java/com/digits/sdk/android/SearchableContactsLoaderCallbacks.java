/*
 * Creates contact loaders that narrow results by a search prefix and carry the invites list, both
 * read from the bundle given to the LoaderManager. An empty or missing prefix keeps the base
 * loader's default query; otherwise the phone filter URI with the encoded prefix replaces it. A
 * null invites list leaves the loader's invites unset.
 */
package com.digits.sdk.android;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.digits.sdk.DigitsContactsCursorLoaderCallbacks;
import com.digits.sdk.android.models.Invite;

import java.util.ArrayList;

/**
 * A Callback for the Contacts Loader that queries for contacts using a prefix passed through
 * Bundle extras {@link #EXTRA_SEARCH_PREFIX}
 */
public class SearchableContactsLoaderCallbacks extends DigitsContactsCursorLoaderCallbacks {

    public static final String EXTRA_SEARCH_PREFIX = "search_prefix";
    public static final String EXTRA_INVITES = "invitedPhoneNumbers";

    public SearchableContactsLoaderCallbacks(Context context, DigitsCursorAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public DigitsContactsCursorLoader onCreateLoader(int id, final Bundle extras) {
        final DigitsContactsCursorLoader loader = super.onCreateLoader(id, extras);
        // extras must not be null here; InviteActivityDelegateImpl always passes a bundle, even an
        // empty one.
        final String filter = extras.getString(EXTRA_SEARCH_PREFIX);
        final ArrayList<Invite> invites = extras.getParcelableArrayList(EXTRA_INVITES);
        if (!TextUtils.isEmpty(filter)) {
            final Uri contentUri = Uri.withAppendedPath(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                    Uri.encode(filter));
            loader.setUri(contentUri);
        }

        if (invites != null) {
            loader.setInvites(invites);
        }

        return loader;
    }
}
