/*
 * Dagger factory for GetUserProfileInteractor: get asks the stored provider for a DataCall and
 * builds a new interactor with it on each call. create wraps a provider, and newInstance builds an
 * interactor from a DataCall given directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserProfileInteractor_Factory implements Factory<GetUserProfileInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public GetUserProfileInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public GetUserProfileInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static GetUserProfileInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new GetUserProfileInteractor_Factory(dataCallProvider);
    }

    public static GetUserProfileInteractor newInstance(DataCall dataCall) {
        return new GetUserProfileInteractor(dataCall);
    }
}
