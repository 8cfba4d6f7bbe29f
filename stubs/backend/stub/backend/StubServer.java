package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stub backend: a stand-in for the app's school-portal server (https://www.school-portal.example),
 * for runs and tests. It is not the real server and holds everything in memory.
 *
 * <p>It serves the app's Retrofit interfaces (app/api/*.java) under the same paths: point the app
 * at http://127.0.0.1:&lt;port&gt; as host and keep the /api/... paths. Full URLs on other hosts keep
 * their path too (POST /api/tasks/ for createTask, GET /employees, GET /files/... for downloads).
 * Bodies are the app's models as JSON (Gson field names). Errors come back as ResponseModel
 * {success:false, status, code, message}; a login of an unverified, new-device or locked account
 * answers 500 with code USER-ERR-1005 / USER-ERR-1006 / USER-ERR-1007.
 *
 * <p>Tokens are JWTs (HS256, payload sub, username, typ access|refresh, iat, exp in seconds).
 * Every call except the sign-in and OTP ones needs the raw access token in Authorization and
 * answers 401 without it; POST /api/refreshtoken takes the refresh token there instead.
 * {@link #accessTtlSeconds} and {@link #refreshTtlSeconds} can be shortened by a test.
 * OTPs are never sent anywhere: read them with {@link #otp(String)} (by phone or username).
 *
 * <p>Start: {@code java stub.backend.StubServer [port]} (default 8080), or {@link #start(int)}
 * from a test (0 = any free port). Seeded users are listed in {@link Store} and in
 * /work/coord/stub-users.md.
 */
public final class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Token lifetimes in seconds; a test may lower them before logging in. */
    public static volatile long accessTtlSeconds = 3600, refreshTtlSeconds = 30L * 24 * 3600;
    /** Number of the first page of the paged lists (page query); lower numbers give page one too. */
    public static volatile int firstPage = 1;
    public static final int PAGE_SIZE = 10;
    private static volatile StubServer last;

    public final Store store = new Store();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
        Thread t = new Thread(task, "stub-backend");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        AccountRoutes.register(this);
        MessageRoutes.register(this);
        CalendarRoutes.register(this);
        SchoolRoutes.register(this);
        StudyRoutes.register(this);
        MoneyRoutes.register(this);
    }

    /** Starts a server on the loopback port (0 = any free port) and returns it. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            s.store.base = s.baseUrl();
            s.store.seedPictures();
            last = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub backend on port " + port, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School-portal stub backend on " + s.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP the most recently started server issued for a phone number or username. */
    public static String otp(String phoneOrUser) { return last == null ? null : last.store.otps.get(phoneOrUser); }

    /** The most recently started server, for tests. */
    public static StubServer current() { return last; }

    // ---------------------------------------------------------------- routing

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, boolean auth, Handler h, int params) {}

    /** Registers a call needing an access token. Pattern segments in braces are path values. */
    void on(String method, String pattern, Handler h) { add(method, pattern, true, h); }

    /** Registers a call open without a token. */
    void open(String method, String pattern, Handler h) { add(method, pattern, false, h); }

    private void add(String method, String pattern, boolean auth, Handler h) {
        String[] parts = split(pattern);
        int params = 0;
        for (String p : parts) if (p.startsWith("{")) params++;
        routes.add(new Route(method, parts, auth, h, params));
    }

    private static String[] split(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Route best = null;
            Map<String, String> bestParams = null;
            boolean pathKnown = false;
            String[] parts = split(ex.getRequestURI().getRawPath());
            for (Route rt : routes) {
                Map<String, String> m = match(rt.parts, parts);
                if (m == null) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                if (best == null || rt.params < best.params) { best = rt; bestParams = m; }
            }
            if (best == null) {
                Object file = "GET".equals(r.method) ? store.download(parts) : null;
                if (file == null) throw pathKnown ? new Fail(405, "HTTP-405", "Method Not Allowed") : new Fail(404, "HTTP-404", "Not Found");
                out = file;
            } else {
                r.p.putAll(bestParams);
                synchronized (store) {
                    if (best.auth) r.user = authorize(r.header("Authorization"), "access");
                    out = best.h.handle(r);
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.code, f.getMessage());
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException | java.time.DateTimeException e) {
            status = 400;
            out = error("REQ-ERR-400", "Invalid Request: " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = error("SRV-ERR-500", String.valueOf(e));
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out instanceof byte[] b) { bytes = b; type = "application/octet-stream"; }
        else if (out instanceof String s) { bytes = s.getBytes(StandardCharsets.UTF_8); type = "text/plain; charset=utf-8"; }
        else bytes = GSON.toJson(out == null ? JsonNull.INSTANCE : out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String seg = URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            if (pattern[i].startsWith("{")) m.put(pattern[i].substring(1, pattern[i].length() - 1), seg);
            else if (!pattern[i].equals(seg)) return null;
        }
        return m;
    }

    // ---------------------------------------------------------------- errors and JSON helpers

    /** A failed call: answered with the status and a ResponseModel body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Fail bad(String message) { return new Fail(400, "REQ-ERR-400", message); }

    static Fail notFound(String what) { return new Fail(404, "REQ-ERR-404", what + " Not Found"); }

    static Fail forbidden() { return new Fail(403, "AUTH-ERR-403", "You Are Not Authorized For This Action"); }

    /** ResponseModel of a failure. */
    static JsonObject error(String code, String message) {
        return obj("success", false, "status", "error", "code", code, "message", message);
    }

    /** ResponseModel of a success. */
    static JsonObject ok(String message) {
        return obj("success", true, "status", "success", "code", "OK", "message", message);
    }

    /** A JSON object from key, value pairs (null values are kept as JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonObject j ? j.deepCopy() : json(o));
        return a;
    }

    /** A string member, or null when absent or JSON null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String v) { return v == null || v.isBlank(); }

    /** The page of a list for a page number counted from {@link #firstPage}. */
    static JsonArray page(List<JsonObject> all, int page) {
        return page(all, page, PAGE_SIZE);
    }

    /** The page of a list whose pages hold this many items (the app's pager asks for that size). */
    static JsonArray page(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, page - firstPage) * size;
        return arr(from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- tokens

    private static final byte[] SECRET = "school-portal-stub-secret".getBytes(StandardCharsets.UTF_8);
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    /** A signed JWT for the user; typ is access or refresh (tests may make one with any lifetime). */
    public static String token(String username, String typ, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        String head = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = B64.encodeToString(GSON.toJson(obj("sub", username, "username", username, "typ", typ, "iat", now,
                "exp", now + ttlSeconds, "jti", Long.toHexString(System.nanoTime()))).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + sign(head + "." + body);
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return B64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user a valid, unexpired token of the given type names; 401 otherwise. */
    Store.User authorize(String token, String typ) {
        Fail unauthorized = new Fail(401, "AUTH-ERR-401", "Unauthorized, Please Login Again");
        if (token == null) throw unauthorized;
        token = token.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        String[] p = token.split("\\.");
        if (p.length != 3 || !sign(p[0] + "." + p[1]).equals(p[2])) throw unauthorized;
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw unauthorized;
        }
        if (!typ.equals(s(claims, "typ")) || claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) throw unauthorized;
        Store.User u = store.users.get(s(claims, "sub"));
        if (u == null || "LOCKED".equals(u.status)) throw unauthorized;
        return u;
    }

    // ---------------------------------------------------------------- request

    /** One request: method, path values, query, body (JSON or multipart) and the signed-in user. */
    static final class Req {
        final String method;
        final Map<String, String> p = new LinkedHashMap<>(), q = new LinkedHashMap<>();
        final byte[] body;
        final HttpExchange ex;
        Store.User user;
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            body = ex.getRequestBody().readAllBytes();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String p(String name) { return p.get(name); }

        /** A query value, null when absent. */
        String q(String name) { return q.get(name); }

        int qi(String name, int def) {
            String v = q.get(name);
            try { return empty(v) ? def : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return def; }
        }

        JsonElement json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try { json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text); } catch (RuntimeException e) { throw bad("Invalid JSON Body"); }
            }
            return json;
        }

        /** The JSON object body (an empty one when there is none). */
        JsonObject obj() {
            JsonElement e = json();
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonNull()) return new JsonObject();
            throw bad("Invalid Request Body");
        }

        /** The JSON array body (an empty one when there is none). */
        JsonArray array() {
            JsonElement e = json();
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonNull()) return new JsonArray();
            throw bad("Invalid Request Body");
        }

        /** Multipart parts: name, file name (null for plain fields) and bytes. */
        List<Part> parts() {
            String type = header("Content-Type");
            List<Part> out = new ArrayList<>();
            if (type == null || !type.contains("boundary=")) return out;
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                out.add(new Part(attr(head, "name"), attr(head, "filename"), data));
                pos = next;
            }
            return out;
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    record Part(String name, String fileName, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }
}
