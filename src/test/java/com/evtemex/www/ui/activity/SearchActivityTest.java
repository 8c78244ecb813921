package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.fragment.BaseRecyclerFragment;
import com.evtemex.www.ui.fragment.SquareFragmentTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the square's search: tap a hot tag, see the topics that carry it and the tag in the history, open one, tap its tag for all topics tagged so. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void hotTagShowsTaggedTopicsThenTagPageListsThem() throws Exception {
        JSONObject author = SettingActivityTest.loginReply(server, "13900000151");
        SquareFragmentTest.postArticle(author, "figure", "手办");
        SquareFragmentTest.postArticle(author, "anime", "动漫");
        SquareFragmentTest.postArticle(author, "figure2", "手办");
        Activity main = SettingActivityTest.login(server, "13900000152");
        main.findViewById(R.id.search).performClick();
        FragmentActivity search = (FragmentActivity) Screens.follow(main);
        assertTrue(search instanceof SearchActivity);

        ViewGroup hot = (ViewGroup) search.findViewById(R.id.hot_search);
        View[] tag = new View[1];
        assertTrue(Screens.waitFor(() -> {
            for (int i = 0; i < hot.getChildCount(); i++) {
                if (((TextView) hot.getChildAt(i)).getText().toString().equals("手办")) tag[0] = hot.getChildAt(i);
            }
            return tag[0] != null;
        }));
        tag[0].performClick();
        assertEquals("手办", ((TextView) search.findViewById(R.id.et_tag)).getText().toString());
        BaseRecyclerFragment results = (BaseRecyclerFragment) search.getSupportFragmentManager().findFragmentByTag("search_result");
        assertTrue(Screens.waitFor(() -> results.getAdapter().getDataCount() == 2));
        assertTrue(search.findViewById(R.id.result_container).isShown());
        ViewGroup history = (ViewGroup) search.findViewById(R.id.search_history);
        assertEquals("手办", ((TextView) history.getChildAt(0).findViewById(R.id.keyword)).getText().toString());

        RecyclerView list = (RecyclerView) results.getView().findViewById(R.id.recycler);
        list.getChildAt(0).performClick();
        Activity detail = Screens.follow(search);
        Topic shown = (Topic) results.getAdapter().getItem(list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals(shown.getID(), detail.getIntent().getIntExtra("id", 0));
        TopicDetailActivityTest.bridge(detail).searchTag("手办");
        TagRelativeActivity tagged = (TagRelativeActivity) Screens.follow(detail);
        assertTrue(Screens.waitFor(() -> tagged.getAdapter().getDataCount() == 2));
        assertEquals("figure2", ((Topic) tagged.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void tagPageLoadsTheNextTopicsAtTheEnd() throws Exception {
        JSONObject author = SettingActivityTest.loginReply(server, "13900000153");
        for (int i = 1; i <= 21; i++) {
            SquareFragmentTest.postArticle(author, "figure" + i, "手办");
        }
        TopicDetailActivity detail = TopicDetailActivityTest.openFromSquare(server, "13900000154");
        TopicDetailActivityTest.bridge(detail).searchTag("手办");
        TagRelativeActivity tagged = (TagRelativeActivity) Screens.follow(detail);
        assertTrue(Screens.waitFor(() -> tagged.getAdapter().getDataCount() == 20));
        tagged.mRecyclerView.smoothScrollToPosition(19);
        assertTrue(Screens.waitFor(() -> tagged.getAdapter().getDataCount() == 21));
        assertEquals("figure1", ((Topic) tagged.getAdapter().getItem(20)).getContent());
    }
}
