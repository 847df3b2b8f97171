/*
 * Stands in for the app's server: taxi, express and special-car orders (OrderApi and the order
 * parts of CarpoolApi/CommonApi) and their fares, worked out from data.json's fare rules, the
 * times the driver reports and the distance SocketHub tracks.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.ellaria.gechuan.stubserver.Api.fail;
import static com.ellaria.gechuan.stubserver.Api.round2;

/** The order state machine (driver/config/OrderStatus) and fare arithmetic. */
final class Orders {

    private final Store store;
    private final Api api;
    private Carpool carpool;

    Orders(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    /** OrderApi's paths under /api/v1/driver/token/; {type} is order, specialOrder or ExpressOrder. */
    void routes(String token, Carpool carpool) {
        this.carpool = carpool;
        for (String type : new String[]{"order", "specialOrder", "ExpressOrder"}) {
            String t = token + type + "/";
            api.on(t + "homeStatus", (p, d) -> homeStatus(d));
            api.on(t + "grab", (p, d) -> grab(p.getString("orderUuid"), d));
            api.on(t + "info", (p, d) -> view(visible(p.getString("orderUuid"), d)));
            api.on(t + "pickUp", (p, d) -> start(p.getString("orderUuid"), d));
            api.on(t + "arriveOrigin", (p, d) -> arriveStart(p.getString("orderUuid"), d));
            api.on(t + "getOn", (p, d) -> getOn(p.getString("orderUuid"), d));
            api.on(t + "arriveDest", this::arriveDest);
            api.on(t + "updateFare", (p, d) -> updateTaxiFare(p.getString("orderUuid"), p.getDoubleValue("fare"), p.getDouble("otherFare"), d));
        }
        api.on(token + "order/listNew", (p, d) -> list(p, d, carpool));
        api.on(token + "order/receiveCash", (p, d) -> receiveCash(p.getString("orderUuid"), d));
        api.on(token + "order/cancel", (p, d) -> cancel(p.getString("orderUuid"), p.getString("cancelReason"), d));
        api.on(token + "order/complain", (p, d) -> complain(p.getString("orderUuid"), p.getString("content"), p.getIntValue("type"), d));
        api.on(token + "order/rushFare", (p, d) -> rushFare(p.getString("orderUuid"), d));
        api.on(token + "order/isComplain", (p, d) -> complaint(p.getString("orderUuid"), d));
        api.on(token + "order/cancelDescription", (p, d) -> cancelDescription(p.getString("orderUuid"), d));
        api.on(token + "pay/wxpay", (p, d) -> pay(p.getString("orderUuid"), "wechat", d));
        api.on(token + "pay/alipay", (p, d) -> pay(p.getString("orderUuid"), "alipay", d));
        api.on(token + "pay/balance", (p, d) -> pay(p.getString("orderUuid"), "balance", d));
        api.on(token + "order/fareItems", (p, d) -> cost(mine(p.getString("orderUuid"), d)));
        api.on(token + "order/realtimeFare", (p, d) -> cost(mine(p.getString("orderUuid"), d)));
        api.on(token + "order/fare", (p, d) -> cost(mine(p.getString("orderUuid"), d)));
        api.on(token + "order/confirmFare", (p, d) -> confirmFare(p.getString("orderUuid"), p.getInteger("highwayFare"),
                p.getInteger("parkingFare"), p.getInteger("otherFare"), d));
        api.on(token + "order/waitFare", (p, d) -> waitFare(mine(p.getString("orderUuid"), d)));
        api.on(token + "order/appointmentList", (p, d) -> appointments(d));
        api.on(token + "order/poolCount", (p, d) -> {
            JSONObject c = new JSONObject(true);
            c.put("orderCount", pool(d).size());
            return c;
        });
        api.on(token + "order/pool", (p, d) -> pool(d));
        api.on(token + "order/isInvitation", (p, d) -> invitation(mine(p.getString("orderUuid"), d)));
    }

    // ---------------------------------------------------------------- reading

    /** The order as the app maps it (OrderEntity): the record plus its passenger and driver. */
    JSONObject view(JSONObject o) {
        JSONObject v = JSON.parseObject(o.toJSONString());
        v.put("passenger", store.passenger(o.getString("passengerUuid")));
        JSONObject d = store.find("drivers", "uuid", o.getString("driverUuid"));
        if (d != null) v.put("driver", api.publicDriver(d));
        // the offer reads the spoken report from the order detail (OrderVO.report), as the push builds it
        if (!v.containsKey("report")) v.put("report", (o.getIntValue("typeTime") == 1 ? "实时单，" : "预约单，") + "从"
                + o.getString("originAddress") + "到" + o.getString("destAddress"));
        return v;
    }

    /** An order the driver may see: its own, or an open one of its business type. */
    JSONObject visible(String uuid, JSONObject d) {
        JSONObject o = store.find("orders", "uuid", uuid);
        if (o == null) throw fail("订单不存在");
        if (d.getString("uuid").equals(o.getString("driverUuid"))) return o;
        if (o.getIntValue("subStatus") == 100 && o.getIntValue("businessType") == d.getIntValue("businessType")) return o;
        throw fail("订单已被其他司机接单");
    }

    /** The driver's own order, in one of the given states. */
    JSONObject mine(String uuid, JSONObject d, int... states) {
        JSONObject o = store.find("orders", "uuid", uuid);
        if (o == null || !d.getString("uuid").equals(o.getString("driverUuid"))) throw fail("订单不存在");
        if (states.length == 0) return o;
        for (int s : states) if (o.getIntValue("subStatus") == s) return o;
        throw fail("订单状态已变更，请刷新");
    }

    private static void status(JSONObject o, int sub) {
        o.put("subStatus", sub);
        o.put("mainStatus", sub == 100 ? 1 : sub < 500 ? 2 : sub == 500 ? 3 : sub < 900 ? 4 : 5);
        o.put("updateOn", System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- the trip

    JSONObject grab(String uuid, JSONObject d) {
        JSONObject o = visible(uuid, d);
        if (o.getIntValue("subStatus") != 100) throw fail("订单已被其他司机抢走");
        assign(o, d);
        return view(o);
    }

    /** Gives the open order to the driver: appointments wait to be started, others go to pick-up. */
    void assign(JSONObject o, JSONObject d) {
        o.put("driverUuid", d.getString("uuid"));
        o.put("grabOn", System.currentTimeMillis());
        status(o, o.getIntValue("typeTime") == 1 ? 210 : 200);
    }

    /** 出发去接乘客 (appointment started). */
    String start(String uuid, JSONObject d) {
        status(mine(uuid, d, 200, 210), 210);
        return "已出发";
    }

    /** 到达上车点: the free waiting time starts. */
    String arriveStart(String uuid, JSONObject d) {
        JSONObject o = mine(uuid, d, 210, 220);
        if (o.getIntValue("subStatus") == 210) o.put("arriveStartOn", System.currentTimeMillis());
        status(o, 220);
        return "已到达上车点";
    }

    /** 乘客上车: waiting ends, the trip (and its distance) starts. */
    String getOn(String uuid, JSONObject d) {
        JSONObject o = mine(uuid, d, 220, 300);
        if (o.getIntValue("subStatus") == 220) {
            o.put("getOnOn", System.currentTimeMillis());
            o.put("tripMeters", 0);
        }
        status(o, 300);
        return "乘客已上车";
    }

    /** 到达目的地: the trip's distance and time are fixed; fare items follow for express and special. */
    String arriveDest(JSONObject p, JSONObject d) {
        JSONObject o = mine(p.getString("orderUuid"), d, 300);
        long now = System.currentTimeMillis();
        double km = Math.max(p.getDoubleValue("tripDistance"), o.getDoubleValue("tripMeters") / 1000);
        o.put("tripKm", Api.round2(km));
        o.put("arriveDestOn", now);
        o.put("serviceMillis", now - o.getLongValue("getOnOn"));
        for (String k : new String[]{"destLat", "destLng", "destAddress", "destDetailAddress", "destCity"}) {
            if (p.get(k) != null) o.put(k, p.get(k));
        }
        if (o.getIntValue("businessType") != 1) {
            JSONArray items = fareItems(o, 0, 0, 0);
            o.put("orderCostItemBean", items);
            o.put("totalFare", sum(items));
        }
        status(o, 400);
        return "已到达目的地";
    }

    /** 出租车录入计价器金额与其他费用. */
    String updateTaxiFare(String uuid, double meter, Double other, JSONObject d) {
        JSONObject o = mine(uuid, d, 400);
        if (meter <= 0) throw fail("请输入正确的金额");
        JSONArray items = new JSONArray();
        items.add(item("车费", meter, 1));
        if (other != null && other > 0) items.add(item("其他费用", other, 2));
        o.put("orderCostItemBean", items);
        o.put("totalFare", sum(items));
        status(o, 500);
        return "费用已提交";
    }

    /** 快车/专车确认费用, with the fees the driver adds (high-speed, parking, other). */
    String confirmFare(String uuid, Integer highway, Integer parking, Integer other, JSONObject d) {
        JSONObject o = mine(uuid, d, 400);
        JSONArray items = fareItems(o, highway == null ? 0 : highway, parking == null ? 0 : parking, other == null ? 0 : other);
        o.put("orderCostItemBean", items);
        o.put("totalFare", sum(items));
        status(o, 500);
        return "费用已确认，已发送给乘客";
    }

    /** The fare (OrderCostEntity) of the order: so far while under way, else as fixed. */
    JSONObject cost(JSONObject o) {
        JSONObject c = new JSONObject(true);
        int s = o.getIntValue("subStatus");
        JSONArray items = s >= 220 && s <= 300 ? fareItems(o, 0, 0, 0) : o.getJSONArray("orderCostItemBean");
        if (items == null) items = new JSONArray();
        c.put("costItems", items);
        c.put("totalFare", items.isEmpty() ? o.getDoubleValue("totalFare") : sum(items));
        c.put("typeTrip", o.getIntValue("typeTrip"));
        return c;
    }

    /** 等待费 since the driver reached the pick-up point: WaitFare {waitFare, waitTime (seconds)}. */
    JSONObject waitFare(JSONObject o) {
        long waited = waitMillis(o);
        JSONObject w = new JSONObject(true);
        w.put("waitTime", (int) (waited / 1000));
        w.put("waitFare", waitFee(rules(o), waited));
        return w;
    }

    String receiveCash(String uuid, JSONObject d) {
        JSONObject o = mine(uuid, d, 500);
        paid(o, "现金");
        return "已确认收到现金";
    }

    /** The order is settled: online payments go to the driver's wallet, cash stays with the driver. */
    void paid(JSONObject o, String payType) {
        o.put("payType", payType);
        o.put("payStatus", "1");
        o.put("finishOn", System.currentTimeMillis());
        o.remove("payPending");
        status(o, 600);
        JSONObject d = store.find("drivers", "uuid", o.getString("driverUuid"));
        d.put("orderCount", d.getIntValue("orderCount") + 1);
        if (!"现金".equals(payType) && !"余额代付".equals(payType)) {
            d.put("balance", round2(d.getDoubleValue("balance") + o.getDoubleValue("totalFare")));
            d.put("totalBlance", round2(d.getDoubleValue("totalBlance") + o.getDoubleValue("totalFare")));
            api.addBill(d, o.getDoubleValue("totalFare"), "订单收入", 1);
        }
    }

    /** 司机代付: wechat and alipay hand back what their SDKs need; the balance pays at once. */
    Object pay(String uuid, String channel, JSONObject d) {
        JSONObject sub = store.find("carpoolOrders", "uuid", uuid);
        JSONObject o = sub != null ? carpool.mySub(uuid, d) : mine(uuid, d);
        int s = o.getIntValue(sub != null ? "joinStatus" : "subStatus");
        if (s == 600 || s == 610 || "1".equals(o.getString("payStatus"))) throw new Api.Failure(30002, "订单已支付");
        if (sub != null ? s != 510 && s != 520 : s != 500) throw fail("订单当前不可支付");
        double fare = o.getDoubleValue("totalFare");
        if ("balance".equals(channel)) {
            if (d.getDoubleValue("balance") < fare) throw new Api.Failure(9000, "余额不足，请选择其他支付方式");
            d.put("balance", round2(d.getDoubleValue("balance") - fare));
            d.put("totalBlance", round2(d.getDoubleValue("totalBlance") - fare));
            api.addBill(d, -fare, "代付车费", 4);
            if (sub != null) carpool.paidByDriver(o, d);
            else paid(o, "余额代付");
            return "支付成功";
        }
        o.put("payPending", channel);
        String outTradeNo = "PAY" + System.currentTimeMillis();
        if ("alipay".equals(channel)) {
            // The order string carries no sign or sign_type, so it is unsigned, unlike an Alipay
            // app payment string, which a server must sign before the SDK accepts it.
            return "app_id=" + StubServer.APP_ID + "&out_trade_no=" + outTradeNo + "&total_amount=" + String.format("%.2f", fare)
                        + "&subject=" + o.getString("orderNo");
        }
        JSONObject wx = new JSONObject(true);
        wx.put("appid", StubServer.APP_ID);
        // The partner id is the same fixed value on every call, and the prepay id below is built
        // locally from the clock rather than obtained from WeChat Pay's unified order call.
        wx.put("partnerid", "1000000001");
        wx.put("prepayid", "wx" + outTradeNo);
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", Store.newUuid());
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The signature is the MD5 of these fields' JSON text, unlike WeChat Pay, whose app
        // payment sign is computed over the parameters sorted as key=value pairs joined by & with
        // the merchant key appended, so the WeChat SDK would reject this payload.
        wx.put("sign", StubServer.md5(wx.toJSONString()).toUpperCase());
        return wx;
    }

    /** The passenger paid the order waiting for payment. */
    void passengerPaid(JSONObject o) {
        if (o.getIntValue("subStatus") != 500) throw fail("order " + o.getString("uuid") + " is not waiting for payment");
        paid(o, "线上支付");
    }

    String removePayCache(String uuid) {
        JSONObject o = store.order(uuid);
        if (o != null) o.remove("payPending");
        return "已清除";
    }

    /** 司机取消: before the passenger is aboard. */
    String cancel(String uuid, String reason, JSONObject d) {
        JSONObject o = mine(uuid, d, 200, 210, 220);
        JSONObject tag = store.find("cancelReasons", "uuid", reason);
        o.put("cancelReason", tag != null ? tag.getString("tagName") : reason);
        o.put("cancelOn", System.currentTimeMillis());
        status(o, 910);
        return "订单已取消";
    }

    /** 投诉乘客; type 1 when the driver lets the service staff hear the trip's recording. */
    String complain(String uuid, String content, int type, JSONObject d) {
        JSONObject o = mine(uuid, d);
        if (o.getJSONObject("complaint") != null) throw fail("该订单已投诉，请勿重复提交");
        if (Api.isBlank(content)) throw fail("请选择投诉原因");
        JSONObject c = new JSONObject(true);
        c.put("uuid", Store.newUuid());
        c.put("contents", content);
        c.put("allowRecording", type == 1);
        c.put("status", 0);
        c.put("result", "");
        c.put("remark", "");
        c.put("createOn", System.currentTimeMillis());
        o.put("complaint", c);
        System.out.println("[stub] complaint on order " + uuid + ": " + content);
        return "投诉已提交";
    }

    /** ComplainResultEntity, or nothing when the order has no complaint. */
    JSONObject complaint(String uuid, JSONObject d) {
        return mine(uuid, d).getJSONObject("complaint");
    }

    String rushFare(String uuid, JSONObject d) {
        JSONObject o = mine(uuid, d, 500);
        o.put("rushCount", o.getIntValue("rushCount") + 1);
        System.out.println("[stub] payment reminder sent to passenger of order " + uuid);
        return "已提醒乘客支付";
    }

    /** CancelDesEntity of a cancelled order. */
    JSONObject cancelDescription(String uuid, JSONObject d) {
        JSONObject o = mine(uuid, d);
        if (o.getIntValue("mainStatus") != 5) throw fail("订单未取消");
        JSONObject c = new JSONObject(true);
        int s = o.getIntValue("subStatus");
        c.put("description", s == 910 ? "司机取消订单" : s >= 980 ? "系统取消订单" : "乘客取消订单");
        String details = o.getString("cancelReason");
        c.put("details", details);
        return c;
    }

    /** Whether the order's passenger joined on this driver's invitation. */
    JSONObject invitation(JSONObject o) {
        JSONObject pas = store.passenger(o.getString("passengerUuid"));
        JSONObject i = new JSONObject(true);
        i.put("orderUuid", o.getString("uuid"));
        i.put("isInvitation", pas != null && String.valueOf(o.getString("driverUuid")).equals(pas.getString("inviterUuid")) ? 1 : 0);
        return i;
    }

    // ---------------------------------------------------------------- lists

    /** OrderSummaryEntity of an order. */
    static JSONObject summary(JSONObject o) {
        JSONObject s = new JSONObject(true);
        for (String k : new String[]{"uuid", "typeModule", "mainStatus", "subStatus", "typeTime", "typeTrip", "deparTime",
                "originAddress", "destAddress", "planTrip", "actualPasNum", "totalFare"}) {
            s.put(k, o.get(k));
        }
        return s;
    }

    /** The driver's appointments not yet started. */
    List<JSONObject> appointments(JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : api.myOrders(d)) {
            if (o.getIntValue("subStatus") == 200) out.add(summary(o));
        }
        out.sort((a, b) -> Long.compare(a.getLongValue("deparTime"), b.getLongValue("deparTime")));
        return out;
    }

    /** Open orders of the driver's business type that wait to be grabbed (订单池; dispatch orders come by push). */
    List<JSONObject> pool(JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : store.list("orders")) {
            if (o.getIntValue("subStatus") == 100 && o.getIntValue("typeInteractive") == 2
                    && o.getIntValue("businessType") == d.getIntValue("businessType")) out.add(summary(o));
        }
        out.sort((a, b) -> Long.compare(a.getLongValue("deparTime"), b.getLongValue("deparTime")));
        return out;
    }

    /**
     * OrderHomeStatusEntity: 2 an order under way, 3 one waiting for payment, 1 an appointment
     * past its time, 4 one due within 30 minutes, else 0.
     */
    JSONObject homeStatus(JSONObject d) {
        JSONObject h = new JSONObject(true);
        h.put("status", 0);
        long now = System.currentTimeMillis();
        int rank = 0;
        for (JSONObject o : api.myOrders(d)) {
            int s = o.getIntValue("subStatus");
            int st = 0, r = 0;
            if (s >= 210 && s <= 400) { st = 2; r = 4; }
            else if (s == 500) { st = 3; r = 3; }
            else if (s == 200 && o.getLongValue("deparTime") <= now) { st = 1; r = 2; }
            else if (s == 200 && o.getLongValue("deparTime") - now <= 30 * 60000L) { st = 4; r = 1; }
            if (r > rank) {
                rank = r;
                h.put("status", st);
                h.put("orderUuid", o.getString("uuid"));
                h.put("typeTrip", o.getInteger("typeTrip"));
            }
        }
        return h;
    }

    /**
     * OrderDataVO for the order list: type 0 all (or startTime..endTime), 1 today, 2 this week,
     * 3 this month; a carpool driver's list fills joinPageList from its main orders.
     */
    JSONObject list(JSONObject p, JSONObject d, Carpool carpool) {
        long now = System.currentTimeMillis(), from = 0, to = Long.MAX_VALUE;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Api.dayStart(now));
        switch (p.getIntValue("type")) {
            case 1:
                from = c.getTimeInMillis();
                break;
            case 2:
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                from = c.getTimeInMillis();
                break;
            case 3:
                c.set(Calendar.DAY_OF_MONTH, 1);
                from = c.getTimeInMillis();
                break;
            default:
                if (!Api.isBlank(p.getString("startTime"))) from = Api.parseDay(p.getString("startTime"));
                if (!Api.isBlank(p.getString("endTime"))) to = Api.parseDay(p.getString("endTime")) + 86400000L;
        }
        boolean join = d.getIntValue("businessType") == 3;
        List<JSONObject> rows = new ArrayList<>();
        int unpaid = 0;
        double fareSum = 0, unpaidSum = 0;
        for (JSONObject o : join ? carpool.mainOrders(d) : api.myOrders(d)) {
            long t = o.getLongValue("deparTime");
            if (t < from || t >= to) continue;
            JSONObject row = join ? carpool.listRow(o) : summary(o);
            double fare = join ? row.getDoubleValue("orderTotalFare") : o.getDoubleValue("totalFare");
            double due = join ? row.getDoubleValue("unpaidTotalFare") : o.getIntValue("subStatus") == 500 ? fare : 0;
            fareSum += fare;
            if (due > 0) {
                unpaid++;
                unpaidSum += due;
            }
            rows.add(row);
        }
        rows.sort(Api.newestFirst("deparTime"));
        JSONObject vo = new JSONObject(true);
        vo.put("orderSum", rows.size());
        vo.put("orderFareSum", round2(fareSum));
        vo.put("unpaidOrderSum", unpaid);
        vo.put("unpaidOrderFareSum", round2(unpaidSum));
        vo.put(join ? "joinPageList" : "pageList", Api.page(rows, p.getIntValue("nowPage")));
        return vo;
    }

