package com.torrotix.ditto.domain.models;

import com.torrotix.ditto.domain.models.responses.PivotModel;
import com.torrotix.ditto.domain.models.responses.RiderModel;

/**
 * Receipt of one dropped-off rider (data of rides/operations/driver_end and rides/driver_receipt).
 * It is also kept as JSON in the shared preferences, so the field names are the JSON keys.
 */
public class DropOffSummaryModel {
    public DropOffRideModel ride;
    public RiderModel rider;
    public boolean is_friend;

    public DropOffRideModel getRide() {
        return ride;
    }

    public RiderModel getRider() {
        return rider;
    }

    public boolean is_friend() {
        return is_friend;
    }

    /**
     * The ride part of the receipt: the pivot totals plus the ride id.
     */
    public static class DropOffRideModel extends PivotModel {
        public int id;

        public int getId() {
            return id;
        }
    }
}
