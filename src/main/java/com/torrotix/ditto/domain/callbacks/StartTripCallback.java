/*
 * Reports a trip start: failure, or the StartTripResponse.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.StartTripResponse.StartTripResponse;

public interface StartTripCallback {
    void onError(Throwable err);

    void onSuccess(StartTripResponse startTripResponse);
}
