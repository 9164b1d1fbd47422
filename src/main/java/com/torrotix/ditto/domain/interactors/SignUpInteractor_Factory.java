/*
 * Creates SignUpInteractor objects on demand for Dagger injection. create stores a Provider of
 * DataCall. Each get fetches a DataCall from it and calls newInstance, which runs the interactor's
 * constructor, so each request yields a fresh interactor.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public SignUpInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public SignUpInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static SignUpInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new SignUpInteractor_Factory(dataCallProvider);
  }

  public static SignUpInteractor newInstance(DataCall dataCall) {
    return new SignUpInteractor(dataCall);
  }
}
