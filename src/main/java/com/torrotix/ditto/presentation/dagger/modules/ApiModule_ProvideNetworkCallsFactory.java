/*
 * Dagger Factory for DataCall. get first asks dataCallsImplProvider for a DataCallsImpl, then
 * passes it to ApiModule.provideNetworkCalls through the static helper, which throws if the module
 * returns null. The provider is asked again on every get, so whether the same implementation comes
 * back depends on that provider.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import com.torrotix.ditto.data.network.DataCallsImpl;
import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideNetworkCallsFactory implements Factory<DataCall> {
  public final ApiModule module;

  public final Provider<DataCallsImpl> dataCallsImplProvider;

  public ApiModule_ProvideNetworkCallsFactory(
      ApiModule module, Provider<DataCallsImpl> dataCallsImplProvider) {
    this.module = module;
    this.dataCallsImplProvider = dataCallsImplProvider;
  }

  @Override
  public DataCall get() {
    // The dependency is resolved before the module method runs, so a failure while building
    // DataCallsImpl surfaces from this call.
    return provideNetworkCalls(module, dataCallsImplProvider.get());
  }

  public static ApiModule_ProvideNetworkCallsFactory create(
      ApiModule module, Provider<DataCallsImpl> dataCallsImplProvider) {
    return new ApiModule_ProvideNetworkCallsFactory(module, dataCallsImplProvider);
  }

  public static DataCall provideNetworkCalls(ApiModule instance, DataCallsImpl dataCalls) {
    DataCall provided = instance.provideNetworkCalls(dataCalls);
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
