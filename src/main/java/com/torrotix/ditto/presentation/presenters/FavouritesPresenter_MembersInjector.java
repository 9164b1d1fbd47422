/*
 * Fills the three interactor fields of a FavouritesPresenter. The constructor keeps one provider
 * per field, and injectMembers asks each for a value and passes it to the matching static setter,
 * which assigns it directly. The setters can also be called alone to place one chosen interactor
 * without touching the other two.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.FavouritesDeleteInteractor;
import com.torrotix.ditto.domain.interactors.GetFavouritesInteractor;
import com.torrotix.ditto.domain.interactors.UpdateFavouriteInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three interactor fields of a FavouritesPresenter from their providers.
 */
public final class FavouritesPresenter_MembersInjector implements MembersInjector<FavouritesPresenter> {
  public final Provider<GetFavouritesInteractor> getFavouritesInteractorProvider;

  public final Provider<FavouritesDeleteInteractor> favouritesDeleteInteractorProvider;

  public final Provider<UpdateFavouriteInteractor> updateFavouriteInteractorProvider;

  public FavouritesPresenter_MembersInjector(
      Provider<GetFavouritesInteractor> getFavouritesInteractorProvider,
      Provider<FavouritesDeleteInteractor> favouritesDeleteInteractorProvider,
      Provider<UpdateFavouriteInteractor> updateFavouriteInteractorProvider) {
    this.getFavouritesInteractorProvider = getFavouritesInteractorProvider;
    this.favouritesDeleteInteractorProvider = favouritesDeleteInteractorProvider;
    this.updateFavouriteInteractorProvider = updateFavouriteInteractorProvider;
  }

  /**
   * Wraps the three providers without calling them, so no interactor is obtained until
   * injectMembers runs.
   */
  public static MembersInjector<FavouritesPresenter> create(
      Provider<GetFavouritesInteractor> getFavouritesInteractorProvider,
      Provider<FavouritesDeleteInteractor> favouritesDeleteInteractorProvider,
      Provider<UpdateFavouriteInteractor> updateFavouriteInteractorProvider) {
    return new FavouritesPresenter_MembersInjector(getFavouritesInteractorProvider,
        favouritesDeleteInteractorProvider, updateFavouriteInteractorProvider);
  }

  @Override
  public void injectMembers(FavouritesPresenter instance) {
    // Fields are set in the order get, delete, update. If a provider throws, the fields after it
    // keep their previous values, which are null for a new presenter.
    injectGetFavouritesInteractor(instance, getFavouritesInteractorProvider.get());
    injectFavouritesDeleteInteractor(instance, favouritesDeleteInteractorProvider.get());
    injectUpdateFavouriteInteractor(instance, updateFavouriteInteractorProvider.get());
  }

  public static void injectGetFavouritesInteractor(FavouritesPresenter instance,
      GetFavouritesInteractor getFavouritesInteractor) {
    instance.getFavouritesInteractor = getFavouritesInteractor;
  }

  public static void injectFavouritesDeleteInteractor(FavouritesPresenter instance,
      FavouritesDeleteInteractor favouritesDeleteInteractor) {
    // FavouritesPresenter.deleteFavourites reads this field's dataCall to build a fresh interactor
    // for each delete, so this field must be set before any delete starts.
    instance.favouritesDeleteInteractor = favouritesDeleteInteractor;
  }

  public static void injectUpdateFavouriteInteractor(FavouritesPresenter instance,
      UpdateFavouriteInteractor updateFavouriteInteractor) {
    instance.updateFavouriteInteractor = updateFavouriteInteractor;
  }
}
