package com.evtemex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evtemex.server.BackendServer;
import com.evtemex.www.ui.activity.GuideActivity;
import com.evtemex.www.ui.activity.LoginActivity;
import com.evtemex.www.ui.activity.MainActivity;
import com.evtemex.www.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
}
