/*
 * Describes the ride that a received join request points at: seat counts, car and driver ids, the
 * driver's full profile as a nested FindRideDriverModel, fare estimate, start and end addresses,
 * areas, distances and coordinates, start date and time, and the request_ addresses and
 * coordinates. Every field is public with a plain getter and setter that read or write it
 * directly, with no checks or conversions. Ride coordinates are doubles while the request_ ones
 * are Strings, so the two sets need different handling.
 */
package com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse;

import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;

public class ReceivedJoinRequestRideModel {
    /**
     * A count held as an int, whereas seats further down is a String, so comparing them needs a
     * parse first.
     */
    public int available_seats;
    public String car_id;
    public String created_at;
    public String deleted_at;
    /**
     * Nested profile whose id is an int, while driver_id next to it is a String; matching the two
     * needs a conversion, and setting one never updates the other.
     */
    public FindRideDriverModel driver;
    public String driver_id;
    /**
     * Whole number only, so a fractional fare cannot be held; 0 when absent.
     */
    public int fare_estimate;
    public String from_address;
    public String from_area;
    /**
     * Date and time are separate raw Strings, and nothing here combines or parses them.
     */
    public String from_date;
    /**
     * Doubles read 0.0 when absent, so a missing distance or coordinate looks like a real zero,
     * for example a point at latitude 0.0, longitude 0.0.
     */
    public double from_distance;
    public double from_lat;
    public double from_long;
    public String from_time;
    public int id;
    /**
     * A single String, not a list of riders.
     */
    public String passengers;

    /**
     * All six request_ fields are Strings, including the latitudes and longitudes;
     * Double.parseDouble turns "30.5" into 30.5 but throws on null or non-numeric text.
     */
    public String request_from_address;
    public String request_from_lat;
    public String request_from_lng;
    public String request_to_address;
    public String request_to_lat;
    public String request_to_lng;

    public String seats;
    public String to_address;
    public String to_area;
    /**
     * Mirrors the from side: doubles that read 0.0 when absent.
     */
    public double to_distance;
    public double to_lat;
    public double to_long;
    public String updated_at;

    public int getAvailable_seats() {
        return available_seats;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    /**
     * Returns the nested object itself, so changes made through it alter this ride's driver.
     */
    public FindRideDriverModel getDriver() {
        return driver;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public int getFare_estimate() {
        return fare_estimate;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getFrom_area() {
        return from_area;
    }

    public String getFrom_date() {
        return from_date;
    }

    public double getFrom_distance() {
        return from_distance;
    }

    public double getFrom_lat() {
        return from_lat;
    }

    public double getFrom_long() {
        return from_long;
    }

    public String getFrom_time() {
        return from_time;
    }

    public int getId() {
        return id;
    }

    public String getPassengers() {
        return passengers;
    }

    public String getRequest_from_address() {
        return request_from_address;
    }

    /**
     * Returns the raw text with no conversion.
     */
    public String getRequest_from_lat() {
        return request_from_lat;
    }

    public String getRequest_from_lng() {
        return request_from_lng;
    }

    public String getRequest_to_address() {
        return request_to_address;
    }

    public String getRequest_to_lat() {
        return request_to_lat;
    }

    public String getRequest_to_lng() {
        return request_to_lng;
    }

    public String getSeats() {
        return seats;
    }

    public String getTo_address() {
        return to_address;
    }

    public String getTo_area() {
        return to_area;
    }

    public double getTo_distance() {
        return to_distance;
    }

    public double getTo_lat() {
        return to_lat;
    }

    public double getTo_long() {
        return to_long;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAvailable_seats(int available_seats) {
        this.available_seats = available_seats;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    /**
     * Stores the given reference only; driver_id keeps its old value.
     */
    public void setDriver(FindRideDriverModel driver) {
        this.driver = driver;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setFare_estimate(int fare_estimate) {
        this.fare_estimate = fare_estimate;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setFrom_area(String from_area) {
        this.from_area = from_area;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setFrom_distance(double from_distance) {
        this.from_distance = from_distance;
    }

    public void setFrom_lat(double from_lat) {
        this.from_lat = from_lat;
    }

    public void setFrom_long(double from_long) {
        this.from_long = from_long;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public void setRequest_from_address(String request_from_address) {
        this.request_from_address = request_from_address;
    }

    public void setRequest_from_lat(String request_from_lat) {
        this.request_from_lat = request_from_lat;
    }

    public void setRequest_from_lng(String request_from_lng) {
        this.request_from_lng = request_from_lng;
    }

    public void setRequest_to_address(String request_to_address) {
        this.request_to_address = request_to_address;
    }

    public void setRequest_to_lat(String request_to_lat) {
        this.request_to_lat = request_to_lat;
    }

    public void setRequest_to_lng(String request_to_lng) {
        this.request_to_lng = request_to_lng;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setTo_area(String to_area) {
        this.to_area = to_area;
    }

    public void setTo_distance(double to_distance) {
        this.to_distance = to_distance;
    }

    public void setTo_lat(double to_lat) {
        this.to_lat = to_lat;
    }

    public void setTo_long(double to_long) {
        this.to_long = to_long;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
