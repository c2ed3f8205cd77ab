/*
 * Runs one loopback HTTP server, created once per JVM, and points the JVM's http and https proxy
 * properties at it; every call to start also empties all data. Each request is matched first on
 * host plus path, then on "*" plus path, and the handler's Reply is sent as UTF-8 text. Unlike a
 * real proxy, it answers CONNECT with 405, so HTTPS tunnelled through it never reaches a route. A
 * missing route gives 404, and any handler exception gives 500 with the exception text.
 */
package com.zalremex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers (main backend, key service, order and car-brand services, violation
 * query, merchant, weather, purchase check), which cannot be had here. One HTTP server on loopback
 * that the app reaches as its HTTP proxy: it dispatches on the host and path of the absolute URL it
 * receives. Each area of the backend registers its routes; the data lives in memory ({@link StubData}).
 */
public class StubServer {
    /** One endpoint. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** A request as the app sent it. */
    public static class Request {
        public String method, host, path, query, body, contentType;
        public final Map<String, String> headers = new HashMap<>();

        /** Form fields, or query parameters. */
        public Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            String s = "application/x-www-form-urlencoded".equals(contentType) || body.contains("=") && !body.startsWith("{")
                    ? body : query;
            if (s == null || s.isEmpty()) return m;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            return m;
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    /** A reply: HTTP 200 unless set otherwise. */
    public static class Reply {
        public final int status;
        public final String body;
        public final String contentType;

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object json) {
            return new Reply(200, "application/json;charset=UTF-8", String.valueOf(json));
        }

        public static Reply bytes(String contentType, String body) {
            return new Reply(200, contentType, body);
        }
    }

    private static StubServer running;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    public final StubData data = new StubData();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        Areas.registerAll(this);
        server.start();
    }

    /** Starts the server (once per JVM), points the JVM's HTTP proxy at it and empties its data. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) running = new StubServer();
        String port = String.valueOf(running.server.getAddress().getPort());
        for (String p : new String[] { "http", "https" }) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", port);
        }
        System.setProperty("http.nonProxyHosts", "");
        running.data.clear();
        return running;
    }

    /** Registers an endpoint; host "*" matches any host. */
    public void route(String host, String path, Route route) {
        routes.put(host + path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            if ("CONNECT".equals(ex.getRequestMethod())) {
                reply = new Reply(405, "text/plain", "no tunnels");
            } else {
                URI uri = ex.getRequestURI();
                Request r = new Request();
                r.method = ex.getRequestMethod();
                r.host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
                if (r.host != null && r.host.contains(":")) r.host = r.host.substring(0, r.host.indexOf(':'));
                r.path = uri.getPath();
                r.query = uri.getRawQuery();
                r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
                if (r.contentType != null && r.contentType.contains(";")) r.contentType = r.contentType.substring(0, r.contentType.indexOf(';')).trim();
                for (String h : ex.getRequestHeaders().keySet()) r.headers.put(h.toLowerCase(), ex.getRequestHeaders().getFirst(h));
                r.body = read(ex.getRequestBody());
                Route route = routes.get(r.host + r.path);
                if (route == null) route = routes.get("*" + r.path);
                reply = route == null ? new Reply(404, "text/plain", "no route " + r.host + r.path) : route.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e));
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
