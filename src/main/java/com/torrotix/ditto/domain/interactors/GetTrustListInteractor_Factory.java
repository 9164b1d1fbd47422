/*
 * Dagger factory that supplies GetTrustListInteractor: each get call pulls a DataCall from the
 * provider and returns a new interactor. create wraps a provider in a factory, and newInstance
 * builds directly from a given DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrustListInteractor_Factory implements Factory<GetTrustListInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public GetTrustListInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public GetTrustListInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static GetTrustListInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new GetTrustListInteractor_Factory(dataCallProvider);
    }

    public static GetTrustListInteractor newInstance(DataCall dataCall) {
        return new GetTrustListInteractor(dataCall);
    }
}
