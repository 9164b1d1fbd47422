/*
 * Dagger MembersInjector for HostSelectionInterceptor whose only step calls the instance's @Inject
 * get method. That call creates the shared static sInterceptor if it is still null, and
 * injectMembers discards the instance it returns.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import dagger.MembersInjector;

public final class HostSelectionInterceptor_MembersInjector
    implements MembersInjector<HostSelectionInterceptor> {
  public HostSelectionInterceptor_MembersInjector() { }

  public static MembersInjector<HostSelectionInterceptor> create() {
    return new HostSelectionInterceptor_MembersInjector();
  }

  @Override
  public void injectMembers(HostSelectionInterceptor instance) {
    injectGet(instance);
  }

  public static HostSelectionInterceptor injectGet(HostSelectionInterceptor instance) {
    return instance.get();
  }
}
