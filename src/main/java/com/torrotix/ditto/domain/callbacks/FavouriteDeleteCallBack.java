/*
 * Reports deleting a favourite: the delete response model on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.FavouritesResponse.FavouriteDeleteResponseModel;

public interface FavouriteDeleteCallBack {
    void favDeleteSuccess(FavouriteDeleteResponseModel favouritesResponse);

    void favDeleteError(Throwable t);
}
