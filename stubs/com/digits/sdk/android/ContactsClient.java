package com.digits.sdk.android;

import android.os.Handler;
import android.os.Looper;

import com.digits.sdk.android.models.CreatedInvite;
import com.digits.sdk.android.models.Invite;
import com.digits.sdk.android.models.Invites;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Digits' contacts client. Its api service keeps the invites in memory instead of
 * on the Digits server: recordInvite stores a pending invite per number, from the signed-in
 * user, and getInvites lists them back.
 */
public class ContactsClient {

    private final ApiService apiService = new ApiService();

    public ApiService getDigitsApiService() {
        return apiService;
    }

    public static class ApiService {
        private final List<Invite> invites = new ArrayList<>();

        /**
         * The stored invites, all pending: nobody accepts here, so the status flags filter nothing.
         */
        public Call<Invites> getInvites(boolean acceptedOnly, boolean pendingOnly) {
            return new Call<Invites>() {
                @Override
                Invites execute() {
                    synchronized (invites) {
                        return new Invites(new ArrayList<>(invites));
                    }
                }
            };
        }

        /**
         * Stores a pending invite per number; the answer maps each number to true.
         */
        public Call<Map<String, Boolean>> recordInvite(final CreatedInvite createdInvite) {
            return new Call<Map<String, Boolean>>() {
                @Override
                Map<String, Boolean> execute() {
                    DigitsSession session = Digits.getSessionManager().getActiveSession();
                    Long userId = session == null ? null : session.getId();
                    Map<String, Boolean> answer = new HashMap<>();
                    synchronized (invites) {
                        for (String phoneNumber : createdInvite.phoneNumbers) {
                            invites.add(new Invite(userId, phoneNumber, Invite.Status.PENDING));
                            answer.put(phoneNumber, true);
                        }
                    }
                    return answer;
                }
            };
        }
    }

    /**
     * One call of the api service. enqueue runs it and hands its result to the callback on the
     * main looper.
     */
    public abstract static class Call<T> {

        abstract T execute();

        public void enqueue(final Callback<T> callback) {
            final T data = execute();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.success(new Result<>(data));
                }
            });
        }
    }
}
