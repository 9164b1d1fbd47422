/*
 * Dagger Factory for AcceptJoinRequestInteractor. get asks the stored provider for a DataCall each
 * time and passes it to newInstance, so every get builds a new interactor. create only wraps a
 * provider and builds nothing.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptJoinRequestInteractor_Factory
    implements Factory<AcceptJoinRequestInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public AcceptJoinRequestInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public AcceptJoinRequestInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static AcceptJoinRequestInteractor_Factory create(
      Provider<DataCall> dataCallProvider) {
    return new AcceptJoinRequestInteractor_Factory(dataCallProvider);
  }

  /**
   * Builds an interactor directly from a DataCall the caller already holds.
   */
  public static AcceptJoinRequestInteractor newInstance(DataCall dataCall) {
    return new AcceptJoinRequestInteractor(dataCall);
  }
}
