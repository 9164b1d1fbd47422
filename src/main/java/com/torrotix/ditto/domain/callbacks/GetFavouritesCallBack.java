/*
 * Reports loading favourites: the favourites response on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.FavouritesResponse.GetFavouritesResponse;

public interface GetFavouritesCallBack {
    void getFavSuccess(GetFavouritesResponse getFavouritesResponse);

    void getFavError(Throwable t);
}
