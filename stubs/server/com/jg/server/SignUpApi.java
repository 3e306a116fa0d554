// Stand-in API, sign-up area: the coach-and-package sign-up of ApplyDrivingSchoolActivity(Gold)
// (MemberNew/choosecoach) and its ID photo upload (Member/uploadimg), and the older jiaxiao/api
// calls of HttpEngine that the sign-up dialogs and screens make: the school list of a city, a
// school's coaches and packages, the sign-up order with its photo, the fixed-fee order and the
// learner profile. Schools, packages and coaches come from SchoolApi, users from AccountApi.
// The orders a sign-up creates stay in memory under data "signUpOrders" (see order()).
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class SignUpApi {

    private static final String API = "/api/index.php/";
    private static final String OLD = "/jiaxiao/api/";

    private SignUpApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "MemberNew/choosecoach", form -> chooseCoach(s, form));
        s.routes.put(API + "Member/uploadimg", form -> uploadPhoto(s, form));
        s.routes.put(OLD + "driverSchool/list", form -> schoolList(s, form));
        s.routes.put(OLD + "coach/list", form -> coachList(s, form.get("sid")));
        s.routes.put(OLD + "coursePackage/getByScId", form -> packages(s, form.get("scid")));
        s.routes.put(OLD + "order/createOrder", form -> createOrder(s, form));
        s.routes.put(OLD + "order/createActivityOrder", form -> activityOrder(s, form));
        s.routes.put(OLD + "user/updateinfo", form -> updateInfo(s, form));
    }

    // ---- helpers for the other areas ----

    /** Every sign-up order, oldest first (see order() for the fields). */
    public static JsonArray orders(StubServer s) {
        if (!s.data.has("signUpOrders")) s.data.add("signUpOrders", new JsonArray());
        return s.data.getAsJsonArray("signUpOrders");
    }

    /** The order numbered {@code orderNo} of user {@code uid}, or null. */
    public static JsonObject order(StubServer s, String uid, String orderNo) {
        for (JsonElement e : orders(s)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_no").getAsString().equals(orderNo) && o.get("uid").getAsString().equals(uid)) return o;
        }
        return null;
    }

    // ---- the current API ----

    /** BaoMingChooseCoachConfirmNew: signtype 0 signs up free, 1 for the package's tuition; cid "0" lets the school choose. */
    private static JsonObject chooseCoach(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject school = SchoolApi.school(s, form.get("schoolid"));
        if (school == null) return AccountApi.reply(1, "驾校不存在", null);
        String cid = form.getOrDefault("cid", "");
        JsonObject coach = byId(school.getAsJsonArray("coaches"), cid);
        if (cid.isEmpty() || coach == null && !"0".equals(cid)) return AccountApi.reply(1, "请选择该驾校的教练", null);
        JsonObject pack = byId(school.getAsJsonArray("packge"), form.get("packid"));
        if (pack == null) return AccountApi.reply(1, "该驾校没有此套餐", null);
        String amount = "1".equals(form.get("signtype")) ? pack.get("tuitionprice").getAsString() : "0";
        if (!amount.equals(form.get("signupamount"))) return AccountApi.reply(1, "报名金额有误", null);
        JsonObject o = order(s, u, school, coach, amount);
        o.addProperty("pack_id", pack.get("id").getAsString());
        o.addProperty("order_name", school.get("sc_name").getAsString() + pack.get("course_name").getAsString());
        o.addProperty("invite_code", form.getOrDefault("invitecode", ""));
        JsonObject data = new JsonObject();
        data.add("ordersn", o.get("order_no"));
        data.add("order_type", o.get("order_type"));
        return AccountApi.reply(0, "报名成功", data);
    }

    /** The ID photo of an order: a free order answers the user's orders, a paid one its number. */
    private static JsonObject uploadPhoto(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject o = order(s, u.get("id").getAsString(), form.get("ordernum"));
        if (o == null) return AccountApi.reply(1, "订单不存在", null);
        if (form.getOrDefault("imgurl", "").isEmpty()) return AccountApi.reply(1, "请上传照片", null);
        o.addProperty("id_photo", form.get("imgurl"));
        if (!"0".equals(o.get("signup_amount").getAsString())) {
            JsonObject data = new JsonObject();
            data.add("ordersn", o.get("order_no"));
            return AccountApi.reply(0, "上传成功", data);
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : orders(s)) {
            if (e.getAsJsonObject().get("uid").equals(u.get("id"))) mine.add(e);
        }
        return AccountApi.reply(0, "上传成功", mine);
    }

    // ---- the older jiaxiao/api of HttpEngine: Wrapper/ArrayWrapper, status 0 ok, 1 refused, 2 token lost ----

    private static JsonObject old(int status, String msg, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", StubServer.GSON.toJsonTree(data));
        return r;
    }

    /** The user that userid and tokenId name together, or null. */
    private static JsonObject oldUser(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.userByToken(s, form.get("tokenId"));
        return u != null && u.get("id").getAsString().equals(form.get("userid")) ? u : null;
    }

    /** Copies {@code from}, its keys in camel case (sc_name: scName), as the old beans read them. */
    private static JsonObject camel(JsonObject from) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            StringBuilder key = new StringBuilder();
            for (String part : e.getKey().split("_")) {
                key.append(key.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            }
            out.add(key.toString(), e.getValue());
        }
        return out;
    }

    /** DriveingSchoolBean pages (pageNo, pageSize) of a city's schools whose name holds searchContent. */
    private static JsonObject schoolList(StubServer s, Map<String, String> form) {
        String city = form.getOrDefault("city", ""), word = form.getOrDefault("searchContent", "");
        JsonArray all = new JsonArray();
        for (JsonElement e : SchoolApi.schools(s)) {
            JsonObject sc = e.getAsJsonObject();
            if (!city.isEmpty() && !sc.get("sc_city").getAsString().equals(city)) continue;
            if (!sc.get("sc_name").getAsString().contains(word)) continue;
            JsonObject b = camel(sc);
            b.add("scSmallPic", sc.get("logoimg"));
            b.add("scLicenseType", sc.get("lictype"));
            JsonArray packs = sc.getAsJsonArray("packge");
            b.addProperty("coursePrice", packs.size() == 0 ? 0 : packs.get(0).getAsJsonObject().get("tuitionprice").getAsInt());
            all.add(b);
        }
        int no = Integer.parseInt(form.getOrDefault("pageNo", "1")), size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) list.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", String.valueOf(no));
        page.addProperty("pageSize", String.valueOf(size));
        page.addProperty("totalPages", String.valueOf((all.size() + size - 1) / size));
        page.add("list", list);
        return old(0, "获取成功", page);
    }

    /** TrainerListBean of school {@code sid}'s coaches. */
    private static JsonObject coachList(StubServer s, String sid) {
        JsonObject school = SchoolApi.school(s, sid);
        if (school == null) return old(1, "驾校不存在", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonElement c : school.getAsJsonArray("coaches")) {
            JsonObject t = camel(c.getAsJsonObject());
            t.addProperty("scId", sid);
            out.add(t);
        }
        return old(0, "获取成功", out);
    }

    /** CoursePackageListBean of school {@code scid}: tuition, package price and the fee items. */
    private static JsonObject packages(StubServer s, String scid) {
        JsonObject school = SchoolApi.school(s, scid);
        if (school == null) return old(1, "驾校不存在", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("packge")) {
            JsonObject p = e.getAsJsonObject(), b = new JsonObject();
            b.addProperty("tuitionPrice", p.get("tuitionprice").getAsInt());
            b.addProperty("coursePrice", p.get("course_price").getAsInt());
            b.add("courseDetail", p.get("detail"));
            out.add(b);
        }
        return old(0, "获取成功", out);
    }

    /** ToSignUp: an order with the school, coach (-1: the school chooses), profile and photo; the amount 0 or a package's tuition. */
    private static JsonObject createOrder(StubServer s, Map<String, String> form) {
        JsonObject u = oldUser(s, form);
        if (u == null) return old(2, "登录已失效", null);
        JsonObject school = SchoolApi.school(s, form.get("scId"));
        if (school == null) return old(1, "驾校不存在", null);
        JsonObject coach = byId(school.getAsJsonArray("coaches"), form.get("coachId"));
        if (coach == null && !"-1".equals(form.get("coachId"))) return old(1, "请选择该驾校的教练", null);
        if (form.getOrDefault("id_photo_url", "").isEmpty()) return old(1, "请先上传照片", null);
        String amount = form.getOrDefault("signupAmount", "");
        JsonObject pack = null;
        for (JsonElement e : school.getAsJsonArray("packge")) {
            if (e.getAsJsonObject().get("tuitionprice").getAsString().equals(amount)) pack = e.getAsJsonObject();
        }
        if (pack == null && !"0".equals(amount)) return old(1, "报名金额有误", null);
        JsonObject o = order(s, u, school, coach, amount);
        o.addProperty("pack_id", pack == null ? "" : pack.get("id").getAsString());
        o.addProperty("order_name", school.get("sc_name").getAsString() + (pack == null ? "报名" : pack.get("course_name").getAsString()));
        o.addProperty("realname", form.get("realname"));
        o.addProperty("mobile", form.get("phone"));
        o.addProperty("invite_code", form.get("referee"));
        o.addProperty("id_photo", form.get("id_photo_url"));
        JsonObject data = new JsonObject();
        data.add("orderNo", o.get("order_no"));
        return old(0, "报名成功", data);
    }

    /** getTnNumber: the fixed-fee order of RedWarsActivity (order_type "activity"), answered as RedRubBean. */
    private static JsonObject activityOrder(StubServer s, Map<String, String> form) {
        JsonObject u = oldUser(s, form);
        if (u == null) return old(2, "登录已失效", null);
        JsonObject o = order(s, u, null, null, form.getOrDefault("signupAmount", "0"));
        o.addProperty("order_type", "activity");
        o.addProperty("order_name", "平台报名费");
        o.addProperty("realname", form.get("realname"));
        o.addProperty("mobile", form.get("phone"));
        o.addProperty("invite_code", form.get("referee"));
        JsonObject map = new JsonObject(), data = new JsonObject();
        map.add("orderNo", o.get("order_no"));
        data.add("resultmap", map);
        return old(0, "下单成功", data);
    }

    /** updateInfo: the learner profile (name, ID card, city, coach) of user {@code userid}. */
    private static JsonObject updateInfo(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.userById(s, form.get("userid"));
        if (u == null) return old(1, "用户不存在", null);
        if (form.getOrDefault("realname", "").trim().isEmpty() || form.getOrDefault("id_card", "").isEmpty()) {
            return old(1, "请填写姓名和身份证号", null);
        }
        u.addProperty("realname", form.get("realname").trim());
        u.addProperty("id_card", form.get("id_card"));
        u.addProperty("city", form.getOrDefault("city", ""));
        u.addProperty("coachName", form.getOrDefault("coachName", ""));
        return old(0, "提交成功", null);
    }

    // ---- state ----

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A new unpaid sign-up order of user {@code u}, kept in "signUpOrders", with the fields of the
     * app's DingDanResult and OrderBean.SignUpActivityBean: order_id, order_no, order_type ("0"
     * sign-up), order_name, uid, sc_id, sc_name, coach_id and c_name ("0" and empty when the school
     * chooses the coach), coach_true ("1" a coach chosen), service_score, level_score, pack_id,
     * signup_amount and pay_money (the same), signup_time and time, payresult ("0" unpaid, "1"
     * nothing to pay), status "0", IS_DEPOSIT "0", is_prepayed "0", iscomment "0", refund_state "0",
     * periods "", realname, mobile, invite_code, and id_photo (Base64) once a photo is sent.
     */
    private static JsonObject order(StubServer s, JsonObject u, JsonObject school, JsonObject coach, String amount) {
        JsonArray all = orders(s);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(all.size() + 1));
        o.addProperty("order_no", String.format("BM%s%04d", u.get("id").getAsString(), all.size() + 1));
        o.addProperty("order_type", "0");
        o.addProperty("uid", u.get("id").getAsString());
        o.addProperty("sc_id", school == null ? "" : school.get("id").getAsString());
        o.addProperty("sc_name", school == null ? "" : school.get("sc_name").getAsString());
        o.addProperty("coach_id", coach == null ? "0" : coach.get("id").getAsString());
        o.addProperty("c_name", coach == null ? "" : coach.get("c_name").getAsString());
        o.addProperty("coach_true", coach == null ? "0" : "1");
        o.addProperty("service_score", coach == null ? "" : coach.get("c_service_score").getAsString());
        o.addProperty("level_score", coach == null ? "" : coach.get("c_level_score").getAsString());
        o.addProperty("signup_amount", amount);
        o.addProperty("pay_money", amount);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.addProperty("signup_time", now);
        o.addProperty("time", now);
        o.addProperty("payresult", Double.parseDouble(amount) == 0 ? "1" : "0");
        for (String k : new String[]{"status", "IS_DEPOSIT", "is_prepayed", "iscomment", "refund_state"}) o.addProperty(k, "0");
        o.addProperty("periods", "");
        o.add("realname", u.get("realname"));
        o.add("mobile", u.get("mobile"));
        o.addProperty("invite_code", "");
        all.add(o);
        MessageApi.signedUp(s, o); // the learner's and the coach's sign-up notices
        return o;
    }
}
