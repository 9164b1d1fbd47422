/*
 * Reports a login: the login response model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.LoginResponseModel;

public interface LoginCallBack {
    void loginSuccess(LoginResponseModel loginResponseModel);

    void loginError(Throwable t);
}
