// Stand-in for the app's user backend (https://backend.example, api/service/UserService), which is
// not reachable here: a small HTTP server on this machine that keeps its users in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The user API:
 * <ul>
 * <li>POST /user/register {utype, uid, name, img_url, map_type}: one guid per (utype, uid), kept
 * for later registrations, which update name, picture and map type; answers {"guid": ..}. A new
 * user starts with empty gem and friend lists and a new user's exp_info, as the app's UserExp
 * starts: level 1, every count 0.</li>
 * <li>GET /user/{guid}/profile: the stored user (guid, utype, uid, name, img_url, exp_info,
 * gem_list, friend_list, map_type, created_millisec, installed_apps, liked_apps,
 * uninstalled_apps).</li>
 * <li>POST /user/{guid}/profile: merges whichever of exp_info, friend_list, gem_list and map_type
 * the body holds; a posted exp_info replaces the stored one.</li>
 * <li>GET /user/{guid}/friendprofile: {"friend_profile": [..]}, the registered users named in that
 * user's friend_list, in its order.</li>
 * </ul>
 * An unknown guid answers 404, a body that is no JSON object or lacks what the call needs 400.
 * Run alone: {@code java backend.BackendServer [port]}.
 */
public class BackendServer {

    private static final Pattern USER_PATH = Pattern.compile("^/user/([^/]+)/(profile|friendprofile)/?$");
    private static final Pattern LOCAL_URL = Pattern.compile("^http://127\\.0\\.0\\.1:(\\d+)/?$");

    private static BackendServer shared;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> guids = new HashMap<>();
    private int failStatus;

    private BackendServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Listens on 127.0.0.1 at the given port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }
        });
        final BackendServer backend = new BackendServer(http, executor);
        http.createContext("/user/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        http.setExecutor(executor);
        http.start();
        return backend;
    }

    /**
     * One server for a whole test run, never stopped: on the port the system property
     * "backend.url" names (http://127.0.0.1:PORT, which the build reserves), or else on a free
     * port that "backend.url" is then set to. The app reads the setting once, when it first
     * builds its API client, so every test that starts the app should call this first.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            String url = System.getProperty("backend.url");
            Matcher local = LOCAL_URL.matcher(url == null ? "" : url);
            if (local.matches()) {
                shared = start(Integer.parseInt(local.group(1)));
            } else {
                shared = start(0);
                System.setProperty("backend.url", shared.url());
            }
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }

    /** The root URL, e.g. http://127.0.0.1:40123, for the app's "backend.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** While status is not 0, every request is answered with it. */
    public synchronized void failWith(int status) {
        failStatus = status;
    }

    /** Registers as POST /user/register does and returns the guid. */
    public synchronized String register(int utype, String uid, String name) {
        JsonObject request = new JsonObject();
        request.addProperty("utype", utype);
        request.addProperty("uid", uid);
        request.addProperty("name", name);
        return register(request);
    }

    /** The guid registered for (utype, uid), or null. */
    public synchronized String guidOf(int utype, String uid) {
        return guids.get(utype + ":" + uid);
    }

    /** A copy of the stored user, or null. */
    public synchronized JsonObject profile(String guid) {
        JsonObject user = users.get(guid);
        return user == null ? null : user.deepCopy();
    }

    /** Merges as POST /user/{guid}/profile does; false for an unknown guid. */
    public synchronized boolean update(String guid, JsonObject changes) {
        JsonObject user = users.get(guid);
        if (user == null) {
            return false;
        }
        for (String key : new String[]{"exp_info", "friend_list", "gem_list", "map_type"}) {
            JsonElement value = changes.get(key);
            if (value != null && !value.isJsonNull()) {
                user.add(key, value.deepCopy());
            }
        }
        return true;
    }

    private synchronized String register(JsonObject request) {
        int utype = request.get("utype").getAsInt();
        String uid = request.get("uid").getAsString();
        String key = utype + ":" + uid;
        String guid = guids.get(key);
        JsonObject user;
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            guids.put(key, guid);
            user = new JsonObject();
            user.addProperty("guid", guid);
            user.addProperty("utype", utype);
            user.addProperty("uid", uid);
            JsonObject exp = new JsonObject();
            exp.addProperty("level", 1);
            for (String count : new String[]{"exp", "downloads", "shares", "searches", "tags", "gems", "views"}) {
                exp.addProperty(count, 0);
            }
            user.add("exp_info", exp);
            user.add("gem_list", new JsonArray());
            user.add("friend_list", new JsonArray());
            user.addProperty("created_millisec", System.currentTimeMillis());
            user.add("installed_apps", new JsonArray());
            user.add("liked_apps", new JsonArray());
            user.add("uninstalled_apps", new JsonArray());
            users.put(guid, user);
        } else {
            user = users.get(guid);
        }
        for (String field : new String[]{"name", "img_url", "map_type"}) {
            JsonElement value = request.get(field);
            if (value != null && !value.isJsonNull()) {
                user.add(field, value.deepCopy());
            }
        }
        return guid;
    }

    private synchronized JsonArray friendProfiles(JsonObject user) {
        JsonArray result = new JsonArray();
        JsonElement friends = user.get("friend_list");
        if (friends == null || !friends.isJsonArray()) {
            return result;
        }
        for (JsonElement element : friends.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject identity = element.getAsJsonObject();
            if (!identity.has("utype") || !identity.has("uid")) {
                continue;
            }
            String guid = guids.get(identity.get("utype").getAsInt() + ":" + identity.get("uid").getAsString());
            if (guid != null) {
                result.add(users.get(guid).deepCopy());
            }
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            int fail;
            synchronized (this) {
                fail = failStatus;
            }
            if (fail != 0) {
                send(exchange, fail, error("failing on purpose"));
                return;
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/user/register") || path.equals("/user/register/")) {
                if (!method.equals("POST")) {
                    send(exchange, 405, error("method not allowed"));
                    return;
                }
                JsonObject body = readObject(exchange);
                if (body == null || !body.has("utype") || !body.has("uid")
                        || body.get("uid").isJsonNull()) {
                    send(exchange, 400, error("utype and uid are required"));
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("guid", register(body));
                send(exchange, 200, answer);
                return;
            }
            Matcher matcher = USER_PATH.matcher(path);
            if (!matcher.matches()) {
                send(exchange, 404, error("no such call"));
                return;
            }
            String guid = matcher.group(1);
            boolean profilePath = matcher.group(2).equals("profile");
            if (method.equals("GET")) {
                JsonObject user = profile(guid);
                if (user == null) {
                    send(exchange, 404, error("unknown user"));
                } else if (profilePath) {
                    send(exchange, 200, user);
                } else {
                    JsonObject answer = new JsonObject();
                    answer.add("friend_profile", friendProfiles(user));
                    send(exchange, 200, answer);
                }
            } else if (method.equals("POST") && profilePath) {
                JsonObject body = readObject(exchange);
                if (body == null) {
                    send(exchange, 400, error("a JSON object is required"));
                } else if (!update(guid, body)) {
                    send(exchange, 404, error("unknown user"));
                } else {
                    send(exchange, 200, new JsonObject());
                }
            } else {
                send(exchange, 405, error("method not allowed"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject readObject(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        try {
            JsonElement element = JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
