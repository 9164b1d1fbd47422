/*
 * Stand-in for the backend's account endpoints: sign-up, Facebook login, the current user,
 * profiles, profile editing, device registration, logout, referral, the minimum app version and
 * the fare prices (api/user/*, api/auth/user/*, api/auth/referrer, api/getMinimumVersion/android,
 * api/prices).
 */
package backend;

import java.util.Map;

public final class AccountRoutes {

    private AccountRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // Multipart sign-up; the Facebook id is the account's key.
        server.route("api/user/register", request -> {
            String fbId = request.field("fb_id");
            String fullname = request.field("fullname");
            if (fbId == null || fbId.trim().isEmpty()) return Reply.fail(422, "The fb id field is required.");
            if (fullname == null || fullname.trim().isEmpty()) return Reply.fail(422, "The fullname field is required.");
            if (store.userByFbId(fbId) != null) return Reply.fail(403, "This account is already registered.");
            String mobile = request.field("mobile");
            if (store.userByMobile(mobile) != null) return Reply.fail(403, "The mobile has already been taken.");
            Store.User user = store.newUser();
            user.fbId = fbId;
            user.username = request.field("username");
            user.fullname = fullname;
            user.email = request.field("email");
            user.mobile = mobile;
            user.job = request.field("job");
            user.gender = request.field("gender");
            user.fbImage = request.field("fb_image");
            user.fbAccessToken = request.field("fb_access_token");
            user.birthday = request.field("birthday");
            user.fbUrl = request.field("fb_url");
            user.twUrl = request.field("tw_url");
            user.linkedinUrl = request.field("lnk_url");
            user.instaUrl = request.field("insta_url");
            user.showAge = request.boolField("show_age", true);
            user.otherGenderRide = request.boolField("other_gender_ride", false);
            saveImage(store, request, user);
            String token = store.issueToken(user);
            announceMobile(store, user);
            return Reply.ok("registered", Reply.obj(
                    "token", token,
                    "id", user.id,
                    "fullname", user.fullname,
                    "username", user.username,
                    "email", user.email,
                    "image", user.image,
                    "created_at", user.createdAt));
        });

        // Facebook sign-in can't be checked here: any access token is taken for the id. An
        // unknown id answers a non-200 code, which sends the app to sign-up. LoginResponseModel's
        // errors is a String.
        server.route("api/user/login", request -> {
            Store.User user = store.userByFbId(request.field("fb_id"));
            if (user == null) {
                return Reply.obj("status", "error", "code", 404, "message", "This account is not registered.",
                        "errors", "This account is not registered.");
            }
            if (request.field("fb_access_token") != null) user.fbAccessToken = request.field("fb_access_token");
            if (request.field("fb_url") != null && !request.field("fb_url").isEmpty()) user.fbUrl = request.field("fb_url");
            String token = store.issueToken(user);
            return Reply.obj("status", "success", "code", 200, "message", "logged in",
                    "data", Views.self(store, user, token));
        });

        server.route("api/auth/user/getData", request ->
                Reply.ok(Views.self(store, request.user(), request.token())));

        // in_chat: the caller has the conversation with that user open, so that user's chat
        // notifications count as read.
        server.route("api/auth/user/getById", request -> {
            Store.User other = store.user(request.intField("id", 0));
            if (other == null) return Reply.fail(404, "User not found.");
            if (request.boolField("in_chat", false)) store.markRead(request.user().id, other.id, NotificationRoutes.CHAT);
            return Reply.ok(Views.user(store, other, request.user()));
        });

