/*
 * Stand-in for the backend's trip endpoints: the driver starting a ride, each rider getting
 * ready, being asked to confirm the pick-up and confirming it, the driver's running totals, each
 * rider's drop-off (by the driver or by the rider) and the end of the whole trip, the receipts,
 * ratings of users and cars (api/auth/user/rate_user, rate_car) and reports about a suspended
 * trip (api/auth/rides/report). Distances come from the app in metres and waiting/trip times in
 * seconds (LocationServiceNew's totals); fares use the server's prices.
 */
package backend;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public final class TripRoutes {

    private TripRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();
        final RideState state = RideState.of(store);

        // Driver starts the ride: pending requests are turned down, riders hear trip_started.
        server.route("api/auth/rides/start_driver", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
            if (RideState.STARTED.equals(ride.status)) return Reply.fail(403, "The trip has already started.");
            if (!RideState.OFFERED.equals(ride.status)) return Reply.fail(403, "This ride can't be started.");
            int early = Math.max(RideState.START_EARLY_MINUTES, ride.notifyBefore);
            if (RideState.now().isBefore(ride.start().minusMinutes(early))) return Reply.fail(403, "It is too early to start this trip.");
            for (RideState.Ride other : state.rides.values()) {
                if (other.driverId == me.id && RideState.STARTED.equals(other.status)) return Reply.fail(403, "You have another trip in progress.");
            }
            ride.status = RideState.STARTED;
            ride.startedAt = RideState.now();
            ride.updatedAt = Store.dateTime(new Date());
            for (RideState.JoinRequest seat : state.requestsOf(ride, RideState.PENDING)) RideRoutes.reject(state, seat, me.id);
            for (RideState.JoinRequest seat : state.requestsOf(ride, RideState.ACCEPTED)) {
                store.notify(seat.riderId, "trip_started")
                        .from(me.id)
                        .key(ride.id)
                        .push("ride_id", ride.id)
                        .send();
            }
            return Reply.ok("Trip started.", Reply.obj("ride_id", ride.id));
        });

        // Rider, after trip_started: ready to be picked up. Answers the ride as the rider's trip.
        server.route("api/auth/rides/rider_set_ready", request -> {
            Store.User me = request.user();
            Trip trip = Trip.ofRider(state, request, me);
            if (trip.error != null) return trip.error;
            store.notify(trip.ride.driverId, "user_trip_ready")
                    .from(me.id)
                    .key(trip.ride.id)
                    .secondary(me.id)
                    .push("fullname", me.fullname)
                    .push("rider_id", me.id)
                    .push("ride_id", trip.ride.id)
                    .send();
            return Reply.ok(RideViews.rideData(state, trip.ride, trip.seat, null, me, state.riders(trip.ride)));
        });

        // Driver at the rider's pick-up: asks the rider to confirm (user_trip_started).
        server.route("api/auth/rides/start_rider_notify", request -> {
            Store.User me = request.user();
            Trip trip = Trip.ofDriver(state, request, me);
            if (trip.error != null) return trip.error;
            store.notify(trip.seat.riderId, "user_trip_started")
                    .from(me.id)
                    .key(trip.ride.id)
                    .push("ride_id", trip.ride.id)
                    .send();
            return Reply.ok("The rider was asked to confirm.", null);
        });

        // Rider confirms being picked up; the driver hears user_trip_confirmed.
        server.route("api/auth/rides/start_rider_confirm", request -> {
            Store.User me = request.user();
            Trip trip = Trip.ofRider(state, request, me);
            if (trip.error != null) return trip.error;
            if (!trip.seat.confirmed) {
                trip.seat.confirmed = true;
                trip.seat.confirmedAt = RideState.now();
            }
            store.notify(trip.ride.driverId, "user_trip_confirmed")
                    .from(me.id)
                    .key(trip.ride.id)
                    .secondary(me.id)
                    .push("rider_id", me.id)
                    .push("ride_id", trip.ride.id)
                    .send();
            return Reply.ok("Pick-up confirmed.", null);
        });

        // The driver's totals (metres, seconds) when a rider confirmed: the starting point of the
        // confirmed riders who have none yet.
        server.route("api/auth/rides/operations/update_distance_start", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
            if (!RideState.STARTED.equals(ride.status)) return Reply.fail(403, "The trip has not started yet.");
            for (RideState.JoinRequest seat : state.riders(ride)) {
                if (!seat.confirmed || seat.startDistance >= 0) continue;
                seat.startDistance = Math.max(0, request.doubleField("distance", 0));
                seat.startWait = Math.max(0, request.doubleField("wait", 0));
                seat.startTripSeconds = Math.max(0, request.doubleField("total_trip_time", 0));
            }
            return Reply.ok("Distance saved.", null);
        });

        // Driver drops one rider off (DropOffSummaryModel); the rider hears driver_end_rider.
        server.route("api/auth/rides/operations/driver_end", request -> {
            Store.User me = request.user();
            Trip trip = Trip.ofDriver(state, request, me);
            if (trip.error != null) return trip.error;
            endSeat(trip.seat, request.doubleField("distance", 0), request.doubleField("wait", 0),
                    request.doubleField("total_trip_time", 0), store);
            store.notify(trip.seat.riderId, "driver_end_rider")
                    .from(me.id)
                    .key(trip.ride.id)
                    .push("ride_id", trip.ride.id)
                    .send();
            return Reply.ok(RideViews.dropOff(state, trip.ride, trip.seat, me));
        });

        // Rider ends their own ride (TripEndedForRiderModel); the driver hears rider_end_driver.
        // The totals are the driver's; the trip time runs from the pick-up on the server's clock.
        server.route("api/auth/rides/operations/rider_end", request -> {
            Store.User me = request.user();
            Trip trip = Trip.ofRider(state, request, me);
            if (trip.error != null) return trip.error;
            LocalDateTime since = trip.seat.confirmedAt != null ? trip.seat.confirmedAt : trip.ride.startedAt;
            double seconds = ChronoUnit.SECONDS.between(since, RideState.now());
            endSeat(trip.seat, request.doubleField("distance", 0), request.doubleField("wait", 0),
                    trip.seat.startTripSeconds + seconds, store);
            store.notify(trip.ride.driverId, "rider_end_driver")
                    .from(me.id)
                    .key(trip.ride.id)
                    .secondary(me.id)
                    .push("ride_id", trip.ride.id)
                    .push("rider_id", me.id)
                    .send();
            return Reply.ok(RideViews.riderReceipt(state, trip.ride, trip.seat, me));
        });

        // Driver ends the trip (TripSummaryModel): riders still on board who were picked up are
        // dropped off with these totals and hear driver_end_rider; riders never picked up rode
        // nothing.
        server.route("api/auth/rides/end", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
            if (!RideState.STARTED.equals(ride.status)) return Reply.fail(403, "The trip has not started yet.");
            double distance = request.doubleField("distance", 0);
            double wait = request.doubleField("wait", 0);
            double seconds = request.doubleField("total_trip_time", 0);
            for (RideState.JoinRequest seat : state.riders(ride)) {
                if (!seat.confirmed) continue;
                endSeat(seat, distance, wait, seconds, store);
                store.notify(seat.riderId, "driver_end_rider")
                        .from(me.id)
                        .key(ride.id)
                        .push("ride_id", ride.id)
                        .send();
            }
            ride.distance = Math.max(0, distance);
            ride.waitSeconds = Math.max(0, wait);
            ride.tripSeconds = Math.max(0, seconds);
            ride.status = RideState.ENDED;
            ride.updatedAt = Store.dateTime(new Date());
            me.ridesCount++;
            return Reply.ok("Trip ended.", RideViews.tripSummary(state, ride, me));
        });

        server.route("api/auth/rides/rider_receipt", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            RideState.JoinRequest seat = ride == null ? null : state.requestOf(ride, me.id);
            if (seat == null || !seat.onBoard() || !seat.ended) return Reply.fail(404, "Receipt not found.");
            return Reply.ok(RideViews.riderReceipt(state, ride, seat, me));
        });

        server.route("api/auth/rides/driver_receipt", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
            RideState.JoinRequest seat = state.requestOf(ride, request.intField("rider_id", 0));
            if (seat == null || !seat.onBoard() || !seat.ended) return Reply.fail(404, "Receipt not found.");
            return Reply.ok(RideViews.dropOff(state, ride, seat, me));
        });

        // One rating per finished ride shared by the two (driver and rider).
        server.route("api/auth/user/rate_user", request -> {
            Store.User me = request.user();
            int rating = request.intField("rating", 0);
            if (rating < 1 || rating > 5) return Reply.fail(422, "The rating must be between 1 and 5.");
            Store.User user = store.user(request.intField("user_id", 0));
            if (user == null) return Reply.fail(404, "User not found.");
            if (user.id == me.id) return Reply.fail(403, "You can't rate yourself.");
            if (!state.takeRating(me.id + ":" + user.id, state.sharedRides(me.id, user.id))) {
                return Reply.fail(403, "You can rate only people you rode with, once per ride.");
            }
            user.addRating(rating);
            return Reply.ok("Thanks for rating.", null);
        });

        // One rating per finished ride the caller took in the car.
        server.route("api/auth/user/rate_car", request -> {
            Store.User me = request.user();
            int rating = request.intField("rating", 0);
            if (rating < 1 || rating > 5) return Reply.fail(422, "The rating must be between 1 and 5.");
            Store.Car car = store.car(request.intField("car_id", 0));
            if (car == null) return Reply.fail(404, "Car not found.");
            if (!state.takeRating(me.id + ":car:" + car.id, state.ridesInCar(me.id, car.id))) {
                return Reply.fail(403, "You can rate only cars you rode in, once per ride.");
            }
            car.addRating(rating);
            return Reply.ok("Thanks for rating.", null);
        });

        // What happened on a (suspended) ride, from its driver or a rider who asked to join it.
        server.route("api/auth/rides/report", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null) return Reply.fail(404, "Ride not found.");
            if (ride.driverId != me.id && state.requestOf(ride, me.id) == null) return Reply.fail(403, "You were not on this ride.");
            String text = request.field("text", "").trim();
            if (text.isEmpty()) return Reply.fail(422, "Please tell us what happened.");
            RideState.Report report = new RideState.Report();
            report.rideId = ride.id;
            report.userId = me.id;
            report.text = text;
            state.reports.add(report);
            return Reply.ok("Thanks, we received your report.", null);
        });
    }

    /**
     * The rider's part: the driver's totals since the rider set off (all of them when no start
     * was recorded), and its fare.
     */
    static void endSeat(RideState.JoinRequest seat, double distance, double wait, double seconds, Store store) {
        boolean marked = seat.startDistance >= 0;
        seat.distance = Math.max(0, distance - (marked ? seat.startDistance : 0));
        seat.waitSeconds = Math.max(0, wait - (marked ? seat.startWait : 0));
        seat.tripSeconds = Math.max(0, seconds - (marked ? seat.startTripSeconds : 0));
        seat.fare = RideState.fare(seat.distance, seat.waitSeconds);
        seat.ended = true;
        Store.User rider = store.user(seat.riderId);
        if (rider != null) rider.ridesCount++;
    }

    /** A started ride and a seat on it still riding, or the answer refusing the call. */
    private static final class Trip {
        RideState.Ride ride;
        RideState.JoinRequest seat;
        Object error;

        /** The caller's own seat on ride_id. */
        static Trip ofRider(RideState state, BackendRequest request, Store.User me) {
            Trip trip = new Trip();
            trip.ride = state.ride(request.intField("ride_id", 0));
            trip.seat = trip.ride == null ? null : state.requestOf(trip.ride, me.id);
            if (trip.seat == null || !trip.seat.onBoard()) {
                trip.error = Reply.fail(404, "You have no seat on this ride.");
            } else if (!RideState.STARTED.equals(trip.ride.status)) {
                trip.error = Reply.fail(403, "The trip has not started yet.");
            } else if (trip.seat.ended) {
                trip.error = Reply.fail(403, "Your ride has already ended.");
            }
            return trip;
        }

        /** The seat of rider_id on the caller's ride_id. */
        static Trip ofDriver(RideState state, BackendRequest request, Store.User me) {
            Trip trip = new Trip();
            trip.ride = state.ride(request.intField("ride_id", 0));
            if (trip.ride == null || trip.ride.driverId != me.id) {
                trip.error = Reply.fail(404, "Ride not found.");
                return trip;
            }
            if (!RideState.STARTED.equals(trip.ride.status)) {
                trip.error = Reply.fail(403, "The trip has not started yet.");
                return trip;
            }
            trip.seat = state.requestOf(trip.ride, request.intField("rider_id", 0));
            if (trip.seat == null || !trip.seat.onBoard()) {
                trip.error = Reply.fail(404, "This rider is not on the ride.");
            } else if (trip.seat.ended) {
                trip.error = Reply.fail(403, "This rider's ride has already ended.");
            }
            return trip;
        }
    }
}
