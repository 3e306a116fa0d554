/*
 * Covers the home tab and the screens it opens. These are index data for the fallback city, the
 * no-network retry, city choice and filtering, school and coach search, gold coaches, and car news
 * with sharing and paging. Buy-car pages, banners with their script calls and the project test
 * entry are covered too. Most tests reach a loaded home through loadedHome(), which answers the
 * location request with a failure and then polls with until() for the gold-coach block to show.
 * Views are found inside StudyCarFragment's view because other tabs reuse the ids. The static
 * Constant city fields are cleared around every test.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jg.activity.CarZiXunMoreActivity;
import com.jg.activity.CityListActivity;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.GoldCoachActivity;
import com.jg.activity.GouCheTouTiaoActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.ProjectActivity;
import com.jg.activity.TrainerDetailInfoActivityGold;
import com.jg.activity.WebViewActivity;
import com.jg.adapter.UserSearchActivity;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.SchoolCoach;
import com.jg.fragment.StudyCarFragment;
import com.jg.server.AccountApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;
import com.jg.wxapi.WXPayEntryActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: index data, city choice, search, gold coaches, car news, buy-car and web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // These static fields outlive activities and tests. Clearing them makes every test start
        // with no chosen or located city, which the fallback-city checks rely on.
        Constant.ChooseCity = "";
        Constant.LocationCity = "";
        Constant.MapLocationCity = "";
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        Constant.ChooseCity = ""; // the chosen city is static: the next test class starts without it
    }

    /** Waits (up to 20 s) until {@code done}. */
    private static void until(BooleanSupplier done) {
        // At most 100 rounds, each running the looper and real time for 200 ms. The final check
        // reports a timeout instead of letting a later assertion fail on half-loaded data.
        for (int t = 0; t < 100 && !done.getAsBoolean(); t++) AppFlow.idle(200);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The home tab's own view (the other tabs hold views with the same ids). */
    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyCarFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** From the start to the home tab, filled for the code's fallback city (no location under Robolectric). */
    private static View loadedHome() throws Exception {
        MainActivity main = AppFlow.main();
        // Answering the location request with a failure lets the home tab load right away instead
        // of waiting on a location that may never come.
        AppFlow.noLocation(main);
        View home = home(main);
        // The gold-coach block becoming visible serves as the sign that the index reply has been
        // shown.
        until(() -> home.findViewById(R.id.index_all_gold_coach).getVisibility() == View.VISIBLE);
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int position) {
        // An exact 480 px width and a height of at most 2000 give the list a size, so its layout
        // creates children and findViewByPosition returns a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        AppFlow.click(list.getLayoutManager().findViewByPosition(position));
    }

    @Test
    public void homePageShowsIndexDataOfTheFallbackCity() throws Exception {
        View home = loadedHome();
        String texts = AppFlow.texts(home);
        // no location and no chosen city: the index of every city (the empty city the code sends)
        assertEquals("李教练", text(home, R.id.index_school_coach_name));
        assertEquals("赵教练", text(home, R.id.index_school_coach_name_two));
        assertEquals("郑教练", text(home, R.id.index_school_coach_name_two_there));
        assertEquals("12教龄", text(home, R.id.index_coach_age));
        assertTrue(texts, texts.contains("新手上路：起步不熄火的诀窍") && texts.contains("北京五环限行新规"));
        assertFalse(texts, texts.contains("雨天行车注意事项")); // three news on the home page
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyckerViews)).getAdapter().getItemCount());
        // The index reply also sets the static buy-car activity address in Constant.
        assertEquals("http://203.0.113.10/h5/buycargift.html", Constant.BUYCARACTIVITYURL);
        assertEquals(View.GONE, home.findViewById(R.id.no_intenet_layout).getVisibility());
    }

    @Test
    public void withoutNetworkTheRetryReloads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so that it can be restored; with none set, the app starts
        // offline.
        android.net.NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        View home = home(AppFlow.main());
        // The offline layout is already visible once MainActivity is set up, with no waiting.
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_intenet_layout).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        AppFlow.click(home.findViewById(R.id.no_intenet_tryagain));
        // With the network restored, the retry reloads, and the offline layout going GONE marks
        // the reload as done.
        until(() -> home.findViewById(R.id.no_intenet_layout).getVisibility() == View.GONE);
        assertEquals("李教练", text(home, R.id.index_school_coach_name));
    }

    @Test
    public void choosingACityReloadsTheHomePage() throws Exception {
        View home = loadedHome();
        Activity main = (Activity) home.getContext();
        // 报名学车's screen, with a map list of its own, opened and closed first
        Robolectric.buildActivity(com.jg.activity.DrivingSchoolActivity.class).setup().pause().stop().destroy();
        AppFlow.click(home.findViewById(R.id.index_select_city));
        // The city list is started for a result, so its intent is kept to deliver that result back
        // later.
        Intent request = shadowOf(main).getNextStartedActivity();
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, request).setup().get();
        ListView list = cities.findViewById(R.id.listview);
        // The server lists two cities, and the list fills only after its reply.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("北京", ((com.jg.views.cityweiget.ContactItemInterface) list.getAdapter().getItem(0)).getDisplayInfo());
        // A null view with position 1 picks the second city; the list finishes with it as the
        // result.
        list.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());
        assertEquals("上海", shadowOf(cities).getResultIntent().getStringExtra("key"));
        // Robolectric does not route a finished activity's result back on its own, so
        // receiveResult hands MainActivity the request, result code and data.
        shadowOf(main).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // gold_two going GONE marks the reload for the new city, whose index has fewer gold
        // coaches than the fallback.
        until(() -> home.findViewById(R.id.gold_two).getVisibility() == View.GONE);
        assertEquals("上海", text(home, R.id.index_select_city));
        assertEquals("郑教练", text(home, R.id.index_school_coach_name));
        String texts = AppFlow.texts(home);
        // Items of the fallback index must be replaced, not kept alongside the new city's.
        assertFalse(texts, texts.contains("北京五环限行新规") || texts.contains("赵教练"));
    }

    @Test
    public void cityListFiltersByNameOrPinyin() throws Exception {
        View home = loadedHome();
        AppFlow.click(home.findViewById(R.id.index_select_city));
        CityListActivity cities = AppFlow.next((Activity) home.getContext(), CityListActivity.class);
        ListView list = cities.findViewById(R.id.listview);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((EditText) cities.findViewById(R.id.input_search_query)).setText("shang");
        // The filter runs on the text change, and until() waits for the single match.
        until(() -> list.getAdapter().getCount() == 1);
        assertEquals("上海", ((com.jg.views.cityweiget.ContactItemInterface) list.getAdapter().getItem(0)).getDisplayInfo());
        // The current-location row hides while a filter is typed.
        assertEquals(View.GONE, cities.findViewById(R.id.city_list_now_layout).getVisibility());
    }

    @Test
    public void searchFindsSchoolsAndCoaches() throws Exception {
        View home = loadedHome();
        AppFlow.click(home.findViewById(R.id.index_search_btn));
        UserSearchActivity search = AppFlow.next((Activity) home.getContext(), UserSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyckerView);
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) search.findViewById(R.id.refershLayout)).beginRefreshing();
        AppFlow.idle(1000); // a pull-down before any search finds nothing to reload
        ((EditText) search.findViewById(R.id.search_input_editer)).setText("驾校");
        AppFlow.click(search.findViewById(R.id.search_btn));
        // The school keyword returns four rows, and the adapter is set only after the reply.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Row 0 is a school; its click opens DriveringSchoolInfoActivity with the school object as
        // a serializable extra.
        clickRow(list, 0);
        Intent school = shadowOf(search).getNextStartedActivity();
        assertEquals(DriveringSchoolInfoActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("东方驾校", ((MapDrivingSchool) school.getSerializableExtra("schoolBean")).getSc_name());
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) search.findViewById(R.id.refershLayout)).beginLoadingMore();
        AppFlow.idle(1000); // a pull-up: the next search starts again at page 1
        // the kind of search is picked in the popup: coaches
        AppFlow.click(search.findViewById(R.id.search_select_text));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The coach entry changes the label and the kind of the next search.
        AppFlow.click(popup.findViewById(R.id.select_teach_layout));
        assertEquals("教练", text(search.getWindow().getDecorView(), R.id.search_select_text));
        ((EditText) search.findViewById(R.id.search_input_editer)).setText("李");
        AppFlow.click(search.findViewById(R.id.search_btn));
        until(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter() != null);
        clickRow(list, 0);
        TrainerDetailInfoActivityGold coach = AppFlow.next(search, TrainerDetailInfoActivityGold.class);
        // Coach rows open the gold coach detail with the coach passed as the bean extra.
        assertEquals("李教练", ((SchoolCoach) coach.getIntent().getSerializableExtra("bean")).getC_name());
    }

    @Test
    public void anEmptySearchShowsNoRows() throws Exception {
        View home = loadedHome();
        AppFlow.click(home.findViewById(R.id.index_search_btn));
        UserSearchActivity search = AppFlow.next((Activity) home.getContext(), UserSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyckerView);
        ((EditText) search.findViewById(R.id.search_input_editer)).setText("没有这所驾校");
        AppFlow.click(search.findViewById(R.id.search_btn));
        // The loading dialog closing marks the empty reply as handled.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        // blank input sends nothing
        ((EditText) search.findViewById(R.id.search_input_editer)).setText("  ");
        AppFlow.click(search.findViewById(R.id.search_btn));
        // The latest dialog is still the closed one from the previous search; a new request would
        // have shown a new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goldCoachesOpenTheirDetailAndTheCityList() throws Exception {
        View home = loadedHome();
        Activity main = (Activity) home.getContext();
        // The second gold-coach slot opens the detail of the index's second coach.
        AppFlow.click(home.findViewById(R.id.gold_coach_layout_two));
        TrainerDetailInfoActivityGold detail = AppFlow.next(main, TrainerDetailInfoActivityGold.class);
        assertEquals("赵教练", ((SchoolCoach) detail.getIntent().getSerializableExtra("bean")).getC_name());
        // The idle lets the detail screen fill its views before its text is read.
        AppFlow.idle(500);
        assertTrue(AppFlow.texts(detail.getWindow().getDecorView()).contains("赵教练"));
        AppFlow.click(home.findViewById(R.id.gold_coach_more));
        GoldCoachActivity more = AppFlow.next(main, GoldCoachActivity.class);
        RecyclerView list = more.findViewById(R.id.recyckerView);
        // The full list has three gold coaches, so row 2 is the last.
        until(() -> list.getAdapter().getItemCount() == 3);
        clickRow(list, 2);
        TrainerDetailInfoActivityGold third = AppFlow.next(more, TrainerDetailInfoActivityGold.class);
        assertEquals("郑教练", ((SchoolCoach) third.getIntent().getSerializableExtra("bean")).getC_name());
    }

    @Test
    public void carNewsOpenTheirPageAndTheMoreListPages() throws Exception {
        View home = loadedHome();
        Activity main = (Activity) home.getContext();
        // Row 1 is the second news item, and the page address it opens comes from the reply.
        clickRow(home.findViewById(R.id.recyckerViews), 1);
        WebViewActivity page = AppFlow.next(main, WebViewActivity.class);
        WebView web = page.findViewById(R.id.news_web_content);
        assertEquals("http://203.0.113.10/h5/news/2.html", shadowOf(web).getLastLoadedUrl());
        // the share button goes through the share service's panel; the stand-in has no client installed
        AppFlow.click(page.findViewById(R.id.car_zixun_share));
        AlertDialog panel = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(panel);
        // Item 3 of the panel is the share target whose failure toast is checked next.
        shadowOf(panel).clickOnItem(3);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());

        AppFlow.click(home.findViewById(R.id.index_chezixun_more));
        CarZiXunMoreActivity more = AppFlow.next(main, CarZiXunMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.car_zi_xun_more_list);
        // The more list starts with five items, and one pull-up adds the remaining two.
        until(() -> list.getAdapter().getItemCount() == 5);
        cn.bingoogolapple.refreshlayout.BGARefreshLayout refresh = more.findViewById(R.id.car_zi_xun_more_refresh);
        refresh.beginLoadingMore();
        until(() -> list.getAdapter().getItemCount() == 7);
        AppFlow.idle(1000);
        // A further pull-up with nothing left keeps seven items and shows the empty-content toast.
        refresh.beginLoadingMore();
        AppFlow.idle(1000);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.byc_content_isempty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyCarPagesListHeadsAndOffers() throws Exception {
        View home = loadedHome();
        AppFlow.click(home.findViewById(R.id.index_buy_car_title));
        GouCheTouTiaoActivity buy = AppFlow.next((Activity) home.getContext(), GouCheTouTiaoActivity.class);
        AppFlow.idle(1500);
        String texts = AppFlow.texts(buy.getWindow().getDecorView());
        assertTrue(texts, texts.contains("购车信息") && texts.contains("购车头条：小型车销量榜"));
        ViewPager pager = buy.findViewById(R.id.pager);
        // Turning to page 1 creates the offers fragment; its list is reached through the fragment
        // manager.
        pager.setCurrentItem(1);
        AppFlow.idle(1500);
        RecyclerView offers = null;
        for (Fragment f : buy.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jg.fragment.GouCheXinxiFragment) offers = f.getView().findViewById(R.id.gou_che_list);
        }
        assertEquals(3, offers.getAdapter().getItemCount());
        clickRow(offers, 1);
        WebViewActivity page = AppFlow.next(buy, WebViewActivity.class);
        assertEquals("http://203.0.113.10/h5/discount/2.html", shadowOf((WebView) page.findViewById(R.id.news_web_content)).getLastLoadedUrl());
    }

    /** Opens the home banner {@code position} (the pages cycle by themselves: turn to it, then tap it). */
    private static WebViewActivity banner(View home, int position) {
        // The banner widget holds its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.index_banner)).getChildAt(0);
        // Without smooth scrolling the pager lands on the page at once, before its own cycling
        // moves on.
        pager.setCurrentItem(position, false);
        AppFlow.idle(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Of the page views the pager keeps, the one whose left edge equals the scroll offset
            // is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) AppFlow.click(pager.getChildAt(i));
        }
        // A banner tap opens WebViewActivity; next fails if anything else was started.
        return AppFlow.next((Activity) home.getContext(), WebViewActivity.class);
    }

    @Test
    public void bannersOpenTheirPageWhoseBuyActionNeedsALogin() throws Exception {
        WebViewActivity page = banner(loadedHome(), 1);
        WebView web = page.findViewById(R.id.news_web_content);
        assertEquals("http://203.0.113.10/h5/baoming.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("立即报名享优惠", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_lijibaomin).getVisibility()); // banner type 3: sign up now
        // the page's script asks for the buy-car fund: nobody is logged in
        ((WebViewActivity.JSInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).WebForBuyCargift();
        // next asserts that the script call started LoginActivity, since nobody is logged in.
        AppFlow.next(page, LoginActivity.class);
    }

    @Test
    public void theCardOrderOfABannerPageIsMadeForTheLoggedInUser() throws Exception {
        MainActivity main = AppFlow.login("13800000001", "123456");
        // Same steps as loadedHome, but starting from the MainActivity of a logged-in user.
        AppFlow.noLocation(main);
        View home = home(main);
        until(() -> home.findViewById(R.id.index_all_gold_coach).getVisibility() == View.VISIBLE);
        WebViewActivity page = banner(home, 0);
        assertEquals("http://203.0.113.10/h5/summer.html", shadowOf((WebView) page.findViewById(R.id.news_web_content)).getLastLoadedUrl());
        WebView web = page.findViewById(R.id.news_web_content);
        ((WebViewActivity.JSInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).WebForGoldPay();
        // The script call shows a confirm dialog; confirming asks the server for an order before
        // the pay screen starts.
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.user_feed_back_btn_confirm_submit));
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity that
        // follows.
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        com.jg.adapter.mine.GongShangOrder.DataBean order = (com.jg.adapter.mine.GongShangOrder.DataBean) pay.getSerializableExtra("gongshang");
        com.google.gson.JsonObject stored = server.data.getAsJsonArray("homeOrders").get(0).getAsJsonObject();
        // The first stored home order must carry the order number passed to the pay screen and
        // belong to user 1, the account logged in above.
        assertEquals(stored.get("order_on").getAsString(), order.getOrder_on());
        assertEquals("1", stored.get("uid").getAsString());
        // the buy-car fund wants the ID card in the profile first, which this user has not given
        ((WebViewActivity.JSInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).WebForBuyCargift();
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("1", AppFlow.next(page, com.jg.activity.InformationActivity.class).getIntent().getStringExtra("jointype"));
        AccountApi.userById(server, "1").addProperty("id_card", "110101199001011234"); // now given: the fund is bought
        ((WebViewActivity.JSInterface) shadowOf(web).getJavascriptInterface("AndroidFunction")).WebForBuyCargift();
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        WXPayEntryActivity choose = AppFlow.next(page, WXPayEntryActivity.class);
        AppFlow.click(choose.findViewById(R.id.choose_pay_ways_btn_confirm)); // WeChat, the default: the pay request, left unpaid
        AppFlow.idle(1000);
        com.google.gson.JsonArray issued = com.jg.server.PayApi.payOrders(server);
        // The last pay order issued carries the second home order's number, so the fund order was
        // created and sent for payment.
        assertEquals(server.data.getAsJsonArray("homeOrders").get(1).getAsJsonObject().get("order_on").getAsString(),
                issued.get(issued.size() - 1).getAsJsonObject().get("order_no").getAsString());
    }

    @Test
    public void projectTestEntryOpensProjectActivity() throws Exception {
        View home = loadedHome();
        AppFlow.click(home.findViewById(R.id.index_project_test_layout));
        // The entry opens ProjectActivity directly; next fails if another activity was started.
        AppFlow.next((Activity) home.getContext(), ProjectActivity.class);
    }
}
