/*
 * Renames a friend by passing the authorization model, user id, new name and position to
 * DataCall.renameFriend, with this object as the reply handler. execute must run before any reply
 * arrives, because it stores the caller's RenameFriendCallback in a field that success and error
 * then use. A reply with code 200 yields both the position and the nickname from the response
 * data, and any other code or a transport error goes to onError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RenameFriendCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class RenameFriendInteractor extends BaseInteractor<RenameFriendInteractor.Params> implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {

    public RenameFriendCallback callback;
    public DataCall dataCall;

    @Inject
    public RenameFriendInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(RenameFriendInteractor.Params params) {
        // Set before the request is sent so the reply handlers have a target; a later execute
        // replaces it, so any reply still pending is delivered to the newer callback.
        callback = params.callback;
        dataCall.renameFriend(params.authorizationRequestModel, params.userId, params.name, params.position, this);
    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        // Only code 200 counts as success; every other code becomes onError with a message-less
        // Throwable, so the caller cannot tell one failure code from another.
        if (response.getCode() == 200) {
            callback.onSuccess(response.getData().getPosition(), response.getData().getNickName());
        } else {
            callback.onError(new Throwable());
        }
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int userId;
        public int position;
        public String name;
        public RenameFriendCallback callback;

        /**
         * The constructor takes name before position, and getParams forwards its arguments in the
         * same order.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, String name, int position, RenameFriendCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;
            this.name = name;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, String name, int position, RenameFriendCallback callback) {
            return new Params(authorizationRequestModel, userId, name, position, callback);
        }
    }
}
