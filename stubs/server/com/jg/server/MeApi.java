// Stand-in API, "me" area: the user's profile and its edit, unread message counts, the school
// list of the pickers, the change of school and coach, my coach with the exam notice and its
// result, and rating a coach. A user's school and coach are "driverid" and "coach_id" on the
// user (AccountApi's), "0" for none; seeded for learners under "enrolments". Messages, exam
// notices and ratings live under "messages", "exams" and "ratings".
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class MeApi {

    private static final String API = "/api/index.php/";

    private MeApi() {
    }

    static void register(StubServer s) {
        if (s.data.has("enrolments")) {
            for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("enrolments").entrySet()) {
                JsonObject u = AccountApi.userById(s, e.getKey());
                if (u != null) for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) u.add(f.getKey(), f.getValue());
            }
        }
        s.routes.put(API + "Member/oneinfo", form -> profile(s, form.get("uid")));
        s.routes.put(API + "Member/modifyoneinfo", form -> edit(s, form));
        s.routes.putIfAbsent(API + "Jpush/get_new_content_list", form -> unread(s, form));
        s.routes.put(API + "Membertwo/school_all_name", form -> schoolNames(s));
        s.routes.put(API + "Subject/modifyusercoachinfo", form -> changeCoach(s, form));
        s.routes.put(API + "Subject/mycoachinfo", form -> myCoach(s, form));
        s.routes.put(API + "Subject/modifyselfsubject", form -> examResult(s, form));
        s.routes.putIfAbsent(API + "Member/evaluate", form -> rate(s, form));
    }

    // ---- helpers for the other areas ----

    /** The user's profile as the app's Userinfo reads it: the user without secrets, with school and coach names and the buy-car fund's activity. */
    public static JsonObject profile(StubServer s, JsonObject u) {
        JsonObject info = u.deepCopy();
        info.remove("password");
        info.remove("token");
        JsonObject sc = SchoolApi.school(s, str(u, "driverid", "0")), c = coach(sc, str(u, "coach_id", "0"));
        info.addProperty("driverid", sc == null ? "0" : sc.get("id").getAsString());
        info.addProperty("schoolname", sc == null ? "" : sc.get("sc_name").getAsString());
        info.addProperty("coach_id", c == null ? "0" : c.get("id").getAsString());
        info.addProperty("coachName", c == null ? "" : c.get("c_name").getAsString());
        if (!info.has("wx_openid")) info.addProperty("wx_openid", ""); // no WeChat account bound (the app takes null for bound)
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("buyCarFund").entrySet()) if (!info.has(e.getKey())) info.add(e.getKey(), e.getValue());
        return info;
    }

    /** The coach of school {@code sc} whose id is {@code id}, or null. */
    public static JsonObject coach(JsonObject sc, String id) {
        if (sc == null) return null;
        for (JsonElement e : sc.getAsJsonArray("coaches")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- handlers ----

    private static JsonObject profile(StubServer s, String uid) {
        JsonObject u = AccountApi.userById(s, String.valueOf(uid));
        return u == null ? AccountApi.reply(1, "用户不存在", null) : AccountApi.reply(0, "获取成功", profile(s, u));
    }

    /** InformationActivity's submit: name, ID card, city, car purchase card, and a coach of the user's school. */
    private static JsonObject edit(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        String name = form.getOrDefault("realname", "").trim(), coachid = form.getOrDefault("coachid", "");
        if (name.isEmpty()) return AccountApi.reply(1, "请输入真实姓名", null);
        JsonObject sc = SchoolApi.school(s, str(u, "driverid", "0"));
        if (!coachid.isEmpty() && !coachid.equals(str(u, "coach_id", "0"))) {
            if (coach(sc, coachid) == null) return AccountApi.reply(1, "该教练不属于您的驾校", null);
            u.addProperty("coach_id", coachid);
        }
        u.addProperty("realname", name);
        u.addProperty("id_card", form.getOrDefault("idcard", ""));
        u.addProperty("city", form.getOrDefault("city", ""));
        if (!form.getOrDefault("idmembercard", "").isEmpty()) u.addProperty("buycarnumber", form.get("idmembercard"));
        return AccountApi.reply(0, "修改成功", profile(s, u));
    }

    /** Unread messages of the user per channel: "3" sign-up, "2" system, "0" subject exam (the lists of KemuTestActivity, SystemInformationActivity, BaoMinNoticeActivity). */
    private static JsonObject unread(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form), r = new JsonObject();
        r.addProperty("code", u == null ? "2" : "0");
        if (u == null) return r;
        int[] n = new int[4];
        for (JsonElement e : array(s, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsString().equals(str(u, "id", "")) && "0".equals(str(m, "isread", "0"))) n[m.get("type").getAsInt()]++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("sing_up_num", String.valueOf(n[3]));
        counts.addProperty("system_news_num", String.valueOf(n[2]));
        counts.addProperty("subject_news_num", String.valueOf(n[0]));
        r.add("data", counts);
        return r;
    }

    private static JsonObject schoolNames(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : SchoolApi.schools(s)) {
            JsonObject sc = new JsonObject();
            sc.add("id", e.getAsJsonObject().get("id"));
            sc.add("sc_name", e.getAsJsonObject().get("sc_name"));
            out.add(sc);
        }
        return AccountApi.reply(0, "获取成功", out);
    }

    /** UserChangeInFoActivity's request: recorded under "coachChanges" and, with no school office here to review it, applied at once. */
    private static JsonObject changeCoach(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject sc = SchoolApi.school(s, form.get("scid"));
        if (sc == null) return AccountApi.reply(1, "请先选择修改后的驾校", null);
        if (coach(sc, form.get("coachid")) == null) return AccountApi.reply(1, "该教练不属于所选驾校", null);
        JsonObject change = StubServer.GSON.toJsonTree(form).getAsJsonObject();
        change.remove("tocken");
        change.addProperty("time", now());
        array(s, "coachChanges").add(change);
        u.addProperty("driverid", form.get("scid"));
        u.addProperty("coach_id", form.get("coachid"));
        return AccountApi.reply(0, "申请成功", null);
    }

    private static JsonObject myCoach(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        return AccountApi.reply(0, "获取成功", coachInfo(s, u));
    }

    /** The user's coach, school, rating state and latest exam notice, as the app's ScoachInfo reads them. */
    public static JsonObject coachInfo(StubServer s, JsonObject u) {
        String uid = str(u, "id", "");
        JsonObject sc = SchoolApi.school(s, str(u, "driverid", "0")), c = coach(sc, str(u, "coach_id", "0"));
        JsonObject info = new JsonObject();
        info.addProperty("user_id", uid);
        info.addProperty("ishascoach", c == null ? "0" : "1");
        if (c != null) {
            info.addProperty("coach_id", c.get("id").getAsString());
            info.addProperty("coach_name", c.get("c_name").getAsString());
            info.addProperty("headimg", c.get("c_photo").getAsString());
            for (String k : new String[]{"sc_name", "sc_address"}) info.add(k, sc.get(k));
            info.addProperty("sc_id", sc.get("id").getAsString());
            info.addProperty("plstate", "1");
            info.addProperty("iscomment", rating(s, uid, c.get("id").getAsString()) == null ? "0" : "1");
            info.addProperty("ordersn", "");
            for (JsonElement e : array(s, "signUpOrders")) { // the user's latest sign-up order (SignUpApi)
                if (uid.equals(str(e.getAsJsonObject(), "uid", ""))) info.add("ordersn", e.getAsJsonObject().get("order_no"));
            }
        }
        JsonObject exam = exam(s, uid, null);
        info.addProperty("isexam", exam == null ? "0" : "1");
        if (exam != null) for (Map.Entry<String, JsonElement> e : exam.entrySet()) info.add(e.getKey(), e.getValue());
        return info;
    }

    /** The learner's exam result for the notice {@code messageid}: result "1" passed, "0" failed. */
    private static JsonObject examResult(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject exam = exam(s, str(u, "id", ""), String.valueOf(form.get("messageid")));
        if (exam == null) return AccountApi.reply(1, "考试通知不存在", null);
        exam.addProperty("ischuli", "1");
        exam.addProperty("result", "1".equals(form.get("result")) ? "是" : "否");
        exam.addProperty("lastnewupdatetime", now());
        return AccountApi.reply(0, "提交成功", null);
    }

    /** A rating of coach {@code cid} (teaching "levelscore", service "servicescore"), one per user, coach and order. */
    private static JsonObject rate(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        String uid = str(u, "id", ""), cid = form.getOrDefault("cid", "");
        if (cid.isEmpty()) return AccountApi.reply(1, "教练不存在", null);
        JsonObject old = rating(s, uid, cid);
        if (old != null && str(old, "ordernum", "").equals(form.getOrDefault("ordernum", ""))) return AccountApi.reply(1, "您已评价过", null);
        JsonObject r = StubServer.GSON.toJsonTree(form).getAsJsonObject();
        r.remove("tocken");
        r.addProperty("time", now());
        array(s, "ratings").add(r);
        return AccountApi.reply(0, "评价成功", null);
    }

    // ---- state ----

    private static JsonObject rating(StubServer s, String uid, String cid) {
        for (JsonElement e : array(s, "ratings")) {
            JsonObject r = e.getAsJsonObject();
            if (uid.equals(str(r, "uid", "")) && cid.equals(str(r, "cid", ""))) return r;
        }
        return null;
    }

    /** The user's latest exam notice, or the one with {@code messageid} when it is given. */
    static JsonObject exam(StubServer s, String uid, String messageid) {
        JsonObject found = null;
        for (JsonElement e : array(s, "exams")) {
            JsonObject x = e.getAsJsonObject();
            if (uid.equals(str(x, "user_id", "")) && (messageid == null || messageid.equals(str(x, "meassageid", "")))) found = x;
        }
        return found;
    }

    private static JsonArray array(StubServer s, String key) {
        if (!s.data.has(key)) s.data.add(key, new JsonArray());
        return s.data.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key, String none) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : none;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
