// Stands in for Google Play's app pages (https://play.google.com/store/apps/details?id=<app id>),
// which fragments/AppInfoFragment fetches for an app's description and screenshots (buildStoreUrl,
// read by net/GooglePlayHtmlParser) and which no machine here reaches. It runs on this machine
// (loopback only) and builds every page from a map folder: the apps of each map type's newest
// metadata, and the store.json beside it. It holds no canned pages.
package storepage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import mapserver.Json;
import mapserver.MapServer;
import mapserver.Placeholder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * store.json: {"&lt;app id&gt;": {"d": description, "s": its screenshots, a shape letter each: c
 * circle, s square, t triangle, d diamond}}.
 * <ul>
 * <li>GET /store/apps/details?id=&lt;app id&gt;: the app's page (name, developer, genre and price
 * from the map, description and screenshots from store.json) in the markup the app's parser and
 * the map server's /regex patterns read; 404 for an id that no map holds.</li>
 * <li>GET /shots/&lt;app id&gt;/&lt;n&gt;.png: screenshot n, its shape in the app's own colour.</li>
 * </ul>
 * The folder is read again on every request.
 */
public final class StorePageServer {

    private static final Pattern SHOT_PATH = Pattern.compile("/shots/([\\w.]+)/(\\d+)\\.png");

    private final File folder;
    private HttpServer server;

    private StorePageServer(File folder) {
        this.folder = folder;
    }

    /** Starts a server on the loopback address for the map folder; port 0 takes a free one. */
    public static StorePageServer start(File folder, int port) throws IOException {
        if (!folder.isDirectory()) {
            throw new IOException("Not a map folder: " + folder);
        }
        StorePageServer store = new StorePageServer(folder.getAbsoluteFile());
        store.server = MapServer.listen(port, "storepage", store::handle);
        return store;
    }

    /** The root for the app's "store.url" setting, e.g. http://127.0.0.1:41234. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        MapServer.shut(server);
    }

    /** Usage: StorePageServer &lt;map folder&gt; [port]. Prints the root URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java storepage.StorePageServer <map folder> [port]");
            System.exit(2);
        }
        StorePageServer store = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(store.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher shot = SHOT_PATH.matcher(path);
            App app;
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "use GET");
            } else if (shot.matches() && (app = find(shot.group(1))) != null
                    && Integer.parseInt(shot.group(2)) < app.shapes.length()) {
                MapServer.sendPng(exchange, Placeholder.png(360, 640, Placeholder.colourOf(app.id),
                        app.shapes.charAt(Integer.parseInt(shot.group(2)))));
            } else if ("/store/apps/details".equals(path) && (app = find(idOf(exchange))) != null) {
                send(exchange, 200, page(app));
            } else {
                send(exchange, 404, "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static String idOf(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) {
                return URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private String page(App app) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(app.name).append(" - Apps on Google Play</title></head><body>\n")
                .append("<div class=\"details-info\"><h1 class=\"document-title\" itemprop=\"name\">")
                .append(app.name).append("</h1> <a itemprop=\"author\">").append(app.developer)
                .append("</a> <span itemprop=\"genre\">").append(app.genre)
                .append("</span> <span itemprop=\"price\">").append(app.price).append("</span></div>\n")
                .append("<div itemprop=\"description\"><div class=\"id-app-orig-desc\">")
                .append(escape(app.description)).append("</div></div>\n");
        for (int i = 0; i < app.shapes.length(); i++) {
            html.append("<img class=\"screenshot\" data-expand-to=\"full-screenshot-").append(i)
                    .append("\" src=\"").append(url()).append("/shots/").append(app.id).append('/').append(i)
                    .append(".png\" alt=\"Screenshot\" title=\"Screenshot\" itemprop=\"screenshot\">\n");
        }
        return html.append("</body></html>\n").toString();
    }

    /** The app in the newest map of any type, with its store.json entry; null when none holds it. */
    private App find(String id) throws IOException {
        for (Map.Entry<String, TreeMap<Integer, File>> type : MapServer.scan(folder).entrySet()) {
            Map.Entry<Integer, File> newest = type.getValue().lastEntry();
            File metadata = new File(newest.getValue(), MapServer.metadataName(type.getKey(), newest.getKey()));
            Map<String, Object> map = Json.object(read(metadata));
            for (Object o : Json.array(map.get("items_array"))) {
                Map<String, Object> item = Json.object(o);
                if (id.equals(item.get("i"))) {
                    File storeFile = new File(metadata.getParentFile(), "store.json");
                    Map<String, Object> entry = Json.object(storeFile.isFile() ? Json.object(read(storeFile)).get(id) : null);
                    return new App(item, Json.object(map.get("category_dict")), entry);
                }
            }
        }
        return null;
    }

    private static Object read(File file) throws IOException {
        return Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/html; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An app as its page shows it; the map's texts are HTML already (e.g. "Brook &amp; Stone"). */
    private static final class App {
        final String id;
        final String name;
        final String developer;
        final String genre;
        final String price;
        final String description;
        final String shapes;

        App(Map<String, Object> item, Map<String, Object> categories, Map<String, Object> entry) {
            id = String.valueOf(item.get("i"));
            name = String.valueOf(item.get("n"));
            developer = String.valueOf(item.get("e"));
            genre = String.valueOf(categories.get(String.valueOf(item.get("g"))));
            price = String.valueOf(item.get("p"));
            description = entry.containsKey("d") ? String.valueOf(entry.get("d")) : "";
            shapes = entry.containsKey("s") ? String.valueOf(entry.get("s")) : "";
        }
    }
}
