/*
 * Drives the app's message centre under Robolectric against a local stub server that each test
 * starts fresh and stops, so seeded messages and any changes to them never carry into the next
 * test. Most tests log in through AppFlow, open a channel screen from the centre and tap rows
 * found by adapter position. Each then checks two sides: what the screen shows, and what the
 * server stored in its messages array. Started screens are read from the activity's queue of
 * started intents, one intent per read. The last test creates a sign-up with a direct HTTP form
 * post before the coach opens his list.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jg.activity.ApplyStudentInfoActivity;
import com.jg.activity.IntegralMainActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.MyScoachActivity;
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.StudentManagerActivity;
import com.jg.activity.WebViewActivity;
import com.jg.activity.mine.BaoMinNoticeActivity;
import com.jg.activity.mine.KemuTestActivity;
import com.jg.activity.mine.MyMessageActivity;
import com.jg.activity.mine.SystemInformationActivity;
import com.jg.server.SignUpApi;
import com.jg.server.StubServer;
import com.jg.views.SimpleDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message centre and its channels: system notices, subject-exam notices, sign-up notices with the coach's answer. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Recreated for every test; the helpers read its data tree directly, so assertions see the
     * server's state right after the app's requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Stopping after each test frees the port and drops whatever state the test changed.
        server.stop();
    }

    /** Logs in and opens 我的消息 from the "me" tab. */
    private static MyMessageActivity centre(String phone) throws Exception {
        // The phone number picks the account: the learner tests and the coach tests differ only in
        // it, with the same password.
        MainActivity main = AppFlow.login(phone, "123456");
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        return AppFlow.centre(main);
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.sys_info_rlv);
        // A RecyclerView has holders only for laid-out rows, so the row is scrolled into range and
        // the looper run first; otherwise findViewHolderForAdapterPosition returns null for an
        // off-screen row and the dereference fails.
        list.scrollToPosition(position);
        AppFlow.idle(100); // the list lays its rows out
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A hidden badge reads as the empty string rather than its stale text, so "" in the
        // assertions means no badge is shown, while "1" means a visible count of one.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    private JsonObject notice(String id) {
        // Linear scan of the server's messages, comparing ids as strings; the object returned is
        // the element in the server's tree, so later reads see its current fields.
        for (JsonElement e : server.data.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        // A missing id fails the test with the id named, instead of handing null to a caller that
        // would dereference it.
        throw new AssertionError("no notice " + id);
    }

    private static String opened(Activity from) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // walk the started screens in order; null means nothing new was started since the last
        // read.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps 确定 on the SimpleDialog that is showing. */
    private static void confirmDialog() {
        // If several SimpleDialogs are showing, the last one in Robolectric's shown-dialog list
        // wins; dialogs of other types are passed over.
        View ok = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SimpleDialog && d.isShowing()) ok = d.findViewById(R.id.user_feed_back_btn_confirm_submit);
        }
        AppFlow.click(ok);
        // In these tests the confirm button sends a request, so the looper runs for a second to
        // let the reply and the list refresh land before the caller asserts.
        AppFlow.idle(1000);
    }

    // ---- the message centre ----

    @Test
    public void centreShowsUnreadCountsAndOpensEachChannel() throws Exception {
        MyMessageActivity centre = centre("13800000001");
        // The seeded learner starts with no unread sign-up notice, so that badge is hidden, plus
        // one unread exam notice and one unread system notice.
        assertEquals("", count(centre, R.id.my_message_baomin_count));
        assertEquals("1", count(centre, R.id.my_message_kemu_count));
        assertEquals("1", count(centre, R.id.my_message_system_count));
        // Each pair is a centre row id and the screen it must start; the baomin row opens
        // KemuTestActivity and the kemu row opens BaoMinNoticeActivity, as the channel sections
        // below rely on. The casts in the loop undo the Object[] typing.
        Object[][] rows = {{R.id.my_message_baomin, KemuTestActivity.class}, {R.id.my_message_kemu, BaoMinNoticeActivity.class},
                {R.id.my_message_system, SystemInformationActivity.class}};
        for (Object[] r : rows) {
            AppFlow.click(centre.findViewById((Integer) r[0]));
            // Each click is checked before the next one, because opened consumes one intent from
            // the queue.
            assertEquals(((Class<?>) r[1]).getName(), opened(centre));
        }
    }

    // ---- system notices ----

    @Test
    public void systemNoticeTapMarksItViewedAndOpensItsPage() throws Exception {
        SystemInformationActivity sys = AppFlow.channel(centre("13800000001"), R.id.my_message_system, SystemInformationActivity.class);
        // Row 2 is the welcome notice, unread at the start, so its marker image is visible.
        View welcome = row(sys, 2);
        assertTrue(AppFlow.texts(welcome).contains("欢迎使用"));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_chakan_tuikuan).getVisibility());
        AppFlow.click(welcome.findViewById(R.id.rl_tuikuan));
        AppFlow.idle(1000);
        // The tap must reach the server: notice 1 turns isread to "1", and the row fetched again
        // hides the marker with INVISIBLE, not GONE.
        assertEquals("1", notice("1").get("isread").getAsString());
        assertEquals(View.INVISIBLE, row(sys, 2).findViewById(R.id.iv_chakan_tuikuan).getVisibility());
        AppFlow.click(row(sys, 1).findViewById(R.id.rl_item)); // 驾考新规解读, with a page
        AppFlow.idle(800);
        assertEquals(WebViewActivity.class.getName(), opened(sys));
        // Rows route by their target: row 1 opens a WebViewActivity page, row 0 opens
        // IntegralMainActivity.
        AppFlow.click(row(sys, 0).findViewById(R.id.rl_tuikuan)); // 积分商城上新
        AppFlow.idle(800);
        assertEquals(IntegralMainActivity.class.getName(), opened(sys));
    }

    @Test
    public void allReadClearsTheSystemCount() throws Exception {
        // Logs in without the centre helper so the same MainActivity can reopen the centre
        // afterwards and show fresh counts.
        MainActivity main = AppFlow.login("13800000001", "123456");
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        SystemInformationActivity sys = AppFlow.channel(AppFlow.centre(main), R.id.my_message_system, SystemInformationActivity.class);
        // All-read asks for confirmation first; nothing is sent until confirmDialog taps the
        // dialog's button.
        AppFlow.click(sys.findViewById(R.id.all_read));
        confirmDialog();
        assertEquals("1", notice("1").get("isread").getAsString());
        assertEquals("0", notice("31").get("isread").getAsString()); // another channel stays unread
        // Reopening the centre from the same main activity reloads the badges: the system badge is
        // gone while the exam badge still reads 1, since all-read touched only the system channel.
        MyMessageActivity centre = AppFlow.centre(main);
        assertEquals("", count(centre, R.id.my_message_system_count));
        assertEquals("1", count(centre, R.id.my_message_kemu_count));
    }

    // ---- subject-exam notices (BaoMinNoticeActivity, channel "0") ----

    @Test
    public void learnerExamNoticeShowsTimeAndPlaceAndOpensMyCoach() throws Exception {
        BaoMinNoticeActivity exams = AppFlow.channel(centre("13800000001"), R.id.my_message_kemu, BaoMinNoticeActivity.class);
        View r = row(exams, 0);
        assertTrue(AppFlow.texts(r).contains("北京市朝阳区东方驾校考场"));
        // One tap both marks notice 31 read on the server and starts MyScoachActivity; the idle
        // lets the mark request finish before the server is read.
        AppFlow.click(r.findViewById(R.id.rl_item));
        AppFlow.idle(800);
        assertEquals("1", notice("31").get("isread").getAsString());
        assertEquals(MyScoachActivity.class.getName(), opened(exams));
    }

    @Test
    public void coachExamNoticeOpensTheStudent() throws Exception {
        // The same channel seen by the coach account: its rows use the rl_item_cocah id, and the
        // started screen must carry the student's id as the String extra student_id, here "1".
        BaoMinNoticeActivity exams = AppFlow.channel(centre("13900000002"), R.id.my_message_kemu, BaoMinNoticeActivity.class);
        AppFlow.click(row(exams, 0).findViewById(R.id.rl_item_cocah));
        AppFlow.idle(800);
        Intent next = shadowOf(exams).getNextStartedActivity();
        assertEquals(ApplyStudentInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("student_id"));
    }

    // ---- sign-up notices (KemuTestActivity, channel "3") and the coach's answer ----

    @Test
    public void coachConfirmsSignUpAndPaidRowOpensStudents() throws Exception {
        MyMessageActivity centre = centre("13900000002");
        // For the coach, the sign-up badge counts one pending sign-up.
        assertEquals("1", count(centre, R.id.my_message_baomin_count));
        KemuTestActivity signUps = AppFlow.channel(centre, R.id.my_message_baomin, KemuTestActivity.class);
        // Confirming goes through a dialog; afterwards notice 6 has status "1", the row shows the
        // confirmed label, and its confirm button is GONE so it cannot be pressed twice.
        AppFlow.click(row(signUps, 0).findViewById(R.id.tv_confirm_baomin_bt));
        confirmDialog();
        assertEquals("1", notice("6").get("status").getAsString());
        assertTrue(AppFlow.texts(row(signUps, 0)).contains("已确认"));
        assertEquals(View.GONE, row(signUps, 0).findViewById(R.id.tv_confirm_baomin_bt).getVisibility());
        JsonObject told = notice("32"); // the next id after the seeded 31
        // Confirming also writes a new message to the learner, uid 1, with the confirmation title.
        assertEquals("1", told.get("uid").getAsString());
        assertEquals("教练已确认报名", told.get("title").getAsString());
        AppFlow.click(row(signUps, 1).findViewById(R.id.rl_item)); // paid: status 4
        AppFlow.idle(800);
        assertEquals(StudentManagerActivity.class.getName(), opened(signUps));
    }

    @Test
    public void coachConfirmingASignUpAlreadyAnsweredIsTold() throws Exception {
        MyMessageActivity centre = centre("13900000002");
        // Two instances of the same list are open; the first keeps its rows as loaded, with the
        // confirm button still visible after the second screen confirms.
        KemuTestActivity stale = AppFlow.channel(centre, R.id.my_message_baomin, KemuTestActivity.class);
        KemuTestActivity signUps = AppFlow.channel(centre, R.id.my_message_baomin, KemuTestActivity.class);
        AppFlow.click(row(signUps, 0).findViewById(R.id.tv_confirm_baomin_bt));
        confirmDialog();
        assertEquals("1", notice("6").get("status").getAsString());
        AppFlow.click(row(stale, 0).findViewById(R.id.tv_confirm_baomin_bt)); // the earlier screen still offers it
        confirmDialog();
        // The second confirmation reaches the server, which answers that the sign-up was already
        // handled; only the toast text is checked.
        assertEquals("该报名已处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void learnerSignUpNoticeOpensTheOrder() throws Exception {
        KemuTestActivity signUps = AppFlow.channel(centre("13800000001"), R.id.my_message_baomin, KemuTestActivity.class);
        // A learner gets no confirm action on sign-up rows, so no row text contains the confirm
        // word.
        assertFalse(AppFlow.texts(row(signUps, 0)).contains("确认"));
        AppFlow.click(row(signUps, 0).findViewById(R.id.rl_item));
        // The screen is expected to start on the tap itself, so no idle comes before the read.
        assertEquals(OrderZeroActivity.class.getName(), opened(signUps));
    }

    // ---- rules the jobs rest on ----

    /** A sign-up tells the chosen coach, whose refusal is recorded and told back to the learner. */
    @Test
    public void signUpNotifiesTheCoachWhoseRefusalReachesTheLearner() throws Exception {
        // Acts as the learner straight against the stub's API over HTTP, outside the app's
        // screens, so the coach's list sees a sign-up made elsewhere.
        OkHttpClient http = new OkHttpClient();
        String api = "http://127.0.0.1:" + server.port() + "/api/index.php/";
        JsonObject login = post(http, api + "Index/login", "mobile", "13800000001", "password", "123456");
        // choosecoach needs the token from the login reply; the form sends it under the key
        // tocken.
        String token = login.getAsJsonObject("data").get("token").getAsString();
        // Signs up with coach 1 and package 11 at a zero amount with sign type 0.
        post(http, api + "MemberNew/choosecoach", "uid", "1", "tocken", token, "schoolid", "1", "cid", "1", "packid", "11",
                "signtype", "0", "signupamount", "0");
        KemuTestActivity signUps = AppFlow.channel(centre("13900000002"), R.id.my_message_baomin, KemuTestActivity.class);
        assertTrue(AppFlow.texts(row(signUps, 0)).contains("张学员报名了您的课程"));
        // The coach refuses through the cancel button and its confirmation dialog.
        AppFlow.click(row(signUps, 0).findViewById(R.id.tv_cancle_baomin));
        confirmDialog();
        assertTrue(AppFlow.texts(row(signUps, 0)).contains("已拒绝"));
        // Counts over all messages: refused counts the coach's (uid 2) messages at status 2, told
        // counts the learner's (uid 1) messages with the refusal title; one of each shows the
        // refusal was stored once and told once.
        int refused = 0, told = 0;
        for (JsonElement e : server.data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("2".equals(m.get("uid").getAsString()) && m.has("status") && "2".equals(m.get("status").getAsString())) refused++;
            if ("1".equals(m.get("uid").getAsString()) && "教练拒绝了报名".equals(m.get("title").getAsString())) told++;
        }
        assertEquals(1, refused);
        assertEquals(1, told);
        assertEquals("0", notice("6").get("status").getAsString()); // the seeded sign-up is still open
        // The last order is the one the post above made; after the refusal its coach_true reads
        // "0".
        JsonArray orders = SignUpApi.orders(server);
        assertEquals("0", orders.get(orders.size() - 1).getAsJsonObject().get("coach_true").getAsString()); // the order knows it
    }

    private static JsonObject post(OkHttpClient http, String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate key, value, key, value; eight arguments give four form fields, and
        // an odd count leaves the last key without a value and fails with an index error.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The call runs synchronously and try-with-resources closes the response; the body must be
        // JSON with an object at the top.
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
