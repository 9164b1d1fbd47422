/*
 * Sends a chat message. execute saves the SendMessageCallback and the recipient user id, then
 * calls DataCall.sendMessage with the authorization model, user id and message text, naming this
 * object as the reply handler. Code 200 delivers the SendMessageModel data to onSuccess; any other
 * code becomes onError with the server message, and transport failures are forwarded as they are.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.SendMessageCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.SendMessageModel;

import javax.inject.Inject;

public class SendNewMessageChatInteractor extends BaseInteractor<SendNewMessageChatInteractor.Params> implements InteractorCallback<BaseResponse<SendMessageModel>> {

    public DataCall dataCall;
    public int id;
    public SendMessageCallback callback;

    @Inject
    public SendNewMessageChatInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        // Both fields are written before the request goes out, so they already hold this call's
        // values when success or error runs.
        callback = params.callback;
        id = params.userId;
        dataCall.sendMessage(params.authorizationRequestModel, params.userId, params.message, this);
    }

    @Override
    public void success(BaseResponse<SendMessageModel> response) {
        // The response data is read only for code 200; for any other code it is never touched.
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData());
        } else {
            callback.onError(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId;
        public String message;
        public SendMessageCallback callback;

        /**
         * getParams forwards all four arguments to this constructor in the same order.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, String message, SendMessageCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.message = message;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, String message, SendMessageCallback callback) {
            return new Params(authorizationRequestModel, userId, message, callback);
        }
    }
}
