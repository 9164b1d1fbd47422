/*
 * Supplies UnblockUserInteractor instances for Dagger injection. create wraps a provider of
 * DataCall. Each get asks that provider for a DataCall and passes it through newInstance, so every
 * get builds a fresh interactor instead of reusing one.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnblockUserInteractor_Factory implements Factory<UnblockUserInteractor> {

    public final Provider<DataCall> dataCallProvider;

    public UnblockUserInteractor_Factory(Provider<DataCall> dataCallProvider) {

        this.dataCallProvider = dataCallProvider;
    }

    public static UnblockUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new UnblockUserInteractor_Factory(dataCallProvider);
    }

    public static UnblockUserInteractor newInstance(DataCall dataCall) {

        return new UnblockUserInteractor(dataCall);
    }

    @Override
    public UnblockUserInteractor get() {
        return newInstance(dataCallProvider.get());
    }
}
