/*
 * Dagger Factory for ChatConversationDeleteInteractor. get obtains a DataCall from the stored
 * provider each time and hands it to newInstance, so each get returns a separate interactor.
 * create wraps a provider without building anything; newInstance builds one from a DataCall
 * already in hand.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatConversationDeleteInteractor_Factory implements Factory<ChatConversationDeleteInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public ChatConversationDeleteInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public ChatConversationDeleteInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static ChatConversationDeleteInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new ChatConversationDeleteInteractor_Factory(dataCallProvider);
  }

  public static ChatConversationDeleteInteractor newInstance(DataCall dataCall) {
    return new ChatConversationDeleteInteractor(dataCall);
  }
}
