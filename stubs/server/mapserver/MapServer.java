// Stands in for the app's map server (the root URL the app hex-decodes from R.string.ds / ps, read
// through AppSingleton.getDecodedKey()): the map version check and map zip download used by
// services/VersionCheckService, the /tags, /regex, /reco, /promoted_apps and /video calls of
// MainActivity and AppInfoFragment, and the sample map's video thumbnails. It runs on this machine (loopback only) and computes every
// answer from a map folder; it holds no canned replies.
package mapserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The map folder holds, for one or more map types (directly or in one level of sub-folders, e.g.
 * mapdata/DGA/):
 * <ul>
 * <li>{@code <TYPE>_<v>_metadata.json}: the map of version v (the format VersionCheckService
 * parses: grid size, items_array with r/c/i/n/a/d/e/o/g/p and optional u, v (videos), t (tag
 * ids), the tags list, tile geometry).</li>
 * <li>{@code <TYPE>_<v>_<s>x_<i>_<j>.webp}: its tiles, i the tile column and j the tile row.</li>
 * <li>{@code regex.json} (optional, beside the metadata): the store-page parsing config
 * {"rv":int, "app_url":[..], "description":[..], "screenshot":[..]}.</li>
 * <li>{@code promoted.json} (optional, beside the metadata): [{"i":appId, "url":anchorUrl}..];
 * only apps present in the newest map are served.</li>
 * </ul>
 * The folder is read again on every request, so a test can drop in a newer version while the
 * server runs.
 * <p>
 * Endpoints (root = {@link #url()}):
 * <ul>
 * <li>POST /map {"act":"check","type":T,"majv":v} answers {"majv":"&lt;newest&gt;",
 * "mapDataMD5":"&lt;md5 of the zip&gt;"} when the folder has a newer version of T, else
 * {"majv":"k"}.</li>
 * <li>GET /statics/mapdata/&lt;T&gt;_&lt;v&gt;_tilesandjson.zip: a zip built from the folder
 * (metadata and every tile of that version, flat, in name order, fixed entry times so the MD5 is
 * stable).</li>
 * <li>GET /tags?act=map&amp;v=&amp;at=&amp;n=: {"tag_map":{"c*10000+r":[tag ids, at most n]},
 * "tag_dict":{"id":"name"}} from the items' "t" lists and the "tags" list of map at/v.</li>
 * <li>POST /regex {"at","rv"}: the type's regex.json (its "rv" defaults to 0).</li>
 * <li>POST /reco {"majv","at","ui","as":[flat],"c","r"}: {"rc":[{"i":flat}..]}, up to five apps
 * not in "as", ranked by tags and category shared with the apps in "as", then by rating. Flat
 * indexes are column * rows + row, rows being the map's embed_array_num_rows (the app's
 * index stride).</li>
 * <li>GET /promoted_apps?type=T: [{"i","url"}..] from promoted.json.</li>
 * <li>POST /video {"ai":"&lt;T&gt;-&lt;appId&gt;"}: the app's "v" list from the newest map (the
 * shape AppInfoFragment.parseVideoList reads), or [].</li>
 * <li>GET /statics/video/&lt;name&gt;.png: a video thumbnail (the sample map's "v" entries point
 * here), a placeholder of the name's own colour; the videos themselves are not served.</li>
 * </ul>
 */
public final class MapServer {

    private static final Pattern METADATA = Pattern.compile("([A-Za-z0-9]+)_(\\d+)_metadata\\.json");
    private static final Pattern ZIP_PATH =
            Pattern.compile("/statics/mapdata/([A-Za-z0-9]+)_(\\d+)_tilesandjson\\.zip");
    private static final Pattern THUMBNAIL_PATH = Pattern.compile("/statics/video/([\\w.-]+)\\.png");
    /** Fixed entry time (2015-01-01 00:00 local), so the same files always give the same zip. */
    private static final long ZIP_ENTRY_TIME = new java.util.GregorianCalendar(2015, 0, 1).getTimeInMillis();
    private static final int MAX_RECOMMENDATIONS = 5;