        server.route("api/auth/user/editProfile", request -> {
            Store.User user = request.user();
            String mobile = request.field("mobile");
            Store.User holder = store.userByMobile(mobile);
            if (holder != null && holder.id != user.id) return Reply.fail(403, "The mobile has already been taken.");
            String fullname = request.field("fullname");
            if (fullname != null && fullname.trim().isEmpty()) return Reply.fail(422, "The fullname field is required.");
            if (fullname != null) user.fullname = fullname;
            if (request.has("job")) user.job = request.field("job");
            if (request.has("gender")) user.gender = request.field("gender");
            if (request.has("birthday")) user.birthday = request.field("birthday");
            if (request.has("fb_url")) user.fbUrl = request.field("fb_url");
            if (request.has("insta_url")) user.instaUrl = request.field("insta_url");
            if (request.has("tw_url")) user.twUrl = request.field("tw_url");
            if (request.has("linkedin_url")) user.linkedinUrl = request.field("linkedin_url");
            if (request.has("show_age")) user.showAge = request.boolField("show_age", true);
            if (request.has("other_gender_ride")) user.otherGenderRide = request.boolField("other_gender_ride", false);
            if (request.has("email")) user.email = request.field("email");
            saveImage(store, request, user);
            if (mobile != null && !Store.normalizeMobile(mobile).equals(Store.normalizeMobile(user.mobile))) {
                user.mobile = mobile;
                announceMobile(store, user);
            }
            return Reply.ok("profile updated", Views.self(store, user, request.token()));
        });

        // JSON body {token, device}; DeviceIdResponseModel is {error, code}.
        server.route("api/auth/user/registerDevice", request -> {
            String token = request.field("token");
            if (token == null || token.isEmpty()) {
                return Reply.obj("error", true, "code", 422, "status", "error", "message", "The token field is required.");
            }
            // A device token belongs to one account at a time.
            for (Store.User other : store.users.values()) other.deviceTokens.remove(token);
            request.user().deviceTokens.add(token);
            return Reply.obj("error", false, "code", 200, "status", "success", "message", "device registered");
        });

        server.route("api/auth/user/logout", request -> {
            String fcmToken = request.field("fcm_token");
            if (fcmToken != null) request.user().deviceTokens.remove(fcmToken);
            store.revokeToken(request.token());
            return Reply.ok("logged out", null);
        });

        // The referrer of an install: kept once per account.
        server.route("api/auth/referrer", request -> {
            String referrer = request.field("referrer");
            if (referrer == null || referrer.trim().isEmpty()) return Reply.fail(422, "The referrer field is required.");
            Store.User user = request.user();
            if (user.referrer != null) return Reply.fail(403, "A referrer is already recorded.");
            user.referrer = referrer;
            return Reply.ok("referrer recorded", null);
        });

        // MinVersion {version}: a number when the setting is a whole number, else the text.
        server.route("api/getMinimumVersion/android", request -> {
            String version = BackendServer.getMinimumVersion();
            Object value = version;
            try {
                value = Integer.parseInt(version.trim());
            } catch (NumberFormatException ignored) {
                // not a whole number: sent as text
            }
            return Reply.ok(Reply.obj("version", value));
        });

        server.route("api/prices", request -> Reply.ok(Reply.obj(
                "baseFare", BackendServer.getBaseFare(),
                "kmPrice", BackendServer.getKmPrice(),
                "waitMinutePrice", BackendServer.getWaitMinutePrice())));
    }

    /** The picture sent as the "image" part, when there is one, becomes the user's. */
    private static void saveImage(Store store, BackendRequest request, Store.User user) {
        BackendRequest.Upload image = request.file("image");
        if (image != null && image.bytes.length > 0) user.image = store.saveUpload("users", image);
    }

    /**
     * A user's mobile became known: everyone who has it in their synced contacts gets the user
     * in their friend list and a friend_registered notification.
     */
    static void announceMobile(Store store, Store.User user) {
        String mobile = Store.normalizeMobile(user.mobile);
        if (mobile.isEmpty()) return;
        for (Map.Entry<Integer, Store.User> entry : store.users.entrySet()) {
            Store.User owner = entry.getValue();
            if (owner.id == user.id || !owner.contactMobiles.contains(mobile)) continue;
            if (store.friend(owner.id, user.id) != null) continue;
            store.addFriend(owner.id, user.id);
            store.notify(owner.id, "friend_registered")
                    .from(user.id)
                    .key(user.id)
                    .secondary(user.id)
                    .message(user.fullname)
                    .push("friend_id", user.id)
                    .send();
        }
    }
}
