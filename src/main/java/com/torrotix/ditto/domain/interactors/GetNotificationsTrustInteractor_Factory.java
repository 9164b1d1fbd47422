/*
 * Builds GetNotificationsTrustInteractor instances for injection. get obtains a DataCall from the
 * provider on each call and wraps it in a fresh interactor. create turns a provider into a
 * factory, and newInstance constructs an interactor straight from a given DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetNotificationsTrustInteractor}.
 */
public final class GetNotificationsTrustInteractor_Factory implements Factory<GetNotificationsTrustInteractor> {
  /**
   * Consulted on every get rather than cached at construction.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetNotificationsTrustInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetNotificationsTrustInteractor get() {
    // Every call returns a separate interactor, each with its own callback field.
    return newInstance(dataCallProvider.get());
  }

  public static GetNotificationsTrustInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetNotificationsTrustInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetNotificationsTrustInteractor#GetNotificationsTrustInteractor(DataCall)}. */
  public static GetNotificationsTrustInteractor newInstance(DataCall dataCall) {
    return new GetNotificationsTrustInteractor(dataCall);
  }
}