    // ---------------------------------------------------------------- fares

    private JSONObject rules(JSONObject o) {
        JSONObject all = store.obj("fareRules");
        switch (o.getIntValue("businessType")) {
            case 1: return all.getJSONObject("taxi");
            case 2: return all.getJSONObject("special");
            default: return all.getJSONObject("express");
        }
    }

    private static long waitMillis(JSONObject o) {
        long start = o.getLongValue("arriveStartOn");
        if (start == 0) return 0;
        long end = o.getLongValue("getOnOn") > 0 ? o.getLongValue("getOnOn") : System.currentTimeMillis();
        return Math.max(0, end - start);
    }

    private static double waitFee(JSONObject r, long waited) {
        long minutes = waited / 60000 - r.getLongValue("freeWaitMinutes");
        return minutes <= 0 ? 0 : round2(minutes * r.getDoubleValue("waitPerMinute"));
    }

    /** 起步价, 里程费, 时长费, 等待费 and the added fees, from the fare rules of the order's type. */
    private JSONArray fareItems(JSONObject o, double highway, double parking, double other) {
        JSONObject r = rules(o);
        double km = o.containsKey("tripKm") ? o.getDoubleValue("tripKm") : o.getDoubleValue("tripMeters") / 1000;
        long end = o.getLongValue("arriveDestOn") > 0 ? o.getLongValue("arriveDestOn") : System.currentTimeMillis();
        long minutes = o.getLongValue("getOnOn") == 0 ? 0 : (end - o.getLongValue("getOnOn")) / 60000;
        JSONArray items = new JSONArray();
        items.add(item("起步价（含" + r.getString("startKm") + "公里）", r.getDoubleValue("startFare"), 1));
        items.add(item(String.format("里程费（%.1f公里）", km), Math.max(0, km - r.getDoubleValue("startKm")) * r.getDoubleValue("perKm"), 2));
        items.add(item("时长费（" + minutes + "分钟）", minutes * r.getDoubleValue("perMinute"), 3));
        items.add(item("等待费", waitFee(r, waitMillis(o)), 4));
        if (highway > 0) items.add(item("高速费", highway, 5));
        if (parking > 0) items.add(item("停车费", parking, 6));
        if (other > 0) items.add(item("其他费用", other, 7));
        return items;
    }

    private static JSONObject item(String name, double cost, int sort) {
        JSONObject i = new JSONObject(true);
        i.put("item", name);
        i.put("cost", String.format("%.2f", round2(cost)));
        i.put("sort", sort);
        return i;
    }

    private static double sum(JSONArray items) {
        double t = 0;
        for (int i = 0; i < items.size(); i++) t += items.getJSONObject(i).getDoubleValue("cost");
        return round2(t);
    }

    /** The fare so far, for SocketHub's location replies. */
    static JSONObject realtime(Store store, JSONObject order) {
        return new Orders(store, null).cost(order);
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
