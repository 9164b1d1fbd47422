/*
 * Dagger members injector for TutorialPresenter. It holds a Provider of LoginInteractor, and
 * injectMembers takes an instance from it and assigns it to the presenter's public loginInteractor
 * field. create and the constructor only store the provider.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.LoginInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPresenter_MembersInjector implements MembersInjector<TutorialPresenter> {
  public final Provider<LoginInteractor> loginInteractorProvider;

  public TutorialPresenter_MembersInjector(Provider<LoginInteractor> loginInteractorProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
  }

  public static MembersInjector<TutorialPresenter> create(
      Provider<LoginInteractor> loginInteractorProvider) {
    return new TutorialPresenter_MembersInjector(loginInteractorProvider);
  }

  @Override
  public void injectMembers(TutorialPresenter instance) {
    // Calls get on every injection, so the provider's scoping decides whether presenters share one
    // interactor.
    injectLoginInteractor(instance, loginInteractorProvider.get());
  }

  public static void injectLoginInteractor(
      TutorialPresenter instance, LoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }
}
