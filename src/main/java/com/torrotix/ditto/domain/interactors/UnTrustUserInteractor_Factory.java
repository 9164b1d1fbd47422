/*
 * Supplies UnTrustUserInteractor instances for Dagger injection. create wraps a provider of
 * DataCall. Each get asks that provider for a DataCall and passes it through newInstance, so every
 * get builds a fresh interactor instead of reusing one.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnTrustUserInteractor_Factory implements Factory<UnTrustUserInteractor> {

    public final Provider<DataCall> dataCallProvider;

    public UnTrustUserInteractor_Factory(Provider<DataCall> dataCallProvider) {

        this.dataCallProvider = dataCallProvider;
    }

    public static UnTrustUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new UnTrustUserInteractor_Factory(dataCallProvider);
    }

    public static UnTrustUserInteractor newInstance(DataCall dataCall) {

        return new UnTrustUserInteractor(dataCall);
    }

    @Override
    public UnTrustUserInteractor get() {
        return newInstance(dataCallProvider.get());
    }
}
