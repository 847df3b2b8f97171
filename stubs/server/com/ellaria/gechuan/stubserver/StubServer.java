/*
 * Stands in for the app's server, which can't be had: a small working replacement that the
 * driver app talks to. Plain JDK HTTP server for the API (form posts and JSON posts signed the
 * way network/Interceptor/RequestInterceptor signs them), the web pages the app opens, and an
 * HTTP push hook; a Java-WebSocket server (SocketHub) for driver/socket/SocketService.
 * State lives in memory (Store), seeded from stubs/server/data.json.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Starts the stand-in server, answers HTTP, and offers tests a small API to read its state.
 * Run it with {@code main} (settings {@code server.port}, default 8686, {@code server.wsport},
 * default 8687, {@code server.data}, default stubs/server/data.json) or in-process with
 * {@link #start(int, int)} (0 picks a free port) and {@link #stop()}.
 */
public final class StubServer {

    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_KEY = "YOUR_APP_KEY";

    private final HttpServer http;
    private final ExecutorService pool;
    private final SocketHub hub;
    private final Store store;
    private final Api api;
    private volatile boolean unavailable;

    public static void main(String[] args) throws Exception {
        StubServer server = start(Integer.getInteger("server.port", 8686), Integer.getInteger("server.wsport", 8687));
        System.out.println("Stub server: HTTP on " + server.baseUrl() + ", WebSocket on " + server.socketUrl()
                + ", data " + Store.dataFile());
        System.out.println("Push: curl -X POST '" + server.baseUrl() + "/stub/push?driver=<mobile>&type=order&orderUuid=<uuid>'");
    }

    /** Starts both servers on loopback; a port of 0 takes a free one. */
    public static StubServer start(int httpPort, int wsPort) throws IOException, InterruptedException {
        return new StubServer(httpPort, wsPort);
    }

