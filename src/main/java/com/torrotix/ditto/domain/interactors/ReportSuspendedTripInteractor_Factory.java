/*
 * Supplies ReportSuspendedTripInteractor objects through the Dagger Factory interface. Each get
 * call pulls a DataCall from the stored Provider and builds a new interactor with it through
 * newInstance, and the static create builds a factory around a given provider.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportSuspendedTripInteractor_Factory implements Factory<ReportSuspendedTripInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public ReportSuspendedTripInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public ReportSuspendedTripInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static ReportSuspendedTripInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new ReportSuspendedTripInteractor_Factory(dataCallProvider);
  }

  public static ReportSuspendedTripInteractor newInstance(DataCall dataCall) {
    return new ReportSuspendedTripInteractor(dataCall);
  }
}
