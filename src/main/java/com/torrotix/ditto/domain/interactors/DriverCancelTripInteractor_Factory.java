/*
 * Dagger Factory for DriverCancelTripInteractor. get requests a DataCall from the provider each
 * time and builds a new interactor around it with newInstance. create only wraps the provider;
 * newInstance builds from a DataCall the caller already holds.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCancelTripInteractor_Factory
    implements Factory<DriverCancelTripInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public DriverCancelTripInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public DriverCancelTripInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static DriverCancelTripInteractor_Factory create(
      Provider<DataCall> dataCallProvider) {
    return new DriverCancelTripInteractor_Factory(dataCallProvider);
  }

  public static DriverCancelTripInteractor newInstance(DataCall dataCall) {
    return new DriverCancelTripInteractor(dataCall);
  }
}
