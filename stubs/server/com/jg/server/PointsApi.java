// Stand-in API, points area: the points balance and its history, withdrawing points, the coupons
// of the three tabs and their activation, buying the privilege, the privilege texts (seeded under
// "privilegeTexts"), the config texts (the rights text) and the reimbursement of a sign-up order.
// A user's balance is "integral" on the user (AccountApi's); the history lies under "pointsHistory"
// (by user id), coupons under "coupons", config texts under "configs"; withdrawals, privilege orders
// and reimbursements are kept under "withdrawals", "privilegeOrders" and "reimbursements".
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class PointsApi {

    private static final String API = "/api/index.php/";
    private static final String OLD = "/jiaxiao/api/user/";

    private PointsApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "Member/myintegral", form -> integral(s, form));
        s.routes.put(API + "Member/Withdrawals", form -> withdraw(s, form));
        s.routes.put(API + "Membertwo/coupon_new", form -> coupons(s, form, "new"));
        s.routes.put(API + "Membertwo/coupon_user", form -> coupons(s, form, "used"));
        s.routes.put(API + "Membertwo/coupon_old", form -> coupons(s, form, "old"));
        s.routes.put(API + "Member/acticoupon", form -> activate(s, form));
        s.routes.put(API + "Member/payprivilege", form -> privilegeOrder(s, form));
        s.routes.put(API + "member/carsecurity", form -> AccountApi.reply(0, "获取成功", s.data.get("privilegeTexts")));
        s.routes.put(OLD + "config", form -> config(s, form.get("type")));
        s.routes.put(OLD + "center", form -> center(s, form));
        s.routes.put(OLD + "integraldetaillist", form -> history(s, form));
        s.routes.put(OLD + "getOrderNo", form -> reimbursable(s, form));
        s.routes.put(OLD + "wipe", form -> reimburse(s, form));
    }

    // ---- the current API (Wappper: code 0 ok, 2 token lost) ----

    /** The balance and the history, newest first, as the app's InterScore and Integral read them. */
    private static JsonObject integral(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonArray detail = new JsonArray(), all = history(s, u);
        for (int n = all.size() - 1; n >= 0; n--) {
            JsonObject h = all.get(n).getAsJsonObject(), i = new JsonObject();
            i.add("comment", h.get("comment"));
            i.add("change_value", h.get("change"));
            i.add("create_time", h.get("time"));
            detail.add(i);
        }
        JsonObject score = new JsonObject();
        score.add("jifen", u.get("integral"));
        score.add("detail", detail);
        return AccountApi.reply(0, "获取成功", score);
    }

    /** A withdrawal of a whole number of points, up to the balance, confirmed with the login password. */
    private static JsonObject withdraw(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        if (!u.get("password").getAsString().equals(form.get("passwd"))) return AccountApi.reply(1, "密码错误", null);
        int amount;
        try {
            amount = Integer.parseInt(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return AccountApi.reply(1, "请输入正确的提现积分", null);
        int balance = Integer.parseInt(u.get("integral").getAsString());
        if (amount > balance) return AccountApi.reply(1, "可提现积分不足", null);
        u.addProperty("integral", String.valueOf(balance - amount));
        add(s, u, "积分提现", -amount);
        JsonObject w = new JsonObject();
        w.add("uid", u.get("id"));
        w.addProperty("account", form.get("withdrawacount"));
        w.addProperty("amount", String.valueOf(amount));
        w.addProperty("time", now());
        array(s, "withdrawals").add(w);
        return AccountApi.reply(0, "提现申请已提交", null);
    }

    /** The user's coupons of one tab: "new" unused (iscoupon 0 or 1) and still valid, "used" (2), "old" expired (3, or unused past its end date). */
    private static JsonObject coupons(StubServer s, Map<String, String> form, String tab) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("uid").getAsString().equals(u.get("id").getAsString())) continue;
            String state = c.get("iscoupon").getAsString();
            boolean unused = "0".equals(state) || "1".equals(state), past = expired(c);
            if ("new".equals(tab) ? unused && !past : "used".equals(tab) ? "2".equals(state) : "3".equals(state) || unused && past) out.add(c);
        }
        return AccountApi.reply(0, "获取成功", out);
    }

    /** SimpleDialog's activation of an unused, valid coupon with the holder's name, licence type and plate: it becomes "1" (activated). */
    private static JsonObject activate(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        for (String k : new String[]{"name", "cartype", "carnum"}) {
            if (form.getOrDefault(k, "").trim().isEmpty()) return AccountApi.reply(1, "请填写完整信息", null);
        }
        for (JsonElement e : array(s, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(form.get("yhid")) && c.get("uid").getAsString().equals(u.get("id").getAsString())) {
                if (!"0".equals(c.get("iscoupon").getAsString()) || expired(c)) return AccountApi.reply(1, "该优惠券不可激活", null);
                c.addProperty("iscoupon", "1");
                for (String k : new String[]{"name", "cartype", "carnum"}) c.addProperty("holder_" + k, form.get(k).trim());
                return AccountApi.reply(0, "激活成功", null);
            }
        }
        return AccountApi.reply(1, "优惠券不存在", null);
    }

    /** An unpaid order for the privilege; the pay platform's notice of its payment (PayApi.paid) sets the user's "privilege" to "1". */
    private static JsonObject privilegeOrder(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonArray orders = array(s, "privilegeOrders");
        JsonObject o = new JsonObject();
        o.addProperty("ordersn", String.format("TQ%s%04d", u.get("id").getAsString(), orders.size() + 1));
        o.add("uid", u.get("id"));
        o.add("money", s.data.get("privilegePrice"));
        o.addProperty("paid", "0");
        o.addProperty("time", now());
        orders.add(o);
        JsonObject data = new JsonObject();
        data.add("ordersn", o.get("ordersn"));
        return AccountApi.reply(0, "下单成功", data);
    }

    // ---- the older jiaxiao/api (Wrapper/ArrayWrapper: status 0 ok, 2 token lost) ----

    /** The config texts of one type ("rights", "studycar", ...), as the app's QuanyiBean reads them. */
    private static JsonObject config(StubServer s, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, "configs")) {
            if (e.getAsJsonObject().get("pType").getAsString().equals(type)) out.add(e);
        }
        return status(0, "获取成功", out);
    }

    private static JsonObject center(StubServer s, Map<String, String> form) {
        JsonObject u = byToken(s, form);
        if (u == null) return status(2, "登录已失效", null);
        JsonObject c = new JsonObject();
        c.add("integral", u.get("integral"));
        return status(0, "获取成功", c);
    }

    /** One page ("offset" is the 1-based page, "rows" its size) of the history, newest first, as JifenData and JifenDetails read it. */
    private static JsonObject history(StubServer s, Map<String, String> form) {
        JsonObject u = byToken(s, form);
        if (u == null) return status(2, "登录已失效", null);
        JsonArray all = history(s, u), page = new JsonArray();
        int no = Math.max(1, Integer.parseInt(form.getOrDefault("offset", "1"))), rows = Integer.parseInt(form.getOrDefault("rows", "10"));
        for (int i = (no - 1) * rows; i < Math.min(all.size(), no * rows); i++) {
            JsonObject h = all.get(all.size() - 1 - i).getAsJsonObject(), d = new JsonObject();
            d.addProperty("id", String.valueOf(all.size() - i));
            d.add("userId", u.get("id"));
            d.add("comment", h.get("comment"));
            d.add("changeValue", h.get("change"));
            d.add("createTime", h.get("time"));
            page.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.addProperty("page", no);
        data.addProperty("pageSize", rows);
        data.add("data", page);
        return status(0, "获取成功", data);
    }

    /** The user's sign-up orders (SignUpApi's) as EnteredBean, with the reimbursement asked for each, if any. */
    private static JsonObject reimbursable(StubServer s, Map<String, String> form) {
        JsonObject u = byToken(s, form);
        if (u == null) return status(2, "登录已失效", null);
        JsonArray out = new JsonArray();
        for (JsonElement e : SignUpApi.orders(s)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("uid").getAsString().equals(u.get("id").getAsString())) continue;
            JsonObject b = new JsonObject(), r = reimbursement(s, o.get("order_no").getAsString());
            b.add("orderNo", o.get("order_no"));
            b.add("scName", o.get("sc_name"));
            b.add("realname", u.get("realname"));
            b.add("phone", u.get("mobile"));
            b.add("signupTime", o.get("signup_time"));
            if (r != null) for (String k : new String[]{"applyPersion", "applyAmount", "carModel", "carNumber"}) b.add(k, r.get(k));
            out.add(b);
        }
        return status(0, "获取成功", out);
    }

    /** One reimbursement request per sign-up order of the user, with a positive amount. */
    private static JsonObject reimburse(StubServer s, Map<String, String> form) {
        JsonObject u = byToken(s, form);
        if (u == null) return status(2, "登录已失效", null);
        String orderNo = form.getOrDefault("orderNo", "");
        if (SignUpApi.order(s, u.get("id").getAsString(), orderNo) == null) return status(1, "订单不存在", null);
        if (reimbursement(s, orderNo) != null) return status(1, "该订单已申请报销", null);
        try {
            if (Double.parseDouble(form.getOrDefault("applyAmount", "")) <= 0) return status(1, "请输入正确的报销金额", null);
        } catch (NumberFormatException e) {
            return status(1, "请输入正确的报销金额", null);
        }
        JsonObject r = StubServer.GSON.toJsonTree(form).getAsJsonObject();
        r.remove("tokenId");
        r.add("uid", u.get("id"));
        r.addProperty("time", now());
        array(s, "reimbursements").add(r);
        return status(0, "提交成功", null);
    }

    // ---- state ----

    /** The user's points history, oldest first: {comment, change ("+20", "-50"), time}. */
    private static JsonArray history(StubServer s, JsonObject u) {
        if (!s.data.has("pointsHistory")) s.data.add("pointsHistory", new JsonObject());
        JsonObject all = s.data.getAsJsonObject("pointsHistory");
        String id = u.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    private static void add(StubServer s, JsonObject u, String comment, int change) {
        JsonObject h = new JsonObject();
        h.addProperty("comment", comment);
        h.addProperty("change", (change > 0 ? "+" : "") + change);
        h.addProperty("time", now());
        history(s, u).add(h);
    }

    private static JsonObject reimbursement(StubServer s, String orderNo) {
        for (JsonElement e : array(s, "reimbursements")) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user that the old API's "tokenId" names (and its "userid", where sent), or null. */
    private static JsonObject byToken(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.userByToken(s, form.get("tokenId"));
        return u != null && (!form.containsKey("userid") || u.get("id").getAsString().equals(form.get("userid"))) ? u : null;
    }

    private static boolean expired(JsonObject coupon) {
        return coupon.get("validitydown").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    private static JsonObject status(int status, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonArray array(StubServer s, String key) {
        if (!s.data.has(key)) s.data.add(key, new JsonArray());
        return s.data.getAsJsonArray(key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
