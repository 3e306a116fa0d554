// Stand-in API, orders area: all of a user's orders in one list (MemberTwoNew/cg_order), the
// sign-up orders (MemberNew/studyorder), the activity orders (Member/activityorder), rating the
// coach of an order (Member/evaluate, recorded by MeApi, marked on the order here), the gold
// buy-car order (Cardeposit/car_deposit_get_order_info), and the ICBC card order: its details,
// the card page address and the refund request with photos (BusinessCirclesCard/*).
// Sign-up and fee orders come from SignUpApi ("signUpOrders"), the fund and card orders of the web
// pages from HomeApi ("homeOrders"); the orders made in the back office (car deposits, buy-car
// services, keep-car and other fees) are seeded under "buyCarOrders" and "feeOrders"; the card's
// fees and page under "cardOrderFees" and "cardApplyUrl"; refund requests go to "refunds".
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

public final class OrderApi {

    private static final String API = "/api/index.php/";

    private OrderApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "MemberTwoNew/cg_order", form -> all(s, form));
        s.routes.put(API + "MemberNew/studyorder", form -> signUps(s, form));
        s.routes.put(API + "Member/activityorder", form -> activities(s, form));
        s.routes.put(API + "Cardeposit/car_deposit_get_order_info", form -> deposit(s, form));
        s.routes.put(API + "BusinessCirclesCard/get_order_info", form -> card(s, form));
        s.routes.put(API + "BusinessCirclesCard/get_url", form -> cardUrl(s, form));
        s.routes.put(API + "BusinessCirclesCard/upload_img", form -> refund(s, form));
        StubServer.Handler rate = s.routes.get(API + "Member/evaluate");
        s.routes.put(API + "Member/evaluate", form -> rated(s, form, rate.handle(form)));
    }

    /** GetOrderList (OrderBean) and GetOrderListNem (OrderNewBean): sign-ups first, then card and activity orders, each newest first. */
    private static JsonObject all(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        String uid = u.get("id").getAsString();
        JsonArray sign = new JsonArray(), others = new JsonArray(), buy = new JsonArray(), keep = new JsonArray(), other = new JsonArray();
        for (JsonElement e : SignUpApi.orders(s)) {
            JsonObject o = e.getAsJsonObject();
            if (!uid.equals(o.get("uid").getAsString())) continue;
            JsonObject row = o.deepCopy();
            row.remove("id_photo");
            row.add("pay_state", o.get("payresult"));
            ("0".equals(str(o, "order_type")) ? sign : others).add(row);
        }
        for (JsonElement e : home(s, u)) {
            JsonObject o = e.getAsJsonObject(), row = new JsonObject();
            boolean isCard = isCard(o);
            row.addProperty("order_id", str(o, "order_on"));
            row.addProperty("order_no", str(o, "order_on"));
            row.addProperty("order_type", isCard ? "6" : str(o, "order_type"));
            row.addProperty("order_name", isCard ? fees(s).get("order_name").getAsString() : "购车基金");
            row.addProperty("pay_money", isCard ? fees(s).get("total_money").getAsString() : str(o, "money"));
            for (String k : new String[]{"time", "refund_state", "mobile"}) row.addProperty(k, str(o, k));
            row.addProperty("payresult", str(o, "pay_result"));
            row.addProperty("pay_state", str(o, "pay_result"));
            others.add(row);
        }
        for (JsonElement e : array(s, "buyCarOrders")) {
            if (uid.equals(str(e.getAsJsonObject(), "uid"))) buy.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(s, "feeOrders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!uid.equals(str(o, "uid"))) continue;
            o.add("order_name", o.get("pay_name"));
            ("keep_car".equals(str(o, "kind")) ? keep : other).add(o);
        }
        for (JsonElement e : buy) e.getAsJsonObject().add("pay_state", e.getAsJsonObject().get("payresult"));
        JsonObject data = new JsonObject();
        data.add("sign_up_activity", newestFirst(sign));
        newestFirst(others).forEach(data.getAsJsonArray("sign_up_activity")::add);
        data.add("buy_car", buy);
        data.add("keep_car", keep);
        data.add("other", other);
        return AccountApi.reply(0, "获取成功", data);
    }

    /** StudyCarOrder: the user's sign-up orders (DingDanResult), newest first. */
    private static JsonObject signUps(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonArray out = new JsonArray();
        for (JsonElement e : SignUpApi.orders(s)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").equals(u.get("id")) && "0".equals(str(o, "order_type"))) out.add(o);
        }
        return AccountApi.reply(0, out.size() == 0 ? "暂无订单" : "获取成功", newestFirst(out));
    }

    /** BuyCarActivity's list: the user's activity orders (ActivityOrder), the fee orders of SignUpApi and the fund orders of HomeApi, newest first. */
    private static JsonObject activities(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonArray out = new JsonArray();
        for (JsonElement e : SignUpApi.orders(s)) {
            JsonObject o = e.getAsJsonObject(), a = new JsonObject();
            if (!o.get("uid").equals(u.get("id")) || !"activity".equals(str(o, "order_type"))) continue;
            for (String k : new String[]{"order_no", "signup_amount", "signup_time", "payresult", "realname", "mobile"}) a.addProperty(k, str(o, k));
            a.addProperty("actityname", str(o, "order_name"));
            out.add(a);
        }
        for (JsonElement e : home(s, u)) {
            JsonObject o = e.getAsJsonObject(), a = new JsonObject();
            if (isCard(o)) continue;
            a.addProperty("order_no", str(o, "order_on"));
            a.addProperty("signup_amount", str(o, "money"));
            a.addProperty("signup_time", str(o, "time"));
            a.addProperty("payresult", str(o, "pay_result"));
            a.addProperty("realname", str(u, "realname"));
            a.addProperty("mobile", str(u, "mobile"));
            a.addProperty("actityname", "购车基金");
            out.add(a);
        }
        return AccountApi.reply(0, out.size() == 0 ? "暂无活动订单" : "获取成功", newestFirst(out));
    }

    /** A rating that MeApi recorded is marked on the user's order {@code ordernum}, whose detail then shows it. */
    private static Object rated(StubServer s, Map<String, String> form, Object reply) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null || ((JsonObject) reply).get("code").getAsInt() != 0) return reply;
        JsonObject o = SignUpApi.order(s, u.get("id").getAsString(), String.valueOf(form.get("ordernum")));
        if (o != null && o.get("coach_id").getAsString().equals(form.get("cid"))) {
            o.addProperty("iscomment", "1");
            o.addProperty("level_score", form.get("levelscore"));
            o.addProperty("service_score", form.get("servicescore"));
        }
        return reply;
    }

    /** BuyCarGoldActivity: the user's latest car deposit order (a "buyCarOrders" entry of type "3") as GoldOrderinfo. */
    private static JsonObject deposit(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form), found = null;
        if (u == null) return AccountApi.lost();
        for (JsonElement e : array(s, "buyCarOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").equals(u.get("id")) && "3".equals(str(o, "order_type"))) found = o;
        }
        return found == null ? AccountApi.reply(1, "暂无购车订单", null) : AccountApi.reply(0, "获取成功", found);
    }

    /** getBanKaDetail (BanKaDetailsBean, code as text): the user's latest card order with the card's fees. */
    private static JsonObject card(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return text(AccountApi.lost());
        JsonObject o = latestCard(s, u);
        if (o == null) return text(AccountApi.reply(1, "暂无办卡订单", null));
        JsonObject d = fees(s).deepCopy();
        for (String k : new String[]{"order_on", "time", "pay_result", "refund_state", "mobile"}) d.addProperty(k, str(o, k));
        return text(AccountApi.reply(0, "获取成功", d));
    }

    /** getBankaUrl (BanKaUrlBean): the card application page, its address Base64 encoded. */
    private static JsonObject cardUrl(StubServer s, Map<String, String> form) {
        if (AccountApi.user(s, form) == null) return text(AccountApi.lost());
        JsonObject d = new JsonObject();
        d.addProperty("url", Base64.getEncoder().encodeToString(s.data.get("cardApplyUrl").getAsString().getBytes(StandardCharsets.UTF_8)));
        return text(AccountApi.reply(0, "获取成功", d));
    }

    /**
     * uploadTuikuanImg (ImgBean): the refund request of a paid card order (or one whose refund
     * failed), with the reason and the user's words Base64 encoded and at least one photo
     * (img_url0, img_url1, ...). Kept under "refunds"; the order is then refunding (pay_result
     * "3", refund_state "0").
     */
    private static JsonObject refund(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return text(AccountApi.lost());
        JsonObject o = null;
        for (JsonElement e : home(s, u)) {
            if (isCard(e.getAsJsonObject()) && str(e.getAsJsonObject(), "order_on").equals(form.get("order_on"))) o = e.getAsJsonObject();
        }
        if (o == null) return text(AccountApi.reply(1, "订单不存在", null));
        if (!"1".equals(str(o, "pay_result")) && !"2".equals(str(o, "refund_state"))) return text(AccountApi.reply(1, "该订单不能申请退款", null));
        JsonArray photos = new JsonArray();
        for (int i = 0; form.containsKey("img_url" + i); i++) photos.add(form.get("img_url" + i));
        if (photos.size() == 0) return text(AccountApi.reply(1, "请上传凭证照片", null));
        JsonObject r = new JsonObject();
        r.addProperty("uid", u.get("id").getAsString());
        r.addProperty("order_on", str(o, "order_on"));
        r.addProperty("system_type", decode(form.get("system_type")));
        r.addProperty("user_say", decode(form.get("user_say")));
        r.add("photos", photos);
        r.addProperty("time", now());
        array(s, "refunds").add(r);
        o.addProperty("pay_result", "3");
        o.addProperty("refund_state", "0");
        return text(AccountApi.reply(0, "退款申请已提交", null));
    }

    // ---- state ----

    /** The user's orders of HomeApi, each given its time, state and mobile the first time it is read. */
    private static JsonArray home(StubServer s, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, "homeOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("uid").equals(u.get("id"))) continue;
            if (!o.has("time")) o.addProperty("time", now());
            if (!o.has("pay_result")) o.addProperty("pay_result", "0");
            if (!o.has("refund_state")) o.addProperty("refund_state", "");
            if (!o.has("mobile")) o.add("mobile", u.get("mobile"));
            out.add(o);
        }
        return out;
    }

    private static boolean isCard(JsonObject o) {
        return "icbc_card".equals(str(o, "order_type")) || "6".equals(str(o, "order_type"));
    }

    private static JsonObject latestCard(StubServer s, JsonObject u) {
        JsonObject found = null;
        for (JsonElement e : home(s, u)) if (isCard(e.getAsJsonObject())) found = e.getAsJsonObject();
        return found;
    }

    private static JsonObject fees(StubServer s) {
        return s.data.getAsJsonObject("cardOrderFees");
    }

    /** The reply with its code as text, as the beans of BusinessCirclesCard read it. */
    private static JsonObject text(JsonObject reply) {
        reply.addProperty("code", reply.get("code").getAsString());
        return reply;
    }

    private static JsonArray newestFirst(JsonArray in) {
        JsonArray out = new JsonArray();
        for (int i = in.size() - 1; i >= 0; i--) out.add(in.get(i));
        return out;
    }

    private static String decode(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64 == null ? "" : base64), StandardCharsets.UTF_8);
    }

    private static JsonArray array(StubServer s, String key) {
        if (!s.data.has(key)) s.data.add(key, new JsonArray());
        return s.data.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
