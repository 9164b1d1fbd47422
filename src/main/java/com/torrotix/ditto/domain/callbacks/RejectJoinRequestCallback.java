/*
 * Reports rejecting a join request: onSuccess gets the wrapped response body, onError the thrown
 * failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.RejectJoinRequestResponse;

public interface RejectJoinRequestCallback {
    void onSuccess(BaseResponse<RejectJoinRequestResponse> response);

    void onError(Throwable t);
}
