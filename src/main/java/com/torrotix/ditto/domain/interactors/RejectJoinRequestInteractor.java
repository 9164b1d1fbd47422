/*
 * Rejects a join request through DataCall and reports the outcome to a RejectJoinRequestCallback.
 * execute saves the callback from Params. It then calls DataCall.rejectJoinRequest with the
 * authorization, the join request id and a position, with this object as the InteractorCallback.
 * On a response code of 200, the callback receives the whole BaseResponse rather than only its
 * data. Any other code, or a failure through error, reaches onError.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.RejectJoinRequestCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.RejectJoinRequestResponse;

import javax.inject.Inject;

public class RejectJoinRequestInteractor extends BaseInteractor<RejectJoinRequestInteractor.Params>
        implements InteractorCallback<BaseResponse<RejectJoinRequestResponse>> {
    public DataCall dataCall;
    public RejectJoinRequestCallback callback;

    @Inject
    public RejectJoinRequestInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<RejectJoinRequestResponse> data) {
        // Example: code 200 calls onSuccess with the full response, so the caller unwraps it. Code
        // 404 with message m calls onError(new Throwable(m)).
        if (data.getCode() == 200) {
            callback.onSuccess(data);
        } else {
            callback.onError(new Throwable(data.getMessage()));
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        // Stored before the request is sent because the later success and error calls read this
        // field.
        callback = params.callback;
        dataCall.rejectJoinRequest(params.authorizationRequestModel, params.joinRequestId,
                params.position, this);
    }

    /**
     * Holds the join request id and position to send, plus the callback for this one rejection.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int joinRequestId;
        public int position;

        public RejectJoinRequestCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                       int joinRequestId, int position, RejectJoinRequestCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.joinRequestId = joinRequestId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int joinRequestId, int position, RejectJoinRequestCallback callback) {
            return new Params(authorizationRequestModel, joinRequestId, position, callback);
        }
    }
}
