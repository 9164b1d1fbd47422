/*
 * Holds a lazily built Retrofit client for AppClass.MAPS_API_URL in a static field. getClient
 * builds it once through createClient and then keeps returning the same CarPoolMapApi. Its
 * OkHttpClient has no interceptors, so these requests skip the host rewrite and the language
 * header.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.data.net.CarPoolMapApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapRestClient {

    public static CarPoolMapApi REST_API;

    public static void createClient() {
        // Only connect and write timeouts are set, each 1200 seconds; reads keep OkHttp's default
        // timeout.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(1200, TimeUnit.SECONDS)
                .writeTimeout(1200, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppClass.MAPS_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();

        // Replaces any earlier value, so calling createClient directly swaps in a new client for
        // every later getClient call.
        REST_API = retrofit.create(CarPoolMapApi.class);
    }

    public static CarPoolMapApi getClient() {
        if (REST_API == null)
            createClient();
        return REST_API;
    }
}
