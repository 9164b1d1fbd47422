/*
 * Dagger factory producing IsTripStartedInteractor: get takes a DataCall from the provider and
 * constructs a new interactor each time. create wraps a provider in this factory, and newInstance
 * builds one from a DataCall given directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsTripStartedInteractor_Factory implements Factory<IsTripStartedInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public IsTripStartedInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public IsTripStartedInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static IsTripStartedInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new IsTripStartedInteractor_Factory(dataCallProvider);
    }

    public static IsTripStartedInteractor newInstance(DataCall dataCall) {
        return new IsTripStartedInteractor(dataCall);
    }
}
