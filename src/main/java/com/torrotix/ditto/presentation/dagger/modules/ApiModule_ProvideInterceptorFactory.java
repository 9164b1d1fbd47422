/*
 * Dagger Factory for HostSelectionInterceptor. get delegates to the static provideInterceptor,
 * which calls ApiModule.provideInterceptor and throws if the result is null. This class keeps no
 * cached instance, so every get calls the module method again.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import dagger.internal.Factory;

public final class ApiModule_ProvideInterceptorFactory
    implements Factory<HostSelectionInterceptor> {
  public final ApiModule module;

  public ApiModule_ProvideInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideInterceptor(module);
  }

  public static ApiModule_ProvideInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideInterceptorFactory(module);
  }

  public static HostSelectionInterceptor provideInterceptor(ApiModule instance) {
    HostSelectionInterceptor provided = instance.provideInterceptor();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
