/*
 * Dagger factory that builds FavouriteAddInteractor from a DataCall provider. get resolves the
 * provider each time and passes the DataCall to newInstance, so every get returns a new
 * interactor. create and newInstance let component code make the factory or the interactor
 * directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavouriteAddInteractor_Factory implements Factory<FavouriteAddInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public FavouriteAddInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public FavouriteAddInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static FavouriteAddInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new FavouriteAddInteractor_Factory(dataCallProvider);
  }

  public static FavouriteAddInteractor newInstance(DataCall dataCall) {
    return new FavouriteAddInteractor(dataCall);
  }
}
