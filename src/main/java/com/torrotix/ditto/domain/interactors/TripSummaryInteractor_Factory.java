/*
 * Makes TripSummaryInteractor instances for Dagger. The Provider of DataCall given to create is
 * kept in a field. get asks that provider for a DataCall on every call and passes it to
 * newInstance, which builds a new interactor with it.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripSummaryInteractor_Factory implements Factory<TripSummaryInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public TripSummaryInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public TripSummaryInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static TripSummaryInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new TripSummaryInteractor_Factory(dataCallProvider);
  }

  public static TripSummaryInteractor newInstance(DataCall dataCall) {
    return new TripSummaryInteractor(dataCall);
  }
}
