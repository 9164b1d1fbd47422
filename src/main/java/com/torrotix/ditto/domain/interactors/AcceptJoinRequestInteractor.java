/*
 * Accepts a join request. execute stores the caller's AcceptJoinRequestCallback, then sends the
 * authorization model, join request id and position to DataCall, with this object as the listener.
 * DataCall reports back later through success or error, and both forward to the stored callback,
 * so execute has to run before either arrives. A reply with code 200 goes to onSuccess unchanged;
 * any other code becomes a Throwable that carries the reply's message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.AcceptJoinRequestCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.AcceptJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class AcceptJoinRequestInteractor extends BaseInteractor<AcceptJoinRequestInteractor.Params> implements InteractorCallback<BaseResponse<AcceptJoinRequestResponse>> {

    public DataCall dataCall;

    /**
     * Set only by execute and read by success and error.
     */
    public AcceptJoinRequestCallback callback;

    @Inject
    public AcceptJoinRequestInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<AcceptJoinRequestResponse> result) {
        // A null reply is dropped, so the caller gets neither onSuccess nor onError in that case.
        if (result == null) {
            return;
        }
        if (result.getCode() == 200) {
            callback.onSuccess(result);
        } else {
            callback.onError(new Throwable(result.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {

        // Kept in a field because the outcome arrives later through success or error, not from
        // this method. A second execute overwrites it, so a reply still pending from the first
        // call would reach the new callback.
        callback = params.callback;

        dataCall.acceptJoinRequest(
                params.authorizationRequestModel,
                params.joinRequestId,
                params.position,
                this);
    }

    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public int joinRequestId;

        public int position;

        public AcceptJoinRequestCallback callback;

        /**
         * position is passed straight through to DataCall; nothing in this class reads it.
         */
        public Params(AuthorizationRequestModel authorizationRequestModel, int joinRequestId, int position, AcceptJoinRequestCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.joinRequestId = joinRequestId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int joinRequestId, int position, AcceptJoinRequestCallback callback) {
            return new Params(authorizationRequestModel, joinRequestId, position, callback);
        }
    }
}
