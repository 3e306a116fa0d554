/*
 * Tests the two launch paths and the bottom menu of MainActivity under Robolectric, with a fresh
 * StubServer started before and stopped after each test. firstRun goes from LaunchActivity to
 * GuideActivity, taps the guide button and returns the MainActivity it opens. The "is_first" flag
 * that tap stores in "user_info" is what sends a second LaunchActivity to WelcomeActivity instead.
 * shows tells which tab fragment MainActivity currently displays.
 */
package com.jg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jg.activity.GuideActivity;
import com.jg.activity.LaunchActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.WelcomeActivity;
import com.jg.fragment.BrandFragment;
import com.jg.fragment.MapFragment;
import com.jg.fragment.StudyCarFragment;
import com.jg.server.StubServer;
import com.jg.utils.ActivityCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start paths: the first run through the guide, later runs through the welcome screen, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Replaced for every test, so no recorded request or reply carries over from one test to the
     * next.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MainActivity firstRun() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppFlow.idle(100);
        GuideActivity guide = AppFlow.next(launch, GuideActivity.class);
        AppFlow.click(guide.findViewById(R.id.guide_tv1));
        // The default of true makes a missing key count as a first run, so a false here proves the
        // guide's tap wrote the flag.
        assertFalse(guide.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("is_first", true));
        return AppFlow.next(guide, MainActivity.class);
    }

    /**
     * Hidden tabs stay in the fragment manager, so only a match that is also visible counts as the
     * shown tab.
     */
    private static boolean shows(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }

    @Test
    public void laterRunsGoThroughTheWelcomeScreen() throws Exception {
        firstRun();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppFlow.idle(100);
        WelcomeActivity welcome = AppFlow.next(launch, WelcomeActivity.class);
        // Waiting this long lets the welcome screen start MainActivity by itself, with no tap.
        AppFlow.idle(2100);
        MainActivity main = AppFlow.next(welcome, MainActivity.class);
        assertTrue(shows(main, StudyCarFragment.class));
        // the finished welcome screen, once destroyed, is no longer held as open
        AppFlow.destroy(welcome);
        // ActivityCollector gives no accessor for its list of open screens, so the private
        // "activities" field of the singleton is read by reflection.
        java.lang.reflect.Field open = ActivityCollector.class.getDeclaredField("activities");
        open.setAccessible(true);
        java.util.List<?> held = (java.util.List<?>) open.get(ActivityCollector.getInstance());
        assertTrue(held.contains(main));
        assertFalse(held.contains(welcome));
    }

    @Test
    public void theBottomMenuSwitchesTabs() {
        MainActivity main = firstRun();
        assertTrue(shows(main, StudyCarFragment.class));
        AppFlow.click(main.findViewById(R.id.ll_menu_nearwork));
        assertTrue(shows(main, MapFragment.class));
        assertFalse(shows(main, StudyCarFragment.class));
        // This leaves the map tab, then the study tab is reached again through its index title
        // image rather than through the bottom menu.
        AppFlow.click(main.findViewById(R.id.ll_menu_onlyhire));
        assertTrue(shows(main, BrandFragment.class));
        AppFlow.click(main.findViewById(R.id.jiaxiao_car_title_index_pic));
        assertTrue(shows(main, StudyCarFragment.class));
        // logged out, the "me" tab asks for a log-in first
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        // Logged out, the "me" menu entry does not switch tabs but starts LoginActivity, which is
        // taken as the next screen here.
        AppFlow.next(main, LoginActivity.class);
    }
}
