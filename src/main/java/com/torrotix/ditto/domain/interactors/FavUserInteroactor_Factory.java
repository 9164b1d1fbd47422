/*
 * Dagger factory that builds FavUserInteroactor from a DataCall provider. get pulls a DataCall
 * from the provider and hands it to newInstance, so each get yields a separate interactor. create
 * and newInstance are static hooks for component code.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavUserInteroactor_Factory implements Factory<FavUserInteroactor> {
  public final Provider<DataCall> dataCallProvider;

  public FavUserInteroactor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public FavUserInteroactor get() {
    return newInstance(dataCallProvider.get());
  }

  public static FavUserInteroactor_Factory create(Provider<DataCall> dataCallProvider) {
    return new FavUserInteroactor_Factory(dataCallProvider);
  }

  public static FavUserInteroactor newInstance(DataCall dataCall) {
    return new FavUserInteroactor(dataCall);
  }
}
