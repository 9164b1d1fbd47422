/*
 * Dagger Factory for HostSelectionInterceptor2. It creates the object with the no-argument
 * constructor, then calls setHost with the String from hostProvider before returning it. Every get
 * makes a new instance and asks the provider again, so the host is whatever the provider gives at
 * that moment.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostSelectionInterceptor2_Factory implements Factory<HostSelectionInterceptor2> {
  public final Provider<String> hostProvider;

  public HostSelectionInterceptor2_Factory(Provider<String> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public HostSelectionInterceptor2 get() {
    HostSelectionInterceptor2 instance = newInstance();
    HostSelectionInterceptor2_MembersInjector.injectSetHost(instance, hostProvider.get());
    return instance;
  }

  public static HostSelectionInterceptor2_Factory create(Provider<String> hostProvider) {
    return new HostSelectionInterceptor2_Factory(hostProvider);
  }

  public static HostSelectionInterceptor2 newInstance() {
    return new HostSelectionInterceptor2();
  }
}
