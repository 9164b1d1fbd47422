/*
 * Holds one ride's details as public fields with a getter and setter for most of them. The details
 * are names, areas, addresses and text coordinates for both ends, two distances, a fare and a fare
 * estimate, schedule and repeat fields, seat and passenger text, timestamps and a nested return
 * ride. Every accessor reads or writes its field directly with no checks, so a value passed to a
 * setter and one written straight to the field are interchangeable. getSeats and setSeats work on
 * the same available_seats field as their underscored counterparts. getFare is the one accessor
 * that converts its value, cutting the float fare to an int.
 */
package com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse;

import com.torrotix.ditto.domain.models.RoundRideModel;

import java.io.Serializable;

public class GetRideByJoinModel implements Serializable {

    /**
     * Coordinates below are kept as text, so any distance or map computation must parse them
     * first, and a null or non-numeric value only fails at that point, not when it is stored here.
     */
    public String from_location_name;
    public String to_location_name;
    public String from_lat;
    public String from_long;
    public String to_lat;
    public String to_long;
    /**
     * Distances default to 0.0 when never set, so an unset distance cannot be told apart from a
     * real zero.
     */
    public double from_distance;
    public double to_distance;
    /**
     * Written only through the public field; getFare returns it cut to an int, while fare_estimate
     * further down is already an int.
     */
    public float fare;

    public String from_area;
    public String to_area;
    public String from_date;
    public String from_time;
    public String repeat_days;
    /**
     * Defaults to 0 and is stored as given; nothing in this class limits it to particular values.
     */
    public int request_accepted;
    public String driver_id;
    public int id;
    public String repeat_group;
    public boolean other_gender_ride;
    public String notify_before;
    /**
     * Stays null unless set; Java serialization of this object succeeds only if this nested object
     * is itself serializable whenever it is non-null.
     */
    public RoundRideModel return_ride;
    /**
     * Kept apart from from_date and from_time; nothing here copies one pair into the other, so
     * each pair must be set on its own.
     */
    public String originalDate;
    public String originalTime;
    public String from_address;
    public String to_address;
    public int fare_estimate;

         /**
          * Seats and passengers are text rather than counts, so any arithmetic on them needs the
          * caller to parse the value first.
          */
         public String available_seats;
         public String passengers;
         public String updated_at;
         public String deleted_at;
         public String car_id;
         public String created_at;

    public String getAvailable_seats() { return available_seats; }

    public String getCar_id() { return car_id;}

    public String getCreated_at() { return created_at; }

    public String getDeleted_at() { return deleted_at; }

    public String getDriver_id() { return driver_id;}

    /**
     * The narrowing cast truncates toward zero rather than rounding: 12.9f returns 12 and -3.7f
     * returns -3, while values past int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public int getFare() { return (int) fare; }

    public int getFare_estimate() { return fare_estimate; }

    public String getFrom_address() { return from_address;}

    public String getFrom_area() { return from_area;}

    public String getFrom_date() { return from_date;}

    public double getFrom_distance() { return from_distance;}

    public String getFrom_lat() { return from_lat;}

    public String getFrom_location_name() { return from_location_name;}

    public String getFrom_long() { return from_long;}

    public String getFrom_time() { return from_time;}

    public int getId() {
        return id;
    }

    public String getNotify_before() {
        return notify_before;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public String getPassengers() { return passengers;}

    public String getRepeat_days() {
        return repeat_days;
    }

    public String getRepeat_group() {
        return repeat_group;
    }

    public int getRequest_accepted() {
        return request_accepted;
    }

    public RoundRideModel getReturn_ride() {
        return return_ride;
    }

    // Alias for available_seats
    public String getSeats() {
        // Returns exactly what getAvailable_seats returns, including null when neither seat setter
        // has run.
        return available_seats;
    }

    public String getTo_address() { return to_address;}

    public String getTo_area() { return to_area;}

    public double getTo_distance() { return to_distance;}

    public String getTo_lat() { return to_lat;}

    public String getTo_location_name() { return to_location_name;}

    public String getTo_long() { return to_long;}

    public String getUpdated_at() { return updated_at;}

    public boolean isOther_gender_ride() { return other_gender_ride;}

    public void setAvailable_seats(String available_seats) { this.available_seats = available_seats; }

    public void setCar_id(String car_id) { this.car_id = car_id; }

    public void setCreated_at(String created_at) { this.created_at = created_at;}

    public void setDeleted_at(String deleted_at) { this.deleted_at = deleted_at;}

    public void setDriver_id(String driver_id) { this.driver_id = driver_id;}

    public void setFare_estimate(int fare_estimate) { this.fare_estimate = fare_estimate;}

    public void setFrom_address(String from_address) { this.from_address = from_address;}

    public void setFrom_area(String from_area) { this.from_area = from_area;}

    public void setFrom_date(String from_date) { this.from_date = from_date;}

    public void setFrom_distance(double from_distance) { this.from_distance = from_distance;}

    public void setFrom_lat(String from_lat) { this.from_lat = from_lat;}

    public void setFrom_location_name(String from_location_name) { this.from_location_name = from_location_name;}

    public void setFrom_long(String from_long) { this.from_long = from_long;}

    public void setFrom_time(String from_time) { this.from_time = from_time;}

    public void setId(int id) {
        this.id = id;
    }

    public void setNotify_before(String notify_before) {
        this.notify_before = notify_before;
    }

    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }

    public void setOther_gender_ride(boolean other_gender_ride) { this.other_gender_ride = other_gender_ride;}

    public void setPassengers(String passengers) { this.passengers = passengers;}

    public void setRepeat_days(String repeat_days) {
        this.repeat_days = repeat_days;
    }

    public void setRepeat_group(String repeat_group) {
        this.repeat_group = repeat_group;
    }

    public void setRequest_accepted(int request_accepted) {
        this.request_accepted = request_accepted;
    }

    public void setReturn_ride(RoundRideModel return_ride) {
        this.return_ride = return_ride;
    }

    // Alias for available_seats
    public void setSeats(String seats) {
        // Replaces any value given to setAvailable_seats; whichever of the two setters runs last
        // decides what both getters return.
        this.available_seats = seats;
    }

    public void setTo_address(String to_address) { this.to_address = to_address;}

    public void setTo_area(String to_area) { this.to_area = to_area;}

    public void setTo_distance(double to_distance) { this.to_distance = to_distance;}

    public void setTo_lat(String to_lat) { this.to_lat = to_lat;}

    public void setTo_location_name(String to_location_name) { this.to_location_name = to_location_name;}

    public void setTo_long(String to_long) { this.to_long = to_long;}

    public void setUpdated_at(String updated_at) { this.updated_at = updated_at;}
}
