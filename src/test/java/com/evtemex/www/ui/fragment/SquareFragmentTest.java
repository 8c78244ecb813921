package com.evtemex.www.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.util.ApiUrls;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The square tab: its three feeds from the server, pull to refresh, the next page at the end, a tap opens the topic. */
@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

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

    /** Posts an article with one photo as the author (a login reply) through the server's API; the new topic. */
    public static JSONObject postArticle(JSONObject author, String content, String tags) throws Exception {
        byte[] photo;
        try (InputStream in = new URL(ApiUrls.getBaseUrl() + "/img/" + content + ".png").openStream()) {
            photo = in.readAllBytes();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "2/article?userID=" + author.getInt("ID")
                + "&userToken=" + author.getString("userToken") + "&content=" + URLEncoder.encode(content, "UTF-8")
                + "&tags=" + URLEncoder.encode(tags, "UTF-8")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=B");
        try (OutputStream out = c.getOutputStream()) {
            out.write("--B\r\nContent-Disposition: form-data; name=\"photo1\"; filename=\"p.png\"\r\n\r\n".getBytes("UTF-8"));
            out.write(photo);
            out.write("\r\n--B--\r\n".getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
        }
    }

    public static FeedFragment page(FragmentActivity main, int index) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        Screens.waitFor(() -> true);
        return (FeedFragment) main.getSupportFragmentManager().findFragmentByTag("广场").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    @Test
    public void feedsRefreshLoadMoreAndOpenTopic() throws Exception {
        JSONObject author = SettingActivityTest.loginReply(server, "13900000141");
        for (int i = 1; i <= 21; i++) {
            postArticle(author, "topic" + i, "手办");
        }
        FragmentActivity main = (FragmentActivity) SettingActivityTest.login(server, "13900000142");
        for (int i = 0; i < 3; i++) {
            FeedFragment feed = page(main, i);
            assertTrue(Screens.waitFor(() -> feed.getAdapter().getDataCount() == 20));
        }
        FeedFragment newest = page(main, 1);
        assertEquals("topic21", ((Topic) newest.getAdapter().getItem(0)).getContent());

        // a new article, then pull to refresh
        postArticle(author, "topic22", "手办");
        newest.mRefreshLayout.autoRefresh();
        assertTrue(Screens.waitFor(() -> "topic22".equals(((Topic) newest.getAdapter().getItem(0)).getContent())));

        // scrolling to the end asks for the next page
        newest.mRecyclerView.smoothScrollToPosition(19);
        assertTrue(Screens.waitFor(() -> newest.getAdapter().getDataCount() == 22));

        RecyclerView list = newest.mRecyclerView;
        list.getChildAt(0).performClick();
        Activity detail = Screens.follow(main);
        assertTrue(detail instanceof TopicDetailActivity);
        Topic shown = (Topic) newest.getAdapter().getItem(list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals(shown.getID(), detail.getIntent().getIntExtra("id", 0));
    }
}
