/*
 * Supplies UpdateFavouriteInteractor instances for Dagger injection. create wraps a provider of
 * DataCall. Each get asks that provider for a DataCall and passes it through newInstance, so every
 * get builds a fresh interactor instead of reusing one.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFavouriteInteractor_Factory implements Factory<UpdateFavouriteInteractor> {

    public final Provider<DataCall> dataCallProvider;

    public UpdateFavouriteInteractor_Factory(Provider<DataCall> dataCallProvider) {

        this.dataCallProvider = dataCallProvider;
    }

    public static UpdateFavouriteInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new UpdateFavouriteInteractor_Factory(dataCallProvider);
    }

    public static UpdateFavouriteInteractor newInstance(DataCall dataCall) {

        return new UpdateFavouriteInteractor(dataCall);
    }

    @Override
    public UpdateFavouriteInteractor get() {
        return newInstance(dataCallProvider.get());
    }
}
