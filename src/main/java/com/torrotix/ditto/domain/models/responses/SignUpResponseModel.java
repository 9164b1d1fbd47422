/*
 * Sign-up response holder: status, code, an error list, and an inner Data part with the new
 * account's token, id, names, email, image and creation time.
 */
package com.torrotix.ditto.domain.models.responses;

import java.util.ArrayList;

public class SignUpResponseModel {
    public Data data;
    public String status;
    public int code;
    public ArrayList<String> errors;

    public class Data {
        public String token;
        public String fullname;
        public int id;
        public String username;
        public String email;
        public String image;
        public String created_at;
    }
}
