/*
 * Stands in for the app's server: the plain web pages the app opens in H5Activity,
 * RegisterActivity and ShareActivity (agreements, privacy policy, rules, about, sharing,
 * message and FAQ articles). Texts come from data.json's "pages"; figures from the Store.
 */
package com.ellaria.gechuan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** Builds the HTML of each page the app links to. */
final class Pages {

    private Pages() {
    }

    /** The page at this path, or null when there is none. */
    static String page(Store store, String path, Map<String, String> q) {
        JSONObject texts = store.obj("pages");
        switch (path) {
            case "/h5/agreement/service":
                return article(texts.getJSONObject("serviceAgreement"));
            case "/h5/agreement/privacy":
                return article(texts.getJSONObject("privacyPolicy"));
            case "/h5/agreement/recording":
                return article(texts.getJSONObject("recording"));
            case "/h5/agreement/yghlf743479e11e9bfbb00163e0c308d/select/business.yueyue":
                return article(texts.getJSONObject("register"));
            case "/h5/about":
                return html("关于我们", paragraphs(texts.getJSONObject("about").getJSONArray("body"))
                        + (q.get("version") == null ? "" : "<p>当前版本：" + esc(q.get("version")) + "</p>"));
            case "/h5/ruleExplain":
                return article(texts.getJSONObject("ruleExplain"));
            case "/h5/priceRules":
                return priceRules(store, texts.getJSONObject("priceRules"), q.get("orderUuid"));
            case "/yue/share_driver":
                return share(store, texts.getJSONObject("true".equals(q.get("isopen")) ? "invite" : "share"), q);
            default:
                break;
        }
        if (path.startsWith("/h5/notice/")) {
            JSONObject m = store.find("messages", "uuid", path.substring("/h5/notice/".length()));
            return m == null ? null : html(m.getString("title"), "<p>" + esc(m.getString("content")) + "</p>");
        }
        if (path.startsWith("/h5/faq/")) {
            JSONObject f = store.find("problems", "uuid", path.substring("/h5/faq/".length()));
            return f == null ? null : html(f.getString("articleTitle"), paragraphs(f.getJSONArray("body")));
        }
        return null;
    }

    private static String article(JSONObject t) {
        return html(t.getString("title"), paragraphs(t.getJSONArray("body")));
    }

    private static String priceRules(Store store, JSONObject t, String orderUuid) {
        StringBuilder b = new StringBuilder(paragraphs(t.getJSONArray("body")));
        JSONObject o = store.order(orderUuid);
        if (o != null && o.getJSONArray("orderCostItemBean") != null) {
            b.append("<h2>本单费用</h2><table>");
            JSONArray items = o.getJSONArray("orderCostItemBean");
            for (int i = 0; i < items.size(); i++) {
                JSONObject it = items.getJSONObject(i);
                b.append("<tr><td>").append(esc(it.getString("item"))).append("</td><td>")
                        .append(esc(it.getString("cost"))).append(" 元</td></tr>");
            }
            b.append("<tr><td><b>合计</b></td><td><b>").append(o.getString("totalFare")).append(" 元</b></td></tr></table>");
        }
        return html(t.getString("title"), b.toString());
    }

    /**
     * The invitation (isopen=true) or sharing page; its buttons hand the link to ShareActivity's
     * "share" JavaScript object.
     */
    private static String share(Store store, JSONObject t, Map<String, String> q) {
        JSONObject d = q.get("token") == null ? null : store.driverByToken(q.get("token"));
        String name = d == null ? "司机" : d.getString("name");
        JSONObject info = new JSONObject(true);
        info.put("linkTitle", t.getString("linkTitle"));
        info.put("linkContent", name + t.getString("linkContent"));
        info.put("linkUrl", store.baseUrl + "/yue/share_driver?appid=" + StubServer.APP_ID);
        info.put("linkImg", "");
        String arg = esc(info.toJSONString()).replace("'", "&#39;");
        StringBuilder b = new StringBuilder(paragraphs(t.getJSONArray("body")));
        b.append("<p>").append(esc(t.getString("from"))).append(esc(name)).append("</p>");
        String[][] buttons = {{"wechat", "微信好友"}, {"friends", "朋友圈"}, {"qq", "QQ"}, {"spaceQ", "QQ空间"}};
        for (String[] btn : buttons) {
            b.append("<button onclick='window.share && window.share.").append(btn[0]).append("(this.dataset.info)' data-info='")
                    .append(arg).append("'>").append(btn[1]).append("</button> ");
        }
        return html(t.getString("title"), b.toString());
    }

    private static String paragraphs(JSONArray lines) {
        StringBuilder b = new StringBuilder();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) b.append("<p>").append(esc(lines.getString(i))).append("</p>");
        }
        return b.toString();
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}"
                + "h1{font-size:20px}td{padding:4px 12px 4px 0}button{margin:4px;padding:8px 12px}</style>"
                + "</head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
