/*
 * Fills the two interactor fields of an OfferRidePresenter from providers captured at
 * construction. On each injectMembers call, the offer interactor is taken and assigned first, then
 * the edit interactor. Each static setter writes one field and can be called on its own without
 * the providers.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.EditTripInteractor;
import com.torrotix.ditto.domain.interactors.OfferRideInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferRidePresenter_MembersInjector implements MembersInjector<OfferRidePresenter> {
  public final Provider<OfferRideInteractor> offerRideInteractorProvider;

  public final Provider<EditTripInteractor> editTripInteractorProvider;

  public OfferRidePresenter_MembersInjector(Provider<OfferRideInteractor> offerRideInteractorProvider,
      Provider<EditTripInteractor> editTripInteractorProvider) {
    this.offerRideInteractorProvider = offerRideInteractorProvider;
    this.editTripInteractorProvider = editTripInteractorProvider;
  }

  public static MembersInjector<OfferRidePresenter> create(
      Provider<OfferRideInteractor> offerRideInteractorProvider,
      Provider<EditTripInteractor> editTripInteractorProvider) {
    return new OfferRidePresenter_MembersInjector(offerRideInteractorProvider, editTripInteractorProvider);
  }

  @Override
  public void injectMembers(OfferRidePresenter instance) {
    // Each provider is asked once per call, in this order. Injecting again replaces both fields
    // with newly obtained values.
    injectOfferRideInteractor(instance, offerRideInteractorProvider.get());
    injectEditTripInteractor(instance, editTripInteractorProvider.get());
  }

  public static void injectOfferRideInteractor(OfferRidePresenter instance,
      OfferRideInteractor offerRideInteractor) {
    // Plain assignment into a field that must be visible from this package. There is no null
    // check, and the setter below works the same way.
    instance.offerRideInteractor = offerRideInteractor;
  }

  public static void injectEditTripInteractor(OfferRidePresenter instance,
      EditTripInteractor editTripInteractor) {
    instance.editTripInteractor = editTripInteractor;
  }
}
