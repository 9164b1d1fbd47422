/*
 * Builds GetEndedRideInteractor instances for dependency injection. get asks the stored Provider
 * for a DataCall on every call and passes it to newInstance, so no interactor is shared between
 * calls. create and newInstance build the factory or an interactor directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndedRideInteractor_Factory implements Factory<GetEndedRideInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public GetEndedRideInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetEndedRideInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static GetEndedRideInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetEndedRideInteractor_Factory(dataCallProvider);
  }

  public static GetEndedRideInteractor newInstance(DataCall dataCall) {
    return new GetEndedRideInteractor(dataCall);
  }
}
