package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A topic's detail screen, opened as a list row opens it: comment and reply, share, report, shield, delete. */
@RunWith(RobolectricTestRunner.class)
public class TopicInteractionTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs the re-enable that ButterKnife's click debounce (a static flag) posted
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    /** A server reply's data (GET, or POST of a photo). */
    static JSONObject data(String url, boolean photo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (photo) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
            c.getOutputStream().write("--b\r\nContent-Disposition: form-data; name=\"photo1\"; filename=\"a.jpg\"\r\n\r\nx\r\n--b--\r\n".getBytes());
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
        }
    }

    /** A new user (phone), who posts a topic tagged "figure"; the topic's id. */
    static int post(BackendServer server, String phone) throws Exception {
        JSONObject u = SettingActivityTest.loginReply(server, phone);
        return data(ApiUrls.baseUrl + "2/article?tags=figure&content=hello&userID=" + u.getInt("userID") + "&userToken=" + u.getString("userToken"), true).getInt("ID");
    }

    /** Logs a new user in as the app does (session, chat), leaving the home screen it asks for unopened. */
    static void login(BackendServer server, String phone) throws Exception {
        JSONObject data = SettingActivityTest.loginReply(server, phone);
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, data);
        LoginHelper.login(RuntimeEnvironment.getApplication(), data.getString("imID"), data.getString("imPassword"));
        assertTrue(Screens.waitFor(() -> Screens.nextStarted() != null));
    }

    /** Opens the topic as a list row does (TagRelativeActivity: id, type, row); the page hands the topic to its bridge. */
    private static TopicDetailActivity open(int id) throws Exception {
        TopicDetailActivity detail = (TopicDetailActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("id", id).putExtra("type", 0).putExtra("position", 3));
        WebView page = detail.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        bridge(detail).setArticleInfo(data(ApiUrls.getArticleUrl(detail, id), false).toString());
        Screens.waitFor(() -> true);
        return detail;
    }

    private static TopicDetailActivity.JavascriptBridge bridge(Activity detail) {
        return (TopicDetailActivity.JavascriptBridge) shadowOf((WebView) detail.findViewById(R.id.webview)).getJavascriptInterface("Android");
    }

    private static void send(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
        detail.findViewById(R.id.ll_send).performClick();
    }

    /** The topic's comments as the server lists them. */
    private static JSONArray comments(Activity a, int id) throws Exception {
        return data(ApiUrls.buildUrl(a, "/article/" + id + "/comment/list", false), false).getJSONArray("list");
    }

    /** Taps the title bar's "more", then the sheet's button, then confirms. */
    private static void more(Activity detail, int button) {
        detail.findViewById(R.id.right).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void commentThenReplyToIt() throws Exception {
        int id = post(server, "13900000021");
        login(server, "13900000022");
        TopicDetailActivity detail = open(id);
        detail.findViewById(R.id.ll_comment).performClick();
        send(detail, "nice");
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.ll_normal).isShown()));
        int first = comments(detail, id).getJSONObject(0).getInt("ID");
        bridge(detail).textFieldShow("{\"id\":" + first + ",\"nickName\":\"Ann\"}"); // the page's reply on that comment
        Screens.waitFor(() -> true);
        assertEquals("回复Ann的评论", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        send(detail, "thanks");
        assertTrue(Screens.waitFor(() -> {
            try {
                return comments(detail, id).length() == 2;
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals(first, comments(detail, id).getJSONObject(0).getInt("otherCommentID")); // newest first
        assertTrue(Screens.waitFor(() -> detail.resultIntent.getIntExtra("commentno", 0) == 2)); // the reply reached the screen
    }

    @Test
    public void shareFindsEachTargetsTemplate() throws Exception {
        int id = post(server, "13900000023");
        login(server, "13900000024");
        TopicDetailActivity detail = open(id);
        assertTrue(Screens.waitFor(() -> !detail.shareTemplates.isEmpty()));
        ShadowToast.reset();
        for (int item = 0; item < 3; item++) { // 微信好友, 微信朋友圈, 新浪微博
            detail.findViewById(R.id.ll_share).performClick();
            shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
            Screens.waitFor(() -> true);
        }
        assertFalse(ShadowToast.showedToast(detail.getString(R.string.no_usable_share_template)));
    }

    @Test
    public void reportThenShieldTheAuthor() throws Exception {
        int id = post(server, "13900000025");
        login(server, "13900000026");
        TopicDetailActivity detail = open(id);
        more(detail, R.id.button_report);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast(detail.getString(R.string.the_topic_has_been_reported))));
        assertTrue(data(ApiUrls.getArticleUrl(detail, id), false).getBoolean("alarmed"));
        Screens.waitFor(() -> true);
        more(detail, R.id.button_shield);
        assertTrue(Screens.waitFor(detail::isFinishing));
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.toask_account_blocked)));
        assertEquals(1, data(ApiUrls.buildUrl(detail, "/user/black/list", false), false).getJSONArray("list").length());
    }

    @Test
    public void authorDeletesOwnTopic() throws Exception {
        login(server, "13900000027");
        int id = data(ApiUrls.buildUrl(RuntimeEnvironment.getApplication(), "/article", false) + "&tags=figure", true).getInt("ID");
        TopicDetailActivity detail = open(id);
        more(detail, R.id.button_delete);
        assertTrue(Screens.waitFor(detail::isFinishing));
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("deleted", false));
        assertEquals(3, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
        assertFalse(data(ApiUrls.getArticleUrl(detail, id), false).has("ID"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        int id = post(server, "13900000028");
        login(server, "13900000029");
        TopicDetailActivity detail = open(id);
        detail.findViewById(R.id.ll_comment).performClick();
        send(detail, "");
        assertTrue(ShadowToast.showedToast("评论内容不能为空"));
        assertTrue(detail.findViewById(R.id.ll_editing).isShown());
    }

    @Test
    public void commentOver140CharactersIsRefused() throws Exception {
        int id = post(server, "13900000030");
        login(server, "13900000031");
        TopicDetailActivity detail = open(id);
        detail.findViewById(R.id.ll_comment).performClick();
        send(detail, "x".repeat(141));
        assertEquals("-1", ((android.widget.TextView) detail.findViewById(R.id.tv_left_count)).getText().toString());
        assertTrue(ShadowToast.showedToast("评论内容不能超过140个字"));
        Screens.waitFor(() -> true);
        assertEquals(0, comments(detail, id).length());
    }

    @Test
    public void loggedOutViewerCanNeitherCommentNorReport() throws Exception {
        TopicDetailActivity detail = open(post(server, "13900000032"));
        assertFalse(detail.findViewById(R.id.comment_bar).isShown());
        detail.findViewById(R.id.right).performClick();
        assertFalse(detail.reportDialog.isShowing());
    }
}
