/*
 * Fills the two interactor fields of a ReadContacts instance from Dagger providers. The
 * constructor or create captures the providers; injectMembers then asks each provider for a value
 * and hands it to the static setters, which write straight into the instance's fields. The static
 * setters can also be called on their own with a value already in hand.
 */
package com.torrotix.ditto.presentation.services;

import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadContacts_MembersInjector implements MembersInjector<ReadContacts> {
  public final Provider<GetFriendsInteractor> getFriendsInteractorProvider;

  public final Provider<GetFriendsListInteractor> getFriendsListInteractorProvider;

  public ReadContacts_MembersInjector(Provider<GetFriendsInteractor> getFriendsInteractorProvider,
      Provider<GetFriendsListInteractor> getFriendsListInteractorProvider) {
    this.getFriendsInteractorProvider = getFriendsInteractorProvider;
    this.getFriendsListInteractorProvider = getFriendsListInteractorProvider;
  }

  public static MembersInjector<ReadContacts> create(
      Provider<GetFriendsInteractor> getFriendsInteractorProvider,
      Provider<GetFriendsListInteractor> getFriendsListInteractorProvider) {
    return new ReadContacts_MembersInjector(getFriendsInteractorProvider,
        getFriendsListInteractorProvider);
  }

  @Override
  public void injectMembers(ReadContacts instance) {
    // Each call to injectMembers calls get on both providers again, so every injected instance
    // receives whatever the providers return at that moment.
    injectGetFriendsInteractor(instance, getFriendsInteractorProvider.get());
    injectGetFriendsListInteractor(instance, getFriendsListInteractorProvider.get());
  }

  public static void injectGetFriendsInteractor(ReadContacts instance,
      GetFriendsInteractor getFriendsInteractor) {
    instance.getFriendsInteractor = getFriendsInteractor;
  }

  public static void injectGetFriendsListInteractor(ReadContacts instance,
      GetFriendsListInteractor getFriendsListInteractor) {
    instance.getFriendsListInteractor = getFriendsListInteractor;
  }
}
