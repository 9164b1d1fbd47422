/*
 * One page of past rides split into two lists, one for rides as driver and one for rides as rider,
 * with a single total page count.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

public class HistoryRidesResponseData {
    public ArrayList<GetRideData> driver_rides;
    public ArrayList<GetRideData> rider_rides;

    /**
     * Both lists share this count. getPage_count and setPage_count read and write this field.
     */
    public int total_pages;

    public int getPage_count() {
        return total_pages;
    }

    public void setPage_count(int page_count) {
        this.total_pages = page_count;
    }

    /**
     * The ride-list getters return the stored list reference itself, so changes to that list show
     * up in this object.
     */
    public ArrayList<GetRideData> getDriver_rides() {
        return driver_rides;
    }

    public void setDriver_rides(ArrayList<GetRideData> driver_rides) {
        this.driver_rides = driver_rides;
    }

    public ArrayList<GetRideData> getRider_rides() {
        return rider_rides;
    }

    public void setRider_rides(ArrayList<GetRideData> rider_rides) {
        this.rider_rides = rider_rides;
    }
}
