/*
 * Stand-in for the Google web services the app calls by fixed address, which settings point at
 * the backend stand-in: the Geocoding API (maps/api/geocode/json, reverse lookup of latlng to the
 * nearest place of places.PlaceList), the Directions API (maps/api/directions/json, the straight
 * line between origin, waypoints and destination, with its haversine length, a duration at
 * AVERAGE_SPEED_KMH and the line as an encoded polyline) and FCM's legacy send
 * (fcm/send, recorded as pushes for the users holding the target device tokens).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import places.PlaceList;

public final class GoogleRoutes {

    /** Driving speed the directions stand-in assumes. */
    static final double AVERAGE_SPEED_KMH = 40.0;
    /** No place farther than this from the point is answered (ZERO_RESULTS). */
    static final double GEOCODE_RADIUS_KM = 50.0;

    private GoogleRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // GeocoderResponse {results, status}. Results run from the place to the country, so that
        // MapPresenter finds the area in results[size - 3] and the city in results[size - 2].
        server.route("maps/api/geocode/json", request -> {
            double[] point = point(request.field("latlng"));
            if (point == null) return Reply.obj("results", new ArrayList<>(), "status", "INVALID_REQUEST",
                    "error_message", "Invalid request. Missing the 'latlng' parameter.");
            PlaceList.Entry place = nearest(point[0], point[1]);
            if (place == null) return Reply.obj("results", new ArrayList<>(), "status", "ZERO_RESULTS");
            String country = country(place);
            List<Map<String, Object>> results = new ArrayList<>();
            List<Map<String, Object>> components = new ArrayList<>();
            components.add(component(place.name, place.name, "point_of_interest", "establishment"));
            components.add(component(place.area, place.area, "sublocality", "sublocality_level_1", "political"));
            components.add(component(place.city, place.city, "locality", "political"));
            components.add(component(country, PlaceList.COUNTRY, "country", "political"));
            results.add(result(place.name + ", " + place.address, components, place.lat, place.lng,
                    "point_of_interest", "establishment"));
            results.add(result(place.area + ", " + place.city + ", " + country, components.subList(1, 4),
                    place.lat, place.lng, "sublocality", "sublocality_level_1", "political"));
            results.add(result(place.city + ", " + country, components.subList(2, 4), place.lat, place.lng,
                    "locality", "political"));
            results.add(result(country, components.subList(3, 4), place.lat, place.lng, "country", "political"));
            return Reply.obj("results", results, "status", "OK");
        });

        // Directions {routes[0]: legs (one per stretch, each one straight step), overview_polyline}.
        server.route("maps/api/directions/json", request -> {
            List<double[]> points = new ArrayList<>();
            points.add(point(request.field("origin")));
            for (String waypoint : request.field("waypoints", "").split("\\|")) {
                String text = waypoint.trim();
                if (text.isEmpty() || text.startsWith("optimize:")) continue;
                if (text.startsWith("via:")) text = text.substring(4);
                points.add(point(text));
            }
            points.add(point(request.field("destination")));
            for (double[] point : points) {
                if (point == null) return Reply.obj("routes", new ArrayList<>(), "geocoded_waypoints", new ArrayList<>(), "status", "NOT_FOUND");
            }
            List<Map<String, Object>> legs = new ArrayList<>();
            List<Map<String, Object>> geocoded = new ArrayList<>();
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (int i = 0; i < points.size(); i++) {
                double[] point = points.get(i);
                minLat = Math.min(minLat, point[0]);
                maxLat = Math.max(maxLat, point[0]);
                minLng = Math.min(minLng, point[1]);
                maxLng = Math.max(maxLng, point[1]);
                geocoded.add(Reply.obj("geocoder_status", "OK", "types", types("street_address")));
                if (i == 0) continue;
                double[] from = points.get(i - 1);
                long metres = Math.round(RideState.km(from[0], from[1], point[0], point[1]) * 1000);
                long seconds = Math.round(metres / (AVERAGE_SPEED_KMH / 3.6));
                Map<String, Object> distance = Reply.obj("text", distanceText(metres), "value", metres);
                Map<String, Object> duration = Reply.obj("text", durationText(seconds), "value", seconds);
                List<Map<String, Object>> steps = new ArrayList<>();
                steps.add(Reply.obj(
                        "distance", distance,
                        "duration", duration,
                        "start_location", latLng(from[0], from[1]),
                        "end_location", latLng(point[0], point[1]),
                        "polyline", Reply.obj("points", encode(new double[][]{from, point})),
                        "html_instructions", "Head to " + placeName(point),
                        "travel_mode", "DRIVING"));
                legs.add(Reply.obj(
                        "distance", distance,
                        "duration", duration,
                        "start_address", placeName(from),
                        "end_address", placeName(point),
                        "start_location", latLng(from[0], from[1]),
                        "end_location", latLng(point[0], point[1]),
                        "steps", steps,
                        "traffic_speed_entry", new ArrayList<>(),
                        "via_waypoint", new ArrayList<>()));
            }
            Map<String, Object> route = Reply.obj(
                    "bounds", Reply.obj("northeast", latLng(maxLat, maxLng), "southwest", latLng(minLat, minLng)),
                    "copyrights", "Map data",
                    "legs", legs,
                    "overview_polyline", Reply.obj("points", encode(points.toArray(new double[0][]))),
                    "summary", "Straight line",
                    "warnings", new ArrayList<>(),
                    "waypoint_order", new ArrayList<>());
            List<Map<String, Object>> routes = new ArrayList<>();
            routes.add(route);
            return Reply.obj("geocoded_waypoints", geocoded, "routes", routes, "status", "OK");
        });

        // FCM legacy HTTP: {to | registration_ids, data, notification}. Each target token is a
        // push for the users who registered it (data as sent, values as text, like FCM delivers
        // them; a notification-only message as its gcm.notification.* keys).
        server.route("fcm/send", request -> {
            JsonObject body = request.json();
            List<String> targets = new ArrayList<>();
            if (body != null && body.has("to") && body.get("to").isJsonPrimitive()) targets.add(body.get("to").getAsString());
            if (body != null && body.has("registration_ids") && body.get("registration_ids").isJsonArray()) {
                for (JsonElement token : body.getAsJsonArray("registration_ids")) {
                    if (token.isJsonPrimitive()) targets.add(token.getAsString());
                }
            }
            JsonObject data = body != null && body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            JsonObject notification = body != null && body.has("notification") && body.get("notification").isJsonObject()
                    ? body.getAsJsonObject("notification") : new JsonObject();
            String type = data.has("type") ? text(data.get("type")) : null;
            int success = 0;
            List<Map<String, Object>> results = new ArrayList<>();
            for (String token : targets) {
                List<Store.User> holders = new ArrayList<>();
                for (Store.User user : store.users.values()) {
                    if (user.deviceTokens.contains(token)) holders.add(user);
                }
                if (holders.isEmpty()) {
                    results.add(Reply.obj("error", "NotRegistered"));
                    continue;
                }
                for (Store.User user : holders) {
                    Store.NotificationBuilder push = store.notify(user.id, type).pushOnly();
                    for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                        if (!entry.getKey().equals("type")) push.push(entry.getKey(), text(entry.getValue()));
                    }
                    if (type == null) {
                        for (Map.Entry<String, JsonElement> entry : notification.entrySet()) {
                            push.push("gcm.notification." + entry.getKey(), text(entry.getValue()));
                        }
                    }
                    push.send();
                }
                success++;
                results.add(Reply.obj("message_id", "0:" + System.currentTimeMillis() + "%" + store.newId()));
            }
            return Reply.obj(
                    "multicast_id", System.currentTimeMillis(),
                    "success", success,
                    "failure", targets.size() - success,
                    "canonical_ids", 0,
                    "results", results);
        });
    }

    //region places
    /** The nearest place within GEOCODE_RADIUS_KM, or null. */
    static PlaceList.Entry nearest(double lat, double lng) {
        PlaceList.Entry best = null;
        double bestKm = GEOCODE_RADIUS_KM;
        for (PlaceList.Entry entry : PlaceList.PLACES) {
            double km = RideState.km(lat, lng, entry.lat, entry.lng);
            if (km <= bestKm) {
                best = entry;
                bestKm = km;
            }
        }
        return best;
    }

    /** The area of the nearest place, for offers sent without one; null when none is near. */
    static String areaNear(double lat, double lng) {
        PlaceList.Entry place = nearest(lat, lng);
        return place == null ? null : place.area;
    }

    private static String placeName(double[] point) {
        PlaceList.Entry place = nearest(point[0], point[1]);
        return place != null ? place.name + ", " + place.address
                : String.format(Locale.US, "%.6f,%.6f", point[0], point[1]);
    }

    /** The last part of the place's address ("..., Egypt"). */
    private static String country(PlaceList.Entry place) {
        String[] parts = place.address.split(",");
        return parts[parts.length - 1].trim();
    }

    private static Map<String, Object> component(String longName, String shortName, String... types) {
        return Reply.obj("long_name", longName, "short_name", shortName, "types", types(types));
    }

    private static Map<String, Object> result(String address, List<Map<String, Object>> components,
                                              double lat, double lng, String... types) {
        return Reply.obj(
                "address_components", new ArrayList<>(components),
                "formatted_address", address,
                "geometry", Reply.obj(
                        "location", latLng(lat, lng),
                        "location_type", "APPROXIMATE",
                        "viewport", Reply.obj(
                                "northeast", latLng(lat + 0.005, lng + 0.005),
                                "southwest", latLng(lat - 0.005, lng - 0.005))),
                "place_id", String.format(Locale.US, "stand-in:%.5f,%.5f:%s", lat, lng, types[0]),
                "types", types(types));
    }
    //endregion

    //region formats
    /** "lat,lng" as two numbers, or null. */
    static double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> latLng(double lat, double lng) {
        return Reply.obj("lat", lat, "lng", lng);
    }

    private static List<String> types(String... types) {
        List<String> list = new ArrayList<>();
        for (String type : types) list.add(type);
        return list;
    }

    /** Google's wording: "850 m", "12.3 km". */
    static String distanceText(long metres) {
        if (metres < 1000) return metres + " m";
        return String.format(Locale.US, "%.1f km", metres / 1000.0);
    }

    /** Google's wording: "1 min", "25 mins", "1 hour 5 mins". */
    static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        String text = hours == 0 ? "" : hours + (hours == 1 ? " hour" : " hours");
        if (minutes > 0 || hours == 0) text += (text.isEmpty() ? "" : " ") + minutes + (minutes == 1 ? " min" : " mins");
        return text;
    }

    /** Google's encoded polyline: zigzag deltas in 1e-5 degrees, 5-bit chunks plus 63. */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long rest = value < 0 ? ~(value << 1) : value << 1;
        while (rest >= 0x20) {
            out.append((char) ((0x20 | (rest & 0x1f)) + 63));
            rest >>= 5;
        }
        out.append((char) (rest + 63));
    }

    /** A JSON value as the text FCM delivers it in the data bundle. */
    private static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) return "";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
    //endregion
}
