/*
 * Puts one GetNotificationsChatInteractor into a NotificationsChatPresenter. injectMembers takes a
 * fresh value from the stored provider on every call and passes it to the static setter. The
 * setter can also be used alone to assign the field directly.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetNotificationsChatInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsChatPresenter_MembersInjector implements MembersInjector<NotificationsChatPresenter> {
  public final Provider<GetNotificationsChatInteractor> getNotificationsChatInteractorProvider;

  public NotificationsChatPresenter_MembersInjector(
      Provider<GetNotificationsChatInteractor> getNotificationsChatInteractorProvider) {
    this.getNotificationsChatInteractorProvider = getNotificationsChatInteractorProvider;
  }

  public static MembersInjector<NotificationsChatPresenter> create(
      Provider<GetNotificationsChatInteractor> getNotificationsChatInteractorProvider) {
    return new NotificationsChatPresenter_MembersInjector(getNotificationsChatInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationsChatPresenter instance) {
    // Each call asks the provider again, so a second injection replaces the earlier interactor.
    injectGetNotificationsChatInteractor(instance, getNotificationsChatInteractorProvider.get());
  }

  public static void injectGetNotificationsChatInteractor(NotificationsChatPresenter instance,
      GetNotificationsChatInteractor getNotificationsChatInteractor) {
    // Direct assignment into the presenter's non-private field, with no null check.
    instance.getNotificationsChatInteractor = getNotificationsChatInteractor;
  }
}
