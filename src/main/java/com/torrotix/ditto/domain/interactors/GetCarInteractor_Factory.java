/*
 * Builds GetCarInteractor instances for dependency injection. get pulls a fresh DataCall from the
 * stored Provider on every call and passes it to newInstance, so each get returns a separate
 * interactor. The static create and newInstance skip the instance path.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarInteractor_Factory implements Factory<GetCarInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetCarInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetCarInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetCarInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetCarInteractor_Factory(dataCallProvider);
  }

  public static GetCarInteractor newInstance(DataCall dataCall) {
    return new GetCarInteractor(dataCall);
  }
}
