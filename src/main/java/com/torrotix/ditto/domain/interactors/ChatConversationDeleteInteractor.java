/*
 * Deletes a chat conversation by id. execute stores the ChatConversationDeleteCallBack and asks
 * DataCall to delete using the token and the id, with this object as the listener. No response
 * code is inspected: any reply through success goes to ChatConversationDeleteSuccess, and only
 * error reaches ChatConversationDeleteError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.ChatConversationDeleteCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.responses.ChatDeleteResponseModel;

import javax.inject.Inject;

public class ChatConversationDeleteInteractor extends BaseInteractor<ChatConversationDeleteInteractor.Params> implements InteractorCallback<ChatDeleteResponseModel> {
    public DataCall dataCall;
    public ChatConversationDeleteCallBack chatConversationDeleteCallBack;

    @Inject
    public ChatConversationDeleteInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(ChatDeleteResponseModel result) {
        // A null reply becomes a new ChatDeleteResponseModel built with its no-argument
        // constructor, so the success callback never receives null from here.
        if (result == null) {
            chatConversationDeleteCallBack.ChatConversationDeleteSuccess(new ChatDeleteResponseModel());
        } else {
            chatConversationDeleteCallBack.ChatConversationDeleteSuccess(result);
        }
    }

    @Override
    public void error(Throwable error) {
        chatConversationDeleteCallBack.ChatConversationDeleteError(error);
    }

    @Override
    public void execute(Params params) {
        // The Params field is called conversationDeleteCallBack, while this field and the
        // constructor argument are called chatConversationDeleteCallBack; they hold the same
        // callback. It must be set before the DataCall request so the reply can reach it.
        this.chatConversationDeleteCallBack = params.conversationDeleteCallBack;

        // token is passed first and id second, the reverse of the Params constructor order (id,
        // token).
        dataCall.deleteChatConversation(params.token, params.id, this);
    }

    public static final class Params {
        public int id;
        public String token;
        public ChatConversationDeleteCallBack conversationDeleteCallBack;

        public Params(int id, String token, ChatConversationDeleteCallBack chatConversationDeleteCallBack) {
            this.id = id;
            this.token = token;
            this.conversationDeleteCallBack = chatConversationDeleteCallBack;
        }

        public static Params getParams(int id, String token, ChatConversationDeleteCallBack chatConversationDeleteCallBack) {
            return new Params(id, token, chatConversationDeleteCallBack);
        }
    }
}
