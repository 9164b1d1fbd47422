/*
 * Copies four interactors from Dagger providers into a MyOfferedRidesPresenter. The constructor
 * stores the four providers once. Each injectMembers call then takes one instance from every
 * provider and passes it to the matching static setter, which writes it straight into the
 * presenter's field. The static setters can also be called alone to set a single field without
 * going through the providers.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.DriverCancelRiderInteractor;
import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.GetMyOfferedRidesInteractor;
import com.torrotix.ditto.domain.interactors.IsTripStartedInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOfferedRidesPresenter_MembersInjector implements MembersInjector<MyOfferedRidesPresenter> {
  /**
   * Source of the value placed in getMyOfferedRidesInteractor. This and the other three provider
   * fields are final and are set only by the constructor.
   */
  public final Provider<GetMyOfferedRidesInteractor> getMyOfferedRidesInteractorProvider;

  public final Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider;

  public final Provider<DriverCancelRiderInteractor> driverCancelRiderInteractorProvider;

  public final Provider<IsTripStartedInteractor> isTripStartedInteractorProvider;

  /**
   * Stores the providers exactly as given, with no null check. A null provider only fails later,
   * when injectMembers calls get on it.
   */
  public MyOfferedRidesPresenter_MembersInjector(
      Provider<GetMyOfferedRidesInteractor> getMyOfferedRidesInteractorProvider,
      Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider,
      Provider<DriverCancelRiderInteractor> driverCancelRiderInteractorProvider,
      Provider<IsTripStartedInteractor> isTripStartedInteractorProvider) {
    this.getMyOfferedRidesInteractorProvider = getMyOfferedRidesInteractorProvider;
    this.driverCancelTripInteractorProvider = driverCancelTripInteractorProvider;
    this.driverCancelRiderInteractorProvider = driverCancelRiderInteractorProvider;
    this.isTripStartedInteractorProvider = isTripStartedInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyOfferedRidesPresenter> create(
      Provider<GetMyOfferedRidesInteractor> getMyOfferedRidesInteractorProvider,
      Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider,
      Provider<DriverCancelRiderInteractor> driverCancelRiderInteractorProvider,
      Provider<IsTripStartedInteractor> isTripStartedInteractorProvider) {
    return new MyOfferedRidesPresenter_MembersInjector(getMyOfferedRidesInteractorProvider, driverCancelTripInteractorProvider, driverCancelRiderInteractorProvider, isTripStartedInteractorProvider);
  }

  @Override
  public void injectMembers(MyOfferedRidesPresenter instance) {
    // Fields are filled in declaration order, with one get per provider per call. Injecting the
    // same presenter again asks every provider again and overwrites the earlier values.
    injectGetMyOfferedRidesInteractor(instance, getMyOfferedRidesInteractorProvider.get());
    injectDriverCancelTripInteractor(instance, driverCancelTripInteractorProvider.get());
    injectDriverCancelRiderInteractor(instance, driverCancelRiderInteractorProvider.get());
    injectIsTripStartedInteractor(instance, isTripStartedInteractorProvider.get());
  }

  /**
   * Plain field assignment. It compiles only because the presenter's field is visible from this
   * package, and the three setters below follow the same pattern.
   */
  public static void injectGetMyOfferedRidesInteractor(MyOfferedRidesPresenter instance,
      GetMyOfferedRidesInteractor getMyOfferedRidesInteractor) {
    instance.getMyOfferedRidesInteractor = getMyOfferedRidesInteractor;
  }

  public static void injectDriverCancelTripInteractor(MyOfferedRidesPresenter instance,
      DriverCancelTripInteractor driverCancelTripInteractor) {
    instance.driverCancelTripInteractor = driverCancelTripInteractor;
  }

  public static void injectDriverCancelRiderInteractor(MyOfferedRidesPresenter instance,
      DriverCancelRiderInteractor driverCancelRiderInteractor) {
    instance.driverCancelRiderInteractor = driverCancelRiderInteractor;
  }

  public static void injectIsTripStartedInteractor(MyOfferedRidesPresenter instance,
      IsTripStartedInteractor isTripStartedInteractor) {
    instance.isTripStartedInteractor = isTripStartedInteractor;
  }
}
