/*
 * Sends phone numbers and names to DataCall to look up friends, then returns the response with its
 * users sorted. execute saves the callback from Params and starts the request; success and error
 * both route to that saved callback. A null response is reported as success with a fresh
 * FriendsResponse, and a null data array is replaced with an empty one, so this method never
 * passes null to getFriendsSuccess.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetFriendsCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.FriendsResponse;
import com.torrotix.ditto.domain.models.UserModel;

import java.util.Arrays;

import javax.inject.Inject;

public class GetFriendsInteractor extends BaseInteractor<GetFriendsInteractor.Params>
    implements InteractorCallback<FriendsResponse> {
    public DataCall dataCall;

    @Inject
    public GetFriendsInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        getFriendsCallBack.getFriendsError(throwable);
    }

    @Override
    public void execute(Params params) {
        getFriendsCallBack = params.getFriendsCallBack;

        // Params keeps the caller's StringBuilder references rather than copies, so changes made
        // to them before DataCall reads them would be sent.
        dataCall.getFriends(params.token, params.mobiles, params.names, this);
    }

    public GetFriendsCallBack getFriendsCallBack;

    @Override
    public void success(FriendsResponse model) {
        if (model == null) {
            getFriendsCallBack.getFriendsSuccess(new FriendsResponse());
        } else {
            UserModel[] results = model.data;

            if(results != null) {
                // Sorts model.data in place by natural ordering; with two or more elements
                // UserModel must be Comparable or Arrays.sort throws ClassCastException.
                Arrays.sort(results);
            } else {
                // An empty array lets callers iterate data without a null check.
                model.data = new UserModel[0];
            }

            getFriendsCallBack.getFriendsSuccess(model);
        }
    }

    public static final class Params {
        public StringBuilder mobiles;
        public StringBuilder names;
        public String token;
        public GetFriendsCallBack getFriendsCallBack;

        public static Params getParams(StringBuilder mobiles,
                                       StringBuilder names, String token,
                                       GetFriendsCallBack callback) {
            return new Params(mobiles, names, token, callback);
        }

        public Params(StringBuilder mobiles,
                      StringBuilder names, String token,
                      GetFriendsCallBack getFriendsCallBack) {
            this.mobiles = mobiles;
            this.names = names;
            this.token = token;
            this.getFriendsCallBack = getFriendsCallBack;
        }
    }
}
