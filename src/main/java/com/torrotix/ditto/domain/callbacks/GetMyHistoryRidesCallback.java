/*
 * Reports loading ride history: a list of ride data on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

public interface GetMyHistoryRidesCallback {
    void onSuccess(ArrayList<GetRideData> data);

    void onError(Throwable t);
}
