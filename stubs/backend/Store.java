/*
 * Stand-in for the backend's database and push sender: the in-memory state of the backend
 * stand-in (accounts, tokens, friend lists, cars, favourite places, notifications, chat messages,
 * uploaded files) and the push payloads it would have sent through FCM, recorded per user.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    //region entities
    public static class User {
        public int id;
        public String fbId;
        public String username;
        public String fullname;
        public String email;
        public String mobile;
        public String gender;
        public String job;
        /** Relative path served by the stand-in; "uploads/" when there is no picture. */
        public String image = "uploads/";
        public String fbImage;
        public String fbUrl;
        public String twUrl;
        public String instaUrl;
        public String linkedinUrl;
        /** "yyyy-M-d" as sent by the app. */
        public String birthday;
        public String fbAccessToken;
        public boolean showAge = true;
        public boolean otherGenderRide;
        public String createdAt;
        /** FCM registration tokens sent through registerDevice. */
        public final List<String> deviceTokens = new ArrayList<>();
        public String referrer;
        public int ratingSum;
        public int ratingCount;
        public int ridesCount;
        /** Normalised mobiles of the user's synced contacts. */
        public final Set<String> contactMobiles = new LinkedHashSet<>();

        public double rating() {
            return ratingCount == 0 ? 0 : (double) ratingSum / ratingCount;
        }

        public void addRating(int stars) {
            ratingSum += stars;
            ratingCount++;
        }

        /** Age in years from the birthday, or 0 when unknown. */
        public int age() {
            if (birthday == null) return 0;
            String[] parts = birthday.trim().split("-");
            try {
                int year = Integer.parseInt(parts[0]);
                int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
                int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
                java.util.Calendar now = java.util.Calendar.getInstance();
                int age = now.get(java.util.Calendar.YEAR) - year;
                int nowMonth = now.get(java.util.Calendar.MONTH) + 1;
                if (nowMonth < month || (nowMonth == month && now.get(java.util.Calendar.DAY_OF_MONTH) < day)) age--;
                return Math.max(0, age);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** One entry of owner's friend list, with owner's own state for that friend. */
    public static class Friend {
        public int ownerId;
        public int friendId;
        public boolean favorite;
        /** owner trusts friend. */
        public boolean trusted;
        /** owner asked friend for trust and friend has not answered. */
        public boolean trustRequested;
        public boolean blocked;
        public boolean reported;
        public String nickName;
    }

    public static class Car {
        public int id;
        public int userId;
        public String brand;
        public String model;
        public String year;
        public String color;
        public String plateNumber;
        public String carFeatures;
        public String type;
        public int ratingSum;
        public int ratingCount;

        public double rating() {
            return ratingCount == 0 ? 0 : (double) ratingSum / ratingCount;
        }

        public void addRating(int stars) {
            ratingSum += stars;
            ratingCount++;
        }
    }

    public static class Favourite {
        public int id;
        public int userId;
        public String title;
        public String latitude;
        public String longitude;
        public String shortAddress;
        public String longAddress;
        public String iconId;
        public String area;
    }

    public static class Notification {
        public int id;
        public int receiverId;
        public int senderId;
        public String type;
        public int key;
        public int secondary;
        public int searchId;
        public String message;
        public Date created = new Date();
        public boolean read;
    }

    public static class Message {
        public int fromId;
        public int toId;
        public String text;
        public long timestamp;
    }
    //endregion

    private int nextId = 1;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** owner id -> (friend id -> entry). */
    public final Map<Integer, Map<Integer, Friend>> friends = new HashMap<>();
    public final Map<Integer, Car> cars = new LinkedHashMap<>();
    public final Map<Integer, Favourite> favourites = new LinkedHashMap<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** relative path ("uploads/...") -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Integer, List<Map<String, String>>> pushes = new HashMap<>();
    /** The ride tables (RideState.of). */
    final RideState rides = new RideState(this);

    /** A fresh id, unique across all entity kinds of this store. */
    public synchronized int newId() {
        return nextId++;
    }

    //region users and tokens
    public synchronized User newUser() {
        User user = new User();
        user.id = newId();
        user.createdAt = dateTime(new Date());
        users.put(user.id, user);
        return user;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByFbId(String fbId) {
        if (fbId == null) return null;
        for (User user : users.values()) {
            if (fbId.equals(user.fbId)) return user;
        }
        return null;
    }

    /** The user whose normalised mobile equals the normalised number, or null. */
    public synchronized User userByMobile(String mobile) {
        String wanted = normalizeMobile(mobile);
        if (wanted.isEmpty()) return null;
        for (User user : users.values()) {
            if (wanted.equals(normalizeMobile(user.mobile))) return user;
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /**
     * Digits only, without a leading international/zero prefix, last 9 digits kept so that
     * "+20 100 123 4567", "00201001234567" and "01001234567" match.
     */
    public static String normalizeMobile(String mobile) {
        if (mobile == null) return "";
        String digits = mobile.replaceAll("[^0-9]", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }
    //endregion

    //region friends
    /** owner's entry for friend, or null when friend is not in owner's list. */
    public synchronized Friend friend(int ownerId, int friendId) {
        Map<Integer, Friend> list = friends.get(ownerId);
        return list == null ? null : list.get(friendId);
    }

    /** owner's entry for friend, added to owner's list when missing. */
    public synchronized Friend addFriend(int ownerId, int friendId) {
        Map<Integer, Friend> list = friends.computeIfAbsent(ownerId, k -> new LinkedHashMap<>());
        Friend entry = list.get(friendId);
        if (entry == null) {
            entry = new Friend();
            entry.ownerId = ownerId;
            entry.friendId = friendId;
            list.put(friendId, entry);
        }
        return entry;
    }

    /** All entries of owner's list, blocked ones included. */
    public synchronized List<Friend> friendEntries(int ownerId) {
        Map<Integer, Friend> list = friends.get(ownerId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list.values());
    }

    /** Ids of owner's friends that owner has not blocked. */
    public synchronized List<Integer> friendIds(int ownerId) {
        List<Integer> ids = new ArrayList<>();
        for (Friend entry : friendEntries(ownerId)) {
            if (!entry.blocked && users.containsKey(entry.friendId)) ids.add(entry.friendId);
        }
        return ids;
    }

    /** True when either side has blocked the other. */
    public synchronized boolean blockedBetween(int a, int b) {
        Friend ab = friend(a, b);
        Friend ba = friend(b, a);
        return (ab != null && ab.blocked) || (ba != null && ba.blocked);
    }

    /** Number of users who trust the user. */
    public synchronized int trustCount(int userId) {
        int count = 0;
        for (Map<Integer, Friend> list : friends.values()) {
            Friend entry = list.get(userId);
            if (entry != null && entry.trusted) count++;
        }
        return count;
    }
    //endregion

    //region cars and favourites
    public synchronized Car newCar(int userId) {
        Car car = new Car();
        car.id = newId();
        car.userId = userId;
        cars.put(car.id, car);
        return car;
    }

    public synchronized Car car(int id) {
        return cars.get(id);
    }

    public synchronized List<Car> carsOf(int userId) {
        List<Car> list = new ArrayList<>();
        for (Car car : cars.values()) {
            if (car.userId == userId) list.add(car);
        }
        return list;
    }

    public synchronized Favourite newFavourite(int userId) {
        Favourite favourite = new Favourite();
        favourite.id = newId();
        favourite.userId = userId;
        favourites.put(favourite.id, favourite);
        return favourite;
    }

    public synchronized List<Favourite> favouritesOf(int userId) {
        List<Favourite> list = new ArrayList<>();
        for (Favourite favourite : favourites.values()) {
            if (favourite.userId == userId) list.add(favourite);
        }
        return list;
    }
    //endregion

    //region notifications and pushes
    /**
     * Starts a notification for the receiver; send() stores it (for notifications/list and
     * notifications_count) and records the push payload {type, extras...}.
     */
    public NotificationBuilder notify(int receiverId, String type) {
        return new NotificationBuilder(receiverId, type);
    }

    public class NotificationBuilder {
        private final Notification notification = new Notification();
        private final Map<String, String> push = new LinkedHashMap<>();
        private boolean stored = true;
        private boolean pushed = true;

        NotificationBuilder(int receiverId, String type) {
            notification.receiverId = receiverId;
            notification.type = type;
            if (type != null) push.put("type", type);
        }

        /** The user who caused it (NotificationModel.user / sender_id). */
        public NotificationBuilder from(int senderId) {
            notification.senderId = senderId;
            return this;
        }

        /** NotificationModel.key: the id the app opens (join request, ride, ...). */
        public NotificationBuilder key(int key) {
            notification.key = key;
            return this;
        }

        /** NotificationModel.secondary: the second id (friend id for trust, rider id, ...). */
        public NotificationBuilder secondary(int secondary) {
            notification.secondary = secondary;
            return this;
        }

        public NotificationBuilder searchId(int searchId) {
            notification.searchId = searchId;
            return this;
        }

        public NotificationBuilder message(String message) {
            notification.message = message;
            return this;
        }

        /** A key of the push data map, as NotificationReceiver reads it (e.g. "ride_id"). */
        public NotificationBuilder push(String key, Object value) {
            if (value != null) push.put(key, String.valueOf(value));
            return this;
        }

        /** Only push, keep nothing in the notifications list. */
        public NotificationBuilder pushOnly() {
            stored = false;
            return this;
        }

        /** Only keep it in the notifications list, push nothing. */
        public NotificationBuilder storeOnly() {
            pushed = false;
            return this;
        }

        public Notification send() {
            synchronized (Store.this) {
                if (stored) {
                    notification.id = newId();
                    notifications.add(notification);
                }
                if (pushed) pushes.computeIfAbsent(notification.receiverId, k -> new ArrayList<>()).add(push);
            }
            return notification;
        }
    }

    /** Returns and clears the push payloads recorded for the user, oldest first. */
    public synchronized List<Map<String, String>> takePushes(int userId) {
        List<Map<String, String>> list = pushes.remove(userId);
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized List<Notification> notificationsOf(int receiverId) {
        List<Notification> list = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.receiverId == receiverId) list.add(notification);
        }
        return list;
    }

    /** Marks the receiver's notifications of the type from the sender as read. */
    public synchronized void markRead(int receiverId, int senderId, String type) {
        for (Notification notification : notificationsOf(receiverId)) {
            if (notification.senderId == senderId && type.equals(notification.type)) notification.read = true;
        }
    }
    //endregion

    //region uploads
    /** Keeps the file and returns its relative path, "uploads/<folder>/<n>_<name>". */
    public synchronized String saveUpload(String folder, BackendRequest.Upload upload) {
        String name = upload.filename == null || upload.filename.isEmpty() ? "file" : upload.filename;
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + folder + "/" + newId() + "_" + name;
        uploads.put(path, upload.bytes);
        return path;
    }

    static String contentTypeOf(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }
    //endregion

    //region dates
    public static String dateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String time(Date date) {
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }
    //endregion
}
