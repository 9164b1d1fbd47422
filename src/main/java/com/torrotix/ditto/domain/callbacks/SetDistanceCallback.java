/*
 * Reports setting a distance as failed or done, with no payload.
 */
package com.torrotix.ditto.domain.callbacks;

public interface SetDistanceCallback {
    void onError(Throwable err);

    void onSuccess();
}
