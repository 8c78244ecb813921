package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.RootVersionTest;
import com.evtemex.www.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Knowledge from the discover tab: a category's articles, one article. TabHost runs its own code: the first tab's list shows on open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RootVersionTest.RealTabHost.class, RootVersionTest.RealTabSpec.class})
public class KnowledgeActivityTest {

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
    public void openAnArticleOfTheFirstCategory() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900003701");
        Activity knowledge = ScoreActivityTest.discover(main, R.id.iv_know);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(knowledge).contains("上色入门"))); // 涂装, the newest category
        RecyclerView list = (RecyclerView) knowledge.findViewById(R.id.recycle);
        list.getChildAt(0).performClick();
        Activity article = Screens.follow(knowledge);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(article).contains("先喷底漆，再分色。")));
    }
}
