package com.evtemex.www.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.activity.BigPhotoActivity;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: the signed-in user's header (name, score, level) and the avatar shown large. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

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

    /** The mine tab of a freshly signed-in user (WeChat login: nickname Wx). */
    public static Activity mine(BackendServer server) throws Exception {
        Activity main = SettingActivityTest.login(server, null);
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tv_name) != null
                && "Wx".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText())));
        return main;
    }

    /** The settings screen, opened from the mine tab. */
    public static Activity setting(BackendServer server) throws Exception {
        Activity main = mine(server);
        main.findViewById(R.id.img_set).performClick();
        return Screens.follow(main);
    }

    @Test
    public void showsMyInfoAndLevelAndBigAvatar() throws Exception {
        Activity main = mine(server);
        assertEquals("LV0", ((TextView) main.findViewById(R.id.tv_lv_name)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_mine_score)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_fan_num)).getText().toString());
        main.findViewById(R.id.img_user_avart).performClick();
        Activity big = Screens.follow(main);
        assertTrue(big instanceof BigPhotoActivity);
        assertTrue(big.getIntent().getStringExtra("url").endsWith("img/a.png"));
    }

    /** Posts an article (or, given a title, a record) with one photo as the signed-in user, as the post screen would. */
    public static void post(String kind, String title) throws Exception {
        UserSession session = UserSession.getInstance();
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "2/" + kind + "?title=" + title + "&userID="
                + session.getUserId(NewleApplication.getInstance()) + "&userToken=" + session.getUserToken(NewleApplication.getInstance())).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        c.getOutputStream().write("--XyZ\r\nContent-Disposition: form-data; name=\"photo1\"; filename=\"a.jpg\"\r\n\r\njpg\r\n--XyZ--\r\n".getBytes());
        c.getInputStream().readAllBytes();
    }

    @Test
    public void myPostsAndRecordsShowInTheirTabs() throws Exception {
        Activity main = mine(server);
        post("article", "");
        post("record", "R1");
        main.findViewById(R.id.tab_square).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(R.id.tab_mine).performClick(); // back on the tab, it loads again
        MineFragment mine = (MineFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("我的");
        for (String[] tab : new String[][] {{"tab1", "记录"}, {"tab2", "帖子"}}) // tab1 shows the records gallery, tab2 my posts
            assertEquals(tab[1], ((TextView) shadowOf(shadowOf(mine.tabHost).getSpecByTag(tab[0])).getIndicatorAsView().findViewById(R.id.tab)).getText().toString());
        assertTrue(Screens.waitFor(() -> mine.recycle_topic.getAdapter() != null && mine.recycle_topic.getAdapter().getItemCount() == 1));
        assertTrue(Screens.waitFor(() -> mine.pager.getAdapter() != null && mine.pager.getAdapter().getCount() == 2));
    }

    @Test
    public void tappingASidePageOfTheGalleryTurnsToIt() throws Exception {
        Activity main = mine(server);
        for (String title : new String[] {"R1", "R2", "R3"})
            post("record", title);
        main.findViewById(R.id.tab_square).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(R.id.tab_mine).performClick();
        MineFragment mine = (MineFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("我的");
        assertTrue(Screens.waitFor(() -> mine.pager.getAdapter() != null && mine.pager.getAdapter().getCount() == 4));
        mine.pager.setCurrentItem(2, false); // page 0 goes, page 3 is made after pages 1 and 2
        Screens.waitFor(() -> true);
        int[] at = new int[2];
        mine.pager.getLocationOnScreen(at); // page 3 shows just past the pager's right edge
        mine.pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                at[0] + mine.pager.getWidth() + 40, at[1] + mine.pager.getHeight() / 2, 0));
        assertEquals(3, mine.pager.getCurrentItem());
    }
}
