/*
 * Assigns a GetNotificationsTrustInteractor to a NotificationsTrustPresenter. The provider is
 * captured once, and each injectMembers call takes a new value from it and passes it to the static
 * setter. The setter can also be called directly to set the field.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetNotificationsTrustInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsTrustPresenter_MembersInjector implements MembersInjector<NotificationsTrustPresenter> {
  public final Provider<GetNotificationsTrustInteractor> getNotificationsInteractorProvider;

  public NotificationsTrustPresenter_MembersInjector(
      Provider<GetNotificationsTrustInteractor> getNotificationsInteractorProvider) {
    this.getNotificationsInteractorProvider = getNotificationsInteractorProvider;
  }

  public static MembersInjector<NotificationsTrustPresenter> create(
      Provider<GetNotificationsTrustInteractor> getNotificationsInteractorProvider) {
    return new NotificationsTrustPresenter_MembersInjector(getNotificationsInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationsTrustPresenter instance) {
    // A repeated injection calls get again and overwrites the field.
    injectGetNotificationsInteractor(instance, getNotificationsInteractorProvider.get());
  }

  public static void injectGetNotificationsInteractor(NotificationsTrustPresenter instance,
      GetNotificationsTrustInteractor getNotificationsInteractor) {
    // Writes the presenter's non-private field directly, so a null argument is stored as null.
    instance.getNotificationsInteractor = getNotificationsInteractor;
  }
}
