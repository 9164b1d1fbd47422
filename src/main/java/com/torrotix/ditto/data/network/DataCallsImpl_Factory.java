/*
 * Builds DataCallsImpl objects for Dagger. Each call to get pulls a Retrofit from the held
 * provider and hands it to newInstance, so every get returns a new DataCallsImpl. The static
 * create and newInstance methods let callers skip the provider.
 */
package com.torrotix.ditto.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataCallsImpl_Factory implements Factory<DataCallsImpl> {
  public final Provider<Retrofit> retrofitProvider;

  public DataCallsImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataCallsImpl get() {
    return newInstance(retrofitProvider.get());
  }

  public static DataCallsImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DataCallsImpl_Factory(retrofitProvider);
  }

  public static DataCallsImpl newInstance(Retrofit retrofit) {
    return new DataCallsImpl(retrofit);
  }
}
