/*
 * Supplies RiderEndRideInteractor objects for Dagger. get requests a DataCall from the stored
 * Provider each time and builds a new interactor with it through newInstance, while create
 * constructs the factory around that provider.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiderEndRideInteractor_Factory implements Factory<RiderEndRideInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RiderEndRideInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RiderEndRideInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RiderEndRideInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RiderEndRideInteractor_Factory(dataCallProvider);
  }

  public static RiderEndRideInteractor newInstance(DataCall dataCall) {
    return new RiderEndRideInteractor(dataCall);
  }
}
