/*
 * Builds FindNextRideInteractor instances for dependency injection. Each call to get asks the
 * stored Provider for a DataCall and hands it to newInstance, so every get returns a new
 * interactor. create and newInstance build the factory or an interactor directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindNextRideInteractor_Factory implements Factory<FindNextRideInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public FindNextRideInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public FindNextRideInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static FindNextRideInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new FindNextRideInteractor_Factory(dataCallProvider);
  }

  public static FindNextRideInteractor newInstance(DataCall dataCall) {
    return new FindNextRideInteractor(dataCall);
  }
}
