/*
 * Supplies SetRiderReadyInteractor instances to Dagger. The static create method wraps a DataCall
 * Provider. get pulls a DataCall from that provider on every call and passes it to newInstance,
 * which invokes the injectable constructor, so no instance is shared between calls.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetRiderReadyInteractor_Factory implements Factory<SetRiderReadyInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public SetRiderReadyInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public SetRiderReadyInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static SetRiderReadyInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new SetRiderReadyInteractor_Factory(dataCallProvider);
  }

  public static SetRiderReadyInteractor newInstance(DataCall dataCall) {
    return new SetRiderReadyInteractor(dataCall);
  }
}