    private StubServer(int httpPort, int wsPort) throws IOException, InterruptedException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        store = new Store(Store.dataFile(), "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort());
        hub = new SocketHub(new InetSocketAddress(loopback, wsPort), store);
        hub.startAndWait();
        api = new Api(store, hub);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Reloads the seeded state, for tests. */
    public void reset() throws IOException {
        store.reset();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            hub.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** While set, every API call is answered 503, as by a server out of reach; for tests. */
    public void unavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** e.g. http://127.0.0.1:8686, the value for the app's driver.host setting. */
    public String baseUrl() {
        return store.baseUrl;
    }

    /** e.g. ws://127.0.0.1:8687, the value for the app's driver.socket setting. */
    public String socketUrl() {
        return "ws://" + hub.getAddress().getAddress().getHostAddress() + ":" + hub.getPort();
    }

    // ---------------------------------------------------------------- state for tests

    /** Last SMS code made for this phone, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** A copy of the order (taxi, express, special, carpool or a carpool trip) with this uuid, or null. */
    public JSONObject order(String orderUuid) {
        synchronized (store) {
            JSONObject o = store.order(orderUuid);
            if (o == null) o = store.find("carpoolMains", "uuid", orderUuid);
            return o == null ? null : copy(o);
        }
    }

    /** The order's subStatus (driver/config/OrderStatus, CarpoolStatus), or null. */
    public Integer orderStatus(String orderUuid) {
        JSONObject o = order(orderUuid);
        return o == null ? null : o.getInteger(o.containsKey("joinStatus") ? "joinStatus" : "subStatus");
    }

    /** A copy of the message with this uuid (status 1 unread, 2 read), or null once deleted. */
    public JSONObject message(String uuid) {
        synchronized (store) {
            JSONObject m = store.find("messages", "uuid", uuid);
            return m == null ? null : copy(m);
        }
    }

    /** A copy of the driver account with this phone, or null. */
    public JSONObject driver(String mobile) {
        synchronized (store) {
            JSONObject d = store.driverByMobile(mobile);
            return d == null ? null : copy(d);
        }
    }

    public boolean isOnDuty(String mobile) {
        JSONObject d = driver(mobile);
        return d != null && d.getBooleanValue("onDuty");
    }

    /** Last location the driver uploaded over the socket, or null. */
    public JSONObject lastLocation(String mobile) {
        synchronized (store) {
            JSONObject d = store.driverByMobile(mobile);
            JSONObject loc = d == null ? null : store.locations.get(d.getString("uuid"));
            return loc == null ? null : copy(loc);
        }
    }

    /** Feedback the driver sent, oldest first. */
    public List<JSONObject> feedbacks(String mobile) {
        synchronized (store) {
            JSONObject d = store.driverByMobile(mobile);
            List<JSONObject> out = new ArrayList<>();
            if (d != null) {
                for (JSONObject f : store.list("feedbacks")) {
                    if (d.getString("uuid").equals(f.getString("userUuid"))) out.add(copy(f));
                }
            }
            return out;
        }
    }

    /** Whether the driver is logged in on the socket. */
    public boolean isSocketLoggedIn(String mobile) {
        JSONObject d = driver(mobile);
        return d != null && hub.isLoggedIn(d.getString("uuid"));
    }

    /** How many heartbeats the driver's socket has sent. */
    public int heartbeats(String mobile) {
        synchronized (store) {
            JSONObject d = store.driverByMobile(mobile);
            return d == null ? 0 : hub.heartbeats(d.getString("uuid"));
        }
    }

    /**
     * Pushes to a driver logged in on the socket, as POST /stub/push does: type "order" offers the
     * order (orderUuid), "message" sends a system message (title, content), "merge" dispatches the
     * pooled carpool orders (orderUuid, comma-separated) as one trip.
     */
    public String push(String mobile, String type, String orderUuid, String title, String content) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("driver", mobile);
        p.put("type", type);
        p.put("orderUuid", orderUuid);
        p.put("title", title);
        p.put("content", content);
        synchronized (store) {
            return JSON.toJSONString(api.push(p));
        }
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery(), null);
            if (path.startsWith("/api/") && unavailable) {
                send(ex, 503, "text/plain;charset=UTF-8", "unavailable");
            } else if (path.startsWith("/api/")) {
                byte[] body = readAll(ex.getRequestBody());
                String reply = apiCall(path, ex, body);
                send(ex, 200, "application/json;charset=UTF-8", reply);
            } else if (path.equals("/stub/push")) {
                Map<String, String> p = new LinkedHashMap<>(query);
                p.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), null));
                Object result;
                synchronized (store) {
                    result = api.push(p);
                }
                send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(result));
            } else {
                String page;
                synchronized (store) {
                    page = Pages.page(store, path, query);
                }
                if (page == null) {
                    send(ex, 404, "text/html;charset=UTF-8", Pages.html("页面不存在", "<p>" + Pages.esc(path) + "</p>"));
                } else {
                    send(ex, 200, "text/html;charset=UTF-8", page);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Checks the sign and the token as RequestInterceptor made them, runs the handler, wraps the reply. */
    private String apiCall(String path, HttpExchange ex, byte[] body) {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if ("AES".equals(ex.getRequestHeaders().getFirst("Encrypt"))) {
            // network/Interceptor/EncryptInterceptor: the whole body, encrypted after signing
            body = aesDecrypt(new String(body, StandardCharsets.UTF_8));
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Encrypt-Content-Type"));
        }
        JSONObject params;
        String token;
        boolean signed;
        if (contentType.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8);
            String appid = ex.getRequestHeaders().getFirst("appid");
            String noncestr = ex.getRequestHeaders().getFirst("noncestr");
            token = ex.getRequestHeaders().getFirst("token");
            JSONObject head = new JSONObject(true);
            head.put("appid", appid);
            head.put("noncestr", noncestr);
            head.put("key", APP_KEY);
            signed = APP_ID.equals(appid) && md5(head.toString() + text).equalsIgnoreCase(String.valueOf(ex.getRequestHeaders().getFirst("sign")));
            params = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
        } else {
            List<String[]> pairs = new ArrayList<>();
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8), pairs);
            // the last "sign" is the interceptor's; everything else (a caller's own sign included) is signed
            int signAt = -1;
            for (int i = 0; i < pairs.size(); i++) if ("sign".equals(pairs.get(i)[0])) signAt = i;
            TreeMap<String, String> signedParams = new TreeMap<>();
            for (int i = 0; i < pairs.size(); i++) if (i != signAt) signedParams.put(pairs.get(i)[0], pairs.get(i)[1]);
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : signedParams.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            s.append("key=").append(APP_KEY);
            signed = signAt >= 0 && APP_ID.equals(signedParams.get("appid")) && md5(s.toString()).equalsIgnoreCase(pairs.get(signAt)[1]);
            params = new JSONObject();
            for (String[] kv : pairs) if (!"sign".equals(kv[0])) params.put(kv[0], kv[1]);
            token = form.get("token");
        }
        synchronized (store) {
            if (!signed) {
                return Api.envelope(Api.SIGN_ERROR, "签名错误", null);
            }
            JSONObject driver = token == null ? null : store.driverByToken(token);
            if (path.contains("/token/") && driver == null) {
                return Api.envelope(Api.NOT_LOGGED_IN, "登录已失效，请重新登录", null);
            }
            return api.call(path, params, driver);
        }
    }

    private static Map<String, String> parseForm(String raw, List<String[]> pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : decode(part.substring(eq + 1));
            map.put(k, v);
            if (pairs != null) pairs.add(new String[]{k, v});
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses utils/security/EncryptionUtil.aesEncrypt with the app key. */
    static byte[] aesDecrypt(String base64) {
        try {
            byte[] all = Base64.getDecoder().decode(base64.trim());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = MessageDigest.getInstance("MD5").digest(APP_KEY.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(all, 0, 16));
            return cipher.doFinal(all, 16, all.length - 16);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
