/*
 * Sends a request to join a ride and reports the result to a MakeJoinRequestCallback. execute
 * first copies the callback out of Params into the callback field. It then passes the
 * authorization, ride id, position, route coordinates and distances to DataCall.makeJoinRequest,
 * with this object as the InteractorCallback. DataCall later calls success or error, and both read
 * that field. A response counts as success only when its code is 200; the callback then receives
 * the position taken from the response data.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.MakeJoinRequestCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.MakeJoinRequestResponse.MakeJoinRequestResponse;

import javax.inject.Inject;

public class MakeJoinRequestInteractor extends BaseInteractor<MakeJoinRequestInteractor.Params>
        implements InteractorCallback<BaseResponse<MakeJoinRequestResponse>> {
    public DataCall dataCall;
    public MakeJoinRequestCallback callback;

    @Inject
    public MakeJoinRequestInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(BaseResponse<MakeJoinRequestResponse> data) {
        // Example: a code of 200 calls onSuccess with data.getData().getPosition(). A code of 500
        // with message m calls onError(new Throwable(m)). The position reported comes from the
        // server response, not from Params.
        if (data.getCode() == 200) {
            callback.onSuccess(data.getData().getPosition());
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
        // The callback is stored before the request goes out because success and error read this
        // field rather than Params. A later execute replaces the field, so any response still
        // pending is then delivered to the newer callback.
        callback = params.callback;
        dataCall.makeJoinRequest(params.authorizationRequestModel, params.rideId, params.position,
                params.fromLat, params.fromLong, params.toLat, params.toLong, params.fromDistance,
                params.toDistance, this);
    }

    /**
     * Holds one join request's arguments together with the callback that receives its outcome. The
     * coordinates and distances are kept as strings and passed to DataCall as given.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int rideId;
        public int position;
        public String fromLat;
        public String fromLong;
        public String toLat;
        public String toLong;
        public String fromDistance;
        public String toDistance;

        public MakeJoinRequestCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                       int rideId, int position, String fromLat, String fromLong, String toLat, String toLong,
                       String fromDistance, String toDistance, MakeJoinRequestCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.rideId = rideId;
            this.position = position;
            this.fromLat = fromLat;
            this.fromLong = fromLong;
            this.toLat = toLat;
            this.toLong = toLong;
            this.fromDistance = fromDistance;
            this.toDistance = toDistance;
        }

        /**
         * Static shorthand for the constructor, taking the same arguments in the same order.
         */
        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int rideId, int position, String fromLat, String fromLong, String toLat,
                                       String toLong, String fromDistance, String toDistance, MakeJoinRequestCallback callback) {
            return new Params(authorizationRequestModel, rideId, position, fromLat, fromLong, toLat
                    , toLong, fromDistance, toDistance, callback);
        }
    }
}
