// Stand-in API, driving-school area: the schools of a city and the name search (map tab), the
// school locations and one school's detail, a school's coaches. Schools, their packages ("packge")
// and coaches are seeded in data.json under "schools". The profile that the sign-up buttons check
// (Member/oneinfo) is MeApi's; users come from AccountApi.
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class SchoolApi {

    private static final String API = "/api/index.php/";
    static final int SCHOOL_PAGE = 10;
    static final int COACH_PAGE = 5;

    private SchoolApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "Index/driverlists", form -> page(find(s, form.get("city"), null), form.get("page"), SCHOOL_PAGE));
        s.routes.put(API + "Index/searchinfos", form -> page(find(s, form.get("city"), form.get("searchvalue")), form.get("page"), SCHOOL_PAGE));
        s.routes.put(API + "Index/onecoachlists", form -> coaches(s, form));
        s.routes.put(API + "Member/allschools", form -> locations(s));
        s.routes.put(API + "Member/detailschools", form -> detail(s, form.get("scid")));
    }

    // ---- helpers for the other areas ----

    /** The seeded schools, each with its "packge" (packages) and "coaches" arrays. */
    public static JsonArray schools(StubServer s) {
        return s.data.getAsJsonArray("schools");
    }

    /** The school whose id is {@code id}, or null. */
    public static JsonObject school(StubServer s, String id) {
        for (JsonElement e : schools(s)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A coach of a school as the app's SchoolCoach reads it: with its school's name, address, isant and packages. */
    public static JsonObject coach(JsonObject school, JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("sc_id", school.get("id").getAsString());
        for (String k : new String[]{"sc_name", "sc_address", "isant"}) out.add(k, school.get(k));
        out.add("packge", school.get("packge"));
        return out;
    }

    // ---- handlers ----

    /** The schools of {@code city} (all when it is empty) whose name, full name or a coach's name holds {@code word}. */
    private static JsonArray find(StubServer s, String city, String word) {
        JsonArray out = new JsonArray();
        for (JsonElement e : schools(s)) {
            JsonObject sc = e.getAsJsonObject();
            if (city != null && !city.isEmpty() && !sc.get("sc_city").getAsString().equals(city)) continue;
            if (word != null && !matches(sc, word.trim())) continue;
            out.add(listed(sc));
        }
        return out;
    }

    private static boolean matches(JsonObject sc, String word) {
        if (word.isEmpty()) return false;
        if (sc.get("sc_name").getAsString().contains(word) || sc.get("sc_fullname").getAsString().contains(word)) return true;
        for (JsonElement c : sc.getAsJsonArray("coaches")) {
            if (c.getAsJsonObject().get("c_name").getAsString().contains(word)) return true;
        }
        return false;
    }

    /** A school as the app's MapDrivingSchool reads it (the coaches are served apart). */
    private static JsonObject listed(JsonObject sc) {
        JsonObject out = sc.deepCopy();
        out.remove("coaches");
        out.addProperty("imgscount", String.valueOf(sc.getAsJsonArray("imgsarr").size()));
        return out;
    }

    /** Page {@code page} (from 1) of {@code all}, {@code size} a page; past the end an empty list. */
    private static JsonObject page(JsonArray all, String page, int size) {
        int p = Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) out.add(all.get(i));
        return AccountApi.reply(0, out.size() == 0 ? "暂无数据" : "获取成功", out);
    }

    private static JsonObject coaches(StubServer s, Map<String, String> form) {
        JsonObject sc = school(s, form.get("schoolid"));
        if (sc == null) return AccountApi.reply(1, "驾校不存在", new JsonArray());
        JsonArray all = new JsonArray();
        for (JsonElement c : sc.getAsJsonArray("coaches")) all.add(coach(sc, c.getAsJsonObject()));
        return page(all, form.get("page"), COACH_PAGE);
    }

    private static JsonObject locations(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : schools(s)) {
            JsonObject sc = e.getAsJsonObject(), point = new JsonObject();
            for (String k : new String[]{"id", "sc_name", "sc_address", "sc_point_x", "sc_point_y"}) point.add(k, sc.get(k));
            out.add(point);
        }
        return AccountApi.reply(0, "获取成功", out);
    }

    private static JsonObject detail(StubServer s, String scid) {
        JsonObject sc = school(s, scid);
        return sc == null ? AccountApi.reply(1, "驾校不存在", null) : AccountApi.reply(0, "获取成功", listed(sc));
    }
}
