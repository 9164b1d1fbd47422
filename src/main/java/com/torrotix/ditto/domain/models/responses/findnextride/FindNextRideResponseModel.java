package com.torrotix.ditto.domain.models.responses.findnextride;

public class FindNextRideResponseModel {

    public String status;
    public int code;
    public Response data;

    /**
     * Non-static inner class, so constructing one needs an enclosing FindNextRideResponseModel
     * instance.
     */
    public class Response {
        public CurrentRideModel current_ride;
        public FindNextRideDriverModel ride1;
        public FindNextRideDriverModel ride2;
    }
}
