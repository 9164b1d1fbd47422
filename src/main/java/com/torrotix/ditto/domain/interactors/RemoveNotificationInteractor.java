/*
 * Removes a notification through DataCall and reports which one was removed to a
 * StartRiderTripCallback. execute keeps both the callback and the notification id from Params in
 * fields. It then calls DataCall.removeNotiofication, with this object as the InteractorCallback.
 * EmptyBaseResponse carries no id, so on a response code of 200 success reports the id remembered
 * at execute time.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.StartRiderTripCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;

import javax.inject.Inject;

public class RemoveNotificationInteractor extends BaseInteractor<RemoveNotificationInteractor.Params>
        implements InteractorCallback<EmptyBaseResponse> {
    public DataCall dataCall;
    public StartRiderTripCallback callback;
    /**
     * Remembers the not_id of the latest execute so that success can report it.
     */
    public int id;

    @Inject
    public RemoveNotificationInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(EmptyBaseResponse data) {
        // Example: after execute with not_id 7, a code-200 response calls onSuccess(7). A code-403
        // response with message m calls onError(new Throwable(m)).
        if (data.getCode() == 200) {
            callback.onSuccess(id);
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
        callback = params.callback;
        // Saved before the request; a later execute overwrites it, so a response still pending
        // would then report the newer id.
        this.id = params.not_id;
        dataCall.removeNotiofication(params.authorizationRequestModel, params.not_id, this);
    }

    /**
     * Holds the notification id, the authorization and the callback for one removal.
     */
    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public int not_id;

        public StartRiderTripCallback callback;

        public Params(AuthorizationRequestModel authorizationRequestModel, int not_id,
                       StartRiderTripCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.not_id = not_id;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int not_id, StartRiderTripCallback callback) {
            return new Params(authorizationRequestModel, not_id, callback);
        }
    }
}
