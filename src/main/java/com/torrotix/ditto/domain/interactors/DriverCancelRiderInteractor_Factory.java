/*
 * Dagger Factory for DriverCancelRiderInteractor. Each get takes a DataCall from the provider and
 * returns a new interactor built by newInstance. create only stores the provider; newInstance
 * builds directly from a DataCall the caller supplies.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCancelRiderInteractor_Factory
    implements Factory<DriverCancelRiderInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public DriverCancelRiderInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public DriverCancelRiderInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static DriverCancelRiderInteractor_Factory create(
      Provider<DataCall> dataCallProvider) {
    return new DriverCancelRiderInteractor_Factory(dataCallProvider);
  }

  public static DriverCancelRiderInteractor newInstance(DataCall dataCall) {
    return new DriverCancelRiderInteractor(dataCall);
  }
}
