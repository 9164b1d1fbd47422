/*
 * Creates TrustUserInteractor instances for Dagger injection. create wraps a Provider of DataCall.
 * Each get obtains a DataCall from that provider and passes it to newInstance, which calls the
 * interactor's constructor, so each call returns a separate interactor.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustUserInteractor_Factory implements Factory<TrustUserInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public TrustUserInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public TrustUserInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static TrustUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new TrustUserInteractor_Factory(dataCallProvider);
  }

  public static TrustUserInteractor newInstance(DataCall dataCall) {
    return new TrustUserInteractor(dataCall);
  }
}
