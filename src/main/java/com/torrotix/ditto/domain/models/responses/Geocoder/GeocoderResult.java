package com.torrotix.ditto.domain.models.responses.Geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One result of the Google reverse geocoding reply; only the formatted address is used.
 */
public class GeocoderResult {
    @SerializedName("formatted_address")
    @Expose
    public String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
