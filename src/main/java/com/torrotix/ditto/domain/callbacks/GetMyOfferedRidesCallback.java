/*
 * Reports loading offered rides: a list of ride data on success, or the thrown failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

public interface GetMyOfferedRidesCallback {
    void onSuccess(ArrayList<GetRideData> offeredRideDatas);

    void onError(Throwable t);
}
