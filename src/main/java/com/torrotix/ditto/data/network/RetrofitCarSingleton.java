/*
 * Lazily builds one shared Retrofit client with a Gson converter and the app base URL, then
 * returns that same object on every later call.
 */
package com.torrotix.ditto.data.network;

import com.torrotix.ditto.AppClass;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCarSingleton {

    public static Retrofit retrofit;

    public static Retrofit newInstance() {
        if (retrofit == null){
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(AppClass.BASE_URL)
                    .build();
        }
        return retrofit;
    }

}
