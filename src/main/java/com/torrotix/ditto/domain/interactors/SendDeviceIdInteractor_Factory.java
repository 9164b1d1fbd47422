/*
 * Produces SendDeviceIdInteractor instances for Dagger. get asks the held Provider for a DataCall
 * on every call and hands it to newInstance, so each call returns a new interactor; create wraps a
 * provider in a fresh factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendDeviceIdInteractor_Factory implements Factory<SendDeviceIdInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public SendDeviceIdInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public SendDeviceIdInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static SendDeviceIdInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new SendDeviceIdInteractor_Factory(dataCallProvider);
  }

  public static SendDeviceIdInteractor newInstance(DataCall dataCall) {
    return new SendDeviceIdInteractor(dataCall);
  }
}
