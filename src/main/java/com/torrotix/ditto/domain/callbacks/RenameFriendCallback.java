/*
 * Reports a friend rename: failure, or the user id and new name.
 */
package com.torrotix.ditto.domain.callbacks;

public interface RenameFriendCallback {
    void onError(Throwable err);

    void onSuccess(int user_id, String name);
}
