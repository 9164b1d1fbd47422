/*
 * Reports a rider trip start: failure, or an integer rider cost.
 */
package com.torrotix.ditto.domain.callbacks;

public interface StartRiderTripCallback {
    void onError(Throwable err);

    void onSuccess(int riderCost);
}
