/*
 * Stand-in for the backend's ride resources: how the backend stand-in writes rides, riders,
 * drivers, join requests, search results and trip receipts, with the keys and JSON types the
 * app's Gson models read (GetRideData / GetRideByJoinModel / RiderModel + PivotModel /
 * FindRideDriverModel / FindRideCarModel, CurrentRideModel, FindNextRideDriverModel,
 * DriverOfFindRideResponseModel, ReceivedJoinRequestModel, DropOffSummaryModel,
 * TripEndedForRiderModel, RiderInfoModel). Dates are "yyyy-MM-dd", times "HH:mm:ss", distances
 * in km, waiting and trip times in minutes.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RideViews {

    private RideViews() {
    }

    //region people and cars
    /** FindRideDriverModel (also the driver of GetRideData): the person with the distances. */
    static Map<String, Object> driver(RideState state, Store.User driver, Store.User viewer, double fromKm, double toKm) {
        Map<String, Object> map = Views.person(state.store, driver, viewer);
        map.put("from_distance", RideState.round1(fromKm));
        map.put("to_distance", RideState.round1(toKm));
        return map;
    }

    /** FindRideCarModel / CarModel, with the features as "[a, b]" (ModelParser strips the brackets). */
    static Map<String, Object> car(Store.Car car) {
        if (car == null) return null;
        Map<String, Object> map = Views.car(car);
        map.put("car_features", RideState.features(car.carFeatures).toString());
        return map;
    }

    /** RiderModel: a rider of the ride with the pivot of their seat. */
    static Map<String, Object> rider(RideState state, RideState.Ride ride, RideState.JoinRequest request, Store.User viewer) {
        Store.User rider = state.store.user(request.riderId);
        Map<String, Object> map = Views.person(state.store, rider, viewer);
        double fromKm = RideState.km(request.fromLat, request.fromLng, ride.fromLat, ride.fromLng);
        double toKm = RideState.km(request.toLat, request.toLng, ride.toLat, ride.toLng);
        map.put("is_confirmed", request.confirmed ? 1 : 0);
        map.put("from_distance", RideState.round1(fromKm));
        map.put("to_distance", RideState.round1(toKm));
        map.put("from_address", request.fromAddress);
        map.put("to_address", request.toAddress);
        map.put("current_lat", String.valueOf(request.fromLat));
        map.put("current_Long", String.valueOf(request.fromLng));
        map.put("fare_estimate", String.valueOf(RideState.fareEstimate(request)));
        map.put("pivot", pivot(ride, request));
        return map;
    }

    /** PivotModel: the rider's seat on the ride and, once ended, their own ride. */
    static Map<String, Object> pivot(RideState.Ride ride, RideState.JoinRequest request) {
        return Reply.obj(
                "ride_id", ride.id,
                "rider_id", request.riderId,
                "status", request.ended ? RideState.ENDED : request.status,
                "fare_estimate", String.valueOf(RideState.fareEstimate(request)),
                "from_distance", RideState.round1(RideState.km(request.fromLat, request.fromLng, ride.fromLat, ride.fromLng)),
                "to_distance", RideState.round1(RideState.km(request.toLat, request.toLng, ride.toLat, ride.toLng)),
                "from_lat", String.valueOf(request.fromLat),
                "from_long", String.valueOf(request.fromLng),
                "to_lat", String.valueOf(request.toLat),
                "to_long", String.valueOf(request.toLng),
                "from_address", request.fromAddress,
                "to_address", request.toAddress,
                "distance", RideState.round1(request.distance / 1000.0),
                "wait", RideState.round1(request.waitSeconds / 60.0),
                "time", RideState.round1(request.tripSeconds / 60.0),
                "fare", request.fare,
                "earnings", request.fare,
                "ride_ended", request.ended);
    }
    //endregion

    //region rides
    /**
     * GetRideByJoinModel as viewer sees it. With the rider's request (or a search) the distances
     * and the fare estimate are those of the rider's own pick-up and drop-off.
     */
    static Map<String, Object> ride(RideState state, RideState.Ride ride, RideState.JoinRequest request, RideState.Search search, Store.User viewer) {
        double fromKm = 0;
        double toKm = 0;
        int estimate = RideState.fareEstimate(ride);
        double fare = 0;
        int accepted;
        if (request != null) {
            fromKm = RideState.km(request.fromLat, request.fromLng, ride.fromLat, ride.fromLng);
            toKm = RideState.km(request.toLat, request.toLng, ride.toLat, ride.toLng);
            estimate = RideState.fareEstimate(request);
            fare = request.fare;
            accepted = request.onBoard() ? 1 : 0;
        } else if (search != null) {
            fromKm = RideState.km(search.fromLat, search.fromLng, ride.fromLat, ride.fromLng);
            toKm = RideState.km(search.toLat, search.toLng, ride.toLat, ride.toLng);
            estimate = RideState.fareEstimate(RideState.km(search.fromLat, search.fromLng, search.toLat, search.toLng));
            accepted = 0;
        } else if (viewer != null && viewer.id == ride.driverId) {
            fare = state.earnings(ride);
            accepted = state.passengers(ride) > 0 ? 1 : 0;
        } else {
            accepted = 0;
        }
        RideState.Ride back = ride.returnRideId == 0 ? null : state.ride(ride.returnRideId);
        Map<String, Object> map = rideKeys(state, ride);
        map.putAll(Reply.obj(
                "from_location_name", ride.fromArea,
                "to_location_name", ride.toArea,
                "from_distance", RideState.round1(fromKm),
                "to_distance", RideState.round1(toKm),
                "fare", fare,
                "fare_estimate", estimate,
                "repeat_days", ride.repeatDays,
                "repeat_group", ride.repeatGroup,
                "request_accepted", accepted,
                "other_gender_ride", ride.otherGenderRide,
                "notify_before", String.valueOf(ride.notifyBefore),
                "return_ride", back == null ? null : Reply.obj(
                        "id", back.id,
                        "from_date", back.date.format(RideState.DATE),
                        "from_time", back.time.format(RideState.TIME)),
                "available_seats", String.valueOf(state.seatsLeft(ride)),
                "seats", String.valueOf(ride.seats),
                "status", ride.status,
                "distance", RideState.round1(ride.distance / 1000.0),
                "wait", RideState.round1(ride.waitSeconds / 60.0),
                "time", RideState.round1(ride.tripSeconds / 60.0)));
        return map;
    }

    /**
     * GetRideData (and CurrentRideModel, which adds is_driver): the ride, its driver and car and,
     * when given, the riders listed. is_confirmed is the rider's pick-up confirmation, or for the driver
     * whether the trip has started.
     */
    static Map<String, Object> rideData(RideState state, RideState.Ride ride, RideState.JoinRequest request,
                                        RideState.Search search, Store.User viewer, List<RideState.JoinRequest> riders) {
        Store.User driver = state.store.user(ride.driverId);
        double fromKm = 0;
        double toKm = 0;
        if (request != null) {
            fromKm = RideState.km(request.fromLat, request.fromLng, ride.fromLat, ride.fromLng);
            toKm = RideState.km(request.toLat, request.toLng, ride.toLat, ride.toLng);
        }
        int confirmed = request != null ? (request.confirmed ? 1 : 0) : (RideState.STARTED.equals(ride.status) ? 1 : 0);
        Map<String, Object> map = Reply.obj(
                "is_confirmed", confirmed,
                "ride", ride(state, ride, request, search, viewer),
                "driver", driver(state, driver, viewer, fromKm, toKm),
                "car", car(state.carOf(ride)));
        if (riders != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (RideState.JoinRequest seat : riders) list.add(rider(state, ride, seat, viewer));
            map.put("riders", list);
        }
        return map;
    }

    /** FindNextRideDriverModel: a coming ride of the user, as driver or as rider. */
    static Map<String, Object> nextRide(RideState state, RideState.Ride ride, RideState.JoinRequest request) {
        Map<String, Object> map = rideKeys(state, ride);
        map.putAll(Reply.obj(
                "type", request == null ? "driver" : "rider",
                "seats", String.valueOf(ride.seats),
                "repeat_group", ride.repeatGroup,
                "request_accepted", request == null ? 1 : (request.onBoard() ? 1 : 0)));
        return map;
    }

    /** DriverOfFindRideResponseModel: one search result. */
    static Map<String, Object> searchResult(RideState state, RideState.Ride ride, RideState.Search search, Store.User viewer) {
        Store.Car car = state.carOf(ride);
        double fromKm = RideState.km(search.fromLat, search.fromLng, ride.fromLat, ride.fromLng);
        double toKm = RideState.km(search.toLat, search.toLng, ride.toLat, ride.toLng);
        RideState.JoinRequest request = state.requestOf(ride, viewer.id);
        boolean sent = request != null && request.live();
        Map<String, Object> map = rideKeys(state, ride);
        map.putAll(Reply.obj(
                "from_location_name", ride.fromArea,
                "to_location_name", ride.toArea,
                "fare_estimate", RideState.fareEstimate(RideState.km(search.fromLat, search.fromLng, search.toLat, search.toLng)),
                "available_seats", String.valueOf(state.seatsLeft(ride)),
                "car_features", RideState.features(car == null ? null : car.carFeatures),
                "car", car(car),
                "driver", driver(state, state.store.user(ride.driverId), viewer, fromKm, toKm),
                "request_sent", sent ? 1 : 0,
                "distance_from", RideState.round1(fromKm),
                "distance_to", RideState.round1(toKm)));
        return map;
    }

    /**
     * The ride keys GetRideByJoinModel, FindNextRideDriverModel and DriverOfFindRideResponseModel
     * share, ids and coordinates as text.
     */
    private static Map<String, Object> rideKeys(RideState state, RideState.Ride ride) {
        return Reply.obj(
                "id", ride.id,
                "driver_id", String.valueOf(ride.driverId),
                "car_id", String.valueOf(ride.carId),
                "from_lat", String.valueOf(ride.fromLat),
                "from_long", String.valueOf(ride.fromLng),
                "to_lat", String.valueOf(ride.toLat),
                "to_long", String.valueOf(ride.toLng),
                "from_address", ride.fromAddress,
                "to_address", ride.toAddress,
                "from_area", ride.fromArea,
                "to_area", ride.toArea,
                "from_date", ride.date.format(RideState.DATE),
                "from_time", ride.time.format(RideState.TIME),
                "passengers", String.valueOf(state.passengers(ride)),
                "created_at", ride.createdAt,
                "updated_at", ride.updatedAt);
    }

    /** ReceivedJoinRequestModel: a request as the driver sees it. */
    static Map<String, Object> receivedRequest(RideState state, RideState.JoinRequest request, Store.User viewer) {
        RideState.Ride ride = state.ride(request.rideId);
        Store.User rider = state.store.user(request.riderId);
        double fromKm = RideState.km(request.fromLat, request.fromLng, ride.fromLat, ride.fromLng);
        double toKm = RideState.km(request.toLat, request.toLng, ride.toLat, ride.toLng);
        Map<String, Object> user = Views.person(state.store, rider, viewer);
        user.put("from_address", request.fromAddress);
        user.put("to_address", request.toAddress);
        user.put("from_lat", request.fromLat);
        user.put("from_long", request.fromLng);
        user.put("to_lat", request.toLat);
        user.put("to_long", request.toLng);
        user.put("from_distance", RideState.round1(fromKm));
        user.put("to_distance", RideState.round1(toKm));
        Map<String, Object> rideMap = Reply.obj(
                "id", ride.id,
                "driver_id", String.valueOf(ride.driverId),
                "car_id", String.valueOf(ride.carId),
                "driver", driver(state, state.store.user(ride.driverId), viewer, 0, 0),
                "available_seats", state.seatsLeft(ride),
                "seats", String.valueOf(ride.seats),
                "passengers", String.valueOf(state.passengers(ride)),
                "fare_estimate", RideState.fareEstimate(request),
                "from_address", ride.fromAddress,
                "to_address", ride.toAddress,
                "from_area", ride.fromArea,
                "to_area", ride.toArea,
                "from_date", ride.date.format(RideState.DATE),
                "from_time", ride.time.format(RideState.TIME),
                "from_lat", ride.fromLat,
                "from_long", ride.fromLng,
                "to_lat", ride.toLat,
                "to_long", ride.toLng,
                "from_distance", RideState.round1(fromKm),
                "to_distance", RideState.round1(toKm),
                "request_from_address", request.fromAddress,
                "request_from_lat", String.valueOf(request.fromLat),
                "request_from_lng", String.valueOf(request.fromLng),
                "request_to_address", request.toAddress,
                "request_to_lat", String.valueOf(request.toLat),
                "request_to_lng", String.valueOf(request.toLng),
                "created_at", ride.createdAt,
                "updated_at", ride.updatedAt);
        return Reply.obj(
                "join_request_id", request.id,
                "from_address", request.fromAddress,
                "to_address", request.toAddress,
                "ride", rideMap,
                "user", user);
    }

    /** RiderInfoModel: the offer as stored. */
    static Map<String, Object> riderInfo(RideState state, RideState.Ride ride) {
        Store.Car car = state.carOf(ride);
        RideState.Ride back = ride.returnRideId == 0 ? null : state.ride(ride.returnRideId);
        return Reply.obj(
                "id", ride.id,
                "car_id", ride.carId,
                "carModel", car == null ? null : car.model,
                "from_lat", ride.fromLat,
                "from_long", ride.fromLng,
                "to_lat", ride.toLat,
                "to_long", ride.toLng,
                "from_address", ride.fromAddress,
                "to_address", ride.toAddress,
                "from_area", ride.fromArea,
                "to_area", ride.toArea,
                "from_date", ride.date.format(RideState.DATE),
                "from_time", ride.time.format(RideState.TIME),
                "round_from_date", back == null ? null : back.date.format(RideState.DATE),
                "round_from_time", back == null ? null : back.time.format(RideState.TIME),
                "has_round", back != null,
                "seats", String.valueOf(ride.seats),
                "passengers", String.valueOf(state.passengers(ride)),
                "notify_before", String.valueOf(ride.notifyBefore),
                "repeat_days", ride.repeatDays,
                "repeat_group", ride.repeatGroup,
                "other_gender_ride", ride.otherGenderRide);
    }
    //endregion

    //region receipts
    /** DropOffSummaryModel: one rider's ride as the driver sees it. */
    static Map<String, Object> dropOff(RideState state, RideState.Ride ride, RideState.JoinRequest request, Store.User driver) {
        Map<String, Object> rideMap = pivot(ride, request);
        rideMap.put("id", ride.id);
        return Reply.obj(
                "ride", rideMap,
                "rider", rider(state, ride, request, driver),
                "is_friend", isFriend(state.store, driver.id, request.riderId));
    }

    /** TripEndedForRiderModel: the rider's own ride, as text. */
    static Map<String, Object> riderReceipt(RideState state, RideState.Ride ride, RideState.JoinRequest request, Store.User rider) {
        Store.User driver = state.store.user(ride.driverId);
        double fromKm = RideState.km(request.fromLat, request.fromLng, ride.fromLat, ride.fromLng);
        double toKm = RideState.km(request.toLat, request.toLng, ride.toLat, ride.toLng);
        return Reply.obj(
                "id", ride.id,
                "from_address", request.fromAddress,
                "to_address", request.toAddress,
                "distance", String.valueOf(RideState.round1(request.distance / 1000.0)),
                "wait", String.valueOf(RideState.round1(request.waitSeconds / 60.0)),
                "time", String.valueOf(RideState.round1(request.tripSeconds / 60.0)),
                "fare", String.valueOf(request.fare),
                "is_friend", isFriend(state.store, rider.id, driver.id),
                "driver", driver(state, driver, rider, fromKm, toKm),
                "car", car(state.carOf(ride)));
    }

    /** TripSummaryModel: the whole trip as the driver ends it, with the riders who rode. */
    static Map<String, Object> tripSummary(RideState state, RideState.Ride ride, Store.User driver) {
        List<Map<String, Object>> riders = new ArrayList<>();
        for (RideState.JoinRequest seat : state.riders(ride)) riders.add(rider(state, ride, seat, driver));
        return Reply.obj(
                "ride", ride(state, ride, null, null, driver),
                "riders", riders,
                "distance", RideState.round1(ride.distance / 1000.0),
                "wait", RideState.round1(ride.waitSeconds / 60.0),
                "time", RideState.round1(ride.tripSeconds / 60.0),
                "earnings", state.earnings(ride));
    }
    //endregion

    /** owner has friend in their list and has not blocked them. */
    static boolean isFriend(Store store, int owner, int friend) {
        Store.Friend entry = store.friend(owner, friend);
        return entry != null && !entry.blocked;
    }
}
