// Stand-in for the app's REST backend, which can't be had here: a plain HTTP server on this
// machine's loopback (JDK com.sun.net.httpserver + Gson, no web framework) that serves under /api/
// the endpoints the app's ApiService and UnitApiService call. State is kept in memory for the
// server's life, seeded from seed.json. Start: BackendServer.start(port) (0 = a free port), or
// main(args) with the port as args[0] (default 8080).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    interface Handler {
        Object handle(Req r);
    }

    /** Ends a request with this HTTP code and {status:"error", message}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Route(String method, String[] pattern, boolean open, Handler handler) {}

    static final Gson GSON = new Gson();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/api/", this::serve);
        ShellHandlers.register(this);
        ProductHandlers.register(this);
        SalesHandlers.register(this);
        DashboardHandlers.register(this);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    /** A route that needs the bearer token of a login. */
    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), false, h));
    }

    /** A route open without a login (server check, login). */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), true, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Route hit = null;
            for (Route rt : routes) {
                if (rt.method.equals(r.method) && r.match(rt.pattern)) {
                    hit = rt;
                    break;
                }
            }
            if (hit == null) throw new ApiError(404, "Endpoint tidak ditemukan: " + r.method + " " + r.path);
            synchronized (store) {
                if (!hit.open) r.user = store.authenticate(r);
                out = hit.handler.handle(r);
            }
        } catch (ApiError e) {
            code = e.code;
            out = map("status", "error", "message", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            out = map("status", "error", "message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One request: path under /api/, query, headers, and a JSON or multipart body. */
    static final class Req {
        final String method, path;
        final String[] segs;
        final Map<String, String> query = new HashMap<>(), params = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        private final HttpExchange ex;
        private final byte[] body;
        Store.User user;
        String outlet;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath().substring("/api/".length());
            segs = raw.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            path = String.join("/", segs);
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq < 0) query.put(decode(kv), "");
                    else query.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
                }
            }
            body = ex.getRequestBody().readAllBytes();
            String ct = header("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(ct);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        private void multipart(String ct) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\"");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep), content = part.substring(sep + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher m = name.matcher(head);
                if (!m.find()) continue;
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(m.group(1), data);
                else form.put(m.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }

        boolean match(String[] pattern) {
            if (pattern.length != segs.length) return false;
            params.clear();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
                else if (!pattern[i].equals(segs[i])) return false;
            }
            return true;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A query parameter; missing or empty means no filter (null). */
        String q(String key) {
            return blank(query.get(key));
        }

        Integer qInt(String key) {
            String v = q(key);
            try {
                return v == null ? null : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        LocalDate qDate(String key) {
            return date(q(key));
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new ApiError(400, "Body harus objek JSON");
            return e.getAsJsonObject();
        }
    }

    // ---- small helpers shared by the handlers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return map("status", "success", "data", data);
    }

    /** For callers that read a refusal from a 2xx body: {status:"failed", message} instead of the error code. */
    static Handler refusedInBody(Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (ApiError e) {
                return map("status", "failed", "message", e.getMessage());
            }
        };
    }

    static Map<String, Object> done(String message) {
        return map("status", "success", "message", message);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        try {
            String v = blank(str(o, key));
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> arr(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static String blank(String s) {
        return s == null || s.isBlank() ? null : s.trim();
    }

    /** The first value that is not null. */
    @SafeVarargs
    static <T> T or(T... values) {
        for (T v : values) if (v != null) return v;
        return null;
    }

    static boolean has(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String rupiah(double v) {
        return "Rp " + String.format(Locale.forLanguageTag("id-ID"), "%,.0f", v);
    }

    /** yyyy-MM-dd (a longer stamp is cut to its date), or null when absent or not a date. */
    static LocalDate date(String s) {
        try {
            return s == null || s.isBlank() ? null : LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length())), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A request's date at the current time of day; today when it sends none. */
    static LocalDateTime at(String day) {
        return or(date(day), LocalDate.now()).atTime(LocalTime.now().withNano(0));
    }

    static boolean within(LocalDateTime at, LocalDate from, LocalDate to) {
        LocalDate d = at.toLocalDate();
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** The rows of one page and the page numbers, under the keys the caller names. */
    static <T> List<T> page(List<T> all, int page, int per, Map<String, Object> into) {
        per = Math.max(per, 1);
        int last = Math.max(1, (all.size() + per - 1) / per);
        page = Math.max(page, 1);
        into.put("current_page", page);
        into.put("per_page", per);
        into.put("total", all.size());
        into.put("last_page", last);
        int from = Math.min((page - 1) * per, all.size());
        return all.subList(from, Math.min(from + per, all.size()));
    }
}
