/*
 * Reports loading the current user: a user model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.UserModel;

public interface GetCurrentUserCallback {
    void GetCurrentUserSuccess(UserModel userModel);

    void GetCurrentUserError(Throwable t);
}
