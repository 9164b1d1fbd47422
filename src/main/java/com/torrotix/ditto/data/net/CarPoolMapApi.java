/*
 * Reverse-geocodes a coordinate string with a GET that adds the fixed sensor=false query to the
 * language, apikey and latlng parameters.
 */
package com.torrotix.ditto.data.net;

import com.torrotix.ditto.domain.models.responses.Geocoder.GeocoderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarPoolMapApi {
    @GET("geocode/json?sensor=false")
    Call<GeocoderResponse> getMapInfo(@Query("language")String language,
                                      @Query("apikey")String apikey,
                                      @Query("latlng")String card);
}
