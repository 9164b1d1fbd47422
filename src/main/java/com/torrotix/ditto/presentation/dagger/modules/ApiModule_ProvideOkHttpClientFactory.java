/*
 * Dagger Factory for OkHttpClient. get pulls a HostSelectionInterceptor from interceptorProvider
 * and hands it to ApiModule.provideOkHttpClient through the static helper, which turns a null
 * client into a NullPointerException. No client is kept here, so each get builds a new one through
 * the module.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final ApiModule module;

  /**
   * Read inside get, so an interceptor is fetched only when a client is actually built.
   */
  public final Provider<HostSelectionInterceptor> interceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module, Provider<HostSelectionInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module, Provider<HostSelectionInterceptor> interceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      ApiModule instance, HostSelectionInterceptor interceptor) {
    OkHttpClient provided = instance.provideOkHttpClient(interceptor);
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
