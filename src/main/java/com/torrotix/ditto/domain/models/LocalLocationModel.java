package com.torrotix.ditto.domain.models;

import java.io.Serializable;

/**
 * One step of a tracked trip: the position, the step's distance, the running displacement, wait
 * and trip-time totals, the speed, the fix time (ms) and the bearing. LocationServiceNew writes it
 * to Firebase under rides/{driverId}; it is also kept in Paper and put into Intents. Firebase
 * needs the public no-arg constructor and the public fields.
 */
public class LocalLocationModel implements Serializable {
    public double lattitude;
    public double longitude;
    public double loc_distance;
    public double total_diplacment;
    public double time;
    public double total_wait;
    public double speed;
    public long timestamp;
    public float rotation;
    public double total_trip_time;

    public LocalLocationModel() {
    }

    public LocalLocationModel(double lattitude, double longitude, double loc_distance, double total_diplacment,
                              double time, double total_wait, double speed, long timestamp, float rotation,
                              double total_trip_time) {
        this.lattitude = lattitude;
        this.longitude = longitude;
        this.loc_distance = loc_distance;
        this.total_diplacment = total_diplacment;
        this.time = time;
        this.total_wait = total_wait;
        this.speed = speed;
        this.timestamp = timestamp;
        this.rotation = rotation;
        this.total_trip_time = total_trip_time;
    }

    public double getLattitude() {
        return lattitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getTotal_diplacment() {
        return total_diplacment;
    }

    public double getTotal_wait() {
        return total_wait;
    }

    public double getTotal_trip_time() {
        return total_trip_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getRotation() {
        return rotation;
    }
}
