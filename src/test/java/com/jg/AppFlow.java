package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jg.activity.LaunchActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.mine.MyMessageActivity;
import com.jg.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helpers: follow the activities the app starts, wait for replies, read and shoot the screen. */
public final class AppFlow {

    private AppFlow() {
    }

    /** Builds and shows the activity that {@code from} started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts the app at LaunchActivity and follows the screens it opens (tapping the guide on) to MainActivity. */
    public static MainActivity main() throws Exception {
        Activity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int tries = 0; !(a instanceof MainActivity); tries++) {
            idle(200);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null && a.findViewById(R.id.guide_tv1) != null) {
                click(a.findViewById(R.id.guide_tv1));
                next = shadowOf(a).getNextStartedActivity();
            }
            if (next == null) {
                idle(4000);
                next = shadowOf(a).getNextStartedActivity();
            }
            assertTrue(a.getClass().getSimpleName() + " opened nothing", next != null && tries < 5);
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        idle(500);
        return (MainActivity) a;
    }

    /**
     * Answers the home tab's location request as the AMap client does on a device that gives no
     * location (its error 12, no permission): under Robolectric the client's own answer comes late
     * or never. The home tab then loads for the code's fallback city.
     */
    public static void noLocation(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jg.fragment.StudyCarFragment) {
                com.amap.api.location.AMapLocation none = new com.amap.api.location.AMapLocation("");
                none.setErrorCode(12);
                ((com.jg.fragment.StudyCarFragment) f).onLocationChanged(none);
            }
        }
    }

    /**
     * Logs in as the app offers it: from the start to MainActivity, whose "me" tab opens LoginActivity
     * while nobody is logged in; types the phone and password, taps 登录 and waits until the screen
     * closes with the user stored. Returns MainActivity (tap the "me" tab again to see the user's page).
     */
    public static MainActivity login(String phone, String password) throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.ll_menu_wo));
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_nb_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login));
        for (int t = 0; t < 50 && !login.isFinishing(); t++) idle(100);
        assertTrue("login of " + phone + " failed", login.isFinishing() && Constant.IsLogin());
        return main;
    }

    /** Opens 我的消息 from the "me" tab of {@code main}. */
    public static MyMessageActivity centre(MainActivity main) {
        click(main.findViewById(R.id.rl_my_xinxi));
        MyMessageActivity centre = next(main, MyMessageActivity.class);
        idle(800);
        return centre;
    }

    /** Opens the message channel whose row is {@code rowId} and waits for its list. */
    public static <T extends Activity> T channel(MyMessageActivity centre, int rowId, Class<T> type) {
        click(centre.findViewById(rowId));
        T a = next(centre, type);
        idle(800);
        return a;
    }

    /** Takes a finishing activity through pause, stop and destroy, as the system does after finish(). */
    public static void destroy(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    /** Runs the main looper for {@code millis} of real and looper time, so that server replies arrive. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view as a person would, then lets ButterKnife's click guard and the looper run. */
    public static void click(View v) {
        // ButterKnife re-enables clicks by a post to the view, which never runs for a view that is
        // no longer attached (a closed dialog or screen of an earlier test): a person's next tap
        // comes long after, so the guard is open again.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(v.performClick());
        idle(200);
    }

    /** The texts of the visible TextViews under {@code v}, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void shoot(Activity a, File out) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
