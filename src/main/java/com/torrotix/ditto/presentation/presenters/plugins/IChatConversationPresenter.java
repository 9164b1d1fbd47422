/*
 * Presenter contract for one chat conversation, adding paged message loading, profile lookup and a
 * send step to the IPresenter methods.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.utils.models.ConversationMessageModel;

public interface IChatConversationPresenter extends IPresenter {

    void getChatMessages(int userId, int page);

    void getUserProfile(int userId);

    void checkAvailabilityAndSend(ConversationMessageModel conversationMessageModel,
                                  int conversationId, String pushToken, String email);

    /**
     * Because this returns UserModel, no class can implement this interface together with
     * IHomePresenter, IProfilePresenter or ISplashPresenter, whose getCurrentUser returns void.
     */
    UserModel getCurrentUser();

}
