/*
 * Produces StartTripInteractor instances for Dagger. create keeps the supplied Provider of
 * DataCall. Every get call draws a DataCall from that provider and constructs a new interactor
 * through newInstance, which delegates to the injectable constructor.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTripInteractor_Factory implements Factory<StartTripInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public StartTripInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public StartTripInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static StartTripInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new StartTripInteractor_Factory(dataCallProvider);
  }

  public static StartTripInteractor newInstance(DataCall dataCall) {
    return new StartTripInteractor(dataCall);
  }
}
