/*
 * Dagger Factory for ConfirmTripStartedInteractor. get asks the provider for a DataCall on each
 * call and passes it to newInstance, which returns a new interactor. create just keeps the
 * provider; newInstance serves callers that already hold a DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmTripStartedInteractor_Factory
    implements Factory<ConfirmTripStartedInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public ConfirmTripStartedInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public ConfirmTripStartedInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static ConfirmTripStartedInteractor_Factory create(
      Provider<DataCall> dataCallProvider) {
    return new ConfirmTripStartedInteractor_Factory(dataCallProvider);
  }

  public static ConfirmTripStartedInteractor newInstance(DataCall dataCall) {
    return new ConfirmTripStartedInteractor(dataCall);
  }
}
