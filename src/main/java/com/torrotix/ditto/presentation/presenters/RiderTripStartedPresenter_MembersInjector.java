/*
 * Supplies a RiderTripStartedPresenter with its RiderEndRideInteractor. create or the constructor
 * stores the provider, and injectMembers asks it for an interactor and writes that into the
 * presenter's public field through the static setter. The setter can also be called on its own
 * with an interactor obtained elsewhere.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.RiderEndRideInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiderTripStartedPresenter_MembersInjector implements MembersInjector<RiderTripStartedPresenter> {
  public final Provider<RiderEndRideInteractor> riderEndRideInteractorProvider;

  public RiderTripStartedPresenter_MembersInjector(
      Provider<RiderEndRideInteractor> riderEndRideInteractorProvider) {
    this.riderEndRideInteractorProvider = riderEndRideInteractorProvider;
  }

  public static MembersInjector<RiderTripStartedPresenter> create(
      Provider<RiderEndRideInteractor> riderEndRideInteractorProvider) {
    return new RiderTripStartedPresenter_MembersInjector(riderEndRideInteractorProvider);
  }

  @Override
  public void injectMembers(RiderTripStartedPresenter instance) {
    // A fresh get happens on every injection, so whether presenters share one interactor depends
    // on the provider's scope.
    injectRiderEndRideInteractor(instance, riderEndRideInteractorProvider.get());
  }

  public static void injectRiderEndRideInteractor(RiderTripStartedPresenter instance,
      RiderEndRideInteractor riderEndRideInteractor) {
    instance.riderEndRideInteractor = riderEndRideInteractor;
  }
}
