/*
 * Drives the brand tab end to end under Robolectric. Each test starts its own StubServer and walks
 * from LaunchActivity to MainActivity with AppFlow. It then switches to the brand tab and checks
 * the brand list, the letter side bar, a brand's paged car-type list, the retry view shown when
 * the server is gone, and the price-inquiry button. Lookups are limited to BrandFragment's own
 * view because other tabs reuse the same ids. Lists are laid out at a fixed tall size so that
 * every row exists as a child before its texts are read.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jg.activity.CarDetailActivity;
import com.jg.activity.CarTypeActivity;
import com.jg.activity.FeedbackActivity;
import com.jg.activity.MainActivity;
import com.jg.server.StubServer;
import com.jg.views.CarBrandSideBar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brand tab, a brand's car types and the price inquiry, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        // withNoReplyTheTabShowsTheLastListElseNone ends with the server stopped and this field
        // cleared, hence the null check.
        if (server != null) server.stop();
    }

    /** From the start to MainActivity, then the brand tab with its reply in. */
    private static MainActivity brandTab() throws Exception {
        MainActivity main = AppFlow.main();
        AppFlow.click(main.findViewById(R.id.ll_menu_onlyhire));
        // The idle lets the brand request go out and its reply fill the list before callers read
        // it.
        AppFlow.idle(1500);
        return main;
    }

    /** A view of the brand tab (MainActivity's other tabs hold views of the same ids). */
    private static View brand(MainActivity main, int id) {
        // MainActivity's own findViewById would return the first match across all tabs, so the
        // search goes through the fragment manager and uses the brand fragment's view.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jg.fragment.BrandFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError("no brand tab");
    }

    /** The texts a list shows, laid out on a tall screen. */
    private static String rows(View list) {
        // A ListView or RecyclerView only creates child views for rows that fit. At 1080 by 6000
        // pixels the test can read rows down to the last brand or a whole page of car types. The
        // forced size stays until the view is laid out again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return AppFlow.texts(list);
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, x is the bar's horizontal centre and the meta
        // state is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, v.getWidth() / 2f, y, 0));
    }

    /** Touches the side bar on the given letter and lifts, as a finger would. */
    private static void touchLetter(CarBrandSideBar bar, String letter) {
        // Each letter gets an equal slice of the bar's height, and y is the centre of the letter's
        // slice. For example, a 2600 px bar with 26 letters gives 100 px cells, so the fourth
        // letter (index 3) is touched at y = 350.
        float cell = bar.getHeight() / (float) CarBrandSideBar.LETTERS.length;
        float y = cell * Arrays.asList(CarBrandSideBar.LETTERS).indexOf(letter) + cell / 2;
        // Only ACTION_DOWN is sent, so the letter dialog stays visible for the caller to read;
        // callers send ACTION_UP themselves.
        touch(bar, MotionEvent.ACTION_DOWN, y);
        AppFlow.idle(100);
    }

    @Test
    public void brandsAreSortedByInitialAndTheSideBarJumpsToALetter() throws Exception {
        MainActivity main = brandTab();
        assertEquals("买车", ((TextView) brand(main, R.id.tv_title)).getText().toString());
        ListView list = (ListView) brand(main, R.id.country_lvcountry);
        assertEquals(16, list.getAdapter().getCount());
        // the server's order is 奥迪 宝马 大众 丰田 本田 ...: by initial, each letter heading its first brand
        String shown = rows(list);
        assertTrue(shown, shown.startsWith("A\n奥迪\nB\n宝马\n本田\n别克\n比亚迪\nC\n长安\nD\n大众\nF\n丰田\nH\n红旗\n"));
        assertTrue(shown, shown.endsWith("X\n雪佛兰\n现代\nY\n一汽\n"));

        // rows() forced a 6000 px layout; requestLayout plus an idle lets the list take its size
        // inside the tab again, so scroll positions behave as on a real screen.
        list.requestLayout();
        AppFlow.idle(200); // lays the list out at its own size again
        CarBrandSideBar bar = (CarBrandSideBar) brand(main, R.id.sidrbar);
        touchLetter(bar, "D");
        TextView dialog = (TextView) brand(main, R.id.dialog);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("D", dialog.getText().toString());
        AppFlow.idle(200);
        // A has one brand, B four and C one, so the first D brand is at index 1 + 4 + 1 = 6.
        assertEquals(6, list.getFirstVisiblePosition()); // 大众
        touch(bar, MotionEvent.ACTION_UP, 0);
        // Lifting the finger hides the letter dialog again.
        assertEquals(View.INVISIBLE, dialog.getVisibility());

        // no brand starts with E: the list stays where it is
        touchLetter(bar, "E");
        AppFlow.idle(200);
        // Still 6: the position reached by the jump to D is kept because no row starts with E.
        assertEquals(6, list.getFirstVisiblePosition());
    }

    @Test
    public void withNoReplyTheTabShowsTheLastListElseNone() throws Exception {
        // With the server stopped before the first start, the first request fails and no earlier
        // list exists to show.
        server.stop();
        server = null;
        MainActivity offline = brandTab();
        ListView list = (ListView) brand(offline, R.id.country_lvcountry);
        // Either no adapter was set or it is empty; both count as showing no brands.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);

        server = StubServer.start();
        // This run's MainActivity is not used; only what the app kept from the reply matters for
        // the next start.
        brandTab(); // loads the list and keeps it
        server.stop();
        server = null;
        // A third start with no server must show the list kept from the second.
        MainActivity again = brandTab();
        String shown = rows(brand(again, R.id.country_lvcountry));
        assertTrue(shown, shown.startsWith("A\n奥迪\nB\n宝马\n"));
    }

    @Test
    public void aBrandOpensItsCarTypesPagedWithRefreshAndMore() throws Exception {
        MainActivity main = brandTab();
        ListView list = (ListView) brand(main, R.id.country_lvcountry);
        rows(list);
        // rows() laid the list out so child 0 exists; position 0 is the first brand.
        list.performItemClick(list.getChildAt(0), 0, 0); // 奥迪
        CarTypeActivity types = AppFlow.next(main, CarTypeActivity.class);
        AppFlow.idle(1500);
        assertEquals("奥迪", ((TextView) types.findViewById(R.id.car_title_name)).getText().toString());
        RecyclerView cars = (RecyclerView) types.findViewById(R.id.recyckerView);
        // Ten rows on the first page; this brand has thirteen car types, so a second page adds
        // three.
        assertEquals(10, cars.getAdapter().getItemCount()); // page 1 of 13
        String page1 = rows(cars);
        assertTrue(page1, page1.startsWith("A3\n200000.00\nA4L\n225000.00\n") && !page1.contains("RS6"));
        AppFlow.click(cars.getChildAt(0)); // A3 opens its detail through the implicit action
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(types).getNextStartedActivity();
        // The detail intent names no component, so the package manager is asked which activity
        // resolves it.
        assertEquals(CarDetailActivity.class.getName(), types.getPackageManager()
                .resolveActivity(detail, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        String car = AppFlow.texts(org.robolectric.Robolectric.buildActivity(CarDetailActivity.class, detail).setup().get()
                .getWindow().getDecorView());
        assertTrue(car, car.contains("A3\n200000.00\n紧凑型两厢轿车"));

        BGARefreshLayout refresh = (BGARefreshLayout) types.findViewById(R.id.refershLayout);
        refresh.beginLoadingMore(); // pull up: page 2 is added
        AppFlow.idle(1500);
        // Ten from page 1 plus three from page 2.
        assertEquals(13, cars.getAdapter().getItemCount());
        assertTrue(rows(cars).contains("RS6\n500000.00\n"));

        refresh.beginRefreshing(); // pull down: page 1 again
        AppFlow.idle(1500);
        // Refreshing replaces the list with page 1 instead of appending to it.
        assertEquals(10, cars.getAdapter().getItemCount());
    }

    @Test
    public void carTypesOfferARetryWhenTheServerIsGone() throws Exception {
        MainActivity main = brandTab();
        ListView list = (ListView) brand(main, R.id.country_lvcountry);
        rows(list);
        list.performItemClick(list.getChildAt(1), 1, 0); // 宝马
        CarTypeActivity types = AppFlow.next(main, CarTypeActivity.class);
        AppFlow.idle(1500);
        assertEquals("宝马", ((TextView) types.findViewById(R.id.car_title_name)).getText().toString());

        // The server stops after the first page loaded, so only the refresh fails.
        server.stop();
        ((BGARefreshLayout) types.findViewById(R.id.refershLayout)).beginRefreshing();
        AppFlow.idle(1500);
        assertEquals(View.VISIBLE, types.findViewById(R.id.byc_network_layout).getVisibility());

        // The retry is tapped against a newly started server, which is the instance stopServer
        // will stop.
        server = StubServer.start();
        AppFlow.click(types.findViewById(R.id.network_try_again));
        AppFlow.idle(1500);
        assertEquals(View.GONE, types.findViewById(R.id.byc_network_layout).getVisibility());
        String shown = rows(types.findViewById(R.id.recyckerView));
        // The retry reloads this brand's types, not the first brand's.
        assertTrue(shown, shown.contains("3系") && shown.contains("5系") && !shown.contains("A3"));
    }

    @Test
    public void priceInquiryOpensFeedbackWithTag1() throws Exception {
        MainActivity main = brandTab();
        TextView right = (TextView) brand(main, R.id.iv_right);
        assertEquals("车价咨询", right.getText().toString());
        AppFlow.click(right);
        FeedbackActivity feedback = AppFlow.next(main, FeedbackActivity.class);
        // The extra defaults to 0 here, so reading 1 shows the brand tab set it.
        assertEquals(1, feedback.getIntent().getIntExtra("tag", 0));
        assertTrue(AppFlow.texts(feedback.getWindow().getDecorView()).contains("车价咨询"));
    }
}
