/*
 * Stand-in for the backend's notification endpoints (api/auth/notifications_count,
 * api/auth/user/notifications/list and remove): the notifications that events stored through
 * Store.notify, in three tabs (rides, chat, trust), paged, with read state.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class NotificationRoutes {

    static final String CHAT = "chat_delivered";
    static final List<String> TRUST = Arrays.asList("request_trust", "friend_registered");

    private NotificationRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // GetCountResponse {all, rides, chat, trust}: unread ones.
        server.route("api/auth/notifications_count", request -> {
            int rides = 0;
            int chat = 0;
            int trust = 0;
            for (Store.Notification notification : store.notificationsOf(request.user().id)) {
                if (notification.read) continue;
                if (CHAT.equals(notification.type)) chat++;
                else if (TRUST.contains(notification.type)) trust++;
                else rides++;
            }
            return Reply.ok(Reply.obj("all", rides + chat + trust, "rides", rides, "chat", chat, "trust", trust));
        });

        // type: "rides" (every ride type) or a comma-separated list of types. Newest first;
        // a page once answered counts as read.
        server.route("api/auth/user/notifications/list", request -> {
            String type = request.field("type", "");
            int page = request.intField("page", 1);
            int perPage = request.intField("per_page", 5);
            List<Store.Notification> matching = new ArrayList<>();
            for (Store.Notification notification : store.notificationsOf(request.user().id)) {
                if (inTab(type, notification.type)) matching.add(notification);
            }
            Collections.reverse(matching);
            List<Map<String, Object>> result = new ArrayList<>();
            List<Store.Notification> shown = Reply.page(matching, page, perPage);
            for (Store.Notification notification : shown) result.add(Views.notification(store, notification));
            for (Store.Notification notification : shown) notification.read = true;
            return Reply.ok(Reply.obj("total_pages", Reply.pageCount(matching.size(), perPage), "result", result));
        });

        server.route("api/auth/user/notifications/remove", request -> {
            int id = request.intField("id", 0);
            for (Store.Notification notification : store.notificationsOf(request.user().id)) {
                if (notification.id == id) {
                    store.notifications.remove(notification);
                    return Reply.ok("notification removed", null);
                }
            }
            return Reply.fail(404, "Notification not found.");
        });
    }

    static boolean inTab(String filter, String type) {
        if (filter == null || filter.isEmpty()) return true;
        if (filter.equals("rides")) return !CHAT.equals(type) && !TRUST.contains(type);
        for (String wanted : filter.split(",")) {
            if (wanted.trim().equals(type)) return true;
        }
        return false;
    }
}
