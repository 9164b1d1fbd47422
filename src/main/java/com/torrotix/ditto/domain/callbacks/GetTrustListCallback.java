/*
 * Reports loading the trust list: a list of user models, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.UserModel;

import java.util.ArrayList;

public interface GetTrustListCallback {
    void onSuccess(ArrayList<UserModel> list);

    void onError(Throwable t);
}
