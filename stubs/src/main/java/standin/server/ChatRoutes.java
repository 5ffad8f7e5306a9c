/*
 * Stand-in backend routes for the signed-in user's chats: the chat list (searchable by the
 * partner's name, newest message first), starting chats with a first message, deleting and
 * blocking a chat, and a chat's messages (newest first) and sending one.
 */
package standin.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Fail;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(StandInServer s) {
        s.on("GET", "chats", r -> {
            long me = r.me().id;
            String q = AccountRoutes.lower(r.q("query"));
            List<State.Chat> mine = new ArrayList<>();
            int unread = 0;
            for (State.Chat c : r.st.chats.values()) {
                if (!c.userIds.contains(me) || !AccountRoutes.lower(partner(r.st, c, me).name).contains(q)) continue;
                mine.add(c);
                if (!c.readBy.contains(me)) unread++;
            }
            mine.sort((a, b) -> Long.compare(last(b).time, last(a).time));
            List<JsonElement> items = new ArrayList<>();
            for (State.Chat c : Views.page(mine, r.intQ("offset", 0), r.intQ("limit", 0))) items.add(chat(r.st, c, me));
            return Views.obj("items", Views.array(items), "unread", unread, "total", mine.size());
        });
        s.on("POST", "chats", r -> {
            State.User me = r.me();
            String text = r.jsonObject().get("message").getAsString();
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement id : r.jsonObject().getAsJsonArray("userIds")) {
                State.User other = r.st.user(id.getAsLong());
                State.Chat c = null;
                for (State.Chat x : r.st.chats.values()) if (x.userIds.contains(me.id) && x.userIds.contains(other.id)) c = x;
                if (c == null) {
                    c = new State.Chat();
                    c.id = r.st.newId();
                    c.userIds.add(me.id);
                    c.userIds.add(other.id);
                    r.st.chats.put(c.id, c);
                }
                send(r.st, c, me.id, text);
                items.add(chat(r.st, c, me.id));
            }
            return Views.obj("items", Views.array(items));
        });
        s.on("DELETE", "chats/{id}", r -> {
            r.st.chats.remove(mine(r).id);
            return null;
        });
        s.on("POST", "chats/{id}/block", r -> {
            mine(r).blocked = true;
            return null;
        });
        s.on("GET", "chats/{id}/messages", r -> {
            State.Chat c = mine(r);
            if (!c.readBy.contains(r.me().id)) c.readBy.add(r.me().id);
            List<State.Message> newest = new ArrayList<>(c.messages);
            newest.sort((a, b) -> Long.compare(b.time, a.time));
            List<JsonElement> items = new ArrayList<>();
            for (State.Message m : Views.page(newest, r.intQ("offset", 0), r.intQ("limit", 0))) items.add(message(m));
            return Views.obj("items", Views.array(items), "count", newest.size());
        });
        s.on("POST", "chats/{id}/messages", r -> {
            State.Chat c = mine(r);
            if (c.blocked) throw new Fail(403, "Chat blocked");
            send(r.st, c, r.me().id, r.jsonObject().get("message").getAsString());
            return null;
        });
    }

    private static State.Chat mine(Req r) {
        State.Chat c = State.found(r.st.chats.get(r.id("id")), "Chat");
        if (!c.userIds.contains(r.me().id)) throw new Fail(404, "Chat not found");
        return c;
    }

    private static void send(State st, State.Chat c, long senderId, String text) {
        State.Message m = new State.Message();
        m.id = st.newId();
        m.senderId = senderId;
        m.content = text;
        m.time = System.currentTimeMillis();
        c.messages.add(m);
        c.readBy.clear();
        c.readBy.add(senderId);
    }

    private static State.User partner(State st, State.Chat c, long me) {
        for (long id : c.userIds) if (id != me) return st.user(id);
        return st.user(me);
    }

    private static State.Message last(State.Chat c) {
        State.Message last = new State.Message();
        for (State.Message m : c.messages) if (m.time >= last.time) last = m;
        return last;
    }

    private static JsonElement chat(State st, State.Chat c, long me) {
        return Views.obj("id", c.id, "isUnreaded", !c.readBy.contains(me), "user", Views.user(partner(st, c, me)),
                "message", message(last(c)));
    }

    private static JsonElement message(State.Message m) {
        return Views.obj("id", m.id, "content", m.content, "dateTime", State.utc(m.time), "senderId", m.senderId);
    }
}
