// Stand-in API, messages area: one channel's notices of the user (Jpush/get_type_content_list),
// marking one viewed, marking a list read, and the coach's answer to a sign-up notice. Notices are
// MeApi's "messages" (MeApi counts the unread ones per channel): id, uid, type (the channel: "3"
// sign-up, "2" system, "0" subject exam), title, content, time, isread ("0" unread), and per
// channel jump_type, url and img (system), student_id, test_time and address (subject exam),
// status ("0" awaiting the coach, "1" confirmed, "2" refused, "4" paid), student_id and order_no
// (sign-up). A sign-up (SignUpApi) sends the sign-up notices through signedUp().
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class MessageApi {

    private static final String API = "/api/index.php/";

    private MessageApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "Jpush/get_type_content_list", form -> channel(s, form));
        s.routes.put(API + "Jpush/get_new_content", form -> viewed(s, form));
        s.routes.put(API + "Jpush/update_batch_is_see", form -> allRead(s, form));
        s.routes.put(API + "BusinessCirclesCard/coach_confirm_new", form -> coachConfirm(s, form));
    }

    // ---- helpers for the other areas ----

    /** Sends the notices of a new sign-up order: to the learner, and to the chosen coach for confirming. */
    public static void signedUp(StubServer s, JsonObject order) {
        if (str(order, "sc_id").isEmpty()) return;
        String uid = str(order, "uid"), no = str(order, "order_no");
        send(s, uid, "报名成功", "您已报名" + str(order, "sc_name") + "，订单号" + no + "。", "2", "0", uid, no);
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(str(c, "user_type")) && str(c, "driverid").equals(str(order, "sc_id")) && str(c, "coach_id").equals(str(order, "coach_id"))) {
                send(s, str(c, "id"), "学员报名通知", str(order, "realname") + "报名了您的课程，请确认。", "4", "0", uid, no);
            }
        }
    }

    // ---- handlers ----

    /** The user's notices of channel {@code type}, newest first, with isUserCoach and the unread ids (not_is_see). */
    private static JsonObject channel(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonArray list = new JsonArray();
        List<String> unread = new ArrayList<>();
        for (JsonObject m : mine(s, u)) {
            if (!str(m, "type").equals(form.get("type"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("news_id", str(m, "id"));
            row.addProperty("title", str(m, "title"));
            row.addProperty("content_details", str(m, "content"));
            row.addProperty("create_time", str(m, "time"));
            row.addProperty("is_see", str(m, "isread"));
            row.addProperty("img_title_path", str(m, "img"));
            for (String k : new String[]{"jump_type", "url", "student_id", "test_time", "address", "status"}) row.addProperty(k, str(m, k));
            list.add(row);
            if ("0".equals(str(m, "isread"))) unread.add(str(m, "id"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("isUserCoach", "1".equals(str(u, "user_type")) ? "1" : "0");
        data.addProperty("not_is_see", String.join(",", unread));
        data.add("list", list);
        return AccountApi.reply(0, "获取成功", data);
    }

    /** Marks the user's notice new_id viewed; answered in Wrapper's shape (status 0 ok). */
    private static JsonObject viewed(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form), r = new JsonObject();
        JsonObject m = u == null ? null : notice(s, u, form.get("new_id"));
        r.addProperty("status", u == null ? 2 : m == null ? 1 : 0);
        r.addProperty("msg", u == null ? "登录已失效，请重新登录" : m == null ? "消息不存在" : "已查看");
        if (m != null) m.addProperty("isread", "1");
        return r;
    }

    /** Marks the user's notices listed in news_id_str (ids joined by commas) read. */
    private static JsonObject allRead(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        List<String> ids = Arrays.asList(form.getOrDefault("news_id_str", "").split(","));
        for (JsonObject m : mine(s, u)) {
            if (ids.contains(str(m, "id"))) m.addProperty("isread", "1");
        }
        return AccountApi.reply(0, "已全部标记为已读", null);
    }

    /**
     * The coach's answer to sign-up notice new_id: coach_true_state "1" confirms, "0" refuses; kept on the notice and as the
     * order's coach_true, a confirmed order awaiting the coach for bank pay (status "5") moving on to its deposit due ("7"); a confirmed
     * order's school and coach become the learner's (MeApi's driverid and coach_id); the learner is told.
     */
    private static JsonObject coachConfirm(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject m = notice(s, u, form.get("new_id"));
        if (m == null || !"3".equals(str(m, "type")) || !"1".equals(str(u, "user_type"))) return AccountApi.reply(1, "报名通知不存在", null);
        if (!"0".equals(str(m, "status"))) return AccountApi.reply(1, "该报名已处理", null);
        boolean yes = "1".equals(form.get("coach_true_state"));
        m.addProperty("status", yes ? "1" : "2");
        m.addProperty("isread", "1");
        JsonObject order = SignUpApi.order(s, str(m, "student_id"), str(m, "order_no"));
        if (order != null) order.addProperty("coach_true", yes ? "1" : "0");
        if (order != null && yes && "5".equals(str(order, "status"))) order.addProperty("status", "7");
        if (order != null && yes) {
            JsonObject learner = AccountApi.userById(s, str(m, "student_id"));
            learner.add("driverid", order.get("sc_id"));
            learner.add("coach_id", order.get("coach_id"));
        }
        String name = str(u, "realname");
        send(s, str(m, "student_id"), yes ? "教练已确认报名" : "教练拒绝了报名",
                yes ? name + "已确认您的报名。" : name + "拒绝了您的报名。", "2", yes ? "1" : "2", str(m, "student_id"), str(m, "order_no"));
        return AccountApi.reply(0, yes ? "已确认" : "已拒绝", null);
    }

    // ---- state ----

    /** Adds a sign-up notice (type "3") for user {@code to}. */
    private static void send(StubServer s, String to, String title, String content, String jumpType, String status, String student, String orderNo) {
        JsonArray all = messages(s);
        long id = 0;
        for (JsonElement e : all) id = Math.max(id, Long.parseLong(str(e.getAsJsonObject(), "id")));
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(id + 1));
        m.addProperty("uid", to);
        m.addProperty("type", "3");
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("isread", "0");
        m.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.addProperty("jump_type", jumpType);
        m.addProperty("status", status);
        m.addProperty("student_id", student);
        m.addProperty("order_no", orderNo);
        all.add(m);
    }

    /** The user's notices, newest first. */
    private static List<JsonObject> mine(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : messages(s)) {
            if (str(e.getAsJsonObject(), "uid").equals(str(u, "id"))) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> (str(b, "time") + String.format("%09d", Long.parseLong(str(b, "id"))))
                .compareTo(str(a, "time") + String.format("%09d", Long.parseLong(str(a, "id")))));
        return out;
    }

    private static JsonObject notice(StubServer s, JsonObject u, String id) {
        for (JsonObject m : mine(s, u)) {
            if (str(m, "id").equals(id)) return m;
        }
        return null;
    }

    private static JsonArray messages(StubServer s) {
        if (!s.data.has("messages")) s.data.add("messages", new JsonArray());
        return s.data.getAsJsonArray("messages");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
