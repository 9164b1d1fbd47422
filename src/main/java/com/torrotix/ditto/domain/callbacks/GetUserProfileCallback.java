/*
 * Reports loading a user profile: the user response model, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.UserResponseModel;

public interface GetUserProfileCallback {
    void onSuccess(UserResponseModel data);
    void onError(Throwable t);
}
