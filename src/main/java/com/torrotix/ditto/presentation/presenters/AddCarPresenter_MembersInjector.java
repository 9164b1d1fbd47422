/*
 * Sets the four interactor fields of an AddCarPresenter for Dagger's MembersInjector contract. The
 * injector holds one Provider per interactor, and injectMembers asks each provider for a value and
 * passes it to the matching static setter. Each static inject method can also be called alone to
 * set a single field. create builds the same object as the constructor.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.AddCarInteractor;
import com.torrotix.ditto.domain.interactors.EditCarInteractor;
import com.torrotix.ditto.domain.interactors.GetCarInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarPresenter_MembersInjector implements MembersInjector<AddCarPresenter> {
  /**
   * Each injectMembers call calls get again, so whether presenters share an interactor instance
   * depends on how the provider is scoped.
   */
  public final Provider<GetCarInteractor> getCarInteractorProvider;

  public final Provider<AddCarInteractor> addCarInteractorProvider;

  public final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;

  public final Provider<EditCarInteractor> editCarInteractorProvider;

  public AddCarPresenter_MembersInjector(
      Provider<GetCarInteractor> getCarInteractorProvider,
      Provider<AddCarInteractor> addCarInteractorProvider,
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider,
      Provider<EditCarInteractor> editCarInteractorProvider) {
    this.getCarInteractorProvider = getCarInteractorProvider;
    this.addCarInteractorProvider = addCarInteractorProvider;
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
    this.editCarInteractorProvider = editCarInteractorProvider;
  }

  public static MembersInjector<AddCarPresenter> create(
      Provider<GetCarInteractor> getCarInteractorProvider,
      Provider<AddCarInteractor> addCarInteractorProvider,
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider,
      Provider<EditCarInteractor> editCarInteractorProvider) {
    return new AddCarPresenter_MembersInjector(
        getCarInteractorProvider,
        addCarInteractorProvider,
        getCurrentUserInteractorProvider,
        editCarInteractorProvider);
  }

  @Override
  public void injectMembers(AddCarPresenter instance) {
    // The values are fetched when injection happens, not when the injector is built. The fields
    // are set one after another in this fixed order.
    injectGetCarInteractor(instance, getCarInteractorProvider.get());
    injectAddCarInteractor(instance, addCarInteractorProvider.get());
    injectGetCurrentUserInteractor(instance, getCurrentUserInteractorProvider.get());
    injectEditCarInteractor(instance, editCarInteractorProvider.get());
  }

  /**
   * Assigns the public field directly with no null check, replacing any value already there.
   */
  public static void injectGetCarInteractor(
      AddCarPresenter instance, GetCarInteractor getCarInteractor) {
    instance.getCarInteractor = getCarInteractor;
  }

  public static void injectAddCarInteractor(
      AddCarPresenter instance, AddCarInteractor addCarInteractor) {
    instance.addCarInteractor = addCarInteractor;
  }

  public static void injectGetCurrentUserInteractor(
      AddCarPresenter instance, GetCurrentUserInteractor getCurrentUserInteractor) {
    instance.getCurrentUserInteractor = getCurrentUserInteractor;
  }

  public static void injectEditCarInteractor(
      AddCarPresenter instance, EditCarInteractor editCarInteractor) {
    instance.editCarInteractor = editCarInteractor;
  }
}
