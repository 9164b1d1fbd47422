/*
 * Produces ReferralInteractor instances for Dagger. get obtains a DataCall from the held Provider
 * on every call and passes it to newInstance, which runs the @Inject constructor. create wraps a
 * Provider in a factory. newInstance skips the Provider.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralInteractor_Factory implements Factory<ReferralInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public ReferralInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public ReferralInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static ReferralInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new ReferralInteractor_Factory(dataCallProvider);
  }

  public static ReferralInteractor newInstance(DataCall dataCall) {
    return new ReferralInteractor(dataCall);
  }
}
