/*
 * Builds MakeJoinRequestInteractor instances for Dagger. get asks the held Provider for a DataCall
 * on every call and hands it to newInstance, which simply runs the @Inject constructor. create
 * wraps a Provider in a new factory. newInstance lets a caller supply a DataCall directly, without
 * any Provider.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeJoinRequestInteractor_Factory implements Factory<MakeJoinRequestInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public MakeJoinRequestInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public MakeJoinRequestInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static MakeJoinRequestInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new MakeJoinRequestInteractor_Factory(dataCallProvider);
  }

  public static MakeJoinRequestInteractor newInstance(DataCall dataCall) {
    return new MakeJoinRequestInteractor(dataCall);
  }
}
