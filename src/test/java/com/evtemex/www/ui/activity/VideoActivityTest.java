package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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

/** Videos from the discover tab: a series, its episodes, one episode in the player. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp") // room for the episodes below the series
public class VideoActivityTest {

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

    @Test
    public void playAnEpisode() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900003901");
        Activity videos = ScoreActivityTest.discover(main, R.id.iv_video);
        ScoreActivityTest.clickRow(videos, 0);
        Activity series = Screens.follow(videos);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(series).contains("雕刻原型")));
        RecyclerView episodes = (RecyclerView) series.findViewById(R.id.recycle);
        assertTrue(Screens.waitFor(() -> episodes.getChildCount() > 0));
        episodes.getChildAt(0).performClick();
        Activity play = Screens.follow(series);
        String url = play.getIntent().getStringExtra("url");
        assertTrue(url.startsWith(server.baseUrl().replace("api/", "")) && url.endsWith("v1.png"));
    }
}
