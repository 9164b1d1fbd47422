package com.torrotix.ditto.presentation.dagger.modules;

import javax.inject.Inject;

/**
 * The host-selection interceptor with the host injected as a string. Only its generated factory
 * and members injector use it.
 */
public class HostSelectionInterceptor2 extends HostSelectionInterceptor {

    @Inject
    public void setHost(String host) {
        this.mHost = host;
    }
}
