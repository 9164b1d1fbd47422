/*
 * Dagger factory for KeepSearchInteractor: each get builds a new interactor from a DataCall
 * obtained from the provider. create wraps a provider, and newInstance builds an interactor from a
 * DataCall passed in directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeepSearchInteractor_Factory implements Factory<KeepSearchInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public KeepSearchInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public KeepSearchInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static KeepSearchInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new KeepSearchInteractor_Factory(dataCallProvider);
    }

    public static KeepSearchInteractor newInstance(DataCall dataCall) {
        return new KeepSearchInteractor(dataCall);
    }
}
