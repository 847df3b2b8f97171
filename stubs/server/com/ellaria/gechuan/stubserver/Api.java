/*
 * Stands in for the app's server: the API router and one handler per endpoint the app calls
 * (driver/api DriverApi, DriverV2Api, OrderApi, CarpoolApi, CommonApi, ConfigApi), working on
 * the Store. Replies are wrapped in the envelope the app's FastJsonConverterFactory and
 * ReceivedInterceptor read.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Routes /api/... paths to handlers; each handler reads the form or JSON fields and the Store. */
final class Api {

    static final int OK = 200;
    static final int NOT_LOGGED_IN = 401;
    static final int SIGN_ERROR = 1001;
    static final int FAILED = 1002;
    static final int ACCOUNT_DISABLED = 1012;
    static final int NO_FACE_CHECK = 6004;

    private static final int PAGE_SIZE = 10;
    /** Driver record fields that never leave the server. */
    private static final Set<String> PRIVATE = new HashSet<>(Arrays.asList(
            "password", "idcard", "onDuty", "onWorkSince", "workMillis", "remind", "onQueue", "queueSiteUuid", "queueOn", "faceResults"));

    interface Handler {
        Object handle(JSONObject p, JSONObject driver);
    }

    /** A reply with an error code instead of data. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Store store;
    private final SocketHub hub;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private final Orders orders;
    private final Carpool carpool;

    Api(Store store, SocketHub hub) {
        this.store = store;
        this.hub = hub;
        orders = new Orders(store, this);
        carpool = new Carpool(store, this);
        userRoutes("/api/v1/driver/");
        walletRoutes("/api/v1/driver/");
        configRoutes();
        orders.routes("/api/v1/driver/token/", carpool);
        carpool.routes("/api/v1/driver/", "/api/v2/driver/");
    }

    /** Runs the handler for the path and wraps its result (or failure) in the envelope. */
    String call(String path, JSONObject params, JSONObject driver) {
        Handler h = routes.get(path);
        if (h == null) {
            return envelope(404, "接口不存在：" + path, null);
        }
        try {
            return envelope(OK, "成功", h.handle(params, driver));
        } catch (Failure f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器内部错误：" + e, null);
        }
    }

    static String envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", code);
        o.put("msg", msg);
        if (data != null) o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    static Failure fail(String msg) {
        return new Failure(FAILED, msg);
    }

