/*
 * Dagger factory that builds FavouritesDeleteInteractor from a DataCall provider. get asks the
 * provider for a DataCall each time and passes it to newInstance, so every get returns a separate
 * interactor. create and newInstance are static entry points that component code can use without
 * an existing factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavouritesDeleteInteractor_Factory implements Factory<FavouritesDeleteInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public FavouritesDeleteInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public FavouritesDeleteInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static FavouritesDeleteInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new FavouritesDeleteInteractor_Factory(dataCallProvider);
  }

  public static FavouritesDeleteInteractor newInstance(DataCall dataCall) {
    return new FavouritesDeleteInteractor(dataCall);
  }
}
