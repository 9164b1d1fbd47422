/*
 * Holds a finished trip's summary for a rider: addresses, driver, car, an id and a friend flag,
 * with distance, wait, time and fare as text. The address accessors are named address_from and
 * address_to but read and write the from_address and to_address fields. getDistance is the only
 * accessor that transforms its value, reparsing the stored distance text as a double on each call.
 */
package com.torrotix.ditto.domain.models.responses.TripEndedResponse;

import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;

public class TripEndedForRiderModel {

    /**
     * Read and written through getAddress_from and setAddress_from despite the different naming
     * order.
     */
    public String from_address;
    public FindRideDriverModel driver;
    public FindRideCarModel car;
    /**
     * Stored as text; getDistance parses it on every call, so a non-numeric value set here only
     * fails when it is read back.
     */
    public String distance;
    public String to_address;
    public String wait;
    public String time;
    public String fare;
    public int id;
    public boolean is_friend;


    public FindRideCarModel getCar() {
        return car;
    }

    public String getAddress_from() {
        return from_address;
    }

    public String getAddress_to() {
        return to_address;
    }

    // Normalizes the numeric text of the distance
    public String getDistance() {
        // Throws NumberFormatException for non-numeric text and NullPointerException when distance
        // is null; surrounding whitespace is accepted.
        double round_distance = Double.parseDouble(distance);

        // Rebuilds the text from the parsed double, so "12" comes back as "12.0" and "3.50" as
        // "3.5".
        return String.valueOf(round_distance);
    }

    public FindRideDriverModel getDriver() {
        return driver;
    }

    public String getFare() {
        return fare;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getWait() {
        return wait;
    }

    /**
     * Shares its name with the field it returns; Java allows this because methods and fields are
     * looked up separately.
     */
    public boolean is_friend() {
        return is_friend;
    }


    public void setAddress_from(String address_from) {
        this.from_address = address_from;
    }

    public void setAddress_to(String address_to) {
        this.to_address = address_to;
    }

    public void setCar(FindRideCarModel car) {
        this.car = car;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDriver(FindRideDriverModel driver) {
        this.driver = driver;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWait(String wait) {
        this.wait = wait;
    }

}
