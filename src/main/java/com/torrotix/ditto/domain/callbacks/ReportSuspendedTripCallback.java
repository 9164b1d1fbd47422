/*
 * Reports a suspended-trip report as failed or done, with no payload.
 */
package com.torrotix.ditto.domain.callbacks;

public interface ReportSuspendedTripCallback {
    void onError(Throwable err);

    void onSuccess();
}
