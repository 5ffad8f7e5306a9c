/*
 * Stands in for the app's backend server, which cannot be had: an HTTP server on 127.0.0.1 that
 * keeps its data in memory (filled from seed.json at start) and serves the routes of the app's
 * Retrofit interfaces - the main API at the root, leaflets under ding/, OCR under ocr/, photo
 * detection under detection/, uploaded images under attachments/ and the consent pages under
 * rodo/. Every answer is computed from that state and the request.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** A route's work: returns a JsonElement (sent as JSON), a Reply, or null for an empty object. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (HTML pages, image bytes). */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Ends a request with an HTTP error code and a server error object {code, message}; code is the HTTP one unless given. */
    static final class Fail extends RuntimeException {
        final int status, code;

        Fail(int status, String message) {
            this(status, status, message);
        }

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final int literals;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final State state;

    private StandInServer(HttpServer http) {
        this.http = http;
        this.state = State.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        CollectionRoutes.register(this);
        FileRoutes.register(this);
        ChatRoutes.register(this);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new StandInServer(http);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(8080);
        System.out.println("Stand-in backend on " + server.state.baseUrl);
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            Route found = null;
            boolean pathMatched = false;
            java.util.Map<String, String> vars = null;
            for (Route route : routes) {
                Map<String, String> v = match(route, parts);
                if (v == null) continue;
                pathMatched = true;
                if (!route.method.equals(exchange.getRequestMethod())) continue;
                if (found == null || route.literals > found.literals) {
                    found = route;
                    vars = v;
                }
            }
            if (found == null) throw new Fail(pathMatched ? 405 : 404, "No route " + exchange.getRequestMethod() + " " + path);
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req req = new Req(this, exchange, vars, body);
            Object result;
            synchronized (state) {
                result = found.handler.handle(req);
            }
            if (result instanceof Reply) {
                reply = (Reply) result;
            } else {
                JsonElement json = result == null ? new JsonObject() : (JsonElement) result;
                reply = new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            reply = error(f.status, f.code, f.getMessage());
        } catch (Exception e) {
            reply = error(400, 400, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply error(int status, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Reply(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> match(Route route, String[] parts) {
        if (route.parts.length != parts.length) return null;
        Map<String, String> vars = new java.util.HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = route.parts[i];
            if (p.startsWith("{")) {
                vars.put(p.substring(1, p.length() - 1), java.net.URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return vars;
    }
}
