/*
 * Checks that the interceptor built from a base URL sends each request to that URL's host and adds
 * the saved language as Accept-Language, and that one built without a base URL leaves requests as
 * they are. A local HttpServer records the path, query and Accept-Language header of every request
 * it receives in seen, and each test then reads seen.get(0). The static sInterceptor is cleared
 * before each test, so the interceptor comes only from what that test constructs.
 */
package com.torrotix.ditto.presentation.dagger.modules;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.torrotix.ditto.presentation.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HostSelectionInterceptorTest {

    private HttpServer server;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the tests read back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the request URI with its Accept-Language value; a missing header appears as
            // the text null.
            seen.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Accept-Language"));
            // A length of -1 sends the 200 with no body, so execute() returns without waiting for
            // content.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // sInterceptor is static, so without this reset a value set in one test would still be
        // there in the next.
        HostSelectionInterceptor.sInterceptor = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void requestGoesToTheBaseUrlsHostWithTheSavedLanguage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(Constants.LANGUAGE, "ar").commit();
        // The constructor's result is not kept: the test reads the interceptor from the static
        // sInterceptor, which the constructor is relied on to fill.
        new HostSelectionInterceptor("http://127.0.0.1/", RuntimeEnvironment.getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(HostSelectionInterceptor.sInterceptor).build();
        int port = server.getAddress().getPort();

        // The host ends in .invalid and cannot resolve, so a 200 from the local server shows the
        // interceptor put the base URL's host in its place while keeping the request's port, path
        // and query.
        try (Response response = client.newCall(new Request.Builder()
                .url("http://unknown-host.invalid:" + port + "/api/prices?x=1").build()).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals("/api/prices?x=1 ar", seen.get(0));
    }

    @Test
    public void withoutABaseUrlTheRequestPassesUnchanged() throws Exception {
        // With no base URL the test sets the static preferences by hand, and the request goes to
        // the local server directly.
        HostSelectionInterceptor.sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor().get()).build();
        try (Response response = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/a").build()).execute()) {
            assertEquals(200, response.code());
        }
        // Path unchanged and null, because no language was saved in this test and no
        // Accept-Language header arrived.
        assertEquals("/a null", seen.get(0));
    }
}
