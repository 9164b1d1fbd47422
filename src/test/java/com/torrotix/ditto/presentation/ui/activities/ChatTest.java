/*
 * Runs chat between two befriended users against the local backend and the database at
 * FirebaseDatabase, covering sending, receiving, paging, seen marks, deleting and chat pushes.
 * Each test writes some data straight to the database or the store, signs in one user, drives the
 * chat list and conversation screens under Robolectric, and waits for screen, database or store
 * state with waitUntil. The friend's side is played either by writing to the database directly or
 * by signing in as the friend and running the same screens. value() reads one database path
 * synchronously, and takePushes collects the pushes the backend has recorded for a user.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.texts;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.ChatListFragment;
import com.torrotix.ditto.presentation.ui.fragments.ConversationFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.models.ConversationMessageModel;
import com.torrotix.ditto.presentation.utils.models.CoversationIndex;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private BackendServer server;
    private Store.User me;
    private Store.User sara;

    @Before
    public void setUp() {
        // The database is reset before and after each test, so data written in one test is not
        // seen by the next.
        FirebaseDatabase.reset();
        server = LocalBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        me = LocalBackend.user(server, "fb-me", "Hany Me", "01000000001");
        sara = LocalBackend.user(server, "fb-sara", "Sara Friend", "01000000002");
        // The friend has a device token so the backend has a device for pushes to her.
        sara.deviceTokens.add("sara-device");
        // Friendship is added both ways, so each user finds the other and may write to them.
        server.store().addFriend(me.id, sara.id);
        server.store().addFriend(sara.id, me.id);
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
        FirebaseDatabase.reset();
    }

    @Test
    public void aMessageReachesTheFriendsChatIndexAndTheirReplyShowsInTheOpenConversation() {
        LocalBackend.signIn(server, me);
        ChatListActivity chats = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        ChatListFragment list = chats.chatListFragment;
        tap(list.searchBtn);
        list.searchEditText.setText("sar");
        waitUntil(() -> texts(list.searchRecyclerView, R.id.conversation_user_name).equals(List.of("Sara Friend")));
        layOut(list.searchRecyclerView).getChildAt(0).findViewById(R.id.conversation_layout).performClick();
        ChatConversationActivity mine = Robolectric.buildActivity(ChatConversationActivity.class,
                shadowOf(chats).getNextStartedActivity()).setup().get();
        ConversationFragment conversation = mine.fragment;
        waitUntil(() -> conversation.sendLayout.getVisibility() == View.VISIBLE && conversation.adapter != null);

        conversation.messagetext.setText("Hello Sara");
        tap(conversation.conversation_send_button);
        waitUntil(() -> contents(conversation.messages).equals(List.of("Hello Sara")));
        assertEquals("Hello Sara", server.store().messages.get(0).text);
        // Database numbers read back as Long, so the expected unread count is boxed as a Long for
        // equals. The index lives under chat_indexes, then the friend's id, then the conversation
        // id made of sender id, underscore, friend id.
        waitUntil(() -> Long.valueOf(1).equals(value("chat_indexes/" + sara.id + "/" + me.id + "_" + sara.id + "/unread")));
        assertEquals("Hello Sara", value("chat_indexes/" + sara.id + "/" + me.id + "_" + sara.id + "/lastMessage"));
        assertEquals("Hany Me", value("chat_indexes/" + sara.id + "/" + me.id + "_" + sara.id + "/friendName"));
        // One push, the app's own (sent after the server's answer); the server keeps the chat notification.
        List<Map<String, String>> pushes = new ArrayList<>();
        // takePushes returns the pushes taken since the last call, so each poll adds to the list.
        // addAll returns false when nothing new came, and the wait ends once the newest push has a
        // conversation_id.
        waitUntil(() -> pushes.addAll(server.takePushes(sara.id)) && pushes.get(pushes.size() - 1).containsKey("conversation_id"));
        // Exactly one push, the app's own; the backend records its chat notification without
        // sending a second push.
        assertEquals(1, pushes.size());
        assertEquals("chat_delivered", server.store().notificationsOf(sara.id).get(0).type);

        // Sara answers from her phone.
        ConversationMessageModel reply = new ConversationMessageModel();
        reply.content = "Hi Hany";
        reply.uid = sara.id;
        // The key is a timestamp one second ahead, so the reply sorts after the message just sent.
        FirebaseDatabase.getInstance().getReference("conversation/" + me.id + "_" + sara.id + "/" + (System.currentTimeMillis() + 1000))
                .setValue(reply);
        waitUntil(() -> contents(conversation.messages).equals(List.of("Hello Sara", "Hi Hany")));
        // Type 1 marks a message received from the friend.
        assertEquals(1, conversation.messages.get(1).getType());
        // Sara's phone marks Hello Sara seen.
        FirebaseDatabase.getInstance().getReference("conversation/" + me.id + "_" + sara.id + "/"
                + conversation.messages.get(0).getTimestamp() + "/status").setValue(Constants.MESSAGE_SEEN_FLAG);
        waitUntil(() -> conversation.messages.get(0).getStatus() == Constants.MESSAGE_SEEN_FLAG);
    }

    /**
     * Sara's side of a conversation I started: her chat list shows it from her chat index, the
     * conversation opens on its last page, older messages come a page at a time, what she
     * reads is marked seen, and she deletes the conversation.
     */
    @Test
    public void theFriendReadsTheConversationFromTheChatListAPageAtATimeAndDeletesIt() {
        // Keys start one minute in the past, so all fifteen sort before anything written during
        // the test.
        long time = System.currentTimeMillis() - 60_000;
        String id = me.id + "_" + sara.id;
        // Message i is keyed time + i, so message 1 is oldest and message 15 newest.
        for (int i = 1; i <= 15; i++) {
            ConversationMessageModel message = new ConversationMessageModel();
            message.content = "message " + i;
            message.uid = me.id;
            FirebaseDatabase.getInstance().getReference("conversation/" + id + "/" + (time + i)).setValue(message);
        }
        CoversationIndex index = new CoversationIndex();
        index.setFriendName("Hany Me");
        index.setLastMessage("message 15");
        index.setTimestamp(String.valueOf(time + 15));
        index.setUnread(15);
        FirebaseDatabase.getInstance().getReference("chat_indexes/" + sara.id + "/" + id).setValue(index);
        // A backend copy of the last message, so deleting the conversation can be seen clearing
        // the store.
        Store.Message stored = new Store.Message();
        stored.fromId = me.id;
        stored.toId = sara.id;
        stored.text = "message 15";
        server.store().messages.add(stored);

        LocalBackend.signIn(server, sara);
        ChatListActivity chats = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        ChatListFragment list = chats.chatListFragment;
        waitUntil(() -> texts(list.recyclerView, R.id.conversation_user_name).equals(List.of("Hany Me")));
        View row = layOut(list.recyclerView).getChildAt(0);
        assertEquals("message 15", ((TextView) row.findViewById(R.id.conversation_last_message)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.conversation_unread)).getText().toString());

        row.findViewById(R.id.conversation_layout).performClick();
        ConversationFragment conversation = Robolectric.buildActivity(ChatConversationActivity.class,
                shadowOf(chats).getNextStartedActivity()).setup().get().fragment;
        // The first page is the last twelve messages: 15 minus 12 leaves messages 4 to 15, so
        // message 4 comes first.
        waitUntil(() -> conversation.messages != null && conversation.messages.size() == 12);
        assertEquals("message 4", conversation.messages.get(0).getContent());
        // Opening the conversation clears the unread count and marks the oldest loaded message,
        // message 4, as seen.
        waitUntil(() -> Long.valueOf(0).equals(value("chat_indexes/" + sara.id + "/" + id + "/unread"))
                && Long.valueOf(Constants.MESSAGE_SEEN_FLAG).equals(value("conversation/" + id + "/" + (time + 4) + "/status")));
        // Scrolled to the top, the next page comes.
        for (int i = 0; i < 3; i++) conversation.recyclerViewScrollListiner.onScrolled(layOut(conversation.recyclerView), 0, -10);
        waitUntil(() -> conversation.messages.size() == 15);
        assertEquals("message 1", conversation.messages.get(0).getContent());

        // The row is fetched again because the list rebinds after the unread count changes.
        row = layOut(list.recyclerView).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.conversation_unread).getVisibility());
        // A long click offers to delete; its dialog appears after the main looper runs.
        row.findViewById(R.id.conversation_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_button).performClick();
        waitUntil(() -> server.store().messages.isEmpty() && texts(list.recyclerView, R.id.conversation_user_name).isEmpty());
    }

    /**
     * Sara writes first; the push offers me the conversation on home (its tokens extra arrives as
     * text, which the screen does not use), and my answer goes back to her phone.
     */
    @Test
    public void aChatPushOpensTheConversationAndTheAnswerIsPushedBack() {
        me.deviceTokens.add("my-device");
        LocalBackend.signIn(server, sara);
        ActivityController<ChatConversationActivity> herPhone = Robolectric.buildActivity(ChatConversationActivity.class,
                new Intent().putExtra("friend_id", me.id).putExtra("friend_name", me.fullname)).setup();
        ConversationFragment hers = herPhone.get().fragment;
        waitUntil(() -> hers.sendLayout.getVisibility() == View.VISIBLE && hers.adapter != null);
        hers.messagetext.setText("Are you there?");
        tap(hers.conversation_send_button);
        waitUntil(() -> contents(hers.messages).equals(List.of("Are you there?")));

        // The friend's screen is destroyed before signing in as the other user, so it stops acting
        // for her.
        herPhone.pause().stop().destroy();
        LocalBackend.signIn(server, me);
        Map<String, String> push = null;
        // Keeps the last recorded push that has a conversation_id, which is the one the chat
        // screen sent.
        for (Map<String, String> each : server.takePushes(me.id)) if (each.containsKey("conversation_id")) push = each;
        // The push is handed to the app as if it arrived; home then offers to open the
        // conversation in a dialog.
        LocalBackend.deliver(push);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The dialog's confirm starts the conversation with the friend's id as an int extra.
        assertEquals(sara.id, open.getIntExtra("friend_id", 0));

        ConversationFragment mine = Robolectric.buildActivity(ChatConversationActivity.class, open).setup().get().fragment;
        waitUntil(() -> contents(mine.messages).equals(List.of("Are you there?")) && mine.sendLayout.getVisibility() == View.VISIBLE);
        mine.messagetext.setText("Yes");
        tap(mine.conversation_send_button);
        waitUntil(() -> contents(mine.messages).equals(List.of("Are you there?", "Yes")));
        // The answer must reach the friend as a push of type chat_delivered with a
        // conversation_id.
        waitUntil(() -> pushedTo(sara, "chat_delivered", "conversation_id"));
    }

    /**
     * Reads and consumes the user's recorded pushes; true if one has the given type and key.
     * Pushes read before the match are not kept.
     */
    private boolean pushedTo(Store.User user, String type, String key) {
        for (Map<String, String> push : server.takePushes(user.id)) {
            if (type.equals(push.get("type")) && push.containsKey(key)) return true;
        }
        return false;
    }

    private static Object value(String path) {
        // A one-element array, because the listener cannot assign to a local variable.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener is run by idling the main looper, so value[0] is set before returning; a
        // path with no data gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /**
     * Lists the messages' contents in order; a null list gives an empty list, so waits can poll
     * before messages exist.
     */
    private static List<String> contents(List<ConversationMessageModel> messages) {
        List<String> contents = new ArrayList<>();
        if (messages != null) for (ConversationMessageModel message : messages) contents.add(message.getContent());
        return contents;
    }
}
