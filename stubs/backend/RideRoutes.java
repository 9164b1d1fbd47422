/*
 * Stand-in for the backend's ride endpoints (api/auth/rides/*) up to the trip itself: offering
 * and editing rides (one-way, round trip, repeated days), the user's current and next rides, a
 * ride by id / join request / saved search, searching (the search is kept as the user's own for
 * later pages and for "ride found" notifications), join requests and their answers, the user's
 * offered, booked and past rides, and cancelling. The trip itself is in TripRoutes.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class RideRoutes {

    private RideRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();
        final RideState state = RideState.of(store);

        //region offer and edit
        // JSON RiderInfoModel. repeat_days ("1" Sunday .. "7" Saturday) with repeated_weeks_count
        // makes one ride per matching day of those weeks from from_date, sharing a repeat group;
        // has_round adds a return ride for each, the same number of days later.
        server.route("api/auth/rides/offer", request -> {
            Store.User me = request.user();
            Offer offer = new Offer();
            String error = offer.read(request, store, me, true);
            if (error != null) return Reply.fail(422, error);
            List<Integer> days = new ArrayList<>();
            for (String code : request.field("repeat_days", "").split(",")) {
                try {
                    int day = Integer.parseInt(code.trim());
                    if (day >= 1 && day <= 7 && !days.contains(day)) days.add(day);
                } catch (NumberFormatException ignored) {
                    // empty slot
                }
            }
            int weeks = Math.max(1, request.intField("repeated_weeks_count", 1));
            boolean hasRound = request.boolField("has_round", false);
            LocalDate roundDate = RideState.parseDate(request.field("round_from_date"));
            LocalTime roundTime = RideState.parseTime(request.field("round_from_time"));
            if (hasRound && (roundDate == null || roundTime == null)) {
                return Reply.fail(422, "Please pick the date and time of the return ride.");
            }
            if (hasRound && !LocalDateTime.of(roundDate, roundTime).isAfter(LocalDateTime.of(offer.date, offer.time))) {
                return Reply.fail(422, "The return ride must be after the ride.");
            }
            List<LocalDate> dates = new ArrayList<>();
            if (days.isEmpty()) {
                dates.add(offer.date);
            } else {
                for (int i = 0; i < 7 * weeks; i++) {
                    LocalDate date = offer.date.plusDays(i);
                    if (days.contains(date.getDayOfWeek().getValue() % 7 + 1)) dates.add(date);
                }
            }
            List<LocalDate> coming = new ArrayList<>();
            for (LocalDate date : dates) {
                if (!LocalDateTime.of(date, offer.time).isBefore(RideState.now().minusMinutes(1))) coming.add(date);
            }
            if (coming.isEmpty()) return Reply.fail(422, "The ride time must be in the future.");
            String group = days.isEmpty() ? null : "g" + store.newId();
            long roundAfter = hasRound ? ChronoUnit.DAYS.between(offer.date, roundDate) : 0;
            List<RideState.Ride> made = new ArrayList<>();
            for (LocalDate date : coming) {
                RideState.Ride ride = offer.newRide(state, me, date, offer.time, false);
                ride.repeatDays = request.field("repeat_days");
                ride.repeatGroup = group;
                made.add(ride);
                if (hasRound) {
                    RideState.Ride back = offer.newRide(state, me, date.plusDays(roundAfter), roundTime, true);
                    back.repeatDays = ride.repeatDays;
                    back.repeatGroup = group;
                    ride.returnRideId = back.id;
                    made.add(back);
                }
            }
            for (RideState.Ride ride : made) state.announce(ride);
            return Reply.ok("Ride offered successfully.", RideViews.riderInfo(state, made.get(0)));
        });

        // JSON RiderInfoModel with id. With repeat_group (the "all repeated trips" choice) every
        // coming ride of the group going the same way (outward or return legs) without riders
        // takes the new details, each keeping its date; otherwise only the ride, date included.
        // Rides with riders can't be edited.
        server.route("api/auth/rides/edit", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("id", 0));
            if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
            if (!RideState.OFFERED.equals(ride.status)) return Reply.fail(403, "This ride can't be edited any more.");
            String group = request.field("repeat_group", "").trim();
            boolean wholeGroup = !group.isEmpty() && group.equals(ride.repeatGroup);
            if (!wholeGroup && state.passengers(ride) > 0) return Reply.fail(403, "Riders already joined this ride, so it can't be edited.");
            Offer offer = new Offer();
            String error = offer.read(request, store, me, !wholeGroup);
            if (error != null) return Reply.fail(422, error);
            List<RideState.Ride> targets = new ArrayList<>();
            if (wholeGroup) {
                for (RideState.Ride member : state.group(me.id, group)) {
                    if (RideState.OFFERED.equals(member.status) && member.returnLeg == ride.returnLeg
                            && state.passengers(member) == 0 && member.start().isAfter(RideState.now())) targets.add(member);
                }
                if (targets.isEmpty()) return Reply.fail(403, "Riders already joined these rides, so they can't be edited.");
            } else {
                if (LocalDateTime.of(offer.date, offer.time).isBefore(RideState.now().minusMinutes(1))) {
                    return Reply.fail(422, "The ride time must be in the future.");
                }
                targets.add(ride);
            }
            List<Map<String, Object>> edited = new ArrayList<>();
            for (RideState.Ride target : targets) {
                offer.apply(state, target, wholeGroup ? target.date : offer.date);
                edited.add(Reply.ok("Ride updated successfully.", RideViews.riderInfo(state, target)));
            }
            for (RideState.Ride target : targets) state.announce(target);
            return Reply.ok("Ride updated successfully.", edited);
        });
        //endregion

        //region the user's rides
        // FindNextRideResponseModel: the trip under way (as driver or rider) and the next two
        // coming rides. Asking also brings the driver's time_to_start reminders due.
        server.route("api/auth/rides/next", request -> {
            Store.User me = request.user();
            state.expireOverdue();
            Map<String, Object> current = null;
            List<Coming> coming = new ArrayList<>();
            for (RideState.Ride ride : state.rides.values()) {
                if (ride.driverId == me.id) {
                    if (RideState.STARTED.equals(ride.status) && current == null) {
                        current = RideViews.rideData(state, ride, null, null, me, state.riders(ride));
                        current.put("is_driver", true);
                    } else if (RideState.OFFERED.equals(ride.status)) {
                        state.remindDriver(ride);
                        coming.add(new Coming(ride, null));
                    }
                    continue;
                }
                RideState.JoinRequest seat = state.requestOf(ride, me.id);
                if (seat == null || seat.ended) continue;
                if (RideState.STARTED.equals(ride.status) && seat.onBoard() && current == null) {
                    current = RideViews.rideData(state, ride, seat, null, me, state.riders(ride));
                    current.put("is_driver", false);
                } else if (RideState.OFFERED.equals(ride.status) && seat.live()) {
                    coming.add(new Coming(ride, seat));
                }
            }
            coming.sort(Comparator.comparing((Coming next) -> next.ride.start()));
            Object ride1 = coming.size() > 0 ? RideViews.nextRide(state, coming.get(0).ride, coming.get(0).seat) : null;
            Object ride2 = coming.size() > 1 ? RideViews.nextRide(state, coming.get(1).ride, coming.get(1).seat) : null;
            return Reply.ok(Reply.obj("current_ride", current, "ride1", ride1, "ride2", ride2));
        });

        // GetRideResponse. Three forms: join_request_id (the ride of a request: accepted or
        // rejected), ride_id + search_id (a ride found for a saved search, seen from that search's
        // points) and ride_id (+ return_riders 1 for the riders). The driver asking for a ride due
        // to start gets its time_to_start reminder.
        server.route("api/auth/rides/get", request -> {
            Store.User me = request.user();
            state.expireOverdue();
            boolean withRiders = request.intField("return_riders", 0) == 1;
            if (request.has("join_request_id")) {
                RideState.JoinRequest seat = state.requests.get(request.intField("join_request_id", 0));
                if (seat == null) return Reply.fail(404, "Join request not found.");
                RideState.Ride ride = state.ride(seat.rideId);
                if (seat.riderId != me.id && ride.driverId != me.id) return Reply.fail(403, "This is not your request.");
                return Reply.ok(RideViews.rideData(state, ride, seat.riderId == me.id ? seat : null, null, me,
                        withRiders ? state.riders(ride) : null));
            }
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null) return Reply.fail(404, "Ride not found.");
            if (ride.driverId == me.id) {
                state.remindDriver(ride);
                return Reply.ok(RideViews.rideData(state, ride, null, null, me, withRiders ? state.riders(ride) : null));
            }
            RideState.JoinRequest seat = state.requestOf(ride, me.id);
            RideState.Search search = null;
            if (request.has("search_id")) {
                search = state.searches.get(request.intField("search_id", 0));
                if (search != null && search.userId != me.id) search = null;
            }
            return Reply.ok(RideViews.rideData(state, ride, seat, seat == null ? search : null, me,
                    withRiders ? state.riders(ride) : null));
        });

        // The ride with its riders, only while its trip is under way and the caller is on it.
        server.route("api/auth/rides/get_active", request -> {
            Store.User me = request.user();
            state.expireOverdue();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null) return Reply.fail(404, "Ride not found.");
            RideState.JoinRequest seat = ride.driverId == me.id ? null : state.requestOf(ride, me.id);
            if (ride.driverId != me.id && (seat == null || !seat.onBoard())) return Reply.fail(403, "You are not on this ride.");
            if (!RideState.STARTED.equals(ride.status) || (seat != null && seat.ended)) {
                return Reply.fail(403, "This trip is not started yet!");
            }
            return Reply.ok(RideViews.rideData(state, ride, seat, null, me, state.riders(ride)));
        });

        // BookedRidesResponseData: the caller's coming and running rides as driver, with riders.
        server.route("api/auth/rides/offered/get", request -> {
            Store.User me = request.user();
            state.expireOverdue();
            List<RideState.Ride> list = new ArrayList<>();
            for (RideState.Ride ride : state.rides.values()) {
                if (ride.driverId == me.id && (RideState.OFFERED.equals(ride.status) || RideState.STARTED.equals(ride.status))) list.add(ride);
            }
            list.sort(Comparator.comparing(RideState.Ride::start));
            int perPage = request.intField("per_page", 5);
            List<Map<String, Object>> result = new ArrayList<>();
            for (RideState.Ride ride : Reply.page(list, request.intField("page", 1), perPage)) {
                result.add(RideViews.rideData(state, ride, null, null, me, state.riders(ride)));
            }
            return Reply.ok(Reply.obj("total_pages", Reply.pageCount(list.size(), perPage), "result", result));
        });

        // BookedRidesResponseData: the rides the caller asked to join (pending or accepted) that
        // have not ended for them.
        server.route("api/auth/rides/booked/get", request -> {
            Store.User me = request.user();
            state.expireOverdue();
            List<RideState.JoinRequest> list = new ArrayList<>();
            for (RideState.JoinRequest seat : state.requests.values()) {
                if (seat.riderId != me.id || seat.ended) continue;
                if (!seat.live()) continue;
                RideState.Ride ride = state.ride(seat.rideId);
                if (RideState.OFFERED.equals(ride.status) || RideState.STARTED.equals(ride.status)) list.add(seat);
            }
            list.sort(Comparator.comparing(seat -> state.ride(seat.rideId).start()));
            int perPage = request.intField("per_page", 5);
            List<Map<String, Object>> result = new ArrayList<>();
            for (RideState.JoinRequest seat : Reply.page(list, request.intField("page", 1), perPage)) {
                RideState.Ride ride = state.ride(seat.rideId);
                result.add(RideViews.rideData(state, ride, seat, null, me, state.riders(ride)));
            }
            return Reply.ok(Reply.obj("total_pages", Reply.pageCount(list.size(), perPage), "result", result));
        });

        // HistoryRidesResponseData: ended rides as driver and finished rides as rider, newest
        // first, the same page of each; total_pages is the larger count.
        server.route("api/auth/rides/history/get", request -> {
            Store.User me = request.user();
            List<RideState.Ride> driven = new ArrayList<>();
            List<RideState.JoinRequest> ridden = new ArrayList<>();
            for (RideState.Ride ride : state.rides.values()) {
                if (ride.driverId == me.id && RideState.ENDED.equals(ride.status) && !ride.hiddenForDriver) driven.add(ride);
            }
            for (RideState.JoinRequest seat : state.requests.values()) {
                if (seat.riderId == me.id && seat.onBoard() && seat.ended && !seat.hiddenForRider) ridden.add(seat);
            }
            driven.sort(Comparator.comparing(RideState.Ride::start).reversed());
            ridden.sort(Comparator.comparing((RideState.JoinRequest seat) -> state.ride(seat.rideId).start()).reversed());
            int page = request.intField("page", 1);
            int perPage = request.intField("per_page", 5);
            List<Map<String, Object>> driverRides = new ArrayList<>();
            for (RideState.Ride ride : Reply.page(driven, page, perPage)) {
                driverRides.add(RideViews.rideData(state, ride, null, null, me, state.ridden(ride)));
            }
            List<Map<String, Object>> riderRides = new ArrayList<>();
            for (RideState.JoinRequest seat : Reply.page(ridden, page, perPage)) {
                RideState.Ride ride = state.ride(seat.rideId);
                riderRides.add(RideViews.rideData(state, ride, seat, null, me, state.ridden(ride)));
            }
            int pages = Math.max(Reply.pageCount(driven.size(), perPage), Reply.pageCount(ridden.size(), perPage));
            return Reply.ok(Reply.obj("total_pages", pages, "driver_rides", driverRides, "rider_rides", riderRides));
        });

        server.route("api/auth/rides/history/remove", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride != null && ride.driverId == me.id && RideState.ENDED.equals(ride.status) && !ride.hiddenForDriver) {
                ride.hiddenForDriver = true;
                return Reply.ok("Ride removed from your history.", null);
            }
            RideState.JoinRequest seat = ride == null ? null : state.requestOf(ride, me.id);
            if (seat != null && seat.onBoard() && seat.ended && !seat.hiddenForRider) {
                seat.hiddenForRider = true;
                return Reply.ok("Ride removed from your history.", null);
            }
            return Reply.fail(404, "Ride not found in your history.");
        });
        //endregion

        //region search and join
        // FindRideResponceModel. The full form (from_lat ... per_page) becomes the caller's
        // search: it answers later page-only calls and watches for rides offered later. Matching:
        // pick-up and drop-off within MATCH_RADIUS_KM of the ride's, the same date and a start
        // within time_margin minutes (-404: the default), a free seat, the gender rule and the
        // car features asked for. Nearest first.
        server.route("api/auth/rides/find", request -> {
            Store.User me = request.user();
            state.expireOverdue();
            RideState.Search search;
            if (request.has("from_lat")) {
                search = new RideState.Search();
                search.userId = me.id;
                search.fromLat = request.doubleField("from_lat", 0);
                search.fromLng = request.doubleField("from_long", 0);
                search.toLat = request.doubleField("to_lat", 0);
                search.toLng = request.doubleField("to_long", 0);
                if ((search.fromLat == 0 && search.fromLng == 0) || (search.toLat == 0 && search.toLng == 0)) {
                    return Reply.fail(422, "Please pick the pick-up and drop-off locations.");
                }
                search.date = RideState.parseDate(request.field("date"));
                if (search.date == null) return Reply.fail(422, "Please pick the date.");
                search.time = RideState.parseTime(request.field("from_time"));
                if (search.time == null) return Reply.fail(422, "Please pick the time.");
                search.fromAddress = request.field("from_address");
                search.toAddress = request.field("to_address");
                int margin = request.intField("time_margin", -404);
                search.marginMinutes = margin < 0 ? RideState.DEFAULT_TIME_MARGIN_MINUTES : margin;
                search.otherGenderRide = request.boolField("other_gender_ride", false);
                search.features = RideState.features(request.field("car_features"));
                search.id = store.newId();
                Integer previous = state.lastSearch.get(me.id);
                if (previous != null) state.searches.get(previous).watching = false;
                state.searches.put(search.id, search);
                state.lastSearch.put(me.id, search.id);
            } else {
                Integer last = state.lastSearch.get(me.id);
                if (last == null) return Reply.fail(422, "Please search for a ride first.");
                search = state.searches.get(last);
            }
            final RideState.Search wanted = search;
            List<RideState.Ride> found = new ArrayList<>();
            for (RideState.Ride ride : state.rides.values()) {
                if (state.matches(wanted, ride)) found.add(ride);
            }
            found.sort(Comparator.comparing((RideState.Ride ride) ->
                    RideState.km(wanted.fromLat, wanted.fromLng, ride.fromLat, ride.fromLng)
                            + RideState.km(wanted.toLat, wanted.toLng, ride.toLat, ride.toLng))
                    .thenComparing(RideState.Ride::start));
            int perPage = request.intField("per_page", 5);
            List<Map<String, Object>> result = new ArrayList<>();
            for (RideState.Ride ride : Reply.page(found, request.intField("page", 1), perPage)) {
                result.add(RideViews.searchResult(state, ride, wanted, me));
            }
            return Reply.ok(Reply.obj("total_pages", Reply.pageCount(found.size(), perPage), "result", result));
        });

        // MakeJoinRequestResponse. Refusals are 403 (the app shows their message).
        server.route("api/auth/rides/join_request", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            String refusal = joinRefusal(state, ride, me);
            if (refusal != null) return Reply.fail(403, refusal);
            RideState.JoinRequest seat = newRequest(state, ride, me,
                    request.doubleField("from_lat", ride.fromLat), request.doubleField("from_long", ride.fromLng),
                    request.doubleField("to_lat", ride.toLat), request.doubleField("to_long", ride.toLng),
                    request.field("from_address", ride.fromAddress), request.field("to_address", ride.toAddress));
            List<String> errors = new ArrayList<>();
            return Reply.ok("Join request sent.", Reply.obj(
                    "id", seat.id,
                    "ride_id", ride.id,
                    "status", seat.status,
                    "code", 200,
                    "errors", errors,
                    "author", Views.person(store, me, store.user(ride.driverId))));
        });

        // GetJoinRequestResponse for the driver: the pending requests of the request's ride, that
        // request first.
        server.route("api/auth/rides/join_request/get", request -> {
            Store.User me = request.user();
            RideState.JoinRequest asked = state.requests.get(request.intField("join_request_id", 0));
            if (asked == null) return Reply.fail(404, "Join request not found.");
            RideState.Ride ride = state.ride(asked.rideId);
            if (ride.driverId != me.id) return Reply.fail(403, "This request is not for your ride.");
            List<Map<String, Object>> list = new ArrayList<>();
            if (RideState.PENDING.equals(asked.status)) list.add(RideViews.receivedRequest(state, asked, me));
            for (RideState.JoinRequest other : state.requestsOf(ride, RideState.PENDING)) {
                if (other != asked) list.add(RideViews.receivedRequest(state, other, me));
            }
            if (list.isEmpty()) return Reply.fail(404, "This request has already been answered.");
            return Reply.ok(Reply.obj("requests", list));
        });

        server.route("api/auth/rides/join_request/accept", request -> {
            Store.User me = request.user();
            RideState.JoinRequest seat = state.requests.get(request.intField("join_request_id", 0));
            if (seat == null || state.ride(seat.rideId).driverId != me.id) return Reply.fail(404, "Join request not found.");
            RideState.Ride ride = state.ride(seat.rideId);
            if (!RideState.PENDING.equals(seat.status)) return Reply.fail(403, "This request has already been answered.");
            if (!RideState.OFFERED.equals(ride.status)) return Reply.fail(403, "This ride is no longer open.");
            if (state.seatsLeft(ride) <= 0) return Reply.fail(403, "No seats left on this ride.");
            seat.status = RideState.ACCEPTED;
            store.notify(seat.riderId, "request_accepted")
                    .from(me.id)
                    .key(seat.id)
                    .push("join_request_id", seat.id)
                    .send();
            return Reply.ok("Request accepted.", Reply.obj("join_request_id", seat.id, "status", seat.status));
        });

        // request_rejected carries no ride_id: the app would take it for the request id.
        server.route("api/auth/rides/join_request/reject", request -> {
            Store.User me = request.user();
            RideState.JoinRequest seat = state.requests.get(request.intField("join_request_id", 0));
            if (seat == null || state.ride(seat.rideId).driverId != me.id) return Reply.fail(404, "Join request not found.");
            if (!RideState.PENDING.equals(seat.status)) return Reply.fail(403, "This request has already been answered.");
            reject(state, seat, me.id);
            return Reply.ok("Request rejected.", Reply.obj("join_request_id", seat.id, "status", seat.status));
        });

        // A ride_found ride joined from the saved search's own points; the search stops watching.
        server.route("api/auth/rides/join_with_search", request -> {
            Store.User me = request.user();
            RideState.Search search = state.searches.get(request.intField("search_id", 0));
            if (search == null || search.userId != me.id) return Reply.fail(404, "Search not found.");
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            String refusal = joinRefusal(state, ride, me);
            if (refusal != null) return Reply.fail(403, refusal);
            newRequest(state, ride, me, search.fromLat, search.fromLng, search.toLat, search.toLng,
                    search.fromAddress, search.toAddress);
            search.watching = false;
            return Reply.ok("Join request sent.", null);
        });

        // After a ride_found: go on watching for rides offered later.
        server.route("api/auth/rides/keep_search", request -> {
            Store.User me = request.user();
            RideState.Search search = state.searches.get(request.intField("search_id", 0));
            if (search == null || search.userId != me.id) return Reply.fail(404, "Search not found.");
            search.watching = true;
            return Reply.ok("We will tell you when a matching ride is offered.", null);
        });
        //endregion

        //region cancelling
        // Driver: one ride (ride_id) or every coming ride of a repeat group (repeat_group), with
        // a reason. Everyone who asked to join hears driver_cancel_rider.
        server.route("api/auth/rides/cancel", request -> {
            Store.User me = request.user();
            String reason = request.field("reason", "");
            List<RideState.Ride> targets = new ArrayList<>();
            String group = request.field("repeat_group", "").trim();
            if (!group.isEmpty()) {
                for (RideState.Ride ride : state.group(me.id, group)) {
                    if (RideState.OFFERED.equals(ride.status)) targets.add(ride);
                }
                if (targets.isEmpty()) return Reply.fail(404, "No rides to cancel in this group.");
            } else {
                RideState.Ride ride = state.ride(request.intField("ride_id", 0));
                if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
                if (RideState.STARTED.equals(ride.status)) return Reply.fail(403, "The trip has already started.");
                if (!RideState.OFFERED.equals(ride.status)) return Reply.fail(403, "This ride is no longer open.");
                targets.add(ride);
            }
            for (RideState.Ride ride : targets) {
                ride.status = RideState.CANCELLED;
                ride.updatedAt = Store.dateTime(new Date());
                for (RideState.JoinRequest seat : state.requestsOf(ride)) {
                    if (!seat.live()) continue;
                    store.notify(seat.riderId, "driver_cancel_rider")
                            .from(me.id)
                            .key(ride.id)
                            .message(reason)
                            .push("ride_id", ride.id)
                            .send();
                }
            }
            return Reply.ok(targets.size() == 1 ? "Ride cancelled." : "Rides cancelled.", null);
        });

        // Rider: withdraws their request or seat (any time before their ride ended).
        server.route("api/auth/rides/rider_cancel", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            RideState.JoinRequest seat = ride == null ? null : state.requestOf(ride, me.id);
            if (seat == null || !seat.live()) {
                return Reply.fail(404, "You have no seat on this ride.");
            }
            if (seat.ended) return Reply.fail(403, "Your ride has already ended.");
            seat.status = RideState.WITHDRAWN;
            String reason = request.field("reason", "");
            store.notify(ride.driverId, "rider_cancel_driver")
                    .from(me.id)
                    .key(ride.id)
                    .secondary(me.id)
                    .message(reason)
                    .push("fullname", me.fullname)
                    .push("rider_id", me.id)
                    .push("ride_id", ride.id)
                    .send();
            state.announce(ride);
            return Reply.ok("Your seat is cancelled.", null);
        });

        // Driver: takes one rider off the ride (not once picked up).
        server.route("api/auth/rides/driver_cancel_rider", request -> {
            Store.User me = request.user();
            RideState.Ride ride = state.ride(request.intField("ride_id", 0));
            if (ride == null || ride.driverId != me.id) return Reply.fail(404, "Ride not found.");
            RideState.JoinRequest seat = state.requestOf(ride, request.intField("rider_id", 0));
            if (seat == null || !seat.onBoard() || seat.ended) return Reply.fail(404, "This rider is not on the ride.");
            if (seat.confirmed) return Reply.fail(403, "The rider has already been picked up.");
            seat.status = RideState.REMOVED;
            store.notify(seat.riderId, "driver_cancel_rider")
                    .from(me.id)
                    .key(ride.id)
                    .push("ride_id", ride.id)
                    .send();
            state.announce(ride);
            return Reply.ok("Rider removed from the ride.", null);
        });
        //endregion
    }

    /** Why the user can't ask to join the ride, or null. */
    static String joinRefusal(RideState state, RideState.Ride ride, Store.User me) {
        if (ride == null) return "Ride not found.";
        if (!RideState.OFFERED.equals(ride.status) || ride.start().isBefore(RideState.now())) return "This ride is no longer available.";
        if (ride.driverId == me.id) return "You can't join your own ride.";
        if (state.store.blockedBetween(ride.driverId, me.id)) return "You can't join this ride.";
        RideState.JoinRequest seat = state.requestOf(ride, me.id);
        if (seat != null && seat.live()) return "You already asked to join this ride.";
        if (state.seatsLeft(ride) <= 0) return "No seats left on this ride.";
        Store.User driver = state.store.user(ride.driverId);
        if (!RideState.sameGender(driver, me) && !ride.otherGenderRide) return "This ride is for riders of the driver's gender only.";
        return null;
    }

    /** A pending request; the driver hears join_request. */
    static RideState.JoinRequest newRequest(RideState state, RideState.Ride ride, Store.User rider,
                                            double fromLat, double fromLng, double toLat, double toLng,
                                            String fromAddress, String toAddress) {
        RideState.JoinRequest seat = new RideState.JoinRequest();
        seat.id = state.store.newId();
        seat.rideId = ride.id;
        seat.riderId = rider.id;
        seat.fromLat = fromLat;
        seat.fromLng = fromLng;
        seat.toLat = toLat;
        seat.toLng = toLng;
        seat.fromAddress = fromAddress;
        seat.toAddress = toAddress;
        state.requests.put(seat.id, seat);
        state.store.notify(ride.driverId, "join_request")
                .from(rider.id)
                .key(seat.id)
                .secondary(ride.id)
                .push("join_request_id", seat.id)
                .send();
        return seat;
    }

    static void reject(RideState state, RideState.JoinRequest seat, int driverId) {
        seat.status = RideState.REJECTED;
        state.store.notify(seat.riderId, "request_rejected")
                .from(driverId)
                .key(seat.id)
                .push("join_request_id", seat.id)
                .send();
    }

    /** A coming ride of the user for rides/next; seat is null when the user drives it. */
    private static final class Coming {
        final RideState.Ride ride;
        final RideState.JoinRequest seat;

        Coming(RideState.Ride ride, RideState.JoinRequest seat) {
            this.ride = ride;
            this.seat = seat;
        }
    }

    /** The details of an offer or edit as sent (RiderInfoModel), checked. */
    private static final class Offer {
        Store.Car car;
        double fromLat;
        double fromLng;
        double toLat;
        double toLng;
        String fromAddress;
        String toAddress;
        String fromArea;
        String toArea;
        LocalDate date;
        LocalTime time;
        int seats;
        int notifyBefore;
        boolean otherGenderRide;

        /** Reads and checks the fields; the error message, or null. The date only when needDate. */
        String read(BackendRequest request, Store store, Store.User me, boolean needDate) {
            car = store.car(request.intField("car_id", 0));
            if (car == null || car.userId != me.id) return "Please choose one of your cars.";
            fromLat = request.doubleField("from_lat", 0);
            fromLng = request.doubleField("from_long", 0);
            toLat = request.doubleField("to_lat", 0);
            toLng = request.doubleField("to_long", 0);
            if ((fromLat == 0 && fromLng == 0) || (toLat == 0 && toLng == 0)) return "Please pick the pick-up and drop-off locations.";
            fromAddress = request.field("from_address", "").trim();
            toAddress = request.field("to_address", "").trim();
            if (fromAddress.isEmpty() || toAddress.isEmpty()) return "Please pick the pick-up and drop-off locations.";
            fromArea = request.field("from_area", "").trim();
            toArea = request.field("to_area", "").trim();
            if (fromArea.isEmpty()) fromArea = GoogleRoutes.areaNear(fromLat, fromLng);
            if (toArea.isEmpty()) toArea = GoogleRoutes.areaNear(toLat, toLng);
            date = RideState.parseDate(request.field("from_date"));
            if (needDate && date == null) return "Please pick the date of the ride.";
            time = RideState.parseTime(request.field("from_time"));
            if (time == null) return "Please pick the time of the ride.";
            seats = request.intField("seats", 3);
            if (seats < 1 || seats > 8) return "Seats must be between 1 and 8.";
            notifyBefore = Math.max(0, request.intField("notify_before", 0));
            otherGenderRide = request.boolField("other_gender_ride", false);
            return null;
        }

        RideState.Ride newRide(RideState state, Store.User me, LocalDate day, LocalTime at, boolean back) {
            RideState.Ride ride = new RideState.Ride();
            ride.id = state.store.newId();
            ride.driverId = me.id;
            ride.returnLeg = back;
            ride.createdAt = Store.dateTime(new Date());
            apply(state, ride, day);
            ride.time = at;
            if (back) {
                ride.fromLat = toLat;
                ride.fromLng = toLng;
                ride.toLat = fromLat;
                ride.toLng = fromLng;
                ride.fromAddress = toAddress;
                ride.toAddress = fromAddress;
                ride.fromArea = toArea;
                ride.toArea = fromArea;
            }
            state.rides.put(ride.id, ride);
            return ride;
        }

        void apply(RideState state, RideState.Ride ride, LocalDate day) {
            ride.carId = car.id;
            ride.carCopy = copy(car);
            ride.fromLat = fromLat;
            ride.fromLng = fromLng;
            ride.toLat = toLat;
            ride.toLng = toLng;
            ride.fromAddress = fromAddress;
            ride.toAddress = toAddress;
            ride.fromArea = fromArea;
            ride.toArea = toArea;
            if (!day.equals(ride.date) || !time.equals(ride.time) || notifyBefore != ride.notifyBefore) ride.timeToStartSent = false;
            ride.date = day;
            ride.time = time;
            ride.seats = Math.max(seats, state.passengers(ride));
            ride.notifyBefore = notifyBefore;
            ride.otherGenderRide = otherGenderRide;
            ride.updatedAt = Store.dateTime(new Date());
        }

        static Store.Car copy(Store.Car car) {
            Store.Car copy = new Store.Car();
            copy.id = car.id;
            copy.userId = car.userId;
            copy.brand = car.brand;
            copy.model = car.model;
            copy.year = car.year;
            copy.color = car.color;
            copy.plateNumber = car.plateNumber;
            copy.carFeatures = car.carFeatures;
            copy.type = car.type;
            return copy;
        }
    }
}
