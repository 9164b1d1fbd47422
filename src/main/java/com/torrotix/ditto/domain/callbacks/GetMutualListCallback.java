/*
 * Reports loading the mutual list: a list of user models, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.UserModel;

import java.util.ArrayList;

public interface GetMutualListCallback {
    void onSuccess(ArrayList<UserModel> data);

    void onError(Throwable t);
}
