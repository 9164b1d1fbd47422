/*
 * Reports loading join requests: the join-request response on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.GetJoinRequestResponse;

public interface GetJoinRequestCallback {
    void onSuccess(GetJoinRequestResponse response);

    void onError(Throwable t);
}
