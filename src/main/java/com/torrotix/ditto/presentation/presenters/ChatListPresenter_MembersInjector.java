/*
 * Fills the three @Inject interactor fields of ChatListPresenter for Dagger. It keeps one Provider
 * per field, and injectMembers takes one value from each and writes it straight into the public
 * field. Each static inject method does a single field write and can be called on its own, and
 * create is a factory that does the same as the constructor.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.ChatConversationDeleteInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListPresenter_MembersInjector
    implements MembersInjector<ChatListPresenter> {
  /**
   * Each provider is kept for the life of the injector, and get is called on it once per injected
   * instance.
   */
  public final Provider<ChatConversationDeleteInteractor> chatConversationDeleteInteractorProvider;

  public final Provider<GetFriendsListInteractor> getFriendsListInteractorProvider;

  public final Provider<GetFriendsInteractor> getFriendsInteractorProvider;

  public ChatListPresenter_MembersInjector(
      Provider<ChatConversationDeleteInteractor> chatConversationDeleteInteractorProvider,
      Provider<GetFriendsListInteractor> getFriendsListInteractorProvider,
      Provider<GetFriendsInteractor> getFriendsInteractorProvider) {
    this.chatConversationDeleteInteractorProvider = chatConversationDeleteInteractorProvider;
    this.getFriendsListInteractorProvider = getFriendsListInteractorProvider;
    this.getFriendsInteractorProvider = getFriendsInteractorProvider;
  }

  /**
   * Returns a new injector that wraps the same three providers in the same order.
   */
  public static MembersInjector<ChatListPresenter> create(
      Provider<ChatConversationDeleteInteractor> chatConversationDeleteInteractorProvider,
      Provider<GetFriendsListInteractor> getFriendsListInteractorProvider,
      Provider<GetFriendsInteractor> getFriendsInteractorProvider) {
    return new ChatListPresenter_MembersInjector(
        chatConversationDeleteInteractorProvider,
        getFriendsListInteractorProvider,
        getFriendsInteractorProvider);
  }

  @Override
  public void injectMembers(ChatListPresenter instance) {
    // The three writes are independent of one another, so their order does not matter; the
    // presenter receives its interactors only after this returns.
    injectChatConversationDeleteInteractor(
        instance, chatConversationDeleteInteractorProvider.get());
    injectGetFriendsListInteractor(instance, getFriendsListInteractorProvider.get());
    injectGetFriendsInteractor(instance, getFriendsInteractorProvider.get());
  }

  public static void injectChatConversationDeleteInteractor(
      ChatListPresenter instance, ChatConversationDeleteInteractor chatConversationDeleteInteractor) {
    instance.chatConversationDeleteInteractor = chatConversationDeleteInteractor;
  }

  public static void injectGetFriendsListInteractor(
      ChatListPresenter instance, GetFriendsListInteractor getFriendsListInteractor) {
    instance.getFriendsListInteractor = getFriendsListInteractor;
  }

  public static void injectGetFriendsInteractor(
      ChatListPresenter instance, GetFriendsInteractor getFriendsInteractor) {
    instance.getFriendsInteractor = getFriendsInteractor;
  }
}
