/*
 * Carries the same public ride fields as FindNextRideDriverModel, with no accessors at all. It
 * adds a Pivot that holds ride_id and rider_id as strings.
 */
package com.torrotix.ditto.domain.models.responses.findnextride;

public class FindNextRideRiderModel {

    public int id;
    public String type;
    public String from_lat;
    public String from_long;
    public String to_lat;
    public String to_long;
    public String from_area;
    public String to_area;
    public String from_address;
    public String to_address;
    public String from_time;
    public String seats;
    public String driver_id;
    public String car_id;
    public String repeat_group;
    public String passengers;
    public String updated_at;
    public String deleted_at;
    public String created_at;
    public String from_date;
    public int request_accepted;
    public Pivot pivot;

    /**
     * Non-static inner class; each Pivot belongs to an enclosing FindNextRideRiderModel and must
     * be created through one, as in rider.new Pivot().
     */
    public class Pivot {
        public String ride_id;
        public String rider_id;

    }
}
