/*
 * Blocks a user. execute stores the BlockUserCallback and sends the authorization model, user id
 * and position to DataCall, with this object as the listener. On code 200, onSuccess gets only the
 * position from the first PositionOperationsResponse in the data list. Any other code goes to
 * onError with a Throwable that has no message. Failures delivered through error are forwarded
 * unchanged.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.BlockUserCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class BlockUserInteractor extends BaseInteractor<BlockUserInteractor.Params> implements InteractorCallback<BaseResponse<ArrayList<PositionOperationsResponse>>> {

    public DataCall dataCall;

    public BlockUserCallback callback;

    @Inject
    public BlockUserInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<ArrayList<PositionOperationsResponse>> result) {

        if (result.getCode() == 200) {
            // Only element 0 is read, so on code 200 the data list must hold at least one entry.
            // For example, a list whose first item has position 3 gives onSuccess(3); any further
            // items are ignored.
            callback.onSuccess(result.getData().get(0).getPosition());
        } else {
            // No message is taken from the reply, so the caller cannot tell one failure code from
            // another.
            callback.onError(new Throwable());
        }
    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {

        // Assigned before the DataCall request so the reply that comes later reaches this caller.
        callback = params.callback;

        dataCall.blockUser(
                params.authorizationRequestModel,
                params.userId,
                params.position,
                this);
    }

    public static final class Params {

        public AuthorizationRequestModel authorizationRequestModel;

        public int userId;

        public int position;

        public BlockUserCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int userId, int position, BlockUserCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.userId = userId;
            this.position = position;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int userId, int position, BlockUserCallback callback) {
            return new Params(authorizationRequestModel, userId, position, callback);
        }
    }
}
