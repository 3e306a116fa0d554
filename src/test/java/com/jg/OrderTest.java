/*
 * Checks the learner's order screens under Robolectric with a fresh stub server per test. Orders
 * are created through the app's own OKHttpService requests or by editing the stub's stored JSON,
 * then reached as a user would reach them: the "me" tab, the order list, and each entry's detail
 * screen. Every step that starts a screen is followed by an idle, so requests made on create have
 * answered before assertions read the visible text. The refund tests add a test-only media content
 * provider and a picture file, so the app's photo upload can be followed all the way to the JSON
 * the server received.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.jg.activity.AllTheOrderActivity;
import com.jg.activity.BuyCarGoldActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.OrderBzActivity;
import com.jg.activity.OrderBzActivity2;
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.WebViewActivity;
import com.jg.activity.mine.OrderBzActivity3;
import com.jg.activity.mine.TuiKuanActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.fragment.DingDanFragment;
import com.jg.fragment.MyActivityFragment;
import com.jg.okhttp.OKHttpService;
import com.jg.server.AccountApi;
import com.jg.server.SignUpApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.wxapi.DingDanActivity;
import com.jg.wxapi.WXPayEntryActivity;
import com.lx.ratingbarlib.MyRatingBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The learner's orders: all orders, the sign-up order and its rating, the order detail by type, the enrolment screen, the refund. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Text of the whole activity window, used both for checks and as the assertion message.
     */
    private static String shown(Activity a) {
        return AppFlow.texts(a.getWindow().getDecorView());
    }

    /**
     * A callback for requests whose outcome is read from the server's data instead; any error
     * fails the test at once.
     */
    private static <T> ResponseCallbacksing<T> ignored() {
        return new ResponseCallbacksing<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(T response, int id) {
            }
        };
    }

    /** The logged-in learner signs up with school 1 through the app's own request (ApplyDrivingSchoolActivity's); returns the stored order. */
    private JsonObject signUp(String packId, String coachId, String amount) {
        // The flag after the package id is "0" for a free sign-up and "1" otherwise: amount "0"
        // gives "0", amount "5980" gives "1". School 1 and its name are fixed.
        OKHttpService.getInstance().BaoMingChooseCoachConfirmNew(ConstantPlay.getUserid(), ConstantPlay.getToken(), "1", "东方驾校",
                coachId, "", "", amount, packId, "0".equals(amount) ? "0" : "1", ignored());
        // The request is asynchronous; the idle lets it finish before the orders are read.
        AppFlow.idle(500);
        JsonArray all = SignUpApi.orders(server);
        // The newest order is last in the stored list.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The ICBC card order of the web page, through the app's own request (WebViewActivity's); returns the stored order. */
    private JsonObject cardOrder() {
        OKHttpService.getInstance().makeGongshangOrder(ConstantPlay.getUserid(), ConstantPlay.getToken(), ignored());
        AppFlow.idle(500);
        // Returns the first stored home order, which is the card order only when no other home
        // order was made before it.
        return server.data.getAsJsonArray("homeOrders").get(0).getAsJsonObject();
    }

    /** The "me" tab's order row opens AllTheOrderActivity, here with its list loaded. */
    private static AllTheOrderActivity allOrders(MainActivity main) {
        // The order row lives on the "me" tab, so the tab is tapped first.
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AppFlow.click(main.findViewById(R.id.rl_my_order));
        // AppFlow.next takes the screen the main activity started; the idle lets its list load.
        AllTheOrderActivity a = AppFlow.next(main, AllTheOrderActivity.class);
        AppFlow.idle(1000);
        return a;
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        T a = AppFlow.next(from, type);
        AppFlow.idle(1000);
        return a;
    }

    @Test
    public void allOrdersListsSignUpBuyCarAndFeeOrdersAndOpensTheirDetails() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        String before = shown(allOrders(main)); // no sign-up yet: the buy-car and fee orders show alone
        assertTrue(before, before.contains("大众 朗逸 购车订金") && before.contains("存车费（6月）"));
        // The free sign-up with coach 2 comes first, so it is the older one the online row opens
        // below; the paid one with package 12 follows.
        JsonObject free = signUp("11", "2", "0");
        signUp("12", "1", "5980");
        AllTheOrderActivity list = allOrders(main);
        String text = shown(list);
        // Sign-up, buy-car, service and fee orders all appear in one list.
        assertTrue(text, text.contains("东方驾校VIP班") && text.contains("创建成功") && text.contains("东方驾校普通班") && text.contains("大众 朗逸 购车订金")
                && text.contains("新车上牌服务") && text.contains("存车费（6月）") && text.contains("补考费"));

        AppFlow.click(list.findViewById(R.id.order_by_online)); // the older sign-up, shown from the list's own bean
        OrderBzActivity older = open(list, OrderBzActivity.class);
        // The free order shows as paid, so its pay button is GONE.
        assertTrue(shown(older), shown(older).contains(free.get("order_no").getAsString()) && shown(older).contains("已支付"));
        assertEquals(View.GONE, older.findViewById(R.id.ispay).getVisibility());

        AppFlow.click(list.findViewById(R.id.order_by_zero));
        // This row starts OrderZeroActivity on the tap, with no request to wait for.
        assertEquals(OrderZeroActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        AppFlow.click(list.findViewById(R.id.oder_by_gold)); // type 3: the gold buy-car order
        String gold = shown(open(list, BuyCarGoldActivity.class));
        assertTrue(gold, gold.contains("DJ201806020001") && gold.contains("大众 朗逸") && gold.contains("刘经理"));
        AppFlow.click(((ViewGroup) list.findViewById(R.id.layout_xue_gold)).getChildAt(2)); // type 5, added below the first
        // The service order opens OrderBzActivity3 and shows as unpaid.
        String service = shown(open(list, OrderBzActivity3.class));
        assertTrue(service, service.contains("新车上牌服务") && service.contains("未付款"));
        // Fee rows come from a RecyclerView; child 0 is the first laid-out row.
        RecyclerView fees = list.findViewById(R.id.gold_recyclerview);
        AppFlow.click(fees.getChildAt(0));
        OrderBzActivity2 keep = open(list, OrderBzActivity2.class);
        assertTrue(shown(keep), shown(keep).contains("CC201806100031") && shown(keep).contains("未付款"));
        // An unpaid fee order keeps its pay button VISIBLE, unlike the free sign-up above.
        assertEquals(View.VISIBLE, keep.findViewById(R.id.ispay).getVisibility());
    }

    @Test
    public void aSignUpOrderShowsItsStateOffersPaymentAndIsRatedOnceFinished() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        // A 5980 sign-up with coach 1 and package 12, unpaid until it is changed below.
        JsonObject order = signUp("12", "1", "5980");
        AllTheOrderActivity list = allOrders(main);
        AppFlow.click(list.findViewById(R.id.order_by_zero));
        OrderZeroActivity detail = open(list, OrderZeroActivity.class);
        String text = shown(detail);
        // The amount is shown with a currency sign and a space before the number.
        assertTrue(text, text.contains("待支付") && text.contains(order.get("order_no").getAsString()) && text.contains("￥ 5980")
                && text.contains("李教练") && text.contains("张学员"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.my_apply_fragment_ll).getVisibility()); // no rating before the end
        // The pay button starts WXPayEntryActivity with the order number as order_num.
        AppFlow.click(detail.findViewById(R.id.ispay));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("order_no").getAsString(), pay.getStringExtra("order_num"));

        order.addProperty("payresult", "1"); // paid, and the school marks the learner finished
        order.addProperty("status", "3");
        // The list is tapped again for a fresh detail that loads again from the server; the
        // changed order is expected to show as paid and finished.
        AppFlow.click(list.findViewById(R.id.order_by_zero));
        detail = open(list, OrderZeroActivity.class);
        assertTrue(shown(detail).contains("已支付"));
        ((MyRatingBar) detail.findViewById(R.id.teaching)).setRating(4);
        ((MyRatingBar) detail.findViewById(R.id.serve)).setRating(5);
        // Sending the rating posts both star values; the button then changes to its sent label.
        AppFlow.click(detail.findViewById(R.id.score_btn));
        AppFlow.idle(500);
        assertEquals("已评论", ((TextView) detail.findViewById(R.id.score_btn)).getText().toString());
        // Ratings are stored as float strings: stars 4 and 5 become "4.0" and "5.0", with
        // iscomment "1".
        assertEquals("1|4.0|5.0", order.get("iscomment").getAsString() + "|" + order.get("level_score").getAsString() + "|"
                + order.get("service_score").getAsString());

        AppFlow.click(list.findViewById(R.id.order_by_zero));
        detail = open(list, OrderZeroActivity.class);
        // After the reload the button shows the rated label, the bar reads 4 back and is
        // indicator-only, so it cannot be changed.
        assertEquals("已评价", ((TextView) detail.findViewById(R.id.score_btn)).getText().toString());
        assertEquals(4f, ((MyRatingBar) detail.findViewById(R.id.teaching)).getRating(), 0f);
        assertTrue(((MyRatingBar) detail.findViewById(R.id.teaching)).isIndicator());
    }

    /** From the order list's second sign-up row: the card order (type "6") after a sign-up. */
    private OrderBzActivity cardDetail(AllTheOrderActivity list) {
        // Taps the online row, which here leads to the card order, and waits for its detail to
        // load.
        AppFlow.click(list.findViewById(R.id.order_by_online));
        return open(list, OrderBzActivity.class);
    }

    @Test
    public void theCardOrderLoadsItsDetailsPaysAndOpensTheCardPage() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        // A sign-up is made first, so the list holds the sign-up that cardDetail relies on.
        signUp("11", "2", "0");
        JsonObject card = cardOrder();
        AllTheOrderActivity list = allOrders(main);
        assertTrue(shown(list), shown(list).contains("工行信用卡学车"));
        OrderBzActivity detail = cardDetail(list);
        String text = shown(detail);
        // The total of 200 is shown with its separate fee lines.
        assertTrue(text, text.contains(card.get("order_on").getAsString()) && text.contains("未付款") && text.contains("总计 : ￥200")
                && text.contains("体检费 20元") && text.contains("调查费 5元"));
        AppFlow.click(detail.findViewById(R.id.ispay));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // Card payment passes type "6" and the card order's order_on, joined for one compare.
        assertEquals("6|" + card.get("order_on").getAsString(), pay.getStringExtra("baomin_type") + "|" + pay.getStringExtra("order_num"));

        card.addProperty("pay_result", "1"); // the bank's payment notice
        // Reopened from the list so the detail loads the paid state, now with a refund action.
        detail = cardDetail(list);
        assertTrue(shown(detail), shown(detail).contains("支付成功") && shown(detail).contains("申请退款"));
        AppFlow.click(detail.findViewById(R.id.tv_banka_now));
        AppFlow.idle(500);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The card button opens WebViewActivity with the card application page in banka_url.
        assertEquals("http://203.0.113.10/h5/icbc_card_apply.html", page.getStringExtra("banka_url"));
    }

    @Test
    public void theEnrolmentScreenShowsTheSignUpAndTheActivityOrderWithTheirPayButtons() throws Exception {
        AppFlow.login("13800000001", "123456");
        JsonObject order = signUp("12", "1", "5980");
        // The stored user gets an id_card value before the gift purchase runs.
        AccountApi.userById(server, "1").addProperty("id_card", "110101199001011234"); // the profile filled in
        // WebViewActivity is built with the gift page type; its JavaScript bridge registered as
        // AndroidFunction is taken from the WebView's shadow and called as the page's button would
        // call it.
        WebView web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_BUYCARGIFT)).setup().get().findViewById(R.id.news_web_content);
        ((WebViewActivity.JSInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).WebForBuyCargift(); // the gift's buy button
        // Lets the gift order request finish; that order is the first home order checked at the
        // end.
        AppFlow.idle(500);
        // opened as the free sign-up of SignUpActivity's dialog opens it, with no extras
        DingDanActivity a = Robolectric.buildActivity(DingDanActivity.class, new Intent(RuntimeEnvironment.getApplication(), DingDanActivity.class)).setup().get();
        // Both pages of the activity load their lists on create.
        AppFlow.idle(1000);
        View signUp = null, activity = null;
        // Pages are found by fragment class, not by their position in the fragment manager.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DingDanFragment) signUp = f.getView();
            if (f instanceof MyActivityFragment) activity = f.getView();
        }
        String text = AppFlow.texts(signUp);
        assertTrue(text, text.contains(order.get("order_no").getAsString()) && text.contains("东方驾校") && text.contains("李教练"));
        AppFlow.click(signUp.findViewById(R.id.now_pay));
        Intent paySignUp = shadowOf(a).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), paySignUp.getComponent().getClassName());
        assertEquals(order.get("order_no").getAsString(), paySignUp.getStringExtra("order_num"));
        // Tapping pay also stores the order number in the static Constant.ordernum.
        assertEquals(order.get("order_no").getAsString(), Constant.ordernum);

        // The indicator's first child is the row of tab views.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0);
        AppFlow.click(tabs.getChildAt(1)); // the tab strip: the tapped tab's page, with the underline under that tab
        // The overridden canvas records the left edge of the last rectangle the indicator draws,
        // its underline; the one-element array lets the anonymous class write the value.
        float[] line = new float[1];
        a.findViewById(R.id.indicator).draw(new android.graphics.Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
                line[0] = left;
            }
        });
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        // The underline must start at the tapped tab's left edge, within half a pixel.
        assertEquals(tabs.getChildAt(1).getLeft(), line[0], 0.5f);
        text = AppFlow.texts(activity);
        // The activity page lists the fund order at 99, pending.
        assertTrue(text, text.contains("购车基金") && text.contains("99") && text.contains("待支付"));
        AppFlow.click(activity.findViewById(R.id.xue_order_buy_now));
        Intent pay = shadowOf(a).getNextStartedActivity(); // the pay screen gets the fund order, as HomeTest's gift purchase pays it
        assertEquals(WXPayEntryActivity.paytype_activity, pay.getStringExtra(WXPayEntryActivity.paytype));
        // order_num must equal the gift order's order_on as the stub stored it.
        assertEquals(server.data.getAsJsonArray("homeOrders").get(0).getAsJsonObject().get("order_on").getAsString(), pay.getStringExtra("order_num"));
    }

    @Test
    public void theActivityOrdersShowTheRetryLayoutWhenTheServerIsDownAndLoadOnRetry() throws Exception {
        AppFlow.login("13800000001", "123456");
        // With the server stopped before the screen opens, the first load fails.
        server.stop();
        DingDanActivity a = Robolectric.buildActivity(DingDanActivity.class, new Intent(RuntimeEnvironment.getApplication(), DingDanActivity.class)).setup().get();
        AppFlow.idle(1000);
        View activity = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyActivityFragment) activity = f.getView();
        }
        // The failure shows the retry layout and hides the order list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.byc_network_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_all_ding).getVisibility());
        server = StubServer.start(); // back, with the learner still logged in
        // The restarted server's user 1 is given the token the app holds, so the retried request
        // is accepted.
        AccountApi.userById(server, "1").addProperty("token", ConstantPlay.getToken());
        AppFlow.click(activity.findViewById(R.id.network_try_again));
        AppFlow.idle(1000);
        // After the retry the error layout goes and the empty-state layout shows.
        assertEquals(View.GONE, activity.findViewById(R.id.byc_network_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_activity_fragment_no_ll).getVisibility());
    }

    /** The device's picture store, which has not seen the picture yet: it is added as number 7 (and read through the content resolver). */
    public static class Media extends ContentProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 7, matching the stream supplier the refund test registers for
            // that id.
            return ContentUris.withAppendedId(uri, 7);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries return no cursor at all.
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png.
            return "image/png";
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
    public void aRefundOfThePaidCardOrderSendsTheReasonAndACompressedPhoto() throws Exception {
        TuiKuanActivity refund = paidCardRefund();
        // The refund screen shows the amounts 200 and 150 from the paid card order.
        assertTrue(shown(refund), shown(refund).contains("200") && shown(refund).contains("150"));

        AppFlow.click(refund.findViewById(R.id.iv_tuikuan));
        // The reason picker is the latest dialog; choosing the second case writes that string
        // resource into the reason field.
        Dialog reasons = ShadowDialog.getLatestDialog();
        AppFlow.click(reasons.findViewById(R.id.tv_case2));
        assertEquals(refund.getString(R.string.tuikuan_case2), ((TextView) refund.findViewById(R.id.tv_tuikuan_case_desc)).getText().toString());
        ((EditText) refund.findViewById(R.id.tv_desc)).setText("办卡未通过");
        AppFlow.click(refund.findViewById(R.id.rl_commit)); // no photo yet: nothing is sent
        // The refunds array exists only after a first refund, so its absence counts as zero.
        assertEquals(0, server.data.has("refunds") ? server.data.getAsJsonArray("refunds").size() : 0);

        // A large picture, 1600 by 1200; one thumbnail is then expected in the container.
        File photo = pickPhoto(refund, 1600, 1200);
        assertEquals(1, ((ViewGroup) refund.findViewById(R.id.llContainer)).getChildCount());

        // Registers the test provider under the media authority that MediaStore uris use, so the
        // app's insert of the picture returns id 7.
        Robolectric.setupContentProvider(Media.class, "media");
        // Reading that uri streams the PNG that pickPhoto wrote; a failure to open it fails the
        // test.
        shadowOf(refund.getContentResolver()).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        AppFlow.click(refund.findViewById(R.id.rl_commit));
        AppFlow.idle(1000);
        // The stub stores each refund with the user's text and the photos as base64 strings.
        JsonObject sent = server.data.getAsJsonArray("refunds").get(0).getAsJsonObject();
        assertEquals("办卡未通过", sent.get("user_say").getAsString());
        // Decoded with the standard Base64 alphabet.
        byte[] jpeg = Base64.getDecoder().decode(sent.getAsJsonArray("photos").get(0).getAsString());
        assertTrue(jpeg.length > 0 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8); // a JPEG: compressed
        // After the send, the refund screen starts the order detail tagged with
        // from=TuiKuanActivity, and the detail shows the refund in progress.
        OrderBzActivity after = open(refund, OrderBzActivity.class);
        assertEquals("TuiKuanActivity", after.getIntent().getStringExtra("from"));
        assertTrue(shown(after), shown(after).contains("正在退款"));
    }

    /** Logs in, signs up, marks the card order paid and opens its refund screen from the order list. */
    private TuiKuanActivity paidCardRefund() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        signUp("11", "2", "0");
        // The card order is marked paid in the stub before the list loads, so its detail offers
        // the refund button.
        cardOrder().addProperty("pay_result", "1");
        OrderBzActivity detail = cardDetail(allOrders(main));
        AppFlow.click(detail.findViewById(R.id.tv_tuikuan));
        // Returns the refund screen that the detail started.
        return AppFlow.next(detail, TuiKuanActivity.class);
    }

    /** Puts a {@code width} x {@code height} picture in the device's Pictures folder and picks it on the refund screen's 上传 button. */
    private static File pickPhoto(TuiKuanActivity refund, int width, int height) throws IOException {
        // The public Pictures folder of Robolectric's storage; mkdirs because it may not exist
        // yet.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo = new File(pictures, "receipt.png");
        pictures.mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            // Writes a blank ARGB picture as lossless PNG.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppFlow.click(refund.findViewById(R.id.tv_upload));
        // The upload button starts the library's picker for a result; the picker is built from
        // that same intent, and its result is fed back to the refund screen as onActivityResult
        // would receive it.
        ShadowActivity.IntentForResult pick = shadowOf(refund).getNextStartedActivityForResult();
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        shadowOf(refund).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The file is returned so callers can stream it or delete it.
        return photo;
    }

    @Test
    public void aRefundWhosePhotoIsGoneStaysOnTheRefundScreenAndSendsNothing() throws Exception {
        TuiKuanActivity refund = paidCardRefund();
        AppFlow.click(refund.findViewById(R.id.iv_tuikuan));
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_case2));
        // A small picture, 160 by 120.
        File photo = pickPhoto(refund, 160, 120);
        assertTrue(photo.delete()); // deleted from the gallery before sending: the picture store has nothing to read
        // The provider is registered without a stream supplier, so reading the deleted photo
        // fails.
        Robolectric.setupContentProvider(Media.class, "media");
        AppFlow.click(refund.findViewById(R.id.rl_commit));
        AppFlow.idle(1000);
        assertEquals(0, server.data.has("refunds") ? server.data.getAsJsonArray("refunds").size() : 0);
        // The progress dialog is closed and the refund screen stays open for another try.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !refund.isFinishing());
    }

    @Test
    public void aLostLoginOnTheOrderListLeadsToTheLoginScreen() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        AccountApi.userById(server, "1").remove("token"); // logged in on another phone meanwhile
        AppFlow.click(main.findViewById(R.id.rl_my_order));
        AllTheOrderActivity list = open(main, AllTheOrderActivity.class);
        // Opening the list with a stale token starts LoginActivity and finishes the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
