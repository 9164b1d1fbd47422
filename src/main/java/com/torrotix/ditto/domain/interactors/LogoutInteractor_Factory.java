/*
 * Dagger factory for LogoutInteractor: get pulls a DataCall from the provider and returns a new
 * interactor on every call. create wraps a provider, and newInstance builds from a given DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public LogoutInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public LogoutInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static LogoutInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new LogoutInteractor_Factory(dataCallProvider);
    }

    public static LogoutInteractor newInstance(DataCall dataCall) {
        return new LogoutInteractor(dataCall);
    }
}
