/*
 * Drives the map tab's driving-school list and the school detail screens through MainActivity
 * under Robolectric, against a StubServer that is started before and stopped after each test. The
 * helpers build on one another: mapTab() opens the tab, schoolDetail() taps its first row into
 * DriveringSchoolInfoActivity, and tab() finds a fragment's view in any of these activities.
 * rows() reads a list as its adapter's whole data plus its visible texts, so rows scrolled out of
 * view still count. A chosen city comes back through receiveResult instead of by running the city
 * screen. The login check in logIn() lets tests switch to the logged-in path halfway through.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.jg.activity.CityListActivity;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.DriveringSchoolInfoMapActivity;
import com.jg.activity.InformationActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.MapActivity;
import com.jg.activity.MapCitysLocationActivity;
import com.jg.activity.NormalTaoCanActivity;
import com.jg.activity.TrainerDetailInfomyActivity;
import com.jg.beam.TaoCan;
import com.jg.fragment.DriveringSchoolPresentFragment;
import com.jg.fragment.MapFragment;
import com.jg.fragment.TrainerListFragment;
import com.jg.server.AccountApi;
import com.jg.server.StubServer;
import com.jg.utils.Constant;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The map tab and the driving schools, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test resets the seeded schools, coaches and the learner's profile,
        // which the id_card steps change.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the start to MainActivity's map tab, with its first list in; returns the tab's view. */
    private static View mapTab() throws Exception {
        MainActivity main = AppFlow.main();
        // Switches to the map tab, then waits so MapFragment's first list request has been
        // answered before its view is read.
        AppFlow.click(main.findViewById(R.id.ll_menu_nearwork));
        AppFlow.idle(1000);
        return tab(main, MapFragment.class);
    }

    /** Taps row {@code i} of the list {@code list} under {@code screen}. */
    private static void tapRow(View screen, int list, int i) {
        // getChildAt counts only rows laid out now, so i must be a row in sight.
        AppFlow.click(((RecyclerView) screen.findViewById(list)).getChildAt(i));
    }

    /** From the map tab, tapping the first school (东方驾校): its detail screen with both tabs loaded. */
    private static DriveringSchoolInfoActivity schoolDetail() throws Exception {
        View map = mapTab();
        tapRow(map, R.id.recyckerView, 0);
        // The map view's context is MainActivity itself, which is why it can be cast and used as
        // the screen that started the detail.
        DriveringSchoolInfoActivity detail = AppFlow.next((Activity) map.getContext(), DriveringSchoolInfoActivity.class);
        AppFlow.idle(1000);
        return detail;
    }

    /**
     * Returns the view of the first attached fragment of the given type, or fails with that type's
     * name.
     */
    private static View tab(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Logs in on the LoginActivity that {@code from} opened. */
    private static void logIn(Activity from) {
        // Fills in the seeded learner's phone number and password, then asserts that the login
        // screen closed and Constant reports a login, so later taps take the logged-in path.
        LoginActivity login = AppFlow.next(from, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_nb_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        AppFlow.click(login.findViewById(R.id.login));
        AppFlow.idle(1000);
        assertTrue(login.isFinishing() && Constant.IsLogin());
    }

    /** The rows that a list holds (those scrolled out of sight too), and the texts of those in sight. */
    private static String rows(View screen, int list) {
        RecyclerView rv = (RecyclerView) screen.findViewById(list);
        // Joins the adapter data's string form and the visible row texts with a newline;
        // assertions search the joined string.
        return ((BaseQuickAdapter<?>) rv.getAdapter()).getData() + "\n" + AppFlow.texts(rv);
    }

    @Test
    public void schoolListReloadsForTheChosenCityAndSearchesByName() throws Exception {
        View map = mapTab();
        MainActivity main = (MainActivity) map.getContext();
        // no city located or chosen: the schools of every city
        String all = rows(map, R.id.recyckerView);
        // With no city set, schools of both cities are listed, with a package price.
        assertTrue(all, all.contains("东方驾校") && all.contains("浦东驾校") && all.contains("¥3980"));

        // the city button opens CityListActivity; the city it returns (result 3, "key") reloads the list
        AppFlow.click(map.findViewById(R.id.map_city_name));
        // The request intent is kept so that receiveResult can match the result to the request
        // MainActivity made.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), open.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(open.intent, 3, new Intent().putExtra("key", "上海"));
        AppFlow.idle(1000);
        // The chosen city becomes the button's label, and the list holds only that city's schools.
        assertEquals("上海", ((TextView) map.findViewById(R.id.map_city_name)).getText().toString());
        String shanghai = rows(map, R.id.recyckerView);
        assertTrue(shanghai, shanghai.contains("浦东驾校") && !shanghai.contains("东方驾校"));

        // back to 北京, then search by name in the real input
        AppFlow.click(map.findViewById(R.id.map_city_name));
        // Answers the next city request with the other city in the same way, result code 3 and the
        // "key" extra.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 3, new Intent().putExtra("key", "北京"));
        AppFlow.idle(1000);
        ((BGARefreshLayout) map.findViewById(R.id.refershLayout)).beginLoadingMore();
        AppFlow.idle(1000); // a pull-up: the next search starts again at page 1
        // Tapping the search bar shows the real input layout that holds the text field.
        AppFlow.click(map.findViewById(R.id.show_input_layout));
        assertEquals(View.VISIBLE, map.findViewById(R.id.real_input_layout).getVisibility());
        ((EditText) map.findViewById(R.id.input_edittext1)).setText("海淀");
        // No button is pressed here: typing into the field alone starts the search.
        AppFlow.idle(1000);
        String found = rows(map, R.id.recyckerView);
        assertTrue(found, found.contains("海淀驾校") && !found.contains("东方驾校"));
        // Results hide the no-data layout.
        assertEquals(View.GONE, map.findViewById(R.id.index_no_data_layout).getVisibility());

        // a name no school of the city has: the empty-result layout
        ((EditText) map.findViewById(R.id.input_edittext1)).setText("浦东");
        // The search button runs the name of a school from the other city, so nothing matches and
        // the empty layout shows.
        AppFlow.click(map.findViewById(R.id.xueche_fang));
        AppFlow.idle(1000);
        assertEquals(View.VISIBLE, map.findViewById(R.id.index_no_data_layout).getVisibility());

        // a typed name, then a pull-down: the typed name's schools again, not the button's last words
        ((EditText) map.findViewById(R.id.input_edittext1)).setText("海淀");
        AppFlow.idle(1000);
        ((BGARefreshLayout) map.findViewById(R.id.refershLayout)).beginRefreshing();
        AppFlow.idle(1000);
        found = rows(map, R.id.recyckerView);
        assertTrue(found, found.contains("海淀驾校") && !found.contains("东方驾校"));

        // clearing the field goes back to the city's list
        ((EditText) map.findViewById(R.id.input_edittext1)).setText("");
        AppFlow.idle(1000);
        String again = rows(map, R.id.recyckerView);
        // An empty field brings back the chosen city's full list, including schools the search had
        // filtered out, and hides the empty layout again.
        assertTrue(again, again.contains("东方驾校") && again.contains("顺义驾校") && !again.contains("浦东驾校"));
        assertEquals(View.GONE, map.findViewById(R.id.index_no_data_layout).getVisibility());
    }

    @Test
    public void aListThatCannotLoadShowsTheNoNetworkLayout() throws Exception {
        View map = mapTab();
        // Stopping the server first makes the pull-down request fail, which must show the
        // no-network layout.
        server.stop();
        ((BGARefreshLayout) map.findViewById(R.id.refershLayout)).beginRefreshing();
        AppFlow.idle(1000);
        assertEquals(View.VISIBLE, map.findViewById(R.id.index_no_ineter_layout).getVisibility());
    }

    @Test
    public void locateListsEverySchoolByItsPointAndOpensItByScid() throws Exception {
        View map = mapTab();
        // Opens the screen that lists every school with its coordinates.
        AppFlow.click(map.findViewById(R.id.map_location_citys));
        MapCitysLocationActivity locate = AppFlow.next((Activity) map.getContext(), MapCitysLocationActivity.class);
        AppFlow.idle(1000);
        String points = rows(locate.getWindow().getDecorView(), R.id.map_citys_location_list);
        // The point is shown as longitude then latitude, with two spaces between the parts.
        assertTrue(points, points.contains("东方驾校") && points.contains("经度 116.461  纬度 39.935") && points.contains("浦东驾校"));

        // the variant that gets only "scid" loads the school, then builds the same tabs
        tapRow(locate.getWindow().getDecorView(), R.id.map_citys_location_list, 1);
        DriveringSchoolInfoMapActivity detail = AppFlow.next(locate, DriveringSchoolInfoMapActivity.class);
        AppFlow.idle(1000);
        // The opened school's name shows in the present tab, and its coach tab lists that school's
        // coaches.
        assertEquals("海淀驾校", ((TextView) tab(detail, DriveringSchoolPresentFragment.class).findViewById(R.id.tv_school_name)).getText().toString());
        assertTrue(rows(tab(detail, TrainerListFragment.class), R.id.recyckerView).contains("吴教练"));
    }

    @Test
    public void schoolDetailShowsThePackagesAndPagesTheCoaches() throws Exception {
        DriveringSchoolInfoActivity detail = schoolDetail();
        // The present tab shows the school's name, address and founding text, then each package
        // with its price and the market price.
        String present = AppFlow.texts(tab(detail, DriveringSchoolPresentFragment.class));
        assertTrue(present, present.contains("东方驾校") && present.contains("北京市朝阳区东三环北路8号") && present.contains("成立于2002年"));
        assertTrue(present, present.contains("普通班") && present.contains("¥3980") && present.contains("市场价¥4500")
                && present.contains("VIP班") && present.contains("¥5980"));
        String tabs = AppFlow.texts(detail.findViewById(R.id.pst_tab));
        assertTrue(tabs, tabs.contains("驾校简介") && tabs.contains("教练列表"));

        // the coaches, five a page: pull up for the next page, pull down for the first again
        View coaches = tab(detail, TrainerListFragment.class);
        // The first page stops at five coaches, so a coach on the second page is absent.
        String first = rows(coaches, R.id.recyckerView);
        assertTrue(first, first.contains("李教练") && first.contains("孙教练") && !first.contains("周教练"));
        BGARefreshLayout refresh = (BGARefreshLayout) coaches.findViewById(R.id.refershLayout);
        refresh.beginLoadingMore();
        AppFlow.idle(1000);
        // One pull-up appends the second page: five plus one gives six items.
        assertEquals(6, ((RecyclerView) coaches.findViewById(R.id.recyckerView)).getAdapter().getItemCount());
        refresh.beginRefreshing();
        AppFlow.idle(1000);
        // A pull-down replaces the list with the first page again, back to five, instead of
        // appending.
        assertEquals(5, ((RecyclerView) coaches.findViewById(R.id.recyckerView)).getAdapter().getItemCount());
    }

    @Test
    public void schoolLocationShowsWhereItIs() throws Exception {
        DriveringSchoolInfoActivity detail = schoolDetail();
        // The location button opens MapActivity, which shows the school's name, address and
        // coordinates.
        AppFlow.click(tab(detail, DriveringSchoolPresentFragment.class).findViewById(R.id.school_location));
        MapActivity where = AppFlow.next(detail, MapActivity.class);
        String shown = AppFlow.texts(where.getWindow().getDecorView());
        assertTrue(shown, shown.contains("东方驾校") && shown.contains("北京市朝阳区东三环北路8号") && shown.contains("经度 116.461  纬度 39.935"));
    }

    @Test
    public void enrollingInAPackageAsksForALoginThenOpensThePackage() throws Exception {
        DriveringSchoolInfoActivity detail = schoolDetail();
        View present = tab(detail, DriveringSchoolPresentFragment.class);
        // The first tap, made while logged out, opens LoginActivity, and logIn completes it.
        AppFlow.click(present.findViewById(R.id.super_commit));
        logIn(detail);

        // logged in, but the profile has no ID card number: the profile screen first
        AppFlow.click(present.findViewById(R.id.super_commit));
        AppFlow.idle(1000);
        AppFlow.next(detail, InformationActivity.class);

        // With an id_card on the record, the third tap passes the profile check and opens the
        // package screen.
        AccountApi.userById(server, "1").addProperty("id_card", "110101199001011234");
        AppFlow.click(present.findViewById(R.id.super_commit));
        AppFlow.idle(1000);
        NormalTaoCanActivity pack = AppFlow.next(detail, NormalTaoCanActivity.class);
        AppFlow.idle(300);
        String shown = AppFlow.texts(pack.getWindow().getDecorView());
        // The package screen shows the VIP package with its price label and description.
        assertTrue(shown, shown.contains("VIP班") && shown.contains("5980元报名") && shown.contains("一人一车，随到随学"));
    }

    @Test
    public void leavingTheSchoolBeforeTheEnrolCheckAnswersClosesQuietly() throws Exception {
        DriveringSchoolInfoActivity detail = schoolDetail();
        View present = tab(detail, DriveringSchoolPresentFragment.class);
        AppFlow.click(present.findViewById(R.id.normal_commit));
        logIn(detail);

        // the profile check is on its way when the user taps back: the screen closes before it answers
        present.findViewById(R.id.normal_commit).performClick();
        detail.findViewById(R.id.iv_left_operate).performClick();
        assertTrue(detail.isFinishing());
        // The screen is destroyed before the wait, so the reply arrives at a destroyed screen.
        AppFlow.destroy(detail);
        AppFlow.idle(1000);
        // Null means the late reply started no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aCoachOfTheSchoolOpensItsDetailAndSignsUp() throws Exception {
        DriveringSchoolInfoActivity detail = schoolDetail();
        // Row 2 is the third coach laid out in the list.
        tapRow(tab(detail, TrainerListFragment.class), R.id.recyckerView, 2);
        TrainerDetailInfomyActivity coach = AppFlow.next(detail, TrainerDetailInfomyActivity.class);
        String shown = AppFlow.texts(coach.getWindow().getDecorView());
        // The coach screen shows the coach's name, school, rating and package price.
        assertTrue(shown, shown.contains("赵教练") && shown.contains("东方驾校") && shown.contains("4.9") && shown.contains("¥3980"));

        AppFlow.click(coach.findViewById(R.id.normal_commit));
        logIn(coach);
        AccountApi.userById(server, "1").addProperty("id_card", "110101199001011234");
        AppFlow.click(coach.findViewById(R.id.normal_commit));
        AppFlow.idle(1000);
        // After login and the id_card, sign-up starts NormalTaoCanActivity with the coach's name
        // and the package with id "11" in its extras.
        Intent open = shadowOf(coach).getNextStartedActivity();
        assertEquals(NormalTaoCanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("赵教练", open.getStringExtra("teacherName"));
        assertEquals("11", ((TaoCan) open.getSerializableExtra(Constant.PACKGE)).getId());
    }
}
