/*
 * One received join request: its id, from and to address strings, and nested ride and user
 * objects, each field with a plain getter and setter.
 */
package com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse;

public class ReceivedJoinRequestModel {
    public String from_address;
    /**
     * An int, so it reads 0 when never set.
     */
    public int join_request_id;
    /**
     * Nested ride, whose driver is a FindRideDriverModel.
     */
    public ReceivedJoinRequestRideModel ride;
    public String to_address;
    /**
     * Nested user profile, null when never set.
     */
    public ReceivedJoinRequestUserModel user;

    public String getFrom_address() {
        return from_address;
    }

    public int getJoin_request_id() {
        return join_request_id;
    }

    public ReceivedJoinRequestRideModel getRide() {
        return ride;
    }

    public String getTo_address() {
        return to_address;
    }

    public ReceivedJoinRequestUserModel getUser() {
        return user;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setJoin_request_id(int join_request_id) {
        this.join_request_id = join_request_id;
    }

    public void setRide(ReceivedJoinRequestRideModel ride) {
        this.ride = ride;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setUser(ReceivedJoinRequestUserModel user) {
        this.user = user;
    }
}
