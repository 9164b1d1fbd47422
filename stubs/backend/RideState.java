/*
 * Stand-in for the backend's ride tables and ride rules (offered rides, join requests, saved
 * searches, trip reports, given ratings): the in-memory ride state of the backend stand-in, one
 * per Store, shared by RideRoutes and TripRoutes. It also holds the rules the routes share: the
 * haversine distance, fares from the server's prices, search matching, the "ride found" check for
 * watched searches, the "time to start" reminder and the suspension of rides that never started.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RideState {

    //region rules
    /** Search time margin (minutes either side) when the app sends none (it sends -404). */
    static final int DEFAULT_TIME_MARGIN_MINUTES = 60;
    /** Farthest pick-up and drop-off points of a search from the ride's own, in km. */
    static final double MATCH_RADIUS_KM = 5.0;
    /** How long before its start time a driver may start a ride, at least (notify_before may widen it). */
    static final int START_EARLY_MINUTES = 60;
    /** A ride with riders that has not been started this long after its start time is suspended. */
    static final int SUSPEND_AFTER_MINUTES = 120;

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    //endregion

    //region statuses
    static final String OFFERED = "offered";
    static final String STARTED = "started";
    static final String ENDED = "ended";
    static final String CANCELLED = "cancelled";
    static final String SUSPENDED = "suspended";
    /** Never started and nobody on it: gone without notice. */
    static final String EXPIRED = "expired";

    static final String PENDING = "pending";
    static final String ACCEPTED = "accepted";
    static final String REJECTED = "rejected";
    /** The rider withdrew (rider_cancel). */
    static final String WITHDRAWN = "withdrawn";
    /** The driver took the rider off (driver_cancel_rider). */
    static final String REMOVED = "removed";
    //endregion

    //region entities
    public static class Ride {
        public int id;
        public int driverId;
        public int carId;
        /** The car as it was when offered, used when the car has since been deleted. */
        public Store.Car carCopy;
        public double fromLat;
        public double fromLng;
        public double toLat;
        public double toLng;
        public String fromAddress;
        public String toAddress;
        public String fromArea;
        public String toArea;
        public LocalDate date;
        public LocalTime time;
        public int seats;
        /** Minutes before the start time at which the driver is reminded. */
        public int notifyBefore;
        public String repeatDays;
        public String repeatGroup;
        public boolean otherGenderRide;
        /** The return leg of a round trip, or 0. */
        public int returnRideId;
        /** This ride is itself the return leg of a round trip. */
        public boolean returnLeg;
        public String status = OFFERED;
        public boolean timeToStartSent;
        public boolean hiddenForDriver;
        public String createdAt;
        public String updatedAt;
        public LocalDateTime startedAt;
        /** The driver's totals sent with rides/end: metres, seconds, seconds. */
        public double distance;
        public double waitSeconds;
        public double tripSeconds;

        public LocalDateTime start() {
            return LocalDateTime.of(date, time);
        }
    }

    public static class JoinRequest {
        public int id;
        public int rideId;
        public int riderId;
        public double fromLat;
        public double fromLng;
        public double toLat;
        public double toLng;
        public String fromAddress;
        public String toAddress;
        public String status = PENDING;
        /** Trip progress of this rider: picked up (confirmed by the rider). */
        public boolean confirmed;
        public LocalDateTime confirmedAt;
        /** The driver's totals when this rider set off (update_distance_start), or -1. */
        public double startDistance = -1;
        public double startWait;
        public double startTripSeconds;
        public boolean ended;
        /** This rider's own ride: metres, seconds, seconds, and the fare. */
        public double distance;
        public double waitSeconds;
        public double tripSeconds;
        public double fare;
        public boolean hiddenForRider;

        /** On the ride: accepted and not withdrawn or removed. */
        public boolean onBoard() {
            return ACCEPTED.equals(status);
        }

        /** Still counts: on board or waiting for the driver's answer. */
        public boolean live() {
            return onBoard() || PENDING.equals(status);
        }
    }

    public static class Search {
        public int id;
        public int userId;
        public double fromLat;
        public double fromLng;
        public double toLat;
        public double toLng;
        public String fromAddress;
        public String toAddress;
        public LocalDate date;
        public LocalTime time;
        public int marginMinutes;
        public boolean otherGenderRide;
        public List<String> features = new ArrayList<>();
        /** Still looking: a matching ride offered later makes a ride_found notification. */
        public boolean watching = true;
        public final Set<Integer> foundRides = new LinkedHashSet<>();

        public LocalDateTime start() {
            return LocalDateTime.of(date, time);
        }
    }

    public static class Report {
        public int rideId;
        public int userId;
        public String text;
    }
    //endregion

    /** The ride state of the store (one per server). */
    public static RideState of(Store store) {
        return store.rides;
    }

    final Store store;
    final Map<Integer, Ride> rides = new LinkedHashMap<>();
    final Map<Integer, JoinRequest> requests = new LinkedHashMap<>();
    final Map<Integer, Search> searches = new LinkedHashMap<>();
    /** user id -> the search that later pages of rides/find read. */
    final Map<Integer, Integer> lastSearch = new HashMap<>();
    final List<Report> reports = new ArrayList<>();
    /** "rater:user" / "rater:car:id" -> ratings given. */
    final Map<String, Integer> ratingsGiven = new HashMap<>();

    RideState(Store store) {
        this.store = store;
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    //region lookups
    /** The trip reports received (rides/report), oldest first. */
    public List<Report> reports() {
        synchronized (store) {
            return new ArrayList<>(reports);
        }
    }

    Ride ride(int id) {
        return rides.get(id);
    }

    /** The car of the ride: the stored one, or the copy taken when it was offered. */
    Store.Car carOf(Ride ride) {
        Store.Car car = store.car(ride.carId);
        return car != null ? car : ride.carCopy;
    }

    List<JoinRequest> requestsOf(Ride ride) {
        List<JoinRequest> list = new ArrayList<>();
        for (JoinRequest request : requests.values()) {
            if (request.rideId == ride.id) list.add(request);
        }
        return list;
    }

    List<JoinRequest> requestsOf(Ride ride, String status) {
        List<JoinRequest> list = new ArrayList<>();
        for (JoinRequest request : requestsOf(ride)) {
            if (request.status.equals(status)) list.add(request);
        }
        return list;
    }

    /**
     * The user's latest request on the ride that still counts (pending or accepted), else the
     * latest one of any status, else null.
     */
    JoinRequest requestOf(Ride ride, int userId) {
        JoinRequest live = null;
        JoinRequest any = null;
        for (JoinRequest request : requestsOf(ride)) {
            if (request.riderId != userId) continue;
            any = request;
            if (request.live()) live = request;
        }
        return live != null ? live : any;
    }

    /** The riders on the ride: accepted, and on a finished ride only those who rode. */
    List<JoinRequest> riders(Ride ride) {
        List<JoinRequest> list = new ArrayList<>();
        for (JoinRequest request : requestsOf(ride, ACCEPTED)) {
            if (ENDED.equals(ride.status) ? request.ended : !request.ended) list.add(request);
        }
        return list;
    }

    /** The riders who finished their ride on it. */
    List<JoinRequest> ridden(Ride ride) {
        List<JoinRequest> list = new ArrayList<>();
        for (JoinRequest request : requestsOf(ride, ACCEPTED)) {
            if (request.ended) list.add(request);
        }
        return list;
    }

    int passengers(Ride ride) {
        return requestsOf(ride, ACCEPTED).size();
    }

    int seatsLeft(Ride ride) {
        return Math.max(0, ride.seats - passengers(ride));
    }

    List<Ride> group(int driverId, String repeatGroup) {
        List<Ride> list = new ArrayList<>();
        for (Ride ride : rides.values()) {
            if (ride.driverId == driverId && repeatGroup != null && repeatGroup.equals(ride.repeatGroup)) list.add(ride);
        }
        return list;
    }
    //endregion

    //region distances and fares
    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Fare of a ride of the metres driven and seconds waited, at the server's prices. */
    static double fare(double metres, double waitSeconds) {
        return round2(BackendServer.getBaseFare()
                + BackendServer.getKmPrice() * Math.max(0, metres) / 1000.0
                + BackendServer.getWaitMinutePrice() * Math.max(0, waitSeconds) / 60.0);
    }

    /** Whole-number fare for a straight-line trip of km, no waiting. */
    static int fareEstimate(double km) {
        return (int) Math.round(BackendServer.getBaseFare() + BackendServer.getKmPrice() * km);
    }

    static int fareEstimate(Ride ride) {
        return fareEstimate(km(ride.fromLat, ride.fromLng, ride.toLat, ride.toLng));
    }

    static int fareEstimate(JoinRequest request) {
        return fareEstimate(km(request.fromLat, request.fromLng, request.toLat, request.toLng));
    }

    /** Sums of the riders' fares on the ride (what the driver takes). */
    double earnings(Ride ride) {
        double sum = 0;
        for (JoinRequest request : ridden(ride)) sum += request.fare;
        return round2(sum);
    }
    //endregion

    //region dates
    /** "d/M/yyyy" (the pickers), "yyyy-MM-dd" (the server's own) or "d-M-yyyy"; null when none fits. */
    static LocalDate parseDate(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split("[/-]");
        if (parts.length != 3) return null;
        try {
            int a = Integer.parseInt(parts[0].trim());
            int b = Integer.parseInt(parts[1].trim());
            int c = Integer.parseInt(parts[2].trim());
            return parts[0].trim().length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "H:mm" or "HH:mm:ss"; null when it does not fit. */
    static LocalTime parseTime(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split(":");
        if (parts.length < 2) return null;
        try {
            int seconds = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0;
            return LocalTime.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), seconds);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** ["food","music"], [food, music] or food,music as a list of names. */
    static List<String> features(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) return list;
        for (String part : text.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            String name = part.trim().toLowerCase(Locale.ROOT);
            if (!name.isEmpty() && !list.contains(name)) list.add(name);
        }
        return list;
    }
    //endregion

    //region matching
    /** Genders differ and one side is unknown counts as differing. */
    static boolean sameGender(Store.User a, Store.User b) {
        return a.gender != null && a.gender.equals(b.gender);
    }

    /** Whether the search finds the ride. */
    boolean matches(Search search, Ride ride) {
        if (!OFFERED.equals(ride.status) || ride.driverId == search.userId) return false;
        if (store.blockedBetween(ride.driverId, search.userId)) return false;
        if (!ride.date.equals(search.date)) return false;
        if (ride.start().isBefore(now())) return false;
        if (Math.abs(ChronoUnit.MINUTES.between(search.start(), ride.start())) > search.marginMinutes) return false;
        if (km(search.fromLat, search.fromLng, ride.fromLat, ride.fromLng) > MATCH_RADIUS_KM) return false;
        if (km(search.toLat, search.toLng, ride.toLat, ride.toLng) > MATCH_RADIUS_KM) return false;
        if (seatsLeft(ride) <= 0) return false;
        Store.User driver = store.user(ride.driverId);
        Store.User rider = store.user(search.userId);
        if (driver == null || rider == null) return false;
        if (!sameGender(driver, rider) && !(ride.otherGenderRide && search.otherGenderRide)) return false;
        Store.Car car = carOf(ride);
        List<String> carFeatures = features(car == null ? null : car.carFeatures);
        return carFeatures.containsAll(search.features);
    }

    /**
     * A ride just offered or edited: each watching search it matches (whose owner has not asked
     * for it yet) gets a ride_found notification, once per ride, and stops watching until kept.
     */
    void announce(Ride ride) {
        for (Search search : searches.values()) {
            if (!search.watching || search.foundRides.contains(ride.id)) continue;
            if (requestOf(ride, search.userId) != null) continue;
            if (!matches(search, ride)) continue;
            search.foundRides.add(ride.id);
            search.watching = false;
            store.notify(search.userId, "ride_found")
                    .from(ride.driverId)
                    .key(ride.id)
                    .searchId(search.id)
                    .push("ride_id", ride.id)
                    .push("search_id", search.id)
                    .send();
        }
    }
    //endregion

    //region time-driven events
    /**
     * The driver's reminder: once per ride, from notify_before minutes ahead of its start (at its
     * start when "on time") until it is started or suspended. Asked by rides/next and rides/get.
     */
    void remindDriver(Ride ride) {
        if (ride.timeToStartSent || !OFFERED.equals(ride.status)) return;
        if (now().isBefore(ride.start().minusMinutes(ride.notifyBefore))) return;
        ride.timeToStartSent = true;
        store.notify(ride.driverId, "time_to_start")
                .from(ride.driverId)
                .key(ride.id)
                .push("ride_id", ride.id)
                .send();
    }

    /**
     * Rides not started SUSPEND_AFTER_MINUTES after their start time: with riders they are
     * suspended and everyone on them gets trip_suspended (asking what happened, answered through
     * rides/report); without riders they just expire.
     */
    void expireOverdue() {
        LocalDateTime limit = now().minusMinutes(SUSPEND_AFTER_MINUTES);
        for (Ride ride : new ArrayList<>(rides.values())) {
            if (!OFFERED.equals(ride.status) || !ride.start().isBefore(limit)) continue;
            List<JoinRequest> onBoard = requestsOf(ride, ACCEPTED);
            if (onBoard.isEmpty()) {
                ride.status = EXPIRED;
                continue;
            }
            ride.status = SUSPENDED;
            ride.updatedAt = Store.dateTime(new Date());
            store.notify(ride.driverId, "trip_suspended")
                    .from(onBoard.get(0).riderId)
                    .key(ride.id)
                    .push("ride_id", ride.id)
                    .send();
            for (JoinRequest request : onBoard) {
                store.notify(request.riderId, "trip_suspended")
                        .from(ride.driverId)
                        .key(ride.id)
                        .push("ride_id", ride.id)
                        .send();
            }
        }
    }
    //endregion

    //region ratings
    /** Rides between driver and rider that the rider finished. */
    int sharedRides(int a, int b) {
        int count = 0;
        for (JoinRequest request : requests.values()) {
            if (!request.ended || !ACCEPTED.equals(request.status)) continue;
            Ride ride = rides.get(request.rideId);
            if (ride == null) continue;
            if ((ride.driverId == a && request.riderId == b) || (ride.driverId == b && request.riderId == a)) count++;
        }
        return count;
    }

    /** Finished rides of the rider in the car. */
    int ridesInCar(int riderId, int carId) {
        int count = 0;
        for (JoinRequest request : requests.values()) {
            if (!request.ended || !ACCEPTED.equals(request.status) || request.riderId != riderId) continue;
            Ride ride = rides.get(request.rideId);
            if (ride != null && ride.carId == carId) count++;
        }
        return count;
    }

    /** Counts one rating under key and says whether it stays within allowed. */
    boolean takeRating(String key, int allowed) {
        int given = ratingsGiven.containsKey(key) ? ratingsGiven.get(key) : 0;
        if (given >= allowed) return false;
        ratingsGiven.put(key, given + 1);
        return true;
    }
    //endregion
}
