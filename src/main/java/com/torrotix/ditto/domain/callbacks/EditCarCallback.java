/*
 * Reports editing a car: a user model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.UserModel;

public interface EditCarCallback {
    void addCarSuccess(UserModel response);

    void addCarError(Throwable t);
}
