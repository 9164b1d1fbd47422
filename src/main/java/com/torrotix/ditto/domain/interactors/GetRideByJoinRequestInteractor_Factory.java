/*
 * Dagger factory for GetRideByJoinRequestInteractor: get takes a DataCall from the stored provider
 * and builds a new interactor on every call. The static create wraps a provider, and newInstance
 * builds an interactor from a DataCall already in hand.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRideByJoinRequestInteractor_Factory implements Factory<GetRideByJoinRequestInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public GetRideByJoinRequestInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public GetRideByJoinRequestInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static GetRideByJoinRequestInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new GetRideByJoinRequestInteractor_Factory(dataCallProvider);
    }

    public static GetRideByJoinRequestInteractor newInstance(DataCall dataCall) {
        return new GetRideByJoinRequestInteractor(dataCall);
    }
}
