/*
 * A Dagger Factory for GetMyBookedRidesInteractor. Each get() takes a DataCall from the provider
 * and returns a new interactor. The static newInstance builds one from a ready DataCall, and
 * create wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyBookedRidesInteractor_Factory implements Factory<GetMyBookedRidesInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetMyBookedRidesInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetMyBookedRidesInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetMyBookedRidesInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetMyBookedRidesInteractor_Factory(dataCallProvider);
  }

  public static GetMyBookedRidesInteractor newInstance(DataCall dataCall) {
    return new GetMyBookedRidesInteractor(dataCall);
  }
}
