/*
 * Builds GetNotificationCountInteractor instances for injection. get pulls a DataCall from the
 * provider each time and wraps it in a new interactor. create makes a factory around a provider,
 * and newInstance builds an interactor directly from a given DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetNotificationCountInteractor}.
 */
public final class GetNotificationCountInteractor_Factory implements Factory<GetNotificationCountInteractor> {
  /**
   * Read on every get, not cached.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetNotificationCountInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetNotificationCountInteractor get() {
    // Each call yields a separate interactor with its own callback field.
    return newInstance(dataCallProvider.get());
  }

  public static GetNotificationCountInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetNotificationCountInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetNotificationCountInteractor#GetNotificationCountInteractor(DataCall)}. */
  public static GetNotificationCountInteractor newInstance(DataCall dataCall) {
    return new GetNotificationCountInteractor(dataCall);
  }
}
