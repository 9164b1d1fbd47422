/*
 * Provides new StartRiderTripInteractor instances for the Dagger graph. The factory keeps a
 * DataCall Provider given to create. On each get it obtains a DataCall from that provider and
 * builds the interactor with it through newInstance, so callers never share an instance.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartRiderTripInteractor_Factory implements Factory<StartRiderTripInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public StartRiderTripInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public StartRiderTripInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static StartRiderTripInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new StartRiderTripInteractor_Factory(dataCallProvider);
  }

  public static StartRiderTripInteractor newInstance(DataCall dataCall) {
    return new StartRiderTripInteractor(dataCall);
  }
}
