/*
 * Fills the signUpInteractor field of a SignUpPresenter: injectMembers takes one value from the
 * provider given at construction and passes it to the static setter.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.SignUpInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the sign-up interactor field of a SignUpPresenter from its provider.
 */
public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  public final Provider<SignUpInteractor> signUpInteractorProvider;

  public SignUpPresenter_MembersInjector(Provider<SignUpInteractor> signUpInteractorProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
  }

  public static MembersInjector<SignUpPresenter> create(
      Provider<SignUpInteractor> signUpInteractorProvider) {
    return new SignUpPresenter_MembersInjector(signUpInteractorProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    // The provider is called on every injectMembers, so injecting the same presenter twice
    // replaces the field with whatever the second call returns.
    injectSignUpInteractor(instance, signUpInteractorProvider.get());
  }

  public static void injectSignUpInteractor(SignUpPresenter instance,
      SignUpInteractor signUpInteractor) {
    instance.signUpInteractor = signUpInteractor;
  }
}
