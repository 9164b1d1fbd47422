/*
 * Dagger MembersInjector that fills an existing HostSelectionInterceptor2 by passing the String
 * from hostProvider to its setHost method. The static injectSetHost holds that single step, so
 * injectMembers and the factory's get perform the same call.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostSelectionInterceptor2_MembersInjector
    implements MembersInjector<HostSelectionInterceptor2> {
  public final Provider<String> hostProvider;

  public HostSelectionInterceptor2_MembersInjector(Provider<String> hostProvider) {
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<HostSelectionInterceptor2> create(Provider<String> hostProvider) {
    return new HostSelectionInterceptor2_MembersInjector(hostProvider);
  }

  @Override
  public void injectMembers(HostSelectionInterceptor2 instance) {
    injectSetHost(instance, hostProvider.get());
  }

  public static void injectSetHost(HostSelectionInterceptor2 instance, String host) {
    instance.setHost(host);
  }
}
