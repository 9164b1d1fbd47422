/*
 * Logs in with three strings named fbId, fbURL and fbToken and passes the LoginResponseModel as
 * received to a LoginCallBack. execute stores the callback, then calls DataCall.login with those
 * strings and this object as handler. success and error read the stored callback, so execute must
 * run first.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.LoginCallBack;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.responses.LoginResponseModel;

import javax.inject.Inject;

public class LoginInteractor extends BaseInteractor<LoginInteractor.Params> implements InteractorCallback<LoginResponseModel> {
    public DataCall dataCall;
    /**
     * Replaced on each execute, so a reply from an earlier login goes to the newest callback.
     */
    public LoginCallBack loginCallBack;


    @Inject
    public LoginInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(LoginResponseModel loginResponseModel) {
        // No response code is checked here: every reply that reaches success goes to loginSuccess,
        // and the caller must judge it.
        loginCallBack.loginSuccess(loginResponseModel);
    }

    @Override
    public void error(Throwable error) {
        loginCallBack.loginError(error);
    }

    @Override
    public void execute(Params params) {
        loginCallBack = params.loginCallBack;
        String fbId = params.fbId;
        String fbUrl = params.fbURL;
        String fbToken = params.fbToken;
        dataCall.login(fbId,fbUrl, fbToken, this);
    }

    public final static class Params {
        public String fbId;
        public String fbURL;
        public String fbToken;
        public LoginCallBack loginCallBack;


        public Params(String fbId, String fbURL, String fbToken, LoginCallBack loginCallBack) {
            this.fbId = fbId;
            this.loginCallBack = loginCallBack;
            this.fbToken = fbToken;
            this.fbURL = fbURL;
        }

        public static Params getParams(String fbId, String fbURL, String fbToken, LoginCallBack loginCallBack) {
            return new Params(fbId, fbURL, fbToken, loginCallBack);
        }
    }


}
