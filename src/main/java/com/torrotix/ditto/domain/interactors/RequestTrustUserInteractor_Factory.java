/*
 * Provides RequestTrustUserInteractor objects via the Dagger Factory interface. get pulls a
 * DataCall from the stored Provider on every call and builds a fresh interactor through
 * newInstance; create is the static way to wrap a provider in this factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTrustUserInteractor_Factory implements Factory<RequestTrustUserInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RequestTrustUserInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RequestTrustUserInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RequestTrustUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RequestTrustUserInteractor_Factory(dataCallProvider);
  }

  public static RequestTrustUserInteractor newInstance(DataCall dataCall) {
    return new RequestTrustUserInteractor(dataCall);
  }
}
