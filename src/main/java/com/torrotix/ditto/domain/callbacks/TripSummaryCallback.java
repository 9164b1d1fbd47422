/*
 * Receives either an error or a TripSummaryModel.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.TripSummaryModel;

public interface TripSummaryCallback {
    void onError(Throwable err);

    void onSuccess(TripSummaryModel tripSummaryData);
}
