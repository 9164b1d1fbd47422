/*
 * Reports untrusting a user: failure, or success with the user id.
 */
package com.torrotix.ditto.domain.callbacks;

public interface UnTrustUserCallback {
    void onError(Throwable err);

    void onSuccess(int user_id);
}
