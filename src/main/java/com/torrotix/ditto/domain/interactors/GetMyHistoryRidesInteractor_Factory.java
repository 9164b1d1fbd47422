/*
 * A Dagger Factory for GetMyHistoryRidesInteractor. Each get() pulls a DataCall from the provider
 * and returns a new interactor. The static newInstance builds one directly from a DataCall, and
 * create wraps a provider in a new factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyHistoryRidesInteractor_Factory implements Factory<GetMyHistoryRidesInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetMyHistoryRidesInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetMyHistoryRidesInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetMyHistoryRidesInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetMyHistoryRidesInteractor_Factory(dataCallProvider);
  }

  public static GetMyHistoryRidesInteractor newInstance(DataCall dataCall) {
    return new GetMyHistoryRidesInteractor(dataCall);
  }
}
