/*
 * Reports loading an ended ride for a driver: a drop-off summary, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.DropOffSummaryModel;

public interface GetEndedRiderForDriverCallback {
    void onSuccess(DropOffSummaryModel dropOffSummaryModel);

    void onError(Throwable t);
}
