package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.UserModel;

/**
 * Reply of api/auth/user/getData. code comes as text here ("200", "401").
 */
public class GetCurrentUserResponse {
    public String code;
    public UserModel data;

    public String getCode() {
        return code;
    }

    public UserModel getData() {
        return data;
    }
}
