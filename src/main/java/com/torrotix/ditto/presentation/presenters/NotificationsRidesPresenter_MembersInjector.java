package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetNotificationsRidesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets NotificationsRidesPresenter's interactor field.
 */
public final class NotificationsRidesPresenter_MembersInjector implements MembersInjector<NotificationsRidesPresenter> {
  public final Provider<GetNotificationsRidesInteractor> getNotificationsInteractorProvider;

  public NotificationsRidesPresenter_MembersInjector(
      Provider<GetNotificationsRidesInteractor> getNotificationsInteractorProvider) {
    this.getNotificationsInteractorProvider = getNotificationsInteractorProvider;
  }

  public static MembersInjector<NotificationsRidesPresenter> create(
      Provider<GetNotificationsRidesInteractor> getNotificationsInteractorProvider) {
    return new NotificationsRidesPresenter_MembersInjector(getNotificationsInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationsRidesPresenter instance) {
    // Calls the provider once per injection. The presenter calls this from its own constructor
    // through the component.
    injectGetNotificationsInteractor(instance, getNotificationsInteractorProvider.get());
  }

  /**
   * The target field must stay non-private and in this package.
   */
  public static void injectGetNotificationsInteractor(NotificationsRidesPresenter instance,
      GetNotificationsRidesInteractor getNotificationsInteractor) {
    instance.getNotificationsInteractor = getNotificationsInteractor;
  }
}
