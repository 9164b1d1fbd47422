/*
 * Dagger Factory that yields the application Context by calling
 * ApiModule.provideApplicationContext through a static helper, which both get and direct callers
 * use. The helper turns a null result into a NullPointerException because the provider method is
 * not marked nullable.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ApiModule_ProvideApplicationContextFactory implements Factory<Context> {
  public final ApiModule module;

  public ApiModule_ProvideApplicationContextFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApiModule_ProvideApplicationContextFactory create(ApiModule module) {
    return new ApiModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApiModule instance) {
    Context provided = instance.provideApplicationContext();
    // Failing here stops a null Context from reaching anything that depends on it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
