/*
 * Dagger Factory for CarDeleteInteractor. Each get pulls a DataCall from the provider and passes
 * it to newInstance, which returns a new interactor. create only stores the provider; newInstance
 * takes a DataCall the caller already has.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarDeleteInteractor_Factory implements Factory<CarDeleteInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public CarDeleteInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public CarDeleteInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static CarDeleteInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new CarDeleteInteractor_Factory(dataCallProvider);
  }

  public static CarDeleteInteractor newInstance(DataCall dataCall) {
    return new CarDeleteInteractor(dataCall);
  }
}
