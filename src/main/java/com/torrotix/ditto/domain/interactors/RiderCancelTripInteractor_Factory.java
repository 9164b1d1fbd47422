/*
 * Builds RiderCancelTripInteractor instances for Dagger. Each get obtains a DataCall from the held
 * Provider and passes it to newInstance, which returns a new interactor, and the static create
 * wraps a given provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiderCancelTripInteractor_Factory implements Factory<RiderCancelTripInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RiderCancelTripInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RiderCancelTripInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RiderCancelTripInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RiderCancelTripInteractor_Factory(dataCallProvider);
  }

  public static RiderCancelTripInteractor newInstance(DataCall dataCall) {
    return new RiderCancelTripInteractor(dataCall);
  }
}
