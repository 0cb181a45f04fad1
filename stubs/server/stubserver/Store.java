// Stand-in for the app's backend: the in-memory data of stubs/server (collections seeded from
// data/*.json, the route table, the reqnos issued at log-in and the uploaded files).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collections are lists of JsonObject records. Readers get deep copies; the engine works on the
 * stored lists while holding the lock of this object.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    final Map<String, JsonObject> routes = new LinkedHashMap<>();
    /** reqno issued at log-in -> the caller's userId (as text). */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Upload tokens issued by the qntoken action. */
    final java.util.Set<String> tokens = new java.util.HashSet<>();

    /** Loads every .json file of dir, in name order: collections are appended, routes replace by path. */
    static Store load(File dir) throws IOException {
        Store s = new Store();
        File[] list = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) {
            throw new IOException("stubserver: no data folder " + dir.getAbsolutePath());
        }
        Arrays.sort(list);
        for (File f : list) {
            JsonObject root = new JsonParser().parse(days(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
            if (root.has("collections")) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("collections").entrySet()) {
                    for (JsonElement r : e.getValue().getAsJsonArray()) {
                        s.raw(e.getKey()).add(r.getAsJsonObject());
                    }
                }
            }
            if (root.has("routes")) {
                for (JsonElement r : root.getAsJsonArray("routes")) {
                    s.routes.put(r.getAsJsonObject().get("path").getAsString(), r.getAsJsonObject());
                }
            }
        }
        // Files of data/files/ are served as if uploaded under their names.
        File[] seeded = new File(dir, "files").listFiles();
        for (File f : seeded == null ? new File[0] : seeded) {
            s.files.put(f.getName(), Files.readAllBytes(f.toPath()));
        }
        return s;
    }

    /** Seed text with each "$monday+N" replaced by the day N days after the Monday of this week (yyyy-MM-dd). */
    private static String days(String text) {
        Matcher m = Pattern.compile("\\$monday\\+(\\d+)").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            day.add(Calendar.DATE, Integer.parseInt(m.group(1)));
            m.appendReplacement(out, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        }
        return m.appendTail(out).toString();
    }

    /** The stored list itself (created when absent); callers hold the lock. */
    synchronized List<JsonObject> raw(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Copies of the records of a collection (empty when unknown). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : raw(name)) {
            out.add(r.deepCopy());
        }
        return out;
    }

    /** Copy of the first record whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        for (JsonObject r : raw(name)) {
            if (r.has(field) && text(r.get(field)).equals(String.valueOf(value))) {
                return r.deepCopy();
            }
        }
        return null;
    }

    /** Inserts a record as it is (no id is assigned), e.g. for a test's own seed. */
    public synchronized void insert(String name, JsonObject record) {
        raw(name).add(record);
    }

    /** The bytes uploaded under key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** Text form of a value: a primitive's string, "" for null, JSON for the rest. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whether a posted value is empty: null, "", [] or {}. */
    static boolean empty(JsonElement e) {
        return e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().isEmpty())
                || (e.isJsonArray() && ((JsonArray) e).size() == 0) || (e.isJsonObject() && ((JsonObject) e).size() == 0);
    }
}
