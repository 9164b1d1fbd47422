package com.torrotix.ditto.presentation.ui.fragments;

import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.ui.activities.NotificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * A trust request opened from the trust tab and declined: the presenter's user lookup fills the
 * dialog, and "no" removes the notification on the server and from the list on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustRequestDeclineTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDeclinedTrustRequestLeavesTheServerAndTheTrustTab() {
        server = LocalBackend.start();
        Store.User me = LocalBackend.user(server, "fb-me", "Omar Driver", "01000000001");
        Store.User friend = LocalBackend.user(server, "fb-friend", "Sara Friend", "01000000002");
        server.store().addFriend(friend.id, me.id);
        requestTrust(friend, me);
        LocalBackend.signIn(server, me);

        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        centre.viewPager.setCurrentItem(2);
        NotificationsTrustFragment trust = (NotificationsTrustFragment) centre.adapter.getItem(2);
        waitUntil(() -> trust.notifications != null && trust.notifications.size() == 1);

        trust.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notification_layout).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_trust_no_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_trust_msg)).getText().toString().startsWith("Sara Friend"));

        dialog.findViewById(R.id.dialog_trust_no_btn).performClick();
        waitUntil(() -> server.store().notificationsOf(me.id).isEmpty() && trust.notifications.isEmpty());
        assertEquals(0, trust.recyclerView.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The friend asks for trust from their own device, through the app's network call. */
    private void requestTrust(Store.User from, Store.User to) {
        AuthorizationRequestModel auth = LocalBackend.auth(server, from);
        LocalBackend.call(callback -> LocalBackend.dataCall().requestTrustUser(auth, to.id, 0, callback));
    }
}
