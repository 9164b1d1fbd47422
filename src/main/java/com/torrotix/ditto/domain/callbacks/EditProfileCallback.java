/*
 * Reports editing a profile: a user model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.UserModel;

public interface EditProfileCallback {
    void onSuccess(UserModel userModel);

    void onError(Throwable t);
}
