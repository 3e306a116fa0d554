// Stand-in for the app's HTTP API server (none of the hosts the app names can be had here).
// The app reaches it through the JVM's proxy setting; each area of the API adds its handlers
// to ROUTES, keyed by request path. State lives in memory, seeded from stubs/server/data.json.
package com.jg.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Answers one request: the form fields (query and url-encoded body) in, the JSON reply out. */
    public interface Handler {
        Object handle(Map<String, String> form) throws Exception;
    }

    static final Gson GSON = new Gson();
    final Map<String, Handler> routes = new HashMap<>();
    public final JsonObject data;
    private final HttpServer http;

    public StubServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        SchoolApi.register(this);
        BrandApi.register(this);
        TheoryApi.register(this);
        HomeApi.register(this);
        MiscApi.register(this);
        SignUpApi.register(this);
        MeApi.register(this);
        CoachApi.register(this);
        MessageApi.register(this);
        PointsApi.register(this);
        OrderApi.register(this);
        PayApi.register(this);
    }

    /** Starts the server and points the JVM's HTTP proxy setting at it. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.http.start();
        String port = String.valueOf(s.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
                reply(ex, 200, "image/png", Placeholder.png(path));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                System.out.println("STUB 404 " + path);
                reply(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> form = form(ex);
            Object out = h.handle(form);
            if (out instanceof byte[]) {
                reply(ex, 200, "image/png", (byte[]) out);
                return;
            }
            String json = GSON.toJson(out);
            System.out.println("STUB " + path + " " + form + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            reply(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("application/json")) { // Volley's JsonObjectRequest: its fields as form fields
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> form.put(e.getKey(), e.getValue().getAsString()));
        } else if (type.startsWith("multipart/form-data")) { // okhttp's file upload: a file part as Base64
            multipart(body, type.substring(type.indexOf("boundary=") + 9), form);
        }
        return form;
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> into) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=)?").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            into.put(name.group(1), name.group(2) == null ? new String(value, StandardCharsets.UTF_8) : Base64.getEncoder().encodeToString(value));
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
