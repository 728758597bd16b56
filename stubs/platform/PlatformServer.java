// Stand-in for the fire-safety platform's server, which is not to be had here: a small HTTP server on a
// loopback port that answers the URLs that Constants and ApiService name, in the shapes their callers
// parse, from state seeded out of stubs/data/*.json. Writes change that state, so later reads show them.
// Answers to ApiService calls are wrapped as {"code":200,"msg":..,"data":..} and 3DES-encrypted with the
// app's Des3Util, as CookieInterceptor expects; uploads, raw JSON pages and files go out plain.
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wjj.easy.easyandroid.http.Des3Util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PlatformServer {

    /** Answers one request: the data of the envelope, or a raw JSON element for plain routes. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer {"code":500,"msg":message}. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    private enum Kind { ENCRYPTED, ENVELOPE, RAW, PAGE }

    private static final Gson GSON = new com.google.gson.GsonBuilder().serializeNulls().create();
    private static volatile PlatformServer current;

    public final Store store;
    /** Every request received, oldest first (tests read what the server got). */
    public final List<Req> received = Collections.synchronizedList(new ArrayList<Req>());
    /** Files uploaded to this server (photos), served at fileUrl(name) like those of stubs/data/files. */
    public final Map<String, byte[]> uploaded = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();

    private PlatformServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        for (Routes r : new Routes[]{new ShellRoutes(), new HomeRoutes(), new AlertRoutes(), new InspectionRoutes(),
                new MaintenanceRoutes(), new DeviceRoutes(), new SystemRoutes(), new ResourceRoutes(),
                new MessageRoutes(), new MineRoutes(), new WebRoutes()}) {
            r.register(this);
        }
    }

    /** Starts a server with fresh state from the data folder (system property platform.data, else stubs/data). */
    public static PlatformServer start(int port) throws IOException {
        PlatformServer s = new PlatformServer(port, new File(System.getProperty("platform.data", "stubs/data")));
        s.http.start();
        current = s;
        return s;
    }

    public static PlatformServer current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (current == this) current = null;
    }

    /** True while no request is being answered. */
    public boolean idle() {
        return inFlight.get() == 0;
    }

    /** The requests received at a path (e.g. Constants.URL_LOGIN), oldest first. */
    public List<Req> received(String path) {
        List<Req> out = new ArrayList<>();
        synchronized (received) {
            for (Req r : received) if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** An ApiService answer: the envelope, 3DES-encrypted. */
    public void api(String path, Handler h) {
        routes.put(path, new Object[]{Kind.ENCRYPTED, h});
    }

    /** An envelope sent in plain text (the photo upload, which CookieInterceptor does not decrypt). */
    public void envelope(String path, Handler h) {
        routes.put(path, new Object[]{Kind.ENVELOPE, h});
    }

    /** A plain JSON answer with no envelope, for pages the app asks with its own HTTP client. */
    public void raw(String path, Handler h) {
        routes.put(path, new Object[]{Kind.RAW, h});
    }

    /** A web page the app's web views load: the handler returns its HTML. */
    public void page(String path, Handler h) {
        routes.put(path, new Object[]{Kind.PAGE, h});
    }

    /** The address of a file in stubs/data/files, as the server hands it out. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            Req req = new Req(ex);
            received.add(req);
            Object[] route = routes.get(req.path);
            // the file server's upload folder (gstFileUpload/...) holds the same files
            if (route == null && (req.path.startsWith("files/") || req.path.startsWith("gstFileUpload/"))) {
                sendFile(ex, req.path.substring(req.path.indexOf('/') + 1));
                return;
            }
            if (route == null) {
                send(ex, 404, "text/plain", ("no such page: " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Kind kind = (Kind) route[0];
            String text;
            try {
                Object data = ((Handler) route[1]).handle(req);
                text = kind == Kind.PAGE ? (String) data : kind == Kind.RAW ? GSON.toJson(data) : envelope(200, "成功", data);
            } catch (Fail f) {
                text = kind == Kind.RAW ? envelopeRaw(500, f.getMessage()) : envelope(500, f.getMessage(), null);
            }
            if (kind == Kind.ENCRYPTED) text = Des3Util.encrypt(text);
            if (req.replyToken != null) {
                ex.getResponseHeaders().add("token", req.replyToken);
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.replyToken + "; Path=/");
            }
            send(ex, 200, kind == Kind.PAGE ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // no data is no key; a null stored inside the data is sent as null, as the platform does
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static String envelopeRaw(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", String.valueOf(code));
        o.addProperty("resultMsg", msg);
        return GSON.toJson(o);
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        if (uploaded.containsKey(name)) {
            send(ex, 200, "application/octet-stream", uploaded.get(name));
            return;
        }
        File f = new File(store.dir, "files/" + name);
        if (name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
