/*
 * Fills the six interactor fields of HomePresenter under Dagger's MembersInjector contract. Each
 * field has a matching Provider held in a final field. injectMembers asks each provider for one
 * value and passes it to a static helper that assigns the field. Because the helpers take the
 * instance directly, a single field can be set without building the injector.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.FindNextRideInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationCountInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByIdInteractor;
import com.torrotix.ditto.domain.interactors.SendDeviceIdInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  public final Provider<GetNotificationCountInteractor> getNotificationCountInteractorProvider;

  public final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;

  public final Provider<FindNextRideInteractor> findNextRideInteractorProvider;

  public final Provider<SendDeviceIdInteractor> sendDeviceIdInteractorProvider;

  public final Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider;

  public final Provider<GetRideByIdInteractor> getRideByIdInteractorProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public HomePresenter_MembersInjector(
      Provider<GetNotificationCountInteractor> getNotificationCountInteractorProvider,
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider,
      Provider<FindNextRideInteractor> findNextRideInteractorProvider,
      Provider<SendDeviceIdInteractor> sendDeviceIdInteractorProvider,
      Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider,
      Provider<GetRideByIdInteractor> getRideByIdInteractorProvider) {
    this.getNotificationCountInteractorProvider = getNotificationCountInteractorProvider;
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
    this.findNextRideInteractorProvider = findNextRideInteractorProvider;
    this.sendDeviceIdInteractorProvider = sendDeviceIdInteractorProvider;
    this.driverCancelTripInteractorProvider = driverCancelTripInteractorProvider;
    this.getRideByIdInteractorProvider = getRideByIdInteractorProvider;
  }

  /**
   * Factory that passes the providers straight to the constructor, in the same order.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<GetNotificationCountInteractor> getNotificationCountInteractorProvider,
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider,
      Provider<FindNextRideInteractor> findNextRideInteractorProvider,
      Provider<SendDeviceIdInteractor> sendDeviceIdInteractorProvider,
      Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider,
      Provider<GetRideByIdInteractor> getRideByIdInteractorProvider) {
    return new HomePresenter_MembersInjector(
        getNotificationCountInteractorProvider,
        getCurrentUserInteractorProvider,
        findNextRideInteractorProvider,
        sendDeviceIdInteractorProvider,
        driverCancelTripInteractorProvider,
        getRideByIdInteractorProvider);
  }

  /**
   * Each call requests one value from every provider, in field order. Whether a fresh or a shared
   * interactor comes back depends on how each provider is bound.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectGetNotificationCountInteractor(instance, getNotificationCountInteractorProvider.get());
    injectGetCurrentUserInteractor(instance, getCurrentUserInteractorProvider.get());
    injectFindNextRideInteractor(instance, findNextRideInteractorProvider.get());
    injectSendDeviceIdInteractor(instance, sendDeviceIdInteractorProvider.get());
    injectDriverCancelTripInteractor(instance, driverCancelTripInteractorProvider.get());
    injectGetRideByIdInteractor(instance, getRideByIdInteractorProvider.get());
  }

  /**
   * A plain field assignment, which works because the target field in HomePresenter is public and
   * not final. The other five helpers follow the same pattern.
   */
  public static void injectGetNotificationCountInteractor(HomePresenter instance,
      GetNotificationCountInteractor getNotificationCountInteractor) {
    instance.getNotificationCountInteractor = getNotificationCountInteractor;
  }

  public static void injectGetCurrentUserInteractor(HomePresenter instance,
      GetCurrentUserInteractor getCurrentUserInteractor) {
    instance.getCurrentUserInteractor = getCurrentUserInteractor;
  }

  public static void injectFindNextRideInteractor(HomePresenter instance,
      FindNextRideInteractor findNextRideInteractor) {
    instance.findNextRideInteractor = findNextRideInteractor;
  }

  public static void injectSendDeviceIdInteractor(HomePresenter instance,
      SendDeviceIdInteractor sendDeviceIdInteractor) {
    instance.sendDeviceIdInteractor = sendDeviceIdInteractor;
  }

  public static void injectDriverCancelTripInteractor(HomePresenter instance,
      DriverCancelTripInteractor driverCancelTripInteractor) {
    instance.driverCancelTripInteractor = driverCancelTripInteractor;
  }

  public static void injectGetRideByIdInteractor(HomePresenter instance,
      GetRideByIdInteractor getRideByIdInteractor) {
    instance.getRideByIdInteractor = getRideByIdInteractor;
  }
}
