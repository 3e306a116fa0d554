/*
 * Drives the app's paying flow end to end under Robolectric against a StubServer started for each
 * test. Each test logs in, signs up through the app's HTTP client so the server stores an order,
 * walks from the "me" tab to that order's detail and pay button, then picks a way to pay. It
 * checks three things: what the screen or toast shows, the pay order the server recorded
 * (flattened by payOrder), and the order's stored fields. The helpers must run in order: login,
 * signUp, orderDetail, payChoice, then confirmWeChat or a button click. Static state in Constant,
 * PayTask and WXAPIFactory outlives a test, so setUp and tearDown set it back.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jg.activity.AllTheOrderActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.SettingActivity;
import com.jg.activity.TheAntsSpendBaiActivity;
import com.jg.activity.mine.KemuTestActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.icbcPay.PayResultHandler;
import com.jg.okhttp.OKHttpService;
import com.jg.server.AccountApi;
import com.jg.server.PayApi;
import com.jg.server.SignUpApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.SPUtils;
import com.jg.wxapi.DingDanActivity;
import com.jg.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying for an order: the pay choice, WeChat, Alipay, instalments, the bank, and the results each screen shows and stores. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Each test gets a newly started server, and it is stopped in tearDown. The helpers read
     * sign-up orders, pay orders and messages from it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Constant's fields are static, so a value left by an earlier test in the same JVM would
        // carry over without these assignments.
        Constant.isbuy = "buy"; // a fresh process
        Constant.isgold = "goldno";
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // the sign-up dialog's spinners, as SignUpTest
        // Every assertion on pay orders and messages counts from this server's starting data. The
        // final test's expectation of zero pay orders depends on the server being new here.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // These static fields are changed by tests such as the one that makes WeChat answer paid.
        // Without this reset, later tests would see that answer.
        PayTask.resultStatus = "6001"; // the stand-ins answer unpaid again
        WXAPIFactory.errCode = -2;
        server.stop();
    }

    /**
     * Joins every text under the window's decor view. Tests search it with contains and pass it as
     * the failure message, so a failing check prints the whole screen.
     */
    private static String shown(Activity a) {
        return AppFlow.texts(a.getWindow().getDecorView());
    }

    /** The logged-in learner signs up with school 1 for package 12 (5980) with coach 1 through the app's own request; returns the stored order. */
    private JsonObject signUp() {
        // The user id and token come from ConstantPlay, which AppFlow.login fills, so this must
        // run after logging in. onError throws so that a failed request fails the test, and
        // onResponse stays empty because the order is read back from the server.
        OKHttpService.getInstance().BaoMingChooseCoachConfirmNew(ConstantPlay.getUserid(), ConstantPlay.getToken(), "1", "东方驾校",
                "1", "", "", "5980", "12", "1", new ResponseCallbacksing<com.jg.bean.mine.BaoMingOrderNumNew>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(com.jg.bean.mine.BaoMingOrderNumNew response, int id) {
                    }
                });
        // Lets the request and its callback finish before the server's orders are read.
        AppFlow.idle(500);
        JsonArray all = SignUpApi.orders(server);
        // The newest stored order is the one just created. An empty list would throw here.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The "me" tab's orders, the sign-up order's detail. */
    private static OrderZeroActivity orderDetail(MainActivity main) {
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AppFlow.click(main.findViewById(R.id.rl_my_order));
        AllTheOrderActivity list = AppFlow.next(main, AllTheOrderActivity.class);
        AppFlow.idle(1000);
        // order_by_zero opens the sign-up order. Each idle after a screen opens lets that screen's
        // own server requests load before anything is clicked.
        AppFlow.click(list.findViewById(R.id.order_by_zero));
        OrderZeroActivity detail = AppFlow.next(list, OrderZeroActivity.class);
        AppFlow.idle(1000);
        return detail;
    }

    /** From the order detail's pay button: the pay choice, kept as a controller for the WeChat answer it receives. */
    private static ActivityController<WXPayEntryActivity> payChoice(OrderZeroActivity detail) {
        AppFlow.click(detail.findViewById(R.id.ispay));
        // Robolectric records the intent without starting the activity. The test builds it itself,
        // and setup() runs it through create, start and resume.
        Intent open = shadowOf(detail).getNextStartedActivity();
        // The controller is returned rather than the activity because newIntent must later be
        // called on this same controller.
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class, open).setup();
        AppFlow.idle(200);
        return pay;
    }

    /** Confirms on the pay choice; the WeChat client's answer (the stand-in's) comes back to the screen on top, as SINGLE_TOP delivers it. */
    private static void confirmWeChat(ActivityController<WXPayEntryActivity> pay) {
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_btn_confirm));
        AppFlow.idle(1000);
        // The WeChat answer arrives as a started intent aimed back at WXPayEntryActivity. Passing
        // it to newIntent calls onNewIntent on the existing screen instead of building a new one.
        Intent answer = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        pay.newIntent(answer);
        AppFlow.idle(200);
    }

    /** Logs out through the "me" tab's settings and logs {@code phone} in from the start; returns the new MainActivity on its "me" tab. */
    private static MainActivity switchTo(MainActivity main, String phone) throws Exception {
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AppFlow.click(main.findViewById(R.id.setting_view));
        AppFlow.click(AppFlow.next(main, SettingActivity.class).findViewById(R.id.activity_setting_unsingin_tv));
        // A full login from the start, so the returned MainActivity carries the new account's
        // session.
        MainActivity again = AppFlow.login(phone, "123456");
        AppFlow.click(again.findViewById(R.id.ll_menu_wo));
        return again;
    }

    private JsonObject lastPayOrder() {
        JsonArray all = PayApi.payOrders(server);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static String payOrder(JsonObject p) {
        // Joins four fields with "|". A pay order with empty periods ends in a bare bar, for
        // example "N|wechat|5980|", while instalments give "N|ant|5980|6". A pay order missing any
        // of the keys throws instead.
        return String.join("|", p.get("order_no").getAsString(), p.get("way").getAsString(), p.get("amount").getAsString(), p.get("periods").getAsString());
    }

    @Test
    public void weChatPayOfASignUpOrderComesBackCancelledAndTheOrderStaysUnpaid() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject order = signUp();
        ActivityController<WXPayEntryActivity> pay = payChoice(orderDetail(main));
        String text = shown(pay.get());
        // The pay choice must list WeChat, Alipay and instalments.
        assertTrue(text, text.contains("选择支付方式") && text.contains("微信支付") && text.contains("支付宝支付") && text.contains("花呗分期"));
        confirmWeChat(pay);
        // Confirming without picking a way pays by WeChat, and that pay order carries no periods.
        assertEquals(order.get("order_no").getAsString() + "|wechat|5980|", payOrder(lastPayOrder()));
        assertFalse(pay.get().isFinishing()); // cancelled: the choice stays open, nothing else opens
        assertNull(shadowOf(pay.get()).getNextStartedActivity());
        // isWebPay stays false for the cancelled answer. The later tests expect it true once the
        // order is paid.
        assertFalse(Constant.isWebPay);
        assertEquals("0", order.get("payresult").getAsString());
    }

    @Test
    public void alipayHandsThePayStringToPayTaskAndShowsTheCancelledResult() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject order = signUp();
        ActivityController<WXPayEntryActivity> pay = payChoice(orderDetail(main));
        // Picks Alipay before confirming, instead of the default WeChat.
        AppFlow.click(pay.get().findViewById(R.id.ll_zfb));
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_btn_confirm));
        AppFlow.idle(1000); // the pay string, PayTask on a worker thread, its result back on the main thread
        // With resultStatus at the value tearDown restores, the app shows this failure toast and
        // leaves the screen open.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(order.get("order_no").getAsString() + "|alipay|5980|", payOrder(lastPayOrder()));
        assertEquals("0", order.get("payresult").getAsString());
        assertFalse(pay.get().isFinishing());
    }

    @Test
    public void instalmentsListThePlansForTheOrderAndPayThePickedOne() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject order = signUp();
        ActivityController<WXPayEntryActivity> pay = payChoice(orderDetail(main));
        AppFlow.click(pay.get().findViewById(R.id.activity_choose_pay_ways_ant_algorithm));
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_btn_confirm));
        TheAntsSpendBaiActivity ant = AppFlow.next(pay.get(), TheAntsSpendBaiActivity.class);
        AppFlow.idle(1000);
        // Worked numbers for the asserted plans: 5980 × 1.023 = 6117.54, divided by 3 is 2039.18,
        // and 5980 × 1.045 = 6249.1, divided by 6 is 1041.5166, shown as 1041.52.
        String text = shown(ant); // 5980 with 2.3% over 3, 4.5% over 6, 7.5% over 12 periods
        ListView plans = ant.findViewById(R.id.listView);
        assertTrue(text, text.contains("¥5980") && text.contains("3期") && text.contains("¥2039.18") && text.contains("6期")
                && text.contains("¥1041.52") && plans.getCount() == 3);
        // The row view is built straight from the adapter with no convertView, since the ListView
        // may not have laid out children. Position 1 is the 6-period plan, which the pay order's
        // periods then record.
        plans.performItemClick(plans.getAdapter().getView(1, null, plans), 1, 1);
        AppFlow.click(ant.findViewById(R.id.the_ant_spend_bai_activity_view_aging_btn));
        AppFlow.idle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(order.get("order_no").getAsString() + "|ant|5980|6", payOrder(lastPayOrder()));
        // A failed instalment payment opens no further screen.
        assertNull(shadowOf(ant).getNextStartedActivity());
    }

    @Test
    public void bankPayAsksTheCoachThenSendsTheBankOrderAndShowsItUnpaid() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject learner = AccountApi.userById(server, "1");
        // With coach_id at "0", the coach named in the sign-up becomes the learner's coach once
        // confirmed, as checked below.
        learner.addProperty("coach_id", "0"); // no coach yet: the confirmed sign-up's coach becomes theirs
        JsonObject order = signUp();
        ActivityController<WXPayEntryActivity> pay = payChoice(orderDetail(main));
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_gongshang));
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_btn_confirm));
        // The bank choice first asks for confirmation in a dialog, and nothing is sent until its
        // submit button is clicked.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppFlow.texts(ask.getWindow().getDecorView()).contains("通过工商银行e支付付款"));
        AppFlow.click(ask.findViewById(R.id.user_feed_back_btn_confirm_submit));
        AppFlow.idle(1000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The fields hold these values after the bank request, before the coach acts.
        assertEquals("1|5", order.get("IS_DEPOSIT").getAsString() + "|" + order.get("status").getAsString());
        JsonArray messages = server.data.getAsJsonArray("messages");
        JsonObject notice = messages.get(messages.size() - 1).getAsJsonObject();
        // The newest message goes to uid 2 and carries this order's number.
        assertEquals("2|" + order.get("order_no").getAsString(), notice.get("uid").getAsString() + "|" + notice.get("order_no").getAsString());
        OrderZeroActivity waiting = AppFlow.next(pay.get(), OrderZeroActivity.class);
        AppFlow.idle(1000);
        assertTrue(shown(waiting), shown(waiting).contains("教练待确认"));
        // While the coach has not confirmed, the pay button is hidden.
        assertEquals(View.GONE, waiting.findViewById(R.id.ispay).getVisibility());

        main = switchTo(main, "13900000002"); // the coach confirms it in the message centre: the deposit is due
        KemuTestActivity signUps = AppFlow.channel(AppFlow.centre(main), R.id.my_message_baomin, KemuTestActivity.class);
        // Confirms the first row of the sign-up messages, then submits the dialog that follows.
        AppFlow.click(((RecyclerView) signUps.findViewById(R.id.sys_info_rlv)).getChildAt(0).findViewById(R.id.tv_confirm_baomin_bt));
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.user_feed_back_btn_confirm_submit));
        AppFlow.idle(1000);
        main = switchTo(main, "13800000001");
        // Both fields become "1", matching the coach id passed in signUp.
        assertEquals("1|1", learner.get("driverid").getAsString() + "|" + learner.get("coach_id").getAsString());
        OrderZeroActivity due = orderDetail(main);
        assertTrue(shown(due), shown(due).contains("等待支付预缴金"));
        // With the deposit due, the pay button sends the bank order directly, without the pay
        // choice screen.
        AppFlow.click(due.findViewById(R.id.ispay));
        AppFlow.idle(1000); // the bank order, sent to the bank's SDK on a worker thread, which returns to the result page
        assertEquals(order.get("order_no").getAsString() + "|icbc|5980|", payOrder(lastPayOrder()));
        PayResultHandler result = AppFlow.next(due, PayResultHandler.class);
        AppFlow.idle(1000);
        assertTrue(shown(result), shown(result).contains("支付结果") && shown(result).contains("支付未完成"));
        // The result page reports the payment as not completed, and the order stays unpaid.
        assertEquals("0", order.get("payresult").getAsString());
    }

    @Test
    public void theOrdersScreenConfirmsAWeChatResultWithTheServerOnlyWhenPaid() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject order = signUp();
        confirmWeChat(payChoice(orderDetail(main))); // the order to pay (Constant.ordernum), its WeChat pay order
        // Opened directly rather than through the app. It must come after confirmWeChat, which set
        // the order to pay and created its WeChat pay order.
        DingDanActivity orders = Robolectric.buildActivity(DingDanActivity.class, new Intent(RuntimeEnvironment.getApplication(), DingDanActivity.class))
                .setup().get();
        AppFlow.idle(1000);
        // Clears toasts from earlier screens so the next check sees only what onResp shows.
        ShadowToast.reset();

        BaseResp resp = new BaseResp(); // the WeChat SDK's answers to the orders screen
        resp.errCode = -2;
        // A cancelled answer produces no toast at all.
        orders.onResp(resp);
        AppFlow.idle(500);
        assertNull(ShadowToast.getLatestToast());
        // Marks the order paid on the server before the success answer, because this screen
        // confirms with the server before reporting success.
        PayApi.paid(server, order.get("order_no").getAsString()); // the pay platform's notice to the server
        resp.errCode = 0;
        orders.onResp(resp);
        AppFlow.idle(500);
        assertEquals("微信支付成功回调", ShadowToast.getTextOfLatestToast());
        // The paid order's number is stored under "ordernum".
        assertEquals(order.get("order_no").getAsString(), SPUtils.get(orders, "ordernum", "").toString());
        assertTrue(Constant.isWebPay);
    }

    @Test
    public void aPaidWeChatResultOpensTheOrderWhichTheServerShowsPaid() throws Exception {
        // Set before any pay screen opens. tearDown puts it back to -2 afterwards.
        WXAPIFactory.errCode = 0; // only here: the WeChat stand-in answers paid
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject order = signUp();
        ActivityController<WXPayEntryActivity> pay = payChoice(orderDetail(main));
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_btn_confirm));
        AppFlow.idle(1000);
        PayApi.paid(server, order.get("order_no").getAsString()); // the pay platform's notice to the server
        // The paid answer goes to the existing pay choice only after the server already shows the
        // order paid.
        pay.newIntent(shadowOf(pay.get()).getNextStartedActivity());
        AppFlow.idle(200);
        assertTrue(Constant.isWebPay);
        OrderZeroActivity detail = AppFlow.next(pay.get(), OrderZeroActivity.class);
        AppFlow.idle(1000);
        // The order detail is opened with a "from" extra naming the pay screen.
        assertEquals("WXPayEntryActivity", detail.getIntent().getStringExtra("from"));
        assertTrue(shown(detail), shown(detail).contains("已支付"));
        assertEquals(View.GONE, detail.findViewById(R.id.ispay).getVisibility());
        assertEquals("1", order.get("payresult").getAsString());
    }

    @Test
    public void aPaidOrderIsRefusedAndNothingIsSentToWeChat() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        JsonObject order = signUp();
        ActivityController<WXPayEntryActivity> pay = payChoice(orderDetail(main));
        // Marked paid after the pay choice opened, so only the check made at confirm time can
        // catch it.
        order.addProperty("payresult", "1"); // paid meanwhile, on another phone
        AppFlow.click(pay.get().findViewById(R.id.choose_pay_ways_btn_confirm));
        AppFlow.idle(1000);
        assertEquals("订单已经支付过，请勿重新提交", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay.get()).getNextStartedActivity());
        // The refusal happens before any pay order is created.
        assertEquals(0, PayApi.payOrders(server).size());
    }
}
