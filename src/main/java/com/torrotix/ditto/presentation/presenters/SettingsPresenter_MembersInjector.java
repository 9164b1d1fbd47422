/*
 * Supplies a SettingsPresenter with its LogoutInteractor. create or the constructor stores the
 * provider, and injectMembers takes one interactor from it per call and hands it to the static
 * setter. The setter assigns the presenter's public field and can also be used alone with an
 * interactor obtained elsewhere.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.LogoutInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  public final Provider<LogoutInteractor> logoutInteractorProvider;

  public SettingsPresenter_MembersInjector(Provider<LogoutInteractor> logoutInteractorProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new SettingsPresenter_MembersInjector(logoutInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectLogoutInteractor(instance, logoutInteractorProvider.get());
  }

  public static void injectLogoutInteractor(SettingsPresenter instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }
}
