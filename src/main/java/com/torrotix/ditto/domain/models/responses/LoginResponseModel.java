/*
 * Login response holder: status, code, a UserModel payload, and errors kept as one string.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.UserModel;

public class LoginResponseModel
{
    public String status;
    public int code;
    public UserModel data;
    public String errors;
}
