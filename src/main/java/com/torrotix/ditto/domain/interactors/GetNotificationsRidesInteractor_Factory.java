/*
 * Builds GetNotificationsRidesInteractor instances for injection. get fetches a DataCall from the
 * provider on each call and constructs a new interactor with it. create produces a factory around
 * a provider, while newInstance builds an interactor from a DataCall the caller already has.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetNotificationsRidesInteractor}.
 */
public final class GetNotificationsRidesInteractor_Factory implements Factory<GetNotificationsRidesInteractor> {
  /**
   * Queried on every get instead of once.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetNotificationsRidesInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetNotificationsRidesInteractor get() {
    // Returns a distinct interactor per call, each with its own callback state.
    return newInstance(dataCallProvider.get());
  }

  public static GetNotificationsRidesInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetNotificationsRidesInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetNotificationsRidesInteractor#GetNotificationsRidesInteractor(DataCall)}. */
  public static GetNotificationsRidesInteractor newInstance(DataCall dataCall) {
    return new GetNotificationsRidesInteractor(dataCall);
  }
}
