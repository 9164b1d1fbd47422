/*
 * Builds GetRateInteractor instances for injection. get draws a DataCall from the provider on each
 * call and returns a new interactor built on it. create wraps a provider into a factory, and
 * newInstance builds an interactor from a DataCall already at hand.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetRateInteractor}.
 */
public final class GetRateInteractor_Factory implements Factory<GetRateInteractor> {
  /**
   * Asked for a DataCall on every get.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetRateInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetRateInteractor get() {
    // A new interactor per call, each holding its own callback.
    return newInstance(dataCallProvider.get());
  }

  public static GetRateInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetRateInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetRateInteractor#GetRateInteractor(DataCall)}. */
  public static GetRateInteractor newInstance(DataCall dataCall) {
    return new GetRateInteractor(dataCall);
  }
}
