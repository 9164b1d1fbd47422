/*
 * Runs a one-to-one chat screen on Firebase Realtime Database: it loads a conversation's messages
 * page by page, listens for new and changed messages, and writes outgoing messages together with
 * an index entry for each of the two users. Sending is gated by the static isBlocked flag.
 * getUserProfile's callback clears that flag when the friend has not blocked the user, and stores
 * the friend's push tokens. checkAvailabilityAndSend then hands the text to the send interactor,
 * whose success callback reads the friend's unread count and calls sendNewMessage. That method
 * chains a server-timestamp read, the message write, both index writes and an HTTP push post, then
 * reports to the view. conversationId, page, firstLoopOfFetching, tokens and the friend's name and
 * image are shared across these callbacks.
 */
package com.torrotix.ditto.presentation.presenters;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.GetUserProfileCallback;
import com.torrotix.ditto.domain.callbacks.SendMessageCallback;
import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;
import com.torrotix.ditto.domain.interactors.SendNewMessageChatInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.SendMessageModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IChatConversationPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IChatConversationFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.models.ConversationMessageModel;
import com.torrotix.ditto.presentation.utils.models.CoversationIndex;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view comes from BasePresenter and may be null inside callbacks. Several handlers check
 * getView() before using it.
 */
public class ChatConversationPresenter extends BasePresenter<IChatConversationFragment> implements IChatConversationPresenter {

    /**
     * Filled by getApplicationComponent().inject(this) in the constructor, so it is null until
     * that call returns.
     */
    @Inject
    public GetUserProfileInteractor profileInteractor;
    @Inject
    public SendNewMessageChatInteractor sendNewMessageChatInteractor;

    /**
     * Root of the chat index. Each entry at "<ownerId>/<conversationId>" holds a CoversationIndex
     * with unread count, last message, timestamp, and the other party's name and image.
     */
    public DatabaseReference FIREBASE_chat_indexes;
    /**
     * Messages live at "<conversationId>/<timestamp>", with the server timestamp string as the
     * child key.
     */
    public DatabaseReference FIREBASE_conversation;
    /**
     * A single node used as a clock: writing ServerValue.TIMESTAMP and reading it back yields
     * server milliseconds, which become message keys.
     */
    public DatabaseReference FIREBASE_time;
    /**
     * The outgoing message, kept from checkAvailabilityAndSend until
     * sendNewMessageCallBack.onSuccess finishes it.
     */
    public ConversationMessageModel conversationMessageModel;
    /**
     * Static, so it is shared by every presenter instance. The constructor resets it to true, and
     * only a non-blocked profile response sets it to false.
     */
    public static boolean isBlocked = true;
    public UserModel userModel;
    /**
     * Page 1 is the newest slice of messages; higher numbers reach further back.
     */
    public int page;
    /**
     * True after getChatMessages builds the "myId_friendId" key, until pagesEventListener has
     * tried the reversed key once.
     */
    public boolean firstTry;
    public int friendId;
    public String friendName;
    public String friendImage;
    public FirebaseDatabase mDatabase;
    /**
     * Has the form "<userA>_<userB>", built from user ids. It is null until getChatMessages or a
     * send sets it, and pause and resume check for that.
     */
    public String conversationId;
    /**
     * The current user's own index subtree. Unread counts under it are reset to 0 when messages
     * are viewed.
     */
    public DatabaseReference userChatRef;
    public OkHttpClient mClient = new OkHttpClient();
    public Gson gson;
    /**
     * Push registration ids taken from the friend's profile response. sendMessage sends them as
     * registration_ids.
     */
    public ArrayList<String> tokens;
    /**
     * Set to the child count when page 1 loads. messageEventListener counts it down to skip the
     * existing children that Firebase replays when a child listener is attached.
     */
    public long firstLoopOfFetching;
    /**
     * The friend id passed to getChatMessages. The send path uses friendId from the constructor
     * instead.
     */
    public int userId;

