/*
 * Provides RemoveNotificationInteractor instances to Dagger. get asks the held Provider for a
 * DataCall every time and passes it to newInstance, which calls the @Inject constructor. create
 * wraps a Provider in a new factory. newInstance lets a caller build an interactor from an
 * existing DataCall without a Provider.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveNotificationInteractor_Factory implements Factory<RemoveNotificationInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public RemoveNotificationInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public RemoveNotificationInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static RemoveNotificationInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new RemoveNotificationInteractor_Factory(dataCallProvider);
  }

  public static RemoveNotificationInteractor newInstance(DataCall dataCall) {
    return new RemoveNotificationInteractor(dataCall);
  }
}
