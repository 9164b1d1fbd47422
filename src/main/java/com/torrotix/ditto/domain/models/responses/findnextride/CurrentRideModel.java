/*
 * Serializable record held as current_ride in FindNextRideResponseModel's data. It stores the ride
 * as a GetRideByJoinModel together with its riders, driver, car, a cash string, an expanded flag
 * and an is_driver flag. It mirrors GetRideData except for the is_driver flag and an
 * ArrayList-typed riders field. Confirmation is kept as an int that setConfirmed sets to 1 or 0
 * and isConfirmed compares to 1.
 */
package com.torrotix.ditto.domain.models.responses.findnextride;

import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideByJoinModel;
import com.torrotix.ditto.domain.models.responses.RiderModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CurrentRideModel implements Serializable {

    /**
     * Any value other than 1 written straight to this public field, including the default 0, reads
     * as unconfirmed.
     */
    public int is_confirmed;
    public boolean expanded;
    /**
     * Read through is_driver() and assigned only through the public field.
     */
    public boolean is_driver;
    public GetRideByJoinModel ride;
    /**
     * Null until set, so getRiders returns null rather than an empty list for a ride whose riders
     * were never assigned.
     */
    public ArrayList<RiderModel> riders = null;
    public FindRideDriverModel driver;
    public FindRideCarModel car;
    public String cash;



    public boolean isExpanded() { return expanded; }

    public void setExpanded(boolean status) { this.expanded = status; }


    public FindRideCarModel getCar() {
        return car;
    }

    public String getCash() {
        return cash;
    }

    public FindRideDriverModel getDriver() {
        return driver;
    }

    public GetRideByJoinModel getRide() {
        return ride;
    }

    public ArrayList<RiderModel> getRiders() {
        return riders;
    }

    public boolean isConfirmed() {
        return is_confirmed == 1;
    }

    public boolean is_driver() {
        return is_driver;
    }


    public void setCar(FindRideCarModel car) {
        this.car = car;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setConfirmed(boolean is_confirmed) {
        if (is_confirmed) this.is_confirmed = 1;
        else this.is_confirmed = 0;
    }

    public void setDriver(FindRideDriverModel driver) {
        this.driver = driver;
    }

    public void setRide(GetRideByJoinModel ride) {
        this.ride = ride;
    }

    public void setRiders(ArrayList<RiderModel> riders) {
        this.riders = riders;
    }
}
