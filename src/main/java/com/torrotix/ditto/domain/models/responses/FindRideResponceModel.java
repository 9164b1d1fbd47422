package com.torrotix.ditto.domain.models.responses;

/**
 * Reply of api/auth/rides/find. Unlike BaseResponse, code comes as text here ("401" on error).
 */
public class FindRideResponceModel {
    public String code;
    public String message;
    public SearchResponse data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SearchResponse getData() {
        return data;
    }
}