    /**
     * Requires a stored USER_MODEL JSON, because userModel is dereferenced right away to build
     * userChatRef.
     */
    public ChatConversationPresenter(IChatConversationFragment view, Bundle savedInstanceState, int friendId) {
        super(view, savedInstanceState);
        getApplicationComponent().inject(this);
        // The catch only logs. The references below are still taken from mDatabase.
        try {
            mDatabase = FirebaseDatabase.getInstance();
        } catch (Exception e) {
            Log.d("Firebase", e.getMessage());
        }
        gson = new Gson();
        this.friendId = friendId;
        // Each new screen starts blocked, so no message can go out until this friend's profile has
        // been checked.
        isBlocked = true;
        FIREBASE_chat_indexes = mDatabase.getReference("chat_indexes");
        FIREBASE_conversation = mDatabase.getReference("conversation");
        FIREBASE_time = mDatabase.getReference("timestamp");
        // The stored USER_MODEL JSON is parsed with Gson.
        userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        userChatRef = FIREBASE_chat_indexes.child(String.valueOf(userModel.id));
    }


    /**
     * ___________________________________Interface calls________________________
     */

    @Override
    public void checkAvailabilityAndSend(ConversationMessageModel conversationMessageModel, int to, String postRadius, String content) {
        // While blocked, the call returns without sending and without telling the view.
        if (!isBlocked) {
            this.conversationMessageModel = conversationMessageModel;
            // The fragment hands the friend's name and image here, for the chat indexes.
            friendName = postRadius;
            // content carries the friend's image.
            friendImage = content;
            // A request model is built with the stored TOKEN.
            AuthorizationRequestModel model = new AuthorizationRequestModel("YOUR_CLIENT_ID");
            model.setToken(getSharedPreferences().getString("TOKEN", ""));
            // Removes the NOTIFICATION_CLICKED entry from the default Paper book before the send
            // starts.
            Paper.book().delete("NOTIFICATION_CLICKED");
            // Only the text content goes to the interactor. The model stays in
            // conversationMessageModel so the callback can finish it and write it to Firebase.
            sendNewMessageChatInteractor.execute(SendNewMessageChatInteractor.Params.getParams(model, to, conversationMessageModel.getContent(), sendNewMessageCallBack));
        }
    }

    @Override
    public void getChatMessages(int page, int userId) {
        // page and userId are read later by pagesEventListener when the snapshot arrives.
        this.page = page;
        this.userId = userId;
        // The first call tries the "myId_friendId" key and arms firstTry so the listener can fall
        // back to the reversed key.
        if (conversationId == null || conversationId.matches("")) {
            conversationId = userModel.id + "_" + userId;
            firstTry = true;
        } else {
            // Later calls, for older pages, detach the previous registration first, so only one
            // pagesEventListener is attached to the key.
            FIREBASE_conversation.child(conversationId).removeEventListener(pagesEventListener);
        }
        // When offline, the view is told the load was canceled and no listener is attached.
        if (!UtiltiesMethods.isConnected(getView().getActivity())) {
            showMessage(R.string.check_internet_Connection);
            getView().onCanceled();
        } else {
            // The value listener receives the whole conversation in one snapshot, and
            // pagesEventListener cuts out the requested page.
            FIREBASE_conversation.child(conversationId).addValueEventListener(pagesEventListener);
        }
    }

    @Override
    public UserModel getCurrentUser() {
        return userModel;
    }

