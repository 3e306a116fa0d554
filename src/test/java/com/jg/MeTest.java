/*
 * Robolectric tests that drive the logged-in "me" tab and the screens reached from it against a
 * stub server that each test starts in setUp and stops in tearDown. Most tests log in through
 * me(), click views with AppFlow, wait with AppFlow.idle for replies, and then check screen text,
 * the next started activity, or records the stub holds in its user entries and request arrays.
 * Picker screens are driven by laying out their list, tapping a row, and handing the finished
 * picker's result back to the caller by hand, since Robolectric does not deliver it. Dialog
 * helpers search shown dialogs newest first, and bridgeCall runs web page bridge methods off the
 * main thread.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jg.activity.AllTheOrderActivity;
import com.jg.activity.ApplyDrivingSchoolActivity;
import com.jg.activity.CompanionActivity;
import com.jg.activity.DrivingSchoolActivity;
import com.jg.activity.InformationActivity;
import com.jg.activity.IntegralMainActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.MyScoachActivity;
import com.jg.activity.MyScoachTestNoticeActivity;
import com.jg.activity.MyZXingActivity;
import com.jg.activity.ScoachCertificationActivity;
import com.jg.activity.SettingActivity;
import com.jg.activity.UserChangeInFoActivity;
import com.jg.activity.UserChooseSchoolActivityInFo;
import com.jg.activity.UserChooseTeachActivityInFo;
import com.jg.activity.UserChooseTeachActivityInFoNew;
import com.jg.activity.WebViewActivity;
import com.jg.activity.WodeYouHuiActivity;
import com.jg.activity.mine.MyMessageActivity;
import com.jg.fragment.WoFragment;
import com.jg.server.AccountApi;
import com.jg.server.StubServer;
import com.jg.wxapi.WXPayEntryActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab: the user's page, profile and pickers, change of school and coach, my coach, QR code, guide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /**
     * Tests edit its user records through AccountApi before or during a flow, and read what the
     * app sent from arrays in its data object.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own instance, started here and stopped in tearDown, so the flows
        // always talk to a running stub.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in and opens the "me" tab; the learner 13800000001 is enrolled at 东方驾校 with no coach yet. */
    private MainActivity me(String phone) throws Exception {
        MainActivity main = AppFlow.login(phone, "123456");
        // the main screen was under the login screen: paused, and resumed when it closed
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Resuming is what makes the main screen ask the server again, so the wait lets that reply
        // arrive before the tab is switched.
        AppFlow.idle(500);
        // Tapping the tab bar item shows the "me" page, which loads the user; the second wait lets
        // it fill in.
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AppFlow.idle(500);
        return main;
    }

    private static String text(Activity a, int id) {
        // Casts to TextView, so an id of another view type throws ClassCastException, and an id
        // missing from the layout throws NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // isShown is true only if the view and every ancestor are visible and attached, so a
        // hidden parent counts as not shown.
        return a.findViewById(id).isShown();
    }

    /** Types {@code text} into a field a key at a time, as a person does. */
    private static void type(EditText field, String text) {
        // Appending one character at a time fires the field's text watchers once per character,
        // unlike a single setText; aPastedIdCardIsSubmittedAndAFifteenDigitOneOpens covers the
        // pasted case.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Opens the profile from the name on the "me" page and waits for it to load. */
    private static InformationActivity profile(MainActivity main) {
        AppFlow.click(main.findViewById(R.id.personal_user_tv));
        InformationActivity info = AppFlow.next(main, InformationActivity.class);
        // The profile fills in from a server reply, so its fields are only read after this wait.
        AppFlow.idle(800);
        return info;
    }

    /** Taps a row of a picker's RecyclerView. */
    private static void tapRow(Activity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.recyckerView);
        // A RecyclerView binds view holders only during layout, and nothing lays it out in a test;
        // a fixed 480x2000 pass binds the rows that fit, and a position below that height would
        // give a null holder and a NullPointerException on the next line.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        AppFlow.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Hands the result that {@code picker} finished with back to {@code caller}, as the system does. */
    private static void result(Activity caller, Activity picker) {
        // The picker must already have called finish; its result code and intent are read from
        // what it stored with setResult.
        assertTrue(picker.isFinishing());
        // Delivers the result to the caller's onActivityResult, matched to the intent the caller
        // used to start the picker.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppFlow.idle(200);
    }

    /** The latest dialog holding view {@code id} (an update notice may have opened since). */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking from the last shown dialog backwards means a later dialog without the view, such
        // as an update notice, is skipped and the newest match wins.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(id) != null) return shown.get(i);
        throw new AssertionError("no dialog");
    }

    private static void confirmDialog() {
        // Taps the confirm button of the newest dialog that has one, then waits for the request
        // the confirmation sends.
        AppFlow.click(dialogWith(R.id.user_feed_back_btn_confirm_submit).findViewById(R.id.user_feed_back_btn_confirm_submit));
        AppFlow.idle(800);
    }

    // ---- the "me" page ----

    @Test
    public void loggedOutMeTabOpensLogin() throws Exception {
        // No login here, so the tab is tapped as a logged-out user.
        MainActivity main = AppFlow.main();
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        WoFragment wo = (WoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WoFragment).findFirst().get();
        // Besides starting login, the page fragment must stay hidden.
        assertTrue(wo.isHidden());
    }

    @Test
    public void mePageShowsUserAndUnreadCountAndOpensItsRows() throws Exception {
        MainActivity main = me("13800000001");
        assertEquals("张学员", text(main, R.id.personal_user_tv));
        assertEquals("2", text(main, R.id.tv_message_count)); // one system and one exam notice unread
        assertTrue(shown(main, R.id.wo_de_scoach_layout));
        // Each pair is a row's view id and the screen class its click must start.
        Object[][] rows = {{R.id.rl_my_order, AllTheOrderActivity.class}, {R.id.rl_my_xinxi, MyMessageActivity.class},
                {R.id.rl_my_jifen, IntegralMainActivity.class}, {R.id.wo_de_youhui, WodeYouHuiActivity.class},
                {R.id.wo_de_scoach_layout, MyScoachActivity.class}, {R.id.fragment_personal_zxing_iv, MyZXingActivity.class},
                {R.id.companion_view, CompanionActivity.class}, {R.id.setting_view, SettingActivity.class},
                {R.id.personal_info_xiugai, InformationActivity.class}};
        for (Object[] row : rows) {
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // screen started by its own row.
            main.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void coachSeesStudentManagementInsteadOfMyCoach() throws Exception {
        // This account is a coach, so the page swaps the my-coach row for student management.
        MainActivity main = me("13900000002");
        assertTrue(shown(main, R.id.personal_participants_management_view));
        assertTrue(!shown(main, R.id.wo_de_scoach_layout));
        AppFlow.click(main.findViewById(R.id.personal_participants_management_view));
        assertEquals(ScoachCertificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingTheAppBeforeTheProfileAnswersLeavesQuietly() throws Exception {
        MainActivity main = me("13800000001");
        // back on the main screen the "me" page asks for the profile again; back, back closes the app before it answers
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The assert below expects the screen to finish after these two back presses in a row.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // The main screen is destroyed before the profile reply arrives, and the long wait then
        // lets the reply come in; it must start no screen, such as login.
        AppFlow.destroy(main);
        AppFlow.idle(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- profile ----

    @Test
    public void profilePicksCoachOfTheSchoolAndSubmits() throws Exception {
        // Set before me(), so both the "me" page and the profile load the user with no coach.
        AccountApi.userById(server, "1").addProperty("coach_id", "0"); // a school, no coach yet
        MainActivity main = me("13800000001");
        InformationActivity info = profile(main);
        assertEquals("东方驾校", text(info, R.id.user_school));
        // With no coach, the coach field shows a placeholder label instead of a name.
        assertEquals("推荐明星教练", text(info, R.id.user_teacher));
        ((EditText) info.findViewById(R.id.user_input_name)).setText("张三");
        type(info.findViewById(R.id.user_idcard), "110101199001011234");
        AppFlow.click(info.findViewById(R.id.select_city_layout));
        UserChooseTeachActivityInFo picker = AppFlow.next(info, UserChooseTeachActivityInFo.class);
        AppFlow.idle(800);
        // Tapping row 1 is what later stores coach_id "2" on the user, as checked below.
        tapRow(picker, 1);
        result(info, picker);
        assertEquals("王教练", text(info, R.id.user_teacher));
        AppFlow.click(info.findViewById(R.id.activity_information_submit));
        AppFlow.idle(800);
        // A successful submit closes the profile; the stub's user record then holds the name, ID
        // number and coach that were sent.
        assertTrue(info.isFinishing());
        JsonObject u = AccountApi.userById(server, "1");
        assertEquals("张三", u.get("realname").getAsString());
        assertEquals("110101199001011234", u.get("id_card").getAsString());
        assertEquals("2", u.get("coach_id").getAsString());
        // the page shows it on reload
        info = profile(main);
        assertEquals("王教练", text(info, R.id.user_teacher));
        assertEquals("张三", text(info, R.id.user_input_name));
    }

    @Test
    public void profileSubmitWithLostTokenGoesToLogin() throws Exception {
        MainActivity main = me("13800000001");
        InformationActivity info = profile(main);
        type(info.findViewById(R.id.user_idcard), "110101199001011234");
        // Without a token in the stub's record, the next authenticated call is refused, and the
        // app must answer by starting login; id_card stays empty because nothing was saved.
        AccountApi.userById(server, "1").remove("token"); // logged in elsewhere meanwhile
        AppFlow.click(info.findViewById(R.id.activity_information_submit));
        AppFlow.idle(800);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AccountApi.userById(server, "1").get("id_card").getAsString());
    }

    @Test
    public void aPastedIdCardIsSubmittedAndAFifteenDigitOneOpens() throws Exception {
        MainActivity main = me("13800000001");
        InformationActivity info = profile(main);
        ((EditText) info.findViewById(R.id.user_idcard)).setText("110101199001011234"); // pasted whole
        AppFlow.click(info.findViewById(R.id.activity_information_submit));
        AppFlow.idle(800);
        assertEquals("110101199001011234", AccountApi.userById(server, "1").get("id_card").getAsString());
        // A 15-digit number is put straight on the server; on reload the field shows the first
        // four digits followed by eight stars, twelve characters in all.
        AccountApi.userById(server, "1").addProperty("id_card", "110101900101123");
        info = profile(main);
        assertEquals("1101********", text(info, R.id.user_idcard));
    }

    // ---- coach pickers ----

    @Test
    public void letterIndexedPickerPagesAndReturnsCoachToSignUp() throws Exception {
        // Opens the sign-up screen directly with the school, package and flag extras it needs.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyDrivingSchoolActivity.class)
                .putExtra("schoolid", "1").putExtra("taocanid", "11").putExtra("schoolfell", "0"); // as NormalTaoCanActivity
        ApplyDrivingSchoolActivity apply = Robolectric.buildActivity(ApplyDrivingSchoolActivity.class, intent).setup().get();
        AppFlow.click(apply.findViewById(R.id.select_teach_rl));
        UserChooseTeachActivityInFoNew picker = AppFlow.next(apply, UserChooseTeachActivityInFoNew.class);
        AppFlow.idle(800);
        // This picker uses a ListView under the same id that the other pickers use for a
        // RecyclerView.
        ListView list = picker.findViewById(R.id.recyckerView);
        assertEquals(6, list.getAdapter().getCount()); // five coaches and the school's recommendation
        ((BGARefreshLayout) picker.findViewById(R.id.refershLayout)).beginLoadingMore();
        AppFlow.idle(800);
        assertEquals(7, list.getAdapter().getCount()); // and page 2's one coach
        int zhou = -1;
        // The ListView is never laid out, so each row is built through the adapter's getView to
        // read its name; if a name repeats, the last match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("周教练".equals(((TextView) row.findViewById(R.id.car_brand_sort_name)).getText().toString())) zhou = i;
        }
        // performItemClick with a null view still calls the picker's item listener with that
        // position, which sets the result checked below.
        list.performItemClick(null, zhou, zhou);
        assertEquals(ApplyDrivingSchoolActivity.TeachResult, shadowOf(picker).getResultCode());
        assertEquals("6", shadowOf(picker).getResultIntent().getStringExtra("coach_id"));
        result(apply, picker);
        assertEquals("周教练", text(apply, R.id.select_teach_text));
    }

    // ---- change of school and coach ----

    @Test
    public void changeOfSchoolAndCoachAsksSchoolFirst() throws Exception {
        MainActivity main = me("13800000001");
        InformationActivity info = profile(main);
        AppFlow.click(info.findViewById(R.id.info_change_school));
        UserChangeInFoActivity change = AppFlow.next(info, UserChangeInFoActivity.class);
        assertEquals("东方驾校", text(change, R.id.user_driving_shcool));
        AppFlow.click(change.findViewById(R.id.scoach_after_layout));
        // peekNextStartedActivity leaves any intent in place, so this only checks that no picker
        // was opened before a school was chosen.
        assertEquals("请先选择驾校", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).peekNextStartedActivity());
        AppFlow.click(change.findViewById(R.id.iv_right));
        assertEquals("请先选择修改后的教练", ShadowToast.getTextOfLatestToast());

        AppFlow.click(change.findViewById(R.id.school_after_layout));
        UserChooseSchoolActivityInFo schools = AppFlow.next(change, UserChooseSchoolActivityInFo.class);
        AppFlow.idle(800);
        RecyclerView schoolRows = schools.findViewById(R.id.recyckerView);
        // The count is taken before loading more; the first reply already holds every school, so
        // loading more must leave it unchanged.
        int count = schoolRows.getAdapter().getItemCount();
        ((BGARefreshLayout) schools.findViewById(R.id.refershLayout)).beginLoadingMore(); // the reply holds every school already
        AppFlow.idle(800);
        assertEquals(count, schoolRows.getAdapter().getItemCount());
        tapRow(schools, 1);
        result(change, schools);
        // Picking school row 1 fills the new-school field, and the coach picker opened next lists
        // that school's coaches.
        assertEquals("海淀驾校", text(change, R.id.user_after_school));
        AppFlow.click(change.findViewById(R.id.scoach_after_layout));
        UserChooseTeachActivityInFo coaches = AppFlow.next(change, UserChooseTeachActivityInFo.class);
        AppFlow.idle(800);
        tapRow(coaches, 0);
        result(change, coaches);
        assertEquals("吴教练", text(change, R.id.user_after_scoach));
        AppFlow.click(change.findViewById(R.id.iv_right));
        AppFlow.idle(800);
        assertTrue(change.isFinishing());
        // The stub records each change request in coachChanges and moves the user to the new
        // coach, coach_id "7".
        JsonObject request = server.data.getAsJsonArray("coachChanges").get(0).getAsJsonObject();
        assertEquals("海淀驾校", request.get("drivername").getAsString());
        assertEquals("吴教练", request.get("coachname").getAsString());
        assertEquals("7", AccountApi.userById(server, "1").get("coach_id").getAsString());
    }

    // ---- my coach ----

    @Test
    public void myCoachIsRatedAndTheExamPassReported() throws Exception {
        MainActivity main = me("13800000001");
        AppFlow.click(main.findViewById(R.id.wo_de_scoach_layout));
        MyScoachActivity my = AppFlow.next(main, MyScoachActivity.class);
        AppFlow.idle(800);
        assertEquals("李教练", text(my, R.id.pro_scoach_name));
        assertEquals("东方驾校", text(my, R.id.pro_scoach_school));
        assertEquals("科目二", text(my, R.id.examsubject));
        // The exam-pass button shows while the current subject's result is not yet reported.
        assertTrue(shown(my, R.id.exam_sure));

        AppFlow.click(my.findViewById(R.id.commit_scoach));
        // The rating dialog is found by its teaching bar, so a later dialog without one does not
        // get in the way.
        Dialog d = dialogWith(R.id.teaching);
        ((RatingBar) d.findViewById(R.id.teaching)).setRating(4);
        ((RatingBar) d.findViewById(R.id.serve)).setRating(5);
        confirmDialog();
        assertEquals("已评价", text(my, R.id.commit_scoach));
        JsonObject rating = server.data.getAsJsonArray("ratings").get(0).getAsJsonObject();
        assertEquals("1", rating.get("cid").getAsString());
        // The stored score is the teaching bar's float rating, so setRating(4) arrives as "4.0";
        // cid is the rated coach.
        assertEquals("4.0", rating.get("levelscore").getAsString());

        AppFlow.click(my.findViewById(R.id.exam_sure));
        confirmDialog();
        // Confirming the pass sets the label to "是" and hides the button; the stub records the
        // result in exams.
        assertEquals("是", text(my, R.id.change_exam_sure));
        assertTrue(!shown(my, R.id.exam_sure));
        assertEquals("是", server.data.getAsJsonArray("exams").get(0).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void myCoachWithoutCoachOffersSignUp() throws Exception {
        AccountApi.userById(server, "1").addProperty("coach_id", "0");
        MainActivity main = me("13800000001");
        AppFlow.click(main.findViewById(R.id.wo_de_scoach_layout));
        MyScoachActivity my = AppFlow.next(main, MyScoachActivity.class);
        AppFlow.idle(800);
        // With no coach, the coach details are hidden and a sign-up entry is offered instead.
        assertTrue(!shown(my, R.id.pro_scoach_name));
        AppFlow.click(my.findViewById(R.id.my_scoach_go_apply));
        AppFlow.next(my, DrivingSchoolActivity.class);
    }

    @Test
    public void examNoticeReportsFail() throws Exception {
        MainActivity main = me("13800000001");
        // opened by the theory-test page's exam notice row (ProjectTestFragment)
        MyScoachTestNoticeActivity notice = Robolectric.buildActivity(MyScoachTestNoticeActivity.class,
                new Intent(main, MyScoachTestNoticeActivity.class)).setup().get();
        AppFlow.idle(800);
        assertEquals("2018-06-20 09:00:00", text(notice, R.id.examtime));
        AppFlow.click(notice.findViewById(R.id.exam_fail));
        confirmDialog();
        assertEquals("否", text(notice, R.id.change_exam_sure));
        JsonObject exam = server.data.getAsJsonArray("exams").get(0).getAsJsonObject();
        assertEquals("否", exam.get("result").getAsString());
        // Reporting a fail stores "否" together with ischuli "1" on the exam record.
        assertEquals("1", exam.get("ischuli").getAsString());
    }

    @Test
    public void anExamResultThatFailsToUploadKeepsTheButtons() throws Exception {
        MainActivity main = me("13800000001");
        MyScoachTestNoticeActivity notice = Robolectric.buildActivity(MyScoachTestNoticeActivity.class,
                new Intent(main, MyScoachTestNoticeActivity.class)).setup().get();
        AppFlow.idle(800);
        // With the stub stopped, the upload fails, the app shows its network error toast, and the
        // fail button stays while the result label stays hidden.
        server.stop(); // the network is gone
        AppFlow.click(notice.findViewById(R.id.exam_fail));
        confirmDialog();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(notice, R.id.exam_fail) && !shown(notice, R.id.change_exam_sure));
    }

    // ---- QR code, companion guide ----

    @Test
    public void qrCodeShowsTheProfileImage() throws Exception {
        MainActivity main = me("13800000001");
        AppFlow.click(main.findViewById(R.id.fragment_personal_zxing_iv));
        MyZXingActivity qr = AppFlow.next(main, MyZXingActivity.class);
        // The image arrives later, so this polls up to 20 times at 200 ms, at most 4 s, stopping
        // once a drawable is set.
        for (int t = 0; t < 20 && ((ImageView) qr.findViewById(R.id.zxing_iv_img)).getDrawable() == null; t++) AppFlow.idle(200);
        assertEquals("我的二维码", text(qr, R.id.tv_title));
        assertNotNull(((ImageView) qr.findViewById(R.id.zxing_iv_img)).getDrawable());
    }

    /** The companion guide's 学车权益 web page, opened from the "me" page. */
    private static WebViewActivity equityPage(MainActivity main) {
        // The path runs from the "me" page to the companion guide, then from its equity row to the
        // web screen.
        AppFlow.click(main.findViewById(R.id.companion_view));
        CompanionActivity guide = AppFlow.next(main, CompanionActivity.class);
        AppFlow.click(guide.findViewById(R.id.companion_activity_equity_view));
        return AppFlow.next(guide, WebViewActivity.class);
    }

    @Test
    public void companionGuideOpensItsWebPage() throws Exception {
        WebViewActivity web = equityPage(me("13800000001"));
        assertEquals("学车权益", text(web, R.id.tv_title1));
        // The screen sets its title and loads the equity page from the stub host.
        assertEquals("http://203.0.113.10/quanyi.html", shadowOf((WebView) web.findViewById(R.id.news_web_content)).getLastLoadedUrl());
    }

    @Test
    public void aWebPageSendsOtherSitesOutAndItsBridgeDialogsShowAndKeepApart() throws Exception {
        WebViewActivity web = equityPage(me("13800000001"));
        WebView page = web.findViewById(R.id.news_web_content);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A link on the same host is loaded in place in the WebView.
        client.shouldOverrideUrlLoading(page, "http://203.0.113.10/rules.html"); // the same site: in place
        assertEquals("http://203.0.113.10/rules.html", shadowOf(page).getLastLoadedUrl());
        // A link to another host returns true and is handed to the browser through an ACTION_VIEW
        // intent with that address.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://shop.example/pay.html")); // another site: the browser
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://shop.example/pay.html", out.getAction() + " " + out.getDataString());
        // A key other than back must not close the page.
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(!web.isFinishing());

        // The page's script reaches the app through the object registered under this name.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidFunction");
        bridgeCall(bridge, "webJump"); // the call prompt, declined
        // Declining the call prompt taps the cancel button of the newest dialog that has one.
        AppFlow.click(dialogWith(R.id.user_feed_back_btn_cance_submit).findViewById(R.id.user_feed_back_btn_cance_submit));
        bridgeCall(bridge, "WebForGoldPay"); // the card notice, accepted: the card order is made, no call placed
        confirmDialog();
        // Accepting the card notice starts the payment screen and places no call.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** Calls a method of the page's bridge as its script does: on the WebView's own thread, not the main one. */
    private static void bridgeCall(Object bridge, String method) throws Exception {
        // A one-slot array carries any exception out of the lambda, which cannot assign a local
        // variable.
        Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                // Reflection calls the no-argument method by name, as the script would through the
                // bridge.
                bridge.getClass().getMethod(method).invoke(bridge);
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        script.start();
        // join makes the call finish before its outcome is checked.
        script.join();
        // The message is the exception's text, so a failure names what the bridge method threw.
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        // The wait lets work the method posted to the main thread, such as showing a dialog, run
        // before the test goes on.
        AppFlow.idle(300);
    }
}
