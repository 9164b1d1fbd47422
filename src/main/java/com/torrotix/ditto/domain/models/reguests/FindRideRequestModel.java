/*
 * Request holder for a ride search: start and end addresses and coordinates, date and time text,
 * two integer time margins, a gender flag held as an int, a features string, a token and a key.
 * Every field is public and also has a plain getter and setter that read or write it with no
 * checks. Both ways of access therefore see the same value.
 */
package com.torrotix.ditto.domain.models.reguests;

public class FindRideRequestModel {
    public String from_address;
    public String to_address;
    public String date_string;
    /**
     * Coordinates are stored as strings, so nothing here parses them or checks their range.
     * Whatever text is set is what gets carried.
     */
    public String from_lat;
    public String to_lat;
    public String from_long;
    public String to_long;
    public String token;
    /**
     * Both margins are ints that are 0 when not set. This class enforces no sign or range on them.
     */
    public int time_margin;
    public int time_margin_after;
    public String from_time;
    /**
     * This is an int here, while SignUpModel has a boolean field of the same name. Nothing in this
     * class limits it to 0 or 1.
     */
    public int other_gender_ride;
    public String features;
    public String XApiKey;
 
    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getDate_string() {
        return date_string;
    }

    public void setDate_string(String date_string) {
        this.date_string = date_string;
    }

    public String getFrom_lat() {
        return from_lat;
    }

    public void setFrom_lat(String from_lat) {
        this.from_lat = from_lat;
    }

    public String getTo_lat() {
        return to_lat;
    }

    public void setTo_lat(String to_lat) {
        this.to_lat = to_lat;
    }

    public String getFrom_long() {
        return from_long;
    }

    public void setFrom_long(String from_long) {
        this.from_long = from_long;
    }

    public String getTo_long() {
        return to_long;
    }

    public void setTo_long(String to_long) {
        this.to_long = to_long;
    }

    public int getTime_margin() {
        return time_margin;
    }

    public void setTime_margin(int time_margin) {
        this.time_margin = time_margin;
    }

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public int getOther_gender_ride() {
        return other_gender_ride;
    }

    public void setOther_gender_ride(int other_gender_ride) {
        this.other_gender_ride = other_gender_ride;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTime_margin_after() {
        return time_margin_after;
    }

    public void setTime_margin_after(int time_margin_after) {
        this.time_margin_after = time_margin_after;
    }

    public String getXApiKey() {
        return XApiKey;
    }

    public void setXApiKey(String XApiKey) {
        this.XApiKey = XApiKey;
    }
}
