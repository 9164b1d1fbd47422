/*
 * One ride offer returned by a search: route endpoints with text coordinates, area and location
 * names, date and time, timestamps, seat and passenger text, an integer fare estimate, a car
 * features array, nested car and driver models, a request-sent int and two double distances. Every
 * field is public and has a plain getter and setter that read or write it directly with no
 * conversion. Changing a value through either path changes the same field. SearchResponse holds a
 * list of these as its result.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;

public class DriverOfFindRideResponseModel {
    /**
     * id is an int, but driver_id and car_id are strings. This class does not keep them in line
     * with the nested driver and car objects, which are separate fields.
     */
    public int id;
    public String driver_id;
    public String from_address;
    public String from_lat;
    public String from_long;
    public String from_time;
    public String from_location_name;
    public String from_date;
    public String to_location_name;
    public String to_address;
    public String to_lat;
    public String to_long;
    public String from_area;
    public String to_area;
    public String car_id;
    public String created_at;
    public String updated_at;
    /**
     * The fare estimate is an integer here, while PivotModel and RiderModel store fare_estimate as
     * a string.
     */
    public int fare_estimate;
    public String deleted_at;
    /**
     * Seat and passenger counts are stored as text, so callers must parse them before doing any
     * arithmetic.
     */
    public String available_seats;
    public String passengers;
    /**
     * The getter and setter pass this array reference through as is. Changes made to the array are
     * therefore visible through this object.
     */
    public String[] car_features;
    public FindRideCarModel car;
    public FindRideDriverModel driver;
    /**
     * This is an int, not a boolean. It is 0 when never set, and no range is enforced.
     */
    public int request_sent;


    /**
     * Both distances are 0.0 when unset, so a zero distance cannot be told apart from a missing
     * one.
     */
    public double distance_from;
    public double distance_to;


    public String getAvailable_seats() {
        return available_seats;
    }

    public void setAvailable_seats(String available_seats) {
        this.available_seats = available_seats;
    }

    /**
     * Returns the nested car model, which is null unless set. Chained reads need a null check.
     */
    public FindRideCarModel getCar() {
        return car;
    }

    public void setCar(FindRideCarModel car) {
        this.car = car;
    }

    public String[] getCar_features() {
        return car_features;
    }

    public void setCar_features(String[] car_features) {
        this.car_features = car_features;
    }

    public String getPassengers() {
        return passengers;
    }

    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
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

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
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

    public String getFrom_area() {
        return from_area;
    }

    public void setFrom_area(String from_area) {
        this.from_area = from_area;
    }

    public String getTo_area() {
        return to_area;
    }

    public void setTo_area(String to_area) {
        this.to_area = to_area;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }



    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }



    public String getFrom_location_name() {
        return from_location_name;
    }

    public void setFrom_location_name(String from_location_name) {
        this.from_location_name = from_location_name;
    }

    public String getTo_location_name() {
        return to_location_name;
    }

    public void setTo_location_name(String to_location_name) {
        this.to_location_name = to_location_name;
    }

    /**
     * Returns the nested driver model, which is null unless set.
     */
    public FindRideDriverModel getDriver() {
        return driver;
    }

    public void setDriver(FindRideDriverModel driver) {
        this.driver = driver;
    }

    public int getRequest_sent() {
        return request_sent;
    }

    public void setRequest_sent(int request_sent) {
        this.request_sent = request_sent;
    }

    public double getDistance_from() {
        return distance_from;
    }

    public void setDistance_from(double distance_from) {
        this.distance_from = distance_from;
    }

    public double getDistance_to() {
        return distance_to;
    }

    public void setDistance_to(double distance_to) {
        this.distance_to = distance_to;
    }

    /**
     * Returns the int fare estimate unchanged; no rounding happens here.
     */
    public int getFare_estimate() {
        return fare_estimate;
    }

    public void setFare_estimate(int fare_estimate) {
        this.fare_estimate = fare_estimate;
    }
}
