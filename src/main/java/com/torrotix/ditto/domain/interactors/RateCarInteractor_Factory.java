/*
 * Provides RateCarInteractor instances to Dagger. get takes a DataCall from the held Provider each
 * time and passes it to newInstance, which calls the @Inject constructor. create wraps a Provider
 * in a factory. newInstance works without any Provider.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateCarInteractor_Factory implements Factory<RateCarInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RateCarInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RateCarInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RateCarInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RateCarInteractor_Factory(dataCallProvider);
  }

  public static RateCarInteractor newInstance(DataCall dataCall) {
    return new RateCarInteractor(dataCall);
  }
}
