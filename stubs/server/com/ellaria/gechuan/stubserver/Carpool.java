/*
 * Stands in for the app's server: intercity carpool (CarpoolApi, the crosstown parts of
 * DriverV2Api and ConfigApi): line sites and queues, the order pool, main orders with their
 * passenger and parcel sub-orders moving through driver/config/CarpoolStatus, fees, receipt
 * codes and tasks.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.ellaria.gechuan.stubserver.Api.fail;
import static com.ellaria.gechuan.stubserver.Api.round2;

/** Carpool state: "carpoolOrders" (sub-orders), "carpoolMains" (a driver's trip), "sites", "lines". */
final class Carpool {

    private final Store store;
    private final Api api;

    Carpool(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    void routes(String v1, String v2) {
        // 排队
        api.on(v1 + "token/join/queue/sites", (p, d) -> sites(p.getDoubleValue("driLat"), p.getDoubleValue("driLng")));
        api.on(v1 + "token/join/queue/list", (p, d) -> queue(p.getString("originSiteUuid")));
        api.on(v1 + "token/join/queue/up", (p, d) -> {
            JSONObject site = store.find("sites", "uuid", p.getString("siteUuid"));
            if (site == null) throw fail("请选择排队站点");
            d.put("onQueue", 1);
            d.put("queueSiteUuid", site.getString("uuid"));
            d.put("queueOn", System.currentTimeMillis());
            return "排队成功";
        });
        api.on(v1 + "token/join/queue/down", (p, d) -> {
            d.put("onQueue", 0);
            d.remove("queueSiteUuid");
            return "已退出排队";
        });
        api.on(v1 + "token/join/queue/status", (p, d) -> {
            JSONObject q = new JSONObject(true);
            q.put("onQueue", d.getIntValue("onQueue"));
            return q;
        });
        api.on(v1 + "token/crosstown/queueSite", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : store.list("sites")) {
                JSONObject c = new JSONObject(true);
                c.put("siteUuid", s.getString("uuid"));
                c.put("siteName", s.getString("name"));
                c.put("queueStatus", s.getString("uuid").equals(d.getString("queueSiteUuid")) ? 1 : 0);
                out.add(c);
            }
            return out;
        });
        // 订单
        api.on(v1 + "token/join/order/list", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : subs(d)) out.add(subView(o));
            out.sort(Api.newestFirst("deparTime"));
            return Api.page(out, p.getIntValue("pageNo"));
        });
        api.on(v1 + "token/join/home/order", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : mainOrders(d)) if (m.getIntValue("closeStatus") == 0 && m.getIntValue("joinStatus") < 600) out.add(mainAsOrder(m));
            return out;
        });
        api.on(v1 + "token/join/order/info", (p, d) -> {
            JSONObject m = store.find("carpoolMains", "uuid", p.getString("orderUuid"));
            if (m != null && d.getString("uuid").equals(m.getString("driverUuid"))) return mainAsOrder(m);
            return subView(visibleSub(p.getString("orderUuid"), d));
        });
        api.on(v1 + "token/join/order/start", (p, d) -> {
            JSONObject m = myMain(p.getString("orderUuid"), d);
            if (m.getIntValue("joinStatus") > 400) throw fail("行程已开始");
            for (JSONObject o : subsOf(m)) if (open(o) && o.getIntValue("joinStatus") < 400) o.put("joinStatus", 400);
            m.put("joinStatus", 400);
            return mainAsOrder(m);
        });
        api.on(v1 + "token/join/order/complete", (p, d) -> {
            JSONObject m = myMain(p.getString("orderUuid"), d);
            for (JSONObject o : subsOf(m)) {
                if (open(o) && o.getIntValue("joinStatus") < 600) throw fail("还有乘客未完成行程");
            }
            m.put("joinStatus", 600);
            m.put("finishOn", System.currentTimeMillis());
            return mainAsOrder(m);
        });
        // v2
        api.on(v2 + "token/crosstown/order/poolInfo", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : pool()) out.add(subView(o));
            int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 10;
            int from = (Math.max(1, p.getIntValue("nowPage")) - 1) * size;
            return from >= out.size() ? new ArrayList<>() : out.subList(from, Math.min(out.size(), from + size));
        });
        api.on(v2 + "token/crosstown/order/poolCount", (p, d) -> {
            JSONObject c = new JSONObject(true);
            c.put("orderCount", pool().size());
            return c;
        });
        api.on(v2 + "token/crosstown/order/grabOrder", (p, d) -> {
            JSONObject o = store.find("carpoolOrders", "uuid", p.getString("orderUuid"));
            if (o == null) throw fail("订单不存在");
            if (o.getString("driverUuid") != null || !open(o)) throw fail("订单已被其他司机抢走");
            attach(o, d);
            return subView(o);
        });
        api.on(v2 + "token/crosstown/order/mergerOrder", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            JSONArray uuids = p.getJSONArray("orderUuidList");
            for (int i = 0; uuids != null && i < uuids.size(); i++) {
                JSONObject m = store.find("carpoolMains", "uuid", uuids.getString(i));
                JSONObject o = m != null ? mainAsOrder(myMain(m.getString("uuid"), d)) : subView(visibleSub(uuids.getString(i), d));
                o.put("sequenceNumber", i); // the place in this merge, of total
                o.put("total", uuids.size());
                out.add(o);
            }
            return out;
        });
        api.on(v2 + "token/crosstown/order/listInfo", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : mainOrders(d)) out.add(listRow(m));
            out.sort(Api.newestFirst("deparTime"));
            return out;
        });
        api.on(v2 + "token/crosstown/order/homeOrderInfo", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : mainOrders(d)) if (m.getIntValue("closeStatus") == 0 && m.getIntValue("joinStatus") < 600) out.add(homeRow(m));
            out.sort((a, b) -> Long.compare(a.getLongValue("deparTime"), b.getLongValue("deparTime")));
            return out;
        });
        api.on(v2 + "token/crosstown/order/upderway", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : mainOrders(d)) {
                int s = m.getIntValue("joinStatus");
                if (m.getIntValue("closeStatus") == 0 && s > 400 && s < 600) out.add(homeRow(m));
            }
            return out;
        });
        api.on(v2 + "token/crosstown/order/listDetail", (p, d) -> detail(myMain(p.getString("mainOrderUuid"), d)));
        api.on(v2 + "token/crosstown/order/stateChange", (p, d) -> stateChange(p, d));
        api.on(v2 + "token/crosstown/order/sequenceChange", (p, d) -> {
            JSONArray list = p.getJSONArray("orderList");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject s = list.getJSONObject(i);
                JSONObject o = store.find("carpoolOrders", "uuid", s.getString("orderUuid"));
                if (o == null || !d.getString("uuid").equals(o.getString("driverUuid"))) throw fail("订单不存在");
                o.put("sequenceNumber", s.getIntValue("handleSequence"));
            }
            return "顺序已调整";
        });
        api.on(v2 + "token/crosstown/order/taskList", (p, d) -> tasks(myMain(p.getString("mainOrderUuid"), d)));
        api.on(v2 + "token/crosstown/order/confirmFare", (p, d) -> {
            JSONObject o = mySub(p.getString("orderUuid"), d);
            if (o.getIntValue("joinStatus") != 510) throw fail("订单状态已变更，请刷新");
            JSONArray items = o.getJSONArray("orderCostItemBean");
            if (items == null) o.put("orderCostItemBean", items = baseItems(o));
            addFee(items, "高速费", p.getDoubleValue("highwayFare"));
            addFee(items, "超额行李费", p.getDoubleValue("excessBaggageFare"));
            addFee(items, "其他费用", p.getDoubleValue("otherFare"));
            o.put("totalFare", sum(items));
            o.put("payer", p.getIntValue("payer"));
            // payer 1: the passenger pays online; 2: the driver collects (cash, then PaymentSheet)
            o.put("joinStatus", p.getIntValue("payer") == 1 ? 510 : 520);
            o.put("feeConfirmed", true);
            return "费用已确认";
        });
        api.on(v2 + "token/join/order/parcel/getAllReceiptCode", (p, d) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : subsOf(myMain(p.getString("mainOrderUuid"), d))) {
                if (o.getIntValue("typeModule") != 5 || !open(o)) continue;
                JSONObject r = new JSONObject(true);
                r.put("uuid", o.getString("uuid"));
                r.put("orderUuid", o.getString("uuid"));
                r.put("receiverName", o.getString("receiverName"));
                r.put("receiverMobile", o.getString("receiverMobile"));
                r.put("parcelInfoName", o.getString("parcelInfoName"));
                r.put("destAddress", o.getString("destAddress"));
                r.put("receiptCode", o.getBooleanValue("receiptConfirmed") ? o.getString("confirmReceiptCode") : null); // none until confirmed: the dialog takes input
                out.add(r);
            }
            return out;
        });
        api.on(v2 + "token/join/order/parcel/confirmReceiptCode", (p, d) -> {
            JSONObject o = mySub(p.getString("orderUuid"), d);
            if (!String.valueOf(o.getString("receiptCode")).equals(p.getString("receiptCode"))) throw fail("收件码错误");
            o.put("receiptConfirmed", true);
            o.put("confirmReceiptCode", p.getString("receiptCode"));
            return "收件码验证成功";
        });
        api.on("/api/v2/common/token/crosstown/order/fareItems", (p, d) -> {
            JSONObject o = mySub(p.getString("orderUuid"), d);
            JSONArray items = o.getJSONArray("orderCostItemBean");
            if (items == null) items = baseItems(o);
            JSONObject f = new JSONObject(true);
            f.put("orderUuid", o.getString("uuid"));
            f.put("joinStatus", o.getIntValue("joinStatus"));
            f.put("totalFare", sum(items));
            f.put("fareItemList", items);
            return f;
        });
    }

    // ---------------------------------------------------------------- state changes

    /** Moves one sub-order to the next CarpoolStatus and answers the main order's detail. */
    private JSONObject stateChange(JSONObject p, JSONObject d) {
        JSONObject m = myMain(p.getString("mainOrderUuid"), d);
        JSONObject o = mySub(p.getString("orderUuid"), d);
        if (!open(o)) throw fail("订单已关闭");
        int from = o.getIntValue("joinStatus"), to = p.getIntValue("joinStatus");
        int expected = from == 100 || from == 300 || from == 400 ? 410 : from == 410 ? 420 : from == 420 ? 430 : from == 500 ? 600 : 0;
        if (to != expected) throw fail("订单状态已变更，请刷新");
        if (to == 600) {
            if (o.getIntValue("typeModule") == 5 && !o.getBooleanValue("receiptConfirmed")) {
                throw new Api.Failure(105001, "请输入收件码");
            }
            if (!"1".equals(o.getString("payStatus"))) to = 510;
        }
        o.put("joinStatus", to);
        o.put("statusOn" + to, System.currentTimeMillis());
        if (to == 600) finish(o, d);
        if (to == 430) {
            boolean allAboard = true;
            for (JSONObject s : subsOf(m)) if (open(s) && s.getIntValue("joinStatus") < 430) allAboard = false;
            if (allAboard) {
                for (JSONObject s : subsOf(m)) if (open(s) && s.getIntValue("joinStatus") == 430) s.put("joinStatus", 500);
            }
        }
        m.put("joinStatus", mainStatus(m));
        return detail(m);
    }

    /** The sub-order is done; a paid one credits the driver's wallet. */
    private void finish(JSONObject o, JSONObject d) {
        o.put("finishOn", System.currentTimeMillis());
        d.put("orderCount", d.getIntValue("orderCount") + 1);
        if ("1".equals(o.getString("payStatus")) && !"现金".equals(o.getString("payType")) && !"余额代付".equals(o.getString("payType"))) {
            d.put("balance", round2(d.getDoubleValue("balance") + o.getDoubleValue("totalFare")));
            d.put("totalBlance", round2(d.getDoubleValue("totalBlance") + o.getDoubleValue("totalFare")));
            api.addBill(d, o.getDoubleValue("totalFare"), "拼车订单收入", 1);
        }
    }

    /** The passenger paid a sub-order waiting for payment (510/520). */
    void passengerPaid(JSONObject o) {
        int s = o.getIntValue("joinStatus");
        if (s != 510 && s != 520) throw fail("order " + o.getString("uuid") + " is not waiting for payment");
        o.put("payStatus", "1");
        o.put("payType", "线上支付");
        o.put("joinStatus", 600);
        JSONObject d = store.find("drivers", "uuid", o.getString("driverUuid"));
        finish(o, d);
        JSONObject m = store.find("carpoolMains", "uuid", o.getString("mainOrderUuid"));
        if (m != null) m.put("joinStatus", mainStatus(m));
    }

    /** Driver-side payment of a sub-order (PaymentSheet's balance channel). */
    void paidByDriver(JSONObject o, JSONObject d) {
        o.put("payStatus", "1");
        o.put("payType", "余额代付");
        o.put("joinStatus", 600);
        finish(o, d);
        JSONObject m = store.find("carpoolMains", "uuid", o.getString("mainOrderUuid"));
        if (m != null) m.put("joinStatus", mainStatus(m));
    }

    /**
     * Offers the pooled sub-order to the driver (true), or, when the driver can't grab it,
     * assigns it (false: opCode 2130).
     */
    boolean offer(JSONObject o, JSONObject d) {
        if (o.getString("driverUuid") == null && open(o) && o.getIntValue("joinStatus") == 200) return true;
        if (o.getString("driverUuid") != null) throw fail("order " + o.getString("uuid") + " already has a driver");
        attach(o, d);
        return false;
    }

    /** Dispatches the pooled sub-orders to the driver as one trip (opCode 2134); returns its main order. */
    String merge(String[] uuids, JSONObject d) {
        String main = null;
        for (String uuid : uuids) {
            JSONObject o = visibleSub(uuid, d);
            if (o.getString("driverUuid") == null) attach(o, d);
            main = o.getString("mainOrderUuid");
        }
        return main;
    }

    /** Puts the sub-order on the driver's open main order of the same line, or on a new one. */
    private void attach(JSONObject o, JSONObject d) {
        JSONObject main = null;
        for (JSONObject m : mainOrders(d)) {
            if (m.getIntValue("closeStatus") == 0 && m.getIntValue("joinStatus") <= 400
                    && String.valueOf(m.getString("lineUuid")).equals(o.getString("lineUuid"))) main = m;
        }
        if (main == null) {
            main = new JSONObject(true);
            main.put("uuid", Store.newUuid());
            main.put("driverUuid", d.getString("uuid"));
            main.put("lineUuid", o.getString("lineUuid"));
            main.put("originSite", o.getString("originCity"));
            main.put("destSite", o.getString("destCity"));
            main.put("originAddress", o.getString("originAddress"));
            main.put("destAddress", o.getString("destAddress"));
            main.put("deparTime", o.getLongValue("deparTime"));
            main.put("typeJoin", o.getIntValue("typeJoin"));
            main.put("orderDemand", o.getIntValue("orderDemand"));
            main.put("closeStatus", 0);
            main.put("taskModel", 1);
            main.put("createOn", System.currentTimeMillis());
            store.add("carpoolMains", main);
        }
        o.put("driverUuid", d.getString("uuid"));
        o.put("mainOrderUuid", main.getString("uuid"));
        o.put("joinStatus", 300);
        o.put("sequenceNumber", subsOf(main).size());
        main.put("joinStatus", mainStatus(main));
    }

    /**
     * The main order's status from its open sub-orders: 600 when all are done, 500 once all are
     * aboard, 410 while picking up, else 400 (待出发, a trip around freshly grabbed orders too).
     */
    private int mainStatus(JSONObject m) {
        int min = Integer.MAX_VALUE, max = 0;
        for (JSONObject s : subsOf(m)) {
            if (!open(s)) continue;
            min = Math.min(min, s.getIntValue("joinStatus"));
            max = Math.max(max, s.getIntValue("joinStatus"));
        }
        if (min == Integer.MAX_VALUE || min >= 600) return 600;
        if (min >= 500) return 500;
        return max >= 410 ? 410 : 400;
    }

    // ---------------------------------------------------------------- views

    /** CarpoolOrderEntity of a sub-order (also used as a pool item and a detail row). */
    JSONObject subView(JSONObject o) {
        JSONObject v = JSON.parseObject(o.toJSONString());
        JSONObject pas = store.passenger(o.getString("passengerUuid"));
        v.put("passenger", pas);
        v.put("orderUuid", o.getString("uuid"));
        v.put("passengerMobile", o.getString("actualPasMob") != null ? o.getString("actualPasMob") : pas == null ? null : pas.getString("mobile"));
        v.put("passengerNum", o.getIntValue("adultNum") + o.getIntValue("childrenNum") + o.getIntValue("infantNum"));
        v.put("orderFare", o.getDoubleValue("totalFare"));
        if (o.getJSONArray("orderCostItemBean") == null) v.put("orderCostItemBean", baseItems(o));
        JSONObject d = store.find("drivers", "uuid", o.getString("driverUuid"));
        if (d != null) v.put("driver", api.publicDriver(d));
        v.remove("receiptCode");
        return v;
    }

    /** A main order in CarpoolOrderEntity form (uuid = mainOrderUuid). */
    private JSONObject mainAsOrder(JSONObject m) {
        JSONObject v = homeRow(m);
        v.put("uuid", m.getString("uuid"));
        v.put("subStatus", m.getIntValue("joinStatus"));
        v.put("totalFare", v.getDoubleValue("orderTotalFare"));
        v.put("orderCount", String.valueOf(v.getIntValue("orderSum")));
        v.put("typeModule", 3);
        return v;
    }

    /** CarpoolHomeOrderEntity of a main order. */
    private JSONObject homeRow(JSONObject m) {
        JSONObject v = new JSONObject(true);
        int pas = 0, parcels = 0, count = 0;
        double total = 0, unpaid = 0;
        JSONArray infos = new JSONArray();
        for (JSONObject o : subsOf(m)) {
            JSONObject i = new JSONObject(true);
            i.put("orderUuid", o.getString("uuid"));
            i.put("originAddress", o.getString("originAddress"));
            i.put("destAddress", o.getString("destAddress"));
            i.put("deparTime", o.getLongValue("deparTime"));
            i.put("passengerNum", o.getIntValue("adultNum") + o.getIntValue("childrenNum") + o.getIntValue("infantNum"));
            i.put("totalFare", o.getDoubleValue("totalFare"));
            i.put("typeModule", o.getIntValue("typeModule"));
            i.put("typeJoin", o.getIntValue("typeJoin"));
            i.put("closeStatus", o.getIntValue("closeStatus"));
            i.put("joinStatus", o.getIntValue("joinStatus"));
            infos.add(i);
            if (!open(o)) continue;
            count++;
            if (o.getIntValue("typeModule") == 5) parcels++;
            else pas += i.getIntValue("passengerNum");
            total += o.getDoubleValue("totalFare");
            if (!"1".equals(o.getString("payStatus"))) unpaid += o.getDoubleValue("totalFare");
        }
        v.put("mainOrderUuid", m.getString("uuid"));
        v.put("originAddress", m.getString("originAddress"));
        v.put("destAddress", m.getString("destAddress"));
        v.put("originSite", m.getString("originSite"));
        v.put("destSite", m.getString("destSite"));
        v.put("deparTime", m.getLongValue("deparTime"));
        v.put("orderSum", count);
        v.put("orderPasSum", pas);
        v.put("orderParcelSum", parcels);
        v.put("orderTotalFare", round2(total));
        v.put("unpaidTotalFare", round2(unpaid));
        v.put("typeJoin", m.getIntValue("typeJoin"));
        v.put("orderDemand", m.getIntValue("orderDemand") == 0 ? 1 : m.getIntValue("orderDemand"));
        v.put("joinStatus", m.getIntValue("joinStatus"));
        v.put("closeStatus", m.getIntValue("closeStatus"));
        v.put("taskModel", m.getIntValue("taskModel"));
        v.put("orderInfoList", infos);
        return v;
    }

    /** CarpoolOrderListEntity of a main order. */
    JSONObject listRow(JSONObject m) {
        return homeRow(m);
    }

    /** DetailPasListEntity: the main order and its sub-orders in pick-up order. */
    private JSONObject detail(JSONObject m) {
        JSONObject v = new JSONObject(true);
        v.put("mainOrderUuid", m.getString("uuid"));
        v.put("mainJoinStatus", m.getIntValue("joinStatus"));
        v.put("mainCloseStatus", m.getIntValue("closeStatus"));
        v.put("deparTime", m.getLongValue("deparTime"));
        v.put("originAddress", m.getString("originAddress"));
        v.put("destAddress", m.getString("destAddress"));
        JSONArray list = new JSONArray(), on = new JSONArray(), off = new JSONArray();
        List<JSONObject> subs = subsOf(m);
        subs.sort((a, b) -> Integer.compare(a.getIntValue("sequenceNumber"), b.getIntValue("sequenceNumber")));
        for (JSONObject o : subs) {
            JSONObject row = subView(o);
            row.put("mainCloseStatus", m.getIntValue("closeStatus"));
            list.add(row);
            if (!open(o)) continue;
            on.add(point(o.getDoubleValue("originLat"), o.getDoubleValue("originLng")));
            off.add(point(o.getDoubleValue("destLat"), o.getDoubleValue("destLng")));
        }
        v.put("orderInfoList", list);
        JSONObject special = new JSONObject(true);
        special.put("passengerGetOnPoint", on);
        special.put("passengerGetOffPoint", off);
        v.put("specialPoints", special);
        JSONObject line = store.find("lines", "uuid", m.getString("lineUuid"));
        v.put("wayfenceInfoList", line == null ? new JSONArray() : line.getJSONArray("fences"));
        return v;
    }

    private static JSONObject point(double lat, double lng) {
        JSONObject p = new JSONObject(true);
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    /** TaskEntity list: one pick-up or drop-off task per open sub-order, in sequence. */
    private List<JSONObject> tasks(JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> subs = subsOf(m);
        subs.sort((a, b) -> Integer.compare(a.getIntValue("sequenceNumber"), b.getIntValue("sequenceNumber")));
        for (JSONObject o : subs) {
            JSONObject v = subView(o);
            v.put("mainOrderUuid", m.getString("uuid"));
            out.add(v);
        }
        return out;
    }

    private List<JSONObject> sites(double lat, double lng) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : store.list("sites")) {
            JSONObject v = JSON.parseObject(s.toJSONString());
            double km = Orders.meters(lat, lng, s.getDoubleValue("centerLat"), s.getDoubleValue("centerLng")) / 1000;
            v.put("matchCurPoint", km <= s.getDoubleValue("radiusKm") ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    /** LineListEntity rows: the drivers queued at the site, first come first. */
    private List<JSONObject> queue(String siteUuid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : store.list("drivers")) {
            if (d.getIntValue("onQueue") != 1 || !String.valueOf(siteUuid).equals(d.getString("queueSiteUuid"))) continue;
            JSONObject r = new JSONObject(true);
            r.put("uuid", d.getString("uuid"));
            r.put("originSiteUuid", siteUuid);
            r.put("driUuid", d.getString("uuid"));
            r.put("driName", d.getString("name"));
            r.put("plateNum", d.getString("plateNum"));
            r.put("seats", 6);
            r.put("joinOn", d.getString("queueOn"));
            r.put("queueOn", d.getLongValue("queueOn"));
            out.add(r);
        }
        out.sort((a, b) -> Long.compare(a.getLongValue("queueOn"), b.getLongValue("queueOn")));
        for (int i = 0; i < out.size(); i++) out.get(i).put("sort", i + 1);
        return out;
    }

    // ---------------------------------------------------------------- lookups

    List<JSONObject> mainOrders(JSONObject d) {
        return api.mine("carpoolMains", "driverUuid", d);
    }

    private List<JSONObject> subs(JSONObject d) {
        return api.mine("carpoolOrders", "driverUuid", d);
    }

    private List<JSONObject> subsOf(JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : store.list("carpoolOrders")) if (m.getString("uuid").equals(o.getString("mainOrderUuid"))) out.add(o);
        return out;
    }

    private List<JSONObject> pool() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : store.list("carpoolOrders")) {
            if (o.getString("driverUuid") == null && open(o) && o.getIntValue("joinStatus") == 200) out.add(o);
        }
        out.sort((a, b) -> Long.compare(a.getLongValue("deparTime"), b.getLongValue("deparTime")));
        return out;
    }

    private static boolean open(JSONObject o) {
        return o.getIntValue("closeStatus") == 0;
    }

    private JSONObject myMain(String uuid, JSONObject d) {
        JSONObject m = store.find("carpoolMains", "uuid", uuid);
        if (m == null || !d.getString("uuid").equals(m.getString("driverUuid"))) throw fail("订单不存在");
        return m;
    }

    JSONObject mySub(String uuid, JSONObject d) {
        JSONObject o = store.find("carpoolOrders", "uuid", uuid);
        if (o == null || !d.getString("uuid").equals(o.getString("driverUuid"))) throw fail("订单不存在");
        return o;
    }

    private JSONObject visibleSub(String uuid, JSONObject d) {
        JSONObject o = store.find("carpoolOrders", "uuid", uuid);
        if (o == null) throw fail("订单不存在");
        if (o.getString("driverUuid") == null || d.getString("uuid").equals(o.getString("driverUuid"))) return o;
        throw fail("订单已被其他司机接单");
    }

    /** The booked fare of a sub-order as one item (plus a parcel's surcharge). */
    private static JSONArray baseItems(JSONObject o) {
        JSONArray items = new JSONArray();
        double surcharge = o.getDoubleValue("parcelRaisePrice");
        addFee(items, o.getIntValue("typeModule") == 5 ? "运费" : "车费", o.getDoubleValue("totalFare") - surcharge);
        addFee(items, "加价", surcharge);
        return items;
    }

    private static void addFee(JSONArray items, String name, double cost) {
        if (cost <= 0) return;
        JSONObject i = new JSONObject(true);
        i.put("item", name);
        i.put("cost", String.format("%.2f", round2(cost)));
        i.put("sort", items.size() + 1);
        items.add(i);
    }

    private static double sum(JSONArray items) {
        double t = 0;
        for (int i = 0; i < items.size(); i++) t += items.getJSONObject(i).getDoubleValue("cost");
        return round2(t);
    }
}
