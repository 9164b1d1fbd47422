/*
 * Sets the two interactor fields of a MapPresenter through Dagger member injection. The
 * constructor or create captures one provider per field. injectMembers then takes one value from
 * each provider and passes it to the matching static method, which writes it straight into the
 * presenter. Because the fields are assigned directly, they must stay visible to this package and
 * keep these types.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.FavouriteAddInteractor;
import com.torrotix.ditto.domain.interactors.UpdateFavouriteInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
    public final Provider<UpdateFavouriteInteractor> updateFavouriteInteractorProvider;
    public final Provider<FavouriteAddInteractor> favouriteAddInteractorProvider;

    public MapPresenter_MembersInjector(Provider<UpdateFavouriteInteractor> updateFavouriteInteractorProvider,
                                        Provider<FavouriteAddInteractor> favouriteAddInteractorProvider) {
        this.updateFavouriteInteractorProvider = updateFavouriteInteractorProvider;
        this.favouriteAddInteractorProvider = favouriteAddInteractorProvider;
    }

    public static MembersInjector<MapPresenter>
    create(Provider<UpdateFavouriteInteractor> updateFavouriteInteractorProvider,
           Provider<FavouriteAddInteractor> favouriteAddInteractorProvider) {
        return new MapPresenter_MembersInjector(updateFavouriteInteractorProvider,
                favouriteAddInteractorProvider);
    }

    @Override
    public void injectMembers(MapPresenter instance) {
        // Each injectMembers call asks both providers again, so a repeated call may set new
        // instances, depending on how each provider is scoped.
        injectUpdateFavouriteInteractor(instance, updateFavouriteInteractorProvider.get());
        injectFavouriteAddInteractor(instance, favouriteAddInteractorProvider.get());
    }

    public static void injectUpdateFavouriteInteractor(MapPresenter instance, UpdateFavouriteInteractor updateFavouriteInteractor) {
        instance.updateFavouriteInteractor = updateFavouriteInteractor;
    }

    public static void injectFavouriteAddInteractor(MapPresenter instance, FavouriteAddInteractor favouriteAddInteractor) {
        instance.favouriteAddInteractor = favouriteAddInteractor;
    }
}
