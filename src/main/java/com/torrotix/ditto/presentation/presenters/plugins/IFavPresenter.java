/*
 * Presenter contract for favourites filtered by a type string, offering update and delete on top
 * of IPresenter.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import android.view.View;

public interface IFavPresenter extends IPresenter {
    void getFavourites(String type);

    /**
     * It has the same eight-parameter signature as IMapPresenter.UpdateFavourite, so one
     * implementation satisfies both.
     */
    void UpdateFavourite(int favouriteId, String name, String address, String latitude, String longitude, String type, String category, String note);

    void deleteFavourites(View view, int position, int favId, String rideName);
}
