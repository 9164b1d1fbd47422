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

        // GeocoderResponse {results, status}, each result only its formatted_address. Results run
        // from the place to the country, so that MapPresenter finds the area in results[size - 3]
        // and the city in results[size - 2].
        server.route("maps/api/geocode/json", request -> {
            double[] point = point(request.field("latlng"));
            if (point == null) return Reply.obj("results", new ArrayList<>(), "status", "INVALID_REQUEST");
            PlaceList.Entry place = nearest(point[0], point[1]);
            if (place == null) return Reply.obj("results", new ArrayList<>(), "status", "ZERO_RESULTS");
            String country = country(place);
            List<Map<String, Object>> results = new ArrayList<>();
            results.add(Reply.obj("formatted_address", place.name + ", " + place.address));
            results.add(Reply.obj("formatted_address", place.area + ", " + place.city + ", " + country));
            results.add(Reply.obj("formatted_address", place.city + ", " + country));
            results.add(Reply.obj("formatted_address", country));
            return Reply.obj("results", results, "status", "OK");
        });

        // Directions {routes[0].legs}: one leg per stretch with its distance and duration texts
        // (the trip screens read the first leg's) and one straight step whose polyline
        // PathJSONParser draws.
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
                if (point == null) return Reply.obj("routes", new ArrayList<>(), "status", "NOT_FOUND");
            }
            List<Map<String, Object>> legs = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                double[] from = points.get(i - 1);
                double[] point = points.get(i);
                long metres = Math.round(RideState.km(from[0], from[1], point[0], point[1]) * 1000);
                long seconds = Math.round(metres / (AVERAGE_SPEED_KMH / 3.6));
                List<Map<String, Object>> steps = new ArrayList<>();
                steps.add(Reply.obj("polyline", Reply.obj("points", encode(new double[][]{from, point}))));
                legs.add(Reply.obj(
                        "distance", Reply.obj("text", distanceText(metres)),
                        "duration", Reply.obj("text", durationText(seconds)),
                        "steps", steps));
            }
            List<Map<String, Object>> routes = new ArrayList<>();
            routes.add(Reply.obj("legs", legs));
            return Reply.obj("routes", routes, "status", "OK");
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
            for (String token : targets) {
                List<Store.User> holders = new ArrayList<>();
                for (Store.User user : store.users.values()) {
                    if (user.deviceTokens.contains(token)) holders.add(user);
                }
                if (holders.isEmpty()) continue;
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
            }
            return Reply.obj("success", success, "failure", targets.size() - success);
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

    /** The last part of the place's address ("..., Egypt"). */
    private static String country(PlaceList.Entry place) {
        String[] parts = place.address.split(",");
        return parts[parts.length - 1].trim();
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
