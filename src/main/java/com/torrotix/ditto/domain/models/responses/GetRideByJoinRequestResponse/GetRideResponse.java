package com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse;

import com.torrotix.ditto.domain.models.responses.BaseResponse;

/**
 * Reply of api/auth/rides/get: the common envelope around one ride.
 */
public class GetRideResponse extends BaseResponse<GetRideData> {
}
