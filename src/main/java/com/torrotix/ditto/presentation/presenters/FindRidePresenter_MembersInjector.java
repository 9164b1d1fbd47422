/*
 * Dagger members injector that gives FindRidePresenter its interactor. injectMembers takes a value
 * from the provider on each call and passes it to the static injectFindRideInteractor, which
 * assigns the presenter's public field directly.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.FindRideInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindRidePresenter_MembersInjector
    implements MembersInjector<FindRidePresenter> {
  public final Provider<FindRideInteractor> findRideInteractorProvider;

  public FindRidePresenter_MembersInjector(
      Provider<FindRideInteractor> findRideInteractorProvider) {
    this.findRideInteractorProvider = findRideInteractorProvider;
  }

  public static MembersInjector<FindRidePresenter> create(
      Provider<FindRideInteractor> findRideInteractorProvider) {
    return new FindRidePresenter_MembersInjector(findRideInteractorProvider);
  }

  @Override
  public void injectMembers(FindRidePresenter instance) {
    // Each injection calls get() again, so the provider decides whether instances are shared.
    injectFindRideInteractor(instance, findRideInteractorProvider.get());
  }

  public static void injectFindRideInteractor(FindRidePresenter instance,
      FindRideInteractor findRideInteractor) {
    instance.findRideInteractor = findRideInteractor;
  }
}
