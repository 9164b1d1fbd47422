/*
 * Holds two corner objects that Gson reads from the keys northeast and southwest, each with a
 * plain getter and setter.
 */
package com.torrotix.ditto.domain.models.responses.Geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewport {
    @SerializedName("northeast")
    @Expose
    public Northeast_ northeast;
    @SerializedName("southwest")
    @Expose
    public Southwest_ southwest;

    public Northeast_ getNortheast() {
        return northeast;
    }

    public void setNortheast(Northeast_ northeast) {
        this.northeast = northeast;
    }

    public Southwest_ getSouthwest() {
        return southwest;
    }

    public void setSouthwest(Southwest_ southwest) {
        this.southwest = southwest;
    }
}
