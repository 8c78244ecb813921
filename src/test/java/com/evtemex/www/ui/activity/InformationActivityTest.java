package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** News from the discover tab: search, open one, like, favourite and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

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
    public void searchOpenLikeFavouriteComment() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900003601");
        Activity news = ScoreActivityTest.discover(main, R.id.iv_news);
        ((EditText) news.findViewById(R.id.et_search)).setText("手办");
        news.findViewById(R.id.tv_titleright).performClick();
        Activity found = Screens.follow(news);
        assertTrue(found instanceof InformationSearchResultActivity);
        ScoreActivityTest.clickRow(found, 0);
        Intent open = shadowOf(found).getNextStartedActivityForResult().intent;
        Activity detail = Screens.launch(open);
        assertTrue(Screens.waitFor(() -> ((InformationDetailActivity) detail).detail != null));
        detail.findViewById(R.id.ll_like).performClick();
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.ll_collect).performClick();
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.ll_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("期待");
        detail.findViewById(R.id.ll_send).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(detail).getResultIntent().getBooleanExtra("comment", false)));
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isLike", false));
        int id = UserSession.getInstance().getUserId(detail);
        JSONObject seen = SettingActivityTest.call("GET", "/information/" + open.getIntExtra("id", 0) + "?userID=" + id
                + "&userToken=" + UserSession.getInstance().getUserToken(detail)).getJSONObject("data");
        assertEquals("1 1 true", seen.getInt("praiseCount") + " " + seen.getInt("commentCount") + " " + seen.getBoolean("favorited"));
    }

    @Test
    public void secondFavouriteTapRemovesIt() throws Exception {
        SettingActivityTest.login(server, "13900003603");
        InformationDetailActivity detail = (InformationDetailActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class).putExtra("id", 1));
        assertTrue(Screens.waitFor(() -> detail.detail != null));
        detail.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.waitFor(() -> detail.detail.isFavorited()));
        detail.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.waitFor(() -> !detail.detail.isFavorited()));
        assertFalse(SettingActivityTest.call("GET", "/information/1?userID=" + UserSession.getInstance().getUserId(detail)
                + "&userToken=" + UserSession.getInstance().getUserToken(detail)).getJSONObject("data").getBoolean("favorited"));
    }

    @Test
    public void emptySearchAsksForAKeyword() throws Exception {
        Activity news = ScoreActivityTest.discover(SettingActivityTest.login(server, "13900003602"), R.id.iv_news);
        news.findViewById(R.id.tv_titleright).performClick();
        assertTrue(ShadowToast.showedToast("请输入搜索条件"));
        assertEquals(null, Screens.nextStarted());
    }
}
