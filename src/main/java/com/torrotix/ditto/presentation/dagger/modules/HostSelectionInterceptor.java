/*
 * OkHttp interceptor that rewrites each request's scheme and host to those parsed from a base URL
 * and adds an Accept-Language header from the saved language preference. The two-argument
 * constructor stores the URL, scheme and host on the shared static sInterceptor and the
 * preferences in a static field, and get returns that shared instance. intercept rewrites only on
 * an object whose mScheme and mHost are set, and it needs sharedPreferences to have been set by
 * that constructor first.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torrotix.ditto.presentation.utils.Constants;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {

    public HttpUrl httpUrl;
    public String mScheme, mHost;

    public static HostSelectionInterceptor sInterceptor;
    public String token;


    public HostSelectionInterceptor() {
    }


    @Inject
    public HostSelectionInterceptor get() {
        if (sInterceptor == null)
            sInterceptor = new HostSelectionInterceptor();

        return sInterceptor;

    }

    public static SharedPreferences sharedPreferences;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Falls back to "en" when no language is saved, and is read on every request, so a changed
        // setting applies from the next call.
        String language = sharedPreferences.getString(Constants.LANGUAGE, "en");
        // If either value is missing, the request goes out unchanged and without the language
        // header.
        if (mScheme != null && mHost != null) {
            // Only scheme and host are replaced; the path and query stay as in the original
            // request.
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(mScheme)
                    .host(mHost)
                    .build();


            // addHeader appends rather than replaces, so a request that already has
            // Accept-Language ends up with two such headers.
            request = request.newBuilder().url(newUrl).addHeader("Accept-Language", language).build();

        }
        return chain.proceed(request);
    }

    public HostSelectionInterceptor(String baseUrl, Context context) {
        if (sInterceptor == null)
            sInterceptor = new HostSelectionInterceptor();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sInterceptor.httpUrl = HttpUrl.parse(baseUrl);
        sInterceptor.mScheme = sInterceptor.httpUrl.scheme();
        sInterceptor.mHost = sInterceptor.httpUrl.host();
        sInterceptor.token = token;
    }

}
