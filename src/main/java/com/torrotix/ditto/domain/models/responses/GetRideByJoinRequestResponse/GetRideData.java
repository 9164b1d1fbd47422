/*
 * Bundles one ride with its riders, driver, car and a cash string into a serializable record, plus
 * an expanded flag read and written through isExpanded and setExpanded. Confirmation lives in the
 * int is_confirmed: setConfirmed stores 1 for true and 0 for false, and isConfirmed reports true
 * only for 1.
 */
package com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse;

import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideDriverModel;
import com.torrotix.ditto.domain.models.responses.RiderModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRideData implements Serializable {

    /**
     * Public, so a value written directly, such as 2, is reported as unconfirmed by isConfirmed.
     */
    public int is_confirmed;
    public GetRideByJoinModel ride;
    public boolean expanded;
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean status) { this.expanded = status; }

    /**
     * Starts null, so getRiders returns null rather than an empty list until riders are set.
     */
    public List<RiderModel> riders = null;
    public FindRideDriverModel driver;
    public FindRideCarModel car;

    public String cash;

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

    public List<RiderModel> getRiders() {
        return riders;
    }

    public boolean isConfirmed() {
        return is_confirmed == 1;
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

    /**
     * Accepts only an ArrayList although the field is a List; any other List type has to be
     * assigned to the public field directly.
     */
    public void setRiders(ArrayList<RiderModel> riders) {
        this.riders = riders;
    }
}
