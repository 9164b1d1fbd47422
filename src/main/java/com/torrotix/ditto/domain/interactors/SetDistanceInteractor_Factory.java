/*
 * Builds SetDistanceInteractor instances for the Dagger graph. create wraps a Provider of
 * DataCall. Each get call asks that provider for a DataCall and hands it through newInstance to
 * the interactor's constructor, so every get yields a new interactor.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDistanceInteractor_Factory implements Factory<SetDistanceInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public SetDistanceInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public SetDistanceInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static SetDistanceInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new SetDistanceInteractor_Factory(dataCallProvider);
  }

  public static SetDistanceInteractor newInstance(DataCall dataCall) {
    return new SetDistanceInteractor(dataCall);
  }
}
