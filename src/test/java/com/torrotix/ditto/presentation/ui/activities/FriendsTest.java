/*
 * Checks the friends features end to end under Robolectric: contacts turning into friends, the
 * announcement of a contact who signs up later, blocking and unblocking, and each action on a
 * friend row. setUp starts a local backend, grants the contacts permissions and signs in a seeded
 * user, me, whose id keys every friend lookup on the server's store. Checks read that store
 * directly and compare the names a list shows, found by forcing a layout and reading each row's
 * fullname view. runContactsSync replays by hand the service and job the app schedules.
 * DeviceContacts is the contacts provider those syncs read from.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.shown;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.texts;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.services.ContactsObserverService;
import com.torrotix.ditto.presentation.services.ReadContacts;
import com.torrotix.ditto.presentation.ui.fragments.AllFriendsFragment;
import com.torrotix.ditto.presentation.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import backend.BackendServer;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private BackendServer server;
    private Application app;
    private Store.User me;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that both adding contacts and the sync's reads are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        me = LocalBackend.user(server, "fb-me", "Hany Me", "01000000001");
        LocalBackend.signIn(server, me);
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void contactsWhoAreRegisteredUsersBecomeFriendsAfterASync() throws Exception {
        LocalBackend.user(server, "fb-sara", "Sara Friend", "01000000002");
        Store.User omar = LocalBackend.user(server, "fb-omar", "Omar Later", "01000000003");
        // Registers DeviceContacts under the contacts authority, so AppUtils.addToContacts writes
        // into it and the sync reads from it.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Sara's number is written with a country code and spaces; it still has to match the
        // registered 01000000002. Plumber's number matches no user, so it must not become a
        // friend.
        AppUtils.addToContacts(app, "Sara", "+20 100 000 0002");
        AppUtils.addToContacts(app, "Plumber", "0111 222 3333");

        // Home starts the contacts service, which hands the upload to ReadContacts.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Running the observer and its work here uploads the contacts, after which the server
        // links matching users as friends.
        runContactsSync();

        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // The names are compared as sets, so row order does not matter.
        waitUntil(() -> shownNames(friends.allFriendsFragment).equals(set("Sara Friend")));

        // A contact added later is noticed by the observer and reaches the open list.
        AppUtils.addToContacts(app, "Omar", omar.mobile);
        runContactsSync();
        waitUntil(() -> shownNames(friends.allFriendsFragment).equals(set("Omar Later", "Sara Friend")));
        // Two server-side friends, Sara and Omar; the unregistered Plumber adds none.
        assertEquals(2, server.store().friendIds(me.id).size());
    }

    /** A synced contact who signs up later is announced on home, and can be trusted from there. */
    @Test
    public void aContactWhoSignsUpLaterIsAnnouncedAndTrustedFromHome() {
        // Marks the plumber's number as one of my synced contacts, in the normalized form the
        // store keeps.
        me.contactMobiles.add(Store.normalizeMobile("0111 222 3333"));
        // A device token for me, so the server records a push for me when the contact signs up.
        me.deviceTokens.add("my-device");
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("fb_id", RequestBody.create(MediaType.parse("text/plain"), "fb-plumber"));
        fields.put("fullname", RequestBody.create(MediaType.parse("text/plain"), "Mido Plumber"));
        fields.put("mobile", RequestBody.create(MediaType.parse("text/plain"), "01112223333"));
        fields.put("gender", RequestBody.create(MediaType.parse("text/plain"), "1"));
        // The plumber signs up on his own phone.
        LocalBackend.call(callback -> LocalBackend.dataCall().signUp(fields, null, null, callback));
        Store.User plumber = server.store().userByMobile("01112223333");

        // Hands the first push recorded for me to the app as if it had arrived on the device.
        LocalBackend.deliver(server.takePushes(me.id).get(0));
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The announcement dialog appears only after home is opened, so the test waits until it is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog announced = ShadowDialog.getLatestDialog();
        assertEquals("Mido Plumber", ((TextView) announced.findViewById(R.id.dialog_trust_title)).getText().toString());
        announced.findViewById(R.id.dialog_trust_yes_btn).performClick();
        // Tapping yes in the dialog has to make the plumber a trusted friend on the server.
        waitUntil(() -> server.store().friend(me.id, plumber.id).trusted);
    }

    @Test
    public void blockingMovesAFriendToTheBlockListAndUnblockingBringsThemBack() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Friend", "01000000002");
        server.store().addFriend(me.id, sara.id);
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        waitUntil(() -> shownNames(friends.allFriendsFragment).equals(set("Sara Friend")));

        // The block button opens a confirmation dialog; the first reason option is chosen before
        // blocking.
        row(friends.allFriendsFragment, "Sara Friend").findViewById(R.id.block_btn).performClick();
        Dialog confirm = shown(Dialog.class);
        confirm.findViewById(R.id.block_confirmation_radio_option_one).performClick();
        confirm.findViewById(R.id.block_confirmation_block_button).performClick();
        // Waits for both the server flag and the emptied list: shownNames also counts a hidden
        // list as empty.
        waitUntil(() -> server.store().friend(me.id, sara.id).blocked && shownNames(friends.allFriendsFragment).isEmpty());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.block_list).performClick();
        // Settings starts the block list by intent, and the block list activity is built from that
        // intent.
        BlockListActivity blockList = Robolectric.buildActivity(BlockListActivity.class,
                LocalBackend.nextStartedActivity(settings)).setup().get();
        RecyclerView blocked = blockList.findViewById(R.id.block_list_recycler_view);
        waitUntil(() -> texts(blocked, R.id.blocked_fullname).equals(List.of("Sara Friend")));

        // layOut forces the recycler to create its rows, so getChildAt(0) returns a row.
        layOut(blocked).getChildAt(0).findViewById(R.id.blocked_unblock_btn).performClick();
        waitUntil(() -> !server.store().friend(me.id, sara.id).blocked && texts(blocked, R.id.blocked_fullname).isEmpty());
        // After unblocking, Sara is my only friend on the server, so unblocking did not remove
        // her.
        assertEquals(Collections.singletonList(sara.id), server.store().friendIds(me.id));
        // The list shows from the saved copy after 300 ms.
        FriendsActivity again = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(set("Sara Friend"), shownNames(again.allFriendsFragment));
    }

    /**
     * The row actions, and the server's answers the presenter branches on: request trust 200,
     * 490 (already asked: the row just closes) and 403 (refused: the request is shown as
     * cancelled); report 200 then 403 (already reported: the server's reason is shown).
     */
    @Test
    public void friendRowActionsFollowTheServersAnswers() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Friend", "01000000002");
        Store.User omar = LocalBackend.user(server, "fb-omar", "Omar Friend", "01000000003");
        server.store().addFriend(me.id, sara.id);
        server.store().addFriend(me.id, omar.id);
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        AllFriendsFragment all = friends.allFriendsFragment;
        waitUntil(() -> shownNames(all).equals(set("Omar Friend", "Sara Friend")));

        tap(friends.search_btn);
        // "SAR" still finds "Sara Friend", so the search must ignore case.
        friends.searchEditText.setText("SAR");
        assertEquals(set("Sara Friend"), shownNames(all));
        // Back closes the search and brings back the full list.
        friends.onBackPressed();
        assertEquals(set("Omar Friend", "Sara Friend"), shownNames(all));

        row(all, "Sara Friend").findViewById(R.id.favourite_btn).performClick();
        waitUntil(() -> server.store().friend(me.id, sara.id).favorite
                && names(friends.favouritesFragment.friendsList).equals(set("Sara Friend")));

        // A second tap on the favourite button turns the favourite off again.
        row(all, "Sara Friend").findViewById(R.id.favourite_btn).performClick();
        waitUntil(() -> !server.store().friend(me.id, sara.id).favorite && friends.favouritesFragment.friendsList.isEmpty());

        row(all, "Sara Friend").findViewById(R.id.trust_btn).performClick();
        shown(Dialog.class).findViewById(R.id.dialog_trust_yes_btn).performClick();
        waitUntil(() -> server.store().friend(me.id, sara.id).trusted
                && names(friends.trustedFragment.friendsList).equals(set("Sara Friend")));
        // On a trusted friend the same trust button opens the untrust dialog instead.
        row(all, "Sara Friend").findViewById(R.id.trust_btn).performClick();
        shown(Dialog.class).findViewById(R.id.dialog_untrust_yes_btn).performClick();
        waitUntil(() -> !server.store().friend(me.id, sara.id).trusted && friends.trustedFragment.friendsList.isEmpty());

        row(all, "Sara Friend").findViewById(R.id.rename_btn).performClick();
        Dialog rename = shown(Dialog.class);
        ((EditText) rename.findViewById(R.id.rename_dialog_name_text)).setText("Sosa");
        rename.findViewById(R.id.rename_dialog_save_btn).performClick();
        // The nickname replaces the full name in the list, so the row is found as "Sosa" from here
        // on.
        waitUntil(() -> "Sosa".equals(server.store().friend(me.id, sara.id).nickName)
                && shownNames(all).equals(set("Omar Friend", "Sosa")));

        // 200: asked, and Sara is told.
        row(all, "Sosa").findViewById(R.id.request_trust_btn).performClick();
        // The row's button text changes to trust_request_sent once the server answers 200.
        waitUntil(() -> getString(R.string.trust_request_sent).equals(
                ((TextView) row(all, "Sosa").findViewById(R.id.request_trust_btn)).getText().toString()));
        assertEquals(getString(R.string.trust_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("request_trust", server.takePushes(sara.id).get(0).get("type"));
        // 490: nothing more is said or sent.
        int toasts = ShadowToast.shownToastCount();
        // A second request for the same friend is sent straight through the presenter, with the
        // row's adapter position.
        all.presenter.requestTrustFriend(sara.id, position(all, "Sosa"));
        // The progress dialog closing is the only sign that this call ended, since nothing else
        // visibly changes.
        waitUntil(() -> !all.progressDialogNew.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Still one notification for Sara: the 490 answer sent nothing more.
        assertEquals(1, server.store().notificationsOf(sara.id).size());
        // 403: Omar has blocked me.
        server.store().addFriend(omar.id, me.id).blocked = true;
        row(all, "Omar Friend").findViewById(R.id.request_trust_btn).performClick();
        waitUntil(() -> getString(R.string.trust_canceled).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button goes back to its original text.
        assertEquals(getString(R.string.request_trust_btn_text),
                ((TextView) row(all, "Omar Friend").findViewById(R.id.request_trust_btn)).getText().toString());

        report(all, "Sosa");
        waitUntil(() -> getString(R.string.user_reported).equals(ShadowToast.getTextOfLatestToast()));
        report(all, "Sosa");
        // On a repeat report the toast shows the server's own reason text.
        waitUntil(() -> "You have already reported this user.".equals(ShadowToast.getTextOfLatestToast()));

        // With the permission already granted, the call intent is started directly rather than a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        row(all, "Omar Friend").findViewById(R.id.call_btn).performClick();
        Intent call = shadowOf(friends).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + omar.mobile, call.getData().toString());
    }

    /**
     * Opens a row's report dialog, picks the first reason and sends.
     */
    private void report(AllFriendsFragment fragment, String name) {
        row(fragment, name).findViewById(R.id.report_btn).performClick();
        Dialog report = shown(Dialog.class);
        report.findViewById(R.id.report_confirmation_radio_option_one).performClick();
        report.findViewById(R.id.report_confirmation_send_button).performClick();
    }

    private String getString(int id) {
        return app.getString(id);
    }

    /** Runs the started ContactsObserverService and the ReadContacts work it enqueues. */
    private void runContactsSync() throws Exception {
        // Drains every started service and keeps the last one, which has to be the contacts
        // observer.
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started = next;
        assertNotNull("no contacts service started", started);
        assertEquals(ContactsObserverService.class.getName(), started.getComponent().getClassName());
        // Starts the service with flags 0 and start id 1, which makes it enqueue the ReadContacts
        // work.
        ContactsObserverService observer = Robolectric.buildService(ContactsObserverService.class, started)
                .create().startCommand(0, 1).get();

        // JobScheduler runs no jobs here: do the enqueued work as the job would.
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(ReadContacts.class.getName(),
                scheduler.getPendingJob(ReadContacts.JOB_ID).getService().getClassName());
        // Cancelling clears the pending job, so on the next sync the assertion above has to find a
        // newly enqueued one.
        scheduler.cancel(ReadContacts.JOB_ID);
        ReadContacts work = Robolectric.buildService(ReadContacts.class).create().get();
        // onHandleWork is protected, so it is reached by reflection.
        Method onHandleWork = ReadContacts.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // Passes the observer's newCount under the "New_COUNT" extra.
        onHandleWork.invoke(work, new Intent().putExtra("New_COUNT", observer.newCount));
    }

    /**
     * A sorted set of full names, so it compares equal to set(...) whatever the list order;
     * duplicate names collapse into one.
     */
    static TreeSet<String> names(List<UserModel> users) {
        TreeSet<String> names = new TreeSet<>();
        for (UserModel user : users) names.add(user.fullname);
        return names;
    }

    /**
     * The row's adapter position, which is what the presenter's row actions take.
     */
    static int position(AllFriendsFragment fragment, String name) {
        return fragment.recyclerView.getChildAdapterPosition(row(fragment, name));
    }

    /** The shown row with that name. */
    static View row(AllFriendsFragment fragment, String name) {
        // Rows exist as children only after layout, so the recycler is laid out before it is
        // searched.
        layOut(fragment.recyclerView);
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            View row = fragment.recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.fullname)).getText().toString().equals(name)) return row;
        }
        // Fails the test when no shown row carries that name.
        throw new AssertionError("no row " + name);
    }

    static TreeSet<String> shownNames(AllFriendsFragment fragment) {
        TreeSet<String> names = new TreeSet<>();
        // A null or hidden recycler view gives an empty set, so "no friends shown" and "list
        // hidden" both read as empty.
        if (fragment.recyclerView != null && fragment.recyclerView.getVisibility() == View.VISIBLE) {
            names.addAll(texts(fragment.recyclerView, R.id.fullname));
        }
        return names;
    }

    static TreeSet<String> set(String... names) {
        TreeSet<String> set = new TreeSet<>();
        Collections.addAll(set, names);
        return set;
    }

    /**
     * The device's contacts provider as far as the app uses it: raw contacts, and data rows holding
     * a contact's name and phone number. A change is announced on the contacts URI.
     */
    public static class DeviceContacts extends LocalBackend.StandInProvider {
        /**
         * Raw contact ids in insert order, so the first one is 1.
         */
        private final List<Long> rawContacts = new ArrayList<>();
        /**
         * Every non-raw-contact insert is kept as a data row; its id is its 1-based position in
         * this list.
         */
        private final List<ContentValues> data = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id;
            // Only the first path segment picks the table: "raw_contacts" goes here, anything else
            // is stored as a data row.
            if (uri.getPathSegments().get(0).equals("raw_contacts")) {
                id = rawContacts.size() + 1;
                rawContacts.add(id);
            } else {
                // Stores a copy, so later changes to the caller's values do not alter the stored
                // row.
                data.add(new ContentValues(values));
                id = data.size();
            }
            // Every insert notifies the contacts content URI, so anything watching that URI hears
            // each added row.
            getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.getPathSegments().get(0).equals("raw_contacts")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.RawContacts._ID});
                for (long id : rawContacts) cursor.addRow(new Object[]{id});
                return cursor;
            }
            // data/phones: one row a phone number, with its contact's name.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues phone : data) {
                // Only phone rows become result rows; name rows are read only for the lookup
                // below.
                if (!ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(phone.getAsString(ContactsContract.Data.MIMETYPE))) continue;
                String name = null;
                // Finds the name row with the same raw contact id; if there are several, the last
                // one wins, and without any the name stays null.
                for (ContentValues row : data) {
                    if (row.getAsLong(ContactsContract.Data.RAW_CONTACT_ID).equals(phone.getAsLong(ContactsContract.Data.RAW_CONTACT_ID))
                            && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE))) {
                        name = row.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
                    }
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // The NUMBER column gets the phone number and every other column gets the
                    // name. For a projection of NUMBER and DISPLAY_NAME, a raw contact with a name
                    // row "Sara" and a phone row "+20 100 000 0002" yields one row, ("+20 100 000
                    // 0002", "Sara").
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            ? phone.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER) : name;
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }
}
