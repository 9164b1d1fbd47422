/*
 * Dagger factory that builds EditTripInteractor from a DataCall provider. get resolves the
 * provider on each call and passes the result to newInstance, so each get returns a fresh
 * interactor. create and newInstance let component code build either one directly.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditTripInteractor_Factory implements Factory<EditTripInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public EditTripInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public EditTripInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static EditTripInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new EditTripInteractor_Factory(dataCallProvider);
  }

  public static EditTripInteractor newInstance(DataCall dataCall) {
    return new EditTripInteractor(dataCall);
  }
}
