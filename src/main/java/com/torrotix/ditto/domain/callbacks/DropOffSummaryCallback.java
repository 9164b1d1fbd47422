/*
 * Reports a drop-off summary together with an int driver return amount, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.DropOffSummaryModel;

public interface DropOffSummaryCallback {
    void onSuccess(DropOffSummaryModel summaryModel, int driverReturnAmount);

    void onError(Throwable t);
}
