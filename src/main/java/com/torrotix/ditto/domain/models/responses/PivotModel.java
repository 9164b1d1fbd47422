/*
 * Serializable record of figures for one ride. Distances, earnings, fare, wait and time are
 * doubles, coordinates and addresses are text, and there is a status string, a fare estimate
 * string and a ride-ended flag. Each field is public and has a plain getter and setter with no
 * conversion or checks. RiderModel holds one of these in its pivot field. Because both classes
 * implement Serializable, the nested value is written along with it under Java serialization.
 */
package com.torrotix.ditto.domain.models.responses;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 * Adding or removing fields changes that id.
 */
public class PivotModel implements Serializable {
    public double distance;
    public double earnings;
    public double fare;
    public String status;
    /**
     * The fare estimate is text while fare is a double. This class does not keep the two in step.
     */
    public String fare_estimate;
    public double from_distance;
    public double to_distance;
    public String to_lat;
    public String to_long;
    /**
     * wait and time are doubles, and no unit is fixed here. Both are 0.0 when unset.
     */
    public double wait;
    public double time;
    public String from_lat;
    public String from_long;
    public String to_address;
    public String from_address;
    /**
     * This boolean defaults to false. Its getter is named getRide_ended rather than isRide_ended.
     */
    public boolean ride_ended;


    public double getEarnings() {
        return earnings;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public String getFare_estimate() {
        return fare_estimate;
    }

    public void setFare_estimate(String fare_estimate) {
        this.fare_estimate = fare_estimate;
    }

    public double getFrom_distance() {
        return from_distance;
    }

    public void setFrom_distance(double from_distance) {
        this.from_distance = from_distance;
    }

    public double getTo_distance() {
        return to_distance;
    }

    public void setTo_distance(double to_distance) {
        this.to_distance = to_distance;
    }

    public String getTo_lat() {
        return to_lat;
    }

    public void setTo_lat(String to_lat) {
        this.to_lat = to_lat;
    }

    public String getTo_long() {
        return to_long;
    }

    public void setTo_long(String to_long) {
        this.to_long = to_long;
    }

    public double getWait() {
        return wait;
    }

    public void setWait(double wait) {
        this.wait = wait;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public String getFrom_lat() {
        return from_lat;
    }

    public void setFrom_lat(String from_lat) {
        this.from_lat = from_lat;
    }

    public String getFrom_long() {
        return from_long;
    }

    public void setFrom_long(String from_long) {
        this.from_long = from_long;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getRide_ended() {
        return ride_ended;
    }

    public void setRide_ended(boolean ride_ended) {
        this.ride_ended = ride_ended;
    }
}
