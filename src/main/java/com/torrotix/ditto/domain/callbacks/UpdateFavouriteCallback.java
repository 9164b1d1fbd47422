/*
 * Reports a favourite update: failure, or the UpdateFavouriteResponseModel.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.UpdateFavouriteResponseModel;

public interface UpdateFavouriteCallback {
    void onError(Throwable err);

    void onSuccess(UpdateFavouriteResponseModel updateFavouriteResponseModel);
}
