/*
 * Sign-up outcome, delivered through loginSuccess with the response or through loginError with the
 * cause.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.SignUpResponseModel;

public interface SignUpCallback {
    void loginSuccess(SignUpResponseModel response);

    void loginError(Throwable err);
}
