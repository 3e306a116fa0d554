/*
 * Drives the app's account screens under Robolectric against a StubServer that is started fresh
 * before each test and stopped after it. Each test opens screens, types into fields, clicks, lets
 * the main looper run, and then checks toasts, finished activities, started intents, stored
 * preferences and the server's JSON data. The private step methods at the bottom build on each
 * other: settings sits under modifyScreen, and smsCode sits under the registration and
 * password-reset tests, so a flow change in one screen affects several tests. Server data is read
 * and edited directly through server.data and AccountApi, both to set up cases and to check
 * results.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jg.activity.FeedbackActivity;
import com.jg.activity.ForgetPwdActivity;
import com.jg.activity.LaunchActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.ModifyPwdActivity;
import com.jg.activity.ProtocolActivity;
import com.jg.activity.RegisterActivity;
import com.jg.activity.SettingActivity;
import com.jg.activity.ShifouAnActivity;
import com.jg.activity.UserFeedBack;
import com.jg.activity.WebViewActivity;
import com.jg.activity.WelcomeActivity;
import com.jg.server.AccountApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: register, log in, forgotten and changed password, settings and log-out, feedback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * The tests rely on PHONE and PASSWORD being an account the stub server already holds with id
     * 1, and on NEW_PHONE not being registered.
     */
    private static final String PHONE = "13800000001", PASSWORD = "123456", NEW_PHONE = "13700000009";
    private StubServer server;

    /**
     * A new server per test keeps registrations or password changes from leaking into the next
     * test.
     */
    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void register() throws Exception {
        // Starts from the main screen: signed out, the me tab leads to login, and login links to
        // registration.
        MainActivity main = AppFlow.main();
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        LoginActivity login = AppFlow.next(main, LoginActivity.class);
        AppFlow.click(login.findViewById(R.id.activity_login_regist_tv));
        RegisterActivity reg = AppFlow.next(login, RegisterActivity.class);
        AppFlow.click(reg.findViewById(R.id.protccol_view));
        ProtocolActivity protocol = AppFlow.next(reg, ProtocolActivity.class);
        assertTrue(((TextView) protocol.findViewById(R.id.protocol_text)).getText().toString().contains("用户注册协议"));

        type(reg, R.id.register_phone_nb_edit, NEW_PHONE);
        // The SMS code is read back from the server's data, where the stub records what it sent.
        String code = smsCode(reg, R.id.send_codes, NEW_PHONE, true);
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.check_codes, code);
        type(reg, R.id.register_password_edit, "abc123");
        type(reg, R.id.invite_edit, "A10001"); // the inviting learner's code
        AppFlow.click(reg.findViewById(R.id.next));
        // Gives the request time to answer and the toast time to show before the asserts.
        AppFlow.idle(1000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isFinishing());
        // Joining both fields into one string lets a single assertion check the stored password
        // and invite code together.
        assertEquals("abc123|A10001", byMobile(NEW_PHONE).get("password").getAsString() + "|" + byMobile(NEW_PHONE).get("invite_code").getAsString());
    }

    @Test
    public void registerWithWrongCaptchaSendsNoCode() throws Exception {
        RegisterActivity reg = registerScreen(NEW_PHONE);
        // A wrong captcha must leave no SMS code recorded for the phone, so smsCode returns null.
        assertNull(smsCode(reg, R.id.send_codes, NEW_PHONE, false));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithWrongSmsCodeRegistersNobody() throws Exception {
        RegisterActivity reg = registerScreen(NEW_PHONE);
        String code = smsCode(reg, R.id.send_codes, NEW_PHONE, true);
        // Picks a code that surely differs from the real one: if the real code is 000000, the test
        // sends 111111.
        submitRegistration(reg, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        // No user row may exist for the new phone after the refused attempt.
        assertNull(byMobile(NEW_PHONE));
    }

    @Test
    public void registerTakenPhoneIsRefused() throws Exception {
        RegisterActivity reg = registerScreen(PHONE);
        submitRegistration(reg, smsCode(reg, R.id.send_codes, PHONE, true));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The existing account keeps its password, so the refused registration overwrote nothing.
        assertEquals(PASSWORD, byMobile(PHONE).get("password").getAsString());
    }

    @Test
    public void registerWithoutAgreementIsDisabled() throws Exception {
        RegisterActivity reg = registerScreen(NEW_PHONE);
        // The first click unchecks the agreement and must disable the button; the second must
        // enable it again.
        AppFlow.click(reg.findViewById(R.id.checked));
        assertFalse(reg.findViewById(R.id.next).isEnabled());
        AppFlow.click(reg.findViewById(R.id.checked));
        assertTrue(reg.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void login() throws Exception {
        // Once signed in, the stored userid, token and mobile must match user 1 on the server.
        MainActivity main = AppFlow.login(PHONE, PASSWORD);
        JsonObject user = AccountApi.userById(server, "1");
        assertEquals("1", SPUtils.get(main, "userid", ""));
        assertEquals(user.get("token").getAsString(), SPUtils.get(main, "tokenId", ""));
        assertEquals(PHONE, SPUtils.get(main, "mobile", ""));
        assertEquals("http://203.0.113.10/about.html", SPUtils.get(main, "aboutusurl", ""));
        // The push alias reaches the server after login returns, so the looper runs before that
        // check.
        AppFlow.idle(1000);
        assertNotNull("push alias sent", user.get("alias"));
    }

    @Test
    public void loginWithWrongPasswordStoresNothing() throws Exception {
        // Built directly, without passing through the main screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tryLogin counts a login as successful only when the screen finishes; a refused login
        // leaves it open.
        assertFalse(tryLogin(login, PHONE, "wrong"));
        assertEquals("登录失败，请验证手机号和密码是否正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(Constant.IsLogin());
        assertEquals("", SPUtils.get(login, "mobile", ""));
    }

    @Test
    public void forgotPassword() throws Exception {
        MainActivity main = AppFlow.main();
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        LoginActivity login = AppFlow.next(main, LoginActivity.class);
        AppFlow.click(login.findViewById(R.id.forget_pwd));
        ForgetPwdActivity forget = AppFlow.next(login, ForgetPwdActivity.class);
        type(forget, R.id.fog_phone_nb_edit, PHONE);
        type(forget, R.id.fog_check_codes, smsCode(forget, R.id.forget_send_code, PHONE, true));
        type(forget, R.id.first_pwd_edit, "newpw1");
        type(forget, R.id.second_pwd_edit, "newpw1");
        AppFlow.click(forget.findViewById(R.id.fog_reset_pwd));
        AppFlow.idle(1000);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        // A fresh login screen shows that the old password no longer works and the new one does.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(tryLogin(again, PHONE, PASSWORD));
        assertTrue(tryLogin(again, PHONE, "newpw1"));
    }

    @Test
    public void forgotPasswordRefusesDifferentPasswords() throws Exception {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.fog_phone_nb_edit, PHONE);
        // Any code will do here, since the test only checks that the two different passwords show
        // up as an error on the second field.
        type(forget, R.id.fog_check_codes, "123456");
        type(forget, R.id.first_pwd_edit, "newpw1");
        type(forget, R.id.second_pwd_edit, "newpw2");
        AppFlow.click(forget.findViewById(R.id.fog_reset_pwd));
        AppFlow.idle(500);
        assertEquals("两次输入的密码不一致", ((EditText) forget.findViewById(R.id.second_pwd_edit)).getError().toString());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void changePassword() throws Exception {
        ModifyPwdActivity modify = modifyScreen();
        changePassword(modify, PASSWORD, "654321");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A changed password signs the user out and sends them to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Constant.IsLogin());
        assertEquals("654321", AccountApi.userById(server, "1").get("password").getAsString());
    }

    @Test
    public void changePasswordWithWrongOldPasswordIsRefused() throws Exception {
        ModifyPwdActivity modify = modifyScreen();
        changePassword(modify, "wrong", "654321");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(PASSWORD, AccountApi.userById(server, "1").get("password").getAsString());
        assertTrue(Constant.IsLogin());
    }

    @Test
    public void changePasswordWithLostTokenIsRefused() throws Exception {
        ModifyPwdActivity modify = modifyScreen();
        // Replacing the stored token makes the app's token stale, as after a login on another
        // device.
        AccountApi.userById(server, "1").addProperty("token", "from-another-device");
        changePassword(modify, PASSWORD, "654321");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(PASSWORD, AccountApi.userById(server, "1").get("password").getAsString());
    }

    @Test
    public void settingsRowsAndLogout() throws Exception {
        SettingActivity setting = settings();
        // Each settings row is checked by the intent it starts, without building the started
        // screen.
        AppFlow.click(setting.findViewById(R.id.fankui_view));
        assertEquals(UserFeedBack.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        AppFlow.click(setting.findViewById(R.id.setting_about_view));
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about page is a WebViewActivity, told by an extra which page to show.
        assertEquals(Constant.WEB_TYPE_ABOUT, about.getStringExtra(Constant.WEB_TYPPE));

        AppFlow.click(setting.findViewById(R.id.activity_setting_unsingin_tv));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Log-out hands the phone number on to login, clears the stored one and closes settings.
        assertEquals(PHONE, login.getStringExtra("PhoneNB"));
        assertTrue(setting.isFinishing());
        assertFalse(Constant.IsLogin());
        assertEquals("", SPUtils.get(setting, "mobile", ""));

        // the next start goes through the welcome screen, not the guide again
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The short idle lets the launch screen move on; the 2100 ms idle below is long enough for
        // the welcome screen to open main.
        AppFlow.idle(100);
        WelcomeActivity welcome = AppFlow.next(launch, WelcomeActivity.class);
        AppFlow.idle(2100);
        MainActivity main = AppFlow.next(welcome, MainActivity.class);
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        // Signed out again, the me tab leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedback() throws Exception {
        SettingActivity setting = settings();
        AppFlow.click(setting.findViewById(R.id.fankui_view));
        UserFeedBack feedback = AppFlow.next(setting, UserFeedBack.class);
        type(feedback, R.id.feedback_edit, "教练很耐心");
        AppFlow.click(feedback.findViewById(R.id.publication));
        AppFlow.idle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The stub keeps submitted feedback in a feedback array; its first entry must carry user
        // id 1 and the typed text.
        JsonObject stored = server.data.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("1", stored.get("uid").getAsString());
        assertEquals("教练很耐心", stored.get("content").getAsString());
    }

    @Test
    public void carInquiryFromHomeTab() throws Exception {
        MainActivity main = AppFlow.login(PHONE, PASSWORD);
        AppFlow.click(main.findViewById(R.id.index_search_car));
        FeedbackActivity inquiry = AppFlow.next(main, FeedbackActivity.class);
        type(inquiry, R.id.feedback_carname, "轩逸");
        // The mortgage choice is a separate screen started for a result; the test builds it from
        // the captured intent, taps yes and feeds its result back to the inquiry screen by hand.
        AppFlow.click(inquiry.findViewById(R.id.feedback_mortgage));
        Intent ask = shadowOf(inquiry).getNextStartedActivity();
        ShifouAnActivity choice = Robolectric.buildActivity(ShifouAnActivity.class, ask).setup().get();
        AppFlow.click(choice.findViewById(R.id.is_an_jie_sure));
        shadowOf(inquiry).receiveResult(ask, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("按揭", ((TextView) inquiry.findViewById(R.id.feedback_mortgage)).getText().toString());
        AppFlow.click(inquiry.findViewById(R.id.feedback_submit));
        AppFlow.idle(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.data.getAsJsonArray("inquiries").get(0).getAsJsonObject();
        assertEquals("轩逸", stored.get("carname").getAsString());
        // The server receives the constant, not the label shown on screen.
        assertEquals(FeedbackActivity.ISANJIE_SURE, stored.get("mortgage").getAsString());
    }

    // ---- steps ----

    /** Logs in, opens the "me" tab and its settings row. */
    private SettingActivity settings() throws Exception {
        // Every settings-based test starts signed in as PHONE.
        MainActivity main = AppFlow.login(PHONE, PASSWORD);
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AppFlow.click(main.findViewById(R.id.setting_view));
        return AppFlow.next(main, SettingActivity.class);
    }

    private ModifyPwdActivity modifyScreen() throws Exception {
        SettingActivity setting = settings();
        AppFlow.click(setting.findViewById(R.id.setting_password_view));
        return AppFlow.next(setting, ModifyPwdActivity.class);
    }

    /** RegisterActivity as LoginActivity's register link opens it, with the phone typed. */
    private RegisterActivity registerScreen(String phone) {
        // Built directly rather than through login, so a test starts on the form.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.register_phone_nb_edit, phone);
        return reg;
    }

    /**
     * Taps the send-code button, reads the captcha the server drew (checking the dialog shows its
     * image), types it right or wrong and confirms; returns the SMS code the server sent, or null.
     */
    private String smsCode(Activity a, int sendButton, String phone, boolean rightCaptcha) {
        AppFlow.click(a.findViewById(sendButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits for the captcha image; the 68 px width shows that the bitmap drawn by the stub
        // server reached the dialog.
        AppFlow.idle(1500);
        ImageView image = (ImageView) dialog.findViewById(R.id.code_tv);
        assertEquals(68, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        String captcha = server.data.getAsJsonObject("captchas").get(phone).getAsString();
        // A wrong captcha is made as 9999 minus the right one, which never equals it for a whole
        // number. Example: 1234 gives 8765.
        type(dialog.findViewById(R.id.code_editText), rightCaptcha ? captcha : String.valueOf(9999 - Integer.parseInt(captcha)));
        AppFlow.click(dialog.findViewById(R.id.code_btn));
        AppFlow.idle(1000);
        // Before any code is sent, the data may have no smscodes object at all, hence the has
        // check.
        JsonElement sent = server.data.has("smscodes") ? server.data.getAsJsonObject("smscodes").get(phone) : null;
        return sent == null ? null : sent.getAsString();
    }

    private void submitRegistration(RegisterActivity reg, String code) {
        type(reg, R.id.check_codes, code);
        type(reg, R.id.register_password_edit, "abc123");
        AppFlow.click(reg.findViewById(R.id.next));
        AppFlow.idle(1000);
    }

    private boolean tryLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.phone_nb_edit, phone);
        type(login, R.id.login_password, password);
        AppFlow.click(login.findViewById(R.id.login));
        AppFlow.idle(1000);
        // A login counts as successful only when the login screen closes itself.
        return login.isFinishing();
    }

    private void changePassword(ModifyPwdActivity modify, String old, String pwd) {
        type(modify, R.id.input_old_password, old);
        type(modify, R.id.input_new_password, pwd);
        type(modify, R.id.new_passwd_confirm, pwd);
        AppFlow.click(modify.findViewById(R.id.password_commit));
        AppFlow.idle(1000);
    }

    /**
     * Returns null when no user has the phone, which the registration tests use to show nobody was
     * added.
     */
    private JsonObject byMobile(String phone) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Typing is a plain setText, so no key events or focus changes are simulated.
     */
    private static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /**
     * Takes a View so it also works for fields inside dialogs, which are not Activities.
     */
    private static void type(android.view.View field, String text) {
        ((EditText) field).setText(text);
    }
}
