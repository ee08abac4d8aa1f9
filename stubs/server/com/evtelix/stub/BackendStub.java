package com.evtelix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: an in-memory HTTP server on loopback that answers the
 * transaction codes the app posts to {host}/app/{code} (and {host}/register), in the envelope
 * {"head": {"bzflag", "errmsg"}, "body": ...}. What the app stores is kept in {@link Store}; the
 * answers are read from it. Outside services behind the real backend are stand-ins too: an SMS
 * code is only logged (and kept for the check), payments stay unpaid.
 */
public class BackendStub {

    /** One transaction: reads the request body and the caller's session, answers a body or fails. */
    public interface Handler {
        JsonElement handle(JsonObject body, Session session) throws Failure;
    }

    /** A refusal: the app shows its message. */
    public static class Failure extends Exception {
        final String bzflag;

        public Failure(String message) {
            this("500", message);
        }

        public Failure(String bzflag, String message) {
            super(message);
            this.bzflag = bzflag;
        }
    }

    /** Who calls: the user of the request's sessionId, if any. */
    public static class Session {
        public final Store.User user;

        Session(Store.User user) {
            this.user = user;
        }

        public Store.User require() throws Failure {
            if (user == null) {
                throw new Failure("401", "请先登录");
            }
            return user;
        }
    }

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer server;
    private static BackendStub shared;

    public BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/upload", this::upload);
        onGet("/files/", store.files::get);
        server.createContext("/regeocoding", RoomApi::regeocoding);
        server.setExecutor(Executors.newFixedThreadPool(4));
        UserApi.register(this);
        HomeApi.register(this);
        RoomApi.register(this);
        TenementApi.register(this);
        AccountApi.register(this);
        ProfileApi.register(this);
        MeterApi.register(this);
        DailyApi.register(this);
        LeaseApi.register(this);
        AssetApi.register(this);
        RentalApi.register(this);
        TenantApi.register(this);
        BillApi.register(this);
        RenterApi.register(this);
        server.start();
    }

    /** One server for the whole test run, started on a free port the first time. */
    public static synchronized BackendStub shared() throws IOException {
        if (shared == null) {
            shared = new BackendStub(0);
        }
        return shared;
    }

    public void on(String code, Handler handler) {
        handlers.put(code, handler);
    }

    /** A plain GET address: the handler answers the file at the path after the prefix, or null. */
    public interface FileHandler {
        byte[] get(String path) throws Failure;
    }

    public void onGet(String prefix, FileHandler handler) {
        server.createContext(prefix, exchange -> {
            byte[] file;
            try {
                synchronized (store) {
                    file = handler.get(exchange.getRequestURI().getPath().substring(prefix.length()));
                }
            } catch (Failure | RuntimeException e) {
                file = null;
            }
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
        });
    }

    /** The handler of a code registered before, for a code that answers as it does. */
    public Handler handler(String code) {
        return handlers.get(code);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String code = path.startsWith("/app/") ? path.substring(5) : path.substring(1);
        JsonObject answer = new JsonObject();
        JsonObject head = new JsonObject();
        answer.add("head", head);
        Handler handler = handlers.get(code);
        int status = 200;
        if (handler == null) {
            status = 404;
            head.addProperty("bzflag", "404");
            head.addProperty("errmsg", "unknown transaction " + code);
        } else {
            try {
                JsonObject request = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
                JsonObject reqHead = request.has("head") ? request.getAsJsonObject("head") : new JsonObject();
                JsonObject body = request.has("body") && request.get("body").isJsonObject()
                        ? request.getAsJsonObject("body") : new JsonObject();
                if (request.has("body") && request.get("body").isJsonArray()) {
                    body.add("list", request.get("body")); // a list body (0010404) is read as "list"
                }
                String sessionId = reqHead.has("sessionId") ? reqHead.get("sessionId").getAsString() : "";
                JsonElement result;
                synchronized (store) {
                    result = handler.handle(body, new Session(store.sessions.get(sessionId)));
                }
                head.addProperty("bzflag", "200");
                head.addProperty("sysflag", "200");
                head.addProperty("errmsg", "成功");
                if (result != null) {
                    answer.add("body", result);
                }
            } catch (Failure f) {
                head.addProperty("bzflag", f.bzflag);
                head.addProperty("errmsg", f.getMessage());
            } catch (RuntimeException e) {
                head.addProperty("bzflag", "500");
                head.addProperty("errmsg", "请求有误: " + e);
            }
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The upload address: keeps each file part of a multipart request and answers the stored
     * paths (AddPicRes) in the order sent; the paths are served back under /files/.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = bytes(exchange.getRequestBody());
        JsonArray paths = new JsonArray();
        for (int at = indexOf(data, boundary, 0); at >= 0; ) {
            int next = indexOf(data, boundary, at + boundary.length);
            int content = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (next < 0 || content < 0 || content > next) {
                break;
            }
            String name = store.nextId() + ".jpg";
            synchronized (store) {
                store.files.put(name, Arrays.copyOfRange(data, content + 4, next - 2));
            }
            JsonObject path = new JsonObject();
            path.addProperty("path", url() + "/files/" + name);
            paths.add(path);
            at = next;
        }
        JsonObject answer = new JsonObject();
        JsonObject head = new JsonObject();
        head.addProperty("bzflag", "200");
        head.addProperty("errmsg", "成功");
        answer.add("head", head);
        answer.add("body", paths);
        send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] out) throws IOException {
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        return new String(bytes(in), StandardCharsets.UTF_8);
    }

    /** A string field of a request, or "" when absent. */
    public static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    /** A required string field of a request: refused with the message when blank. */
    public static String required(JsonObject body, String key, String message) throws Failure {
        if (str(body, key).isEmpty()) {
            throw new Failure(message);
        }
        return str(body, key);
    }

    public static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        Gson gson = new Gson();
        for (Object item : items) {
            a.add(gson.toJsonTree(item));
        }
        return a;
    }

    /** One page of 20 rows, pageNo counted from 0; a request without pageNo gets the first. */
    public static JsonArray page(List<JsonObject> rows, JsonObject body) {
        int page = str(body, "pageNo").isEmpty() ? 0 : Integer.parseInt(str(body, "pageNo"));
        int from = Math.min(rows.size(), page * 20);
        return array(rows.subList(from, Math.min(rows.size(), from + 20)));
    }

    /** Starts the stand-in for the README's start command: port from the first argument (8080). */
    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + stub.url());
    }
}