    /**
     * The clear text of a field the app sends through utils/encode/RandomUtil.RandomEncrypt:
     * Base64(IV + AES/CBC/PKCS5 cipher text), key MD5 of the app key.
     */
    static String plain(String s) {
        if (s == null) return null;
        try {
            return new String(StubServer.aesDecrypt(s), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw fail("参数解密失败");
        }
    }

    // ---------------------------------------------------------------- account, duty, home

    private void userRoutes(String v1) {
        on(v1 + "login/login", (p, d) -> {
            JSONObject driver = store.driverByMobile(plain(p.getString("mobile")));
            if (driver == null || !driver.getString("password").equals(plain(p.getString("password")))) {
                throw fail("手机号或密码错误");
            }
            if (driver.getIntValue("status") == 3) {
                throw new Failure(ACCOUNT_DISABLED, "您的账号已被停用，请联系客服");
            }
            store.tokens.values().remove(driver.getString("uuid"));
            String token = Store.newUuid();
            store.tokens.put(token, driver.getString("uuid"));
            driver.put("token", token);
            return publicDriver(driver);
        });
        on(v1 + "token/login/logout", (p, d) -> {
            goOffDuty(d);
            store.tokens.values().remove(d.getString("uuid"));
            d.remove("token");
            hub.logout(d.getString("uuid"));
            return "退出成功";
        });
        on(v1 + "token/user/info", (p, d) -> publicDriver(d));
        on(v1 + "token/work/on", (p, d) -> {
            if (!d.getBooleanValue("onDuty")) {
                d.put("onDuty", true);
                d.put("onWorkSince", System.currentTimeMillis());
            }
            putLocation(d, p.getDouble("onWorkLng"), p.getDouble("onWorkLat"));
            d.put("onWorkLat", p.getDouble("onWorkLat"));
            d.put("onWorkLng", p.getDouble("onWorkLng"));
            return "出车成功";
        });
        on(v1 + "token/work/off", (p, d) -> {
            goOffDuty(d);
            putLocation(d, p.getDouble("offWorkLng"), p.getDouble("offWorkLat"));
            d.put("offWorkLat", p.getDouble("offWorkLat"));
            d.put("offWorkLng", p.getDouble("offWorkLng"));
            return "收车成功";
        });
        on(v1 + "token/work/isWork", (p, d) -> d.getBooleanValue("onDuty") ? "2" : "1");
        on(v1 + "token/order/taxi/home", (p, d) -> home(d));
        on(v1 + "faceRecognition/verify", (p, d) -> {
            JSONObject driver = store.driverByMobile(plain(p.getString("mobile")));
            if (driver == null) throw fail("账号不存在");
            if (!faceCheckOn(driver, p.getString("scene"))) throw new Failure(NO_FACE_CHECK, "无需人脸识别");
            JSONObject o = new JSONObject(true);
            o.put("token", Store.newUuid());
            return o;
        });
        on(v1 + "faceRecognition/informResult", (p, d) -> {
            JSONObject driver = store.driverByMobile(plain(p.getString("mobile")));
            if (driver == null) throw fail("账号不存在");
            JSONArray results = driver.getJSONArray("faceResults");
            if (results == null) driver.put("faceResults", results = new JSONArray());
            results.add(p.getIntValue("status"));
            return "上报成功";
        });
        on(v1 + "identifyCode/send", (p, d) -> sendSms(plain(p.getString("mobile"))));
        on(v1 + "common/newIdentify", (p, d) -> sendSms(plain(p.getString("mobile"))));
        on(v1 + "user/verifyCode", (p, d) -> {
            checkSms(plain(p.getString("mobile")), plain(p.getString("identifyCode")), false);
            return "验证成功";
        });
        on(v1 + "user/validate", (p, d) -> {
            JSONObject driver = store.driverByMobile(plain(p.getString("mobile")));
            if (driver == null) throw fail("该手机号未注册");
            if (!driver.getString("idcard").equalsIgnoreCase(plain(p.getString("idcard")))) {
                throw fail("身份证号与账号不匹配");
            }
            return "验证成功";
        });
        on(v1 + "user/reset", (p, d) -> {
            String mobile = plain(p.getString("mobile"));
            JSONObject driver = store.driverByMobile(mobile);
            if (driver == null) throw fail("该手机号未注册");
            String idcard = plain(p.getString("idcard"));
            if (idcard != null && !idcard.isEmpty() && !driver.getString("idcard").equalsIgnoreCase(idcard)) {
                throw fail("身份证号与账号不匹配");
            }
            checkSms(mobile, plain(p.getString("identifyCode")), true);
            driver.put("password", plain(p.getString("password")));
            driver.put("isFirst", 2);
            store.tokens.values().remove(driver.getString("uuid"));
            return "密码设置成功";
        });
        on(v1 + "token/user/resetByPsw", (p, d) -> {
            if (!d.getString("password").equals(plain(p.getString("oldPsw")))) throw fail("原密码错误");
            d.put("password", plain(p.getString("newPsw")));
            return "密码修改成功";
        });
        on(v1 + "token/uploadErrorMsg", (p, d) -> {
            System.out.println("[stub] app error from " + d.getString("mobile") + ": " + p.toJSONString());
            return "已记录";
        });
        // 评价
        on(v1 + "token/user/findEvaluateData", (p, d) -> evaluation(d));
        on(v1 + "token/user/evaluate", (p, d) -> {
            long today = dayStart(System.currentTimeMillis());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : mine("comments", "toUuid", d)) {
                if (c.getLongValue("createOn") < today) out.add(c);
            }
            out.sort(newestFirst("createOn"));
            return page(out, p.getIntValue("nowPage"));
        });
        on(v1 + "tag/problem", (p, d) -> store.list("problems"));
        on(v1 + "tag/cancelMsg", (p, d) -> store.list("cancelReasons"));
        on(v1 + "tag/complain", (p, d) -> store.list("complainTags"));
        // 反馈
        on(v1 + "token/feedback/add", (p, d) -> {
            if (isBlank(p.getString("content"))) throw fail("请输入反馈内容");
            JSONObject f = new JSONObject(true);
            f.put("uuid", Store.newUuid());
            f.put("userUuid", d.getString("uuid"));
            f.put("appid", StubServer.APP_ID);
            f.put("title", p.getString("title"));
            f.put("content", p.getString("content"));
            f.put("status", 0);
            f.put("identity", 2);
            f.put("createOn", System.currentTimeMillis());
            f.put("updateOn", System.currentTimeMillis());
            store.add("feedbacks", f);
            System.out.println("[stub] feedback from " + d.getString("mobile") + ": " + p.getString("content"));
            return "提交成功";
        });
        on(v1 + "token/feedback/list", (p, d) -> {
            List<JSONObject> out = mine("feedbacks", "userUuid", d);
            out.sort(newestFirst("createOn"));
            return page(out, p.getIntValue("nowPage"));
        });
        on(v1 + "token/user/examination", (p, d) -> assessment(d, p.getString("startTime"), p.getString("endTime")));
        // 消息
        on(v1 + "token/message/list", (p, d) -> {
            boolean home = p.getIntValue("pageType") == 1;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : mine("messages", "targetUuid", d)) {
                if (!(home && m.getBooleanValue("homeDeleted"))) out.add(m);
            }
            out.sort(newestFirst("sendTime"));
            return page(out, p.getIntValue("nowPage"));
        });
        on(v1 + "token/message/delAllMsg", (p, d) -> {
            for (JSONObject m : mine("messages", "targetUuid", d)) store.remove("messages", m);
            return "删除成功";
        });
        on(v1 + "token/message/homeDel", (p, d) -> {
            JSONObject m = myMessage(d, p.getString("uuid"));
            m.put("homeDeleted", true);
            return "删除成功";
        });
        on(v1 + "token/message/update", (p, d) -> {
            JSONObject m = myMessage(d, p.getString("uuid"));
            m.put("status", 2);
            m.put("readTime", System.currentTimeMillis());
            m.put("updateOn", System.currentTimeMillis());
            JSONObject o = new JSONObject(true);
            o.put("uuid", Store.newUuid());
            o.put("messageUuid", m.getString("uuid"));
            o.put("targetUuid", d.getString("uuid"));
            o.put("status", 2);
            o.put("readTime", m.getLongValue("readTime"));
            return o;
        });
    }

    JSONObject publicDriver(JSONObject d) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : d.entrySet()) {
            if (!PRIVATE.contains(e.getKey())) o.put(e.getKey(), e.getValue());
        }
        o.put("serviceTel", store.obj("config").getJSONObject("common").getString("serviceTel"));
        return o;
    }

    private void goOffDuty(JSONObject d) {
        if (d.getBooleanValue("onDuty")) {
            d.put("workMillis", d.getLongValue("workMillis") + System.currentTimeMillis() - d.getLongValue("onWorkSince"));
        }
        d.put("onDuty", false);
        d.remove("onWorkSince");
    }

    private static void putLocation(JSONObject d, Double lng, Double lat) {
        if (lng != null && lat != null && lng != 0 && lat != 0) {
            d.put("lng", lng);
            d.put("lat", lat);
        }
    }

    private String sendSms(String mobile) {
        if (store.driverByMobile(mobile) == null) throw fail("该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        store.smsCodes.put(mobile, code);
        System.out.println("[stub] SMS to " + mobile + ": 验证码 " + code);
        return "验证码已发送";
    }

    private void checkSms(String mobile, String code, boolean use) {
        String expected = store.smsCodes.get(mobile);
        if (expected == null || !expected.equals(code)) throw fail("验证码错误");
        if (use) store.smsCodes.remove(mobile);
    }

    /** Whether data.json's driver config asks for a face check in this scene for the driver's type. */
    private boolean faceCheckOn(JSONObject driver, String scene) {
        JSONObject face = store.obj("config").getJSONObject("driver").getJSONObject("common")
                .getJSONObject("faceRecognition").getJSONObject(typeKey(driver));
        if (face == null) return false;
        if ("LOGINS_FACE".equals(scene)) return face.getBooleanValue("login");
        if ("PASSWORD_FACE".equals(scene)) return face.getBooleanValue("resetPassword");
        return face.getBooleanValue("depart");
    }

    static String typeKey(JSONObject driver) {
        switch (driver.getIntValue("businessType")) {
            case 1: return "taxi";
            case 2: return "special";
            case 3: return "join";
            default: return "express";
        }
    }

    private JSONObject myMessage(JSONObject d, String uuid) {
        JSONObject m = store.find("messages", "uuid", uuid);
        if (m == null || !d.getString("uuid").equals(m.getString("targetUuid"))) throw fail("消息不存在");
        return m;
    }

    private JSONObject evaluation(JSONObject d) {
        List<JSONObject> comments = mine("comments", "toUuid", d);
        int[] stars = new int[6];
        double sum = 0, recentSum = 0;
        int recent = 0;
        long monthAgo = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        Map<String, Integer> tags = new java.util.LinkedHashMap<>();
        for (JSONObject c : comments) {
            double s = c.getDoubleValue("score");
            stars[Math.max(1, Math.min(5, (int) Math.round(s)))]++;
            sum += s;
            if (c.getLongValue("createOn") >= monthAgo) {
                recentSum += s;
                recent++;
            }
            String tag = c.getString("evaluateTag");
            if (!isBlank(tag)) {
                for (String t : tag.split(",")) tags.merge(t.trim(), 1, Integer::sum);
            }
        }
        JSONObject stat = new JSONObject(true);
        stat.put("uuid", d.getString("uuid"));
        stat.put("driverUuid", d.getString("uuid"));
        stat.put("starOne", stars[1]);
        stat.put("starTwo", stars[2]);
        stat.put("starThree", stars[3]);
        stat.put("starFour", stars[4]);
        stat.put("starFive", stars[5]);
        JSONArray tagList = new JSONArray();
        for (Map.Entry<String, Integer> e : tags.entrySet()) {
            JSONObject t = new JSONObject(true);
            t.put("uuid", Integer.toHexString(e.getKey().hashCode()));
            t.put("driverUuid", d.getString("uuid"));
            t.put("tagName", e.getKey());
            t.put("tagCount", e.getValue());
            tagList.add(t);
        }
        JSONObject o = new JSONObject(true);
        o.put("commonStarCountDto", stat);
        o.put("score", comments.isEmpty() ? d.getDoubleValue("score") : round1(sum / comments.size()));
        o.put("orderCount", comments.size()); // ratings, the star bars' whole
        o.put("scoreOfRecent", recent == 0 ? o.getDouble("score") : round1(recentSum / recent));
        o.put("evaluates", tagList);
        return o;
    }

    /** 考核指标 between two days (yyyy-MM-dd or yyyy.MM.dd), from the driver's orders. */
    private JSONObject assessment(JSONObject d, String start, String end) {
        long from = parseDay(start), to = parseDay(end) + 24L * 3600 * 1000;
        int all = 0, success = 0, complaints = 0;
        double income = 0, mileage = 0;
        long service = 0;
        for (JSONObject o : myOrders(d)) {
            long t = o.getLongValue("deparTime");
            if (t < from || t >= to) continue;
            all++;
            if (isDone(o)) {
                success++;
                income += o.getDoubleValue("totalFare");
                mileage += o.getDoubleValue("planTrip");
                service += o.getLongValue("serviceMillis");
            }
            if (o.getJSONObject("complaint") != null) complaints++;
        }
        List<JSONObject> comments = mine("comments", "toUuid", d);
        double scoreSum = 0;
        for (JSONObject c : comments) scoreSum += c.getDoubleValue("score");
        long online = d.getLongValue("workMillis") + (d.getBooleanValue("onDuty") ? System.currentTimeMillis() - d.getLongValue("onWorkSince") : 0);
        JSONObject a = new JSONObject(true);
        a.put("uuid", Store.newUuid());
        a.put("driverUuid", d.getString("uuid"));
        a.put("onlineTime", online);
        a.put("onlineMileage", String.valueOf(round1(mileage)));
        a.put("onserviceTime", service);
        a.put("serviceMileage", round1(mileage));
        a.put("orderCount", success);
        a.put("allOrderCount", all);
        a.put("successOrderCount", success);
        a.put("successOrderRate", all == 0 ? "0%" : Math.round(success * 100.0 / all) + "%");
        a.put("averageScore", comments.isEmpty() ? d.getDoubleValue("score") : round1(scoreSum / comments.size()));
        a.put("complainCnt", complaints);
        a.put("orderFlow", round2(income)); // turnover, shown in 元
        a.put("orderIncome", round2(income));
        a.put("incomeFlow", round2(income));
        return a;
    }

    // ---------------------------------------------------------------- wallet

    private void walletRoutes(String v1) {
        on(v1 + "token/accDetail/list", (p, d) -> {
            long from, to;
            if (p.getIntValue("dateType") == 0) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(parseDay(p.getString("start")));
                c.set(Calendar.DAY_OF_MONTH, 1);
                from = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                to = c.getTimeInMillis();
            } else {
                from = parseDay(p.getString("start"));
                to = parseDay(p.getString("end")) + 24L * 3600 * 1000;
            }
            String type = p.getString("type");
            List<JSONObject> out = new ArrayList<>();
            double total = 0;
            for (JSONObject b : mine("bills", "driverUuid", d)) {
                long t = b.getLongValue("createOn");
                double money = b.getDoubleValue("money");
                if (t < from || t >= to) continue;
                if ("1".equals(type) && money < 0 || "2".equals(type) && money >= 0) continue;
                total += money;
                out.add(b);
            }
            out.sort(newestFirst("createOn"));
            JSONObject o = new JSONObject(true);
            o.put("total", String.format("%.2f", total));
            o.put("list", page(out, p.getIntValue("nowPage")));
            return o;
        });
        on(v1 + "token/user/cash", (p, d) -> {
            double cash;
            try {
                cash = Double.parseDouble(plain(p.getString("cash")));
            } catch (RuntimeException e) {
                throw fail("提现金额有误");
            }
            if (!d.getString("password").equals(plain(p.getString("password")))) throw fail("登录密码错误");
            if (d.getIntValue("canWishdraw") != 1) throw fail("本月不可提现");
            if (cash <= 0 || cash > d.getDoubleValue("balance")) throw fail("可提现余额不足");
            int collectType = p.getIntValue("collectType");
            double poundage = collectType != 1 ? 0
                    : d.getIntValue("poundageType") == 1 ? d.getDoubleValue("poundageMoney") : round2(cash * d.getDoubleValue("percent") / 100);
            long now = System.currentTimeMillis();
            d.put("balance", round2(d.getDoubleValue("balance") - cash));
            d.put("withdrawalCash", round2(d.getDoubleValue("withdrawalCash") + cash));
            JSONObject w = new JSONObject(true);
            w.put("uuid", Store.newUuid());
            w.put("driverUuid", d.getString("uuid"));
            w.put("createOn", now);
            w.put("updateOn", now);
            w.put("cash", cash);
            w.put("collectAccount", plain(p.getString("collectAccount")));
            w.put("collectType", collectType);
            w.put("collectName", d.getString("bankAccountName"));
            w.put("payType", String.valueOf(collectType));
            w.put("poundage", String.format("%.2f", poundage));
            w.put("serialNum", "TX" + now);
            w.put("status", 1);
            w.put("withdrawalStatus", 0);
            store.add("withdrawals", w);
            addBill(d, -cash, "提现", 3);
            return "提现申请已提交";
        });
        on(v1 + "token/accDetail/listCash", (p, d) -> {
            List<JSONObject> out = mine("withdrawals", "driverUuid", d);
            out.sort(newestFirst("createOn"));
            return page(out, p.getIntValue("nowPage"));
        });
        on(v1 + "token/user/cashInfo", (p, d) -> {
            JSONObject w = store.find("withdrawals", "uuid", p.getString("cashUuid"));
            if (w == null || !d.getString("uuid").equals(w.getString("driverUuid"))) throw fail("提现记录不存在");
            return w;
        });
    }

    void addBill(JSONObject d, double money, String remark, int type) {
        JSONObject b = new JSONObject(true);
        b.put("uuid", Store.newUuid());
        b.put("driverUuid", d.getString("uuid"));
        b.put("remark", remark);
        b.put("money", round2(money));
        b.put("signedMoney", (money >= 0 ? "+" : "") + String.format("%.2f", money));
        b.put("createOn", System.currentTimeMillis());
        b.put("type", type);
        store.add("bills", b);
    }

    // ---------------------------------------------------------------- config, common, pages' data

    private void configRoutes() {
        on("/api/v2/common/getConfig/2", (p, d) -> {
            JSONObject c = store.obj("config");
            JSONObject o = new JSONObject(true);
            o.put("version", 2);
            o.put("commonConfig", c.getJSONObject("common").toJSONString());
            o.put("driverConfig", c.getJSONObject("driver").toJSONString());
            o.put("h5UrlConfig", c.getJSONArray("h5Url").toJSONString());
            return o;
        });
        on("/api/v2/common/getPrivacyPolicy", (p, d) -> {
            JSONObject o = new JSONObject(true);
            o.put("serviceAgreementUrl", store.baseUrl + "/h5/agreement/service?appid=" + StubServer.APP_ID);
            o.put("privacyPolicyUrl", store.baseUrl + "/h5/agreement/privacy?appid=" + StubServer.APP_ID);
            return o.toJSONString();
        });
        on("/api/v1/common/driver/getGovern", (p, d) -> {
            int unread = 0;
            if (d != null) {
                for (JSONObject m : mine("messages", "targetUuid", d)) if (m.getIntValue("status") == 1) unread++;
            }
            JSONObject g = new JSONObject(true);
            g.put("unreadCount", unread);
            return g;
        });
        on("/api/v1/common/pay/callback", (p, d) -> {
            JSONObject o = store.order(p.getString("orderUuid"));
            if (o == null) throw fail("订单不存在");
            return "1".equals(o.getString("payStatus")) ? "支付成功" : "支付结果确认中";
        });
        on("/api/v1/common/order/removePayCache", (p, d) -> orders.removePayCache(p.getString("orderUuid")));
        on("/api/v1/common/privacyNum/queryBinding", (p, d) -> {
            JSONObject o = store.order(p.getString("orderUuid"));
            if (o == null) throw fail("订单不存在");
            // a virtual number bound to the order, standing between driver and passenger
            JSONObject n = new JSONObject(true);
            n.put("privacyMobile", "170" + String.format("%08d", Math.abs(o.getString("uuid").hashCode()) % 100000000));
            return n;
        });
        on("/api/v2/driver/token/user/getManageInfo", (p, d) -> store.list("openedCities"));
        on("/api/v2/driver/token/user/getRemindType", (p, d) -> d.getJSONObject("remind"));
        on("/api/v1/driver/token/user/remind", (p, d) -> {
            JSONObject r = d.getJSONObject("remind");
            boolean newWay = p.getIntValue("sameWayModel") == 1 && !isBlank(p.getString("sameWayAddress"))
                    && !p.getString("sameWayAddress").equals(r.getString("sameWayAddress"));
            if (newWay && r.getIntValue("sameWayResNum") <= 0) throw fail("今日顺路次数已用完");
            for (Map.Entry<String, Object> e : p.entrySet()) {
                if (!Arrays.asList("appid", "noncestr", "token", "sameWayResNum").contains(e.getKey())) r.put(e.getKey(), e.getValue());
            }
            if (newWay) r.put("sameWayResNum", r.getIntValue("sameWayResNum") - 1);
            return "设置成功";
        });
        on("/api/v2/driver/heat/map/config", (p, d) -> {
            JSONObject card = store.obj("config").getJSONObject("driver").getJSONObject("home").getJSONObject("heatMap")
                    .getJSONObject(p.getIntValue("businessType") == 1 ? "taxi" : p.getIntValue("businessType") == 2 ? "special" : "express");
            return card;
        });
        on("/api/v2/driver/heat/map/info", (p, d) -> {
            // 热力点: where open and recent orders of the business type start
            JSONArray points = new JSONArray();
            long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            for (JSONObject o : store.list("orders")) {
                // businessType 0 is the heat map's "all" tab (module/heatmap/HeatMapFragment TYPES)
                if (p.getIntValue("businessType") != 0 && o.getIntValue("businessType") != p.getIntValue("businessType")) continue;
                if (o.getIntValue("subStatus") != 100 && o.getLongValue("createOn") < since) continue;
                JSONObject pt = new JSONObject(true);
                pt.put("lng", o.getDoubleValue("originLng"));
                pt.put("lat", o.getDoubleValue("originLat"));
                points.add(pt);
            }
            JSONObject h = new JSONObject(true);
            h.put("coordinates", points);
            return h;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Orders (not carpool) whose driver is d. */
    List<JSONObject> myOrders(JSONObject d) {
        return mine("orders", "driverUuid", d);
    }

    List<JSONObject> mine(String list, String key, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : store.list(list)) {
            if (d.getString("uuid").equals(o.getString(key))) out.add(o);
        }
        return out;
    }

    private List<JSONObject> done(JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : myOrders(d)) if (isDone(o)) out.add(o);
        return out;
    }

    static boolean isDone(JSONObject o) {
        int s = o.getIntValue("subStatus");
        return s == 600 || s == 610;
    }

    private JSONObject home(JSONObject d) {
        long today = dayStart(System.currentTimeMillis());
        double income = 0;
        int count = 0;
        for (JSONObject o : done(d)) {
            if (o.getLongValue("finishOn") >= today) {
                income += o.getDoubleValue("totalFare");
                count++;
            }
        }
        JSONObject h = new JSONObject(true);
        h.put("totalIncome", round2(income));
        h.put("totalOrderDone", count);
        h.put("date", System.currentTimeMillis());
        h.put("onWorkTime", d.getLongValue("workMillis") + (d.getBooleanValue("onDuty") ? System.currentTimeMillis() - d.getLongValue("onWorkSince") : 0));
        return h;
    }

    static <T> List<T> page(List<T> all, int nowPage) {
        int from = Math.max(0, (Math.max(nowPage, 1) - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static Comparator<JSONObject> newestFirst(String key) {
        return (a, b) -> Long.compare(b.getLongValue(key), a.getLongValue(key));
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** yyyy-MM-dd, yyyy.MM.dd or yyyy-MM (the first day); today when missing. */
    static long parseDay(String s) {
        if (isBlank(s)) return dayStart(System.currentTimeMillis());
        String t = s.trim().replace('.', '-');
        try {
            return new SimpleDateFormat(t.length() <= 7 ? "yyyy-MM" : "yyyy-MM-dd").parse(t).getTime();
        } catch (ParseException e) {
            throw fail("日期格式错误：" + s);
        }
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Handles POST /stub/push and StubServer.push: driver (phone or uuid) and type "order" (offer
     * the open order orderUuid, or hand it over when it is not open to grabbing), "message" (a
     * system message with title and content), "paid" (the passenger paid order orderUuid) or "merge"
     * (the pooled carpool orders orderUuid, comma-separated, dispatched to the driver as one trip).
     */
    JSONObject push(Map<String, String> p) {
        JSONObject result = new JSONObject(true);
        JSONObject d = store.driverByMobile(p.get("driver"));
        if (d == null) d = store.find("drivers", "uuid", p.get("driver"));
        try {
            if (d == null) throw fail("no driver " + p.get("driver"));
            String type = String.valueOf(p.get("type"));
            JSONObject data = new JSONObject(true);
            int opCode;
            String title, content;
            if ("message".equals(type)) {
                title = isBlank(p.get("title")) ? "系统消息" : p.get("title");
                content = isBlank(p.get("content")) ? title : p.get("content");
                JSONObject m = new JSONObject(true);
                long now = System.currentTimeMillis();
                m.put("uuid", Store.newUuid());
                m.put("targetUuid", d.getString("uuid"));
                m.put("title", title);
                m.put("content", content);
                m.put("type", 1);
                m.put("sendType", 1);
                m.put("status", 1);
                m.put("sendTime", now);
                m.put("createOn", now);
                m.put("updateOn", now);
                int bizType = d.getIntValue("businessType");
                m.put("businessType", bizType == 2 ? 3 : bizType == 3 ? 2 : bizType); // messages: 1 taxi, 2 carpool, 3 special, 4 express
                m.put("appid", StubServer.APP_ID);
                store.add("messages", m);
                opCode = 6001;
                data.put("title", title);
                data.put("content", content);
                data.put("msgSendType", 1);
                data.put("report", content);
                result.put("messageUuid", m.getString("uuid"));
            } else if ("order".equals(type) || "paid".equals(type)) {
                JSONObject o = store.order(p.get("orderUuid"));
                if (o == null) throw fail("no order " + p.get("orderUuid"));
                boolean join = store.find("carpoolOrders", "uuid", o.getString("uuid")) != null;
                data.put("orderUuid", o.getString("uuid"));
                title = "paid".equals(type) ? "乘客已支付" : "新订单";
                content = o.getString("originAddress") + " → " + o.getString("destAddress");
                if ("paid".equals(type)) {
                    opCode = 2003;
                    if (join) carpool.passengerPaid(o);
                    else orders.passengerPaid(o);
                    data.put("totalFare", o.getDoubleValue("totalFare"));
                    data.put("report", "乘客已支付车费" + o.getDoubleValue("totalFare") + "元");
                } else if (join) {
                    opCode = carpool.offer(o, d) ? 2000 : 2130;
                    data.put("mainOrderUuid", o.getString("mainOrderUuid"));
                    data.put("report", "拼车订单，" + content);
                } else {
                    if (o.getIntValue("businessType") != d.getIntValue("businessType")) {
                        throw fail("order " + o.getString("uuid") + " is for another driver type");
                    }
                    boolean grab = o.getIntValue("typeInteractive") == 2 && o.getIntValue("subStatus") == 100;
                    if (!grab) {
                        if (o.getIntValue("subStatus") != 100) throw fail("order " + o.getString("uuid") + " is not open");
                        orders.assign(o, d);
                    }
                    opCode = grab ? 2000 : 2001;
                    data.put("report", (o.getIntValue("typeTime") == 1 ? "实时单，" : "预约单，") + "从" + o.getString("originAddress")
                            + "到" + o.getString("destAddress"));
                }
                data.put("title", title);
                data.put("content", content);
            } else if ("merge".equals(type)) {
                String[] uuids = String.valueOf(p.get("orderUuid")).split(",");
                opCode = 2134;
                title = "收到派单";
                content = "您有" + uuids.length + "个拼车订单";
                data.put("orderUuidList", Arrays.asList(uuids));
                data.put("mainOrderUuid", carpool.merge(uuids, d));
                data.put("report", content);
            } else {
                throw fail("type must be order, message, paid or merge");
            }
            result.put("opCode", opCode);
            result.put("delivered", hub.push(d.getString("uuid"), opCode, data.getString("orderUuid"), data, title, content));
            result.put("ok", true);
        } catch (Failure f) {
            result.put("ok", false);
            result.put("error", f.getMessage());
        }
        return result;
    }
}
