/*
 * Runs the invite-friends screen for an activity: init sets up the list, the filter field, the
 * adapter and a contacts loader, and fetches invites already sent when a session exists. The
 * invites set is the shared state: it is filled from the server reply and from each invite tap,
 * passed to the loader on every restart, and returned to the caller as the activity result on back
 * press. Typing in the filter and every change to the set restart loader 0 with the current filter
 * text and invites.
 */
package com.digits.sdk.android;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.digits.sdk.android.events.FindFriendsScreenImpressionDetails;
import com.digits.sdk.android.internal.Dependencies;
import com.digits.sdk.android.internal.InviteStrategy;
import com.digits.sdk.android.internal.InviteStrategyChooser;
import com.digits.sdk.android.internal.ThemeUtils;
import com.digits.sdk.android.models.CreatedInvite;
import com.digits.sdk.android.models.Invite;
import com.digits.sdk.android.models.Invites;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterException;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InviteActivityDelegateImpl implements InviteActivityDelegate {

    public final Activity activity;
    public FriendFinderAdapter adapter;
    public LoaderManager.LoaderCallbacks loaderCallbacks;
    public LoaderManager loaderManager;
    public InvitesFactory invitesFactory;
    public Set<Invite> invites;
    public DigitsEventCollector eventCollector;
    public ListView invitesList;
    public EditText filterEditText;
    public Bundle extras;
    public Digits digits;
    public SessionManager<DigitsSession> sessionManager;
    public ContactsClient contactsClient;
    public TextWatcher textWatcher;

    /**
     * Only dependencies and an empty invites set are stored here; views, adapter and loader fields
     * stay null until init runs.
     */
    public InviteActivityDelegateImpl(final Activity activity, Bundle extras) {
        InvitesFactory invitesFactory = Dependencies.singleton.getInvitesFactory();
        DigitsEventCollector eventCollector = Digits.getInstance().digitsEventCollector;
        this.invites = new HashSet<>();
        this.activity = activity;
        this.eventCollector = eventCollector;
        this.invitesFactory = invitesFactory;
        this.extras = extras;
    }

    @Override
    public void init() {
        activity.setContentView(R.layout.dgts__activity_friend_finder_discovery);
        invitesList = (ListView) activity.findViewById(R.id.dgts__invites_list);
        filterEditText = (EditText) activity.findViewById(R.id.dgts__contacts_filter_edit_text);

        final int accentColor = ThemeUtils.getAccentColor(activity.getResources(),
                activity.getTheme());
        this.digits = Digits.getInstance();
        // The event collector from the constructor is replaced by the one on the current Digits
        // instance.
        this.eventCollector = digits.digitsEventCollector;

        // The adapter gets a null cursor here; the app's label from the package manager fills the
        // header text.
        adapter = new FriendFinderAdapter(
                activity,
                null,
                accentColor,
                activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(),
                new InviteStrategyChooser(activity, extras, InviteStrategy.mmsInviteStrategy,
                        invitesFactory),
                new ReloadInviteCallback(InviteActivityDelegateImpl.this),
                eventCollector,
                Digits.isDigitsUser());

        loaderCallbacks = new SearchableContactsLoaderCallbacks(activity, adapter);
        loaderManager = activity.getLoaderManager();

        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change restarts the loader with the field's whole current text, not just
                // the edited part.
                restartLoader(loaderManager, loaderCallbacks, filterEditText.getText().toString());
            }
        };

        contactsClient = digits.getContactsClient();
        sessionManager = Digits.getSessionManager();

        // Without a session only a warning is logged; the contacts still load, but invites are
        // neither fetched nor recorded on the server.
        if (sessionManager.getActiveSession() == null) {
            Fabric.getLogger().w("DigitsInviteFriends",
                    activity.getString(R.string.dgts__invite_no_session_warning));
        }

        invitesList.setAdapter(adapter);
        filterEditText.clearFocus();
        filterEditText.addTextChangedListener(textWatcher);

        eventCollector.findFriendsScreenImpression(new FindFriendsScreenImpressionDetails(
                Digits.isDigitsUser()));
        CommonUtils.hideKeyboard(activity, filterEditText);

        if (sessionManager.getActiveSession() != null) {
            contactsClient.getDigitsApiService()
                    .getInvites(false, false)
                    .enqueue(new RetrievedInvitesRecordCallback(
                            activity));
        }

        // The first load gets an empty bundle, so no filter or invites apply until a restart.
        loaderManager.initLoader(0,
                new Bundle(),
                loaderCallbacks);
    }

    @Override
    public void onBackPressed() {
        // All invites collected so far, fetched and tapped alike, go back under
        // Digits.EXTRA_INVITES; this only sets the result, and InviteActivity finishes afterwards.
        final Intent data = new Intent();
        data.putParcelableArrayListExtra(Digits.EXTRA_INVITES,
                new ArrayList<Invite>(invites));
        activity.setResult(Activity.RESULT_OK, data);
    }

    /**
     * Holds the delegate weakly, so taps after it has been collected are ignored.
     */
    public class ReloadInviteCallback implements InviteActionCallback {
        public final WeakReference<InviteActivityDelegateImpl> delegate;

        public ReloadInviteCallback(InviteActivityDelegateImpl delegate) {
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void onInvite(String contactId, String displayName, String phoneNumber) {
            InviteActivityDelegateImpl impl = delegate.get();
            if (impl != null) {
                String[] phoneNumbers = {phoneNumber};
                // The server record is sent only with a session, but the invite is added locally
                // either way, with a null user id when no session exists.
                if (impl.sessionManager.getActiveSession() != null) {
                    impl.contactsClient.getDigitsApiService()
                            .recordInvite(new CreatedInvite(phoneNumbers))
                            .enqueue(impl.new RecordInviteCallback());
                }
                Long userId = impl.sessionManager.getActiveSession() != null
                        ? Long.valueOf(impl.sessionManager.getActiveSession().getId()) : null;
                Invite invite = new Invite(userId, phoneNumber, Invite.Status.PENDING);
                impl.invites.add(invite);
                // The restart passes the updated set, so the reloaded list sees the contact just
                // invited as pending.
                impl.restartLoader(impl.loaderManager, impl.loaderCallbacks,
                        impl.filterEditText.getText().toString());
            }
        }
    }

    /**
     * The set is copied into a new list on each call, so the loader gets a snapshot and later
     * changes to the set need another restart.
     */
    public void restartLoader(LoaderManager loaderManager, LoaderManager.LoaderCallbacks
            loaderCallbacks, String filter) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SearchableContactsLoaderCallbacks.EXTRA_INVITES,
                new ArrayList<Parcelable>(invites));
        bundle.putString(SearchableContactsLoaderCallbacks.EXTRA_SEARCH_PREFIX, filter);
        // Every restart reuses id 0, the same id initLoader used, so each one replaces the
        // previous load.
        loaderManager.restartLoader(0, bundle, loaderCallbacks);
    }

    /**
     * Success carries nothing this screen uses; a failure is only logged.
     */
    public class RecordInviteCallback extends Callback<Map<String, Boolean>> {

        @Override
        public void success(Result<Map<String, Boolean>> result) {

        }

        @Override
        public void failure(TwitterException exception) {
            Fabric.getLogger().d("Failure recording invite", exception.toString());
        }
    }


    public class RetrievedInvitesRecordCallback extends Callback<Invites> {

        public final WeakReference<Activity> activity;

        public RetrievedInvitesRecordCallback(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void success(Result<Invites> result) {
            final Activity activity = this.activity.get();
            // A missing or empty invite list, or a collected activity, leaves the set and the
            // loader unchanged.
            if (result.data != null && result.data.invites != null && result.data.invites.size() > 0
                    && activity != null) {
                // The server invites join the local set through the enclosing delegate's fields,
                // then the list reloads with the current filter.
                invites.addAll(result.data.invites);
                restartLoader(loaderManager, loaderCallbacks, filterEditText.getText().toString());
            }
        }

        @Override
        public void failure(TwitterException exception) {
            Fabric.getLogger().d("Failure retriving invitedPhoneNumbers", exception.toString());
        }
    }
}
