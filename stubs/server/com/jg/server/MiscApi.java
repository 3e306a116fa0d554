// Stand-in API, misc area: the update check (Member/myversion answers the release in data "version")
// and the download of that release's package, which the server counts under "downloads".
package com.jg.server;

import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class MiscApi {

    private MiscApi() {
    }

    static void register(StubServer s) {
        s.routes.put("/api/index.php/Member/myversion", form -> AccountApi.reply(0, "", release(s)));
        s.routes.put(URI.create(release(s).get("url").getAsString()).getPath(), form -> download(s));
    }

    private static JsonObject release(StubServer s) {
        return s.data.getAsJsonObject("version");
    }

    /** The package of the current release: a stand-in file naming its version. */
    private static byte[] download(StubServer s) {
        s.data.addProperty("downloads", s.data.has("downloads") ? s.data.get("downloads").getAsInt() + 1 : 1);
        return ("jg.apk versionCode " + release(s).get("versionCode").getAsInt()).getBytes(StandardCharsets.UTF_8);
    }
}
