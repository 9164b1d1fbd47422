/*
 * Stand-in for the backend's friend endpoints (api/auth/user/friends/*): friends found from the
 * phone's contacts, mutual friends and trust, block lists, favourites, trust requests, reports
 * and nicknames. Each user has an own list with an own state per friend (Store.Friend).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FriendRoutes {

    private FriendRoutes() {
    }

    /** Something a friend operation does to the caller's entry for the friend. */
    private interface Change {
        Object apply(Store.User me, Store.User friend, Store.Friend entry);
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // mobiles as the app joins them; any of , ; | or a line break separates entries.
        // Registered users with a matching mobile join the caller's list.
        server.route("api/auth/user/friends/addFromContacts", request -> {
            Store.User me = request.user();
            for (String number : split(request.field("mobiles", ""))) {
                String mobile = Store.normalizeMobile(number);
                if (mobile.isEmpty()) continue;
                me.contactMobiles.add(mobile);
                Store.User match = store.userByMobile(mobile);
                if (match != null && match.id != me.id) store.addFriend(me.id, match.id);
            }
            return Reply.ok(friendList(store, me));
        });

        // Friends of both the caller and user id.
        server.route("api/auth/user/friends/getMutual", request -> {
            Store.User other = store.user(request.intField("id", 0));
            if (other == null) return Reply.fail(404, "User not found.");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : Views.mutualFriends(store, request.user().id, other.id)) {
                list.add(Views.user(store, store.user(id), request.user()));
            }
            return Reply.ok(list);
        });

        // The caller's friends who trust user id.
        server.route("api/auth/user/friends/getMutualTrust", request -> {
            Store.User other = store.user(request.intField("id", 0));
            if (other == null) return Reply.fail(404, "User not found.");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : store.friendIds(request.user().id)) {
                Store.Friend entry = store.friend(id, other.id);
                if (id != other.id && entry != null && entry.trusted) {
                    list.add(Views.user(store, store.user(id), request.user()));
                }
            }
            return Reply.ok(list);
        });

        server.route("api/auth/user/friends/getBlocked", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Friend entry : store.friendEntries(request.user().id)) {
                Store.User user = store.user(entry.friendId);
                if (entry.blocked && user != null) list.add(Views.user(store, user, request.user()));
            }
            return Reply.ok(list);
        });

        // Also the app's way to fetch the friend list: friend_id 0 unblocks nobody. Either way
        // the answer is the caller's (unblocked) friend list.
        server.route("api/auth/user/friends/unblock", request -> {
            int friendId = request.intField("friend_id", 0);
            if (friendId != 0) {
                Store.Friend entry = store.friend(request.user().id, friendId);
                if (entry == null || !entry.blocked) return Reply.fail(404, "This user is not blocked.", friendList(store, request.user()));
                entry.blocked = false;
            }
            return Reply.ok(friendList(store, request.user()));
        });

        operation(server, "api/auth/user/friends/block", true, (me, friend, entry) -> {
            entry.blocked = true;
            entry.favorite = false;
            return Reply.ok("blocked", null);
        });

        operation(server, "api/auth/user/friends/addFavorite", false, (me, friend, entry) -> {
            entry.favorite = true;
            return Reply.ok("added to favorites", null);
        });

        operation(server, "api/auth/user/friends/unFavorite", false, (me, friend, entry) -> {
            entry.favorite = false;
            return Reply.ok("removed from favorites", null);
        });

        // Asks friend to trust the caller: 490 while a request is pending or the trust is
        // already given, 403 when either side blocked the other.
        operation(server, "api/auth/user/friends/requestTrust", true, (me, friend, entry) -> {
            if (store.blockedBetween(me.id, friend.id)) return Reply.fail(403, "This request can't be sent.");
            Store.Friend back = store.friend(friend.id, me.id);
            if (entry.trustRequested || (back != null && back.trusted)) return Reply.fail(490, "Trust already requested.");
            entry.trustRequested = true;
            store.notify(friend.id, "request_trust")
                    .from(me.id)
                    .key(me.id)
                    .secondary(me.id)
                    .message(me.fullname)
                    .push("friend_id", me.id)
                    .send();
            return Reply.ok("trust requested", null);
        });

        // The caller trusts friend; friend's pending request to the caller is answered.
        operation(server, "api/auth/user/friends/giveTrust", true, (me, friend, entry) -> {
            if (store.blockedBetween(me.id, friend.id)) return Reply.fail(403, "This user is blocked.");
            entry.trusted = true;
            Store.Friend back = store.friend(friend.id, me.id);
            if (back != null) back.trustRequested = false;
            store.markRead(me.id, friend.id, "request_trust");
            return Reply.ok("trusted", null);
        });

        operation(server, "api/auth/user/friends/unTrust", false, (me, friend, entry) -> {
            entry.trusted = false;
            return Reply.ok("trust removed", null);
        });

        // One report per user and reported user; a second one answers 403 with the reason.
        operation(server, "api/auth/user/friends/report", true, (me, friend, entry) -> {
            if (entry.reported) return Reply.fail(403, "You have already reported this user.");
            entry.reported = true;
            return Reply.ok("reported", null);
        });

        server.route("api/auth/user/friends/rename", request -> {
            Store.User me = request.user();
            Store.Friend entry = store.friend(me.id, request.intField("friend_id", 0));
            if (entry == null) return Reply.fail(404, "This user is not in your friends.");
            String nickName = request.field("nick_name", "").trim();
            entry.nickName = nickName.isEmpty() ? null : nickName;
            return Reply.ok("renamed", null);
        });
    }

    /**
     * A friend_id operation. With create, a user not yet in the caller's list gets an entry
     * (blocking or trusting someone met outside the contacts); otherwise such a call answers 404.
     * The data is left out: the app puts its own position object there.
     */
    private static void operation(BackendServer server, String path, final boolean create, final Change change) {
        final Store store = server.store();
        server.route(path, request -> {
            Store.User me = request.user();
            Store.User friend = store.user(request.intField("friend_id", 0));
            if (friend == null) return Reply.fail(404, "User not found.");
            if (friend.id == me.id) return Reply.fail(403, "This can't be done to yourself.");
            Store.Friend entry = store.friend(me.id, friend.id);
            if (entry == null) {
                if (!create) return Reply.fail(404, "This user is not in your friends.");
                entry = store.addFriend(me.id, friend.id);
            }
            return change.apply(me, friend, entry);
        });
    }

    /** The caller's unblocked friends as UserModel, with the caller's pivot. */
    static List<Map<String, Object>> friendList(Store store, Store.User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : store.friendIds(me.id)) {
            list.add(Views.user(store, store.user(id), me));
        }
        return list;
    }

    private static String[] split(String text) {
        String trimmed = text.trim();
        if (trimmed.startsWith("[") && trimmed.endsWith("]")) trimmed = trimmed.substring(1, trimmed.length() - 1);
        return trimmed.isEmpty() ? new String[0] : trimmed.split("[,;|\\n]");
    }
}