    @Override
    public void getUserProfile(int user_id) {
        // Same connectivity check as getChatMessages. Offline, the profile is not requested.
        if (!UtiltiesMethods.isConnected(getView().getActivity())) {
            showMessage(R.string.check_internet_Connection);
            getView().onCanceled();
        } else {
            AuthorizationRequestModel model = new AuthorizationRequestModel("YOUR_CLIENT_ID");
            model.setToken(getSharedPreferences().getString("TOKEN", ""));
            // The result goes to getUserProfileCallback, which sets tokens and isBlocked.
            profileInteractor.execute(GetUserProfileInteractor.Params.getParams(model, user_id, getUserProfileCallback));
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Detaches the live listener while the screen is paused. resume attaches it again.
        if (FIREBASE_conversation != null && conversationId != null)
            FIREBASE_conversation.child(conversationId).removeEventListener(messageEventListener);
    }

    /**
     * Makes a blocking OkHttp call, so it must run off the main thread. Here it is called only
     * from sendMessage's doInBackground. A network failure surfaces as IOException, and the raw
     * response body is returned.
     */
    public String postToFCM(String bodyString) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyString);
        // The server key goes in the Authorization header as "key=<server key>".
        Request request = new Request.Builder().url(AppClass.FCM_SEND_URL).post(body)
                .addHeader("Authorization", "key=" + "YOUR_FCM_SERVER_KEY")
                .build();
        Response response = mClient.newCall(request).execute();
        return response.body().string();
    }

    @Override
    public void resume() {
        super.resume();
        // On re-attach, Firebase replays every existing child through onChildAdded. After page 1
        // firstLoopOfFetching is already 0, so the status and uid filter in onChildAdded is what
        // drops messages already seen.
        if (FIREBASE_conversation != null && conversationId != null)
            FIREBASE_conversation.child(conversationId).addChildEventListener(messageEventListener);
    }

    /**
     * Posts a push to the friend's devices on an AsyncTask. Only title and body from the
     * parameters are placed in the notification object, and message and conversation_id go into
     * the data block.
     */
    public void sendMessage(final String title, final String body, final String icon, final String message, final String conversation_id) {
        AsyncTask<String, String, String> mTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String[] params) {
                try {
                    // Every token in tokens becomes one registration id.
                    JSONArray regArray = new JSONArray(tokens);

                    JSONObject root = new JSONObject();
                    JSONObject notification = new JSONObject();
                    notification.put("body", body);
                    notification.put("title", title);
                    notification.put("icon", icon);

                    // The data block is marked type "chat_delivered". It carries the sender's id,
                    // image and name, the message text and the conversation id.
                    JSONObject data = new JSONObject();
                    data.put("message", message);
                    data.put("type", "chat_delivered");
                    data.put("conversation_user_id", userModel.id);
                    // An uploaded image is a path joined to BASE_URL. Without one, the fb_image
                    // value is used as it is.
                    if (userModel.image != null)
                        data.put("conversation_user_image", AppClass.BASE_URL + userModel.image);
                    else
                        data.put("conversation_user_image", userModel.fb_image);
                    data.put("conversation_user_name", userModel.fullname);
                    data.put("conversation_id", conversation_id);

                    // The root holds content_available, data and registration_ids.
                    root.put("content_available", true);
                    root.put("data", data);
                    root.put("registration_ids", regArray);
                    String result = postToFCM(root.toString());
                    Log.d("Chat Conversation Body:", root.toString());
                    Log.d("Chat Conversation", "Result: " + result);

                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Chat Conversation", "failed: " + e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // the request failed in doInBackground
                if (result == null) return;
                // The reply is parsed for its success and failure counts. A reply without those
                // ints throws JSONException, which is only printed.
                try {
                    JSONObject resultJson = new JSONObject(result);
                    int success, failure;
                    success = resultJson.getInt("success");
                    failure = resultJson.getInt("failure");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        mTask.execute();
    }

    /**
     * The unread parameter is the friend's current unread count for this conversation. Each step
     * runs in the completion callback of the previous one, so the index entries are written only
     * after the message itself is stored.
     */
    public void sendNewMessage(final ConversationMessageModel newMessage, final int friendid, final String friendName, final String friendImage, final String conversation_id, final int unread) {
        // Storing ServerValue.TIMESTAMP makes the read below return the server's time in
        // milliseconds.
        FIREBASE_time.setValue(ServerValue.TIMESTAMP);
        if (FIREBASE_chat_indexes != null) {
            // The whole chain runs from this one-time read of the clock node.
            FIREBASE_time.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot timeStamp) {
                    // The server time as a decimal string becomes the message key. Equal-length
                    // digit strings sort in time order, which the paging relies on.
                    final String time = "" + (Long) timeStamp.getValue();
                    {
                        Map<String, Object> conversations = new HashMap<>();
                        // A "conversation_id/time" path in updateChildren writes just that one
                        // child and leaves the other messages alone.
                        conversations.put(conversation_id + "/" + time, newMessage);
                        FIREBASE_conversation.updateChildren(conversations, new DatabaseReference.CompletionListener() {
                            @Override
                            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                // A failed message write stops the chain, so neither index entry
                                // is updated and no push is sent.
                                if (databaseError != null) {
                                    showMessage(R.string.check_internet_Connection);
                                    if (getView() != null) getView().onCanceled();
                                    return;
                                }
                                {
                                    CoversationIndex coversationIndex = new CoversationIndex();
                                    // Raises the friend's count by one: if the friend had 2
                                    // unread, the entry is written with 3.
                                    coversationIndex.setUnread(unread + 1);
                                    coversationIndex.setTimestamp(time);
                                    coversationIndex.setLastMessage(newMessage.getContent());
                                    // The friend's entry describes the sender, so it takes the
                                    // current user's image and name.
                                    if (userModel.image != null)
                                        coversationIndex.setFriendImage(AppClass.BASE_URL + userModel.image);
                                    else
                                        coversationIndex.setFriendImage(userModel.fb_image);
                                    coversationIndex.setFriendName(userModel.fullname);
                                    Map<String, Object> post = new HashMap<>();
                                    // Keyed "<friendid>/<conversation_id>" under chat_indexes,
                                    // which is the friend's own index.
                                    post.put(friendid + "/" + conversation_id, coversationIndex);
                                    FIREBASE_chat_indexes.updateChildren(post, new DatabaseReference.CompletionListener() {
                                        @Override
                                        public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                            {
                                                // This completion callback does not check
                                                // databaseError, so the user's own entry is written
                                                // even if the friend's write failed.
                                                CoversationIndex coversationIndex = new CoversationIndex();
                                                // The user's own entry has no unread messages and
                                                // shows the friend's name and image from the
                                                // parameters.
                                                coversationIndex.setUnread(0);
                                                coversationIndex.setTimestamp(time);
                                                coversationIndex.setLastMessage(newMessage.getContent());
                                                coversationIndex.setFriendImage(friendImage);
                                                coversationIndex.setFriendName(friendName);
                                                Map<String, Object> post = new HashMap<>();
                                                post.put(userModel.id + "/" + conversation_id, coversationIndex);
                                                FIREBASE_chat_indexes.updateChildren(post, new DatabaseReference.CompletionListener() {
                                                    @Override
                                                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                        // These display fields are set after all three
                                                        // writes have completed, for the copy handed to the
                                                        // view.
                                                        newMessage.setTimestamp(time);
                                                        newMessage.setName(getString(R.string.me));
                                                        newMessage.setType(0);
                                                        if (userModel.image != null)
                                                            newMessage.setImage(AppClass.BASE_URL + userModel.image);
                                                        else
                                                            newMessage.setImage(userModel.fb_image);
                                                        String body = newMessage.getContent();
                                                        // Text longer than 20 characters is cut for the push
                                                        // data. A 25-character message becomes its first 20
                                                        // characters plus "...", 23 in all, while the full
                                                        // text is used as the notification body.
                                                        if (body.length() > 20)
                                                            body = body.substring(0, 20) + "...";
                                                        // The push is tagged with the conversationId field.
                                                        sendMessage(userModel.fullname, newMessage.getContent(), null, body, conversationId);

                                                        // The view appends the message as sent by "me".
                                                        getView().messageSent(newMessage);
                                                    }
                                                });

                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A failed clock read ends the send, and the view is told it was canceled.
                    showMessage(R.string.check_internet_Connection);
                    getView().onCanceled();
                }
            });
            FIREBASE_time.setValue(ServerValue.TIMESTAMP);
        }
    }

    /**
     * Starts a conversation under "myId_friendid" and sets the friend's unread count to 1. It
     * ignores database errors at every step.
     */
    public void startNewConversation(final ConversationMessageModel newMessage, final int friendid, final String friendName, final String friendImage) {
        FIREBASE_time.setValue(ServerValue.TIMESTAMP);
        if (FIREBASE_chat_indexes != null) {
            // This local key shadows the conversationId field.
            final String conversationId = userModel.id + "_" + friendid;
            FIREBASE_time.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot timeStamp) {
                    // The server time string becomes the message key, just as in sendNewMessage.
                    final String time = "" + (Long) timeStamp.getValue();
                    {
                        Map<String, Object> conversations = new HashMap<>();
                        conversations.put(conversationId + "/" + time, newMessage);
                        FIREBASE_conversation.updateChildren(conversations, new DatabaseReference.CompletionListener() {
                            @Override
                            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                {
                                    Map<String, Object> conversations = new HashMap<>();
                                    conversations.put(conversationId + "/" + time, newMessage);
                                    FIREBASE_conversation.updateChildren(conversations, new DatabaseReference.CompletionListener() {
                                        @Override
                                        public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                            {
                                                CoversationIndex coversationIndex = new CoversationIndex();
                                                // The friend's unread count starts at 1 because this
                                                // is the first message of a new conversation.
                                                coversationIndex.setUnread(1);
                                                coversationIndex.setTimestamp(time);
                                                coversationIndex.setLastMessage(newMessage.getContent());
                                                if (userModel.image != null)
                                                    coversationIndex.setFriendImage(AppClass.BASE_URL + userModel.image);
                                                else
                                                    coversationIndex.setFriendImage(userModel.fb_image);
                                                coversationIndex.setFriendName(userModel.fullname);
                                                Map<String, Object> post = new HashMap<>();
                                                // The friend's index entry for the new key.
                                                post.put(friendid + "/" + conversationId, coversationIndex);
                                                FIREBASE_chat_indexes.updateChildren(post, new DatabaseReference.CompletionListener() {
                                                    @Override
                                                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                        {
                                                            CoversationIndex coversationIndex = new CoversationIndex();
                                                            coversationIndex.setUnread(0);
                                                            coversationIndex.setTimestamp(time);
                                                            coversationIndex.setLastMessage(newMessage.getContent());
                                                            coversationIndex.setFriendImage(friendImage);
                                                            coversationIndex.setFriendName(friendName);
                                                            Map<String, Object> post = new HashMap<>();
                                                            // The user's own index entry for the new key, with
                                                            // unread 0.
                                                            post.put(userModel.id + "/" + conversationId, coversationIndex);
                                                            FIREBASE_chat_indexes.updateChildren(post, new DatabaseReference.CompletionListener() {
                                                                @Override
                                                                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                                    newMessage.setTimestamp(time);
                                                                    newMessage.setName(getString(R.string.me));
                                                                    newMessage.setType(0);
                                                                    if (userModel.image != null)
                                                                        newMessage.setImage(AppClass.BASE_URL + userModel.image);
                                                                    else
                                                                        newMessage.setImage(userModel.fb_image);
                                                                    String body = newMessage.getContent();
                                                                    if (body.length() > 20)
                                                                        body = body.substring(0, 20) + "...";
                                                                    // Qualified with ChatConversationPresenter.this to
                                                                    // reach the field rather than the local key.
                                                                    sendMessage(userModel.fullname, newMessage.getContent(), null, body, ChatConversationPresenter.this.conversationId);
                                                                    // The view shows the message as sent.
                                                                    getView().messageSent(newMessage);
                                                                }
                                                            });

                                                        }
                                                    }
                                                });

                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    showMessage(R.string.check_internet_Connection);
                    getView().onCanceled();
                }
            });
        }
    }

    /**
     * __________________________________________Local Properties________________________
     **/
    public GetUserProfileCallback getUserProfileCallback = new GetUserProfileCallback() {
        @Override
        public void onError(Throwable t) {
            // Ignores the result if the view has gone.
            if (getView() == null) return;
            showMessage("Couldn't get profile, Try again later!");
            // On error the screen is closed through the activity's back action.
            getView().getActivity().onBackPressed();
            Log.v("EEE", "onError - presenter");
        }

        @Override
        public void onSuccess(UserResponseModel t) {
            if (getView() == null) return;
            getView().hideProgress();
            // Kept for sendMessage's registration_ids.
            tokens = t.tokens;
            // Never sets isBlocked back to true. When the friend is blocked, the flag stays true
            // from the constructor.
            getView().blocked(t.is_blocked);
            if (!t.is_blocked)
                isBlocked = false;
        }
    };


    /**
     * Receives the result of the send interactor and moves an accepted message on to Firebase.
     */
    public SendMessageCallback sendNewMessageCallBack = new SendMessageCallback() {
        @Override
        public void onError(Throwable t) {
            // On error only the view is told, and nothing is written to Firebase.
            if (getView() != null) {
                getView().onCanceled();
            } else {
                Log.i("ChatPresenter", "getView is null in sendNewMessageCallBack");
            }
        }

        @Override
        public void onSuccess(SendMessageModel model) {
            // The server's timestamp is provisional here. sendNewMessage later replaces it with
            // the Firebase clock value used as the key.
            conversationMessageModel.setTimestamp(model.getTimeStamp());
            conversationMessageModel.setName(getString(R.string.me));
            conversationMessageModel.setType(0);
            if (userModel.image != null)
                conversationMessageModel.setImage(AppClass.BASE_URL + userModel.image);
            else
                conversationMessageModel.setImage(userModel.fb_image);
            // The accepted message goes on to the conversation, both chat indexes and the friend's
            // push; sendNewMessage shows it as sent.
            conversationMessageModel.uid = userModel.id;
            // Reads the friend's current unread count at "<friendId>/<conversationId>/unread"
            // once, so sendNewMessage can add one to it.
            FIREBASE_chat_indexes.child(friendId + "/" + conversationId + "/unread").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot unread) {
                    // Firebase returns integers as Long, hence the Number cast. A missing count is
                    // passed as 0, so the friend's entry becomes 1.
                    sendNewMessage(conversationMessageModel, friendId, friendName, friendImage, conversationId,
                            unread.exists() ? ((Number) unread.getValue()).intValue() : 0);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    showMessage(R.string.check_internet_Connection);
                    // A failed read of the friend's unread count cancels the send in the view.
                    getView().onCanceled();
                }
            });
        }
    };

    /**
     * Resolves which of the two possible keys holds the conversation, then delivers one page and
     * detaches itself.
     */
    public ValueEventListener pagesEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(final DataSnapshot dataSnapshot) {
            // Returns early when the view has gone.
            if (getView() == null) return;
            if (!dataSnapshot.exists()) {
                // A conversation the friend started is kept under "friendId_myId": looked at once.
                if (firstTry) {
                    firstTry = false;
                    FIREBASE_conversation.child(conversationId).removeEventListener(this);
                    conversationId = userId + "_" + userModel.id;
                    FIREBASE_conversation.child(conversationId).addValueEventListener(this);
                    return;
                }
                // Otherwise the listener waits under "myId_friendId" for the first message.
                if (!conversationId.equals(userModel.id + "_" + userId)) {
                    FIREBASE_conversation.child(conversationId).removeEventListener(this);
                    conversationId = userModel.id + "_" + userId;
                    FIREBASE_conversation.child(conversationId).addValueEventListener(this);
                }
                // An empty page tells the view there is nothing to show yet.
                if (getView() != null) getView().viewPageOfMessages(new ArrayList<ConversationMessageModel>());
                return;
            }

            ConversationMessageModel conversationMessageModel;
            final ArrayList<ConversationMessageModel> datum = new ArrayList<>();
            long from, to;
            Iterator<DataSnapshot> dataSnapshotIterator;
            int counter = 0;
            if (page == 1) {
                // The children present at the first page are counted so that messageEventListener
                // can skip their replays.
                firstLoopOfFetching = dataSnapshot.getChildrenCount();
            }
            // With 45 children and a page size of 20: page 1 gives from 25 and to 45 (children 26
            // to 45), and page 2 gives from 5 and to 25 (children 6 to 25).
            from = dataSnapshot.getChildrenCount() - page * Constants.PAGE_MESSAGES_COUNT;
            to = from + Constants.PAGE_MESSAGES_COUNT;
            // Page 3 gives from -15 and to 5. to is computed before clamping, so the slice becomes
            // children 1 to 5 and no child is repeated.
            if (from < 0)
                from = 0;
            // Children come in ascending key order, so counter is a 1-based position from the
            // oldest message.
            dataSnapshotIterator = dataSnapshot.getChildren().iterator();
            while (dataSnapshotIterator.hasNext()) {
                DataSnapshot dataSnapshotChild = dataSnapshotIterator.next();
                ++counter;
                if ((long) counter <= from)
                    continue;
                if ((long) counter > to)
                    break;
                conversationMessageModel = dataSnapshotChild.getValue(ConversationMessageModel.class);
                // The child key is the message's server timestamp.
                conversationMessageModel.setTimestamp(dataSnapshotChild.getKey());
                datum.add(conversationMessageModel);
                // Any message from the other user that appears in this page is marked seen on the
                // server.
                if (conversationMessageModel.getUid() != userModel.id) {
                    FIREBASE_conversation.child(conversationId).child(dataSnapshotChild.getKey()).child("status").setValue(Constants.MESSAGE_SEEN_FLAG);
                }
            }
            // Opening the page clears this user's unread count for the conversation.
            userChatRef.child(conversationId).child("unread").setValue(0);
            // One page per registration. Older pages come from new getChatMessages calls.
            FIREBASE_conversation.child(conversationId).removeEventListener(this);
            // Only the first page attaches the live listener for incoming messages.
            if (page == 1)
                FIREBASE_conversation.child(conversationId).addChildEventListener(messageEventListener);
            getView().viewPageOfMessages(datum);
        }

        // A canceled read shows the connectivity message and cancels the load in the view.
        @Override
        public void onCancelled(DatabaseError databaseError) {
            showMessage(R.string.check_internet_Connection);
            getView().onCanceled();
        }
    };

    /**
     * Live updates for the open conversation: new incoming messages, and read receipts on the
     * user's own messages.
     */
    public ChildEventListener messageEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            // take messages not in paging
            if (firstLoopOfFetching > 0) {
                firstLoopOfFetching--;
                return;
            }
            ConversationMessageModel conversationMessageModel = dataSnapshot.getValue(ConversationMessageModel.class);
            // The user model is reloaded from preferences if it is null.
            if (userModel == null) {
                userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
            }
            // Only unseen messages from the friend are shown. The user's own messages already
            // reached the view through messageSent.
            if (conversationMessageModel.getStatus() != Constants.MESSAGE_SEEN_FLAG && conversationMessageModel.getUid() != userModel.id) {
                conversationMessageModel.setTimestamp(dataSnapshot.getKey());
                if (conversationMessageModel.getUid() != userModel.id) {
                    FIREBASE_conversation.child(conversationId).child(dataSnapshot.getKey()).child("status").setValue(Constants.MESSAGE_SEEN_FLAG);
                }
                // Viewing the message keeps this user's unread count at 0.
                userChatRef.child(conversationId).child("unread").setValue(0);
                if (getView() != null)
                    getView().viewReceivedMessages(conversationMessageModel);
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            // Each changed child is read as a message.
            ConversationMessageModel conversationMessageModel = dataSnapshot.getValue(ConversationMessageModel.class);
            if (userModel == null) {
                userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
            }
            // A change to one of the user's own messages that now has the seen status is passed to
            // the view as a read update.
            if (conversationMessageModel.getStatus() == Constants.MESSAGE_SEEN_FLAG && conversationMessageModel.getUid() == userModel.id) {
                conversationMessageModel.setTimestamp(dataSnapshot.getKey());
                if (getView() != null)
                    getView().updateMessage(conversationMessageModel);
            }
        }

        // Removed and moved children are ignored.
        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Listener cancellation shows the connectivity message and cancels in the view.
            showMessage(R.string.check_internet_Connection);
            getView().onCanceled();
        }
    };

}