    private final File folder;
    private HttpServer server;
    /** Built zips by file signature (names, sizes, times), so an unchanged map is zipped once. */
    private final Map<String, byte[]> zipCache = new HashMap<String, byte[]>();

    private MapServer(File folder) {
        this.folder = folder;
    }

    /**
     * Starts a server on the loopback address for the given map folder.
     *
     * @param port the port, or 0 for any free one
     */
    public static MapServer start(File folder, int port) throws IOException {
        if (!folder.isDirectory()) {
            throw new IOException("Not a map folder: " + folder);
        }
        MapServer mapServer = new MapServer(folder.getAbsoluteFile());
        mapServer.server = listen(port, "mapserver", mapServer::handle);
        return mapServer;
    }

    /**
     * Starts a server on the loopback address that hands every request to the handler, on daemon
     * threads of the given name; port 0 takes a free one. {@link #shut} stops it.
     */
    public static HttpServer listen(int port, String threadName, HttpHandler handler) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, threadName);
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http;
    }

    /** Stops a server that {@link #listen} started, and its threads. */
    public static void shut(HttpServer http) {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The root URL the app should use, e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public File folder() {
        return folder;
    }

    public void stop() {
        shut(server);
    }

    /** Usage: MapServer &lt;map folder&gt; [port]. Prints the root URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java mapserver.MapServer <map folder> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        MapServer mapServer = start(new File(args[0]), port);
        System.out.println(mapServer.url());
        System.out.flush();
    }

    ///////////////////////////////////////////////////////////////////
    // dispatch
    ///////////////////////////////////////////////////////////////////

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Matcher zip = ZIP_PATH.matcher(path);
            if (zip.matches()) {
                if (!"HEAD".equals(method)) {
                    requireMethod(method, "GET");
                }
                serveZip(exchange, zip.group(1), Integer.parseInt(zip.group(2)), "HEAD".equals(method));
                return;
            }
            Matcher thumbnail = THUMBNAIL_PATH.matcher(path);
            if (thumbnail.matches()) {
                requireMethod(method, "GET");
                sendPng(exchange, Placeholder.png(480, 270, Placeholder.colourOf(thumbnail.group(1)), 't'));
                return;
            }
            switch (path) {
                case "/map":
                    requireMethod(method, "POST");
                    sendJson(exchange, 200, checkVersion(readJsonObject(exchange)));
                    return;
                case "/tags":
                    requireMethod(method, "GET");
                    sendJson(exchange, 200, tags(query));
                    return;
                case "/regex":
                    requireMethod(method, "POST");
                    sendJson(exchange, 200, regex(readJsonObject(exchange)));
                    return;
                case "/reco":
                    requireMethod(method, "POST");
                    sendJson(exchange, 200, recommend(readJsonObject(exchange)));
                    return;
                case "/promoted_apps":
                    requireMethod(method, "GET");
                    sendJson(exchange, 200, promoted(query.get("type")));
                    return;
                case "/video":
                    requireMethod(method, "POST");
                    sendJson(exchange, 200, videos(readJsonObject(exchange)));
                    return;
                default:
                    throw new HttpError(404, "no such path: " + path);
            }
        } catch (HttpError e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (IllegalArgumentException e) {
            sendError(exchange, 400, e.getMessage());
        } catch (Exception e) {
            sendError(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    ///////////////////////////////////////////////////////////////////
    // endpoints
    ///////////////////////////////////////////////////////////////////

    private Map<String, Object> checkVersion(Map<String, Object> request) throws IOException {
        if (!"check".equals(request.get("act"))) {
            throw new HttpError(400, "act must be check");
        }
        String type = stringOf(request.get("type"));
        int clientVersion = Json.toInt(request.get("majv"), 0);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        TreeMap<Integer, File> versions = scan().get(type);
        if (versions == null || versions.isEmpty() || versions.lastKey() <= clientVersion) {
            // "k": the client's map is current (or the server has none of this type).
            reply.put("majv", "k");
            return reply;
        }
        int newest = versions.lastKey();
        reply.put("majv", String.valueOf(newest));
        reply.put("mapDataMD5", md5Hex(buildZip(type, newest, versions.get(newest))));
        return reply;
    }

    private void serveZip(HttpExchange exchange, String type, int version, boolean headOnly) throws IOException {
        TreeMap<Integer, File> versions = scan().get(type);
        if (versions == null || !versions.containsKey(version)) {
            throw new HttpError(404, "no map " + type + " " + version);
        }
        byte[] zip = buildZip(type, version, versions.get(version));
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        if (headOnly) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(zip.length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, zip.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(zip);
        }
    }

    private Map<String, Object> tags(Map<String, String> query) throws IOException {
        if (query.containsKey("act") && !"map".equals(query.get("act"))) {
            throw new HttpError(400, "act must be map");
        }
        String type = query.get("at");
        int version = Json.toInt(query.get("v"), -1);
        int perApp = Json.toInt(query.get("n"), Integer.MAX_VALUE);
        Map<String, Object> metadata = metadata(type, version);

        Map<String, Object> tagMap = new LinkedHashMap<String, Object>();
        for (Object o : Json.array(metadata.get("items_array"))) {
            Map<String, Object> item = Json.object(o);
            List<Integer> ids = new ArrayList<Integer>();
            for (Object id : Json.array(item.get("t"))) {
                int tagId = Json.toInt(id, -1);
                if (tagId >= 0 && ids.size() < perApp) {
                    ids.add(tagId);
                }
            }
            if (!ids.isEmpty()) {
                // Packed as column * 10000 + row, which MainActivity.toMapIndex unpacks.
                int key = Json.toInt(item.get("c"), 0) * 10000 + Json.toInt(item.get("r"), 0);
                tagMap.put(String.valueOf(key), ids);
            }
        }
        Map<String, Object> tagDict = new LinkedHashMap<String, Object>();
        for (Object o : Json.array(metadata.get("tags"))) {
            Map<String, Object> tag = Json.object(o);
            if (tag.containsKey("id") && tag.get("name") instanceof String) {
                tagDict.put(String.valueOf(Json.toInt(tag.get("id"), -1)), tag.get("name"));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("tag_map", tagMap);
        reply.put("tag_dict", tagDict);
        return reply;
    }

    private Map<String, Object> regex(Map<String, Object> request) throws IOException {
        File dir = typeFolder(stringOf(request.get("at")));
        File file = new File(dir, "regex.json");
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("rv", 0);
        if (file.isFile()) {
            reply.putAll(Json.object(readJson(file)));
        }
        return reply;
    }

    private Map<String, Object> recommend(Map<String, Object> request) throws IOException {
        Map<String, Object> metadata = metadata(stringOf(request.get("at")), Json.toInt(request.get("majv"), -1));
        int rows = Json.toInt(metadata.get("embed_array_num_rows"), 0);
        int cols = Json.toInt(metadata.get("embed_array_num_cols"), 0);
        if (rows <= 0 || cols <= 0) {
            throw new HttpError(500, "map has no grid");
        }
        Map<Integer, Map<String, Object>> byIndex = new TreeMap<Integer, Map<String, Object>>();
        for (Object o : Json.array(metadata.get("items_array"))) {
            Map<String, Object> item = Json.object(o);
            int r = Json.toInt(item.get("r"), -1);
            int c = Json.toInt(item.get("c"), -1);
            if (r >= 0 && r < rows && c >= 0 && c < cols) {
                byIndex.put(c * rows + r, item);
            }
        }

        Set<Integer> viewed = new HashSet<Integer>();
        for (Object o : Json.array(request.get("as"))) {
            int index = Json.toInt(o, -1);
            if (byIndex.containsKey(index)) {
                viewed.add(index);
            }
        }

        // Score: two points per tag shared with a viewed app, one when the category matches.
        Map<Integer, Integer> scores = new HashMap<Integer, Integer>();
        List<Integer> candidates = new ArrayList<Integer>();
        for (Map.Entry<Integer, Map<String, Object>> e : byIndex.entrySet()) {
            if (viewed.contains(e.getKey())) {
                continue;
            }
            int score = 0;
            Set<Integer> tags = tagSet(e.getValue());
            for (int v : viewed) {
                Map<String, Object> seen = byIndex.get(v);
                for (int t : tagSet(seen)) {
                    if (tags.contains(t)) {
                        score += 2;
                    }
                }
                if (stringOf(seen.get("g")).equals(stringOf(e.getValue().get("g")))) {
                    score += 1;
                }
            }
            scores.put(e.getKey(), score);
            candidates.add(e.getKey());
        }
        candidates.sort(Comparator.<Integer>comparingInt(i -> -scores.get(i))
                .thenComparingDouble(i -> -Json.toDouble(byIndex.get(i).get("a"), 0))
                .thenComparingInt(i -> -Json.toInt(byIndex.get(i).get("o"), 0))
                .thenComparingInt(i -> i));

        List<Object> picks = new ArrayList<Object>();
        for (int i = 0; i < candidates.size() && i < MAX_RECOMMENDATIONS; i++) {
            Map<String, Object> pick = new LinkedHashMap<String, Object>();
            pick.put("i", candidates.get(i));
            picks.add(pick);
        }
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("rc", picks);
        return reply;
    }

    private List<Object> promoted(String type) throws IOException {
        List<Object> reply = new ArrayList<Object>();
        TreeMap<Integer, File> versions = scan().get(type);
        if (versions == null || versions.isEmpty()) {
            return reply;
        }
        File file = new File(versions.lastEntry().getValue(), "promoted.json");
        if (!file.isFile()) {
            return reply;
        }
        Set<String> appIds = new HashSet<String>();
        for (Object o : Json.array(metadata(type, versions.lastKey()).get("items_array"))) {
            appIds.add(stringOf(Json.object(o).get("i")));
        }
        for (Object o : Json.array(readJson(file))) {
            Map<String, Object> entry = Json.object(o);
            String appId = stringOf(entry.get("i"));
            if (appIds.contains(appId) && entry.get("url") instanceof String) {
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                out.put("i", appId);
                out.put("url", entry.get("url"));
                reply.add(out);
            }
        }
        return reply;
    }

    private List<Object> videos(Map<String, Object> request) throws IOException {
        String key = stringOf(request.get("ai"));
        int dash = key.indexOf('-');
        if (dash <= 0) {
            throw new HttpError(400, "ai must be <TYPE>-<appId>");
        }
        String type = key.substring(0, dash);
        String appId = key.substring(dash + 1);
        Map<String, TreeMap<Integer, File>> maps = scan();
        // The named type first; the app sends its own prefix, so other types are searched after.
        List<String> types = new ArrayList<String>();
        if (maps.containsKey(type)) {
            types.add(type);
        }
        for (String t : maps.keySet()) {
            if (!t.equals(type)) {
                types.add(t);
            }
        }
        for (String t : types) {
            TreeMap<Integer, File> versions = maps.get(t);
            for (Object o : Json.array(metadata(t, versions.lastKey()).get("items_array"))) {
                Map<String, Object> item = Json.object(o);
                if (appId.equals(item.get("i"))) {
                    return Json.array(item.get("v"));
                }
            }
        }
        return new ArrayList<Object>();
    }

    ///////////////////////////////////////////////////////////////////
    // map folder
    ///////////////////////////////////////////////////////////////////

    private Map<String, TreeMap<Integer, File>> scan() {
        return scan(folder);
    }

    /**
     * Type to (version to the folder holding its metadata), for a map folder; also read by the
     * store page stand-in.
     */
    public static Map<String, TreeMap<Integer, File>> scan(File folder) {
        Map<String, TreeMap<Integer, File>> maps = new TreeMap<String, TreeMap<Integer, File>>();
        List<File> dirs = new ArrayList<File>();
        dirs.add(folder);
        File[] children = folder.listFiles(File::isDirectory);
        if (children != null) {
            Arrays.sort(children);
            dirs.addAll(Arrays.asList(children));
        }
        for (File dir : dirs) {
            String[] names = dir.list();
            if (names == null) {
                continue;
            }
            for (String name : names) {
                Matcher m = METADATA.matcher(name);
                if (m.matches()) {
                    maps.computeIfAbsent(m.group(1), k -> new TreeMap<Integer, File>())
                            .putIfAbsent(Integer.parseInt(m.group(2)), dir);
                }
            }
        }
        return maps;
    }

    /** The folder of the type's newest map, where its regex.json and promoted.json live. */
    private File typeFolder(String type) throws HttpError {
        TreeMap<Integer, File> versions = scan().get(type);
        if (versions == null || versions.isEmpty()) {
            throw new HttpError(404, "no map of type " + type);
        }
        return versions.lastEntry().getValue();
    }

    private Map<String, Object> metadata(String type, int version) throws IOException {
        TreeMap<Integer, File> versions = scan().get(type);
        if (versions == null || !versions.containsKey(version)) {
            throw new HttpError(404, "no map " + type + " " + version);
        }
        return Json.object(readJson(new File(versions.get(version), metadataName(type, version))));
    }

    public static String metadataName(String type, int version) {
        return type + "_" + version + "_metadata.json";
    }

    /** The metadata and every tile of the version, in name order. */
    private static List<File> zipFiles(String type, int version, File dir) {
        String tilePrefix = type + "_" + version + "_";
        List<File> files = new ArrayList<File>();
        String[] names = dir.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                File f = new File(dir, name);
                if (f.isFile() && (name.equals(metadataName(type, version))
                        || (name.startsWith(tilePrefix) && name.endsWith(".webp")))) {
                    files.add(f);
                }
            }
        }
        return files;
    }

    private byte[] buildZip(String type, int version, File dir) throws IOException {
        List<File> files = zipFiles(type, version, dir);
        StringBuilder signature = new StringBuilder(type + "_" + version);
        for (File f : files) {
            signature.append('|').append(f.getName()).append(':').append(f.length()).append(':')
                    .append(f.lastModified());
        }
        synchronized (zipCache) {
            byte[] cached = zipCache.get(signature.toString());
            if (cached != null) {
                return cached;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File f : files) {
                ZipEntry entry = new ZipEntry(f.getName());
                entry.setTime(ZIP_ENTRY_TIME);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        byte[] result = bytes.toByteArray();
        synchronized (zipCache) {
            zipCache.put(signature.toString(), result);
        }
        return result;
    }

    private static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Set<Integer> tagSet(Map<String, Object> item) {
        Set<Integer> tags = new HashSet<Integer>();
        for (Object o : Json.array(item.get("t"))) {
            tags.add(Json.toInt(o, -1));
        }
        tags.remove(-1);
        return tags;
    }

    ///////////////////////////////////////////////////////////////////
    // HTTP helpers
    ///////////////////////////////////////////////////////////////////

    private static void requireMethod(String method, String expected) throws HttpError {
        if (!expected.equals(method)) {
            throw new HttpError(405, "use " + expected);
        }
    }

    private static Object readJson(File file) throws IOException {
        return Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, Object> readJsonObject(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
        }
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
        Object value = Json.parse(text.isEmpty() ? "{}" : text);
        if (!(value instanceof Map)) {
            throw new HttpError(400, "body must be a JSON object");
        }
        return Json.object(value);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String stringOf(Object value) {
        return value == null || value == Json.NULL ? "" : String.valueOf(value);
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Also used by the store page stand-in for its screenshots. */
    public static void sendPng(HttpExchange exchange, byte[] png) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("error", message);
        sendJson(exchange, status, body);
    }

    /** Ends a request with an HTTP status. */
    private static final class HttpError extends IOException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
