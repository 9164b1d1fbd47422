/*
 * Supplies RejectJoinRequestInteractor instances to Dagger. get takes a DataCall from the held
 * Provider each time and constructs a new interactor with it through newInstance. create wraps a
 * Provider in a factory. newInstance takes a DataCall the caller already holds.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectJoinRequestInteractor_Factory implements Factory<RejectJoinRequestInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RejectJoinRequestInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RejectJoinRequestInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RejectJoinRequestInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RejectJoinRequestInteractor_Factory(dataCallProvider);
  }

  public static RejectJoinRequestInteractor newInstance(DataCall dataCall) {
    return new RejectJoinRequestInteractor(dataCall);
  }
}
