/*
 * Runs a Robolectric check of a friend's profile screen against a local backend that each test
 * starts in setUp and stops in tearDown. The test seeds the backend store with a friend, a mutual
 * friend, a trust link and a car. It opens the friend from FriendsActivity's list and builds
 * ProfileActivity from the intent that click started. It then reads the fragment's fields, the
 * mutual and trust dialogs, the social link and the chat intent. The screens load asynchronously,
 * so every read after a load goes through waitUntil.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.texts;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static com.torrotix.ditto.presentation.ui.activities.FriendsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Per-test backend, started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * The signed-in user whose friend list the test opens; friendships are added from this user's
     * id.
     */
    private Store.User me;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        // Contacts permissions are granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        me = LocalBackend.user(server, "fb-me", "Hany Me", "01000000001");
        LocalBackend.signIn(server, me);
    }

    @After
    public void tearDown() {
        // Pending work is settled before the server is stopped, so the stop comes after whatever
        // settle waits for.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void aFriendsProfileShowsTheirCarsMutualFriendsAndTrustersAndOpensAChat() {
        Store.User sara = LocalBackend.user(server, "fb-sara", "Sara Hassan Ali", "01000000002");
        sara.job = "Engineer";
        // A birthday that the year difference alone gets wrong: tomorrow, still ahead (in December,
        // where a month past the year's end turns into January, yesterday).
        LocalDate today = LocalDate.now();
        // With tomorrow's date 28 years back, Sara has not had her birthday yet this year: the age
        // shown must be 27, while the year difference alone gives 28.
        LocalDate birthday = (today.getMonthValue() == 12 ? today.minusDays(1) : today.plusDays(1)).minusYears(28);
        sara.birthday = birthday.toString();
        sara.deviceTokens.add("sara-device");
        sara.twUrl = "https://twitter.com/sara";
        Store.User omar = LocalBackend.user(server, "fb-omar", "Omar Mutual", "01000000003");
        server.store().addFriend(me.id, sara.id);
        server.store().addFriend(me.id, omar.id);
        // Omar is a friend of both me and Sara, so the profile's mutual count is 1.
        server.store().addFriend(sara.id, omar.id);
        // The link from Omar to Sara is marked trusted, which gives the trusts count of 1 and Omar
        // as the one truster listed.
        server.store().addFriend(omar.id, sara.id).trusted = true;
        Store.Car car = server.store().newCar(sara.id);
        car.brand = "Kia";
        car.model = "Rio";
        car.year = "2018";
        car.color = "212121";
        car.plateNumber = "123";
        car.type = "Sedan";
        // Features are stored as a JSON array in a string.
        car.carFeatures = "[\"music\"]";

        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        waitUntil(() -> FriendsTest.shownNames(friends.allFriendsFragment).contains("Sara Hassan Ali"));
        row(friends.allFriendsFragment, "Sara Hassan Ali").findViewById(R.id.profile_layout).performClick();
        // The intent the row click started carries which profile to open and is handed to
        // ProfileActivity.
        Intent open = shadowOf(friends).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        ProfileFragment fragment = profile.profileFragment;

        // The main layout turns visible only once the profile data has arrived; the assertions
        // below read fields filled by that load.
        waitUntil(() -> fragment.profileMainLayout.getVisibility() == View.VISIBLE);
        // The stored full name is split: the first word goes to userName and the rest goes to
        // fullName.
        assertEquals("Sara", fragment.userName.getText().toString());
        assertEquals("Hassan Ali", fragment.fullName.getText().toString());
        assertEquals("Engineer", fragment.jobTitle.getText().toString());
        assertEquals(Period.between(birthday, today).getYears() + "Y", fragment.userAge.getText().toString());
        assertEquals("1", fragment.trustsUser.getText().toString());
        assertEquals("1", fragment.mutualText.getText().toString());
        // layOut forces the recycler to create its rows so child 0 exists.
        View carRow = layOut(fragment.vehichles_recycler).getChildAt(0);
        assertEquals("Kia Rio", ((TextView) carRow.findViewById(R.id.car_brand)).getText().toString());
        assertEquals("2018", ((TextView) carRow.findViewById(R.id.car_year)).getText().toString());
        // A hex colour made only of digits is still hex: opaque #212121.
        assertEquals(0xFF212121, ((ColorDrawable) carRow.findViewById(R.id.car_img).getBackground()).getColor());
        // The delete button is hidden on a friend's car.
        assertEquals(View.GONE, carRow.findViewById(R.id.del_btn).getVisibility());

        fragment.mutualLayout.performClick();
        // Each click opens a dialog whose list fills asynchronously, so the names are polled until
        // Omar appears.
        waitUntil(() -> listedNames(R.id.mutual_list_recycler_view).equals(List.of("Omar Mutual")));
        fragment.trustLayout.performClick();
        waitUntil(() -> listedNames(R.id.trust_list_recycler_view).equals(List.of("Omar Mutual")));

        // No Instagram link was set, so that button is gone; the Twitter one opens the stored URL.
        assertEquals(View.GONE, fragment.instagramBtn.getVisibility());
        fragment.twitterBtn.performClick();
        assertEquals("https://twitter.com/sara", shadowOf(profile).getNextStartedActivity().getDataString());

        fragment.chatButton.performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the friend's id, full name and device tokens as extras; 0 is
        // only the fallback for a missing id.
        assertEquals(sara.id, chat.getIntExtra("friend_id", 0));
        assertEquals("Sara Hassan Ali", chat.getStringExtra("friend_name"));
        assertEquals(Arrays.asList("sara-device"), chat.getStringArrayListExtra("friend_tokens"));
    }

    /** The names in the list of the dialog last shown, once it has one. */
    private static List<String> listedNames(int listId) {
        // Idling the main looper first lets a pending dialog show. Missing dialog or list yields
        // an empty list, not null, so waitUntil keeps polling instead of failing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog == null ? null : dialog.findViewById(listId);
        return list == null ? List.of() : texts(list, R.id.fullname);
    }
}
