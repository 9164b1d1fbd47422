/*
 * Reports ending a trip: an int commission on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

public interface EndTripCallBack {
    void endSuccess(int commission);

    void endError(Throwable t);
}
