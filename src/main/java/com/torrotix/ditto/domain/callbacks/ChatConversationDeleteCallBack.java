/*
 * Reports deleting a chat conversation: the delete response model on success, or the failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.ChatDeleteResponseModel;

public interface ChatConversationDeleteCallBack {
    void ChatConversationDeleteSuccess(ChatDeleteResponseModel deleteChat);

    void ChatConversationDeleteError(Throwable t);
}
