// Stand-in API, coach area: the coach certification of ParticipantsManagementActicvity (the older
// jiaxiao/api getAuthData and applicationAuth, replies in ParticipantsManagementStatusBean's shape:
// status 0 an application under review with its record, 1 a certified coach, 2 none yet, refused
// or login lost), the coach's students with per-subject counts, one student's progress, and the
// coach's exam notice to chosen students. A coach's students are the learners whose profile names
// the coach's school and coach (MeApi's driverid and coach_id); applications live under "coachAuth". A student's
// progress is their latest exam notice under "exams" (MeApi's, where the learner answers it); the
// coach's notice adds one there and a subject message ("messages", type 0). Users from AccountApi.
// ParticipantsManagementActicvity puts its form's values unencoded into the query string: the JVM's
// HttpURLConnection sends non-ASCII or spaces there raw and this server answers 400 (a device's
// HttpURLConnection percent-encodes them).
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

public final class CoachApi {

    private static final String API = "/api/index.php/";
    private static final String OLD = "/jiaxiao/api/";
    private static final String[] SUBJECTS = {"科目一", "科目二", "科目三", "科目四"};

    private CoachApi() {
    }

    static void register(StubServer s) {
        s.routes.put(OLD + "user/getAuthData", form -> authState(s, form));
        s.routes.put(OLD + "user/applicationAuth", form -> apply(s, form));
        s.routes.put(API + "Subject/studyuserinfos", form -> students(s, form));
        s.routes.put(API + "Subject/zhidingoneinfo", form -> progress(s, form.get("uid")));
        s.routes.put(API + "Jpush/updateusersubjectinfo", form -> notice(s, form));
    }

    // ---- certification ----

