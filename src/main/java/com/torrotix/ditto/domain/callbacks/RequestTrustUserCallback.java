/*
 * Four possible outcomes of a trust request; every one except onError carries the user id.
 */
package com.torrotix.ditto.domain.callbacks;

public interface RequestTrustUserCallback {
    void onError(Throwable err);

    void onSuccess(int user_id);

    void canceled(int user_id);

    void alreadyRequested(int user_id);
}
