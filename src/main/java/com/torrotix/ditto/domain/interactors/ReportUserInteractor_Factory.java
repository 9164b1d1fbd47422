/*
 * Creates ReportUserInteractor instances for Dagger. get fetches a DataCall from the held Provider
 * each time and hands it to newInstance, so every call returns a new interactor; create wraps the
 * provider in a factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUserInteractor_Factory implements Factory<ReportUserInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public ReportUserInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public ReportUserInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static ReportUserInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new ReportUserInteractor_Factory(dataCallProvider);
  }

  public static ReportUserInteractor newInstance(DataCall dataCall) {
    return new ReportUserInteractor(dataCall);
  }
}
