/*
 * Presenter contract for editing a saved favourite, with coordinates passed as Strings.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IEditFavouritePresenter extends IPresenter {

    /**
     * With five parameters, this is a different overload from the eight-parameter UpdateFavourite
     * in IFavPresenter and IMapPresenter.
     */
    void UpdateFavourite(int favId, String name, String loc, String lat, String lng);
}
