package com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse;

import com.torrotix.ditto.domain.models.responses.BaseResponse;

/**
 * Reply of api/auth/rides/join_request/get: the common envelope around the requests.
 */
public class GetJoinRequestResponse extends BaseResponse<GetJoinRequestResponseData> {
}
