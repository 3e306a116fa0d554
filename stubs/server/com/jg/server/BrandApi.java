// Stand-in API, brand area: the brand list and a brand's car types, paged. Seeded from data.json
// ("brands", "cars").
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class BrandApi {

    private static final String API = "/api/index.php/";
    /** Car types one page of Index/onebrandinfo holds. */
    private static final int PAGE_SIZE = 10;

    private BrandApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "Index/carindex", form -> AccountApi.reply(0, "ok", s.data.getAsJsonArray("brands")));
        s.routes.put(API + "Index/onebrandinfo", form -> page(s, form));
    }

    /** The car types of brand {@code brandid}, page {@code page} (from 1); past the end an empty page. */
    private static JsonObject page(StubServer s, Map<String, String> form) {
        JsonArray cars = cars(s, form.get("brandid"));
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(cars.size(), page * PAGE_SIZE); i++) data.add(cars.get(i));
        return AccountApi.reply(0, "ok", data);
    }

    private static JsonArray cars(StubServer s, String brandId) {
        JsonArray cars = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("brand_id").getAsString().equals(brandId)) cars.add(e);
        }
        return cars;
    }
}
