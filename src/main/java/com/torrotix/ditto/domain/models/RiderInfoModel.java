package com.torrotix.ditto.domain.models;

/**
 * The ride being offered or edited. Sent as the JSON body of api/auth/rides/offer and
 * api/auth/rides/edit, so every field, carModel included, goes out under its own name. The
 * coordinates are 0 until a place is picked; seats, passengers and notify_before are text.
 */
public class RiderInfoModel {
    public int id;
    public int car_id;
    public String carModel;
    public double from_lat;
    public double from_long;
    public double to_lat;
    public double to_long;
    public String from_address;
    public String to_address;
    public String from_area;
    public String to_area;
    public String from_date;
    public String from_time;
    public String round_from_date;
    public String round_from_time;
    public boolean has_round;
    public String seats;
    public String passengers;
    public String notify_before;
    public String repeat_days;
    public int repeated_weeks_count;
    public String repeat_group;
    public boolean other_gender_ride;
}
