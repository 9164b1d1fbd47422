/*
 * Plain record of a ride's text coordinates, areas, addresses, start time, seats, ids, repeat
 * group, passengers, timestamps and date, plus an int request_accepted. Only id has a getter, so
 * every other value is read directly from its public field.
 */
package com.torrotix.ditto.domain.models.responses.findnextride;

public class FindNextRideDriverModel {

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

    public int getId() {
        return id;
    }
}
