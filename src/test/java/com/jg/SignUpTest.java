/*
 * Covers two sign-up paths: from a gold coach on the home tab, and from a school's package on the
 * map tab. Each path ends in an order on a StubServer that is started before each test and stopped
 * after it. setUp clears Constant's static coach and city fields, so each test starts with no
 * coach chosen and no city. The tests step through login, the profile check that needs an id_card
 * on the seeded user, the package screen and the apply screen. They then read the stored order
 * through orders() and check which activity starts next.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jg.activity.ApplyDrivingSchoolActivity;
import com.jg.activity.ApplyDrivingSchoolActivityGold;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.InformationActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.NormalTaoCanActivity;
import com.jg.activity.NormalTaoCanActivityGold;
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.TrainerDetailInfoActivityGold;
import com.jg.activity.UserChooseTeachActivityInFoNew;
import com.jg.bean.mine.SelectCoachEx;
import com.jg.fragment.DriveringSchoolPresentFragment;
import com.jg.fragment.MapFragment;
import com.jg.fragment.StudyCarFragment;
import com.jg.server.AccountApi;
import com.jg.server.SignUpApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.utils.SPUtils;
import com.jg.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Signing up with a driving school: gold coach and a school's package. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Added to the seeded user's record to let the profile check pass.
     */
    private static final String ID_CARD = "110101199001011234";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Constant.selectname = ""; // a fresh process: no coach chosen, no city located or chosen yet
        Constant.ChooseCity = "";
        Constant.LocationCity = "";
        Constant.MapLocationCity = "";
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner reports a new selection only
        // The server starts after the static fields are cleared and the spinner property is set,
        // so the app's first requests meet the reset state.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject user() {
        return AccountApi.userById(server, "1");
    }

    /** The sign-up orders on the server. */
    private JsonArray orders() {
        // The sign-up orders array on the server; an apply step is expected to add to it, and a
        // refused one to leave it empty.
        return SignUpApi.orders(server);
    }

    /**
     * Returns the view of the first attached fragment of the given type, or fails with that type's
     * name.
     */
    private static View fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String shown(Activity a) {
        return AppFlow.texts(a.getWindow().getDecorView());
    }

    private static String pref(String key) {
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "").toString();
    }

    /** Logs the seeded learner in on the LoginActivity that {@code from} opened. */
    private static void logIn(Activity from) {
        // Completes the login screen with the seeded account and asserts that it closed with
        // Constant reporting a login.
        LoginActivity login = AppFlow.next(from, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_nb_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        AppFlow.click(login.findViewById(R.id.login));
        AppFlow.idle(1000);
        assertTrue(login.isFinishing() && Constant.IsLogin());
    }

    @Test
    public void goldCoachSignUpChecksTheProfileThenPaysForThePackage() throws Exception {
        MainActivity main = AppFlow.main();
        View home = fragment(main, StudyCarFragment.class);
        AppFlow.click(home.findViewById(R.id.index_select_city)); // not located here: the city is chosen
        // Answers the city request with result code 3 and the city in the "key" extra, as the city
        // screen would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 3, new Intent().putExtra("key", "北京"));
        AppFlow.idle(1000);
        // Once a city is set, the home tab shows the gold coach section.
        assertEquals(View.VISIBLE, home.findViewById(R.id.index_all_gold_coach).getVisibility());
        AppFlow.click(home.findViewById(R.id.gold_coach_layout_one));
        TrainerDetailInfoActivityGold coach = AppFlow.next(main, TrainerDetailInfoActivityGold.class);
        AppFlow.idle(500);
        assertTrue(shown(coach), shown(coach).contains("李教练") && shown(coach).contains("VIP班"));

        AppFlow.click(coach.findViewById(R.id.super_commit)); // nobody logged in: the login first
        logIn(coach);
        AppFlow.click(coach.findViewById(R.id.super_commit)); // no ID card number: the profile first
        AppFlow.idle(1000);
        // The profile screen is opened with jointype "1".
        assertEquals("1", AppFlow.next(coach, InformationActivity.class).getIntent().getStringExtra("jointype"));

        user().addProperty("id_card", ID_CARD);
        AppFlow.click(coach.findViewById(R.id.super_commit));
        AppFlow.idle(1000);
        NormalTaoCanActivityGold pack = AppFlow.next(coach, NormalTaoCanActivityGold.class);
        assertTrue(shown(pack), shown(pack).contains("VIP班") && shown(pack).contains("5980元报名") && shown(pack).contains("一人一车，随到随学"));

        // Choosing the paid package sets the sign-up type to 1 and opens the gold apply screen
        // with the fee "5980".
        AppFlow.click(pack.findViewById(R.id.curse_feed_bottm_line_layout));
        assertEquals(1, Constant.BAOMINTG_TYPE);
        ApplyDrivingSchoolActivityGold apply = AppFlow.next(pack, ApplyDrivingSchoolActivityGold.class);
        assertEquals("5980", apply.getIntent().getStringExtra("schoolfell"));
        assertTrue(shown(apply), shown(apply).contains("东方驾校") && shown(apply).contains("李教练"));

        // Submitting stores an order for user "1" at school "1", with the coach, package "12",
        // amount 5980 and payresult "0", meaning not yet paid.
        AppFlow.click(apply.findViewById(R.id.iv_right));
        AppFlow.idle(1000);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("1|1|李教练|12|5980|0", String.join("|", order.get("uid").getAsString(), order.get("sc_id").getAsString(),
                order.get("c_name").getAsString(), order.get("pack_id").getAsString(), order.get("signup_amount").getAsString(),
                order.get("payresult").getAsString()));
        Intent pay = shadowOf(apply).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the stored order's number, with baomin_type "0".
        assertEquals(order.get("order_no").getAsString(), pay.getStringExtra("order_num"));
        assertEquals("0", pay.getStringExtra("baomin_type"));
    }

    @Test
    public void schoolPackageSignUpNeedsAChosenCoachThenOrdersFree() throws Exception {
        // The id_card is set before login, so this path never goes to the profile screen.
        user().addProperty("id_card", ID_CARD);
        MainActivity main = AppFlow.login("13800000001", "123456");
        AppFlow.click(main.findViewById(R.id.ll_menu_nearwork));
        AppFlow.idle(1000);
        View map = fragment(main, MapFragment.class);
        // Row 0 of the map tab's list is the first school laid out.
        AppFlow.click(((RecyclerView) map.findViewById(R.id.recyckerView)).getChildAt(0));
        DriveringSchoolInfoActivity school = AppFlow.next(main, DriveringSchoolInfoActivity.class);
        AppFlow.idle(1000);
        // Already logged in with an id_card, the tap leads straight to the package screen.
        AppFlow.click(fragment(school, DriveringSchoolPresentFragment.class).findViewById(R.id.normal_commit));
        AppFlow.idle(1000);
        NormalTaoCanActivity pack = AppFlow.next(school, NormalTaoCanActivity.class);
        assertTrue(shown(pack), shown(pack).contains("普通班") && shown(pack).contains("含体检、制卡"));

        // The free-package button opens the plain apply screen.
        AppFlow.click(pack.findViewById(R.id.curse_feed_bottm_zero_layout));
        ApplyDrivingSchoolActivity apply = AppFlow.next(pack, ApplyDrivingSchoolActivity.class);
        AppFlow.click(apply.findViewById(R.id.iv_right)); // no coach chosen: refused
        assertEquals("请先选择教练", ShadowToast.getTextOfLatestToast());
        // A refused submit stores no order.
        assertEquals(0, orders().size());

        View chooseCoach = apply.findViewById(R.id.select_teach_rl); // tappable by touch: shown, with a size
        assertTrue(chooseCoach.isShown() && chooseCoach.getHeight() > 0);
        AppFlow.click(chooseCoach);
        ShadowActivity.IntentForResult open = shadowOf(apply).getNextStartedActivityForResult();
        // The chooser is built from the exact intent the apply screen requested, so it gets the
        // same extras.
        UserChooseTeachActivityInFoNew choose = Robolectric.buildActivity(UserChooseTeachActivityInFoNew.class, open.intent).setup().get();
        AppFlow.idle(1000);
        ListView list = (ListView) choose.findViewById(R.id.recyckerView);
        int row = 0;
        while (!"王教练".equals(((SelectCoachEx) list.getAdapter().getItem(row)).getC_name())) row++;
        // Clicks that row with a freshly built row view, passing the row index as both the
        // position and the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertTrue(choose.isFinishing());
        // Hands the chooser's result code and intent back to the apply screen, as if the chooser
        // had returned.
        shadowOf(apply).receiveResult(open.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("王教练", ((TextView) apply.findViewById(R.id.select_teach_text)).getText().toString());

        AppFlow.click(apply.findViewById(R.id.iv_right));
        AppFlow.idle(1000);
        JsonObject order = orders().get(0).getAsJsonObject();
        // The free order stores coach "2", package "11", amount 0 and an order name made from the
        // school name followed by the package name.
        assertEquals("2|11|0|东方驾校普通班", String.join("|", order.get("coach_id").getAsString(), order.get("pack_id").getAsString(),
                order.get("signup_amount").getAsString(), order.get("order_name").getAsString()));
        // A zero-amount order opens OrderZeroActivity instead of the pay screen.
        assertEquals(OrderZeroActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
