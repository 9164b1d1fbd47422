/*
 * Builds GetMyOfferedRidesInteractor instances for injection. get asks the provider for a DataCall
 * on each call and returns a new interactor, so no two callers share one. create wraps a provider
 * in a factory, and newInstance builds an interactor from a DataCall already in hand.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetMyOfferedRidesInteractor}.
 */
public final class GetMyOfferedRidesInteractor_Factory implements Factory<GetMyOfferedRidesInteractor> {
  /**
   * Consulted on every get rather than once at construction.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetMyOfferedRidesInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetMyOfferedRidesInteractor get() {
    // A fresh interactor per call matters because each one keeps its own callback field.
    return newInstance(dataCallProvider.get());
  }

  public static GetMyOfferedRidesInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetMyOfferedRidesInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetMyOfferedRidesInteractor#GetMyOfferedRidesInteractor(DataCall)}. */
  public static GetMyOfferedRidesInteractor newInstance(DataCall dataCall) {
    return new GetMyOfferedRidesInteractor(dataCall);
  }
}
