/*
 * Dagger Factory for AddCarInteractor. Each get takes a DataCall from the provider and wraps it in
 * a new interactor through newInstance. create only stores the provider; newInstance bypasses it
 * for callers that already hold a DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCarInteractor_Factory implements Factory<AddCarInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public AddCarInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public AddCarInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static AddCarInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new AddCarInteractor_Factory(dataCallProvider);
  }

  public static AddCarInteractor newInstance(DataCall dataCall) {
    return new AddCarInteractor(dataCall);
  }
}
