/*
 * Top-level reply for a next-ride lookup, made of a status string, a numeric code and a data
 * payload. The payload pairs a CurrentRideModel with two FindNextRideDriverModel entries, ride1
 * and ride2, each left null when not set.
 */
package com.torrotix.ditto.domain.models.responses.findnextride;

public class FindNextRideResponseModel {

    public String status;
    public int code;
    public Response data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public Response getData() {
        return data;
    }

    /**
     * Non-static inner class, so creating one in Java code needs an enclosing instance, as in
     * outer.new Response().
     */
    public class Response {
        public CurrentRideModel current_ride;
        public FindNextRideDriverModel ride1;
        public FindNextRideDriverModel ride2;

        public CurrentRideModel getCurrent_ride() {
            return current_ride;
        }

        public FindNextRideDriverModel getRide1() {
            return ride1;
        }

        public FindNextRideDriverModel getRide2() {
            return ride2;
        }
    }
}