    private static JsonObject status(int status, String msg, JsonObject record) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        JsonArray data = new JsonArray();
        if (record != null) data.add(record);
        r.add("data", data);
        return r;
    }

    /** The user that user_id and tokenId name together, or null. */
    private static JsonObject caller(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.userByToken(s, form.get("tokenId"));
        return u != null && u.get("id").getAsString().equals(form.get("user_id")) ? u : null;
    }

    private static JsonObject authState(StubServer s, Map<String, String> form) {
        JsonObject u = caller(s, form);
        if (u == null) return status(2, "登录已失效，请重新登录", null);
        if ("1".equals(str(u, "user_type"))) return status(1, "您已通过教练认证", null);
        JsonObject a = application(s, u.get("id").getAsString());
        if (a == null) return status(2, "您还未申请教练认证", null);
        if ("2".equals(str(a, "state"))) return status(2, "认证未通过，请重新申请", null);
        return status(0, "认证审核中", record(a));
    }

    private static JsonObject apply(StubServer s, Map<String, String> form) {
        JsonObject u = caller(s, form);
        if (u == null) return status(2, "登录已失效，请重新登录", null);
        if ("1".equals(str(u, "user_type"))) return status(1, "您已是认证教练", null);
        String name = form.getOrDefault("user_name", "").trim(), mobile = form.getOrDefault("mobile", "").trim();
        String school = form.getOrDefault("sc_name", "").trim();
        if (name.isEmpty() || mobile.isEmpty() || school.isEmpty()) return status(1, "请填写完整的认证信息", null);
        if (!mobile.matches("1\\d{10}")) return status(1, "手机号格式不正确", null);
        JsonObject a = application(s, u.get("id").getAsString());
        if (a == null) {
            a = new JsonObject();
            a.addProperty("user_id", u.get("id").getAsString());
            array(s, "coachAuth").add(a);
        }
        a.addProperty("updatePer", name);
        a.addProperty("mobile", mobile);
        a.addProperty("scName", school);
        a.addProperty("state", "0");
        a.addProperty("time", now());
        return status(0, "提交成功，请等待审核", record(a));
    }

    private static JsonObject application(StubServer s, String uid) {
        for (JsonElement e : array(s, "coachAuth")) {
            if (uid.equals(str(e.getAsJsonObject(), "user_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject record(JsonObject a) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"updatePer", "mobile", "scName"}) r.add(k, a.get(k));
        return r;
    }

    // ---- students and progress ----

    /** ScoachCertificationActivity's ScoachStudent: the coach, their school, per-subject counts and students by subject. */
    private static JsonObject students(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        if (!"1".equals(str(u, "user_type"))) return AccountApi.reply(1, "您还不是认证教练", null);
        JsonArray[] bySubject = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        int sum = 0;
        for (JsonObject st : mine(s, u.get("id").getAsString())) {
            JsonObject exam = MeApi.exam(s, str(st, "user_id"), null);
            int i = exam == null ? 0 : Math.max(0, Arrays.asList(SUBJECTS).indexOf(str(exam, "examsubject")));
            bySubject[i].add(st);
            sum++;
        }
        JsonObject sc = SchoolApi.school(s, str(u, "driverid"));
        JsonObject d = new JsonObject();
        d.addProperty("coachname", str(u, "realname"));
        d.addProperty("drivername", sc == null ? "" : str(sc, "sc_name"));
        d.addProperty("sum", String.valueOf(sum));
        JsonArray groups = new JsonArray();
        for (int i = 0; i < 4; i++) {
            d.addProperty("subject" + (i + 1), String.valueOf(bySubject[i].size()));
            if (bySubject[i].size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("kemu", SUBJECTS[i]);
            g.add("userinfo", bySubject[i]);
            groups.add(g);
        }
        d.add("updateinfo", groups);
        return AccountApi.reply(0, "获取成功", d);
    }

    /** ApplyStudentInfoActivity's UpdateStu: the student and their latest exam notice (subject_status "11".."44" by subject). */
    private static JsonObject progress(StubServer s, String uid) {
        JsonObject u = AccountApi.userById(s, uid);
        if (u == null || !"0".equals(str(u, "user_type"))) return AccountApi.reply(1, "学员不存在", null);
        JsonObject d = student(u);
        JsonObject exam = MeApi.exam(s, uid, null);
        if (exam == null) exam = new JsonObject(); // no notice yet: its fields are answered ""
        int i = Arrays.asList(SUBJECTS).indexOf(str(exam, "examsubject")) + 1;
        d.addProperty("subject", str(exam, "examsubject"));
        d.addProperty("subject_status", i > 0 ? i + "" + i : "");
        d.addProperty("ischuli", str(exam, "ischuli"));
        d.addProperty("chuliresult", str(exam, "result"));
        d.addProperty("status", str(exam, "examstate"));
        d.addProperty("time", str(exam, "examtime"));
        d.addProperty("address", str(exam, "examaddress"));
        d.addProperty("lastnewupdatetime", str(exam, "lastnewupdatetime"));
        return AccountApi.reply(0, "获取成功", d);
    }

    /** UpdateStudentInfoActivityTwo's submit: an exam notice (subject 1-4, status "0" 待考 / "2" 补考) to each receiver id. */
    private static JsonObject notice(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        if (!"1".equals(str(u, "user_type"))) return AccountApi.reply(1, "您还不是认证教练", null);
        String subject = form.getOrDefault("subject", "");
        if (!subject.matches("[1-4]")) return AccountApi.reply(1, "请选择科目", null);
        String state = "2".equals(form.get("status")) ? "补考" : "0".equals(form.get("status")) ? "待考" : "";
        if (state.isEmpty()) return AccountApi.reply(1, "请选择考试状态", null);
        String time = form.getOrDefault("createtime", ""), address = form.getOrDefault("address", "").trim();
        if (time.isEmpty() || address.isEmpty()) return AccountApi.reply(1, "请填写考试时间和地点", null);
        List<JsonObject> to = new ArrayList<>();
        List<JsonObject> mine = mine(s, u.get("id").getAsString());
        for (String id : form.getOrDefault("receiver", "").split(",")) {
            if (id.isEmpty()) continue;
            JsonObject st = null;
            for (JsonObject m : mine) if (str(m, "user_id").equals(id)) st = m;
            if (st == null) return AccountApi.reply(1, "学员" + id + "不是您的学员", null);
            to.add(st);
        }
        if (to.isEmpty()) return AccountApi.reply(1, "请选择学员", null);
        String kemu = SUBJECTS[Integer.parseInt(subject) - 1];
        for (JsonObject st : to) {
            String msgId = String.valueOf(nextId(array(s, "messages")));
            JsonObject m = new JsonObject();
            m.addProperty("id", msgId);
            m.addProperty("uid", str(st, "user_id"));
            m.addProperty("type", "0"); // BaoMinNoticeActivity's channel; jump_type 3 opens MyScoachActivity (MessageApi)
            for (String[] f : new String[][]{{"jump_type", "3"}, {"test_time", time}, {"address", address}}) m.addProperty(f[0], f[1]);
            m.addProperty("title", kemu + "考试通知");
            m.addProperty("content", kemu + state + "：" + time + "，" + address);
            m.addProperty("isread", "0");
            m.addProperty("time", now());
            array(s, "messages").add(m);
            JsonObject x = new JsonObject();
            x.addProperty("id", String.valueOf(nextId(array(s, "exams"))));
            x.addProperty("user_id", str(st, "user_id"));
            x.addProperty("meassageid", msgId);
            x.addProperty("order_type", "2");
            x.addProperty("examsubject", kemu);
            x.addProperty("examstate", state);
            x.addProperty("examtime", time);
            x.addProperty("examaddress", address);
            x.addProperty("ischuli", "0");
            x.addProperty("result", "");
            x.addProperty("lastnewupdatetime", now());
            x.addProperty("coach", u.get("id").getAsString());
            array(s, "exams").add(x);
        }
        return AccountApi.reply(0, "发送成功", null);
    }

    // ---- state ----

    /** The students of the coach whose user id is {@code coach}: learners with the coach's driverid and coach_id. */
    private static List<JsonObject> mine(StubServer s, String coach) {
        JsonObject c = AccountApi.userById(s, coach);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(s, "users")) {
            JsonObject u = e.getAsJsonObject();
            if ("0".equals(str(u, "user_type")) && str(u, "driverid").equals(str(c, "driverid")) && str(u, "coach_id").equals(str(c, "coach_id"))) {
                out.add(student(u));
            }
        }
        return out;
    }

    /** A learner as the coach's screens list them. */
    private static JsonObject student(JsonObject u) {
        JsonObject st = new JsonObject();
        st.add("user_id", u.get("id"));
        for (String k : new String[]{"realname", "mobile"}) st.add(k, u.get(k));
        return st;
    }

    private static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        return max + 1;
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
