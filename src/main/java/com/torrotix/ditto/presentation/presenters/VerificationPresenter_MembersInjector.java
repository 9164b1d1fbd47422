/*
 * Fills the three interactor fields of a VerificationPresenter, either all at once through
 * injectMembers, which takes one value from each stored provider, or one at a time through the
 * static inject methods that take ready values.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.EditProfileInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.SignUpInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the edit-profile, sign-up and current-user interactor fields of a VerificationPresenter
 * from their providers.
 */
public final class VerificationPresenter_MembersInjector implements MembersInjector<VerificationPresenter> {
  /**
   * The constructor does not check the providers for null, so a null provider fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public final Provider<EditProfileInteractor> editProfileInteractorProvider;

  public final Provider<SignUpInteractor> signUpInteractorProvider;

  public final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;

  public VerificationPresenter_MembersInjector(
      Provider<EditProfileInteractor> editProfileInteractorProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider) {
    this.editProfileInteractorProvider = editProfileInteractorProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<VerificationPresenter> create(
      Provider<EditProfileInteractor> editProfileInteractorProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider) {
    return new VerificationPresenter_MembersInjector(editProfileInteractorProvider,
        signUpInteractorProvider, getCurrentUserInteractorProvider);
  }

  /**
   * Every call asks each provider for a value again, so injecting the same presenter twice calls
   * get() twice on each provider.
   */
  @Override
  public void injectMembers(VerificationPresenter instance) {
    // The fields are set in a fixed order: edit-profile, then sign-up, then current-user. If a
    // provider throws, the fields after it stay unset.
    injectEditProfileInteractor(instance, editProfileInteractorProvider.get());
    injectSignUpInteractor(instance, signUpInteractorProvider.get());
    injectGetCurrentUserInteractor(instance, getCurrentUserInteractorProvider.get());
  }

  /**
   * Assigns the field directly with no null check. A null instance throws NullPointerException,
   * and a null value is stored as it is.
   */
  public static void injectEditProfileInteractor(VerificationPresenter instance,
      EditProfileInteractor editProfileInteractor) {
    instance.editProfileInteractor = editProfileInteractor;
  }

  public static void injectSignUpInteractor(VerificationPresenter instance,
      SignUpInteractor signUpInteractor) {
    instance.signUpInteractor = signUpInteractor;
  }

  public static void injectGetCurrentUserInteractor(VerificationPresenter instance,
      GetCurrentUserInteractor getCurrentUserInteractor) {
    // Replaces any value the field already holds.
    instance.getCurrentUserInteractor = getCurrentUserInteractor;
  }
}
