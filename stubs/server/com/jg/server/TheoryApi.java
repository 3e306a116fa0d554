// Stand-in API, theory-test area (Subject/*): the subject pages, practice at random, in order and by
// chapter, the mock exam, wrong answers and exam tips, over the question bank of data.json
// ("chapters", "questions", "tips", "subjectBanners"). Answers and wrong sets are kept per key and
// subject in data "theory"; the key is what the app sends as uidorkey (its user id when logged in,
// else its device id), taken as given, since these calls carry no token.
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TheoryApi {

    private static final String API = "/api/index.php/Subject/";
    private static final String[] FIELDS = {"id", "answertype", "titletext", "titleimg", "classid", "optionatext", "optionaimg",
            "optionbtext", "optionbimg", "optionctext", "optioncimg", "optiondtext", "optiondimg", "answer", "analysis",
            "subjecttype", "ordernum", "difficulty", "answertypexx"};
    private static final String[] COACH = {"headimg", "order_type", "id", "user_id", "coach_id", "coach_name", "sc_id", "sc_name",
            "ishascoach", "sc_address", "isexam", "examsubject", "examtime", "examaddress", "lastnewupdatetime", "updateuids", "examstate"};

    private TheoryApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "indexinfo", form -> index(s, form.get("uidorkey")));
        s.routes.put(API + "subsequence", form -> practice(s, form));
        s.routes.put(API + "mockexam", form -> exam(s, form.get("subjectztw")));
        s.routes.put(API + "userdodetails", form -> answered(s, form));
        s.routes.put(API + "doexamdetails", form -> addWrong(s, form));
        s.routes.put(API + "removeasubject", form -> removeWrong(s, form));
        s.routes.put(API + "clearhistory", form -> clear(s, form));
        s.routes.put(API + "examchapter", form -> chapters(s, form));
        s.routes.put(API + "watcherrorsubjects", form -> wrongSet(s, form));
        s.routes.put(API + "watchexamtips", form -> tips(s, form.get("page")));
    }

    /** The answers ("id" -> {daan, correct}) and the wrong set ("wrong": [id]) of a key in a subject. */
    public static JsonObject record(StubServer s, String uidorkey, String subject) {
        if (!s.data.has("theory")) s.data.add("theory", new JsonObject());
        String key = uidorkey + "/" + subject;
        JsonObject all = s.data.getAsJsonObject("theory");
        if (!all.has(key)) {
            JsonObject r = new JsonObject();
            r.add("answers", new JsonObject());
            r.add("wrong", new JsonArray());
            all.add(key, r);
        }
        return all.getAsJsonObject(key);
    }

    // ---- handlers ----

    private static JsonObject index(StubServer s, String uidorkey) {
        JsonObject d = new JsonObject();
        d.addProperty("sum1", String.valueOf(answers(s, uidorkey, "0").size()));
        d.addProperty("sum2", String.valueOf(questions(s, "0", null).size()));
        d.addProperty("kesidosums", String.valueOf(answers(s, uidorkey, "1").size()));
        d.addProperty("kesiallsums", String.valueOf(questions(s, "1", null).size()));
        d.add("coachinfo", coach(s, uidorkey));
        d.add("bannerinfo", s.data.get("subjectBanners"));
        JsonArray miji = new JsonArray();
        for (JsonElement t : s.data.getAsJsonArray("tips")) if (miji.size() < 3) miji.add(t);
        d.add("mijiinfo", miji);
        return AccountApi.reply(0, "ok", d);
    }

    /** The coach card of the subject pages: the user's coach and exam notice as MeApi's my coach answers them; all "" for a device key. */
    private static JsonObject coach(StubServer s, String uid) {
        JsonObject u = AccountApi.userById(s, uid), info = u == null ? new JsonObject() : MeApi.coachInfo(s, u), coach = new JsonObject();
        for (String f : COACH) coach.addProperty(f, info.has(f) ? info.get(f).getAsString() : "");
        return coach;
    }

    /** watchtype 1: the subject's questions in random order; 0: in order, grouped by chapter. */
    private static JsonObject practice(StubServer s, Map<String, String> form) {
        String key = form.get("uidorkey"), subject = form.get("subjectztw");
        JsonObject answers = answers(s, key, subject);
        JsonObject d = new JsonObject();
        int right = 0;
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            if ("1".equals(e.getValue().getAsJsonObject().get("correct").getAsString())) right++;
        }
        d.addProperty("corrects", String.valueOf(right));
        d.addProperty("errors", String.valueOf(answers.size() - right));
        if ("1".equals(form.get("watchtype"))) {
            List<JsonObject> list = questions(s, subject, null);
            Collections.shuffle(list);
            d.addProperty("sum1", String.valueOf(answers.size()));
            d.addProperty("sum2", String.valueOf(list.size()));
            d.add("info", withState(s, key, subject, list, 1));
        } else {
            JsonArray groups = new JsonArray();
            int first = 1;
            for (JsonObject c : chapterList(s, subject)) {
                JsonObject g = new JsonObject();
                g.addProperty("chaptername", c.get("class_name").getAsString());
                g.add("info", withState(s, key, subject, questions(s, subject, c.get("id").getAsString()), first));
                first += g.getAsJsonArray("info").size();
                groups.add(g);
            }
            d.add("info", groups);
        }
        return AccountApi.reply(0, "ok", d);
    }

    /** A paper of the subject's questions in random order: 100 for subject one, 50 for subject four. */
    private static JsonObject exam(StubServer s, String subject) {
        List<JsonObject> list = questions(s, subject, null);
        Collections.shuffle(list);
        list = list.subList(0, Math.min(list.size(), "1".equals(subject) ? 50 : 100));
        return AccountApi.reply(0, "ok", withState(s, null, subject, list, 1));
    }

    /** subjectdetails: the JSON list of Prodid {subjectid, daan, type (1 right), isadd ("1" into the wrong set)}. */
    private static JsonObject answered(StubServer s, Map<String, String> form) {
        JsonObject r = record(s, form.get("uidorkey"), form.get("subjectztw"));
        for (JsonElement e : JsonParser.parseString(form.getOrDefault("subjectdetails", "[]")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String id = p.get("subjectid").getAsString();
            JsonObject a = new JsonObject();
            a.addProperty("daan", p.has("daan") ? p.get("daan").getAsString() : "");
            a.addProperty("correct", p.get("type").getAsInt() == 1 ? "1" : "0");
            r.getAsJsonObject("answers").add(id, a);
            if (p.has("isadd") && "1".equals(p.get("isadd").getAsString())) addTo(r, id);
        }
        return AccountApi.reply(0, "做题记录已提交", null);
    }

    /** subjectdetails: question ids, comma separated, into the wrong set. */
    private static JsonObject addWrong(StubServer s, Map<String, String> form) {
        JsonObject r = record(s, form.get("uidorkey"), form.get("subjectztw"));
        for (String id : form.getOrDefault("subjectdetails", "").split(",")) {
            if (!id.trim().isEmpty()) addTo(r, id.trim());
        }
        return AccountApi.reply(0, "已加入错题集", null);
    }

    private static JsonObject removeWrong(StubServer s, Map<String, String> form) {
        JsonArray wrong = record(s, form.get("uidorkey"), form.get("subjectztw")).getAsJsonArray("wrong");
        boolean removed = wrong.remove(new JsonPrimitive(String.valueOf(form.get("subjectid"))));
        return removed ? AccountApi.reply(0, "已移出错题集", null) : AccountApi.reply(1, "该题不在错题集中", null);
    }

    /** Clears the subject's practice record (the answers); the wrong set stays. */
    private static JsonObject clear(StubServer s, Map<String, String> form) {
        record(s, form.get("uidorkey"), form.get("subjectztw")).add("answers", new JsonObject());
        return AccountApi.reply(0, "练习记录已清空", null);
    }

    private static JsonObject chapters(StubServer s, Map<String, String> form) {
        String key = form.get("uidorkey"), subject = form.get("subjectztw");
        JsonObject d = new JsonObject();
        d.add("allsubjects", normal(s, key, subject, null, questions(s, subject, null)));
        JsonArray classinfo = new JsonArray();
        for (JsonObject c : chapterList(s, subject)) classinfo.add(normal(s, key, subject, c, questions(s, subject, c.get("id").getAsString())));
        d.add("classinfo", classinfo);
        return AccountApi.reply(0, "ok", d);
    }

    /** The wrong set: all of it, and by chapter (chapters with none left out). */
    private static JsonObject wrongSet(StubServer s, Map<String, String> form) {
        String key = form.get("uidorkey"), subject = form.get("subjectztw");
        JsonArray wrong = record(s, key, subject).getAsJsonArray("wrong");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject q : questions(s, subject, null)) if (wrong.contains(q.get("id"))) all.add(q);
        JsonArray classinfo = new JsonArray();
        for (JsonObject c : chapterList(s, subject)) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject q : all) if (q.get("classid").equals(c.get("id"))) in.add(q);
            if (!in.isEmpty()) classinfo.add(normal(s, key, subject, c, in));
        }
        JsonObject d = new JsonObject();
        d.addProperty("allsum", String.valueOf(all.size()));
        d.add("allinfo", withState(s, key, subject, all, 1));
        d.add("classinfo", classinfo);
        return AccountApi.reply(0, "ok", d);
    }

    /** Ten tips a page, page 1 first. */
    private static JsonObject tips(StubServer s, String page) {
        JsonArray all = s.data.getAsJsonArray("tips"), out = new JsonArray();
        int from = (Math.max(1, Integer.parseInt(page == null ? "1" : page)) - 1) * 10;
        for (int i = from; i < all.size() && i < from + 10; i++) out.add(all.get(i));
        return AccountApi.reply(0, "ok", out);
    }

    // ---- question bank ----

    private static List<JsonObject> questions(StubServer s, String subject, String chapter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("subjecttype").getAsString().equals(subject)
                    && (chapter == null || q.get("classid").getAsString().equals(chapter))) list.add(q);
        }
        return list;
    }

    private static List<JsonObject> chapterList(StubServer s, String subject) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("subjecttype").getAsString().equals(subject)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject answers(StubServer s, String key, String subject) {
        return record(s, key, subject).getAsJsonObject("answers");
    }

    private static void addTo(JsonObject r, String id) {
        JsonArray wrong = r.getAsJsonArray("wrong");
        if (!wrong.contains(new JsonPrimitive(id))) wrong.add(id);
    }

    /** Questions as ProjectQuestion, every field a string, with the key's answer (none for key null), numbered from first. */
    private static JsonArray withState(StubServer s, String key, String subject, List<JsonObject> list, int first) {
        JsonObject answers = key == null ? new JsonObject() : answers(s, key, subject);
        JsonArray wrong = key == null ? new JsonArray() : record(s, key, subject).getAsJsonArray("wrong");
        JsonArray out = new JsonArray();
        for (JsonObject q : list) {
            JsonObject p = new JsonObject();
            for (String f : FIELDS) p.addProperty(f, q.has(f) ? q.get(f).getAsString() : "");
            JsonObject a = answers.getAsJsonObject(q.get("id").getAsString());
            p.addProperty("isdoit", a == null ? "0" : "1");
            p.addProperty("iscorrect", a == null ? "3" : a.get("correct").getAsString());
            p.addProperty("chooseanswer", a == null ? "" : a.get("daan").getAsString());
            p.addProperty("isinerror", wrong.contains(q.get("id")) ? "1" : "0");
            p.addProperty("isdel", "0");
            p.addProperty("dijiti", String.valueOf(first + out.size()));
            p.addProperty("zjname", "");
            out.add(p);
        }
        return out;
    }

    /** A ChapterNormal (or, for chapter null, the ChapterAllQuestion) over {@code list}. */
    private static JsonObject normal(StubServer s, String key, String subject, JsonObject chapter, List<JsonObject> list) {
        JsonArray info = withState(s, key, subject, list, 1);
        int right = 0, wrong = 0;
        for (JsonElement e : info) {
            String c = e.getAsJsonObject().get("iscorrect").getAsString();
            if ("1".equals(c)) right++;
            else if ("0".equals(c)) wrong++;
        }
        JsonObject n = new JsonObject();
        if (chapter != null) {
            n.addProperty("id", chapter.get("id").getAsString());
            n.addProperty("class_name", chapter.get("class_name").getAsString());
        } else {
            n.addProperty("sums", String.valueOf(list.size()));
        }
        n.addProperty("correctsums", String.valueOf(right));
        n.addProperty("errorsums", String.valueOf(wrong));
        n.add("info", info);
        return n;
    }
}
