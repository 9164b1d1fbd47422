/*
 * Dagger factory that builds EditCarInteractor from a DataCall provider. get resolves the provider
 * each time and calls newInstance, so every get yields a separate interactor. create and
 * newInstance serve component code that needs the factory or a direct instance.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditCarInteractor_Factory implements Factory<EditCarInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public EditCarInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public EditCarInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static EditCarInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new EditCarInteractor_Factory(dataCallProvider);
  }

  public static EditCarInteractor newInstance(DataCall dataCall) {
    return new EditCarInteractor(dataCall);
  }
}
