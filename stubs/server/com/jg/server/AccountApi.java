// Stand-in API, account area: captcha image, SMS code, register, login, forgotten and changed
// password, push alias and feedback. It owns the users and their tokens (data "users", seeded from
// data.json); other areas find the caller through user(s, form), userById and userByToken.
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class AccountApi {

    private static final String API = "/api/index.php/";
    private static final Random RANDOM = new Random();
    /** 3x5 pixel glyphs of the digits 0-9, one row of three bits a digit. */
    private static final int[] GLYPHS = {075557, 026222, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "Public/verify_code", form -> captcha(s, form.get("mobile")));
        s.routes.put(API + "Public/SMScode", form -> sms(s, form));
        s.routes.put(API + "Index/register", form -> signUp(s, form));
        s.routes.put(API + "Index/login", form -> login(s, form));
        s.routes.put(API + "Member/retrievalpwd", form -> forgotten(s, form));
        s.routes.put(API + "Member/modifypwd", form -> change(s, form));
        s.routes.put(API + "Subject/updatealias", form -> alias(s, form));
        s.routes.put(API + "Member/feedback", form -> feedback(s, form));
        s.routes.put(API + "Member/carinquiry", form -> inquiry(s, form));
    }

    // ---- helpers for the other areas ----

    /** The user whose id is {@code id}, or null. */
    public static JsonObject userById(StubServer s, String id) {
        for (JsonElement e : users(s)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user who holds {@code token} from their last login, or null. */
    public static JsonObject userByToken(StubServer s, String token) {
        for (JsonElement e : users(s)) {
            JsonElement t = e.getAsJsonObject().get("token");
            if (t != null && token != null && t.getAsString().equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user that the form's uid and token ("tocken" or "token") name together, or null (token lost). */
    public static JsonObject user(StubServer s, Map<String, String> form) {
        String token = form.containsKey("tocken") ? form.get("tocken") : form.get("token");
        JsonObject u = userByToken(s, token);
        return u != null && u.get("id").getAsString().equals(form.get("uid")) ? u : null;
    }

    /** A reply in the app's Wappper/Wrapper2 shape: code 0 ok, 2 token lost, else refused with msg. */
    public static JsonObject reply(int code, String msg, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", StubServer.GSON.toJsonTree(data));
        return r;
    }

    /** The reply for a request whose uid and token don't match a logged-in user. */
    public static JsonObject lost() {
        return reply(2, "登录已失效，请重新登录", null);
    }

    // ---- handlers ----

    private static byte[] captcha(StubServer s, String mobile) throws Exception {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        state(s, "captchas").addProperty(String.valueOf(mobile), code);
        int scale = 4, w = 4 * 4 * scale + scale, h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, 0xeeeeee);
        for (int i = 0; i < 4; i++) {
            int glyph = GLYPHS[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) for (int col = 0; col < 3; col++) {
                if ((glyph >> (3 * (4 - row) + 2 - col) & 1) == 0) continue;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) {
                    img.setRGB(scale + (i * 4 + col) * scale + dx, (row + 1) * scale + dy, 0x203080);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** type 1: sign-up, type 2: forgotten password (the number must be registered). */
    private static JsonObject sms(StubServer s, Map<String, String> form) {
        String mobile = form.get("mobile");
        JsonElement captcha = state(s, "captchas").remove(String.valueOf(mobile));
        if (captcha == null || !captcha.getAsString().equals(form.get("yanzcode"))) {
            return reply(1, "图形验证码错误", null);
        }
        if ("2".equals(form.get("type")) && byMobile(s, mobile) == null) return reply(1, "该手机号未注册", null);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state(s, "smscodes").addProperty(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return reply(0, "短信验证码已发送", null);
    }

    private static JsonObject signUp(StubServer s, Map<String, String> form) {
        String mobile = form.get("mobile");
        if (byMobile(s, mobile) != null) return reply(1, "该手机号已注册", null);
        if (!smsOk(s, mobile, form.get("verify"))) return reply(1, "短信验证码错误", null);
        if (form.getOrDefault("password", "").isEmpty()) return reply(1, "请输入登录密码", null);
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(users(s).size() + 1));
        u.addProperty("mobile", mobile);
        u.addProperty("password", form.get("password"));
        u.addProperty("realname", "");
        u.addProperty("user_type", "0");
        u.addProperty("privilege", "0");
        u.addProperty("integral", "0");
        u.addProperty("invite_code", form.getOrDefault("invite_code", ""));
        users(s).add(u);
        return reply(0, "注册成功", null);
    }

    private static JsonObject login(StubServer s, Map<String, String> form) {
        JsonObject u = byMobile(s, form.get("mobile"));
        if (u == null || !u.get("password").getAsString().equals(form.get("password"))) {
            return reply(1, "手机号或密码错误", null);
        }
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = u.deepCopy();
        info.remove("password");
        if (s.data.has("userLinks")) {
            for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("userLinks").entrySet()) info.add(e.getKey(), e.getValue());
        }
        return reply(0, "登录成功", info);
    }

    private static JsonObject forgotten(StubServer s, Map<String, String> form) {
        JsonObject u = byMobile(s, form.get("mobile"));
        if (u == null) return reply(1, "该手机号未注册", null);
        if (!smsOk(s, form.get("mobile"), form.get("verifycode"))) return reply(1, "短信验证码错误", null);
        return setPassword(u, form.get("newpwd1"), form.get("newpwd2"));
    }

    private static JsonObject change(StubServer s, Map<String, String> form) {
        JsonObject u = user(s, form);
        if (u == null) return lost();
        if (!u.get("password").getAsString().equals(form.get("oldpwd"))) return reply(1, "原密码错误", null);
        return setPassword(u, form.get("newpwd1"), form.get("newpwd2"));
    }

    private static JsonObject setPassword(JsonObject u, String pwd1, String pwd2) {
        if (pwd1 == null || pwd1.isEmpty()) return reply(1, "新密码不能为空", null);
        if (!pwd1.equals(pwd2)) return reply(1, "两次输入的新密码不一致", null);
        u.addProperty("password", pwd1);
        u.remove("token");
        return reply(0, "密码修改成功", null);
    }

    private static JsonObject alias(StubServer s, Map<String, String> form) {
        JsonObject u = user(s, form);
        if (u == null) return lost();
        u.addProperty("alias", form.get("alias"));
        return reply(0, "别名已更新", null);
    }

    private static JsonObject feedback(StubServer s, Map<String, String> form) {
        JsonObject u = user(s, form);
        if (u == null) return lost();
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) return reply(1, "请输入反馈内容", null);
        JsonObject f = new JsonObject();
        f.addProperty("uid", u.get("id").getAsString());
        f.addProperty("content", content);
        f.addProperty("time", System.currentTimeMillis() / 1000);
        if (!s.data.has("feedback")) s.data.add("feedback", new JsonArray());
        s.data.getAsJsonArray("feedback").add(f);
        return reply(0, "提交成功", null);
    }

    /** FeedbackActivity's car inquiry: stored with the user's id under "inquiries". */
    private static JsonObject inquiry(StubServer s, Map<String, String> form) {
        JsonObject u = user(s, form);
        if (u == null) return lost();
        if (form.getOrDefault("carname", "").isEmpty()) return reply(1, "请输入车型", null);
        JsonObject q = StubServer.GSON.toJsonTree(form).getAsJsonObject();
        q.remove("tocken");
        if (!s.data.has("inquiries")) s.data.add("inquiries", new JsonArray());
        s.data.getAsJsonArray("inquiries").add(q);
        return reply(0, "提交成功", null);
    }

    // ---- state ----

    private static JsonArray users(StubServer s) {
        if (!s.data.has("users")) s.data.add("users", new JsonArray());
        return s.data.getAsJsonArray("users");
    }

    private static JsonObject byMobile(StubServer s, String mobile) {
        for (JsonElement e : users(s)) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The SMS code last sent to {@code mobile} matches {@code code}; a matching code is used up. */
    private static boolean smsOk(StubServer s, String mobile, String code) {
        JsonElement sent = state(s, "smscodes").get(String.valueOf(mobile));
        if (sent == null || !sent.getAsString().equals(code)) return false;
        state(s, "smscodes").remove(mobile);
        return true;
    }

    private static JsonObject state(StubServer s, String key) {
        if (!s.data.has(key)) s.data.add(key, new JsonObject());
        return s.data.getAsJsonObject(key);
    }
}
