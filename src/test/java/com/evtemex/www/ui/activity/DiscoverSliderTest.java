package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab's banner: a tapped slide opens what its url names (DiscoverFragment's slider routes). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp") // room for the event below its title
public class DiscoverSliderTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    /** Taps the slide the banner shows. */
    static void tapSlide(Activity main) {
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.recycle_slider) != null));
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.recycle_slider);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        View[] shown = new View[1];
        assertTrue(Screens.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    shown[0] = pager.getChildAt(i);
                }
            }
            return shown[0] != null;
        }));
        shown[0].performClick();
    }

    @Test
    public void eventSlideOpensTheEvent() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900004001");
        main.findViewById(R.id.tab_discover).performClick();
        tapSlide(main); // the newest slide: url activity?id=1
        Activity event = Screens.follow(main);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(event).contains("晒出你的夏日收藏")));
    }
}
