// Part of the platform server stand-in: its state, seeded from stubs/data/<name>.json on first use, kept in
// memory for the life of one server, with the filtering and paging that the reads share.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Store {
    final File dir;
    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int lastId = 1000;

    Store(File dir) {
        this.dir = dir;
    }

    /** The state seeded from stubs/data/name.json (loaded once per server). */
    public synchronized JsonObject data(String name) {
        JsonObject o = data.get(name);
        if (o == null) {
            try {
                o = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name + ".json").toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + name + ".json in " + dir, e);
            }
            data.put(name, o);
        }
        return o;
    }

    /** A list of a data file, e.g. list("alerts", "alerts"). */
    public JsonArray list(String name, String key) {
        return data(name).getAsJsonArray(key);
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Opens a session for a user and returns its token. */
    public synchronized String login(JsonObject user) {
        String token = "tk" + nextId();
        sessions.put(token, user);
        return token;
    }

    /** The user whose token the request carries, or null. */
    public synchronized JsonObject user(Req req) {
        return req.token == null ? null : sessions.get(req.token);
    }

    /** The user with this user name. */
    public JsonObject account(String userName) {
        return find(list("users", "users"), "userName", userName);
    }

    /** Items whose key equals value; all items when value is empty. */
    public static JsonArray where(JsonArray all, String key, String value) {
        if (value == null || value.isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) out.add(e);
        }
        return out;
    }

    /** The first item whose key equals value; none for an empty value. */
    public static JsonObject find(JsonArray all, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        JsonArray found = where(all, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Page (1-based) of rows items. */
    public static JsonArray page(JsonArray all, int page, int rows) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * rows);
        for (int i = from; i < Math.min(all.size(), from + rows); i++) out.add(all.get(i));
        return out;
    }
}
