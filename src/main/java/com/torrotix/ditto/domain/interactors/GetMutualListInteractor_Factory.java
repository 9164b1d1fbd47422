/*
 * A Dagger Factory for GetMutualListInteractor. Each get() pulls a DataCall from the provider and
 * returns a new interactor. The static newInstance builds one straight from a DataCall, and create
 * wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMutualListInteractor_Factory implements Factory<GetMutualListInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetMutualListInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetMutualListInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetMutualListInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetMutualListInteractor_Factory(dataCallProvider);
  }

  public static GetMutualListInteractor newInstance(DataCall dataCall) {
    return new GetMutualListInteractor(dataCall);
  }
}
