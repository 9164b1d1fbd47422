/*
 * Fills the two public interactor fields of a SearchResultsPresenter from the providers handed to
 * create or to the constructor. At call time, injectMembers asks each provider for a value, the
 * join-request interactor first and the find-ride interactor second. Each value goes to a static
 * setter that writes the field directly, and either setter can also be called alone with an
 * instance from elsewhere.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.FindRideInteractor;
import com.torrotix.ditto.domain.interactors.MakeJoinRequestInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsPresenter_MembersInjector implements MembersInjector<SearchResultsPresenter> {
  /**
   * Providers are held rather than values, so each injection obtains its interactors at the moment
   * it runs.
   */
  public final Provider<MakeJoinRequestInteractor> makeJoinRequestInteractorProvider;

  public final Provider<FindRideInteractor> findRideInteractorProvider;

  public SearchResultsPresenter_MembersInjector(
      Provider<MakeJoinRequestInteractor> makeJoinRequestInteractorProvider,
      Provider<FindRideInteractor> findRideInteractorProvider) {
    this.makeJoinRequestInteractorProvider = makeJoinRequestInteractorProvider;
    this.findRideInteractorProvider = findRideInteractorProvider;
  }

  public static MembersInjector<SearchResultsPresenter> create(
      Provider<MakeJoinRequestInteractor> makeJoinRequestInteractorProvider,
      Provider<FindRideInteractor> findRideInteractorProvider) {
    return new SearchResultsPresenter_MembersInjector(
        makeJoinRequestInteractorProvider, findRideInteractorProvider);
  }

  @Override
  public void injectMembers(SearchResultsPresenter instance) {
    injectMakeJoinRequestInteractor(instance, makeJoinRequestInteractorProvider.get());
    injectFindRideInteractor(instance, findRideInteractorProvider.get());
  }

  public static void injectMakeJoinRequestInteractor(SearchResultsPresenter instance,
      MakeJoinRequestInteractor makeJoinRequestInteractor) {
    instance.makeJoinRequestInteractor = makeJoinRequestInteractor;
  }

  public static void injectFindRideInteractor(SearchResultsPresenter instance,
      FindRideInteractor findRideInteractor) {
    instance.findRideInteractor = findRideInteractor;
  }
}
