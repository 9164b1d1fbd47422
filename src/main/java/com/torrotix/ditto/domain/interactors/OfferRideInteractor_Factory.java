/*
 * Supplies OfferRideInteractor instances to Dagger. get pulls a DataCall from the held Provider on
 * each call and builds a new interactor around it through newInstance. create wraps a Provider in
 * a factory. newInstance builds an interactor from a DataCall the caller already has.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferRideInteractor_Factory implements Factory<OfferRideInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public OfferRideInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public OfferRideInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static OfferRideInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new OfferRideInteractor_Factory(dataCallProvider);
  }

  public static OfferRideInteractor newInstance(DataCall dataCall) {
    return new OfferRideInteractor(dataCall);
  }
}
