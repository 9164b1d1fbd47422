/*
 * Reports loading the block list: a list of user models, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.UserModel;

import java.util.ArrayList;

public interface GetBlockListCallback {
    void onSuccess(ArrayList<UserModel> list);

    void onError(Throwable t);
}
