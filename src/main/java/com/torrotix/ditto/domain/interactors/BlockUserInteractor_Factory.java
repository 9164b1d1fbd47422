/*
 * Dagger Factory for BlockUserInteractor. get asks the provider for a DataCall on every call and
 * builds a new interactor around it with newInstance. create wraps a provider without touching it;
 * newInstance serves callers that already hold a DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUserInteractor_Factory implements Factory<BlockUserInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public BlockUserInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public BlockUserInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static BlockUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new BlockUserInteractor_Factory(dataCallProvider);
  }

  public static BlockUserInteractor newInstance(DataCall dataCall) {
    return new BlockUserInteractor(dataCall);
  }
}
