/*
 * Fills the four interactor fields of a TripStartedPresenter: start trip, trip summary, drop-off
 * summary and distance. Each provider is stored at construction and is only called inside
 * injectMembers. That method takes one value from each provider and assigns it through the
 * matching static setter. The static setters write straight into the presenter's fields, so any
 * one field can also be set on its own.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.DropOffSummaryInteractor;
import com.torrotix.ditto.domain.interactors.SetDistanceInteractor;
import com.torrotix.ditto.domain.interactors.StartRiderTripInteractor;
import com.torrotix.ditto.domain.interactors.TripSummaryInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the driver's trip presenter: sets its four interactor fields.
 */
public final class TripStartedPresenter_MembersInjector implements MembersInjector<TripStartedPresenter> {
  public final Provider<StartRiderTripInteractor> startRiderTripInteractorProvider;

  public final Provider<TripSummaryInteractor> tripSummaryInteractorProvider;

  public final Provider<DropOffSummaryInteractor> dropOffSummaryInteractorProvider;

  public final Provider<SetDistanceInteractor> setDistanceInteractorProvider;

  public TripStartedPresenter_MembersInjector(
      Provider<StartRiderTripInteractor> startRiderTripInteractorProvider,
      Provider<TripSummaryInteractor> tripSummaryInteractorProvider,
      Provider<DropOffSummaryInteractor> dropOffSummaryInteractorProvider,
      Provider<SetDistanceInteractor> setDistanceInteractorProvider) {
    this.startRiderTripInteractorProvider = startRiderTripInteractorProvider;
    this.tripSummaryInteractorProvider = tripSummaryInteractorProvider;
    this.dropOffSummaryInteractorProvider = dropOffSummaryInteractorProvider;
    this.setDistanceInteractorProvider = setDistanceInteractorProvider;
  }

  /**
   * Builds an injector without touching the providers; the argument order is start, trip summary,
   * drop-off summary, distance.
   */
  public static MembersInjector<TripStartedPresenter> create(
      Provider<StartRiderTripInteractor> startRiderTripInteractorProvider,
      Provider<TripSummaryInteractor> tripSummaryInteractorProvider,
      Provider<DropOffSummaryInteractor> dropOffSummaryInteractorProvider,
      Provider<SetDistanceInteractor> setDistanceInteractorProvider) {
    return new TripStartedPresenter_MembersInjector(
        startRiderTripInteractorProvider, tripSummaryInteractorProvider,
        dropOffSummaryInteractorProvider, setDistanceInteractorProvider);
  }

  @Override
  public void injectMembers(TripStartedPresenter instance) {
    // Runs in the same order as the parameters. A provider that throws leaves the fields after it
    // unchanged, which are null for a fresh presenter.
    injectStartRiderTripInteractor(instance, startRiderTripInteractorProvider.get());
    injectTripSummaryInteractor(instance, tripSummaryInteractorProvider.get());
    injectDropOffSummaryInteractor(instance, dropOffSummaryInteractorProvider.get());
    injectSetDistanceInteractor(instance, setDistanceInteractorProvider.get());
  }

  /**
   * Assigns whatever is passed, null included, with no check; a null presenter throws
   * NullPointerException.
   */
  public static void injectStartRiderTripInteractor(TripStartedPresenter instance,
      StartRiderTripInteractor startRiderTripInteractor) {
    instance.startRiderTripInteractor = startRiderTripInteractor;
  }

  public static void injectTripSummaryInteractor(TripStartedPresenter instance,
      TripSummaryInteractor tripSummaryInteractor) {
    instance.tripSummaryInteractor = tripSummaryInteractor;
  }

  public static void injectDropOffSummaryInteractor(TripStartedPresenter instance,
      DropOffSummaryInteractor dropOffSummaryInteractor) {
    instance.dropOffSummaryInteractor = dropOffSummaryInteractor;
  }

  /**
   * Like the other setters, this needs the presenter's setDistanceInteractor field to be reachable
   * from this package; making it private would stop this class from compiling.
   */
  public static void injectSetDistanceInteractor(TripStartedPresenter instance,
      SetDistanceInteractor setDistanceInteractor) {
    instance.setDistanceInteractor = setDistanceInteractor;
  }
}
