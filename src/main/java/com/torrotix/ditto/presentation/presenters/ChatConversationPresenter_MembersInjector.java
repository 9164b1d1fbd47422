/*
 * Fills a ChatConversationPresenter's profile and message-sending interactor fields from two
 * providers under Dagger's MembersInjector contract. Each injectMembers call asks both providers
 * for a value with get() and hands it to a static helper that assigns the field directly, so those
 * fields must be reachable from this package.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;
import com.torrotix.ditto.domain.interactors.SendNewMessageChatInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatConversationPresenter_MembersInjector
    implements MembersInjector<ChatConversationPresenter> {
  /**
   * Named profileInteractorProvider, it feeds the field profileInteractor of type
   * GetUserProfileInteractor. The helper injectProfileInteractor is named after the field, not the
   * type.
   */
  public final Provider<GetUserProfileInteractor> profileInteractorProvider;

  public final Provider<SendNewMessageChatInteractor> sendNewMessageChatInteractorProvider;

  public ChatConversationPresenter_MembersInjector(
      Provider<GetUserProfileInteractor> profileInteractorProvider,
      Provider<SendNewMessageChatInteractor> sendNewMessageChatInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.sendNewMessageChatInteractorProvider = sendNewMessageChatInteractorProvider;
  }

  public static MembersInjector<ChatConversationPresenter> create(
      Provider<GetUserProfileInteractor> profileInteractorProvider,
      Provider<SendNewMessageChatInteractor> sendNewMessageChatInteractorProvider) {
    return new ChatConversationPresenter_MembersInjector(
        profileInteractorProvider, sendNewMessageChatInteractorProvider);
  }

  /**
   * A provider that throws from get() stops injection; if it is the second provider, the profile
   * field is already set.
   */
  @Override
  public void injectMembers(ChatConversationPresenter instance) {
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectSendNewMessageChatInteractor(instance, sendNewMessageChatInteractorProvider.get());
  }

  public static void injectProfileInteractor(
      ChatConversationPresenter instance,
      GetUserProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSendNewMessageChatInteractor(
      ChatConversationPresenter instance,
      SendNewMessageChatInteractor sendNewMessageChatInteractor) {
    instance.sendNewMessageChatInteractor = sendNewMessageChatInteractor;
  }
}
