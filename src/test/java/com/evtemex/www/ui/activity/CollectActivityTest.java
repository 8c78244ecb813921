package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;
import com.evtemex.www.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My favourites from the mine tab: what I favourited shows in its tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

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

    /** The signed-in user's session as query parameters for a server call. */
    static String session() {
        UserSession s = UserSession.getInstance();
        return "userID=" + s.getUserId(NewleApplication.getInstance()) + "&userToken=" + s.getUserToken(NewleApplication.getInstance());
    }

    @Test
    public void favouritedPostAndNewsShowInTheirTabs() throws Exception {
        Activity main = MineFragmentTest.mine(server);
        SettingActivityTest.call("POST", "/favorites/information/1?" + session());
        MineFragmentTest.post("article", "");
        int article = SettingActivityTest.call("GET", "/user/me/article/list?" + session()).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("ID");
        SettingActivityTest.call("POST", "/favorites/article/" + article + "?" + session());
        main.findViewById(R.id.collect).performClick();
        CollectActivity collect = (CollectActivity) Screens.follow(main);
        assertTrue(Screens.waitFor(() -> collect.informationAdapter.getItemCount() == 1));
        assertTrue(Screens.waitFor(() -> collect.topics.size() == 1 && collect.recycler_topic.getAdapter().getItemCount() == 1));
    }
}
