/*
 * Stands in for the app's server: the WebSocket that driver/socket/SocketService connects to.
 * It answers log-in, heartbeat, location upload and location-order requests with the messages
 * of driver/socket/message, keeps each driver's last location (and the mileage of the order in
 * progress), and pushes order offers and messages to logged-in drivers.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The socket server: one connection per logged-in driver. */
final class SocketHub extends WebSocketServer {

    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);
    /** driver uuid -> its logged-in connection */
    private final Map<String, WebSocket> drivers = new HashMap<>();
    /** driver uuid -> heartbeats received from it */
    private final Map<String, Integer> heartbeats = new HashMap<>();

    SocketHub(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            drivers.values().remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject in = JSON.parseObject(text);
        String reply;
        synchronized (store) {
            reply = answer(conn, in);
        }
        if (reply != null) conn.send(reply);
    }

    /** The reply to one message from the app, or null when none is due. */
    private String answer(WebSocket conn, JSONObject in) {
        String type = in.getString("type");
        JSONObject out = new JSONObject(true);
        if ("LOGIN".equals(type)) {
            JSONObject d = store.driverByToken(in.getString("token"));
            boolean ok = d != null && d.getString("uuid").equals(in.getString("clientUuid"));
            if (ok) drivers.put(d.getString("uuid"), conn);
            out.put("type", "LOGIN_RESPONSE");
            out.put("success", ok);
            return out.toJSONString();
        }
        String driverUuid = uuidOf(conn);
        if (driverUuid == null) {
            out.put("type", "LOGIN_RESPONSE");
            out.put("success", false);
            return out.toJSONString();
        }
        switch (String.valueOf(type)) {
            case "HEART_BEAT":
                heartbeats.merge(driverUuid, 1, Integer::sum);
                out.put("type", "HEART_BEAT");
                out.put("clientUuid", driverUuid);
                return out.toJSONString();
            case "UPLOAD_LOCATION": {
                JSONObject order = store.find("orders", "uuid", in.getString("orderUuid"));
                track(driverUuid, in, order);
                out.put("type", "UPLOAD_LOCATION_RESPONSE");
                int status = order == null ? 0 : order.getIntValue("subStatus");
                if (order != null && driverUuid.equals(order.getString("driverUuid")) && status >= 220 && status <= 300) {
                    out.put("orderUuid", order.getString("uuid"));
                    out.put("totalFare", Orders.realtime(store, order).getDouble("totalFare"));
                }
                return out.toJSONString();
            }
            case "GET_LOCATION_ORDER": {
                JSONObject order = store.find("orders", "uuid", in.getString("orderUuid"));
                out.put("type", "GET_LOCATION_ORDER_RESPONSE");
                out.put("orderUuid", in.getString("orderUuid"));
                boolean own = order != null && driverUuid.equals(order.getString("driverUuid"));
                out.put("mileage", own ? Api.round2(order.getDoubleValue("tripMeters") / 1000) : 0);
                return out.toJSONString();
            }
            case "PUSH_RESPONSE":
                return null;
            default:
                return null;
        }
    }

    /** Keeps the driver's last location and adds the distance driven to the order under way. */
    private void track(String driverUuid, JSONObject in, JSONObject order) {
        Double lat = in.getDouble("lat"), lng = in.getDouble("lng");
        if (lat == null || lng == null || lat == 0 || lng == 0) return;
        JSONObject last = store.locations.get(driverUuid);
        if (order != null && driverUuid.equals(order.getString("driverUuid")) && order.getIntValue("subStatus") == 300 && last != null) {
            order.put("tripMeters", order.getDoubleValue("tripMeters") + Orders.meters(last.getDouble("lat"), last.getDouble("lng"), lat, lng));
        }
        JSONObject loc = new JSONObject(true);
        loc.put("lat", lat);
        loc.put("lng", lng);
        loc.put("angle", in.get("angle"));
        loc.put("speed", in.get("speed"));
        loc.put("bizStatus", in.get("bizStatus"));
        loc.put("orderUuid", in.getString("orderUuid"));
        loc.put("positionType", in.getString("positionType"));
        loc.put("uploadTime", System.currentTimeMillis());
        store.locations.put(driverUuid, loc);
        JSONObject d = store.find("drivers", "uuid", driverUuid);
        d.put("lat", lat);
        d.put("lng", lng);
    }

    private String uuidOf(WebSocket conn) {
        for (Map.Entry<String, WebSocket> e : drivers.entrySet()) {
            if (e.getValue() == conn) return e.getKey();
        }
        return null;
    }

    boolean isLoggedIn(String driverUuid) {
        WebSocket c = drivers.get(driverUuid);
        return c != null && c.isOpen();
    }

    int heartbeats(String driverUuid) {
        return heartbeats.getOrDefault(driverUuid, 0);
    }

    void logout(String driverUuid) {
        drivers.remove(driverUuid);
    }

    /**
     * Sends a push (SocketPushContent inside a PushMessage) to the driver; false when the driver
     * is not logged in on the socket.
     */
    boolean push(String driverUuid, int opCode, String orderUuid, JSONObject data, String title, String content) {
        WebSocket c = drivers.get(driverUuid);
        if (c == null || !c.isOpen()) return false;
        JSONObject push = new JSONObject(true);
        push.put("pushUuid", Store.newUuid());
        push.put("orderUuid", orderUuid);
        push.put("opCode", opCode);
        push.put("createOn", System.currentTimeMillis());
        push.put("to", driverUuid);
        push.put("appId", StubServer.APP_ID);
        push.put("title", title);
        push.put("content", content);
        push.put("data", data);
        JSONObject msg = new JSONObject(true);
        msg.put("type", "PUSH");
        msg.put("content", push.toJSONString());
        c.send(msg.toJSONString());
        return true;
    }
}
