// Stand-in API, payment area: the pay orders the app asks for before handing them to the billing
// SDK stand-ins (WeChat: OrderRmbNew/wechatpay and the older jiaxiao/api/order/wxpay; Alipay:
// AlipayNew/alidopay and api/alipay/getAlipaySign; instalments: MemberNew/antdisplay and
// AlipayNew/antflower; the activity and fee orders by id: Cardeposit/* and Carorder/*; ICBC:
// BusinessCirclesPay/pay), the ICBC e-pay request sent to the coach (BusinessCirclesCard/send_coach_new)
// and the pay state read back (Alipay/successpay, AlipayNew/successpay). Every pay order issued is
// kept under "payOrders" ({pay_no, uid, order_no, way, amount, periods, paid}); an order is paid only
// when the pay platform's notice arrives (paid(), which a test calls in the platform's place).
// Orders come from SignUpApi ("signUpOrders"), HomeApi ("homeOrders"), PointsApi ("privilegeOrders",
// whose payment gives the user the privilege) and OrderApi's seeds ("feeOrders", "buyCarOrders");
// the merchant accounts and instalment rates are seeded under "payAccounts" and "antRates".
package com.jg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public final class PayApi {

    private static final String API = "/api/index.php/";
    private static final String OLD = "/jiaxiao/api/";
    private static final String[] NUMBERS = {"order_no", "order_on", "out_trade_no", "ordersn"};
    private static final String[] IDS = {"order_id", "id"};

    private PayApi() {
    }

    static void register(StubServer s) {
        s.routes.put(API + "OrderRmbNew/wechatpay", form -> wechat(s, form));
        s.routes.put(API + "AlipayNew/alidopay", form -> alipay(s, form, ""));
        s.routes.put(API + "MemberNew/antdisplay", form -> instalments(s, AccountApi.user(s, form), byNumber(s, form)));
        s.routes.put(API + "AlipayNew/antflower", form -> alipay(s, form, form.getOrDefault("choosenums", "")));
        s.routes.put(API + "Cardeposit/car_deposit_update_pay_type", form -> payType(s, form));
        s.routes.put(API + "Carorder/car_order_update_pay_type", form -> payType(s, form));
        s.routes.put(API + "Cardeposit/car_deposit_flowers_info", form -> instalments(s, AccountApi.user(s, form), byId(s, form)));
        s.routes.put(API + "Carorder/car_order_flowers_info", form -> instalments(s, AccountApi.user(s, form), byId(s, form)));
        s.routes.put(API + "BusinessCirclesCard/send_coach_new", form -> askCoach(s, form));
        s.routes.put(API + "BusinessCirclesPay/pay", form -> icbc(s, form));
        s.routes.put(API + "Alipay/successpay", form -> paidOrder(s, form));
        s.routes.put(API + "AlipayNew/successpay", form -> payResult(s, form));
        s.routes.put(OLD + "order/wxpay", form -> oldWechat(s, form));
        s.routes.put(OLD + "alipay/getAlipaySign", form -> oldAlipay(s, form));
    }

    // ---- for the tests: the pay platform's notice ----

    /**
     * The pay platform's notice that the last pay order issued for order {@code orderNo} was paid: the order
     * is marked paid; a privilege order's user then holds the privilege.
     */
    public static void paid(StubServer s, String orderNo) {
        JsonObject pay = null;
        for (JsonElement e : payOrders(s)) {
            if (orderNo.equals(str(e.getAsJsonObject(), "order_no"))) pay = e.getAsJsonObject();
        }
        if (pay == null) throw new IllegalStateException("no pay order for " + orderNo);
        pay.addProperty("paid", true);
        JsonObject o = find(s, str(pay, "uid"), NUMBERS, orderNo);
        o.addProperty(paidKey(o), "1");
        if (o.has("ordersn")) AccountApi.userById(s, str(o, "uid")).addProperty("privilege", "1");
    }

    /** The pay orders issued, oldest first. */
    public static JsonArray payOrders(StubServer s) {
        return array(s, "payOrders");
    }

    // ---- handlers ----

    /** WxPayWayNew (WxPayBean): the fields of the WeChat PayReq for order ordernum. */
    private static JsonObject wechat(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject o = byNumber(s, form), refused = refusal(o);
        return refused != null ? refused : AccountApi.reply(0, "下单成功", wxReq(s, issue(s, u, o, "wechat", "")));
    }

    /** ZhiPayWayNew (AliPayBean) and ZhiPayWayAnt (Wappper&lt;PayOrder&gt;, choosenums periods): the Alipay order string, data.result null when refused. */
    private static JsonObject alipay(StubServer s, Map<String, String> form, String periods) {
        JsonObject u = AccountApi.user(s, form), data = new JsonObject();
        if (u == null) return withData(AccountApi.lost(), data);
        JsonObject o = byNumber(s, form), refused = refusal(o);
        if (refused != null) return withData(refused, data);
        if (!periods.isEmpty() && !s.data.getAsJsonObject("antRates").has(periods)) return withData(AccountApi.reply(1, "不支持该分期数", null), data);
        data.addProperty("result", aliOrder(s, issue(s, u, o, periods.isEmpty() ? "alipay" : "ant", periods)));
        return AccountApi.reply(0, "下单成功", data);
    }

    /** GetAntNumber, GetAntNumber2, GetAntNumberNogold (Wappper&lt;AntNumResponse&gt;): the order's amount and each instalment plan. */
    private static JsonObject instalments(StubServer s, JsonObject u, JsonObject o) {
        if (u == null) return AccountApi.lost();
        JsonObject refused = refusal(o);
        if (refused != null) return refused;
        BigDecimal amount = new BigDecimal(amount(s, o));
        JsonArray info = new JsonArray();
        for (Map.Entry<String, JsonElement> r : s.data.getAsJsonObject("antRates").entrySet()) {
            BigDecimal fee = amount.multiply(new BigDecimal(r.getValue().getAsString())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            JsonObject plan = new JsonObject();
            plan.addProperty("qishu", r.getKey());
            plan.addProperty("huilv", r.getValue().getAsString());
            plan.addProperty("everymoney", amount.add(fee).divide(new BigDecimal(r.getKey()), 2, RoundingMode.HALF_UP));
            plan.addProperty("lixi", fee.toPlainString());
            info.add(plan);
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", amount.toPlainString());
        data.add("info", info);
        return AccountApi.reply(0, "获取成功", data);
    }

    /**
     * SurePayWay, SurePayWay2, SurePayWaynoGold (Wappper of OrderType or OderByWx): the pay way
     * (pay_type 1 Alipay, 2 WeChat, 3 instalments over periods) chosen for order order_id; data.pay_init
     * is the Alipay order string, or the WeChat PayReq fields.
     */
    private static JsonObject payType(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form), data = new JsonObject();
        if (u == null) return withData(AccountApi.lost(), data);
        JsonObject o = byId(s, form), refused = refusal(o);
        if (refused != null) return withData(refused, data);
        String type = form.getOrDefault("pay_type", ""), periods = "3".equals(type) ? form.getOrDefault("periods", "") : "";
        if (!type.matches("[123]") || "3".equals(type) && !s.data.getAsJsonObject("antRates").has(periods)) {
            return withData(AccountApi.reply(1, "请选择支付方式", null), data);
        }
        JsonObject pay = issue(s, u, o, "2".equals(type) ? "wechat" : "3".equals(type) ? "ant" : "alipay", periods);
        o.addProperty("pay_type", type);
        o.addProperty("periods", periods);
        if ("2".equals(type)) data.add("pay_init", wxReq(s, pay));
        else data.addProperty("pay_init", aliOrder(s, pay));
        return AccountApi.reply(0, "下单成功", data);
    }

    /**
     * postMessageToCoach: the learner asks the coach (coach_id, or the school school_id when "0") to
     * confirm paying the sign-up through ICBC e-pay; the latest unpaid sign-up order with them becomes
     * a deposit order awaiting the coach (IS_DEPOSIT "1", status "5") and the coach gets a sign-up notice, whose
     * confirmation (MessageApi) makes the deposit due (status "7").
     */
    private static JsonObject askCoach(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form), o = null;
        if (u == null) return AccountApi.lost();
        String coach = form.getOrDefault("coach_id", "0");
        for (JsonElement e : SignUpApi.orders(s)) {
            JsonObject x = e.getAsJsonObject();
            boolean with = "0".equals(coach) ? str(x, "sc_id").equals(form.get("school_id")) : str(x, "coach_id").equals(coach);
            if (with && str(x, "uid").equals(str(u, "id")) && "0".equals(str(x, "payresult"))) o = x;
        }
        if (o == null) return AccountApi.reply(1, "没有待支付的报名订单", null);
        o.addProperty("IS_DEPOSIT", "1");
        o.addProperty("status", "5");
        JsonArray messages = array(s, "messages");
        for (JsonElement e : array(s, "users")) {
            JsonObject c = e.getAsJsonObject();
            if (!"1".equals(str(c, "user_type")) || !str(c, "driverid").equals(str(o, "sc_id")) || !str(c, "coach_id").equals(str(o, "coach_id"))) continue;
            long id = 0;
            for (JsonElement m : messages) id = Math.max(id, Long.parseLong(str(m.getAsJsonObject(), "id")));
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(id + 1));
            m.addProperty("uid", str(c, "id"));
            m.addProperty("type", "3");
            m.addProperty("title", "工商e支付报名确认");
            m.addProperty("content", str(u, "realname") + "将通过工商银行e支付付款，请确认报名信息。");
            m.addProperty("isread", "0");
            m.addProperty("time", now());
            m.addProperty("jump_type", "4");
            m.addProperty("status", "0");
            m.addProperty("student_id", str(u, "id"));
            m.addProperty("order_no", str(o, "order_no"));
            messages.add(m);
        }
        return AccountApi.reply(0, "发送成功", null);
    }

    /** gongShangPay (GongShangPayBean): the fields of the ICBC PayReq for order ordernum, the order data Base64 encoded. */
    private static JsonObject icbc(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject o = byNumber(s, form), refused = refusal(o);
        if (refused != null) return refused;
        JsonObject pay = issue(s, u, o, "icbc", ""), tran = new JsonObject();
        tran.addProperty("merID", s.data.getAsJsonObject("payAccounts").get("icbc_mer_id").getAsString());
        tran.addProperty("orderid", str(pay, "pay_no"));
        tran.addProperty("amount", new BigDecimal(str(pay, "amount")).movePointRight(2).toBigInteger().toString()); // in fen
        tran.addProperty("orderDate", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        String tranData = Base64.getEncoder().encodeToString(tran.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonObject();
        data.addProperty("interfaceName", "ICBC_WAPB_B2C");
        data.addProperty("interfaceVersion", "1.0.0.6");
        data.addProperty("tranData", tranData);
        data.addProperty("merSignMsg", sign(tranData));
        data.addProperty("merCert", s.data.getAsJsonObject("payAccounts").get("icbc_mer_cert").getAsString());
        return AccountApi.reply(0, "下单成功", data);
    }

    /** PaySuccedCallBack (Wappper&lt;DingDanResult&gt;): the order ordernum once its payment is in, else refused. */
    private static JsonObject paidOrder(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject o = byNumber(s, form);
        if (o == null) return AccountApi.reply(1, "订单不存在", null);
        return "1".equals(str(o, paidKey(o))) ? AccountApi.reply(0, "支付成功", o) : AccountApi.reply(1, "订单未支付", null);
    }

    /** getPayResult (PayResultBean): code "0" when order ordernum is paid, "1" while it is not. */
    private static JsonObject payResult(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        if (u == null) return AccountApi.lost();
        JsonObject o = byNumber(s, form);
        if (o == null) return AccountApi.reply(1, "订单不存在", null);
        return "1".equals(str(o, paidKey(o))) ? AccountApi.reply(0, "支付成功", null) : AccountApi.reply(1, "订单未支付", null);
    }

    /** ToWxPay of the older API (Wrapper&lt;OrderNumberBean&gt;, status 0 ok, 1 refused, 2 token lost): the WeChat prepay fields. */
    private static JsonObject oldWechat(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.userByToken(s, form.get("tokenId"));
        if (u == null) return old(2, "登录已失效", null);
        JsonObject o = find(s, str(u, "id"), NUMBERS, form.get("ordernumber")), refused = refusal(o);
        if (refused != null) return old(1, refused.get("msg").getAsString(), null);
        JsonObject req = wxReq(s, issue(s, u, o, "wechat", "")), data = new JsonObject();
        data.add("appid", req.get("appid"));
        data.add("mch_id", req.get("partnerid"));
        data.add("prepay_id", req.get("prepayid"));
        data.add("prepayid", req.get("prepayid"));
        data.add("packagevalue", req.get("package"));
        data.add("nonce_str", req.get("noncestr"));
        data.add("timestamp", req.get("timestamp"));
        data.add("sign", req.get("sign"));
        data.addProperty("trade_type", "APP");
        data.addProperty("result_code", "SUCCESS");
        data.addProperty("return_code", "SUCCESS");
        data.addProperty("return_msg", "OK");
        return old(0, "下单成功", data);
    }

    /** getAlipayInfor of the older API (AlipayInforBean): data.payInfo, the Alipay order string of order order_no, absent when refused. */
    private static JsonObject oldAlipay(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.userByToken(s, form.get("tokenId")), data = new JsonObject();
        if (u == null) return old(2, "登录已失效", data);
        JsonObject o = find(s, str(u, "id"), NUMBERS, form.get("order_no")), refused = refusal(o);
        if (refused != null) return old(1, refused.get("msg").getAsString(), data);
        data.addProperty("payInfo", aliOrder(s, issue(s, u, o, "alipay", "")));
        return old(0, "获取成功", data);
    }

    // ---- pay orders ----

    /** Refuses a missing or paid order, else null. */
    private static JsonObject refusal(JsonObject o) {
        if (o == null) return AccountApi.reply(1, "订单不存在", null);
        return "1".equals(str(o, paidKey(o))) ? AccountApi.reply(1, "订单已经支付过，请勿重新提交", null) : null;
    }

    /** A new pay order of order {@code o} through {@code way}. */
    private static JsonObject issue(StubServer s, JsonObject u, JsonObject o, String way, String periods) {
        JsonArray all = payOrders(s);
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_no", String.format("P%s%05d", new SimpleDateFormat("yyyyMMdd").format(new Date()), all.size() + 1));
        pay.addProperty("uid", str(u, "id"));
        pay.addProperty("order_no", number(o));
        pay.addProperty("way", way);
        pay.addProperty("amount", amount(s, o));
        pay.addProperty("periods", periods);
        pay.addProperty("paid", false);
        all.add(pay);
        return pay;
    }

    /** The WeChat PayReq fields of a pay order, signed with the merchant key. */
    private static JsonObject wxReq(StubServer s, JsonObject pay) {
        JsonObject acc = s.data.getAsJsonObject("payAccounts"), req = new JsonObject();
        req.add("appid", acc.get("wechat_appid"));
        req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.addProperty("package", "Sign=WXPay");
        req.add("partnerid", acc.get("wechat_mch_id"));
        req.addProperty("prepayid", "wx" + str(pay, "pay_no"));
        req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
        req.addProperty("sign", md5(signed + "key=" + acc.get("wechat_key").getAsString()).toUpperCase());
        return req;
    }

    /** The Alipay app-pay order string of a pay order (with the Huabei instalment count when it has periods). */
    private static String aliOrder(StubServer s, JsonObject pay) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", str(pay, "pay_no"));
        biz.addProperty("total_amount", str(pay, "amount"));
        biz.addProperty("subject", "学车订单" + str(pay, "order_no"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        if (!str(pay, "periods").isEmpty()) {
            JsonObject ext = new JsonObject();
            ext.addProperty("hb_fq_num", str(pay, "periods"));
            ext.addProperty("hb_fq_seller_percent", "0");
            biz.add("extend_params", ext);
        }
        String content = "app_id=" + s.data.getAsJsonObject("payAccounts").get("alipay_app_id").getAsString() + "&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        return content + "&sign=" + enc(sign(content));
    }

    // ---- orders ----

    private static JsonObject byNumber(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        return u == null ? null : find(s, str(u, "id"), NUMBERS, form.get("ordernum"));
    }

    private static JsonObject byId(StubServer s, Map<String, String> form) {
        JsonObject u = AccountApi.user(s, form);
        return u == null ? null : find(s, str(u, "id"), IDS, form.get("order_id"));
    }

    /** The user's order whose field among {@code keys} is {@code value}: fee, sign-up, web-page, buy-car and privilege orders, in that order. */
    private static JsonObject find(StubServer s, String uid, String[] keys, String value) {
        for (String list : new String[]{"feeOrders", "signUpOrders", "homeOrders", "buyCarOrders", "privilegeOrders"}) {
            for (JsonElement e : array(s, list)) {
                JsonObject o = e.getAsJsonObject();
                if (!uid.equals(str(o, "uid"))) continue;
                for (String k : keys) if (o.has(k) && str(o, k).equals(value)) return o;
            }
        }
        return null;
    }

    private static String number(JsonObject o) {
        for (String k : NUMBERS) if (o.has(k)) return str(o, k);
        return "";
    }

    /** The field that tells whether the order is paid ("1"): pay_result on web-page orders, pay_state on fee orders, paid on privilege orders, else payresult. */
    private static String paidKey(JsonObject o) {
        return o.has("order_on") ? "pay_result" : o.has("pay_state") ? "pay_state" : o.has("ordersn") ? "paid" : "payresult";
    }

    private static String amount(StubServer s, JsonObject o) {
        if (o.has("pay_money")) return str(o, "pay_money");
        boolean card = "icbc_card".equals(str(o, "order_type")) || "6".equals(str(o, "order_type"));
        return card ? s.data.getAsJsonObject("cardOrderFees").get("total_money").getAsString() : str(o, "money");
    }

    // ---- helpers ----

    private static JsonObject withData(JsonObject reply, JsonObject data) {
        reply.add("data", data);
        return reply;
    }

    private static JsonObject old(int status, String msg, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    /** The stand-in's signature: a SHA-256 digest, Base64 encoded (no merchant private key here). */
    private static String sign(String content) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
