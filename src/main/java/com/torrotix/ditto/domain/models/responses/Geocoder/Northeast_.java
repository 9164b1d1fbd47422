package com.torrotix.ditto.domain.models.responses.Geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A corner of a Google viewport: {"lat": .., "lng": ..}.
 */
public class Northeast_ {
    @SerializedName("lat")
    @Expose
    public double lat;
    @SerializedName("lng")
    @Expose
    public double lng;
}
