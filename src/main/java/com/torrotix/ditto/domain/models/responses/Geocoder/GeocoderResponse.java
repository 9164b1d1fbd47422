/*
 * Top level of a geocoding reply: a status string and the GeocoderResult list that Gson reads from
 * the key results.
 */
package com.torrotix.ditto.domain.models.responses.Geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocoderResponse {
    @SerializedName("results")
    @Expose
    public List<GeocoderResult> geocoderResults = null;
    @SerializedName("status")
    @Expose
    public String status;

    public List<GeocoderResult> getGeocoderResults() {
        return geocoderResults;
    }

    public void setGeocoderResults(List<GeocoderResult> geocoderResults) {
        this.geocoderResults = geocoderResults;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
