// Stand-in API, home-tab area: the index data of a city (banners, promotions, car heads, car news,
// up to three gold coaches), the cities that have schools, the paged car news, car heads,
// promotions and gold coaches of a city, the school and coach search, and the two buy actions of
// the web pages (the buy-car fund order and the ICBC card order). Banners, promotions, car heads
// and news are seeded in data.json under "homeBanners", "homeDiscounts", "homeCarHeads",
// "homeCarNews" (each with a "city", empty for every city); schools and coaches come from
// SchoolApi, users from AccountApi.
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class HomeApi {

    private static final String API = "/api/index.php/";
    static final int PAGE = 5;

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "index/indexinfo", form -> index(s, form.get("city")));
        s.routes.put(API + "Membertwo/school_all_city", form -> cities(s));
        s.routes.put(API + "Index/carinfos", form -> page(ofCity(s, "homeCarNews", form.get("city")), form.get("page")));
        s.routes.put(API + "Index/morehead1", form -> page(ofCity(s, "homeCarHeads", form.get("city")), form.get("page")));
        s.routes.put(API + "Index/morehead2", form -> page(ofCity(s, "homeDiscounts", form.get("city")), form.get("page")));
        s.routes.put(API + "Index/coachlist", form -> page(goldCoaches(s, form.get("city")), form.get("page")));
        s.routes.put(API + "Index/searchschools", form -> page(searchSchools(s, form.get("searchvalue")), form.get("page")));
        s.routes.put(API + "Index/searchcoachs", form -> page(searchCoaches(s, form.get("searchvalue")), form.get("page")));
        s.routes.putIfAbsent(API + "Member/oneactivity", form -> fundOrder(s, form));
        s.routes.putIfAbsent(API + "BusinessCirclesCard/add_icbc_card", form -> cardOrder(s, form));
    }

    /** The index data of {@code city}; an empty city (none located or chosen) gets every city's. */
    private static JsonObject index(StubServer s, String city) {
        JsonObject data = new JsonObject();
        data.add("banner", ofCity(s, "homeBanners", city));
        data.add("discount", ofCity(s, "homeDiscounts", city));
        data.add("carhead", ofCity(s, "homeCarHeads", city));
        data.add("carinformation", first(ofCity(s, "homeCarNews", city), 3));
        data.add("coach", first(goldCoaches(s, city), 3));
        data.addProperty("activejumpurl", s.data.get("homeBuyCarActivityUrl").getAsString());
        return AccountApi.reply(0, "获取成功", data);
    }

    /** Every city that has a school, as the app's City reads it. */
    private static JsonObject cities(StubServer s) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : SchoolApi.schools(s)) seen.add(e.getAsJsonObject().get("sc_city").getAsString());
        for (String name : seen) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(out.size() + 1));
            c.addProperty("sc_city", name);
            out.add(c);
        }
        return AccountApi.reply(0, "获取成功", out);
    }

    private static boolean inCity(String itemCity, String city) {
        return city == null || city.isEmpty() || itemCity.isEmpty() || itemCity.equals(city);
    }

    private static JsonArray ofCity(StubServer s, String key, String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            if (inCity(e.getAsJsonObject().get("city").getAsString(), city)) out.add(e);
        }
        return out;
    }

    /** The gold coaches (isgoldcoach "1") of the schools of {@code city}. */
    private static JsonArray goldCoaches(StubServer s, String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : SchoolApi.schools(s)) {
            JsonObject sc = e.getAsJsonObject();
            if (!inCity(sc.get("sc_city").getAsString(), city)) continue;
            for (JsonElement c : sc.getAsJsonArray("coaches")) {
                if ("1".equals(c.getAsJsonObject().get("isgoldcoach").getAsString())) out.add(SchoolApi.coach(sc, c.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonArray searchSchools(StubServer s, String word) {
        JsonArray out = new JsonArray();
        for (JsonElement e : SchoolApi.schools(s)) {
            JsonObject sc = e.getAsJsonObject();
            if (!has(word, sc.get("sc_name"), sc.get("sc_fullname"))) continue;
            JsonObject listed = sc.deepCopy();
            listed.remove("coaches");
            listed.addProperty("imgscount", String.valueOf(sc.getAsJsonArray("imgsarr").size()));
            out.add(listed);
        }
        return out;
    }

    private static JsonArray searchCoaches(StubServer s, String word) {
        JsonArray out = new JsonArray();
        for (JsonElement e : SchoolApi.schools(s)) {
            JsonObject sc = e.getAsJsonObject();
            for (JsonElement c : sc.getAsJsonArray("coaches")) {
                if (has(word, c.getAsJsonObject().get("c_name"))) out.add(SchoolApi.coach(sc, c.getAsJsonObject()));
            }
        }
        return out;
    }

    private static boolean has(String word, JsonElement... fields) {
        if (word == null || word.trim().isEmpty()) return false;
        for (JsonElement f : fields) if (f.getAsString().contains(word.trim())) return true;
        return false;
    }

    private static JsonArray first(JsonArray all, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, all.size()); i++) out.add(all.get(i));
        return out;
    }

    /** Page {@code page} (from 1) of {@code all}, PAGE a page; past the end an empty list. */
    private static JsonObject page(JsonArray all, String page) {
        int p = Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE; i < Math.min(all.size(), p * PAGE); i++) out.add(all.get(i));
        return AccountApi.reply(0, out.size() == 0 ? "暂无数据" : "获取成功", out);
    }

    /** The buy-car fund order of the web page: kept under "homeOrders", its number returned as BaoMingOrderNum. */
    private static JsonObject fundOrder(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject order = addOrder(s, u, "activity");
        order.addProperty("acid", form.get("acid"));
        order.addProperty("money", form.get("money"));
        JsonObject data = new JsonObject();
        data.add("ordersn", order.get("order_on"));
        return AccountApi.reply(0, "下单成功", data);
    }

    /** The ICBC card order of the web page, answered as GongShangOrder (code as a string). */
    private static JsonObject cardOrder(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject order = addOrder(s, u, "icbc_card");
        JsonObject data = new JsonObject();
        data.add("order_on", order.get("order_on"));
        data.add("order_type", order.get("order_type"));
        return AccountApi.reply(0, "下单成功", data);
    }

    private static JsonObject addOrder(StubServer s, JsonObject u, String type) {
        if (!s.data.has("homeOrders")) s.data.add("homeOrders", new JsonArray());
        JsonArray orders = s.data.getAsJsonArray("homeOrders");
        JsonObject order = new JsonObject();
        order.addProperty("order_on", String.format("H%s%04d", u.get("id").getAsString(), orders.size() + 1));
        order.addProperty("order_type", type);
        order.addProperty("uid", u.get("id").getAsString());
        orders.add(order);
        return order;
    }
}
