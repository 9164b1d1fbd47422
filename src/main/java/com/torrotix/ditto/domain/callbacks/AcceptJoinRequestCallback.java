/*
 * Reports the result of accepting a join request: onSuccess gets the wrapped response body,
 * onError the thrown failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.AcceptJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

public interface AcceptJoinRequestCallback {
    void onSuccess(BaseResponse<AcceptJoinRequestResponse> response);

    void onError(Throwable t);
}
