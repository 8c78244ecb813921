package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.bean.Like;
import com.evtemex.www.ui.fragment.FeedFragment;
import com.evtemex.www.ui.fragment.SquareFragmentTest;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A topic opened from the square: its page hands the topic over, like, favourite, the likers, a link, the author's delete. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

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

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The detail screen's page loads and, as its script does, hands the topic to the bridge; the bridge. */
    static TopicDetailActivity.JavascriptBridge bridge(Activity detail) throws Exception {
        WebView web = (WebView) detail.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        Matcher call = Pattern.compile("setArticleInfo\\((\".*\")\\);</script>").matcher(get(url));
        assertTrue(call.find());
        TopicDetailActivity.JavascriptBridge bridge = (TopicDetailActivity.JavascriptBridge) shadowOf(web).getJavascriptInterface("Android");
        bridge.setArticleInfo(new JSONArray("[" + call.group(1) + "]").getString(0));
        Screens.waitFor(() -> true);
        return bridge;
    }

    /** The topic as the app's next request for it sees it (with the user's session). */
    static JSONObject topicNow(Activity screen, int id) {
        try {
            return new JSONObject(get(ApiUrls.getArticleUrl(screen, id))).getJSONObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in, opens the first topic of the square's first feed; the detail screen with its page loaded. */
    static TopicDetailActivity openFromSquare(BackendServer server, String phone) throws Exception {
        FragmentActivity main = (FragmentActivity) SettingActivityTest.login(server, phone);
        RecyclerView list = (RecyclerView) SquareFragmentTest.page(main, 1).getView().findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        return (TopicDetailActivity) Screens.follow(main);
    }

    @Test
    public void likeFavouriteLikersAndLink() throws Exception {
        JSONObject author = SettingActivityTest.loginReply(server, "13900000161");
        int id = SquareFragmentTest.postArticle(author, "figure", "手办").getInt("ID");
        TopicDetailActivity detail = openFromSquare(server, "13900000162");
        assertEquals(id, detail.getIntent().getIntExtra("id", 0));
        TopicDetailActivity.JavascriptBridge bridge = bridge(detail);

        detail.findViewById(R.id.ll_like).performClick();
        assertTrue(Screens.waitFor(() -> topicNow(detail, id).optInt("praiseCount") == 1));
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.iv_like).isSelected()));
        detail.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.waitFor(() -> topicNow(detail, id).optBoolean("isFavorited")));
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.iv_collect).isSelected()));

        bridge.showMorePraise(0);
        LikeListActivity likers = (LikeListActivity) Screens.follow(detail);
        assertTrue(Screens.waitFor(() -> likers.getAdapter().getDataCount() == 1));
        assertEquals(UserSession.getInstance().getUserId(likers), ((Like) likers.getAdapter().getItem(0)).getCustomer().getId());

        bridge.openWeb("http://example.org/a");
        Activity web = Screens.follow(detail);
        assertTrue(web instanceof WebviewActivity);
        assertEquals("http://example.org/a", web.getIntent().getStringExtra("link"));
    }

    @Test
    public void favouriteAgainRemovesIt() throws Exception {
        int id = SquareFragmentTest.postArticle(SettingActivityTest.loginReply(server, "13900000163"), "figure", "手办").getInt("ID");
        TopicDetailActivity detail = openFromSquare(server, "13900000164");
        bridge(detail);
        detail.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.waitFor(() -> topicNow(detail, id).optBoolean("isFavorited")));
        assertTrue(Screens.waitFor(() -> detail.topic.isFavorited())); // the reply reached the screen
        detail.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.waitFor(() -> !topicNow(detail, id).optBoolean("isFavorited")));
        assertTrue(Screens.waitFor(() -> !detail.findViewById(R.id.iv_collect).isSelected()));
    }

    @Test
    public void bridgeIgnoresPagesOfOtherHosts() throws Exception {
        SquareFragmentTest.postArticle(SettingActivityTest.loginReply(server, "13900000165"), "figure", "手办");
        TopicDetailActivity detail = openFromSquare(server, "13900000166");
        TopicDetailActivity.JavascriptBridge bridge = bridge(detail);
        WebView web = (WebView) detail.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/page", null);
        bridge.searchTag("手办");
        bridge.openWeb("http://other.example/next");
        Screens.waitFor(() -> true);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void pageShowsWhetherILikedAndFavourited() throws Exception {
        SquareFragmentTest.postArticle(SettingActivityTest.loginReply(server, "13900000167"), "figure", "手办");
        TopicDetailActivity detail = openFromSquare(server, "13900000168");
        bridge(detail);
        assertFalse(detail.findViewById(R.id.iv_like).isSelected());
        detail.findViewById(R.id.ll_like).performClick();
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.waitFor(() -> topicNow(detail, detail.topicId).optBoolean("isFavorited")));
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.iv_collect).isSelected())); // the reply reached the screen
        bridge(detail); // the page again, as after a comment
        assertTrue(detail.findViewById(R.id.iv_like).isSelected());
        assertTrue(detail.findViewById(R.id.iv_collect).isSelected());
    }

    @Test
    public void deletedTopicLeavesTheSquaresFeed() throws Exception {
        FragmentActivity main = (FragmentActivity) SettingActivityTest.login(server, "13900000169");
        UserSession me = UserSession.getInstance();
        SquareFragmentTest.postArticle(new JSONObject().put("ID", me.getUserId(main)).put("userToken", me.getUserToken(main)), "figure", "手办");
        FeedFragment newest = SquareFragmentTest.page(main, 1);
        newest.refresh();
        RecyclerView list = (RecyclerView) newest.getView().findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        TopicDetailActivity detail = (TopicDetailActivity) Screens.follow(main);
        bridge(detail);
        detail.findViewById(R.id.right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(detail::isFinishing));
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(0, newest.getAdapter().getDataCount());
    }
}
