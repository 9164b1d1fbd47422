/*
 * Dagger Factory for Retrofit. get obtains an OkHttpClient from okHttpClientProvider and passes it
 * to ApiModule.provideRetrofitBuilder through the static helper, which throws on a null result.
 * Nothing is cached here, so each get asks for a client and builds a new Retrofit.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit> {
  public final ApiModule module;

  /**
   * Fetched only inside get, so no client is built until a Retrofit is requested.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitBuilderFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitBuilder(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitBuilderFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitBuilder(ApiModule instance, OkHttpClient client) {
    Retrofit provided = instance.provideRetrofitBuilder(client);
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
