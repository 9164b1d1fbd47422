/*
 * A Dagger Factory that builds a GetFoundRideInteractor. Each get() pulls a DataCall from the
 * provider and returns a new interactor, so instances are not shared by this class. newInstance
 * builds one directly from a DataCall that is already at hand.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFoundRideInteractor_Factory implements Factory<GetFoundRideInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetFoundRideInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetFoundRideInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetFoundRideInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetFoundRideInteractor_Factory(dataCallProvider);
  }

  public static GetFoundRideInteractor newInstance(DataCall dataCall) {
    return new GetFoundRideInteractor(dataCall);
  }
}
