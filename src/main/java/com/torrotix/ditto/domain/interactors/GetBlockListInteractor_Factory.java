package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() takes a DataCall from the provider and builds a new
 * GetBlockListInteractor, so no instance is shared between calls.
 */
public final class GetBlockListInteractor_Factory implements Factory<GetBlockListInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetBlockListInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetBlockListInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetBlockListInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetBlockListInteractor_Factory(dataCallProvider);
  }

  public static GetBlockListInteractor newInstance(DataCall dataCall) {
    return new GetBlockListInteractor(dataCall);
  }
}
