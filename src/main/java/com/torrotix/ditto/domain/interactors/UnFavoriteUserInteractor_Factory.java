/*
 * Supplies UnFavoriteUserInteractor instances for Dagger injection. create wraps a provider of
 * DataCall. Each get asks that provider for a DataCall and passes it through newInstance, so every
 * get builds a fresh interactor instead of reusing one.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnFavoriteUserInteractor_Factory implements Factory<UnFavoriteUserInteractor> {

    public final Provider<DataCall> dataCallProvider;

    public UnFavoriteUserInteractor_Factory(Provider<DataCall> dataCallProvider) {

        this.dataCallProvider = dataCallProvider;
    }

    public static UnFavoriteUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new UnFavoriteUserInteractor_Factory(dataCallProvider);
    }

    public static UnFavoriteUserInteractor newInstance(DataCall dataCall) {

        return new UnFavoriteUserInteractor(dataCall);
    }

    @Override
    public UnFavoriteUserInteractor get() {
        return newInstance(dataCallProvider.get());
    }
}
