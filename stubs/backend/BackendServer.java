/*
 * Stand-in for the app's backend (the HTTP API behind data/net/CarPoolApi, reached through
 * data/network/DataCallsImpl), which can't be had here. A small in-memory server on the JDK's
 * com.sun.net.httpserver: a route table by relative path, request parsing (form, query, multipart,
 * JSON), Bearer-token checks for api/auth/*, and serving of uploaded images. The endpoints live in
 * the *Routes classes of this package; the state lives in Store. It also serves a plain help page
 * at help (the help_url setting) in place of the maker's web content.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** One endpoint: computes the answer (a Map, JsonElement or any object Gson can write). */
    public interface Route {
        Object answer(BackendRequest request) throws Exception;
    }

    //region settings
    private static volatile String minimumVersion = "1";
    private static volatile double baseFare = 10;
    private static volatile double kmPrice = 2.5;
    private static volatile double waitMinutePrice = 0.5;

    public static void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    public static String getMinimumVersion() {
        return minimumVersion;
    }

    public static void setPrices(double base, double km, double waitMinute) {
        baseFare = base;
        kmPrice = km;
        waitMinutePrice = waitMinute;
    }

    public static double getBaseFare() {
        return baseFare;
    }

    public static double getKmPrice() {
        return kmPrice;
    }

    public static double getWaitMinutePrice() {
        return waitMinutePrice;
    }
    //endregion

    public static final Gson GSON = new GsonBuilder().create();

    /** The help page: what the app does. */
    private static final String HELP_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Carpool help</title></head><body>"
            + "<h1>Carpool help</h1>"
            + "<p>Drivers offer the seats of their rides: one way, round trip or on repeated days.</p>"
            + "<p>Riders search for a ride on their way and ask to join; the driver accepts.</p>"
            + "<p>Both follow the trip live; at the end each rider gets a receipt and both sides rate each other.</p>"
            + "<p>Around that: friends from your contacts, profiles and cars, favourite places, chat and notifications.</p>"
            + "</body></html>";

    private final HttpServer httpServer;
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(HttpServer httpServer) {
        this.httpServer = httpServer;
    }

    /** Starts a server on the port (0 = any free port) with every module's routes. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            final BackendServer server = new BackendServer(http);
            AccountRoutes.register(server);
            FriendRoutes.register(server);
            CarRoutes.register(server);
            FavouriteRoutes.register(server);
            NotificationRoutes.register(server);
            ChatRoutes.register(server);
            RideRoutes.register(server);
            TripRoutes.register(server);
            GoogleRoutes.register(server);
            http.createContext("/", server::handle);
            // Requests run one at a time on the server's thread, so the routes need no locking.
            http.setExecutor(null);
            http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        httpServer.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Registers the route for a path relative to the base URL, e.g. "api/auth/rides/find". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Returns and clears the push payloads recorded for the user. */
    public List<Map<String, String>> takePushes(int userId) {
        return store.takePushes(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            byte[] upload;
            synchronized (store) {
                upload = store.uploads.get(path);
            }
            if (upload != null && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, Store.contentTypeOf(path), upload);
                return;
            }
            if (path.equals("help") && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "text/html; charset=utf-8", HELP_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "application/json", GSON.toJson(Reply.fail(404, "Not found: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (store) {
                BackendRequest request = new BackendRequest(exchange, store);
                if (path.startsWith("api/auth/") && request.user() == null) {
                    answer = Reply.fail(401, "Unauthenticated.");
                } else {
                    answer = route.answer(request);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", GSON.toJson(Reply.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
