/*
 * Creates SendNewMessageChatInteractor objects via the Dagger Factory interface. Each get call
 * fetches a DataCall from the stored Provider and passes it to newInstance to build a new
 * interactor; the static create method wraps a given provider in this factory.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.calls.DataCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNewMessageChatInteractor_Factory implements Factory<SendNewMessageChatInteractor> {
  public final Provider<DataCall> dataCallProvider;

  public SendNewMessageChatInteractor_Factory(Provider<DataCall> dataCallProvider) {
    this.dataCallProvider = dataCallProvider;
  }

  @Override
  public SendNewMessageChatInteractor get() {
    return newInstance(dataCallProvider.get());
  }

  public static SendNewMessageChatInteractor_Factory create(Provider<DataCall> dataCallProvider) {
    return new SendNewMessageChatInteractor_Factory(dataCallProvider);
  }

  public static SendNewMessageChatInteractor newInstance(DataCall dataCall) {
    return new SendNewMessageChatInteractor(dataCall);
  }
}
