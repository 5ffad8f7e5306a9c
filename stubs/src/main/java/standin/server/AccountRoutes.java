/*
 * Stand-in backend routes for accounts: sign-in, sign-up, token refresh, username check,
 * verification and password-reset mails, the activation link of a new e-mail account (e-mail
 * accounts sign in only once activated), the password-reset page, profiles, following and
 * unfollowing, user search and notifications
 * (paged by a one-based page number sent as offset), and the account settings page of the web view.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Fail;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        s.on("POST", "auth/signin", AccountRoutes::signIn);
        s.on("POST", "auth/signup", AccountRoutes::signUp);
        s.on("POST", "auth/refresh", AccountRoutes::refresh);
        s.on("GET", "users/exists", r -> Views.obj("exists", byName(r.st, r.q("username")) != null));
        // This stub sends no verification mail. It only answers 400 when the signed-in user has no
        // e-mail address and otherwise returns an empty answer, whereas the route this imitates
        // sends the verification mail.
        s.on("POST", "account/verify-email", r -> {
            State.User me = r.me();
            if (me.email == null) throw new Fail(400, "No e-mail address");
            return null;
        });
        s.on("GET", "account/activate", r -> {
            State.User u = State.found(byEmail(r.st, r.q("email")), "Account");
            u.emailVerified = true;
            return FileRoutes.page("Konto aktywne", "<p>" + FileRoutes.esc(u.name) + "</p>");
        });
        // This stub sends no reset mail. It only answers 404 when no account has the given e-mail
        // address, whereas the route this imitates sends the password-reset mail.
        s.on("POST", "account/reset-password", r -> {
            State.User u = byEmail(r.st, r.q("email"));
            if (u == null) throw new Fail(404, "No account with this e-mail");
            return null;
        });
        s.on("GET", "password/reset", r -> {
            String email = r.q("email");
            if (email == null) return FileRoutes.page("Resetowanie hasła", "<form><input name=\"email\" type=\"email\"><button>Wyślij link</button></form>");
            State.found(byEmail(r.st, email), "Account");
            return FileRoutes.page("Resetowanie hasła", "<p>Wysłaliśmy link do zmiany hasła na " + FileRoutes.esc(email) + "</p>");
        });
        s.on("GET", "profile", r -> Views.profile(r.st, r.me(), r.me().id));
        s.on("GET", "webview/profile/settings", AccountRoutes::settingsPage);
        s.on("PATCH", "profile", AccountRoutes::updateProfile);
        s.on("GET", "users/{id}", r -> Views.profile(r.st, r.st.user(r.id("id")), r.viewerId()));
        s.on("PUT", "users/{id}/follow", r -> {
            Long id = r.st.user(r.id("id")).id;
            r.me().following.remove(id);
            if (Boolean.TRUE.equals(r.boolQ("liked"))) r.me().following.add(id);
            return null;
        });
        s.on("DELETE", "follows/{id}", r -> {
            r.me().following.remove(Long.valueOf(r.id("id")));
            return null;
        });
        s.on("GET", "search/users", r -> {
            String q = lower(r.q("query"));
            List<JsonElement> items = new ArrayList<>();
            for (State.User u : r.st.users.values()) if (lower(u.name).contains(q)) items.add(Views.user(u));
            return Views.obj("items", Views.array(Views.page(items, 0, r.intQ("limit", 0))));
        });
        s.on("GET", "notifications", r -> {
            long me = r.me().id;
            List<State.Notification> mine = new ArrayList<>();
            for (State.Notification n : r.st.notifications.values()) if (n.userId == me) mine.add(n);
            mine.sort((a, b) -> Long.compare(b.time, a.time));
            List<JsonElement> items = new ArrayList<>();
            for (State.Notification n : Views.pageOf(mine, r.intQ("offset", 1), r.intQ("limit", 0))) items.add(Views.notification(r.st, n));
            return Views.obj("notifications", Views.array(items));
        });
        s.on("GET", "notifications/count", r -> {
            long me = r.me().id;
            int count = 0;
            for (State.Notification n : r.st.notifications.values()) if (n.userId == me && !n.read) count++;
            return Views.obj("count", count);
        });
        s.on("POST", "notifications/{id}/read", r -> {
            State.Notification n = State.found(r.st.notifications.get(r.id("id")), "Notification");
            if (n.userId != r.me().id) throw new Fail(404, "Notification not found");
            n.read = true;
            return null;
        });
    }

    /** The account settings page the app's web view opens; its user comes from the webview_access_token cookie. */
    private static Object settingsPage(Req r) {
        String token = r.cookie("webview_access_token");
        State.User u = token == null ? null : r.st.userOfToken(token);
        if (u == null) throw new Fail(401, "Sign-in required");
        return FileRoutes.page("Ustawienia konta", "<p>" + FileRoutes.esc(u.name) + "</p><p>" + FileRoutes.esc(u.email) + "</p>");
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase().trim();
    }

    static State.User byName(State st, String name) {
        for (State.User u : st.users.values()) if (u.name.equalsIgnoreCase(name == null ? "" : name.trim())) return u;
        return null;
    }

    static State.User byEmail(State st, String email) {
        for (State.User u : st.users.values()) if (u.email != null && u.email.equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject session(Req r, State.User u) {
        String access = r.st.issueAccessToken(u.id);
        r.setSessionCookie(access);
        return Views.obj("accessToken", access, "refreshToken", r.st.issueRefreshToken(u.id),
                "userId", u.id, "fcmUserTopic", u.fcmTopic);
    }

    private static Object signIn(Req r) {
        JsonObject body = r.jsonObject();
        String external = str(body, "firebaseUID");
        State.User user = null;
        if (external != null) {
            for (State.User u : r.st.users.values()) if (external.equals(u.firebaseUid)) user = u;
            if (user == null) throw new Fail(404, 1, "No account for this sign-in");
        } else {
            String login = str(body, "emailOrUsername");
            user = byEmail(r.st, login);
            if (user == null) user = byName(r.st, login);
            if (user == null || user.password == null || !user.password.equals(str(body, "password"))) {
                throw new Fail(403, "Wrong e-mail, user name or password");
            }
            if (!user.emailVerified) throw new Fail(403, "Account not activated");
        }
        return session(r, user);
    }

    private static Object signUp(Req r) {
        JsonObject body = r.jsonObject();
        String name = str(body, "username");
        String email = str(body, "email");
        String external = str(body, "firebaseUID");
        if (name == null || name.isBlank()) throw new Fail(400, "User name missing");
        if (email == null && external == null) throw new Fail(400, "E-mail or external account missing");
        if (external == null && (str(body, "password") == null || str(body, "password").length() < 6)) {
            throw new Fail(400, "Password too short");
        }
        if (byName(r.st, name) != null) throw new Fail(409, 11, "User name taken");
        if (email != null && byEmail(r.st, email) != null) throw new Fail(409, 10, "E-mail taken");
        State.User u = new State.User();
        u.id = r.st.newId();
        u.name = name.trim();
        u.email = email;
        u.password = str(body, "password");
        u.firebaseUid = external;
        u.fcmTopic = "user-" + u.id;
        r.st.users.put(u.id, u);
        // An e-mail account waits for its activation link: no session until then.
        return external == null ? Views.obj("userId", u.id) : session(r, u);
    }

    private static Object refresh(Req r) {
        Long userId = r.st.refreshTokens.get(r.q("refreshToken"));
        if (userId == null || !r.st.users.containsKey(userId)) throw new Fail(401, "Refresh token invalid");
        String access = r.st.issueAccessToken(userId);
        r.setSessionCookie(access);
        return Views.obj("accessToken", access);
    }

    private static Object updateProfile(Req r) {
        State.User me = r.me();
        JsonObject body = r.jsonObject();
        String avatar = str(body, "avatarId");
        if (avatar != null) {
            State.found(r.st.uploads.get(avatar), "Image " + avatar);
            me.avatarImageId = avatar;
        }
        if (body.has("toCleanFields")) {
            for (JsonElement f : body.getAsJsonArray("toCleanFields")) {
                if (f.getAsString().equals("avatarId")) me.avatarImageId = null;
                if (f.getAsString().equals("description")) me.description = "";
            }
        }
        return null;
    }
}
