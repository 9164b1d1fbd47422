/*
 * Holds a FavouriteModel and pushes it to registered Observers on every setter call; setChanged
 * must come first, because notifyObservers skips delivery unless the changed flag is set.
 */
package com.torrotix.ditto.presentation.utils.eventBus;

import com.torrotix.ditto.domain.models.reguests.FavouriteModel;

import java.util.Observable;

/**
 * Favourite Event
 */
public class FavouriteEvent extends Observable {
    public FavouriteModel favouriteModel;

    public FavouriteModel getFavouriteModel() {
        return favouriteModel;
    }

    public void setFavouriteModel(FavouriteModel favouriteModel) {
        this.favouriteModel = favouriteModel;
        setChanged();
        notifyObservers(favouriteModel);
    }
}
