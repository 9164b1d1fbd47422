/*
 * Carries one trip's data between screens as a plain bean. Every field is public and has a getter,
 * a setter or both, so callers may use either path and still see the same state. No method checks
 * or converts anything: each setter stores its argument as given, and each getter returns the
 * field itself.
 */
package com.torrotix.ditto.presentation.utils.models;

import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A trip about to start or running, as ModelParser builds it from a ride: the ride's places and
 * coordinates (text), its driver and riders. Passed as the Serializable extra "model" to the trip
 * screens, so the riders and the driver model are Serializable too.
 */
public class TimeToStartNotificationModel implements Serializable {
    public int id;
    public int driverId;
    /**
     * There is a setter but no getter, so code that reads the driver model uses the public field
     * directly.
     */
    public FindRideDriverModel driverModel;
    public String addressFrom;
    public String addressTo;
    public String areaFrom;
    public String areaTo;
    public int availableSeats;
    /**
     * This is an int here, while TimeToStartRiderModel holds its fareEstimate as a String, so code
     * moving a fare between the two must convert it.
     */
    public int fareEstimate;
    /**
     * The coordinates stay text, so a caller must parse them before use. For example,
     * Double.parseDouble("30.0444") gives 30.0444, but a field never set is null and makes that
     * parse throw.
     */
    public String fromLat;
    public String fromLong;
    public String toLat;
    public String toLong;
    /**
     * The field is declared as ArrayList rather than List, so its type is itself Serializable. It
     * stays null until setRiders runs, and getRiders hands back this same list, so changes made
     * through the returned list change the model.
     */
    public ArrayList<TimeToStartRiderModel> riders;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverModel(FindRideDriverModel driverModel) {
        this.driverModel = driverModel;
    }

    public String getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(String addressFrom) {
        this.addressFrom = addressFrom;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    public String getAreaFrom() {
        return areaFrom;
    }

    public void setAreaFrom(String areaFrom) {
        this.areaFrom = areaFrom;
    }

    public String getAreaTo() {
        return areaTo;
    }

    public void setAreaTo(String areaTo) {
        this.areaTo = areaTo;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public int getFareEstimate() {
        return fareEstimate;
    }

    public void setFareEstimate(int fareEstimate) {
        this.fareEstimate = fareEstimate;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLong() {
        return fromLong;
    }

    public void setFromLong(String fromLong) {
        this.fromLong = fromLong;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLong() {
        return toLong;
    }

    public void setToLong(String toLong) {
        this.toLong = toLong;
    }

    public ArrayList<TimeToStartRiderModel> getRiders() {
        return riders;
    }

    public void setRiders(ArrayList<TimeToStartRiderModel> riders) {
        this.riders = riders;
    }
}
