package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jg.activity.ApplyDrivingSchoolActivity;
import com.jg.activity.ApplyDrivingSchoolActivityGold;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.InformationActivity;
import com.jg.activity.InsuranceInfoActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.MyInformationActivity;
import com.jg.activity.NormalTaoCanActivity;
import com.jg.activity.NormalTaoCanActivityGold;
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.RedWarsActivity;
import com.jg.activity.SignUpActivity;
import com.jg.activity.SignUpChoosePayWaysActivity;
import com.jg.activity.TrainerDetailInfoActivity;
import com.jg.activity.TrainerDetailInfoActivityGold;
import com.jg.activity.UserChooseTeachActivityInFoNew;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.TrainerListBean;
import com.jg.bean.mine.SelectCoachEx;
import com.jg.fragment.DriveringSchoolPresentFragment;
import com.jg.fragment.MapFragment;
import com.jg.fragment.StudyCarFragment;
import com.jg.server.AccountApi;
import com.jg.server.SignUpApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.utils.SPUtils;
import com.jg.views.SignUpFromTrainerDialog;
import com.jg.wxapi.DingDanActivity;
import com.jg.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing up with a driving school: gold coach, a school's package, the sign-up dialogs, profile and photo. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static final String ID_CARD = "110101199001011234";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Constant.selectname = ""; // a fresh process: no coach chosen, no city located or chosen yet
        Constant.ChooseCity = "";
        Constant.LocationCity = "";
        Constant.MapLocationCity = "";
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner reports a new selection only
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
        return SignUpApi.orders(server);
    }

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
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 3, new Intent().putExtra("key", "北京"));
        AppFlow.idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.index_all_gold_coach).getVisibility());
        AppFlow.click(home.findViewById(R.id.gold_coach_layout_one));
        TrainerDetailInfoActivityGold coach = AppFlow.next(main, TrainerDetailInfoActivityGold.class);
        AppFlow.idle(500);
        assertTrue(shown(coach), shown(coach).contains("李教练") && shown(coach).contains("VIP班"));

        AppFlow.click(coach.findViewById(R.id.super_commit)); // nobody logged in: the login first
        logIn(coach);
        AppFlow.click(coach.findViewById(R.id.super_commit)); // no ID card number: the profile first
        AppFlow.idle(1000);
        assertEquals("1", AppFlow.next(coach, InformationActivity.class).getIntent().getStringExtra("jointype"));

        user().addProperty("id_card", ID_CARD);
        AppFlow.click(coach.findViewById(R.id.super_commit));
        AppFlow.idle(1000);
        NormalTaoCanActivityGold pack = AppFlow.next(coach, NormalTaoCanActivityGold.class);
        assertTrue(shown(pack), shown(pack).contains("VIP班") && shown(pack).contains("5980元报名") && shown(pack).contains("一人一车，随到随学"));

        AppFlow.click(pack.findViewById(R.id.curse_feed_bottm_line_layout));
        assertEquals(1, Constant.BAOMINTG_TYPE);
        ApplyDrivingSchoolActivityGold apply = AppFlow.next(pack, ApplyDrivingSchoolActivityGold.class);
        assertEquals("5980", apply.getIntent().getStringExtra("schoolfell"));
        assertTrue(shown(apply), shown(apply).contains("东方驾校") && shown(apply).contains("李教练"));

        AppFlow.click(apply.findViewById(R.id.iv_right));
        AppFlow.idle(1000);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("1|1|李教练|12|5980|0", String.join("|", order.get("uid").getAsString(), order.get("sc_id").getAsString(),
                order.get("c_name").getAsString(), order.get("pack_id").getAsString(), order.get("signup_amount").getAsString(),
                order.get("payresult").getAsString()));
        Intent pay = shadowOf(apply).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("order_no").getAsString(), pay.getStringExtra("order_num"));
        assertEquals("0", pay.getStringExtra("baomin_type"));
    }

    @Test
    public void schoolPackageSignUpNeedsAChosenCoachThenOrdersFree() throws Exception {
        user().addProperty("id_card", ID_CARD);
        MainActivity main = AppFlow.login("13800000001", "123456");
        AppFlow.click(main.findViewById(R.id.ll_menu_nearwork));
        AppFlow.idle(1000);
        View map = fragment(main, MapFragment.class);
        AppFlow.click(((RecyclerView) map.findViewById(R.id.recyckerView)).getChildAt(0));
        DriveringSchoolInfoActivity school = AppFlow.next(main, DriveringSchoolInfoActivity.class);
        AppFlow.idle(1000);
        AppFlow.click(fragment(school, DriveringSchoolPresentFragment.class).findViewById(R.id.normal_commit));
        AppFlow.idle(1000);
        NormalTaoCanActivity pack = AppFlow.next(school, NormalTaoCanActivity.class);
        assertTrue(shown(pack), shown(pack).contains("普通班") && shown(pack).contains("含体检、制卡"));

        AppFlow.click(pack.findViewById(R.id.curse_feed_bottm_zero_layout));
        ApplyDrivingSchoolActivity apply = AppFlow.next(pack, ApplyDrivingSchoolActivity.class);
        AppFlow.click(apply.findViewById(R.id.iv_right)); // no coach chosen: refused
        assertEquals("请先选择教练", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());

        AppFlow.click(apply.findViewById(R.id.select_teach_rl));
        ShadowActivity.IntentForResult open = shadowOf(apply).getNextStartedActivityForResult();
        UserChooseTeachActivityInFoNew choose = Robolectric.buildActivity(UserChooseTeachActivityInFoNew.class, open.intent).setup().get();
        AppFlow.idle(1000);
        ListView list = (ListView) choose.findViewById(R.id.recyckerView);
        int row = 0;
        while (!"王教练".equals(((SelectCoachEx) list.getAdapter().getItem(row)).getC_name())) row++;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertTrue(choose.isFinishing());
        shadowOf(apply).receiveResult(open.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("王教练", ((TextView) apply.findViewById(R.id.select_teach_text)).getText().toString());

        AppFlow.click(apply.findViewById(R.id.iv_right));
        AppFlow.idle(1000);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("2|11|0|东方驾校普通班", String.join("|", order.get("coach_id").getAsString(), order.get("pack_id").getAsString(),
                order.get("signup_amount").getAsString(), order.get("order_name").getAsString()));
        assertEquals(OrderZeroActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in, a trainer's profile (no screen opens it: the test stands in for its caller) with the city's schools loaded. */
    private static TrainerDetailInfoActivity trainer() throws Exception {
        AppFlow.login("13800000001", "123456");
        TrainerListBean bean = new TrainerListBean("王教练");
        bean.id = "2";
        bean.cLevelScore = "4.4";
        bean.cServiceScore = "4.5";
        bean.cPrice = "3980";
        bean.cPriceAdd = "0";
        DriveingSchoolBean school = new DriveingSchoolBean();
        school.id = "1";
        school.scName = "东方驾校";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainerDetailInfoActivity.class)
                .putExtra("bean", bean).putExtra("schoolBean", school).putExtra("position", "1").putExtra("cityName", "北京");
        TrainerDetailInfoActivity a = Robolectric.buildActivity(TrainerDetailInfoActivity.class, intent).setup().get();
        AppFlow.idle(1000);
        return a;
    }

    /** From the trainer's sign-up button through SignUpDialog (school and trainer preselected) to SignUpActivity. */
    private static SignUpActivity signUpScreen(TrainerDetailInfoActivity trainer) {
        AppFlow.click(trainer.findViewById(R.id.btn_learn_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppFlow.idle(1000);
        assertEquals("东方驾校", ((DriveingSchoolBean) ((Spinner) dialog.findViewById(R.id.spinner_school)).getSelectedItem()).scName);
        assertEquals("王教练", ((Spinner) dialog.findViewById(R.id.spinner_trainer)).getSelectedItem().toString());
        AppFlow.click(dialog.findViewById(R.id.btn_confirm));
        AppFlow.idle(1000);
        return AppFlow.next(trainer, SignUpActivity.class);
    }

    @Test
    public void signUpDialogPicksSchoolAndTrainerAndLoadsThePackages() throws Exception {
        TrainerDetailInfoActivity trainer = trainer();
        AppFlow.click(trainer.findViewById(R.id.btn_learn_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A10001", ((EditText) dialog.findViewById(R.id.edit_referee)).getText().toString());
        AppFlow.click(dialog.findViewById(R.id.tv_info1));
        AppFlow.next(trainer, InsuranceInfoActivity.class);
        dialog.dismiss();

        signUpScreen(trainer);
        // handed over through preferences: the school's last package, the trainer, the referee
        assertEquals("5980|1|2|王教练|东方驾校|A10001", String.join("|", pref("price"), pref("sid"), pref("coachId"),
                pref("coachName"), pref("scName"), pref("referee")));
    }

    @Test
    public void signUpFromTrainerDialogHandsTheFixedSchoolAndTrainerOverInTheIntent() throws Exception {
        TrainerDetailInfoActivity trainer = trainer(); // any screen: nothing in the app opens this dialog
        DriveingSchoolBean school = new DriveingSchoolBean();
        school.id = "2";
        school.scName = "海淀驾校";
        TrainerListBean coach = new TrainerListBean("吴教练");
        coach.id = "7";
        new SignUpFromTrainerDialog(trainer, school, Collections.singletonList(coach), 0).show();
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        AppFlow.idle(1000);
        Intent open = shadowOf(trainer).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4280|2|7|吴教练|A10001", String.join("|", open.getStringExtra("price"), open.getStringExtra("sid"),
                open.getStringExtra("coachId"), open.getStringExtra("coachName"), open.getStringExtra("referee")));
    }

    @Test
    public void signUpWithAPhotoCreatesTheOrderThenOpensPayment() throws Exception {
        SignUpActivity signUp = signUpScreen(trainer());
        AppFlow.click(signUp.findViewById(R.id.commit));
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast());

        // the gallery (a device) hands back a picture whose "_data" is a file the test wrote
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        AppFlow.click(signUp.findViewById(R.id.photo_upload));
        AppFlow.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo));
        ShadowActivity.IntentForResult pick = shadowOf(signUp).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(signUp).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

        AppFlow.click(signUp.findViewById(R.id.commit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppFlow.texts(confirm.getWindow().getDecorView()).contains("您将在【东方驾校】预约报名"));
        AppFlow.click(confirm.findViewById(R.id.btn_confirm_submit));
        AppFlow.idle(1000);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("5980|王教练|张学员|13800000001", String.join("|", order.get("signup_amount").getAsString(),
                order.get("c_name").getAsString(), order.get("realname").getAsString(), order.get("mobile").getAsString()));
        assertFalse(order.get("id_photo").getAsString().isEmpty());
        assertEquals(order.get("order_no").getAsString(), pref("signuporderNo1"));
        assertEquals(SignUpChoosePayWaysActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        AppFlow.click(confirm.findViewById(R.id.btn_cance_submit)); // the free sign-up: the orders screen
        AppFlow.idle(1000);
        assertEquals("0", orders().get(1).getAsJsonObject().get("signup_amount").getAsString());
        assertEquals(DingDanActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    /** The gallery's picture table: every picture is the file the test wrote. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{new File(getContext().getCacheDir(), "photo.jpg").getPath()});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anEmptyProfileIsFilledInBeforeSigningUp() throws Exception {
        user().addProperty("realname", "");
        user().addProperty("city", "");
        TrainerDetailInfoActivity trainer = trainer();
        AppFlow.click(trainer.findViewById(R.id.btn_learn_car));
        MyInformationActivity info = AppFlow.next(trainer, MyInformationActivity.class);
        assertEquals("13800000001", ((EditText) info.findViewById(R.id.my_information_activity_phone_nb_edit)).getText().toString());
        ((EditText) info.findViewById(R.id.my_information_activity_real_name_edit)).setText("张三");
        ((EditText) info.findViewById(R.id.my_information_activity_city_edit)).setText("北京");
        EditText idCard = (EditText) info.findViewById(R.id.my_information_activity_id_card_edit);
        idCard.setText("1101011990");
        AppFlow.click(info.findViewById(R.id.my_information_activity_commit1)); // not an ID card number: not sent
        AppFlow.idle(500);
        assertNotNull(idCard.getError());
        assertEquals("", user().get("id_card").getAsString());

        idCard.setText(ID_CARD);
        AppFlow.click(info.findViewById(R.id.my_information_activity_commit1));
        AppFlow.idle(1000);
        assertEquals("张三|" + ID_CARD + "|北京", String.join("|", user().get("realname").getAsString(),
                user().get("id_card").getAsString(), user().get("city").getAsString()));
        assertEquals("张三", pref("realName"));
    }

    @Test
    public void redWarsOrdersTheFixedFeeFromTheStoredProfile() throws Exception {
        AppFlow.login("13800000001", "123456");
        RedWarsActivity red = Robolectric.buildActivity(RedWarsActivity.class).setup().get();
        AppFlow.click(red.findViewById(R.id.red_wars_view_tv3));
        AppFlow.idle(1000);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("activity|200.0|A10001|张学员", String.join("|", order.get("order_type").getAsString(),
                order.get("signup_amount").getAsString(), order.get("invite_code").getAsString(), order.get("realname").getAsString()));
    }
}
