package com.evtemex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evtemex.server.BackendServer;
import com.evtemex.www.service.BackgroundService;
import com.evtemex.www.service.ForegroundService;
import com.evtemex.www.ui.activity.AboutActivity;
import com.evtemex.www.ui.activity.GuideActivity;
import com.evtemex.www.ui.activity.LoginActivity;
import com.evtemex.www.ui.activity.MainActivity;
import com.evtemex.www.ui.activity.SplashActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the README's start command runs it: the launcher's activity, the splash's delayed jump, the guide on
 * a first run, then the main screen with the login screen over it while nobody is logged in. Prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the second start shows the downloaded launch image
public class AppStartTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
    }

    @Test
    public void startShowsGuideThenMainWithLoginOverIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.launch(launcher);
        assertTrue(splash instanceof SplashActivity);
        System.out.println("[start] " + Screens.describe(splash));

        Activity guide = Screens.follow(splash);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());
        System.out.println("[start] " + Screens.describe(guide));

        // swipe to the last page and tap it
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        pager.getChildAt(2).performClick();
        Activity main = Screens.follow(guide);
        assertTrue(main instanceof MainActivity);
        Activity login = Screens.follow(main);
        assertTrue(login instanceof LoginActivity);
        System.out.println("[start] " + Screens.describe(main));
        System.out.println("[start] " + Screens.describe(login));

        // the next start skips the guide
        Activity again = Screens.follow(Screens.launch(launcher));
        assertEquals(MainActivity.class, again.getClass());
    }

    /** The first screen to come to the front reports the foreground to the server, the last one to leave it the background. */
    @Test
    public void foregroundAndBackgroundAreReported() throws Exception {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        report(ForegroundService.class, "frontgroud");
        about.pause().stop();
        report(BackgroundService.class, "backgroud");
    }

    /** Runs the service the app started, which must be of the class given, until the server holds its running type. */
    @SuppressWarnings("unchecked")
    private void report(Class<? extends Service> service, String runningType) throws Exception {
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(service.getName(), start.getComponent().getClassName());
        Robolectric.buildService(service, start).create().startCommand(0, 1);
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field tables = store.getType().getDeclaredField("tables");
        tables.setAccessible(true);
        Map<String, Map<Integer, JSONObject>> state = (Map<String, Map<Integer, JSONObject>>) tables.get(store.get(server));
        assertTrue(Screens.waitFor(() -> state.containsKey("runningLog") && state.get("runningLog").values().stream()
                .anyMatch(row -> runningType.equals(row.optString("runningType")))));
    }
}
