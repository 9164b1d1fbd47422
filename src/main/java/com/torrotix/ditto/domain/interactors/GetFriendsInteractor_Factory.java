/*
 * A Dagger Factory for GetFriendsInteractor. Each get() takes a DataCall from the provider and
 * returns a new interactor. The static newInstance builds one straight from a DataCall, and create
 * wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFriendsInteractor_Factory implements Factory<GetFriendsInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetFriendsInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetFriendsInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetFriendsInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetFriendsInteractor_Factory(dataCallProvider);
  }

  public static GetFriendsInteractor newInstance(DataCall dataCall) {
    return new GetFriendsInteractor(dataCall);
  }
}
