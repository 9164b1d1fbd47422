/*
 * Supplies the network graph: the application context, a HostSelectionInterceptor, an OkHttpClient
 * with that interceptor and logging, a Gson-backed Retrofit for AppClass.BASE_URL, and DataCall
 * bound to DataCallsImpl. Each provider is @Singleton, so within one component each object is
 * built once and reused. Dagger builds them in dependency order: Retrofit needs the client, and
 * the client needs the interceptor.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.data.network.DataCallsImpl;
import com.torrotix.ditto.domain.calls.DataCall;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {
    /**
     * Returned as the Context binding and read for its debug flag and its application context.
     */
    public final AppClass application;

    public ApiModule(AppClass application) {
        this.application = application;
    }


    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    public HostSelectionInterceptor provideInterceptor() {
        // The two-argument constructor loads BASE_URL's scheme and host and the preferences into
        // the shared static interceptor. get then returns that shared instance, not the object
        // just constructed.
        return new HostSelectionInterceptor(AppClass.BASE_URL, application.getApplicationContext()).get();
    }


    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(HostSelectionInterceptor interceptor) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // BODY logs full request and response headers and bodies, so it is used only in debuggable builds.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order they are added, so logging sees the request after the host
        // rewrite and the added Accept-Language header.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)

                .connectTimeout(1200, TimeUnit.SECONDS)
                .writeTimeout(1200, TimeUnit.SECONDS)
                .readTimeout(1200, TimeUnit.SECONDS)
                .build();


        return okClient;
    }


    @Provides
    @Singleton
    public Retrofit provideRetrofitBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(AppClass.BASE_URL)
                .build();
    }


    @Singleton
    @Provides
    public DataCall provideNetworkCalls(DataCallsImpl dataCalls) {
        // Binding the interface to this implementation lets callers depend on DataCall alone.
        return dataCalls;
    }

}
