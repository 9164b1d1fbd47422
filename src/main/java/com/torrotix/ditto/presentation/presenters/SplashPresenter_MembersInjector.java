/*
 * Fills the getCurrentUserInteractor field of a SplashPresenter: injectMembers takes one value
 * from the stored provider and passes it to the static setter, which assigns it directly.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the current-user interactor field of a SplashPresenter from its provider.
 */
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  public final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;

  public SplashPresenter_MembersInjector(
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider) {
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider) {
    return new SplashPresenter_MembersInjector(getCurrentUserInteractorProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // SplashPresenter.getCurrentUser calls execute on this field whenever a token is saved, so the
    // field must be filled first. The presenter's constructor handles this by asking its component
    // to inject it.
    injectGetCurrentUserInteractor(instance, getCurrentUserInteractorProvider.get());
  }

  public static void injectGetCurrentUserInteractor(
      SplashPresenter instance, GetCurrentUserInteractor getCurrentUserInteractor) {
    instance.getCurrentUserInteractor = getCurrentUserInteractor;
  }
}
