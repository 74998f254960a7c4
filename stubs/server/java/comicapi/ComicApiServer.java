/*
 * Stand-in for the comic API server (http://<server>/comic/public/comicV4/{language}/...), which can't be
 * had here: a small working server on this machine, answering every endpoint the app calls from the
 * comics in comics.json and from the request, and serving solid-colour placeholder PNGs for covers and pictures.
 */
package comicapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ComicApiServer {

    public static final int PAGE_SIZE = 20;
    private static final String API_PATH = "/comic/public/comicV4/";
    private static final String IMAGE_PATH = "/comic/images/";

    private final JsonObject mData;
    private final List<JsonObject> mComics = new ArrayList<>();
    private final Map<String, Set<Integer>> mFavorites = new ConcurrentHashMap<>();
    private volatile int mMinimumVersion;
    private volatile boolean mMaintenance;
    private HttpServer mServer;

    public ComicApiServer() throws IOException {
        try (Reader reader = new InputStreamReader(ComicApiServer.class.getResourceAsStream("comics.json"), StandardCharsets.UTF_8)) {
            mData = new Gson().fromJson(reader, JsonObject.class);
        }
        for (JsonElement comic : mData.getAsJsonArray("comics")) {
            mComics.add(comic.getAsJsonObject());
        }
        mMinimumVersion = mData.get("minimumVersion").getAsInt();
    }

    public ComicApiServer start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** host:port, as the app's server list holds it. */
    public String getAddress() {
        return mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort();
    }

    /** Versions below this one are told to update. */
    public void setMinimumVersion(int minimumVersion) {
        mMinimumVersion = minimumVersion;
    }

    /** While on, every answer is the maintenance code (400) with no data. */
    public void setMaintenance(boolean maintenance) {
        mMaintenance = maintenance;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(IMAGE_PATH) && path.endsWith(".png")) {
            send(exchange, 200, "image/png", placeholderPng(path));
            return;
        }
        String[] parts = path.startsWith(API_PATH) ? path.substring(API_PATH.length()).split("/") : new String[0];
        JsonElement data = parts.length >= 3 ? answer(parts[0], parts[1], parts[2], parts.length > 3 ? parts[3] : null) : null;
        if (data == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean maintenance = mMaintenance;
        JsonObject body = new JsonObject();
        body.addProperty("response", maintenance ? 400 : 200);
        body.addProperty("message", maintenance ? "Maintenance" : "OK");
        body.add("data", maintenance ? JsonNull.INSTANCE : data);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A cover (160x240) or a picture (320x480) in one colour: comics, and the pictures of a comic, differ in hue. */
    private static byte[] placeholderPng(String path) throws IOException {
        String[] parts = path.substring(IMAGE_PATH.length()).split("[/.]");
        boolean cover = parts[1].equals("cover");
        BufferedImage image = new BufferedImage(cover ? 160 : 320, cover ? 240 : 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(Integer.parseInt(parts[0]) * 0.382f + (cover ? 0 : Integer.parseInt(parts[1]) * 0.25f), 0.6f, 0.8f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonElement answer(String language, String endpoint, String first, String uid) {
        switch (endpoint) {
            case "getNew":
                return page(language, c -> true, true, Integer.parseInt(first), uid);
            case "getComic":
                return page(language, c -> "doujin".equals(c.get("type").getAsString()), false, Integer.parseInt(first), uid);
            case "getStory":
                return page(language, c -> "story".equals(c.get("type").getAsString()), false, Integer.parseInt(first), uid);
            case "getFavorite":
                return page(language, c -> favorites(uid).contains(id(c)), false, Integer.parseInt(first), uid);
            case "addFavorite":
            case "removeFavorite":
                return favorite(Integer.parseInt(first), uid, endpoint.equals("addFavorite"));
            case "getPicture":
                return picture(Integer.parseInt(first));
            case "getSearch":
                String text = first.toLowerCase(Locale.ROOT);
                return list(select(language, c -> c.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text), false), null);
            case "getSuggestion":
                return suggestion(language, Integer.parseInt(first));
            case "forceUpdateNew":
                return forceUpdate(Integer.parseInt(first));
            default:
                return null;
        }
    }

    private Set<Integer> favorites(String uid) {
        return mFavorites.computeIfAbsent(uid, key -> new LinkedHashSet<>());
    }

    private static int id(JsonObject comic) {
        return comic.get("id").getAsInt();
    }

    private JsonObject find(int comicId) {
        for (JsonObject comic : mComics) {
            if (id(comic) == comicId) {
                return comic;
            }
        }
        return null;
    }

    private List<JsonObject> select(String language, Predicate<JsonObject> filter, boolean newestFirst) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject comic : mComics) {
            if (comic.get("language").getAsString().equals(language) && filter.test(comic)) {
                selected.add(newestFirst ? 0 : selected.size(), comic);
            }
        }
        return selected;
    }

    /** The comic as the app reads it: id, img, title, language and this uid's favorite flag. */
    private JsonObject appComic(JsonObject comic, String uid) {
        JsonObject result = new JsonObject();
        result.addProperty("id", id(comic));
        result.addProperty("img", "http://" + getAddress() + IMAGE_PATH + id(comic) + "/cover.png");
        result.addProperty("title", comic.get("title").getAsString());
        result.addProperty("language", comic.get("language").getAsString());
        result.addProperty("favorite", uid != null && favorites(uid).contains(id(comic)));
        return result;
    }

    private JsonObject list(List<JsonObject> comics, String uid) {
        JsonArray array = new JsonArray();
        for (JsonObject comic : comics) {
            array.add(appComic(comic, uid));
        }
        JsonObject data = new JsonObject();
        data.add("comic", array);
        return data;
    }

    private JsonObject page(String language, Predicate<JsonObject> filter, boolean newestFirst, int page, String uid) {
        List<JsonObject> all = select(language, filter, newestFirst);
        int lastPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        JsonObject data = list(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)), uid);
        data.addProperty("lastPage", lastPage);
        data.addProperty("nextPage", Math.min(page + 1, lastPage));
        data.addProperty("limit", PAGE_SIZE);
        data.addProperty("page", page);
        data.addProperty("totalItems", all.size());
        return data;
    }

    private JsonObject favorite(int comicId, String uid, boolean add) {
        if (find(comicId) == null) {
            return null;
        }
        if (add) {
            favorites(uid).add(comicId);
        } else {
            favorites(uid).remove(comicId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("comic_id", comicId);
        data.addProperty("favorite", add);
        return data;
    }

    private JsonObject picture(int comicId) {
        JsonObject comic = find(comicId);
        if (comic == null) {
            return null;
        }
        JsonArray paths = new JsonArray();
        for (int i = 1; i <= comic.get("pictures").getAsInt(); i++) {
            paths.add("http://" + getAddress() + IMAGE_PATH + comicId + "/" + i + ".png");
        }
        JsonObject picture = new JsonObject();
        picture.addProperty("comic_id", comicId);
        picture.addProperty("title", comic.get("title").getAsString());
        picture.add("path", paths);
        picture.add("interstitialUnitId", mData.get("interstitialUnitId"));
        JsonObject data = new JsonObject();
        data.add("picture", picture);
        return data;
    }

    private JsonObject suggestion(String language, int currentId) {
        JsonObject data = list(select(language, c -> id(c) > currentId, false), null);
        data.addProperty("isUpdate", data.getAsJsonArray("comic").size() > 0);
        JsonArray adsLines = mData.getAsJsonArray("adsLines");
        for (int i = 0; i < adsLines.size(); i++) {
            data.add("adsLine" + (i + 1), adsLines.get(i));
        }
        return data;
    }

    private JsonObject forceUpdate(int version) {
        JsonObject data = new JsonObject();
        data.addProperty("forceUpdate", version < mMinimumVersion);
        data.addProperty("textAlert", mData.get("textAlert").getAsString());
        data.addProperty("bundleId", mData.get("bundleId").getAsString());
        data.addProperty("count", mData.get("count").getAsInt());
        JsonArray servers = new JsonArray();
        for (int i = 0; i < 4; i++) {
            servers.add(getAddress());
        }
        data.add("server", servers);
        return data;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
