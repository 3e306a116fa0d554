/*
 * Covers three app-wide paths under Robolectric with a fresh stub server per test: push alias
 * registration and message delivery, read back from Android log output; the version check and apk
 * download, driven by the server's version entry; and a sweep that opens every activity the
 * manifest declares. The sweep builds each screen's launch intent from the callers table, first
 * running a setup step that fills static Constant fields where the entry has one. It then starts
 * the activity through Robolectric's full lifecycle. Failures are gathered into one report rather
 * than stopping at the first screen, so a single run names every broken screen.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jg.activity.*;
import com.jg.activity.mine.OrderBzActivity3;
import com.jg.activity.mine.TuiKuanActivity;
import com.jg.beam.CarBrandListBeam;
import com.jg.beam.GoldFeeItem;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.OrderBean;
import com.jg.beam.SchoolCoach;
import com.jg.beam.ScoachStudent;
import com.jg.beam.TaoCan;
import com.jg.bean.CarBannerBean;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.TrainerListBean;
import com.jg.bean.mine.BanKaDetailsBean;
import com.jg.pay.H5PayActivity;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.wxapi.DingDanActivity;
import com.jg.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

/** Push messages, the update check, and every declared screen opening with its layout. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pushAliasIsSetAndACustomMessageReachesMainActivity() throws Exception {
        // Logging in starts MainActivity; both its start and the login set the push alias.
        AppFlow.login("13800000001", "123456");
        // The alias is the device id from the app's helper; it is the search text below.
        String device = com.jg.push.ExampleUtil.getDeviceId();
        String aliases = logs("JPushInterface");
        // Occurrences are counted by splitting: text with two "alias=<id>" parts splits into three
        // pieces, so length minus one is 2. Every joined line ends with a newline, so the last
        // piece is never empty and split keeps it. The whole log is the assertion message.
        assertEquals(aliases, 2, aliases.split("alias=" + device).length - 1); // at MainActivity's start and after log-in
        // delivered as the system does with the push service's broadcast: to the receiver the manifest declares
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.jg")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "明天科目二约考").putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\"}");
        // Resolves the receiver from the manifest by action and package category, expects exactly
        // one, then builds it through its no-argument constructor and calls onReceive directly, as
        // the platform would on delivery.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(RuntimeEnvironment.getApplication(), push);
        // The looper runs so any work the receiver posted finishes before the log is read.
        AppFlow.idle(200);
        // The message and its extras JSON are expected on two consecutive lines under the push
        // tag.
        assertTrue(logs("push"), logs("push").contains("message : 明天科目二约考\nextras : {\"type\":\"1\"}"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // Raising the server's versionCode to 2 and setting the notes makes the check on
        // MainActivity's start see a newer version.
        server.data.getAsJsonObject("version").addProperty("versionCode", 2);
        server.data.getAsJsonObject("version").addProperty("updateMessage", "2.0 新增约车");
        MainActivity main = AppFlow.main();
        AppFlow.idle(1000);
        // The dialog is found by its new-version text among the shown dialogs; null means no offer
        // was made.
        AlertDialog update = updateDialog();
        assertNotNull("no update dialog", update);
        assertTrue(AppFlow.texts(update.getWindow().getDecorView()).contains("2.0 新增约车"));
        // performClick returns true only when the button has a click listener; the tap starts the
        // download.
        assertTrue(update.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        AppFlow.idle(1000);
        // The stub counts downloads; exactly one means a single request for the tap.
        assertEquals(1, server.data.get("downloads").getAsInt());
        Intent install = shadowOf(main).getNextStartedActivity();
        // The downloaded file is handed to an install intent carrying the apk MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getExternalCacheDir(), "jg.apk");
        // The file in the external cache dir must hold exactly the bytes the stub served, read as
        // UTF-8 for the compare.
        assertEquals("jg.apk versionCode 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void noUpdateDialogWhenTheServerIsNotNewer() throws Exception {
        // With the seeded version entry left as it is, the check must show no dialog.
        AppFlow.main();
        AppFlow.idle(1000);
        assertEquals(null, updateDialog());
    }

    /**
     * Package JSON in lenient syntax, with single quotes and bare keys, which
     * Gson.fromJson(String, Class) accepts; it carries one fee line in detail.
     */
    private static final String PACKGE = "{id:'11',course_name:'普通班',tuitionprice:'3980',course_price:'3980',marketprice:'4500',"
            + "detail:[{project_name:'培训费',project_fee:'3980',before:'培训费',last:'科目一至科目四'}]}";
    /**
     * A coach whose packge array holds two copies of the package above.
     */
    private static final String COACH = "{id:'1',c_name:'李教练',sc_id:'1',sc_name:'东方驾校',c_price:'4200',c_price_add:'50',"
            + "c_level_score:'4.6',c_service_score:'4.8',isant:'1',packge:[" + PACKGE + "," + PACKGE + "]}";

    /**
     * Works on both the lenient strings above and JsonElements from the server, since both turn
     * into JSON text through toString.
     */
    private static Object bean(Class<?> type, Object json) {
        return new Gson().fromJson(json.toString(), type);
    }

    /**
     * What each screen's caller hands it: first what the caller leaves in Constant for it, where it does,
     * then the extras, key and value. Screens not listed are opened with none.
     */
    private Map<Class<?>, Object[]> callers() {
        // The first seeded school, reused by the several screens below that expect a school bean.
        JsonObject school = server.data.getAsJsonArray("schools").get(0).getAsJsonObject();
        Bundle brands = new Bundle();
        // CarTypeActivity takes a Bundle holding a one-brand list and the selected index 0; the
        // list goes in as an ArrayList because it is stored as a Serializable.
        brands.putSerializable("brandList", new ArrayList<>(List.of(bean(CarBrandListBeam.class, server.data.getAsJsonArray("brands").get(0)))));
        brands.putInt("currentPosition", 0);
        Map<Class<?>, Object[]> m = new HashMap<>();
        // Extras shared by the sign-up screens; ants below is shared by the two pay screens the
        // same way.
        Object[] taocan = {"schoolid", "1", "taocanid", "11", "schoolfell", "3980", "teacherName", "李教练", "schoolname", "东方驾校"};
        Object[] ants = {TheAntsSpendBaiActivity.jointype, "0", TheAntsSpendBaiActivity.paytype, TheAntsSpendBaiActivity.paytype_xue,
                "baomin_type", "1", "order_num", "1"};
        m.put(ApplyDrivingSchoolActivity.class, taocan);
        // Odd-length entry: the leading Runnable sets Constant.schoolCoach before the screen
        // opens, then the same extras as the plain sign-up screen follow.
        m.put(ApplyDrivingSchoolActivityGold.class, concat((Runnable) () -> Constant.schoolCoach = (SchoolCoach) bean(SchoolCoach.class, COACH), taocan));
        m.put(UserChooseTeachActivity.class, taocan);
        m.put(UserChooseTeachActivityInFoNew.class, taocan);
        m.put(UserChooseTeachActivityInFo.class, new Object[]{"schoolid", "1"});
        m.put(ApplyStudentInfoActivity.class, new Object[]{"bean", bean(ScoachStudent.UserinfoBean.class, "{user_id:'1',realname:'张学员',mobile:'13800000001'}"), "kemu", "1"});
        m.put(BannerDetailActivity.class, new Object[]{"bannerBean", bean(CarBannerBean.class, "{imgUrl:'http://203.0.113.10/uploads/banner/car_1.png'}")});
        m.put(CarTypeActivity.class, new Object[]{"CarListFragment", brands});
        m.put(CarDetailActivity.class, new Object[]{Constant.BRAND_CARTYPE, bean(com.jg.beam.CarTypes.class, server.data.getAsJsonArray("cars").get(0))});
        m.put(CityListActivity.class, new Object[]{"cityname", "北京"});
        m.put(DriveringSchoolInfoActivity.class, new Object[]{"schoolBean", bean(MapDrivingSchool.class, school), "position", "0", "city", "北京"});
        m.put(DriveringSchoolInfoMapActivity.class, new Object[]{"scid", "1"});
        m.put(InformationActivity.class, new Object[]{"jointype", "1"});
        m.put(MapActivity.class, new Object[]{Constant.MAP, bean(MapDrivingSchool.class, school)});
        m.put(NormalTaoCanActivity.class, new Object[]{Constant.PACKGE, bean(TaoCan.class, PACKGE), Constant.MapDrivingSchool, bean(MapDrivingSchool.class, school),
                "teacherName", "李教练", "schoolname", "东方驾校"});
        m.put(NormalTaoCanActivityGold.class, new Object[]{Constant.PACKGE, bean(TaoCan.class, PACKGE), "schoolid", "1", "teacherName", "李教练", "schoolname", "东方驾校"});
        m.put(OrderBzActivity.class, new Object[]{"signbeanfor", new OrderBean.SignUpActivityBean()});
        m.put(OrderBzActivity2.class, new Object[]{"goldFeeItem", new GoldFeeItem()});
        m.put(OrderBzActivity3.class, new Object[]{"buyCarBean", new OrderBean.BuyCarBean()});
        m.put(TheAntsSpendBaiActivity.class, ants);
        // Same pattern for the second pay screen, which reads Constant.order_id.
        m.put(TheAntsSpendBaiActivity2.class, concat((Runnable) () -> Constant.order_id = "1", ants));
        m.put(WXPayEntryActivity.class, new Object[]{WXPayEntryActivity.jointype, "0", WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_xue,
                Constant.SCHOOLID, "1", "coach_id", "1", "super_coach", "李教练", "order_num", "1"});
        m.put(TrainerDetailInfoActivity.class, new Object[]{"bean", bean(TrainerListBean.class, "{id:'1',cName:'李教练',cLevelScore:'4.6',cServiceScore:'4.8'}"),
                "schoolBean", bean(DriveingSchoolBean.class, "{id:'1',scName:'东方驾校'}"), "position", "0", "cityName", "北京"});
        m.put(TrainerDetailInfoActivityGold.class, new Object[]{"bean", bean(SchoolCoach.class, COACH)});
        m.put(TrainerDetailInfomyActivity.class, new Object[]{"bean", bean(SchoolCoach.class, COACH)});
        m.put(UserChangeInFoActivity.class, new Object[]{"school_name_key", "东方驾校", "scoach_name_key", "李教练"});
        m.put(WebViewActivity.class, new Object[]{Constant.WEB_TYPPE, Constant.WEB_TYPE_QUANYI});
        m.put(WebViewActivity2.class, new Object[]{Constant.WEB_TYPPE, Constant.WEB_TYPE_QUANYI});
        m.put(TuiKuanActivity.class, new Object[]{"data", bean(BanKaDetailsBean.DataBean.class, "{order_on:'1',total_money:'3980',max_refund:'3980'}")});
        m.put(H5PayActivity.class, new Object[]{"url", "http://203.0.113.10/pay.html"});
        m.put(DingDanActivity.class, new Object[]{DingDanActivity.DingDanType, DingDanActivity.DingDanType_one});
        // Numbers go in as int extras rather than strings, for screens that read them with
        // getIntExtra.
        m.put(UpdateStudentInfoActivityTwo.class, new Object[]{UpdateStudentInfoActivityTwo.type_key, 1, "name", "张学员", "id", "1"});
        m.put(GradeActivity.class, new Object[]{GradeActivity.UseQuestionNum_key, 90, PraticeActivity.PraticeTestType_key, 1,
                GradeActivity.TEST_TIME, "10:00"});
        // Built anew on each call, so no bean state carries between tests.
        return m;
    }

    private static Object[] concat(Object host, Object[] extras) {
        // A new array one longer, host first; the extras array is copied, not changed, so taocan
        // and ants can back several entries.
        Object[] all = new Object[extras.length + 1];
        all[0] = host;
        System.arraycopy(extras, 0, all, 1, extras.length);
        return all;
    }

    /** Opens {@code screen} as its caller does; returns the activity. */
    private static Activity open(Class<? extends Activity> screen, Map<Class<?>, Object[]> callers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Screens without an entry open with a bare intent.
        Object[] e = callers.getOrDefault(screen, new Object[0]);
        int i = 0;
        // An odd length marks a leading setup step; a 13-element entry, for example, runs element
        // 0 and then reads six key-value pairs from index 1.
        if (e.length % 2 == 1) ((Runnable) e[i++]).run();
        for (; i < e.length; i += 2) {
            Object v = e[i + 1];
            // Order matters: Integer and String are both Serializable, so they are tested before
            // the fallback to keep their int and String extra types; a value that fits none of the
            // branches throws ClassCastException, which the sweep records.
            if (v instanceof Integer) intent.putExtra((String) e[i], (Integer) v);
            else if (v instanceof Bundle) intent.putExtra((String) e[i], (Bundle) v);
            else if (v instanceof String) intent.putExtra((String) e[i], (String) v);
            else intent.putExtra((String) e[i], (Serializable) v);
        }
        // setup runs create, start, post-create and resume and makes the window visible; the idle
        // lets the first requests answer.
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        AppFlow.idle(300);
        return a;
    }

    @Test
    public void everyDeclaredScreenOpensWithItsLayout() throws Exception {
        // Logs in first so screens that need a user and a token can load.
        AppFlow.login("13800000001", "123456");
        // Built once for the whole sweep, after the login, from the server's seeded data.
        Map<Class<?>, Object[]> callers = callers();
        StringBuilder bad = new StringBuilder();
        // Reads the activities declared in the app package's manifest; the prefix check keeps the
        // sweep to com.jg classes.
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.jg", PackageManager.GET_ACTIVITIES).activities) {
            // the app's own screens; a stand-in's screen is opened by its stand-in
            if (!info.name.startsWith("com.jg.")) continue;
            try {
                Activity a = open(Class.forName(info.name).asSubclass(Activity.class), callers);
                // android.R.id.content holds the inflated layout; an empty one counts as a missing
                // layout only while the screen is not already finishing.
                ViewGroup content = a.findViewById(android.R.id.content);
                // WeChat's result screens hand the reply on and close, showing nothing
                if (content.getChildCount() == 0 && !a.isFinishing()) bad.append(info.name).append(": no layout\n");
            } catch (Throwable t) {
                // The report names the innermost cause and its first frame in com.jg code, falling
                // back to the top frame, so wrappers from reflection or the lifecycle don't hide
                // where the app failed.
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                StackTraceElement at = c.getStackTrace()[0];
                for (StackTraceElement el : c.getStackTrace()) if (el.getClassName().startsWith("com.jg")) { at = el; break; }
                bad.append(info.name).append(": ").append(c).append(" at ").append(at).append('\n');
            }
        }
        // Comparing with "" prints the whole report when anything failed.
        assertEquals("", bad.toString());
    }

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is excluded because it is itself an AlertDialog; only a showing
            // dialog with the new-version text counts.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
                    && AppFlow.texts(d.getWindow().getDecorView()).contains("发现新版本")) return (AlertDialog) d;
        }
        return null;
    }

    private static String logs(String tag) {
        // Joins the messages logged under the tag, one per line, in logging order.
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
        return sb.toString();
    }
}
