/*
 * Shows the signed-in user's chat list and keeps a cached list of friends for search. getList
 * attaches eventListener to the user's child of "chat_indexes" in Firebase Realtime Database, and
 * each change rebuilds the conversation list, sorts it and passes it to the fragment. The friends
 * list is fetched through GetFriendsListInteractor at construction and again on each
 * ContactsUpdatedEvent; getFriendsList either returns the cached list or marks a search as pending
 * until the fetch succeeds. A null friends result leads to a contacts-permission check, which may
 * ask for the permissions and fetch again once they are granted. resume registers on EventBus, and
 * destroy removes the Firebase listener and unregisters.
 */
package com.torrotix.ditto.presentation.presenters;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.ChatConversationDeleteCallBack;
import com.torrotix.ditto.domain.callbacks.GetFriendsListCallback;
import com.torrotix.ditto.domain.interactors.ChatConversationDeleteInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.ChatDeleteResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IChatListPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IChatListFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.eventBus.ContactsUpdatedEvent;
import com.torrotix.ditto.presentation.utils.models.ConversationModel;
import com.torrotix.ditto.presentation.utils.models.firebaseChatModels.FirebaseConversationModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListPresenter extends BasePresenter<IChatListFragment> implements IChatListPresenter {
    public FirebaseDatabase mDatabase;
    public Gson gson;
    public DatabaseReference myRef;
    /**
     * The signed-in user, parsed from the "USER_MODEL" preference in the constructor; its id picks
     * the Firebase child to listen to, and getList and destroy check it for null.
     */
    public UserModel userModel;
    /**
     * Set by getFriendsList while friends is still null, so the next successful fetch pushes the
     * list to viewSearchFriends once and then clears the flag.
     */
    public boolean searchOrdered;

    /**
     * Passed to requestPermission and matched again in requestPermissionsResult to recognise the
     * contacts request.
     */
    public static final int MY_PERMISSIONS_REQUEST_CONTACTS = 102;
    public ArrayList<String> contacts = null;
    public ArrayList<String> names = null;
    /**
     * Null until the first successful friends fetch; each success replaces it with a new list.
     */
    public ArrayList<ConversationModel> friends;
    @Inject
    public GetFriendsListInteractor getFriendsListInteractor;
    @Inject
    public GetFriendsInteractor getFriendsInteractor;
    @Inject
    public ChatConversationDeleteInteractor chatConversationDeleteInteractor;
    public int position;
    public View view;

    /**
     * The delete callback reads the view and position fields, which each request's own callback
     * sets to its own row just before the result is handled.
     */
    public ChatConversationDeleteCallBack chatConversationDeleteCallBack = new ChatConversationDeleteCallBack() {
        @Override
        public void ChatConversationDeleteError(Throwable error) {
            if (getView() == null)
                return;
            getView().showMessage(error.toString());
        }

        @Override
        public void ChatConversationDeleteSuccess(ChatDeleteResponseModel deleteModel) {
            // Only code 200 removes the row; other codes show each error string in turn, and a
            // non-200 response with no errors shows nothing.
            if (deleteModel.code == 200) {
                if (getView() != null)
                    getView().deleteChatConversation(view, position);
            } else if (deleteModel.errors != null) {
                for (int i = 0; i < deleteModel.errors.length; i++) {
                    if (getView() != null)
                        getView().showMessage(deleteModel.errors[i]);
                }
            }
        }
    };

    public ChatListPresenter(IChatListFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        // Injection must come before fetchFriendsFromServer, which uses the injected
        // getFriendsListInteractor.
        getApplicationComponent().inject(this);
        fetchFriendsFromServer();
        try {
            mDatabase = FirebaseDatabase.getInstance();
        } catch (Exception e) {
            Log.d("Firebase", e.getMessage());
        }
        gson = new Gson();
        // Only the root is fixed here; getList picks the per-user child from userModel.id.
        myRef = mDatabase.getReference("chat_indexes");
        userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
    }

    @Override
    public void getList() {
        if (getView() != null)
            getView().showProgress();
        // With no connection a message is shown and no listener is attached.
        if (!UtiltiesMethods.isConnected(getView().getActivity()))
            showMessage(R.string.check_internet_Connection);
        else {
            if (userModel != null) {
                if (userModel.id != 0) {
                    // Removing before adding means repeated getList calls leave this child with at
                    // most one registration of eventListener.
                    myRef.child(String.valueOf(userModel.id)).removeEventListener(eventListener);
                    myRef.child(String.valueOf(userModel.id)).addValueEventListener(eventListener);
                }
            }
        }
    }

    /**
     * Receives the whole user node on attach and on every later change, so each call rebuilds the
     * full list rather than patching the old one.
     */
    public ValueEventListener eventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (getView() != null)
                getView().hideProgress();
            ArrayList<ConversationModel> model = new ArrayList<>();
            if (getView() == null)
                return;
            if (!dataSnapshot.exists()) {
                // A missing node still refreshes the view, with an empty list, so stale rows do
                // not remain.
                getView().viewList(model);
            } else {
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    FirebaseConversationModel firebaseConversationModel = data.getValue(FirebaseConversationModel.class);
                    String key = data.getKey();
                    // keys are "<id>_<id>"; the friend is the side that is not the current user
                    String friendId;
                    // For user 7, key "7_12" gives friend "12" and key "3_7" gives friend "3".
                    if (Integer.parseInt(key.split("_")[0]) == userModel.id)
                        friendId = key.split("_")[1];
                    else
                        friendId = key.split("_")[0];
                    // Time and date strings both come from the same millisecond timestamp; the
                    // unread count becomes a string and the fixed "1" is passed for every row.
                    ConversationModel conversationModel = new ConversationModel(Integer.parseInt(friendId), firebaseConversationModel.getFriendName(), firebaseConversationModel.getFriendImage(), getTime(firebaseConversationModel.getTimestamp()), getDate(firebaseConversationModel.getTimestamp()), firebaseConversationModel.getUnread() + "", firebaseConversationModel.getLastMessage(), "1", firebaseConversationModel.getTimestamp(), null);

                    // Entries with no friend name or a zero timestamp are built but left out of
                    // the list.
                    if (firebaseConversationModel.getFriendName() != null && firebaseConversationModel.getTimestamp() != 0)
                        model.add(conversationModel);
                }
                // Order is whatever ConversationModel's own comparison defines.
                Collections.sort(model);
                if (getView() != null)
                    getView().viewList(model);
                else
                    myRef.child(String.valueOf(userModel.id)).removeEventListener(eventListener);
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            showMessage(R.string.check_internet_Connection);
        }
    };

    /**
     * Formats with "hh", a 12-hour clock with no AM/PM marker, so 14:05 shows as "02:05"; if
     * formatting throws, "xx" is returned.
     */
    private String getTime(long timestamp) {
        String time;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm");
            Date date = new Date(timestamp);
            // format of the date
            time = dateFormat.format(date);
        } catch (Exception e) {
            time = "xx";
        }
        return time;

    }

    /**
     * Produces day first, then month, then a four-digit year; "xx" if formatting throws.
     */
    private String getDate(long timestamp) {
        String date;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date datee = new Date(timestamp);
            // format of the date
            date = dateFormat.format(datee);
        } catch (Exception e) {
            date = "xx";
        }
        return date;

    }

    /**
     * Fetches friends only when both contact permissions are already granted; otherwise the fetch
     * waits for requestPermissionsResult.
     */
    public void AdjustContacts() {
        boolean contacts = checkIfContacthavePermission();
        if (!contacts)
            return;
        else
            getFriendsDataCall();
    }

    /**
     * Returns true only when both READ_CONTACTS and WRITE_CONTACTS are granted; when either is
     * missing it may also ask for both.
     */
    private boolean checkIfContacthavePermission() {
        boolean granted;
        if (ContextCompat.checkSelfPermission(getView().getActivity(),
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getView().getActivity(),
                Manifest.permission.WRITE_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            granted = false;
            // When the system says a rationale should be shown, no request is made in this call,
            // so nothing is fetched until the permissions change.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getView().getActivity(),
                    Manifest.permission.READ_CONTACTS)) {
            } else {
                getView().requestPermission(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        MY_PERMISSIONS_REQUEST_CONTACTS);
            }
        } else
            granted = true;
        return granted;


    }

    /**
     * Sends the same request as getFriendsDataCall but shows no progress; the result goes to
     * getFriendsListCallback.
     */
    private void fetchFriendsFromServer() {
        AuthorizationRequestModel model = new AuthorizationRequestModel();
        model.setXApiKey("YOUR_X_API_KEY");
        // An unsaved token is sent as an empty string.
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getFriendsListInteractor.execute(GetFriendsListInteractor.Params.getParams(model, getFriendsListCallback));
    }

    @Override
    public void deleteChatConversation(View view, int position, int id, String token) {
        this.view = view;
        this.position = position;
        // Final copies keep this request's row, so a later delete that overwrites the view and
        // position fields cannot change which row this success removes.
        final View rowView = view;
        final int rowPosition = position;
        // The interactor keeps only the latest callback, so each request gets its own interactor.
        new ChatConversationDeleteInteractor(chatConversationDeleteInteractor.dataCall).execute(ChatConversationDeleteInteractor.Params
                .getParams(id, getView().getSharedPreferences().getString("TOKEN", ""), new ChatConversationDeleteCallBack() {
                    @Override
                    public void ChatConversationDeleteError(Throwable error) {
                        // Errors need no row and go straight to the shared callback.
                        chatConversationDeleteCallBack.ChatConversationDeleteError(error);
                    }

                    @Override
                    public void ChatConversationDeleteSuccess(ChatDeleteResponseModel deleteModel) {
                        ChatListPresenter.this.view = rowView;
                        ChatListPresenter.this.position = rowPosition;
                        chatConversationDeleteCallBack.ChatConversationDeleteSuccess(deleteModel);
                    }
                }));
    }


    @Override
    public void destroy() {
        super.destroy();
        // The listener is removed only when both the reference and the user exist, matching the
        // checks getList made before adding it.
        if (myRef != null && userModel != null)
            myRef.child(String.valueOf(userModel.id)).removeEventListener(eventListener);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void resume() {
        super.resume();
        // Registration is skipped when already registered, so repeated resumes do not throw;
        // events arrive from the first resume until destroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so getFriendsDataCall can update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactsUpdatedEvent event) {
        if (event.isContactsUpdated())
            getFriendsDataCall();
    }

    @Override
    public void requestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CONTACTS) {
            // Both results, READ_CONTACTS and WRITE_CONTACTS, must be granted. AdjustContacts then
            // checks both permissions again before fetching.
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                AdjustContacts();

        }
    }

    public void getFriendsDataCall() {
        // Unlike fetchFriendsFromServer this shows progress, so the view must be attached when it
        // is called.
        getView().showProgress();
        AuthorizationRequestModel model = new AuthorizationRequestModel();
        model.setXApiKey("YOUR_X_API_KEY");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getFriendsListInteractor.execute(GetFriendsListInteractor.Params.getParams(model, getFriendsListCallback));
    }

    public GetFriendsListCallback getFriendsListCallback = new GetFriendsListCallback() {
        @Override
        public void onError(Throwable error) {
            if (getView() != null)
                getView().hideProgress();
            // Unlike onSuccess, this message is shown even when the view is gone.
            showMessage(error.getMessage());
        }

        @Override
        public void onSuccess(ArrayList<UserModel> model) {
            if (getView() != null)
                getView().hideProgress();
            friends = new ArrayList<>();
            if (model != null) {
                for (UserModel userModel : model) {
                    String imageUrl;
                    // An empty image or exactly "uploads/" counts as no server image and falls
                    // back to fb_image; for example "uploads/a.png" becomes BASE_URL plus
                    // "uploads/a.png".
                    if (userModel.image != null && !userModel.image.matches("") && !userModel.image.matches("uploads/"))
                        imageUrl = AppClass.BASE_URL + userModel.image;
                    else
                        imageUrl = userModel.fb_image;

                    // Friend rows carry no time, date, message or timestamp and zero unread; only
                    // id, name, image and tokens are filled.
                    ConversationModel list = new ConversationModel(userModel.id, userModel.fullname, imageUrl, "", "", "0", "", "1", 0L, userModel.tokens);
                    friends.add(list);
                }
                // Without a pending search the list is only cached for getFriendsList.
                if (searchOrdered) {
                    if (getView() != null)
                        getView().viewSearchFriends(friends);
                    searchOrdered = false;
                }
            } else
                AdjustContacts();
        }
    };

    @Override
    public ArrayList<ConversationModel> getFriendsList() {
        if (friends == null)
            searchOrdered = true;
        return friends;
    }
}
