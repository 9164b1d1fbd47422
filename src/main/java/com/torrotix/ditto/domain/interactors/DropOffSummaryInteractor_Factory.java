/*
 * Dagger factory that builds DropOffSummaryInteractor from a DataCall provider. get asks the
 * provider for a DataCall and passes it to newInstance, so each get returns a new interactor.
 * create and newInstance let component code build the factory or the interactor directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DropOffSummaryInteractor_Factory implements Factory<DropOffSummaryInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public DropOffSummaryInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public DropOffSummaryInteractor get() {
    // The provider is resolved here, on every call, not when the factory is built.
    return newInstance(dataCallProvider.get());
  }

  public static DropOffSummaryInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new DropOffSummaryInteractor_Factory(dataCallProvider);
  }

  public static DropOffSummaryInteractor newInstance(DataCall dataCall) {
    return new DropOffSummaryInteractor(dataCall);
  }
}
