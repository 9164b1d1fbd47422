/*
 * Builds GetFavouritesInteractor instances for dependency injection. Each get call asks the stored
 * Provider for a DataCall and passes it to newInstance, so every call returns a new interactor.
 * create and newInstance build the factory or an interactor directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavouritesInteractor_Factory implements Factory<GetFavouritesInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetFavouritesInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetFavouritesInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetFavouritesInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetFavouritesInteractor_Factory(dataCallProvider);
  }

  public static GetFavouritesInteractor newInstance(DataCall dataCall) {
    return new GetFavouritesInteractor(dataCall);
  }
}
