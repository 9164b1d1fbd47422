package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() takes a DataCall from the provider and builds a new
 * FindRideInteractor, never a reused one.
 */
public final class FindRideInteractor_Factory implements Factory<FindRideInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public FindRideInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public FindRideInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static FindRideInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new FindRideInteractor_Factory(dataCallProvider);
  }

  public static FindRideInteractor newInstance(DataCall dataCall) {
    return new FindRideInteractor(dataCall);
  }
}
