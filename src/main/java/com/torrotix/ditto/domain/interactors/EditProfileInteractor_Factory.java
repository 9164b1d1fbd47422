/*
 * Dagger factory that builds EditProfileInteractor from a DataCall provider. get fetches a
 * DataCall from the provider and hands it to newInstance, so each get returns a new interactor.
 * create and newInstance are static entry points for component code.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileInteractor_Factory implements Factory<EditProfileInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public EditProfileInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public EditProfileInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static EditProfileInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new EditProfileInteractor_Factory(dataCallProvider);
  }

  public static EditProfileInteractor newInstance(DataCall dataCall) {
    return new EditProfileInteractor(dataCall);
  }
}
