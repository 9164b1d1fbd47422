/*
 * A Dagger Factory for GetFriendsListInteractor. Each get() pulls a DataCall from the provider and
 * returns a new interactor. The static newInstance builds one from a ready DataCall, and create
 * wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFriendsListInteractor_Factory implements Factory<GetFriendsListInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetFriendsListInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetFriendsListInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetFriendsListInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetFriendsListInteractor_Factory(dataCallProvider);
  }

  public static GetFriendsListInteractor newInstance(DataCall dataCall) {
    return new GetFriendsListInteractor(dataCall);
  }
}
