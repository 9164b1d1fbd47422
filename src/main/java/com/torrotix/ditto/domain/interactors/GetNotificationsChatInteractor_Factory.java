/*
 * Builds GetNotificationsChatInteractor instances for injection. get takes a DataCall from the
 * provider on every call and returns a new interactor around it. create wraps a provider into a
 * factory, and newInstance constructs an interactor from a DataCall supplied directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetNotificationsChatInteractor}.
 */
public final class GetNotificationsChatInteractor_Factory implements Factory<GetNotificationsChatInteractor> {
  /**
   * Asked for a DataCall each time get runs.
   */
  public final Provider<DataCall> dataCallProvider;

  public GetNotificationsChatInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public GetNotificationsChatInteractor get() {
    // A new interactor each time, since each one holds its own callback.
    return newInstance(dataCallProvider.get());
  }

  public static GetNotificationsChatInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new GetNotificationsChatInteractor_Factory(dataCallProvider);
  }

  /** Proxies {@link GetNotificationsChatInteractor#GetNotificationsChatInteractor(DataCall)}. */
  public static GetNotificationsChatInteractor newInstance(DataCall dataCall) {
    return new GetNotificationsChatInteractor(dataCall);
  }
}
