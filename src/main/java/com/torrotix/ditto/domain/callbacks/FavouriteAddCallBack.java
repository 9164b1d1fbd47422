/*
 * Reports adding a favourite: the add response model on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.FavouriteAddResponseModel;

public interface FavouriteAddCallBack {
    void favAddSuccess(FavouriteAddResponseModel favouriteAddResponseModel);

    void addFavError(Throwable t);
}
