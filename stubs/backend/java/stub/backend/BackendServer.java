// Stand-in for the app's back end (the vfs-app API servers, the file server and the face
// servers), which can't be had here. A JDK HTTP server on a localhost port: the app reaches it
// through its one server setting (ServerRedirectInterceptor, system property "pkb.server"). Its
// tables live in memory, loaded at start from seed.json; each path of the app is a route (see
// Routes) that reads or changes them from the request, and answers in the app's envelope
// {"retcode", "retmsg", "retdata", "status"}. Requests other than login need the session cookie
// that login sets.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request, with query, form, multipart text and top-level JSON fields in one map. */
    public static final class Req {
        public final String path;
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public Object json;
        Map<String, Object> user;

        Req(String path, String method) {
            this.path = path;
            this.method = method;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The logged-in user's row. */
        public Map<String, Object> user() {
            return user;
        }

        public String userId() {
            return user == null ? "" : String.valueOf(user.get("id"));
        }
    }

    /** Ends a request with an error envelope (retcode != 1, status != 200). */
    public static final class Fail extends RuntimeException {
        final int retcode;
        final Map<String, Object> extra = new LinkedHashMap<>();

        public Fail(int retcode, String message) {
            super(message);
            this.retcode = retcode;
        }

        public Fail with(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /** A successful reply with body fields beside retdata (retmark, retmarkobj, ...). */
    public static final class Ok {
        final Object retdata;
        final String retmsg;
        final Map<String, Object> extra = new LinkedHashMap<>();
        String session;

        public Ok(Object retdata, String retmsg) {
            this.retdata = retdata;
            this.retmsg = retmsg;
        }

        public Ok with(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /** A reply sent as it is, without the envelope: for the outside services the stand-in plays. */
    public static final class Raw {
        final int code;
        final Object body;

        public Raw(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        /** Returns retdata, an Ok, or throws Fail. */
        Object handle(Req req);
    }

    private final HttpServer server;
    final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    final Map<String, Handler> routes = new ConcurrentHashMap<>();
    final Map<String, Handler> openRoutes = new ConcurrentHashMap<>();
    final Map<String, byte[]> storedFiles = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final AtomicInteger inFlight = new AtomicInteger();
    /** Every request served, "METHOD path?query", for tests and the start command's log. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        loadSeed();
        Routes.register(this);
        server.start();
    }

    /** Starts on the given port, or a free one for 0. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests being served right now. */
    public int inFlight() {
        return inFlight.get();
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    void route(String path, Handler handler) {
        routes.put(strip(path), handler);
    }

    /** A route that answers without a session (login, the version check, the face servers). */
    void openRoute(String path, Handler handler) {
        openRoutes.put(strip(path), handler);
    }

    private static String strip(String path) {
        String p = path.replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private void loadSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            Map<String, List<Map<String, Object>>> seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            seed.forEach((name, rows) -> {
                List<Map<String, Object>> list = table(name);
                for (Map<String, Object> row : rows) list.add(new LinkedHashMap<>(normalise(row)));
            });
        }
    }

    /** Gson reads every number as a double: whole numbers become Long again. */
    static Map<String, Object> normalise(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        row.forEach((k, v) -> out.put(k, v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v));
        return out;
    }

    /** Opens a session for the user: the reply sets its cookie. */
    Ok login(Map<String, Object> user, Object retdata, String retmsg) {
        Ok ok = new Ok(retdata, retmsg);
        ok.session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(ok.session, user);
        return ok;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = strip(ex.getRequestURI().getPath());
        Req req = new Req(path, ex.getRequestMethod());
        String raw = ex.getRequestURI().getRawQuery();
        log.add(ex.getRequestMethod() + " /" + path + (raw == null ? "" : "?" + raw));
        Map<String, Object> body = new LinkedHashMap<>();
        String setCookie = null;
        try {
            parseQuery(raw, req.params);
            readBody(ex, req);
            String file = path.contains("files/") ? path.substring(path.indexOf("files/")) : path;
            if (storedFiles.containsKey(file)) {
                byte[] data = storedFiles.get(file);
                send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".html") ? "text/html;charset=UTF-8"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", data, null);
                return;
            }
            Handler open = openRoutes.get(path);
            Handler handler = open != null ? open : routes.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no route /" + path).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (open == null) {
                String session = cookie(ex, "JSESSIONID");
                req.user = session == null ? null : sessions.get(session);
                if (req.user == null) throw new Fail(-2, "登录已失效，请重新登录");
            }
            Object result = handler.handle(req);
            if (result instanceof Raw) { // another service's own reply format (the cloud face API)
                send(ex, ((Raw) result).code, "application/json;charset=UTF-8", GSON.toJson(((Raw) result).body).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            Ok ok = result instanceof Ok ? (Ok) result : new Ok(result, "");
            if (ok.session != null) setCookie = "JSESSIONID=" + ok.session + "; Path=/; HttpOnly";
            body.put("retdata", ok.retdata);
            body.put("retcode", 1);
            body.put("retmsg", ok.retmsg);
            body.put("status", 200);
            body.putAll(ok.extra);
        } catch (Fail f) {
            body.put("retcode", f.retcode);
            body.put("retmsg", f.getMessage());
            body.put("retdata", null);
            body.put("status", 500);
            body.putAll(f.extra);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body.put("retcode", 0);
            body.put("retmsg", "服务器错误: " + e);
            body.put("retdata", null);
            body.put("status", 500);
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), setCookie);
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data, String setCookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        if (data.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(data, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json")) {
            req.json = GSON.fromJson(new String(data, StandardCharsets.UTF_8), Object.class);
            if (req.json instanceof Map) {
                ((Map<?, ?>) req.json).forEach((k, v) -> req.params.put(String.valueOf(k), v == null ? "" : v instanceof String ? (String) v : GSON.toJson(v)));
            }
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(data, type, req);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- the generic operations that routes are made of ----

    /** Rows of a table whose columns equal the request parameters named in columns, optionally filtered further. */
    public List<Map<String, Object>> rows(String table, Req req, String... columns) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                boolean match = true;
                for (String column : columns) {
                    String[] spec = column.split("=", 2);
                    String col = spec[0], param = spec.length > 1 ? spec[1] : spec[0];
                    String want = param.startsWith("$user.") ? String.valueOf(req.user.get(param.substring(6))) : req.params.get(param);
                    if (want == null || want.isEmpty()) continue;
                    Object have = row.get(col);
                    if (col.endsWith("~")) {
                        have = row.get(col.substring(0, col.length() - 1));
                        match = have != null && String.valueOf(have).contains(want);
                    } else {
                        match = have != null && String.valueOf(have).equals(want);
                    }
                    if (!match) break;
                }
                if (match) out.add(row);
            }
        }
        return out;
    }

    /** The page given by the request's page (from 1) and rows parameters; all rows without them. */
    public static <T> List<T> page(List<T> all, Req req) {
        int rows = toInt(req.params.get("rows"), 0);
        if (rows <= 0) return all;
        int page = Math.max(1, toInt(req.params.get("page"), 1));
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    public static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    public Map<String, Object> find(String table, String column, Object value) {
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (value != null && String.valueOf(value).equals(String.valueOf(row.get(column)))) return row;
            }
        }
        return null;
    }

    public Map<String, Object> require(String table, String column, Object value) {
        Map<String, Object> row = find(table, column, value);
        if (row == null) throw new Fail(0, "记录不存在");
        return row;
    }

    /** Inserts a row built from the request's parameters (with a new id) and returns it. */
    public Map<String, Object> insert(String table, Map<String, ?> values) {
        Map<String, Object> row = new LinkedHashMap<>(values);
        row.putIfAbsent("id", newId());
        if (String.valueOf(row.get("id")).isEmpty()) row.put("id", newId());
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, String column, Object value) {
        synchronized (table(table)) {
            return table(table).removeIf(row -> String.valueOf(value).equals(String.valueOf(row.get(column))));
        }
    }

    /** Stores an uploaded file and returns the path the app can load it from. */
    public String store(String name, byte[] data) {
        String path = "files/" + newId() + "_" + (name == null || name.isEmpty() ? "file.jpg" : name);
        storedFiles.put(path, data);
        return "/" + path;
    }

    /** Where the file server's documents are reached: this stand-in, which serves the stored files. */
    public String fileBase() {
        return "http://127.0.0.1:" + port() + "/document";
    }

    public Map<String, byte[]> storedFiles() {
        return storedFiles;
    }

    static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<Map<String, Object>> select(List<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(f.apply(r));
        return out;
    }

    static HashMap<String, Object> copy(Map<String, Object> row) {
        return new HashMap<>(row);
    }
}
