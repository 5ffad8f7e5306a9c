/*
 * One request to the stand-in backend: path variables, query parameters, headers, the body (JSON
 * or multipart parts) and the signed-in user, found from the X-ACCESS-TOKEN header or the session
 * cookie that sign-in sets.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    final StandInServer server;
    final State st;
    final HttpExchange exchange;
    final Map<String, String> vars;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;

    Req(StandInServer server, HttpExchange exchange, Map<String, String> vars, byte[] body) {
        this.server = server;
        this.st = server.state;
        this.exchange = exchange;
        this.vars = vars;
        this.body = body;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    int intQ(String name, int def) {
        String v = q(name);
        return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
    }

    Boolean boolQ(String name) {
        String v = q(name);
        return v == null || v.isBlank() ? null : Boolean.parseBoolean(v.trim());
    }

    /** Every value of a list parameter, whether sent repeated (ids=1&ids=2) or comma-joined. */
    List<String> listQ(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, List.of())) {
            for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    long id(String var) {
        try {
            return Long.parseLong(vars.get(var));
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(404, "Bad id " + vars.get(var));
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    JsonElement json() {
        if (body.length == 0) return JsonNull.INSTANCE;
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    JsonObject jsonObject() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray jsonArray() {
        JsonElement e = json();
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The user of the request's access token, or null when none is sent. A token that is unknown
     * or expired answers 401.
     */
    State.User user() {
        String token = header("X-ACCESS-TOKEN");
        if (token == null) token = cookie(State.SESSION_COOKIE);
        if (token == null || token.isEmpty()) return null;
        State.User user = st.userOfToken(token);
        if (user == null) throw new StandInServer.Fail(401, "Access token invalid or expired");
        return user;
    }

    /** The signed-in user; without one the request answers 401. */
    State.User me() {
        State.User user = user();
        if (user == null) throw new StandInServer.Fail(401, "Sign-in required");
        return user;
    }

    long viewerId() {
        State.User user = user();
        return user == null ? -1 : user.id;
    }

    String cookie(String name) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String line : cookies) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    void setSessionCookie(String token) {
        exchange.getResponseHeaders().add("Set-Cookie", State.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    /** The multipart part called name, or null. */
    Part part(String name) {
        String type = header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return null;
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return null;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            if (name.equals(part.name)) return part;
            pos = next;
        }
        return null;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
