/*
 * Builds GetEndedRiderForDriverInteractor instances for dependency injection. get pulls a DataCall
 * from the stored Provider on each call and hands it to newInstance, so every get yields a new
 * interactor. The static create wraps a Provider, and newInstance takes a DataCall directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndedRiderForDriverInteractor_Factory implements Factory<GetEndedRiderForDriverInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetEndedRiderForDriverInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetEndedRiderForDriverInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetEndedRiderForDriverInteractor_Factory create(
      Provider<DataCall> dataCallProvider) {
    return new GetEndedRiderForDriverInteractor_Factory(dataCallProvider);
  }

  public static GetEndedRiderForDriverInteractor newInstance(DataCall dataCall) {
    return new GetEndedRiderForDriverInteractor(dataCall);
  }
}
