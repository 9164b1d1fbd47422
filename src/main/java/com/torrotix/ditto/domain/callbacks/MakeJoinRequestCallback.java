/*
 * Reports a join request: an int position on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

public interface MakeJoinRequestCallback {
    void onSuccess(int position);

    void onError(Throwable t);
}
