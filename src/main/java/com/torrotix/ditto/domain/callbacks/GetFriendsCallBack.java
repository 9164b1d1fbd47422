/*
 * Reports loading friends: the friends response on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.FriendsResponse;

public interface GetFriendsCallBack {
    void getFriendsSuccess(FriendsResponse friendsResponse);

    void getFriendsError(Throwable t);
}
