// Local replacement of the app's REST server, written for tests and the start command.
// HTTP plumbing: the route table, the {done, result, error} envelope, token auth and the
// form-urlencoded / multipart parsing. The routes themselves live in Routes.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route answers with the payload of the envelope, or throws Fail / Unauthorized. */
    interface Handler {
        JsonElement handle(Req req);
    }

    /** A business error: answered as done:false with this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static void failIf(boolean condition, String message) {
        if (condition) {
            throw new Fail(message);
        }
    }

    /** The value, or a business error when it is null (an unknown id). */
    static <T> T found(T value, String message) {
        failIf(value == null, message);
        return value;
    }

    /** An uploaded file part. */
    record Part(String fileName, String contentType, byte[] bytes) {
    }

    /** One request: its parameters (query, form fields, multipart text parts), files and user. */
    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        Routes.Account account;

        void put(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        String str(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String str(String key, String def) {
            String value = str(key);
            return value == null ? def : value;
        }

        /** A required parameter: absent or blank fails with a message naming it. */
        String need(String key) {
            String value = str(key);
            failIf(value == null || value.trim().isEmpty(), "The field " + key + " is required.");
            return value.trim();
        }

        /** A number parameter; null when absent or blank. */
        Double number(String key) {
            String value = str(key);
            try {
                return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail("The field " + key + " must be a number.");
            }
        }

        Integer integer(String key) {
            Double value = number(key);
            return value == null ? null : value.intValue();
        }

        int integer(String key, int def) {
            Double value = number(key);
            return value == null ? def : value.intValue();
        }

        long lng(String key, long def) {
            Double value = number(key);
            return value == null ? def : value.longValue();
        }

        double dbl(String key, double def) {
            Double value = number(key);
            return value == null ? def : value;
        }

        boolean flag(String key) {
            return integer(key, 0) != 0;
        }

        /** Repeated keys sent as {@code key[]=a&key[]=b}. */
        List<String> list(String key) {
            List<String> values = params.get(key + "[]");
            return values == null ? Collections.emptyList() : values;
        }

        List<Integer> ints(String key) {
            List<Integer> out = new ArrayList<>();
            for (String value : list(key)) {
                try {
                    out.add((int) Double.parseDouble(value.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail("The field " + key + " must hold numbers.");
                }
            }
            return out;
        }

        /** PHP-style indexed rows, e.g. {@code models[0][title]}: one map per index, in index order. */
        List<Map<String, String>> rows(String prefix) {
            Pattern pattern = Pattern.compile(Pattern.quote(prefix) + "\\[(\\d+)]\\[(\\w+)]");
            TreeMap<Integer, Map<String, String>> rows = new TreeMap<>();
            params.forEach((key, values) -> {
                Matcher m = pattern.matcher(key);
                if (m.matches()) {
                    rows.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new HashMap<>())
                            .put(m.group(2), values.get(0));
                }
            });
            return new ArrayList<>(rows.values());
        }
    }

    private final HttpServer http;
    private final Routes routes;
    private final Map<String, Handler> table = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;

    private StubServer(HttpServer http) {
        this.http = http;
        this.routes = new Routes(this);
        routes.register();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newFixedThreadPool(4, task -> {
                Thread thread = new Thread(task, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL the app's Retrofit client takes as base: every Api.java path is relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** True when no request is being answered and the last one was answered at least ms milliseconds ago. */
    public boolean quietFor(long ms) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms;
    }

    /** The last SMS code issued by getSms for this phone, or null. */
    public String lastCode(String phone) {
        return routes.lastCode(phone);
    }

    /**
     * The maintenance notice getSystemStatusPopup answers from now on (the "maintenance" object:
     * "update" and/or "upkeep"), as the operators would publish it; null withdraws it.
     */
    public void setMaintenance(com.google.gson.JsonObject maintenance) {
        routes.maintenance = maintenance;
    }

    /** Gives the user of this phone a legacy (pre-Sanctum) token, as an old install would hold. */
    public String legacyToken(String phone) {
        return routes.legacyToken(phone);
    }

    /** Support answers this user's newest ticket, as the support staff would. */
    public void supportReply(String phone, String text) {
        routes.supportReply(phone, text);
    }

    /** The user of this phone (settings included) as the app is sent it. */
    public com.google.gson.JsonObject user(String phone) {
        return routes.user(phone);
    }

    /** The push token the app last sent for this phone's user, or null. */
    public String pushToken(String phone) {
        return routes.pushToken(phone);
    }

    /** The service's staff approve the pending sub-domain request of this phone's user. */
    public void approveSubDomain(String phone) {
        routes.approveSubDomain(phone);
    }

    /** The active plan of this phone's user ends, as when its days run out. */
    public void endPlan(String phone) {
        routes.endPlan(phone);
    }

    /**
     * For test code only: a plan this phone's user bought ahead (a plan duration id of plan/info),
     * kept as reserved until chosen. Returns the reservation's id.
     */
    public int reservePlan(String phone, int durationId) {
        return routes.reservePlan(phone, durationId);
    }

    /** The title of the active plan of this phone's user, or null when there is none. */
    public String planTitle(String phone) {
        return routes.planTitle(phone);
    }

    /** This phone's user installed the app from Google Play (the store flag). */
    public void setGooglePlay(String phone) {
        routes.setGooglePlay(phone);
    }

    /** For test code only: a plan (a plan duration id of plan/info) bought and active from now. */
    public void buyPlan(String phone, int durationId) {
        routes.buyPlan(phone, durationId);
    }

    /** Whether any bill (plan or SMS credit) of this phone's user was paid: never here. */
    public boolean anyBillPaid(String phone) {
        return routes.anyBillPaid(phone);
    }

    /** How many bills this phone's user has been given. */
    public int billCount(String phone) {
        return routes.billCount(phone);
    }

    /** Test code only: the invoice was opened this many hours earlier (its expiry comes nearer). */
    public void backdate(int invoiceId, long hours) {
        routes.backdate(invoiceId, hours * 3_600_000L);
    }

    /** What the server holds for the user of this phone (products, categories, customers, invoices), for tests. */
    public com.google.gson.JsonObject holds(String phone) {
        return routes.holds(phone);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    /** Adds a route that needs a token; the key is "GET path" or "POST path". */
    void on(String key, Handler handler) {
        table.put(key, handler);
    }

    /** Adds a route that works without a token (the user is still resolved when one is sent). */
    void onOpen(String key, Handler handler) {
        table.put(key, handler);
        open.put(key, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Routes.Upload upload = routes.upload(path.substring("/files/".length()));
                if (upload == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, upload.part().contentType(), upload.part().bytes());
                }
                return;
            }
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholderImage());
                return;
            }
            if (path.startsWith("/pay/")) {
                send(exchange, 200, "text/plain; charset=utf-8",
                        "The payment gateway is not available here: the bill stays unpaid."
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            String key = exchange.getRequestMethod() + " " + route;
            Handler handler = table.get(key);
            if (handler == null) {
                send(exchange, 404, "application/json", envelope(null, "Unknown route: " + key));
                return;
            }
            Req req = parse(exchange);
            req.account = routes.byToken(exchange.getRequestHeaders().getFirst("Authorization"));
            if (req.account == null && !open.containsKey(key)) {
                send(exchange, 401, "application/json", envelope(null, "Unauthenticated."));
                return;
            }
            JsonElement result;
            synchronized (routes) {
                result = handler.handle(req);
            }
            send(exchange, 200, "application/json", envelope(result == null ? new JsonObject() : result, null));
        } catch (Fail e) {
            send(exchange, 200, "application/json", envelope(null, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json", envelope(null, "Server error: " + e));
        } finally {
            exchange.close();
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private static byte[] envelope(JsonElement result, String message) {
        JsonObject body = Lookups.obj("done", message == null, "result", result, "error", message == null ? null
                : Lookups.obj("code", 0, "message", message, "is_user_verified", null));
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    /** The images the service would host (the office's map, the support agent's photo): one plain tile. */
    private static byte[] placeholderImage() throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0x90CAF9));
        graphics.fillRect(0, 0, 160, 90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(req, query);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(req, body, type);
        } else if (body.length > 0) {
            parseForm(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void parseForm(Req req, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Req req, byte[] body, String type) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        failIf(boundary == null, "Multipart body without a boundary.");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = null;
            String fileName = null;
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, new Part(fileName, contentType, content));
                } else {
                    req.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                return piece.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
