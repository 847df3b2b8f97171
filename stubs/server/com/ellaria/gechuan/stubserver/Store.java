/*
 * Stands in for the app's server: its state, held in memory and seeded from data.json beside
 * this file (drivers, passengers, orders, fares, wallet, messages, tags, cities, carpool lines
 * and queues, tasks, config). Callers hold the Store's lock while they read or change it.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in server's data: lists of JSON records named as data.json names them. */
final class Store {

    /** Base URL of the HTTP server, put where data.json says {host}. */
    final String baseUrl;
    private final JSONObject db;
    /** token -> driver uuid */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code */
    final Map<String, String> smsCodes = new HashMap<>();
    /** driver uuid -> last location sent over the socket */
    final Map<String, JSONObject> locations = new HashMap<>();

    private final File data;

    Store(File data, String baseUrl) throws IOException {
        this.data = data;
        this.baseUrl = baseUrl;
        String text;
        if (data.isFile()) {
            text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("data.json")) {
                if (in == null) throw new IOException("no data file at " + data.getAbsolutePath());
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        db = JSON.parseObject(text.replace("{host}", baseUrl), Feature.OrderedField);
        resolveTimes(db, System.currentTimeMillis());
    }

    /** Back to the data file's state: what the tests of one class did doesn't reach the next class. */
    synchronized void reset() throws IOException {
        JSONObject fresh = new Store(data, baseUrl).db;
        db.clear();
        db.putAll(fresh);
        tokens.clear();
        smsCodes.clear();
        locations.clear();
    }

    /** Turns data.json's times written "@now", "@now-2d", "@now+30m" (d, h, m, s) into epoch millis. */
    private static void resolveTimes(Object node, long now) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                Long t = time(e.getValue(), now);
                if (t != null) e.setValue(t);
                else resolveTimes(e.getValue(), now);
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                Long t = time(a.get(i), now);
                if (t != null) a.set(i, t);
                else resolveTimes(a.get(i), now);
            }
        }
    }

    private static Long time(Object v, long now) {
        if (!(v instanceof String)) return null;
        Matcher m = TIME.matcher((String) v);
        if (!m.matches()) return null;
        if (m.group(1) == null) return now;
        long unit = "d".equals(m.group(3)) ? 86400000L : "h".equals(m.group(3)) ? 3600000L : "m".equals(m.group(3)) ? 60000L : 1000L;
        return now + (long) (Double.parseDouble(m.group(2)) * unit) * ("-".equals(m.group(1)) ? -1 : 1);
    }

    private static final Pattern TIME = Pattern.compile("@now(?:([+-])(\\d+(?:\\.\\d+)?)([dhms]))?");

    /** stubs/server/data.json under the working directory (the project root), or -Dserver.data. */
    static File dataFile() {
        return new File(System.getProperty("server.data", "stubs/server/data.json"));
    }

    /** The named list of records (made empty when data.json has none). */
    List<JSONObject> list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    void add(String name, JSONObject record) {
        list(name);
        db.getJSONArray(name).add(record);
    }

    void remove(String name, JSONObject record) {
        list(name);
        db.getJSONArray(name).remove(record);
    }

    JSONObject obj(String name) {
        return db.getJSONObject(name);
    }

    JSONObject find(String name, String key, Object value) {
        if (value == null) return null;
        for (JSONObject o : list(name)) {
            if (String.valueOf(value).equals(o.getString(key))) return o;
        }
        return null;
    }

    JSONObject driverByMobile(String mobile) {
        return find("drivers", "mobile", mobile);
    }

    JSONObject driverByToken(String token) {
        return find("drivers", "uuid", tokens.get(token));
    }

    /** A taxi/express/special order or a carpool order. */
    JSONObject order(String uuid) {
        JSONObject o = find("orders", "uuid", uuid);
        return o != null ? o : find("carpoolOrders", "uuid", uuid);
    }

    JSONObject passenger(String uuid) {
        return find("passengers", "uuid", uuid);
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
