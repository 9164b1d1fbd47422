/*
 * Builds RemoveFromHistoryInteractor instances for Dagger. get pulls a DataCall from the held
 * Provider on each call and hands it to newInstance, which runs the @Inject constructor. create
 * wraps a Provider in a factory. newInstance builds directly from a supplied DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFromHistoryInteractor_Factory implements Factory<RemoveFromHistoryInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RemoveFromHistoryInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RemoveFromHistoryInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RemoveFromHistoryInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RemoveFromHistoryInteractor_Factory(dataCallProvider);
  }

  public static RemoveFromHistoryInteractor newInstance(DataCall dataCall) {
    return new RemoveFromHistoryInteractor(dataCall);
  }
}
