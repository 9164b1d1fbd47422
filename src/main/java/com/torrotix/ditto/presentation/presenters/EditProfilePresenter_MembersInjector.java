/*
 * Fills the editProfileInteractor field of an EditProfilePresenter: injectMembers takes one value
 * from the stored provider and hands it to the static setter, which writes it straight into the
 * field.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.EditProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the edit-profile interactor field of an EditProfilePresenter from its provider.
 */
public final class EditProfilePresenter_MembersInjector implements MembersInjector<EditProfilePresenter> {
  /**
   * Called once per injectMembers call; whether repeated calls give the same interactor is up to
   * this provider.
   */
  public final Provider<EditProfileInteractor> editProfileInteractorProvider;

  public EditProfilePresenter_MembersInjector(
      Provider<EditProfileInteractor> editProfileInteractorProvider) {
    this.editProfileInteractorProvider = editProfileInteractorProvider;
  }

  public static MembersInjector<EditProfilePresenter> create(
      Provider<EditProfileInteractor> editProfileInteractorProvider) {
    return new EditProfilePresenter_MembersInjector(editProfileInteractorProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenter instance) {
    injectEditProfileInteractor(instance, editProfileInteractorProvider.get());
  }

  public static void injectEditProfileInteractor(EditProfilePresenter instance,
      EditProfileInteractor editProfileInteractor) {
    // A direct field write, so a null instance throws NullPointerException.
    instance.editProfileInteractor = editProfileInteractor;
  }
}
