/*
 * Lets Dagger set RatesPresenter's single interactor field. injectMembers takes one instance from
 * the stored provider on each call and hands it to the static setter, which assigns the public
 * field.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetRateInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatesPresenter_MembersInjector implements MembersInjector<RatesPresenter> {
  public final Provider<GetRateInteractor> getRateInteractorProvider;

  public RatesPresenter_MembersInjector(Provider<GetRateInteractor> getRateInteractorProvider) {
    this.getRateInteractorProvider = getRateInteractorProvider;
  }

  public static MembersInjector<RatesPresenter> create(
      Provider<GetRateInteractor> getRateInteractorProvider) {
    return new RatesPresenter_MembersInjector(getRateInteractorProvider);
  }

  @Override
  public void injectMembers(RatesPresenter instance) {
    // A fresh get() on each call, so whether presenters share one interactor depends on the
    // binding's scope.
    injectGetRateInteractor(instance, getRateInteractorProvider.get());
  }

  public static void injectGetRateInteractor(
      RatesPresenter instance, GetRateInteractor getRateInteractor) {
    instance.getRateInteractor = getRateInteractor;
  }
}
