/*
 * Stand-in for the app's REST backend (https://api.example/): a small in-memory HTTP server on
 * 127.0.0.1 that answers every path of com.telladex.yingbao.api.* and the update check
 * api/version_updating, and serves the web pages the app opens (an ad, coupons, sign-in and points
 * of the me tab, setting yingbao.service). Api holds the endpoints, Store the records and seed data.
 *
 * Seeded accounts (log in with phone number and password):
 *   ordinary user  13800000001 / Passw0rd  (王女士)
 *   yue sao user   13800000002 / Passw0rd  (李阿姨, yue sao profile id 1)
 * Four yue saos (two recommended), three news types, seventeen news items filling the home page
 * sections (two of them videos, one ad with a web page), and the payment types 支付宝 / 微信支付 are
 * seeded too. Everything else starts empty.
 *
 * SMS codes are written to this server's log (System.out), as it has no phone.
 * Errors answer {"status", "detail", "code"} (what xm.net.ErrorObserver / HttpError read):
 * 400 refused input, 401 missing or unknown token, 403 someone else's record, 404 unknown.
 *
 * Run: java -cp <classes>:<gson.jar> server.StubServer [port]   (default 8080)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One request as the endpoints see it: path values, query, form fields, multipart parts, caller. */
    static final class Req {
        final List<String> args = new ArrayList<>();
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final Map<String, Part> parts;
        Store.User user;

        Req(Map<String, List<String>> query, Map<String, List<String>> form, Map<String, Part> parts) {
            this.query = query;
            this.form = form;
            this.parts = parts;
        }

        String arg(int i) {
            return args.get(i);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        String f(String name) {
            List<String> v = form.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> fs(String name) {
            return form.getOrDefault(name, Collections.emptyList());
        }
    }

    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A refused request: answered with this status and {"status","detail","code"}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    /** An answer other than 200 with a JSON body: another status, no body, or raw bytes. */
    static final class Reply {
        final int status;
        final Object body;
        final String contentType;

        Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] path;
        final boolean token;
        final Handler handler;

        Route(String method, String path, boolean token, Handler handler) {
            this.method = method;
            this.path = path.split("/");
            this.token = token;
            this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        api = new Api(store, gson);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to a phone (for tests; the log line is the real channel). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        int status;
        try {
            Object result = dispatch(ex, method, path);
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, result, null);
            status = reply.status;
            if (reply.body == null) {
                ex.sendResponseHeaders(status, -1);
            } else if (reply.body instanceof byte[]) {
                send(ex, status, reply.contentType, (byte[]) reply.body);
            } else {
                send(ex, status, "application/json; charset=utf-8", gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            status = f.status;
            sendError(ex, status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            sendError(ex, status, "服务器错误: " + e);
        }
        System.out.println("[StubServer] " + method + " " + ex.getRequestURI() + " -> " + status);
        ex.close();
    }

    private Object dispatch(HttpExchange ex, String method, String rawPath) throws Exception {
        String[] segments = rawPath.replaceAll("^/+|/+$", "").split("/");
        boolean pathKnown = false;
        for (Route route : api.routes) {
            List<String> args = match(route.path, segments);
            if (args == null) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Req req = read(ex);
            req.args.addAll(args);
            req.user = caller(ex);
            if (route.token && req.user == null) {
                throw new Fail(401, "身份认证信息未提供或已失效。");
            }
            synchronized (store) {
                return route.handler.handle(req);
            }
        }
        throw pathKnown ? new Fail(405, "方法 “" + method + "” 不被允许。") : new Fail(404, "未找到。");
    }

    private static List<String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return null;
        }
        List<String> args = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            String s = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
            if (pattern[i].equals("{}") && !s.isEmpty()) {
                args.add(s);
            } else if (!pattern[i].equals(s)) {
                return null;
            }
        }
        return args;
    }

    /** The user whose token is in "AUTHORIZATION: TOKEN <token>", or null. */
    private Store.User caller(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "TOKEN ", 0, 6)) {
            return null;
        }
        synchronized (store) {
            return store.userByToken(auth.substring(6).trim());
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, List<String>> form = type.startsWith("application/x-www-form-urlencoded")
                ? decode(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        Map<String, Part> parts = type.startsWith("multipart/") ? multipart(body, headerParam(type, "boundary")) : new LinkedHashMap<>();
        return new Req(decode(ex.getRequestURI().getRawQuery()), form, parts);
    }

    private static Map<String, List<String>> decode(String encoded) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static Map<String, Part> multipart(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // Seen from a leading CRLF, the first delimiter looks like every other one.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int headersEnd = indexOf(data, blank, start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + blank.length);
            if (next < 0) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            String disposition = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                if (line.regionMatches(true, 0, "Content-Disposition:", 0, 20)) {
                    disposition = line;
                } else if (line.regionMatches(true, 0, "Content-Type:", 0, 13)) {
                    contentType = line.substring(13).trim();
                }
            }
            String name = disposition == null ? null : headerParam(disposition, "name");
            if (name != null) {
                parts.put(name, new Part(headerParam(disposition, "filename"), contentType,
                        Arrays.copyOfRange(data, headersEnd + blank.length, next)));
            }
            at = next;
        }
        return parts;
    }

    private static String headerParam(String header, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=(\"([^\"]*)\"|[^;\\s]*)").matcher(header);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void sendError(HttpExchange ex, int status, String detail) throws IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", status == 401 ? "unauthorized" : "error");
        error.put("detail", detail);
        error.put("code", status);
        send(ex, status, "application/json; charset=utf-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
