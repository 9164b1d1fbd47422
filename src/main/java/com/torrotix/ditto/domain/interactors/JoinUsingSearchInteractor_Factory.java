/*
 * Dagger factory for JoinUsingSearchInteractor: get draws a DataCall from the stored provider and
 * returns a new interactor on each call. create wraps a provider, and newInstance builds an
 * interactor from a DataCall already supplied.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinUsingSearchInteractor_Factory implements Factory<JoinUsingSearchInteractor> {
    public final Provider<DataCall> dataCallProvider;

    public JoinUsingSearchInteractor_Factory(Provider<DataCall> dataCallProvider) {
        this.dataCallProvider = dataCallProvider;
    }

    @Override
    public JoinUsingSearchInteractor get() {
        return newInstance(dataCallProvider.get());
    }

    public static JoinUsingSearchInteractor_Factory create(Provider<DataCall> dataCallProvider) {
        return new JoinUsingSearchInteractor_Factory(dataCallProvider);
    }

    public static JoinUsingSearchInteractor newInstance(DataCall dataCall) {
        return new JoinUsingSearchInteractor(dataCall);
    }
}
