/*
 * Retrofit interface that fetches the car makes endpoint, sending the response format and API key
 * as query parameters.
 */
package com.torrotix.ditto.data.net;

import com.torrotix.ditto.domain.models.responses.GetCarModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddCar {
    @GET("makes")
    Call<GetCarModel> getCarsInfo(@Query("fmt") String fmtFormat, @Query("api_key") String apiKey);
}
