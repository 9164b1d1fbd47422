/*
 * A Dagger Factory for GetJoinRequestInteractor. Each get() takes a DataCall from the provider and
 * returns a new interactor. The static newInstance builds one directly from a DataCall, and create
 * wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJoinRequestInteractor_Factory implements Factory<GetJoinRequestInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetJoinRequestInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetJoinRequestInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetJoinRequestInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetJoinRequestInteractor_Factory(dataCallProvider);
  }

  public static GetJoinRequestInteractor newInstance(DataCall dataCall) {
    return new GetJoinRequestInteractor(dataCall);
  }
}
