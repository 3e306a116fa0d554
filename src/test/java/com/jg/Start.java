package com.jg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jg.activity.LaunchActivity;
import com.jg.activity.MainActivity;
import com.jg.server.StubServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the stand-in server, then LaunchActivity, following the screens the app opens
 * to MainActivity; prints what MainActivity shows and saves it to target/start.png.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            Activity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            AppFlow.idle(200);
            // follow each screen the app opens by itself, tapping the guide's button on a first run
            while (!(a instanceof MainActivity)) {
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next == null && a.findViewById(R.id.guide_tv1) != null) {
                    AppFlow.click(a.findViewById(R.id.guide_tv1));
                    next = shadowOf(a).getNextStartedActivity();
                }
                if (next == null) {
                    AppFlow.idle(4000);
                    next = shadowOf(a).getNextStartedActivity();
                }
                System.out.println("START -> " + next.getComponent().getClassName());
                a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                AppFlow.idle(200);
            }
            AppFlow.noLocation((MainActivity) a); // no location under Robolectric: the home tab's fallback city
            AppFlow.idle(3000);
            System.out.println("=== MainActivity shows:\n" + AppFlow.texts(a.getWindow().getDecorView()));
            AppFlow.shoot(a, new File("target/start.png"));
            System.out.println("=== screen saved to target/start.png");
        } finally {
            server.stop();
        }
    }
}
