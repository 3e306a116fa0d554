/*
 * Drives the learner's points, withdrawal, coupon, privilege and reimbursement screens under
 * Robolectric, against a StubServer that is started before each test and stopped after it. Most
 * tests begin in me(), which logs in and opens the "me" tab, then click through the screens. Each
 * test then checks two things: the visible text, through shown() and AppFlow.texts, and the
 * server's JSON, through user() and state(). Between steps a test edits the server records
 * directly (drops the token, adds an id_card, marks an order paid) to pick the branch the app
 * takes next. A pause followed by a resume stands for coming back to a screen, so that it loads
 * again.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jg.activity.BaoxiaoActivity;
import com.jg.activity.InformationActivity;
import com.jg.activity.IntegralMainActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.PrivilegeActivity;
import com.jg.activity.WebViewActivity;
import com.jg.activity.WithdrawActivity;
import com.jg.activity.WodeYouHuiActivity;
import com.jg.fragment.WoFragment;
import com.jg.fragment.WodeYouHuiOneFragment;
import com.jg.fragment.WodeYouHuiThereFragment;
import com.jg.fragment.WodeYouHuiTwoFragment;
import com.jg.server.AccountApi;
import com.jg.server.PayApi;
import com.jg.server.SignUpApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points, withdrawal, coupons, privilege and reimbursement. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Assigned in setUp and stopped in tearDown, so no test sees another test's records.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test gives each test the seeded balance of 100 that the withdrawal
        // assertions start from.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The seeded learner with id "1", the account me() logs in with; tests edit this object to
     * change what the app meets on its next request.
     */
    private JsonObject user() {
        return AccountApi.userById(server, "1");
    }

    /**
     * Returns the array stored under key in the server's data; Gson's getAsJsonArray gives null
     * when the key was never written, which is why the refusal test checks has() instead.
     */
    private JsonArray state(String key) {
        return server.data.getAsJsonArray(key);
    }

    /** Logs the seeded learner in and shows the "me" tab; returns MainActivity. */
    private static MainActivity me() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        // the main screen was under the login screen: paused, and resumed when it closed
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Taps the "me" tab in the bottom menu, then waits so WoFragment is attached before
        // fragment() looks for it.
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AppFlow.idle(500);
        return main;
    }

    /**
     * Returns the view of the first attached fragment of the given type, or fails the test with
     * the type's name instead of a later NullPointerException.
     */
    private static View fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * All texts of the activity's whole window joined into one string, so assertions can use
     * contains and indexOf on it.
     */
    private static String shown(Activity a) {
        return AppFlow.texts(a.getWindow().getDecorView());
    }

    /**
     * Sets the field's text directly; EditText.setText still fires any text watchers on the field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The points screen from the "me" page's points row, loaded. */
    private static IntegralMainActivity points(MainActivity main) {
        // The points row lives inside WoFragment's view, not the activity layout, so it is found
        // through fragment().
        AppFlow.click(fragment(main, WoFragment.class).findViewById(R.id.rl_my_jifen));
        IntegralMainActivity points = AppFlow.next(main, IntegralMainActivity.class);
        AppFlow.idle(800);
        return points;
    }

    @Test
    public void pointsRowShowsBalanceAndHistoryAndLeadsToEarningAndWithdrawal() throws Exception {
        // The seeded balance is 100.
        IntegralMainActivity points = points(me());
        String s = shown(points);
        assertEquals("100", ((TextView) points.findViewById(R.id.jifen_amount)).getText().toString());
        // indexOf is compared to check order: the share-points entry must come before the invite
        // entry in the history, next to the +30 amount and its time.
        assertTrue(s, s.indexOf("分享得积分") < s.indexOf("邀请好友注册") && s.contains("+30") && s.contains("2018-05-01 10:00:00"));

        // The earn button must start WebViewActivity with the integral web type in its extra; the
        // withdraw button must open WithdrawActivity.
        AppFlow.click(points.findViewById(R.id.huoquBtn));
        Intent earn = shadowOf(points).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), earn.getComponent().getClassName());
        assertEquals(Constant.WEB_TYPE_INTEGRAL, earn.getStringExtra(Constant.WEB_TYPPE));
        AppFlow.click(points.findViewById(R.id.tixianBtn));
        AppFlow.next(points, WithdrawActivity.class);
    }

    @Test
    public void pointsWithALostSessionOpenLoginOnce() throws Exception {
        MainActivity main = me();
        user().remove("token"); // logged in on another phone meanwhile
        IntegralMainActivity points = points(main);
        // The first started activity must be the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
        // The points screen finishes, and a second poll returning null shows that no second login
        // screen was queued.
        assertTrue(points.isFinishing() && shadowOf(points).getNextStartedActivity() == null);
    }

    @Test
    public void withdrawalNeedsTheProfileThenLowersTheBalance() throws Exception {
        IntegralMainActivity points = points(me());
        AppFlow.click(points.findViewById(R.id.tixianBtn));
        WithdrawActivity withdraw = AppFlow.next(points, WithdrawActivity.class);
        // The amount field's hint carries the available balance of 100.
        assertTrue(((TextView) withdraw.findViewById(R.id.withdraw_jifen)).getHint().toString().contains("100"));
        type(withdraw, R.id.account_edit, "wx_zhang");
        type(withdraw, R.id.withdraw_jifen, "30");
        type(withdraw, R.id.password_edit, "123456");
        AppFlow.click(withdraw.findViewById(R.id.withdraw)); // no ID card number yet: the profile first
        AppFlow.idle(800);
        // The profile screen is opened with jointype "1", and the balance stays 100 because
        // nothing was withdrawn.
        assertEquals("1", AppFlow.next(withdraw, InformationActivity.class).getIntent().getStringExtra("jointype"));
        assertEquals("100", user().get("integral").getAsString());

        // With an id_card on the record, the same tap now passes the profile check and the
        // withdrawal goes through.
        user().addProperty("id_card", "110101199001011234");
        AppFlow.click(withdraw.findViewById(R.id.withdraw));
        // Polls up to 30 times at 100 ms, about 3 s, for the withdraw screen to finish after the
        // server answers.
        for (int t = 0; t < 30 && !withdraw.isFinishing(); t++) AppFlow.idle(100);
        assertTrue(withdraw.isFinishing());
        // 100 minus the 30 typed gives 70.
        assertEquals("70", user().get("integral").getAsString());
        JsonObject w = state("withdrawals").get(0).getAsJsonObject();
        // Joins account and amount with "|" so one assertion checks both, e.g. "wx_zhang|30".
        assertEquals("wx_zhang|30", w.get("account").getAsString() + "|" + w.get("amount").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(points); // back on the points screen
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(points);
        AppFlow.idle(800);
        // After the resume the balance shows 70, and the history gains a withdrawal entry of -30.
        assertEquals("70", ((TextView) points.findViewById(R.id.jifen_amount)).getText().toString());
        assertTrue(shown(points), shown(points).contains("积分提现") && shown(points).contains("-30"));
    }

    @Test
    public void withdrawalOverTheBalanceIsRefused() throws Exception {
        // The id_card is set before login, so only the balance check can refuse this withdrawal.
        user().addProperty("id_card", "110101199001011234");
        IntegralMainActivity points = points(me());
        AppFlow.click(points.findViewById(R.id.tixianBtn));
        WithdrawActivity withdraw = AppFlow.next(points, WithdrawActivity.class);
        type(withdraw, R.id.account_edit, "wx_zhang");
        // 500 is more than the balance of 100.
        type(withdraw, R.id.withdraw_jifen, "500");
        type(withdraw, R.id.password_edit, "123456");
        AppFlow.click(withdraw.findViewById(R.id.withdraw));
        AppFlow.idle(1000);
        assertEquals("可提现积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals("100", user().get("integral").getAsString());
        // The screen stays open and no "withdrawals" array is created, so has() is checked rather
        // than state(), which would return null.
        assertTrue(!withdraw.isFinishing() && !server.data.has("withdrawals"));
    }

    @Test
    public void couponsListByStateAndActivationMovesOne() throws Exception {
        MainActivity main = me();
        AppFlow.click(fragment(main, WoFragment.class).findViewById(R.id.wo_de_youhui));
        WodeYouHuiActivity coupons = AppFlow.next(main, WodeYouHuiActivity.class);
        AppFlow.idle(1000);
        // The coupon screen shows state tabs, and each of the three fragments lists only the
        // coupons of its state.
        assertTrue(shown(coupons), shown(coupons).contains("未使用") && shown(coupons).contains("已过期"));
        String unused = AppFlow.texts(fragment(coupons, WodeYouHuiOneFragment.class));
        // The unused tab holds both coupons not yet activated and those already activated, but no
        // expired ones.
        assertTrue(unused, unused.contains("学车优惠券") && unused.contains("¥200") && unused.contains("立即激活")
                && unused.contains("购车优惠券") && unused.contains("已激活") && !unused.contains("洗车券"));
        String used = AppFlow.texts(fragment(coupons, WodeYouHuiTwoFragment.class));
        assertTrue(used, used.contains("保险优惠券") && !used.contains("学车优惠券"));
        String old = AppFlow.texts(fragment(coupons, WodeYouHuiThereFragment.class));
        assertTrue(old, old.contains("洗车券") && old.contains("已失效") && !old.contains("保险优惠券"));

        // Takes child 0, the first row laid out in the unused list; the check after submission
        // expects this to be the coupon at index 0 of the server's "coupons" array.
        View first = ((android.support.v7.widget.RecyclerView) fragment(coupons, WodeYouHuiOneFragment.class)
                .findViewById(R.id.recyckerView2)).getChildAt(0);
        AppFlow.click(first.findViewById(R.id.cheap_effect));
        // The activation button opens a dialog; it is the latest dialog Robolectric has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.car_user_name)).setText("张学员");
        ((EditText) dialog.findViewById(R.id.car_type)).setText("C1");
        ((EditText) dialog.findViewById(R.id.car_num)).setText("京A12345");
        AppFlow.click(dialog.findViewById(R.id.car_cmmit));
        AppFlow.idle(800);
        assertEquals("提交审核，请耐心等待", ShadowToast.getTextOfLatestToast());
        JsonObject c = state("coupons").get(0).getAsJsonObject();
        // On submit the server marks that coupon with iscoupon "1" and stores the plate typed in
        // the dialog; the dialog then closes.
        assertEquals("1|京A12345", c.get("iscoupon").getAsString() + "|" + c.get("holder_carnum").getAsString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void privilegeIsHeldOnlyOnceThePlatformTellsOfThePayment() throws Exception {
        user().addProperty("privilege", "2"); // offered to this learner, not bought
        MainActivity main = me();
        View row = fragment(main, WoFragment.class).findViewById(R.id.privilege_view);
        // The privilege row is visible because the record holds privilege "2".
        assertEquals(View.VISIBLE, row.getVisibility());
        AppFlow.click(row);
        PrivilegeActivity privilege = AppFlow.next(main, PrivilegeActivity.class);
        AppFlow.idle(800);
        assertTrue(shown(privilege), shown(privilege).contains("未获取"));

        // Tapping get creates an order on the server and opens the pay screen with that order's
        // ordersn and the privilege pay type.
        AppFlow.click(privilege.findViewById(R.id.privilege_activity_view_get_tv));
        AppFlow.idle(800);
        JsonObject order = state("privilegeOrders").get(0).getAsJsonObject();
        WXPayEntryActivity pay = AppFlow.next(privilege, WXPayEntryActivity.class);
        assertEquals(order.get("ordersn").getAsString(), pay.getIntent().getStringExtra("order_num"));
        assertEquals(WXPayEntryActivity.paytype_tequan, pay.getIntent().getStringExtra(WXPayEntryActivity.paytype));
        // Opening the pay screen alone changes nothing: the order stays unpaid ("0") and the
        // learner's privilege stays "2", so the screen still shows the get button.
        assertEquals("0|2", order.get("paid").getAsString() + "|" + user().get("privilege").getAsString());
        assertTrue(shown(privilege), shown(privilege).contains("未获取") && privilege.findViewById(R.id.privilege_activity_view_get_tv).getVisibility() == View.VISIBLE);

        AppFlow.click(pay.findViewById(R.id.choose_pay_ways_btn_confirm)); // WeChat: its pay order, answered unpaid
        AppFlow.idle(1000);
        PayApi.paid(server, order.get("ordersn").getAsString()); // the pay platform's notice
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(privilege); // back from the pay screen
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(privilege);
        AppFlow.idle(800);
        // Only after the paid notice and the resume does the screen show the privilege as held and
        // hide the get button.
        assertTrue(shown(privilege), shown(privilege).contains("已获取") && privilege.findViewById(R.id.privilege_activity_view_get_tv).getVisibility() == View.GONE);
    }

    @Test
    public void reimbursementFillsTheOrderAndIsStoredOncePerOrder() throws Exception {
        JsonObject order = new JsonObject(); // a sign-up order made earlier (SignUpApi's shape)
        // Each pair is a field name and its value, copied into the order object.
        for (String[] kv : new String[][]{{"order_no", "BM10001"}, {"uid", "1"}, {"sc_name", "东方驾校"}, {"signup_time", "2018-05-01 10:00:00"}}) {
            order.addProperty(kv[0], kv[1]);
        }
        // Adds the order straight to the server's sign-up orders, so the reimbursement screen
        // finds an order for user "1".
        SignUpApi.orders(server).add(order);
        MainActivity main = me();
        AppFlow.click(fragment(main, WoFragment.class).findViewById(R.id.baoxiao_view));
        BaoxiaoActivity apply = AppFlow.next(main, BaoxiaoActivity.class);
        AppFlow.idle(800);
        // The screen fills the order number from that order and the applicant from the learner's
        // name.
        assertEquals("BM10001", ((TextView) apply.findViewById(R.id.baoxiao_ordernum)).getText().toString());
        assertEquals("张学员", ((TextView) apply.findViewById(R.id.baoxiao_applypersion)).getText().toString());
        type(apply, R.id.baoxiao_applyamount, "300");
        type(apply, R.id.baoxiao_carmodel, "大众朗逸");
        type(apply, R.id.baoxiao_carnumber, "京A12345");
        AppFlow.click(apply.findViewById(R.id.baoxiao_submit));
        AppFlow.idle(800);
        // A stored application closes the screen, and the server keeps its order number, amount
        // and plate.
        assertTrue(apply.isFinishing());
        JsonElement r = state("reimbursements").get(0);
        assertEquals("BM10001|300|京A12345", r.getAsJsonObject().get("orderNo").getAsString() + "|"
                + r.getAsJsonObject().get("applyAmount").getAsString() + "|" + r.getAsJsonObject().get("carNumber").getAsString());

        // A second reimbursement screen built directly; setup() takes it through create, start and
        // resume, so it loads the same order again.
        BaoxiaoActivity again = Robolectric.buildActivity(BaoxiaoActivity.class).setup().get();
        AppFlow.idle(800);
        type(again, R.id.baoxiao_applyamount, "300");
        type(again, R.id.baoxiao_carmodel, "大众朗逸");
        type(again, R.id.baoxiao_carnumber, "京A12345");
        AppFlow.click(again.findViewById(R.id.baoxiao_submit));
        AppFlow.idle(800);
        // Applying again for the same order is refused with a toast, and the server still holds
        // one record.
        assertEquals("该订单已申请报销", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state("reimbursements").size());
    }
}
