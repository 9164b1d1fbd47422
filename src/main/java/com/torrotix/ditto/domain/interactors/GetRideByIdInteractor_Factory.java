/*
 * Builds GetRideByIdInteractor instances for injection. get takes a DataCall from the provider on
 * each call and constructs a fresh interactor. create builds a factory around a provider, and
 * newInstance makes an interactor directly from a supplied DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetRideByIdInteractor}.
 */
public final class GetRideByIdInteractor_Factory implements Factory<GetRideByIdInteractor> {
  /**
   * Read on every get, not stored as a single DataCall.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetRideByIdInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetRideByIdInteractor get() {
    // Each call returns its own interactor, so callbacks are not shared between callers.
    return newInstance(dataCallProvider.get());
  }

  public static GetRideByIdInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetRideByIdInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetRideByIdInteractor#GetRideByIdInteractor(DataCall)}. */
  public static GetRideByIdInteractor newInstance(DataCall dataCall) {
    return new GetRideByIdInteractor(dataCall);
  }
}
