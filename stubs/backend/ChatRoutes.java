/*
 * Stand-in for the backend's chat endpoints (api/auth/send_msg, api/auth/delete_conversation):
 * keeps the messages and a chat_delivered notification for the receiver, with no push: the
 * sender's app pushes the message itself. (The conversation lives in Firebase's database in the app.)
 */
package backend;

import java.util.Iterator;

public final class ChatRoutes {

    private ChatRoutes() {
    }

    public static void register(BackendServer server) {
        final Store store = server.store();

        // BaseResponse<SendMessageModel {timestamp}>
        server.route("api/auth/send_msg", request -> {
            Store.User me = request.user();
            Store.User receiver = store.user(request.intField("user_id", 0));
            if (receiver == null) return Reply.fail(404, "User not found.");
            if (receiver.id == me.id) return Reply.fail(403, "You can't message yourself.");
            String text = request.field("message", "");
            if (text.trim().isEmpty()) return Reply.fail(422, "The message field is required.");
            if (store.blockedBetween(me.id, receiver.id)) return Reply.fail(403, "You can't message this user.");
            Store.Message message = new Store.Message();
            message.fromId = me.id;
            message.toId = receiver.id;
            message.text = text;
            message.timestamp = System.currentTimeMillis();
            store.messages.add(message);
            store.notify(receiver.id, NotificationRoutes.CHAT)
                    .from(me.id)
                    .key(me.id)
                    .message(text)
                    .storeOnly()
                    .send();
            return Reply.ok("message sent", Reply.obj("timestamp", String.valueOf(message.timestamp)));
        });

        // ChatDeleteResponseModel {status, code, errors}: drops the conversation with user id
        // and the caller's chat notifications from that user.
        server.route("api/auth/delete_conversation", request -> {
            int me = request.user().id;
            int other = request.intField("id", 0);
            if (store.user(other) == null) return Reply.fail(404, "User not found.");
            for (Iterator<Store.Message> it = store.messages.iterator(); it.hasNext(); ) {
                Store.Message message = it.next();
                if ((message.fromId == me && message.toId == other) || (message.fromId == other && message.toId == me)) it.remove();
            }
            for (Iterator<Store.Notification> it = store.notifications.iterator(); it.hasNext(); ) {
                Store.Notification notification = it.next();
                if (notification.receiverId == me && notification.senderId == other
                        && NotificationRoutes.CHAT.equals(notification.type)) it.remove();
            }
            return Reply.ok("conversation deleted", null);
        });
    }
}
