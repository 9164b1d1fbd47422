/*
 * Sends a favourite action for a user and reports back a list position. execute stores the
 * callback, then passes the auth model, user id and position to DataCall.favUser with this object
 * as the reply handler. success and error deliver the outcome through that stored callback.
 * Because the callback lives in a field, only the most recent execute's caller is notified.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.FavUserCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import javax.inject.Inject;

public class FavUserInteroactor extends BaseInteractor<FavUserInteroactor.Params> implements InteractorCallback<BaseResponse<PositionOperationsResponse>> {
    public DataCall dataCall;
    public FavUserCallback callback;

    @Inject
    public FavUserInteroactor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        dataCall.favUser(params.authorizationRequestModel, params.userId, params.position, this);
    }

    @Override
    public void error(Throwable t) {
        callback.onError(t);

    }

    @Override
    public void success(BaseResponse<PositionOperationsResponse> response) {
        int code = response.getCode();
        // Code 200 reads the position from the reply data, not the one stored in Params. Other
        // codes report a Throwable with no message, so no server text reaches the callback.
        if (code == 200) {
            callback.onSuccess(response.getData().getPosition());
        } else {
            callback.onError(new Throwable());

        }
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public FavUserCallback callback;
        public int userId;
        /**
         * Sent to DataCall with the request. success never reads this field back; it uses the
         * reply's own position instead.
         */
        public int position;

        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, int position, FavUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, int position, FavUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }

}
