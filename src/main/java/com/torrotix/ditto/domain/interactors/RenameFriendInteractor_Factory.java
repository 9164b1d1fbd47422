/*
 * Builds RenameFriendInteractor instances for Dagger. get asks the held Provider for a DataCall on
 * every call and passes it to newInstance, so each get yields a fresh interactor; create only
 * wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameFriendInteractor_Factory implements Factory<RenameFriendInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RenameFriendInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RenameFriendInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RenameFriendInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RenameFriendInteractor_Factory(dataCallProvider);
  }

  public static RenameFriendInteractor newInstance(DataCall dataCall) {
    return new RenameFriendInteractor(dataCall);
  }
}
