package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article screen, opened from the weekly picks page: comment and delete it, share, report with a reason. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleDetailActivityTest {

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

    /** An article (another user's, or the viewer's own), opened as the weekly picks page opens it; its page hands it over. */
    private ArticleDetailActivity open(boolean own) throws Exception {
        int id = own ? 0 : TopicInteractionTest.post(server, "13900000031");
        TopicInteractionTest.login(server, "13900000032");
        if (own) {
            id = TopicInteractionTest.data(ApiUrls.buildUrl(RuntimeEnvironment.getApplication(), "/article", false), true).getInt("ID");
        }
        Activity weekly = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WeeklyChoiceActivity.class).putExtra("id", 1));
        ((WeeklyChoiceActivity.ArticleJsInterface) shadowOf((WebView) weekly.findViewById(R.id.webview)).getJavascriptInterface("Android"))
                .articleDetail(String.valueOf(id));
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.follow(weekly);
        bridge(detail).setArticleInfo(TopicInteractionTest.data(ApiUrls.getArticleUrl(detail, id), false).toString());
        Screens.waitFor(() -> true);
        return detail;
    }

    private static ArticleDetailActivity.JsBridge bridge(Activity detail) {
        return (ArticleDetailActivity.JsBridge) shadowOf((WebView) detail.findViewById(R.id.webview)).getJavascriptInterface("Android");
    }

    /** The article as the server gives it now. */
    private static org.json.JSONObject article(ArticleDetailActivity detail) throws Exception {
        return TopicInteractionTest.data(ApiUrls.getArticleUrl(detail, detail.article.getID()), false);
    }

    /** Types into the comment bar and sends; waits for the caller's comment count to reach count. */
    private static void send(ArticleDetailActivity detail, String text, int count) {
        ((EditText) detail.findViewById(R.id.edit)).setText(text);
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.button_send).performClick();
        assertTrue(Screens.waitFor(() -> detail.resultIntent.getIntExtra("commentno", 0) == count));
    }

    /** The article's comments, newest first. */
    private static org.json.JSONArray comments(ArticleDetailActivity detail) throws Exception {
        return TopicInteractionTest.data(ApiUrls.buildUrl(detail, "/article/" + detail.article.getID() + "/comment/list", false), false)
                .getJSONArray("list");
    }

    @Test
    public void commentReplyThenDeleteTheReply() throws Exception {
        ArticleDetailActivity detail = open(false);
        detail.findViewById(R.id.button_comment).performClick();
        send(detail, "nice", 1);
        String first = comments(detail).getJSONObject(0).getString("ID");
        bridge(detail).textFieldShow("{\"id\":" + first + ",\"nickName\":\"Ann\"}"); // the page's reply on it
        Screens.waitFor(() -> true);
        send(detail, "thanks", 2);
        org.json.JSONObject reply = comments(detail).getJSONObject(0);
        assertEquals(first, reply.getString("otherCommentID"));
        bridge(detail).delComment(reply.getString("ID") + "," + first); // the page's delete on the own reply
        Screens.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(Screens.waitFor(() -> {
            try {
                return comments(detail).length() == 1;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void wechatShareIsRecorded() throws Exception {
        ArticleDetailActivity detail = open(false);
        detail.findViewById(R.id.button_share).performClick();
        detail.shareSheetView.findViewById(R.id.wechat).performClick();
        assertTrue(Screens.waitFor(() -> {
            try {
                return article(detail).getInt("shareCount") == 1;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void reportWithReason() throws Exception {
        ArticleDetailActivity detail = open(false);
        detail.findViewById(R.id.button_share).performClick();
        detail.shareSheetView.findViewById(R.id.other).performClick();
        Activity report = Screens.follow(detail);
        report.findViewById(R.id.politic).performClick();
        Screens.waitFor(() -> true);
        report.findViewById(R.id.button_report).performClick();
        assertTrue(Screens.waitFor(report::isFinishing));
        assertTrue(ShadowToast.showedToast("举报成功"));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(report).getResultCode(), null);
        assertEquals("已举报", ((TextView) detail.shareSheetView.findViewById(R.id.text_other)).getText().toString());
        assertTrue(article(detail).getBoolean("alarmed"));
    }

    @Test
    public void authorDeletesOwnArticle() throws Exception {
        ArticleDetailActivity detail = open(true);
        assertEquals(detail.getString(R.string.delete_article), ((TextView) detail.shareSheetView.findViewById(R.id.text_other)).getText().toString());
        detail.findViewById(R.id.button_share).performClick();
        detail.shareSheetView.findViewById(R.id.other).performClick();
        detail.quitDialog.findViewById(R.id.button_ok).performClick();
        assertTrue(Screens.waitFor(detail::isFinishing));
        assertTrue(detail.resultIntent.getBooleanExtra("deleted", false));
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        ArticleDetailActivity detail = open(false);
        detail.findViewById(R.id.button_share).performClick();
        detail.shareSheetView.findViewById(R.id.other).performClick();
        Activity report = Screens.follow(detail);
        report.findViewById(R.id.button_report).performClick();
        assertTrue(ShadowToast.showedToast(report.getString(R.string.plz_choose_report_reason)));
        assertFalse(report.isFinishing());
    }

    @Test
    public void typedTagGetsSuggestionsThatAddIt() throws Exception {
        ArticleDetailActivity detail = open(false);
        bridge(detail).addArticleTag(""); // the page's "add tag"
        Screens.waitFor(() -> true);
        ((EditText) detail.findViewById(R.id.edit)).setText("手");
        Thread.sleep(1000); // the bar searches once typing has paused a second
        android.view.ViewGroup rows = detail.findViewById(R.id.lenovo);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> {
            try {
                return article(detail).getJSONArray("articleTags").toString().contains("手办");
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
