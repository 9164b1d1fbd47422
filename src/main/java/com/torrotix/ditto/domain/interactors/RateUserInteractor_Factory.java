/*
 * Creates RateUserInteractor instances for Dagger. get asks the held Provider for a DataCall on
 * each call and builds a fresh interactor through newInstance. create wraps a Provider in a
 * factory. newInstance builds directly from a given DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUserInteractor_Factory implements Factory<RateUserInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RateUserInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RateUserInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RateUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RateUserInteractor_Factory(dataCallProvider);
  }

  public static RateUserInteractor newInstance(DataCall dataCall) {
    return new RateUserInteractor(dataCall);
  }
}
