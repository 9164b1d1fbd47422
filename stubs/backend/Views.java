/*
 * Stand-in for the backend's JSON resources: how the backend stand-in writes its stored users,
 * cars, favourite places and notifications, with the keys the app's Gson models read (UserModel,
 * UserResponseModel, CarModel, FavouriteModel, NotificationModel).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Views {

    private Views() {
    }

    /**
     * A user as seen by viewer, without pivot or cars: the fields shared by UserModel,
     * UserResponseModel, RiderModel, FindRideDriverModel and the join-request user models.
     */
    public static Map<String, Object> person(Store store, Store.User user, Store.User viewer) {
        Map<String, Object> map = Reply.obj(
                "id", user.id,
                "fullname", user.fullname,
                "username", user.username,
                "email", user.email,
                "mobile", user.mobile,
                "gender", user.gender,
                "job", user.job,
                "image", user.image,
                "fb_id", user.fbId,
                "fb_image", user.fbImage,
                "fb_username", user.fullname,
                "fb_url", user.fbUrl,
                "tw_url", user.twUrl,
                "insta_url", user.instaUrl,
                "linkedin_url", user.linkedinUrl,
                "birthday", user.birthday,
                "age", user.showAge ? user.age() : 0,
                "show_age", user.showAge ? 1 : 0,
                "other_gender_ride", user.otherGenderRide ? 1 : 0,
                "tokens", new ArrayList<>(user.deviceTokens),
                "trust", store.trustCount(user.id),
                "rating", RideState.round1(user.rating()),
                "rides_count", user.ridesCount,
                "friends_count", store.friendIds(user.id).size(),
                "created_at", user.createdAt,
                "updated_at", user.createdAt,
                "enabled", true);
        if (viewer != null) {
            int mutual = mutualFriends(store, user.id, viewer.id).size();
            map.put("mutual_friends", mutual);
            map.put("mutual_friends_count", mutual);
            Store.Friend entry = store.friend(viewer.id, user.id);
            map.put("is_friend", entry != null && !entry.blocked);
        }
        return map;
    }

    /** UserModel / UserResponseModel: person plus cars, pivot (viewer's state) and counts. */
    public static Map<String, Object> user(Store store, Store.User user, Store.User viewer) {
        Map<String, Object> map = person(store, user, viewer);
        map.put("cars", cars(store, user.id));
        int blockedCount = 0;
        for (Store.Friend entry : store.friendEntries(user.id)) {
            if (entry.blocked) blockedCount++;
        }
        map.put("blocked_count", blockedCount);
        if (viewer != null && viewer.id != user.id) {
            Store.Friend entry = store.friend(viewer.id, user.id);
            map.put("pivot", Reply.obj(
                    "is_favorite", entry != null && entry.favorite ? "1" : "0",
                    "is_trusted", entry != null && entry.trusted ? "1" : "0",
                    "is_trust_sent_request", entry != null && entry.trustRequested ? "1" : "0",
                    "trust_requested", entry != null && entry.trustRequested ? "1" : "0",
                    "nick_name", entry == null || entry.nickName == null ? "" : entry.nickName));
            map.put("is_blocked", entry != null && entry.blocked);
            Store.Friend back = store.friend(user.id, viewer.id);
            map.put("mutual_trust", entry != null && entry.trusted && back != null && back.trusted ? 1 : 0);
        }
        return map;
    }

    /** The signed-in user's own record (login / getData / editProfile). */
    public static Map<String, Object> self(Store store, Store.User user, String token) {
        Map<String, Object> map = user(store, user, null);
        if (token != null) map.put("token", token);
        if (user.fbAccessToken != null) map.put("fb_access_token", user.fbAccessToken);
        return map;
    }

    public static List<Map<String, Object>> cars(Store store, int userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Car car : store.carsOf(userId)) list.add(car(car));
        return list;
    }

    /** CarModel / FindRideCarModel. */
    public static Map<String, Object> car(Store.Car car) {
        return Reply.obj(
                "id", car.id,
                "user_id", car.userId,
                "brand", car.brand,
                "model", car.model,
                "year", car.year,
                "color", car.color,
                "plate_number", car.plateNumber,
                "car_features", car.carFeatures == null ? "" : car.carFeatures,
                "type", car.type,
                "rating", RideState.round1(car.rating()));
    }

    /** FavouriteModel. */
    public static Map<String, Object> favourite(Store.Favourite favourite) {
        return Reply.obj(
                "id", favourite.id,
                "user_id", String.valueOf(favourite.userId),
                "title", favourite.title,
                "latitude", favourite.latitude,
                "longitude", favourite.longitude,
                "short_address", favourite.shortAddress,
                "long_address", favourite.longAddress,
                "icon_id", favourite.iconId,
                "area", favourite.area);
    }

    /** NotificationModel, with the sender as user. */
    public static Map<String, Object> notification(Store store, Store.Notification notification) {
        Store.User sender = store.user(notification.senderId);
        Store.User receiver = store.user(notification.receiverId);
        return Reply.obj(
                "id", notification.id,
                "type", notification.type,
                "key", notification.key,
                "secondary", notification.secondary,
                "search_id", notification.searchId,
                "sender_id", notification.senderId,
                "message", notification.message == null ? "" : notification.message,
                "date", Store.date(notification.created),
                "time", Store.time(notification.created),
                "is_read", notification.read,
                "user", sender == null ? null : user(store, sender, receiver));
    }

    /** Ids that are friends of both users (blocked entries left out). */
    public static List<Integer> mutualFriends(Store store, int a, int b) {
        List<Integer> mutual = new ArrayList<>(store.friendIds(a));
        mutual.retainAll(store.friendIds(b));
        mutual.remove(Integer.valueOf(a));
        mutual.remove(Integer.valueOf(b));
        return mutual;
    }
}
