/*
 * Reports a driver cancelling a trip: no data on success, a failure otherwise.
 */
package com.torrotix.ditto.domain.callbacks;

public interface DriverCancelTripCallback {
    void onSuccess();

    void onError(Throwable t);
}
