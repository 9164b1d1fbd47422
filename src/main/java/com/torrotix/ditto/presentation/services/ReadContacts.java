package com.torrotix.ditto.presentation.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.domain.callbacks.GetFriendsCallBack;
import com.torrotix.ditto.domain.callbacks.GetFriendsListCallback;
import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;
import com.torrotix.ditto.domain.models.FriendsResponse;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.eventBus.ContactsUpdatedEvent;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Sends the phone numbers and names of the device contacts to friends/addFromContacts, then
 * reloads the friend list into Paper "all_friends" and stores the contacts count the observer
 * compares against. Started by ContactsObserverService with the extra New_COUNT; it always ends
 * with a ContactsUpdatedEvent, which stops that service (updated is true when the list changed).
 */
public class ReadContacts extends JobIntentService {

    public static final String TAG = "ReadContacts";

    /**
     * Job id of this service's work queue; every enqueueWork must use the same one.
     */
    public static final int JOB_ID = 1010;

    @Inject
    public GetFriendsInteractor getFriendsInteractor;

    @Inject
    public GetFriendsListInteractor getFriendsListInteractor;

    /**
     * Raw-contacts count measured by ContactsObserverService, saved once the upload succeeds.
     */
    public int newCount;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ReadContacts.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppClass.getApplicationComponent().inject(this);
    }

    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Runs on the service's worker thread. The requests are asynchronous: their callbacks arrive
     * on the main thread after this returns.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        newCount = intent.getIntExtra("New_COUNT", 0);
        String token = getSharedPreferences().getString("TOKEN", "");
        // Logged out: nothing to send, and the change flag stays set for the next start.
        if (token.isEmpty()) {
            finished(false);
            return;
        }

        StringBuilder mobiles = new StringBuilder();
        StringBuilder names = new StringBuilder();
        readContacts(mobiles, names);
        Log.d(TAG, "contacts read, sending " + mobiles.length() + " chars of mobiles");

        if (mobiles.length() == 0) {
            // No numbers on the device: the friend list cannot change.
            saveCount();
            finished(false);
            return;
        }
        getFriendsInteractor.execute(GetFriendsInteractor.Params.getParams(mobiles, names, token, getFriendsCallBack));
    }

    /**
     * Fills mobiles and names with one entry per phone number, joined by commas, so the n-th name
     * belongs to the n-th mobile. Separators are removed from both, since the server splits on them.
     */
    public void readContacts(StringBuilder mobiles, StringBuilder names) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
        } catch (SecurityException e) {
            // READ_CONTACTS was revoked after the observer started.
            Log.e(TAG, "no contacts permission");
        }
        if (cursor == null) {
            return;
        }
        try {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            Set<String> seen = new HashSet<>();
            while (cursor.moveToNext()) {
                String number = numberIndex < 0 ? null : cursor.getString(numberIndex);
                if (number == null) continue;
                // "+20 100-123 4567" is sent as "+201001234567".
                number = number.replaceAll("[^0-9+]", "");
                if (number.isEmpty() || !seen.add(number)) continue;
                String name = nameIndex < 0 ? null : cursor.getString(nameIndex);
                name = name == null ? "" : name.replaceAll("[,;|\\r\\n]", " ").trim();
                if (mobiles.length() > 0) {
                    mobiles.append(",");
                    names.append(",");
                }
                mobiles.append(number);
                names.append(name);
            }
        } finally {
            cursor.close();
        }
    }

    public void saveCount() {
        getSharedPreferences().edit()
                .putInt(Constants.CONTACTS_COUNT, newCount)
                .putBoolean(Constants.CONTACTS_CHANGE_FLAG, false)
                .apply();
    }

    public void finished(boolean updated) {
        ContactsUpdatedEvent event = new ContactsUpdatedEvent();
        event.setUpdated(updated);
        EventBus.getDefault().post(event);
    }

    public GetFriendsCallBack getFriendsCallBack = new GetFriendsCallBack() {
        @Override
        public void getFriendsSuccess(FriendsResponse friendsResponse) {
            saveCount();
            Log.d(TAG, "contacts sent, " + friendsResponse.data.length + " friends");
            // Reloads the full list the friends screens read from "all_friends".
            AuthorizationRequestModel model = new AuthorizationRequestModel("YOUR_X_API_KEY");
            model.setToken(getSharedPreferences().getString("TOKEN", ""));
            getFriendsListInteractor.execute(GetFriendsListInteractor.Params.getParams(model, getFriendsListCallback));
        }

        @Override
        public void getFriendsError(Throwable t) {
            // The count is not saved, so the next observer start sends the contacts again.
            Log.e(TAG, "sending contacts failed: " + t);
            finished(false);
        }
    };

    public GetFriendsListCallback getFriendsListCallback = new GetFriendsListCallback() {
        @Override
        public void onSuccess(ArrayList<UserModel> data) {
            if (data != null) {
                Paper.book().write(Constants.ALL_FRIENDS, data);
            }
            finished(true);
        }

        @Override
        public void onError(Throwable t) {
            // The contacts were accepted; listeners reload the list themselves.
            Log.e(TAG, "reloading friends failed: " + t);
            finished(true);
        }
    };
}
