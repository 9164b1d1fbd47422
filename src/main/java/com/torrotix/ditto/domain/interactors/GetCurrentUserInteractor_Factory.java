/*
 * Builds GetCurrentUserInteractor instances for dependency injection. Each get call obtains a
 * DataCall from the stored Provider and passes it to newInstance, returning a new interactor every
 * time. create wraps a Provider, and newInstance builds directly from a DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserInteractor_Factory implements Factory<GetCurrentUserInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetCurrentUserInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetCurrentUserInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetCurrentUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetCurrentUserInteractor_Factory(dataCallProvider);
  }

  public static GetCurrentUserInteractor newInstance(DataCall dataCall) {
    return new GetCurrentUserInteractor(dataCall);
  }
}
