/*
 * Dagger factory for LoginInteractor: get fetches a DataCall from the provider and builds a new
 * interactor each time. create wraps a provider, and newInstance builds from a given DataCall.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public LoginInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public LoginInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static LoginInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new LoginInteractor_Factory(dataCallProvider);
    }

    public static LoginInteractor newInstance(DataCall dataCall) {
        return new LoginInteractor(dataCall);
    }
}
